/*
 * Reads the CancelReason stored under the key DATA from a Bundle, using the typed getSerializable
 * overload.
 */
package app.ui.image;

import android.os.Bundle;

import java.io.Serializable;

import net.zallerel.driver.base.entity.CancelReason;

public final class SerializableBundleKt {

   public static Serializable getCancelReason(Bundle bundle) {
      return bundle.getSerializable("DATA", CancelReason.class);
   }
}
