/*
 * Acts as a no-argument callback for the permission dialog fragment. It looks up the permission
 * guideline URL in that fragment's preferences and sends it as a deeplink if it is present.
 */
package net.zallerel.driver.app.ui.common.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.deeplink4.NavigationViewKt;
import app.prefs2.AppPreferences;
import app.ui4.JsonHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenPermissionAction2 extends Lambda implements Function0 {
    public final PermissionDialogFragment PermissionAction;

    @Override
    public final Object invoke() {
        AppPreferences appPreferences = this.PermissionAction.authSharedPrefs;

        if (appPreferences != null) {
            // When nullIfBlank yields null, nothing is sent and the callback just returns Unit;
            // otherwise the URL is sent with a null second argument.
            String url = JsonHelpers.nullIfBlank(appPreferences.getPermissionGuidelineUrl());

            if (url != null) {
                NavigationViewKt.sendDeeplink(url, null);
            }
            return Unit.INSTANCE;
        } else {
            // The dialog's preferences field was never assigned. This call always throws
            // UninitializedPropertyAccessException for authSharedPrefs, so the next throw cannot
            // be reached and exists only to end the branch for the Java compiler.
            Intrinsics.throwUninitializedPropertyAccessException("authSharedPrefs");
            throw null;
        }
    }

    public AuthTokenPermissionAction2(PermissionDialogFragment permissionDialogFragment2) {
        super(0);
        this.PermissionAction = permissionDialogFragment2;
    }
}
