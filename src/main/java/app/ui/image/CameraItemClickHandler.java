/*
 * Handles a click on an item in the image picker list. It drops repeat clicks using a shared
 * last-click time, picks the permission set that matches the item's kind, and asks PermissionX to
 * request those permissions from the hosting activity. The answer goes to
 * CameraPermissionCallback, which carries the fragment, the permission array and the clicked item
 * so it can act once the user responds.
 */
package app.ui.image;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import android.os.SystemClock;
import android.view.View;


import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem;
import kotlin.jvm.internal.Intrinsics;




public final class CameraItemClickHandler extends Lambda implements Function2 {
    /**
     * Shared holder of the elapsedRealtime of the last accepted click; whoever builds this handler
     * supplies it and its starting value.
     */
    public final Ref.LongRef clickThrottle;
    public final SelectImageFragment fragment;

    @Override
    public final Object invoke(Object viewArg, Object itemArg) {
        View view = (View) viewArg;
        CameraViewItem item = (CameraViewItem) itemArg;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");

        long elapsed = SystemClock.elapsedRealtime();

        // Ignore clicks that come less than 900 ms after the last handled one
        Ref.LongRef lastClickTime = this.clickThrottle;
        // For example, with the last click at 10000 ms, a click at 10850 gives 850 and is dropped,
        // while one at 10900 gives 900 and passes.
        if (elapsed - lastClickTime.element >= 900L) {
            // The clock is read a second time here, so the stored time can be slightly later than
            // elapsed.
            lastClickTime.element = SystemClock.elapsedRealtime();
            KProperty<Object>[] delegatedProperties = SelectImageFragment.adapterProperties;
            SelectImageFragment selectImageFragment = this.fragment;
            selectImageFragment.getClass();
            String[] permissionList;
            // Camera items need the camera permission set; every other kind uses the storage set.
            if (item.getType() == CameraViewItem.Kind.CAMERA) {
                permissionList = SelectImageFragment.cameraPermissions;
            } else {
                permissionList = SelectImageFragment.storagePermissions;
            }

            // requireActivity throws if the fragment is not attached to an activity.
            com.permissionx.guolindev.PermissionX.init(selectImageFragment.requireActivity()).permissions(ArraysKt.toList(permissionList)).request(
                    new CameraPermissionCallback(selectImageFragment, permissionList, item));
        }

        return Unit.INSTANCE;
    }

    public CameraItemClickHandler(Ref.LongRef clickThrottle, SelectImageFragment fragment) {
        super(2);
        this.clickThrottle = clickThrottle;
        this.fragment = fragment;
    }
}
