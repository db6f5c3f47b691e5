@file:JvmName("FileContentsReader")

package images

import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest

/** Loads the request into imageView with imageLoader; the image arrives asynchronously. */
@JvmName("loadImageInto")
fun load2(builder: ImageRequest.Builder, imageView: ImageView, imageLoader: ImageLoader) {
    builder.target(imageView)
    imageLoader.enqueue(builder.build())
}
