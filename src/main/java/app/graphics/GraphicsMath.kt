/*
 * Gathers stateless helpers: building alpha-capable bitmaps, running DataStore migrations with
 * deferred clean-up, updating a PointerTracker from a Snapshot, wrapping failures of coroutine
 * undelivered-element handlers, least-squares fitting of a polynomial of degree at most two, and
 * small JSON and float-range checks. No member keeps state of its own. The only calls between them
 * are fitPolynomial using dotProduct and reportUndeliveredElement delegating to
 * callUndeliveredElementCatching.
 */
package app.graphics

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException
import org.json.JSONArray
import org.json.JSONObject
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt

object GraphicsMath {
    /**
     * i and i1 are passed as width and height, and i3 is turned into the bitmap config. API 26 and
     * later build an sRGB bitmap through the colour-space path; older levels use the
     * DisplayMetrics overload with null metrics and then mark the bitmap as having alpha.
     */
    public fun createAlphaBitmap(i: Int, i1: Int, i3: Int): ImageBitmap {
        val bmp = if (Build.VERSION.SDK_INT >= 26) {
            createBitmapWithColorSpace(i, i1, i3, true, ColorSpaces.Srgb)
        } else {
            Bitmap.createBitmap(
                null as? DisplayMetrics, i, i1, bitmapConfig(i3)).apply {
                setHasAlpha(true)
            }
        }

        return bmp.asImageBitmap()
    }


