/*
 * Reads RateParam under the DATA key with the type-checked getSerializable overload from API 33.
 */
package app.rating;

import android.os.Bundle;

import java.io.Serializable;

import net.zallerel.driver.app.model.RateParam;

public final class RateArguments {
    public static Serializable readRateParam(Bundle bundle) {
        return bundle.getSerializable("DATA", RateParam.class);
    }
}
