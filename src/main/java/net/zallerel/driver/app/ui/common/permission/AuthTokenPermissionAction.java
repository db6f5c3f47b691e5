/*
 * Acts as a no-argument callback for the notification rationale popup. It reads the permission
 * guideline URL from the popup's preferences and, when one is present, sends it as a deeplink.
 */
package net.zallerel.driver.app.ui.common.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.deeplink4.NavigationViewKt;
import app.prefs2.AppPreferences;
import app.ui4.JsonHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenPermissionAction extends Lambda implements Function0 {
    public final NotificationRationalePopup owner;

    @Override
    public final Object invoke() {
        AppPreferences appPreferences = this.owner.authSharedPrefs;

        if (appPreferences != null) {
            // A null result from nullIfBlank skips navigation; only a non-null URL is passed on,
            // with null as the second argument.
            String url = JsonHelpers.nullIfBlank(appPreferences.getPermissionGuidelineUrl());

            if (url != null) {
                NavigationViewKt.sendDeeplink(url, null);
            }

            return Unit.INSTANCE;
        } else {
            // Reached when the popup's preferences field was never set. The call throws
            // UninitializedPropertyAccessException naming authSharedPrefs, so the following throw
            // only satisfies Java's flow analysis and never runs.
            Intrinsics.throwUninitializedPropertyAccessException("authSharedPrefs");
            throw null;
        }
    }

    public AuthTokenPermissionAction(NotificationRationalePopup permissionDialogFragment) {
        super(0);
        this.owner = permissionDialogFragment;
    }
}
