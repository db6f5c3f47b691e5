/*
 * Lazy initializer that fetches this app's own PackageInfo from the PackageManager, using the
 * owner's context and package name with no flags.
 */
package app.network;

import kotlin.Result;
import kotlin.ResultKt;

import android.content.pm.PackageInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PackageInfoLoader extends Lambda implements Function0 {
    public final AppHeaderInterceptor owner;

    public PackageInfoLoader(AppHeaderInterceptor owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        AppHeaderInterceptor owner = this.owner;
        Object packageInfo;
        try {
            // Any Throwable, such as a name-not-found error, is kept as a Result failure so the
            // lazy value becomes null and the first request does not throw from here.
            packageInfo = owner.context.getPackageManager().getPackageInfo(owner.context.getPackageName(), 0);
        } catch (Throwable th) {
            packageInfo = ResultKt.createFailure(th);
        }
        // Null when the package info could not be read.
        return (PackageInfo) (packageInfo instanceof Result.Failure ? null : packageInfo);
    }
}
