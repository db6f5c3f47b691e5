/*
 * Reacts to the photo upload result for the bottom sheet. Loading launches ShowSheetContinuation
 * on the view lifecycle scope; Success sends the uploaded path and the local image path in a
 * bundle under "IMAGE_PATH_KEY" to the parent fragment manager and dismisses the sheet; Error only
 * dismisses it.
 */
package photo.option;

import kotlin.Pair;
import kotlin.Unit;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagePathResultLambda extends Lambda implements Function1 {
    public final OptionPhotoBottomSheet fragment;

    public ImagePathResultLambda(OptionPhotoBottomSheet fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        boolean resourceLoading = resource instanceof Resource.Loading;
        OptionPhotoBottomSheet optionPhotoBottomSheet = this.fragment;
        if (resourceLoading) {
            // The view lifecycle scope cancels this coroutine once the sheet's view is destroyed,
            // for example after dismiss.
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(optionPhotoBottomSheet.getViewLifecycleOwner()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new ShowSheetContinuation(this.fragment, null));
        }
        if ((resource instanceof Resource.Success)) {
            Intrinsics.checkNotNull(resource);
            Resource.Success data = ApiResultUtils.asSuccess(resource);
            // When asSuccess yields null, IMAGE_PATH_DATA is stored as null in the bundle.
            String imagePathData = data != null ? (String) data.data : null;
            Pair imagePathData1 = this.fragment.getPhotoViewModel().getImagePath().getValue();
            // The local path is the second element of the pair held by getImagePath; a missing
            // pair or path becomes an empty string in the bundle.
            String imagePath = imagePathData1 != null ? (String) imagePathData1.getSecond() : null;
            Bundle resultData = BundleKt.bundleOf(
                    new Pair<String, String>("IMAGE_PATH_DATA", imagePathData),
                    new Pair<String, String>("IMAGE_PATH", imagePath == null ? "" : imagePath));
            // Set on the parent fragment manager, so a listener registered there for
            // "IMAGE_PATH_KEY" receives both paths.
            this.fragment.getParentFragmentManager().setFragmentResult("IMAGE_PATH_KEY", resultData);
            this.fragment.dismiss();
        } else {
            if ((resource instanceof Resource.Error)) {
                this.fragment.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
