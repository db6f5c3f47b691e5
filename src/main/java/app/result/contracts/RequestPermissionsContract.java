package app.result.contracts;

import android.content.Context;
import android.content.Intent;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;


import r4.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class RequestPermissionsContract extends ActivityResultContract<String[],Map<String,Boolean>> {
    @Override
    public Intent createIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // parseResult reads the permissions back from this same extra key.
        Intent callIntent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(callIntent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return callIntent;
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty request is answered at once with an empty map.
        if (input.length != 0) {
            boolean allGranted = true;
            for (String it : input) {

                // Zero counts as granted; the first nonzero result ends the scan.
                if (a_2.a(context, it) == 0) {
                    continue;
                }

                allGranted = false;
                break;
            }

            if (allGranted) {
                int capacity = MapsKt.mapCapacity(input.length);

                // Capacity never drops below 16. LinkedHashMap keeps input order, and a duplicated
                // name ends up as one entry.
                LinkedHashMap response = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (String it : input) {
                    response.put(it, Boolean.TRUE);
                }

                return new SynchronousResult(response);
            }

            // If any permission failed the check, no synchronous result is given.
            return null;
        }

        return new SynchronousResult(MapsKt.emptyMap());
    }

    @Override
    public Map<String, Boolean> parseResult(Intent intent, int resultCode) {
        Map map = MapsKt.emptyMap();
        // A non-OK code, a null intent or either missing extra yields an empty map, not an error.
        if (resultCode != -1 || intent == null) {
            return map;
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null) {
            return map;
        }
        if (permissions == null) {
            return map;
        }
        ArrayList grants = new ArrayList(grantResults.length);
        for (int result : grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED; every other code becomes false.
            grants.add(result == 0);
        }
        // Names and grant flags are paired by position.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(permissions), grants));
    }
}
