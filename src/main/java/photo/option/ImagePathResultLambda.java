package photo.option;

import al.Pair;
import al.Unit;

import android.os.Bundle;

import androidx.compose.foundation.lazy.layout.r0_2;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import io.BuildersKt;

import nl.Function1;

import ol.Intrinsics;
import ol.Lambda;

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
        // While loading, ShowSheetContinuation is launched in a scope derived from q().
        if (resourceLoading) {
            BuildersKt.c(
                    r0_2.f(optionPhotoBottomSheet.q()),
                    null,
                    null,
                    new ShowSheetContinuation(this.fragment, null),
                    3);
        }
        if ((resource instanceof Resource.Success)) {
            Intrinsics.d(resource);
            Resource.Success data = ApiResultUtils.asSuccess(resource);
            String imagePathData = data != null ? (String) data.data : null;
            Pair imagePathData1 = this.fragment.getPhotoViewModel().imagePath.d();
            String imagePath = imagePathData1 != null ? (String) imagePathData1.o : null;
            // Sends the upload result and the local path together under "IMAGE_PATH_KEY". A
            // missing local path becomes "".
            Bundle resultData = y4.c_2.a(
                    new Pair<String, String>("IMAGE_PATH_DATA", imagePathData),
                    new Pair<String, String>("IMAGE_PATH", imagePath == null ? "" : imagePath));
            this.fragment.o().Z("IMAGE_PATH_KEY", resultData);
            this.fragment.g0();
        } else {
            // g0() runs for both Success and Error. Loading leaves the sheet as it is.
            if ((resource instanceof Resource.Error)) {
                this.fragment.g0();
            }
        }
        return Unit.INSTANCE;
    }
}
