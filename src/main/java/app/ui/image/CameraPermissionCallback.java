/*
 * Acts on the answer to the permission request started by a click on an image picker item. When
 * all permissions were granted and are still granted in the current context, it finds the list
 * group whose id equals the item's kind name and records the item's position in that group on the
 * fragment. It then either starts a camera capture into a file named after the item id, storing
 * the file path on the fragment, or opens the gallery picker for images. Nothing happens if the
 * fragment has no context, a permission is missing, the view items are not loaded or no group
 * matches.
 */
package app.ui.image;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.zallerel.driver.app.ui.adapters.ListViewItem;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem;

import kotlin.reflect.KProperty;

import app.ui4.AndroidUtilsKt;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;


public final class CameraPermissionCallback implements com.permissionx.guolindev.callback.RequestCallback {
    public final SelectImageFragment fragment;
    public final String[] permissions;
    public final CameraViewItem item;

    public CameraPermissionCallback(SelectImageFragment fragment, String[] permissions, CameraViewItem item) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.item = item;
    }

    @Override
    public final void onResult(boolean allGranted, java.util.List<String> grantedList, java.util.List<String> deniedList) {
        KProperty<Object>[] delegatedProperties = SelectImageFragment.adapterProperties;

        SelectImageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        String[] permissions = this.permissions;
        CameraViewItem cameraItem = this.item;
        Intrinsics.checkNotNullParameter(cameraItem, "$item");

        Context context = fragment.getContext();
        // Both the callback's allGranted flag and a fresh check of the same array must pass; a
        // null context means the fragment is detached, so nothing runs.
        if (context != null && allGranted && AndroidUtilsKt.arePermissionsGranted(permissions, context)) {
            List items = (List) fragment.getViewModelOwner().getViewItems().getValue();
            if (items != null) {
                Iterable allItems = (Iterable) items;
                // Only ListViewItem entries are kept; other element types in the view items are
                // skipped before the search.
                ArrayList listItems = new ArrayList<>();
                for (Object element : allItems) {
                    if (element instanceof ListViewItem) {
                        listItems.add(element);
                    }
                }

                // Find the group whose id matches the item's type
                Iterator iterator = listItems.iterator();
                Object match;
                // The loop stops at the first group whose id equals the enum constant name, such
                // as CAMERA; if none matches, match ends as null.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }

                    match = iterator.next();
                } while (!Intrinsics.areEqual(((ListViewItem) match).getId(), cameraItem.getType().name()));

                ListViewItem group = (ListViewItem) match;
                if (group == null) {
                    return;
                }
                // indexOf gives -1 when the item is not in that group's list, and that value is
                // stored as is.
                fragment.selectedIndex = group.getList().indexOf(cameraItem);
                if (cameraItem.getType() == CameraViewItem.Kind.CAMERA) {
                    Context requiredContext = fragment.requireContext();
                    // An item with id 5 gives the file name image5.
                    String fileName = "image" + cameraItem.getId();
                    File file = app.media.CameraCapture.launchImageCapture(fragment.cameraLauncher, requiredContext, fileName);
                    // When no file comes back, currentPhotoPath keeps its previous value.
                    if (file != null) {
                        String path = file.getAbsolutePath();
                        if (path == null) {
                            return;
                        }
                        fragment.currentPhotoPath = path;
                    }
                    return;
                }
                ActivityResultLauncher galleryLauncher = fragment.galleryLauncher;
                galleryLauncher.launch("image/*");
            }
        }
    }
}
