// Stand-in for ML Kit face-detection's FaceDetector (com.google.mlkit:face-detection is not served). No ML
// Kit model runs here: the faces come from Android's own android.media.FaceDetector (eye midpoint and eye
// distance), and each face's box and landmarks (with LANDMARK_MODE_ALL) are laid out around the eyes by
// the usual proportions of a frontal face. Images other than bitmaps yield no face.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public final class FaceDetector {
    private static final int MAX_FACES = 5;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap source = image.getBitmapInternal();
        // android.media.FaceDetector reads RGB_565 bitmaps of even width.
        int w = source == null ? 0 : source.getWidth() & ~1;
        int h = source == null ? 0 : source.getHeight();
        if (w > 0 && h > 0) {
            Bitmap rgb = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            new Canvas(rgb).drawBitmap(source, 0f, 0f, null);
            android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
            int count = new android.media.FaceDetector(w, h, MAX_FACES).findFaces(rgb, found);
            for (int i = 0; i < count; i++) {
                faces.add(toFace(found[i]));
            }
        }
        return Tasks.forResult(faces);
    }

    public void close() {
    }

    private Face toFace(android.media.FaceDetector.Face found) {
        PointF eyes = new PointF();
        found.getMidPoint(eyes);
        float d = found.eyesDistance();
        Rect box = new Rect(Math.round(eyes.x - 1.25f * d), Math.round(eyes.y - 0.92f * d),
                Math.round(eyes.x + 1.25f * d), Math.round(eyes.y + 1.58f * d));
        List<FaceLandmark> landmarks = new ArrayList<>();
        if (options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL) {
            landmarks.add(new FaceLandmark(FaceLandmark.LEFT_EYE, new PointF(eyes.x - d / 2, eyes.y)));
            landmarks.add(new FaceLandmark(FaceLandmark.RIGHT_EYE, new PointF(eyes.x + d / 2, eyes.y)));
            landmarks.add(new FaceLandmark(FaceLandmark.NOSE_BASE, new PointF(eyes.x, eyes.y + 0.54f * d)));
            landmarks.add(new FaceLandmark(FaceLandmark.MOUTH_LEFT, new PointF(eyes.x - 0.375f * d, eyes.y + 1.04f * d)));
            landmarks.add(new FaceLandmark(FaceLandmark.MOUTH_RIGHT, new PointF(eyes.x + 0.375f * d, eyes.y + 1.04f * d)));
        }
        return new Face(box, null, landmarks);
    }
}