    /**
     * Every migration whose shouldMigrate accepts the data runs inside one updateData call, each
     * one getting the previous migration's output. Clean-ups wait until that update returns, and
     * all of them run even if some fail. The first failure is thrown with later ones attached as
     * suppressed. If updateData itself throws, no clean-up runs.
     */
    public  suspend fun <T> invokeAllCollectingErrors(list: List<DataMigration<T>>, api: InitializerApi<T>) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.updateData { startingData ->
            var data = startingData
            for (migration in list) {
                if (migration.shouldMigrate(data)) {
                    cleanUps.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }
        var errors: Throwable? = null
        cleanUps.forEach {
            try {
                it()
            } catch (th: Throwable) {
                if (errors == null) {
                    errors = th
                } else {
                    errors?.addSuppressed(th)
                }
            }
        }
        errors?.let { throw it }
    }

    fun updateBuffers(state: PointerTracker, w: Snapshot) {
        val a2 = state.a
        val b = state.b
        if (isPointerDown(w)) {
            Arrays.fill(a2.d, null)
            a2.e = 0
            Arrays.fill(b.d, null)
            b.e = 0
            state.c = 0L
        }
        if (!isPointerUp(w)) {
            // Each history entry splits its packed c: the high part goes to state.a and the low
            // part to state.b, both tagged with f.a. The current sample's l is then added the same
            // way with w.b.
            for (f in w.k ?: emptyList()) {
                val a3 = f.a
                val c = f.c
                a2.a(PackedKeys.high(c), a3)
                b.a(PackedKeys.low(c), a3)
            }
            val l = w.l
            a2.a(PackedKeys.high(l), w.b)
            b.a(PackedKeys.low(l), w.b)
        }
        if (isPointerUp(w)) {
            val b1 = w.b
            if (b1 - state.c > 40) {
                Arrays.fill(a2.d, null)
                a2.e = 0
                Arrays.fill(b.d, null)
                b.e = 0
                state.c = 0L
            }
        }
        state.c = w.b
    }

    /**
     * Any Exception from the feature check is printed and treated as a supported device, so
     * callers get true instead of a failure.
     */
    fun isSupportedDevice(context: Context): Boolean {
        try {
            return DeviceFeatures(context).isSupported()
        } catch (th: Exception) {
            val logLevel = LoggerConfig.logLevel
            th.printStackTrace()
            return true
        }
    }


    /**
     * When the handler succeeds, the helper returns null and `?: return` exits without reporting.
     * Otherwise the wrapped exception goes to the context's coroutine exception handling.
     */
    @InternalCoroutinesApi
    public  fun reportUndeliveredElement(
        function1: Function1<Any?, Unit>,
        obj: Any?,
        coroutineContext: CoroutineContext,
    ) {
        handleCoroutineException(
            context = coroutineContext,
            exception = callUndeliveredElementCatching(function1, obj, null as UndeliveredElementException?)
                ?: return
        )
    }

    /**
     * On success, the given exception is returned unchanged, possibly null. On failure, a non-null
     * exception collects the new one as suppressed, unless it is already that exception's cause.
     * Otherwise a new UndeliveredElementException wraps it.
     */
    public  fun callUndeliveredElementCatching(
       function1: Function1<Any?, Unit>,
       obj: Any?,
       undeliveredElementException: UndeliveredElementException?,
   ): UndeliveredElementException? {
       return try {
           function1.invoke(obj)
           undeliveredElementException
       } catch (ex: Throwable) {
           if (undeliveredElementException != null && undeliveredElementException.cause !== ex) {
               undeliveredElementException.addSuppressed(ex)
               undeliveredElementException
           } else {
               UndeliveredElementException(
                   "Exception in undelivered element handler for $obj",
                   ex
               )
           }
       }
   }

    /**
     * Loops over v1's length only. v2 must be at least as long or indexing throws, and any extra
     * v2 elements are ignored.
     */
    inline fun dotProduct(v1: FloatArray, v2: FloatArray): Float {
        var sum = 0f
        for (i in v1.indices) {
            sum += v1[i] * v2[i]
        }
        return sum
    }

    /**
     * Blocks the caller until the submitted MeasurementTask finishes. Errors from get, whether
     * from execution or interruption, are printed and not rethrown. A non-ExecutorService executor
     * throws before anything is submitted.
     */
    fun logOnExecutorAndWait(context: Context,
                             logTag: String,
                             str: String,
                             useCase: LoggerConfig,
                             ) {

        val tracker =
            ExecutorProvider.of(
                useCase.b.b).newTask()

        val logRunnable =
            LogRunnable(context, str, logTag, useCase)
        val executor = tracker.executor
        if (executor is ExecutorService) {
            val submit: Future<*> =
                executor.submit(MeasurementTask(tracker, logTag, logRunnable))
            try {
                submit.get()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            throw UnsupportedOperationException("Can't use this method without ExecutorService, Use Execute alternatively ")
        }
    }

    @JvmStatic
    public  fun isTargetSdkAtLeast(context: Context, sdk: Int): Boolean {
        // Both comparisons are inclusive. With sdk 30, device and target 30 give true; 29 gives
        // false.
        return Build.VERSION.SDK_INT >= sdk && context.applicationContext.applicationInfo.targetSdkVersion >= sdk
    }


    /**
     * Fits a least-squares polynomial through QR decomposition of the Vandermonde matrix and
     * writes coefficients lowest power first into resultCoefficients[0..polyOrder]. Only the first
     * `points` x and y values are read. For example, points 2, x (0,1) and y (1,3) give c0=1 and
     * c1=2.
     */
    fun fitPolynomial(
        xValues: FloatArray,
        yValues: FloatArray,
        points: Int,
        resultCoefficients: FloatArray,
    ) {
        if (points == 0) {
            throw IllegalArgumentException("At least one point must be provided")
        }

        // Set polynomial order (maximum 2nd degree)
        val polyOrder = minOf(2, points - 1)
        // degree is the number of coefficients, so 1, 2 or 3.
        val degree = polyOrder + 1

        // Vandermonde Matrix (a)
        val a = Array(degree) { FloatArray(points) }
        // a[j][i] holds x_i raised to j, so each a[j] is one Vandermonde column stored as a row.
        for (i in 0 until points) {
            a[0][i] = 1.0f
            for (j in 1 until degree) {
                a[j][i] = a[j - 1][i] * xValues[i]
            }
        }

        // Orthonormalized vectors (q)
        val q = Array(degree) { FloatArray(points) }

        // Gram-Schmidt orthonormalization
        val r = Array(degree) { FloatArray(degree) }
        for (i in 0 until degree) {
            q[i] = a[i].copyOf()

            // Each projection uses the already reduced q[i], which is the modified Gram-Schmidt
            // order.
            for (j in 0 until i) {
                val dotProduct = dotProduct(q[i], q[j])
                for (k in 0 until points) {
                    q[i][k] -= dotProduct * q[j][k]
                }
            }

            val norm = sqrt(dotProduct(q[i], q[i]))
            // A nearly zero residual, as when all x are equal, is scaled by 1e6 instead of
            // dividing by zero.
            val invNorm = if (norm < 1e-6f) 1.0f / 1e-6f else 1.0f / norm
            for (k in 0 until points) {
                q[i][k] *= invNorm
            }

            // r is upper triangular with r[i][j] = q_i·a_j for j ≥ i, so a = q·r.
            r[i] = FloatArray(degree) { j ->
                if (j < i) 0f else dotProduct(q[i], a[j])
            }
        }

        // Solve for coefficients using backward substitution
        for (i in polyOrder downTo 0) {
            // Solves r·c = qᵀy from the highest coefficient down, subtracting terms already found.
            var result = dotProduct(q[i], yValues)
            for (j in degree - 1 downTo i + 1) {
                result -= r[i][j] * resultCoefficients[j]
            }
            resultCoefficients[i] = result / r[i][i]
        }
    }


    /**
     * The flag is true exactly when the returned array is non-null. A missing key, a non-array
     * value or an empty array each give false and null.
     */
    @JvmStatic
    public  fun getArrayWithFlag(key: String, obj: JSONObject): Pair<Boolean, JSONArray?> {
        val optJSONArray = obj.optJSONArray(key) ?: return Pair(first = false, second = null)
        val z = optJSONArray.length() > 0
        var array: JSONArray? =
            if (optJSONArray.length() > 0) optJSONArray else null
        return Pair(first = z, second = array)
    }

    /**
     * Values up to 8.34465E-7 below 0 snap to 0, and values up to 1.0000008 snap to 1. Anything
     * further out becomes NaN. A NaN input passes both checks and is stored as NaN. The return is
     * 1 for a usable stored value and 0 otherwise, for example 0.5 returns 1 and 1.5 returns 0.
     */
    fun storeClampedFraction(f: Float, fs: FloatArray, i: Int): Int {

        val f3 = if (f < 0.0f) {
            if (f >= -8.34465E-7f) 0.0f else Float.NaN
        } else if (f > 1.0f) {
            if (f <= 1.0000008f) 1.0f else Float.NaN
        } else {
            f
        }
        fs[i] = f3
        return if (!java.lang.Float.isNaN(f3)) 1 else 0
    }


}
