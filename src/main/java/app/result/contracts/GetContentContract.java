/*
 * Contract for picking openable content by MIME type. createIntent builds the request,
 * getSynchronousResult never answers up front so the intent is launched on every call, and
 * parseResult reads back the chosen item's Uri.
 */
package app.result.contracts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;


public final class GetContentContract extends ActivityResultContract<String,Uri> {
    @Override
    public Intent createIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        final Intent callIntent = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(input);
        Intrinsics.checkNotNullExpressionValue(callIntent, "Intent(Intent.ACTION_GET…          .setType(input)");
        return callIntent;
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return null;
    }

    @Override
    public Uri parseResult(Intent intent, int resultCode) {
        Intent resultIntent;
        // -1 is RESULT_OK; any other code, such as 0 for a cancel, yields null.
        if (resultCode == -1) {
            resultIntent = intent;
        } else {
            resultIntent = null;
        }
        return resultIntent != null ? resultIntent.getData() : null;
    }
}
