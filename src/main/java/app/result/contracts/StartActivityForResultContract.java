/*
 * Passes the caller's intent through unchanged and wraps whatever comes back, result code and
 * intent alike, in an ActivityResult, so callers judge the result code themselves.
 */
package app.result.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ol.Intrinsics;

public final class StartActivityForResultContract extends ActivityResultContract<Intent,ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        Intrinsics.g("context", context);
        Intrinsics.g("input", input);
        return input;
    }

    @Override
    public ActivityResult parseResult(Intent intent, int resultCode) {
        return new ActivityResult(intent, resultCode);
    }
}
