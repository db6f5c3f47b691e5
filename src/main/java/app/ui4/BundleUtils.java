package app.ui4;

import android.os.Bundle;

public final class BundleUtils {

    /**
     * Never returns null: a null bundle, a missing key or a stored null all give "".
     */
    public static final String getBundleString(String key, Bundle bundle) {
        String string = null;
        if (bundle != null) {
            string = bundle.getString(key, "");
        }
        return string != null ? string : "";
    }

    /** getBundleString, under the name the parking detail screen calls it by. */
    public static final String getString(String key, Bundle bundle) {
        return getBundleString(key, bundle);
    }
}
