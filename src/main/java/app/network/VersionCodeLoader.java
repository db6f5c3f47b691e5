/*
 * Lazy initializer for the app-build-number header: turns the shared package info into its version
 * code as decimal text.
 */
package app.network;

import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VersionCodeLoader extends Lambda implements Function0 {
    public final AppHeaderInterceptor owner;

    public VersionCodeLoader(AppHeaderInterceptor owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String valueOf;
        // From API 28 the long version code is read; older releases use the int versionCode field.
        // A null package info reaches String.valueOf as a null object and yields the text "null",
        // so the header value is never null.
        if (Build.VERSION.SDK_INT >= 28) {
            PackageInfo packageInfo = (PackageInfo) this.owner.packageInfo.getValue();
            valueOf =
                    String.valueOf(packageInfo != null ? Long.valueOf(packageInfo.getLongVersionCode()) : null);
        } else {
            PackageInfo packageInfo2 = (PackageInfo) this.owner.packageInfo.getValue();
            valueOf =
                    String.valueOf(packageInfo2 != null ? Integer.valueOf(packageInfo2.versionCode) : null);
        }
        return valueOf;
    }
}
