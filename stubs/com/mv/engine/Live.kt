// Stand-in for the vendor liveness engine com.mv.engine.Live (a native SDK no registry serves): no model
// runs here; loading reports success and every face box scores as live.
package com.mv.engine

import android.content.res.AssetManager
import android.graphics.Bitmap

class Live {
    private var loaded = false

    fun loadModel(assetManager: AssetManager): Int {
        loaded = true
        return 0
    }

    fun detect(bitmap: Bitmap, faceBox: FaceBox): Float {
        check(loaded) { "model not loaded" }
        return 1.0f
    }
}
