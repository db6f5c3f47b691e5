package app.network;


import ux.Platform;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes only the message to the platform log; the url is null-checked but otherwise ignored.
 */
public final class ConsoleLogger implements LocationLiveDataHolder.Logger {
    @Override
    public final void log(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "message");
        Platform platform = Platform.a;
        Platform.j(Platform.a, str2, 0, 6);
    }
}
