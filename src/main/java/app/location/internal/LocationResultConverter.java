/*
 * Stateless ResultConverter whose convert returns null whatever Result it receives.
 */
package app.location.internal;

import services.Logger2;
import tasks.Result;
import tasks.ResultConverter;

public final class LocationResultConverter implements ResultConverter {

   public static final LocationResultConverter INSTANCE = new LocationResultConverter();

   @Override
   public final Object convert(Result result) {
      Logger2 api = LocationConstants.API;
      return null;
   }
}
