/*
 * Converter that turns every Result into null; instance is the shared copy.
 */
package app.location.internal;

import common.Logger2;
import tasks.Result;
import tasks.ResultConverter;

public final class NullResultConverter implements ResultConverter {
    public static final NullResultConverter instance = new NullResultConverter();
    @Override
    public final Object convert(Result result) {
        // Reading this static field makes LocationConstants initialize if it has not yet done so.
        Logger2 api = LocationConstants.API;
        return null;
    }
}
