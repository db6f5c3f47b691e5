/*
 * Registers a broadcast receiver through the Context overload that takes a flags argument, always
 * passing flags value 2.
 */
package app.platform;

import android.content.Context;
import android.content.IntentFilter;

import android.content.BroadcastReceiver;

public final class ReceiverUtils {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }
}
