// Stand-in for ML Kit face-detection's FaceDetectorOptions (com.google.mlkit:face-detection is not served).
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;

    final int landmarkMode;

    FaceDetectorOptions(int landmarkMode) {
        this.landmarkMode = landmarkMode;
    }

    /**
     * Sets only the landmark mode; ML Kit's builder also sets contours, classification and
     * tracking.
     */
    public static final class Builder {
        private int landmarkMode = LANDMARK_MODE_NONE;

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(landmarkMode);
        }
    }
}
