/*
 * Loads liveness, anti-spoofing and mask models when constructed, then turns each camera frame
 * into a CameraFrame and hands it to the subclass's process method. processFrame checks the
 * frame's rotation and format. It then builds the frame either from a decoded and rotated JPEG
 * Bitmap or from the raw YUV_420_888 Image, and logs its size. Finally it attaches success and
 * completion listeners to the Result that process returns, on a shared ten-thread executor.
 * onCleared shuts that executor down, ending the pool those listeners run on.
 */
package app.facedetect.coroutine;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;

import androidx.lifecycle.ViewModel;

import com.mv.engine.Live;
import com.dorbetec.sdk.tflite.FaceMaskModelConfig;
import com.dorbetec.sdk.tflite.antispoofing.SilentFaceRGBModelConfig;
import com.dorbetec.sdk.view.GraphicOverlay;

import tasks.Result;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import image.CameraFrame;
import app.enroll.BaseCheckFragment;
import cache.BitmapPool;
import face.Face;
import mask.MaskDetector;
import antispoof.LivenessTracker;
import antispoof.SpoofContext;
import antispoof.SpoofModel;
import common.Preconditions;

import camera.FrameProxy;

/**
 * T is the result type carried by the Result that process returns and that the success listener
 * receives.
 */
public abstract class FaceAnalysisViewModel<T> extends ViewModel {
    public Live liveModel;
    public LivenessTracker spoofChecker;
    public MaskDetector maskDetector;
    public List<? extends Face> lastFaces;
    public Face lastFace;

    /**
     * Starts at -1, which is not a valid list index.
     */
    public int lastFaceIndex = -1;

    /**
     * Runs the success and completion listeners that processFrame registers; ten threads let
     * callbacks for several frames run at once.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(10);

    /**
     * Builds the models in order: the Live engine loaded from app assets, then a SpoofModel
     * classifier, then a LivenessTracker whose SpoofContext links the two with an empty results
     * list; the mask detector comes last. Any exception inside the try is caught, so construction
     * still completes, and fields from the failing step onward stay null.
     */
    public FaceAnalysisViewModel(Context context) {
        Executors.newFixedThreadPool(6);
        try {
            Bitmap[] cachedBitmaps = BitmapPool.bitmaps;
            boolean useAntiSpoof = true;
            String antiSpoofMessage = "useAntiSpoof: " + useAntiSpoof;
            liveModel  = new Live();
            AssetManager am = context.getAssets();
            liveModel.loadModel(am);
            SilentFaceRGBModelConfig config = new SilentFaceRGBModelConfig();
            SpoofModel classifier = new SpoofModel(context, config);
            spoofChecker = new LivenessTracker();
            SpoofContext ctx = new SpoofContext();
            ctx.live = liveModel;
            ctx.model = classifier;
            ctx.results = new ArrayList<>();
            spoofChecker.spoofContext = ctx;

            liveModel.c();
            liveModel.b();


            FaceMaskModelConfig config1 = new FaceMaskModelConfig();
            maskDetector = new MaskDetector(context,config1);
        } catch (Exception exception) {
            String failureMessage = "CheckIn Classifier Init Failed! " + exception;
        }
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }

    public abstract void onFailure(Exception exception);
    public abstract Result<T> process(CameraFrame img);

