package net.zallerel.driver.app.ui.main.fragment.main_nav;

import al.w_2;

import android.content.Context;

import camera.AvatarCameraCallback;

import app.deeplink4.NavigationViewKt;

import nl.l_2;

import ol.m_2;

public final class MainNavAvatarClickHandler extends m_2 implements l_2 {
    public final MainNavFragment this$0;

    public MainNavAvatarClickHandler(MainNavFragment mainNavFragment) {
        super(1);
        this.this$0 = mainNavFragment;
    }

    /**
     * Does nothing without a context. An UPDATE_AVATAR action opens the profile-update deeplink.
     * Any other action, including null info, asks for the camera permission with
     * AvatarCameraCallback.
     */
    @Override
    public final Object u(Object obj) {
        MainNavFragment mainNavFragment = this.this$0;
        Context context = mainNavFragment.k();
        if (context != null) {
            MainNavViewModel.SupplierDocumentInfo info = (MainNavViewModel.SupplierDocumentInfo) mainNavFragment.getViewModelOwner().supplierDocumentInfo.d();
            if ((info != null ? info.action : null) == MainNavViewModel.SupplierDocumentInfo.Action.UPDATE_AVATAR) {
                NavigationViewKt.sendDeeplink("exampleapp://updateProfile", null);
            } else {
                uk.c_2.j(mainNavFragment.Y()).b("android.permission.CAMERA").e(new AvatarCameraCallback((dk.g_2) context, mainNavFragment));
            }
        }
        return w_2.a;
    }
}
