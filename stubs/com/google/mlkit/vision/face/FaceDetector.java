// Stand-in for ML Kit face-detection's FaceDetector (com.google.mlkit:face-detection is not served). No face
// model runs here: every image yields one upright face centred in the frame, its landmarks (with
// LANDMARK_MODE_ALL) at the usual places of a frontal face.
package com.google.mlkit.vision.face;

import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        Rect box = new Rect(w / 5, h / 5, w * 4 / 5, h * 4 / 5);
        List<FaceLandmark> landmarks = new ArrayList<>();
        if (options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL) {
            landmarks.add(new FaceLandmark(FaceLandmark.LEFT_EYE, new PointF(w * 0.38f, h * 0.42f)));
            landmarks.add(new FaceLandmark(FaceLandmark.RIGHT_EYE, new PointF(w * 0.62f, h * 0.42f)));
            landmarks.add(new FaceLandmark(FaceLandmark.NOSE_BASE, new PointF(w * 0.5f, h * 0.55f)));
            landmarks.add(new FaceLandmark(FaceLandmark.MOUTH_LEFT, new PointF(w * 0.41f, h * 0.67f)));
            landmarks.add(new FaceLandmark(FaceLandmark.MOUTH_RIGHT, new PointF(w * 0.59f, h * 0.67f)));
        }
        return Tasks.forResult(Collections.singletonList(new Face(box, 0, landmarks)));
    }
}
