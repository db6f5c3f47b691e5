/*
 * Contract for asking for several permissions at once. createIntent puts the requested names into
 * the request-permissions action as an extra. getSynchronousResult answers without launching when
 * nothing is asked or every name already passes the check, and otherwise returns null so the
 * caller launches the intent. parseResult turns the returned names and grant codes into a
 * name-to-boolean map.
 */
package app.result.contracts;

import android.content.Context;
import android.content.Intent;

import bl.EmptyMap;
import bl.e0_2;
import bl.f0_2;
import bl.n_2;
import bl.u_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ol.Intrinsics;

import r4.a_2;

public final class RequestPermissionsContract extends ActivityResultContract<String[],Map<String,Boolean>> {
    @Override
    public Intent createIntent(Context context, String[] input) {
        Intrinsics.g("context", context);
        Intrinsics.g("input", input);
        Intent callIntent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.f("Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)", callIntent);
        return callIntent;
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, String[] input) {
        Intrinsics.g("context", context);
        Intrinsics.g("input", input);
        // An empty request is answered immediately with an empty map.
        if (input.length != 0) {
            boolean allGranted = true;
            for (String it : input) {

                // A name counts as held only when a_2.a returns 0; the first name that does not
                // ends the scan.
                if (a_2.a(context, it) == 0) {
                    continue;
                }

                allGranted = false;
                break;
            }

            if (allGranted) {
                int capacity = e0_2.f(input.length);

                // Capacity is at least 16; keys keep input order, each is mapped to true, and a
                // repeated name collapses into one entry.
                LinkedHashMap response = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (String it : input) {
                    response.put(it, Boolean.TRUE);
                }

                return new SynchronousResult(response);
            }

            return null;
        }

        return new SynchronousResult(EmptyMap.INSTANCE);
    }

    @Override
    public Map<String, Boolean> parseResult(Intent intent, int resultCode) {
        Map map = EmptyMap.INSTANCE;
        // A non-OK code or a missing intent gives an empty map rather than null.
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
        // Grant code 0 becomes true and any other code false, in the array's order.
        for (int result : grantResults) {
            grants.add(result == 0);
        }
        return f0_2.n(u_2.p0(n_2.C(permissions), grants));
    }
}
