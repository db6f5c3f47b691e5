/*
 * Lazy initializer for the app-version-label header, taking versionName from the shared package
 * info.
 */
package app.network;

import android.content.pm.PackageInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VersionNameLoader extends Lambda implements Function0 {
    public final AppHeaderInterceptor owner;

    public VersionNameLoader(AppHeaderInterceptor owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        PackageInfo packageInfo = (PackageInfo) this.owner.packageInfo.getValue();
        // A null package info or a null versionName both produce the text "null".
        return String.valueOf(packageInfo != null ? packageInfo.versionName : null);
    }
}
