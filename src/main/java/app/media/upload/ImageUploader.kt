package app.media.upload

/** Compresses a local image and uploads it to the media service; returns its key or its link. */
interface ImageUploader {
    suspend fun upload(
        imagePath: String,
        modelId: String,
        folderName: String,
        shouldResize: Boolean,
        requiresAuth: Boolean,
        maxsize: Int
    ): String
}
