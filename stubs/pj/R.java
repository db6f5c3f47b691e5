// Stands in for the face SDK's resource class (package pj): FaceCaptureOverlayView obtains its styleable and reads
// none of its attributes.
package pj;

public final class R {
    public static final class styleable {
        public static final int[] FaceCaptureOverlayView = {};
    }
}
