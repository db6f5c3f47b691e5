/*
 * Holds an ImageUploader that is checked for null when the holder is built, and getRepository
 * returns that same instance.
 */
package app.media;

import app.media.upload.ImageUploader;
import kotlin.jvm.internal.Intrinsics;


public final class MediaRepositoryHolder {
    public final ImageUploader mediaRepository;

    public MediaRepositoryHolder(ImageUploader mediaRepository) {
        // A null mediaRepository throws here, so getRepository can never return null.
        Intrinsics.checkNotNullParameter(mediaRepository, "mediaRepository");
        this.mediaRepository = mediaRepository;
    }

    /** The same mediaRepository, as the upload coroutine names it. */
    public ImageUploader getRepository() {
        return this.mediaRepository;
    }
}
