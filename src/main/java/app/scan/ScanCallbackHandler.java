/*
 * Serves two separate callbacks through one pair of fields. As an ML Kit face-detection success
 * listener, it crops a face from a still bitmap for EnrollFragment. As a code-scanner decode
 * callback, it logs the scan and hands the QR text to a coroutine in ScanFragment. The role
 * decides the types: for onSuccess, fragment must be an EnrollFragment and image a Bitmap; for
 * onDecoded, a ScanFragment and a CodeScanner. A wrong pairing fails with ClassCastException.
 */
package app.scan;

import kotlin.Pair;
import kotlin.text.Charsets;

import analytics.tracking.AnalyticsLogger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;
import capture.BitmapPool;

import app.enroll.EnrollFragment;
import app.enroll.EnrollFragmentRunnable;
import app.prefs2.AppPreferences;

import logging.DetectionLog;

import com.google.android.gms.tasks.OnSuccessListener;

import imaging.BitmapConverter;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment;


import org.opencv.android.Utils;
import org.opencv.calib3d.Calib3d;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;


import com.google.zxing.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ScanCallbackHandler implements com.budiyev.android.codescanner.DecodeCallback, OnSuccessListener {
    public final Fragment fragment;

    /**
     * Holds a Bitmap or a CodeScanner depending on the callback role, which is why it is typed
     * Object.
     */
    public final Object image;

    public ScanCallbackHandler(Fragment fragment, Object image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        EnrollFragment enrollFragment = (EnrollFragment) this.fragment;
        Intrinsics.checkNotNullParameter(enrollFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "faces");
        DetectionLog.log(Intrinsics.stringPlus("found from bitmap ", (Object) Integer.valueOf(list.size())));
        Bitmap imageBitmap = (Bitmap) this.image;
        Bitmap bitmap = null;
        if (!list.isEmpty()) {
            // Sorting decides which face is used: only element 0 after faceComparator ordering is
            // cropped. Collections.sort also reorders the caller's list in place.
            Collections.sort(list, DetectionLog.faceComparator);
            com.google.mlkit.vision.face.Face face = (com.google.mlkit.vision.face.Face) list.get(0);
            Intrinsics.checkNotNullParameter(face, "face");
            // croppedBitmap receives this blank 320x400 bitmap when any of the five landmarks is
            // missing, because only the warp branch replaces it.
            bitmap = Bitmap.createBitmap(320, 400, Bitmap.Config.RGB_565);
            // Five rows by two columns, one row per point, filled row by row from
            // BitmapPool.referencePoints starting at the top-left element.
            Mat mat = new Mat(5, 2, 5);
            mat.put(0, 0, BitmapPool.referencePoints);

            com.google.mlkit.vision.face.FaceLandmark leftEye = face.getLandmark(4);

            com.google.mlkit.vision.face.FaceLandmark rightEye = face.getLandmark(10);
            com.google.mlkit.vision.face.FaceLandmark nose = face.getLandmark(6);
            com.google.mlkit.vision.face.FaceLandmark leftMouth = face.getLandmark(5);
            com.google.mlkit.vision.face.FaceLandmark rightMouth = face.getLandmark(11);
            // All five landmarks must be present. A single null landmark skips the warp entirely
            // instead of aligning from fewer points.
            if (leftEye != null && rightEye != null && nose != null && leftMouth != null && rightMouth != null) {

                PointF leftEyePos = leftEye.getPosition();
                Intrinsics.checkNotNullExpressionValue(leftEyePos, "leftEye.position");
                PointF rightEyePos = rightEye.getPosition();
                Intrinsics.checkNotNullExpressionValue(rightEyePos, "rightEye.position");

                PointF nosePos = nose.getPosition();
                Intrinsics.checkNotNullExpressionValue(nosePos, "nose.position");
                PointF leftMouthPos = leftMouth.getPosition();
                Intrinsics.checkNotNullExpressionValue(leftMouthPos, "leftMouth.position");
                PointF rightMouthPos = rightMouth.getPosition();
                Intrinsics.checkNotNullExpressionValue(rightMouthPos, "rightMouth.position");
                // maps the five landmarks onto the reference points and warps the image to 112x112
                Mat srcPoints = new Mat(5, 2, 5);
                // Row order must match the reference matrix row for row, because the estimator
                // pairs points by index: row 0 leftEye, 1 rightEye, 2 nose, 3 leftMouth, 4
                // rightMouth.
                srcPoints.put(0, 0, new float[]{leftEyePos.x, leftEyePos.y, rightEyePos.x, rightEyePos.y, nosePos.x, nosePos.y, leftMouthPos.x, leftMouthPos.y, rightMouthPos.x, rightMouthPos.y});
                // The partial affine model allows only rotation, uniform scale and translation, so
                // the face is not sheared to fit the five points.
                Mat affine = Calib3d.estimateAffinePartial2D(srcPoints, mat);
                org.opencv.core.Size size = new org.opencv.core.Size(112.0, 112.0);
                Bitmap source = imageBitmap;
                Mat imageMat = new Mat();
                Utils.bitmapToMat(source, imageMat);
                // Warps in place: the same Mat is source and destination, and afterwards it holds
                // only the output-size image that toBitmap converts.
                Imgproc.warpAffine(imageMat, imageMat, affine, size);

                bitmap = BitmapConverter.toBitmap(imageMat);
                // Native OpenCV memory is freed explicitly, once the result has been copied into a
                // Bitmap.
                srcPoints.release();
                affine.release();
                imageMat.release();

            }
            mat.release();
            Intrinsics.checkNotNullExpressionValue(bitmap, "croppedBitmap");

            enrollFragment.croppedBitmap = bitmap;
            // When saving is on, the original and the cropped image are written with one shared
            // timestamp prefix, so each pair can be matched by name.
            if (enrollFragment.getSaveImages()) {
                Long millis = System.currentTimeMillis();
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(millis);
                String origin = Intrinsics.stringPlus(timeStamp, "_origin.png");
                BitmapConverter.saveBitmap(enrollFragment.k(), enrollFragment.getBitmap(), origin);
                String originCrop = Intrinsics.stringPlus(timeStamp, "_origin_cropped.png");
                Context context = enrollFragment.k();

                Bitmap croppedBitmap = enrollFragment.croppedBitmap;

                if (croppedBitmap != null) {
                    BitmapConverter.saveBitmap(context, croppedBitmap, originCrop);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("croppedBitmap");
                    throw null;
                }
            }
            // Only the face-found path restarts the camera and resets state. The posted runnable
            // runs later on the UI thread, after the current work finishes.
            enrollFragment.startCamera();
            enrollFragment.resetState();
            enrollFragment.getPreviewView().post(new EnrollFragmentRunnable(enrollFragment));

        } else {
            // No face: the fixed noFaceText is UTF-8 encoded and Base64 encoded, then reported
            // along with the unmodified input bitmap. The camera is not restarted on this path.
            byte[] bytes = BitmapPool.noFaceText.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String base64En = Base64.encodeToString(bytes, 0);
            Intrinsics.checkNotNullExpressionValue(base64En, "encode");
            enrollFragment.getFaceCaptureCallback().onFaceResult(imageBitmap, base64En);
        }
    }

    @Override
    public void onDecoded(Result scanResult) {
        ScanFragment scanFragment = (ScanFragment) this.fragment;
        Intrinsics.checkNotNullParameter(scanFragment, "this$0");
        com.budiyev.android.codescanner.CodeScanner codeScanner = (com.budiyev.android.codescanner.CodeScanner) this.image;

        Pair[] pair = new Pair[4];
        AppPreferences appPreferences = scanFragment.sharedPrefs;
        // sharedPrefs is read twice and checked each time. An uninitialised preference holder
        // throws before anything is logged or launched.
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authSharedPrefs");
            throw null;
        }

        String value = appPreferences.getUserId();
        pair[0] = new Pair("user_id", value);
        AppPreferences appPreferences2 = scanFragment.sharedPrefs;
        if (appPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authSharedPrefs");
            throw null;
        }
        String valueSession = String.valueOf(appPreferences2.getSessionId());
        pair[1] = new Pair("session_id", valueSession);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        pair[2] = new Pair("timestamp", timeStamp);
        String qrContent = scanResult.getText();
        pair[3] = new Pair("qr_content", qrContent);
        Pair screenPair = new Pair(
                "action",
                "scan");
        AnalyticsLogger.logAnalytics("qrcode_feature", pair[0], pair[1], pair[2], pair[3], screenPair);
        // The follow-up runs in the view's lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed. The text reaches it both as qrContent and inside scanResult.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scanFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanContentContinuation(
                        qrContent,
                        scanFragment,
                        scanResult,
                        codeScanner,
                        null));
    }
}
