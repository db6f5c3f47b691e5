/*
 * Face-analysis view model whose process hands each CameraFrame to a FaceDetector built from the
 * given DetectorOptions and returns its List<Face> result.
 */
package app.facedetect.coroutine;

import android.content.Context;

import detection.DetectorFactory;

import tasks.DetectionTask;
import tasks.Result;

import java.util.List;

import image.CameraFrame;
import face.DetectorOptions;
import face.Face;
import detector.FaceDetector;

public final class MaskDetectorViewModel extends FaceAnalysisViewModel<List<Face>> {
    public final FaceDetector faceDetector;

    /**
     * super runs first, so the shared models are loaded before the detector is created.
     */
    public MaskDetectorViewModel(Context context, DetectorOptions options) {
        super(context);
        faceDetector = DetectorFactory.create(options);
    }

    @Override
    public final void onFailure(Exception e) {

    }

    @Override
    public final Result<List<Face>> process(CameraFrame image) {
        DetectionTask task = faceDetector.process(image);
        return task;
    }

}
