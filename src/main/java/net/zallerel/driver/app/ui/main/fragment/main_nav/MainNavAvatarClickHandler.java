/*
 * Click handler for the navigation avatar. If the current supplier document info asks for an
 * avatar update, it sends a profile-update deeplink. Otherwise it requests camera permission
 * through PermissionX and hands the result to a camera permission callback. Nothing happens when
 * the fragment has no context.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import main.navigation.CameraPermissionCallback;

import app.deeplink4.NavigationViewKt;



public final class MainNavAvatarClickHandler extends Lambda implements Function1 {
    public final MainNavFragment this$0;

    public MainNavAvatarClickHandler(MainNavFragment mainNavFragment) {
        super(1);
        this.this$0 = mainNavFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MainNavFragment mainNavFragment = this.this$0;
        Context context = mainNavFragment.getContext();
        if (context != null) {
            MainNavViewModel.SupplierDocumentInfo info = (MainNavViewModel.SupplierDocumentInfo) mainNavFragment.getViewModelOwner().supplierDocumentInfo.getValue();
            // A null info, meaning not yet computed, takes the camera branch, because null never
            // equals the update-avatar action.
            if ((info != null ? info.action : null) == MainNavViewModel.SupplierDocumentInfo.Action.UPDATE_AVATAR) {
                NavigationViewKt.sendDeeplink("exampleapp://updateProfile", null);
            } else {
                // The callback gets the fragment's context, cast to the Hilt fragment context
                // wrapper its constructor takes, together with the fragment.
                com.permissionx.guolindev.PermissionX.init(mainNavFragment.requireActivity()).permissions("android.permission.CAMERA").request(new CameraPermissionCallback((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) context, mainNavFragment));
            }
        }
        return Unit.INSTANCE;
    }
}
