package app.ui.image;

import al.w_2;

import android.os.SystemClock;
import android.view.View;

import bl.n_2;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem;

import nl.p_2;

import ol.d0_2;
import ol.k_2;
import ol.m_2;

import vl.l_2;

/**
 * Throttles taps on camera and gallery items, then requests the permissions for that item's kind.
 */
public final class CameraItemClickHandler extends m_2 implements p_2 {
    public final d0_2 clickThrottle;
    public final SelectImageFragment fragment;

    @Override
    public final Object B(Object viewArg, Object itemArg) {
        View view = (View) viewArg;
        CameraViewItem item = (CameraViewItem) itemArg;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", item);

        long elapsed = SystemClock.elapsedRealtime();

        // Ignore clicks that come less than 900 ms after the last handled one
        d0_2 lastClickTime = this.clickThrottle;
        // clickThrottle.n holds the last accepted time. For example, with the last tap at 10000
        // ms, a tap at 10500 is dropped and one at 10900 passes.
        if (elapsed - lastClickTime.n >= 900L) {
            lastClickTime.n = SystemClock.elapsedRealtime();
            l_2<Object>[] delegatedProperties = SelectImageFragment.adapterProperties;
            SelectImageFragment selectImageFragment = this.fragment;
            selectImageFragment.getClass();
            String[] permissionList;
            // CAMERA asks for cameraPermissions; every other kind asks for storagePermissions.
            if (item.getType() == CameraViewItem.CameraViewItemKind.CAMERA) {
                permissionList = SelectImageFragment.cameraPermissions;
            } else {
                permissionList = SelectImageFragment.storagePermissions;
            }

            // The same list goes to the callback so it can recheck exactly those permissions.
            uk.c_2.j(selectImageFragment.Y()).a(n_2.P(permissionList)).e(
                    new CameraPermissionCallback(selectImageFragment, permissionList, item));
        }

        return w_2.a;
    }

    public CameraItemClickHandler(d0_2 clickThrottle, SelectImageFragment fragment) {
        super(2);
        this.clickThrottle = clickThrottle;
        this.fragment = fragment;
    }
}
