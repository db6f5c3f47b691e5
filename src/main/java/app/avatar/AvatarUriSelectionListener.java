package app.avatar;

/* The CameraX half's names (see apply below).
import a0.f0_2;
import a0.m0_2;
import a0.v1_2;
import a0.x1_2;
*/

import android.net.Uri;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResultCallback;

import app.ui.support.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment;
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel;

import kotlin.jvm.internal.Intrinsics;

/*
import t.e0_2;
import t.i1_2;
import t.s0_2;
*/

import app.ui4.JsonHelpers;

/**
 * Serves two unrelated callbacks through one owner field. apply casts the owner to i1_2 and b
 * casts it to AvatarPreviewFragment, so the wrong pairing throws ClassCastException.
 */
public final class AvatarUriSelectionListener implements ActivityResultCallback {
    public final Object owner;

    /* A CameraX capture-session callback merged in by R8; camera-camera2 holds its own copy.
    @Override
    public final Object apply(Object obj) {
        i1_2 captureSession = (i1_2) this.owner;
        s0_2 processor = captureSession.d;
        boolean initialized = captureSession.i == i1_2.a_2.SESSION_INITIALIZED;
        StringBuilder sb = new StringBuilder("Invalid state state:");
        sb.append(captureSession.i);
        c5.f_2.c(sb.toString(), initialized);
        List<m0_2> unmodifiableList = Collections.unmodifiableList(captureSession.g.a);
        ArrayList surfaces = new ArrayList();
        // Every surface is expected to be an x1_2; the cast below relies on it.
        for (m0_2 surface : unmodifiableList) {
            c5.f_2.c("Surface must be SessionProcessorSurface", surface instanceof x1_2);
            surfaces.add((x1_2) surface);
        }
        new e0_2(processor, surfaces);
        captureSession.a.g();
        // The state changes before the stored config and the pending request are applied.
        captureSession.i = i1_2.a_2.ON_CAPTURE_SESSION_STARTED;
        v1_2 sessionConfig = captureSession.f;
        if (sessionConfig != null) {
            captureSession.c(sessionConfig);
        }
        f0_2 pendingRequest = captureSession.j;
        if (pendingRequest != null) {
            List requests = Arrays.asList(pendingRequest);
            // The field is cleared before submitting, so this path sends the pending request only
            // once.
            captureSession.j = null;
            captureSession.f(requests);
        }
        return null;
    }
    */

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        AvatarPreviewFragment avatarPreviewFragment = (AvatarPreviewFragment) this.owner;
        Intrinsics.checkNotNullParameter(avatarPreviewFragment, "this$0");
        // A null Uri is ignored.
        if (uri != null) {
            File imageFile = FileUtils.uriToFile(avatarPreviewFragment.requireContext(), uri);
            // If the Uri yields no file, the view model keeps its current path.
            if (imageFile != null) {
                AvatarPreviewViewModel avatarPreviewViewModelOwner = avatarPreviewFragment.getViewModelOwner();
                BaseBundle arguments = avatarPreviewFragment.getArguments();
                // Read the same way as in the activity-result path: missing arguments count as
                // false.
                boolean booleanOrDefault = JsonHelpers.booleanOrDefault(arguments != null ? Boolean.valueOf(arguments.getBoolean("PARAM_IS_FROM_CAMERA", false)) : null, false);
                String absolutePath = imageFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                avatarPreviewViewModelOwner.setPath(absolutePath, booleanOrDefault);
            }
        }
    }

    public AvatarUriSelectionListener(Object obj) {
        this.owner = obj;
    }
}
