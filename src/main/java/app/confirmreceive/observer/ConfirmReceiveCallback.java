package app.confirmreceive.observer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveViewModel;

/* library lambda merged in by R8; the served jar holds its own copy
import push.PushEntry;
import push.PushRegistry;
import push.PushTypes;
*/
import kotlin.reflect.KProperty;

// Updates the active push types on success and stores a captured photo path on camera result.
public final class ConfirmReceiveCallback implements ActivityResultCallback<ActivityResult> {

    public final Object target;

    public ConfirmReceiveCallback(Object target) {
        this.target = target;
    }

    /**
     * Runs on success. The target must be a PushRegistry. Added types go in first and removals
     * follow, so a type that is both added and removed ends up inactive. remove drops only the
     * first match: active [A], added [A], removed A leaves [A].
     */
    /* library lambda merged in by R8; the served jar holds its own copy
    @Override
    public void a(Object result) {
        final PushRegistry registry = (PushRegistry) target;
        final ArrayList<PushTypes.PushType> activeTypes = registry.active;
        activeTypes.addAll(registry.added);
        for (PushEntry entry : registry.removed) {
            activeTypes.remove(entry.getPushType());
        }
    }
    */

    /**
     * Runs on camera result. The target must be a ConfirmReceiveFragment. The pending path is
     * stored only when a path, an OK result, a position and the list are all present. The position
     * must be a valid index in the list.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityResult cameraResult = (ActivityResult) result;

        ConfirmReceiveFragment fragment = (ConfirmReceiveFragment) target;
        String str = fragment.pendingTitle;
        // -1 is Activity.RESULT_OK
        if (str != null && cameraResult.getResultCode() == -1) {
            ConfirmReceiveViewModel viewModel = fragment.getViewModel();
            Integer position = fragment.pendingPosition;
            if (position != null) {
                int position_ = position;
                MutableLiveData<ArrayList<String>> photoPaths = viewModel.getPhotoPaths();
                ArrayList<String> mutablePaths = photoPaths.getValue();
                if (mutablePaths != null) {
                    mutablePaths.set(position_, str);
                    // The list is edited in place and then handed back to photoPaths.
                    photoPaths.setValue(mutablePaths);
                }
            }
        }
    }
}