    /**
     * Does nothing when the proxy holds no Image; otherwise the frame is validated, converted,
     * logged and passed to process, and the listeners are attached to the Result it returns.
     */
    public final void processFrame(FrameProxy frameProxy,
                              GraphicOverlay graphicOverlay,
                              Rect faceBounding,
                              Rect squareBounding,
                              BaseCheckFragment fragment) {
        android.media.Image mediaImage = frameProxy.getImage();
        if (mediaImage != null) {
            // The modulo brings 360 or 450 back into range (450 becomes 90), but a negative angle
            // stays negative and fails the check below.
            int rotation = frameProxy.imageInfo.getRotationDegrees() % 360;
            long timestamp = SystemClock.elapsedRealtime();
            boolean valid;

            //region validate rotation
            if (rotation != 0) {
                if (rotation != 90) {
                    if (rotation != 180) {
                        if (rotation != 270) {
                            valid = false;
                        } else {
                            valid = true;
                        }
                    } else {
                        valid = true;
                    }
                } else {
                    valid = true;
                }
            } else {
                valid = true;
            }
            String rotationMessage = "Invalid rotation. Only 0, 90, 180, 270 are supported currently.";
            // The flag is true only for 0, 90, 180 or 270, and is passed with its message to
            // Preconditions.checkArgument.
            Preconditions.checkArgument(rotationMessage,valid);
            //endregion

            //region validate format
            if (mediaImage.getFormat() == ImageFormat.JPEG) {
                valid = true;
            } else {
                valid = mediaImage.getFormat() == ImageFormat.YUV_420_888;
            }

            String formatMessage = "Only JPEG and YUV_420_888 are supported now";
            Preconditions.checkArgument(formatMessage,valid);
            //endregion

            int byteCount;

            CameraFrame pickImage;
            // JPEG frames are decoded and rotated here, so their CameraFrame holds pixels already
            // turned by the rotation; YUV frames instead keep the raw Image together with the
            // angle.
            if (mediaImage.getFormat() == ImageFormat.JPEG) {
                Image.Plane plane = mediaImage.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                // For JPEG the logged byte count is the compressed size, which is the limit of the
                // single plane.
                byteCount = buffer.limit();
                if (mediaImage.getFormat() != ImageFormat.JPEG) {
                    valid = false;
                } else {
                    valid = true;
                }
                String jpegMessage = "Only JPEG is supported now";
                Preconditions.checkArgument(jpegMessage, valid);

                Image.Plane[] planes = mediaImage.getPlanes();
                // JPEG data must arrive in exactly one plane; any other count throws
                // IllegalArgumentException before decoding starts.
                if (planes == null || planes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }

                Image.Plane plane_jpeg = planes[0];
                ByteBuffer byteBuffer_jpeg = plane_jpeg.getBuffer();
                // Rewinding resets the position to 0, so remaining() equals the full limit and get
                // copies every byte even if the buffer was read before.
                byteBuffer_jpeg.rewind();
                int numBytes_jpeg = byteBuffer_jpeg.remaining();
                byte[] bytes = new byte[numBytes_jpeg];
                byteBuffer_jpeg.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, numBytes_jpeg);
                int width_jpeg = bitmap.getWidth();
                int height_jpeg = bitmap.getHeight();
                if (rotation == 0) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width_jpeg, height_jpeg);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // Rotating by 90 or 270 swaps the dimensions, e.g. a 640x480 decode becomes
                    // 480x640; passing true turns on filtering while resampling.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width_jpeg, height_jpeg, matrix, true);
                }
                pickImage = new CameraFrame(bitmap);
            } else {
                Image.Plane[] planes = mediaImage.getPlanes();
                int planeCount = planes.length;
                // Every non-null plane buffer is rewound so whatever reads the CameraFrame's Image
                // starts at position 0.
                for(int index = 0; index < planeCount; ++index) {
                    Image.Plane plane = planes[index];
                    if (plane.getBuffer() != null) {
                        ByteBuffer buffer = plane.getBuffer();
                        buffer.rewind();
                    }
                }
                int width1 = mediaImage.getWidth();
                int height = mediaImage.getHeight();
                // The rotation is stored alongside the unrotated Image rather than applied to its
                // pixels.
                pickImage = new CameraFrame(mediaImage, width1, height, rotation);
                Image.Plane plane0 = mediaImage.getPlanes()[0];
                ByteBuffer buffer = plane0.getBuffer();
                // The estimate assumes 4:2:0 sampling: the luma plane's limit plus half again for
                // the two quarter-size chroma planes, e.g. 307200 for 640x480 gives 460800.
                byteCount = buffer.limit() * 3 / 2;
            }

            CameraFrame.logImageStats(mediaImage.getFormat(), 5, timestamp, mediaImage.getHeight(), mediaImage.getWidth(), byteCount, rotation);
            Result<T> task = process(pickImage);

            FrameListener listen = new FrameListener(graphicOverlay, this, frameProxy, faceBounding, squareBounding, pickImage, fragment);
            // FrameListener receives the successful result together with the overlay, bounds,
            // frame and fragment; the completion listener is built from the overlay, the proxy and
            // this view model; both run on executor.
            task.addOnSuccessListener(executor, listen).addOnCompleteListener(executor,new androidx.car.app.utils.a_2(graphicOverlay, frameProxy, this));
        }
    }


}
