/*
 * Serves as two kinds of callback, chosen by type. Type 0 handles a click on a camera item: repeat
 * clicks that come too soon are dropped. Otherwise it stores the item's index in the first
 * list-view item's list as the fragment's pendingPosition and requests the camera permissions, and
 * CameraPermissionCallback carries on once they resolve. Any other type acts as a composable body
 * that skips to the end of its group when the composer allows skipping.
 */
package app.confirmreceive.observer;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.app.ui.adapters.ListViewItem;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem;

import app.trip.items.PermissionConstants;


public final class DebouncedCameraClick extends Lambda implements Function2 {

    /**
     * type picks the branch in invoke; receiver and fragment are cast per branch, so their runtime
     * types must match the chosen type.
     */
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
    public final Object invoke(Object obj0, Object obj1) {
        switch (type) {
            case 0: {
                CameraViewItem item = (CameraViewItem) obj1;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The same LongRef is read and updated on every click, so it carries the last
                // accepted time between calls; with the last click at 10,000 ms, a click at 10,500
                // ms is dropped and one at 10,900 ms is accepted.
                Ref.LongRef lastClickTime = (Ref.LongRef) receiver;
                // Ignores clicks within 900 ms of the previous one.
                if (elapsedRealtime - lastClickTime.element >= 900L) {
                    lastClickTime.element = SystemClock.elapsedRealtime();
                    ConfirmReceiveFragment fragment = (ConfirmReceiveFragment) this.fragment;
                    List value = (List) fragment.getViewModel().getViewItemList().getValue();
                    if (value != null) {
                        Iterable iterable = (Iterable) value;
                        ArrayList destination = new ArrayList<>();
                        for (Object element : iterable) {
                            if (element instanceof ListViewItem) {
                                destination.add(element);
                            }
                        }
                        // firstOrNull takes the first ListViewItem in the view-item list; when
                        // there is none, no position is stored and no permission request is made.
                        ListViewItem last = (ListViewItem) CollectionsKt.firstOrNull(destination);
                        if (last != null) {
                            // indexOf returns -1 when the item is not in that list, and that -1 is
                            // what gets stored.
                            fragment.pendingPosition = last.getList().indexOf(item);
                            String[] permissionArray = PermissionConstants.CAMERA_PERMISSIONS;
                            // PermissionX requests the camera permissions and passes the outcome
                            // to CameraPermissionCallback, which receives this item for naming the
                            // photo file.
                            com.permissionx.guolindev.PermissionX.init(fragment.requireActivity()).permissions(ArraysKt.toList(permissionArray)).request(new CameraPermissionCallback(fragment, permissionArray, item));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
                // Skipping happens only when the low two bits of the flags equal 2 and the
                // composer reports it is skipping; flags 6 (binary 110) have low bits 2.
                if ((((Number) obj1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    receiver.getClass();
                    throw null;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
