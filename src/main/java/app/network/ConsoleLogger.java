/*
 * Implements LocationLiveDataHolder's Logger callback by handing only the message to Platform; the
 * url argument is not passed on.
 */
package app.network;

import ol.Intrinsics;

import ux.Platform;

public final class ConsoleLogger implements LocationLiveDataHolder.Logger {
    @Override
    public final void log(String str, String str2) {
        Intrinsics.checkNotNullParameter("url", str);
        Intrinsics.checkNotNullParameter("message", str2);
        Platform platform = Platform.a;
        Platform.j(Platform.a, str2, 0, 6);
    }
}
