package app.scan;

import al.n_2;

import analytics.tracking.AnalyticsLogger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Base64;

import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.y_2;

import app.enroll.EnrollFragment;
import app.enroll.EnrollFragmentRunnable;
import app.prefs2.AppPreferences;

import detection.DetectionLog;

import ed.h_2;

import imaging.BitmapConverter;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment;

import ol.k_2;

import org.opencv.android.Utils;
import org.opencv.calib3d.Calib3d;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import pool.BitmapPool;

import xh.m_2;

/**
 * Serves two callbacks: a expects an EnrollFragment and a Bitmap, c expects a ScanFragment and a
 * code scanner, so fragment and image must match the callback in use.
 */
public final class ScanCallbackHandler implements g9.c_2, h_2 {
    public final Fragment fragment;

    public final Object image;

    public ScanCallbackHandler(Fragment fragment, Object image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public void a(Object obj) {
        List list = (List) obj;
        EnrollFragment enrollFragment = (EnrollFragment) this.fragment;
        k_2.g("this$0", enrollFragment);
        k_2.g("faces", list);
        DetectionLog.log(k_2.l("found from bitmap ", (Object) Integer.valueOf(list.size())));
        Bitmap imageBitmap = (Bitmap) this.image;
        Bitmap bitmap = null;
        if (!list.isEmpty()) {
            // Sorts the caller's list in place; only the first face after sorting is aligned and
            // the others are ignored.
            Collections.sort(list, DetectionLog.faceComparator);
            uh.a_2 face = (uh.a_2) list.get(0);
            k_2.g("face", face);
            // Fallback result: if any landmark below is missing, this unaligned 320x400 RGB_565
            // bitmap is kept as the crop.
            bitmap = Bitmap.createBitmap(320, 400, Bitmap.Config.RGB_565);
            // Destination points for Calib3d.a: 5 rows of x,y as type 5, which is CV_32FC1,
            // matching srcPoints row for row.
            Mat mat = new Mat(5, 2, 5);
            mat.c(y_2.a);

            uh.e_2 leftEye = face.a(4);

            uh.e_2 rightEye = face.a(10);
            uh.e_2 nose = face.a(6);
            uh.e_2 leftMouth = face.a(5);
            uh.e_2 rightMouth = face.a(11);
            // All five landmarks are required; if one is null, the warp is skipped and the 320x400
            // bitmap stays.
            if (leftEye != null && rightEye != null && nose != null && leftMouth != null && rightMouth != null) {

                PointF leftEyePos = leftEye.b;
                k_2.f("leftEye.position", leftEyePos);
                PointF rightEyePos = rightEye.b;
                k_2.f("rightEye.position", rightEyePos);

                PointF nosePos = nose.b;
                k_2.f("nose.position", nosePos);
                PointF leftMouthPos = leftMouth.b;
                k_2.f("leftMouth.position", leftMouthPos);
                PointF rightMouthPos = rightMouth.b;
                k_2.f("rightMouth.position", rightMouthPos);
                // maps the five landmarks onto the reference points and warps the image to 112x112
                Mat srcPoints = new Mat(5, 2, 5);
                // The row order must match the row order of the destination points in mat, or the
                // faces are mapped to the wrong points.
                srcPoints.c(new float[]{leftEyePos.x, leftEyePos.y, rightEyePos.x, rightEyePos.y, nosePos.x, nosePos.y, leftMouthPos.x, leftMouthPos.y, rightMouthPos.x, rightMouthPos.y});
                Mat affine = Calib3d.a(srcPoints, mat);
                jy.c_2 size = new jy.c_2(112.0, 112.0);
                Bitmap source = imageBitmap;
                Mat imageMat = new Mat();
                // Copies source into imageMat; the warp then writes its result back into the same
                // Mat.
                Utils.a(source, imageMat);
                Imgproc.b(imageMat, imageMat, affine, size);

                bitmap = BitmapConverter.toBitmap(imageMat);

            }
            k_2.f("croppedBitmap", bitmap);

            enrollFragment.croppedBitmap = bitmap;
            if (enrollFragment.saveImages) {
                Long millis = System.currentTimeMillis();
                // Formatted with the device's default locale and time zone; both saved files share
                // this prefix, so each original pairs with its crop.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(millis);
                String origin = k_2.l(timeStamp, "_origin.png");
                BitmapConverter.saveBitmap(enrollFragment.k(), enrollFragment.sourceBitmap, origin);
                String originCrop = k_2.l(timeStamp, "_origin_cropped.png");
                Context context = enrollFragment.k();

                Bitmap croppedBitmap = enrollFragment.croppedBitmap;

                if (croppedBitmap != null) {
                    BitmapConverter.saveBitmap(context, croppedBitmap, originCrop);
                } else {
                    k_2.m("croppedBitmap");
                    throw null;
                }
            }
            enrollFragment.g0();
            enrollFragment.resetState();
            enrollFragment.h0().post(new EnrollFragmentRunnable(enrollFragment));

        } else {
            // No face found: the noFaceText marker is Base64-encoded with flag 0, which is
            // Base64.DEFAULT and adds line breaks, and sent with the original bitmap.
            byte[] bytes = BitmapPool.noFaceText.getBytes(go.a_2.b);
            k_2.f("this as java.lang.String).getBytes(charset)", bytes);
            String base64En = Base64.encodeToString(bytes, 0);
            k_2.f("encode", base64En);
            enrollFragment.faceCaptureCallback.onFaceResult(imageBitmap, base64En);
        }
    }

    @Override
    public void c(m_2 scanResult) {
        ScanFragment scanFragment = (ScanFragment) this.fragment;
        k_2.g("this$0", scanFragment);
        com.budiyev.android.codescanner.a_2 codeScanner = (com.budiyev.android.codescanner.a_2) this.image;

        // Four tracked pairs; a missing sharedPrefs throws before anything is logged.
        n_2[] pair = new n_2[4];
        AppPreferences appPreferences = scanFragment.sharedPrefs;
        if (appPreferences == null) {
            k_2.m("authSharedPrefs");
            throw null;
        }

        String value = appPreferences.getUserId();
        pair[0] = new n_2("user_id", value);
        AppPreferences appPreferences2 = scanFragment.sharedPrefs;
        if (appPreferences2 == null) {
            k_2.m("authSharedPrefs");
            throw null;
        }
        String valueSession = String.valueOf(appPreferences2.getSessionId());
        pair[1] = new n_2("session_id", valueSession);
        // Wall-clock milliseconds as a decimal string.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        pair[2] = new n_2("timestamp", timeStamp);
        String qrContent = scanResult.a;
        pair[3] = new n_2("qr_content", qrContent);
        n_2 screenPair = new n_2(
                "action",
                "scan");
        // Every scan is logged, before its content is checked.
        AnalyticsLogger.logAnalytics("qrcode_feature", pair[0], pair[1], pair[2], pair[3], screenPair);
        // The content check runs in ScanContentContinuation on the scope taken from
        // scanFragment.q(), not inside this callback.
        io.f_2.c(
                r0_2.f(scanFragment.q()),
                null,
                null,
                new ScanContentContinuation(
                        qrContent,
                        scanFragment,
                        scanResult,
                        codeScanner,
                        null),
                3);
    }
}
