package app.confirmreceive.observer;

import al.w_2;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.app.ui.adapters.ListViewItem;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem;

import app.trip.items.PermissionConstants;

import q1.l1_2;

/**
 * Two-argument callback. type 0 handles a camera item click, and any other type handles a composer
 * call.
 */
public final class DebouncedCameraClick extends ol.m_2 implements nl.p_2 {

    public final int type;
    public final Object receiver;
    public final Object fragment;

    public DebouncedCameraClick(Object receiver, int type, Object fragment) {
        super(2);
        this.type = type;
        this.receiver = receiver;
        this.fragment = fragment;
    }

    @Override
    public final Object B(Object obj0, Object obj1) {
        switch (type) {
            case 0: {
                CameraViewItem item = (CameraViewItem) obj1;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ol.d0_2 lastClickTime = (ol.d0_2) receiver;
                // Ignores clicks within 900 ms of the previous one.
                if (elapsedRealtime - lastClickTime.n >= 900L) {
                    lastClickTime.n = SystemClock.elapsedRealtime();
                    ConfirmReceiveFragment fragment = (ConfirmReceiveFragment) this.fragment;
                    List value = (List) fragment.getViewModel().viewItems.d();
                    if (value != null) {
                        Iterable iterable = (Iterable) value;
                        ArrayList destination = new ArrayList<>();
                        for (Object element : iterable) {
                            if (element instanceof ListViewItem) {
                                destination.add(element);
                            }
                        }
                        // Only ListViewItem entries are considered. If there is none, the click
                        // does nothing.
                        ListViewItem last = (ListViewItem) bl.u_2.L(destination);
                        if (last != null) {
                            // Set before the permission request, because the camera result reads
                            // it. indexOf gives -1 when the item is not in the list.
                            fragment.pendingPosition = last.getList().indexOf(item);
                            String[] permissionArray = PermissionConstants.CAMERA_PERMISSIONS;
                            uk.c_2.j(fragment.Y()).a(bl.n_2.P(permissionArray)).e(new CameraPermissionCallback(fragment, permissionArray, item));
                        }
                    }
                }
                return w_2.a;
            }
            default: {
                q1.l_2 composer = (q1.l_2) obj0;
                // The branch goes on only when the low two bits of the flags equal 2 and
                // composer.u() is true. For example, 6 & 3 = 2.
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.u()) {
                    ((l1_2) receiver).getClass();
                    throw null;
                }
                composer.x();
                return w_2.a;
            }
        }
    }
}
