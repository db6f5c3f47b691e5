package app.media;

import app.media.upload.ImageUploader;

import ol.k_2;

/**
 * Holds one ImageUploader, named mediaRepository, which is final and set only at construction.
 */
public final class MediaRepositoryHolder {
    public final ImageUploader mediaRepository;

    public MediaRepositoryHolder(ImageUploader mediaRepository) {
        k_2.g("mediaRepository", mediaRepository);
        this.mediaRepository = mediaRepository;
    }
}
