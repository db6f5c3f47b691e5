/*
 * Keeps fixed sizes as lazily computed pixel values: each supplier runs on the first read of its
 * value, and the result is reused after that. The getters read the stored Any?, cast it to Number
 * and cut it to an Int, so callers such as SheetSizes and the form spacing helpers get plain pixel
 * counts. getDisplayWidth uses the display mode's physical width on API 30 and later, and the
 * system display metrics before that.
 */
@file:JvmName("ScreenSizes")

package app.ui4

import android.content.Context
import android.content.res.Resources
import android.os.Build

// Kotlin form of the decompiled ScreenSizes.java: sizes in pixels, each converted once on first use.
@JvmField val dimen0: Lazy<Any?> = lazy(ZeroSupplier.INSTANCE)
/**
 * lazy defaults to synchronized mode, so each supplier still runs only once even when first reads
 * happen at the same time.
 */
@JvmField val dimen1: Lazy<Any?> = lazy(DimenSupplier1.INSTANCE)
@JvmField val dimen2: Lazy<Any?> = lazy(DimenSupplier2.INSTANCE)
@JvmField val dimen4: Lazy<Any?> = lazy(DimenSupplier4.INSTANCE)
@JvmField val dimen8: Lazy<Any?> = lazy(DimenSupplier8.INSTANCE)
@JvmField val dimen10: Lazy<Any?> = lazy(DimenSupplier10.INSTANCE)
@JvmField val dimen12: Lazy<Any?> = lazy(DimenSupplier12.INSTANCE)
@JvmField val dimen16: Lazy<Any?> = lazy(DimenSupplier16.INSTANCE)
@JvmField val dimen20: Lazy<Any?> = lazy(DimenSupplier20.INSTANCE)
@JvmField val dimen24: Lazy<Any?> = lazy(DimenSupplier24.INSTANCE)
@JvmField val dimen32: Lazy<Any?> = lazy(DimenSupplier32.INSTANCE)
@JvmField val dimen40: Lazy<Any?> = lazy(DimenSupplier40.INSTANCE)
@JvmField val dimen50: Lazy<Any?> = lazy(DimenSupplier50.INSTANCE)
@JvmField val dimen56: Lazy<Any?> = lazy(DimenSupplier56.INSTANCE)
@JvmField val dimen300: Lazy<Any?> = lazy(DimenSupplier300.INSTANCE)

/**
 * toInt drops any fraction, so 10.75 becomes 10; a value that is not a Number fails the cast with
 * ClassCastException.
 */
fun getDimen1(): Int = (dimen1.value as Number).toInt()
fun getDimen2(): Int = (dimen2.value as Number).toInt()
fun getDimen8(): Int = (dimen8.value as Number).toInt()
fun getDimen10(): Int = (dimen10.value as Number).toInt()
fun getDimen12(): Int = (dimen12.value as Number).toInt()
fun getDimen16(): Int = (dimen16.value as Number).toInt()
fun getDimen24(): Int = (dimen24.value as Number).toInt()
fun getDimen40(): Int = (dimen40.value as Number).toInt()
fun getDimen50(): Int = (dimen50.value as Number).toInt()
fun getDimen56(): Int = (dimen56.value as Number).toInt()

/** API 30+: the display mode's physical width, or null without a display or mode; else widthPixels. */
fun Context.getDisplayWidth(): Int? =
    if (Build.VERSION.SDK_INT >= 30) display?.mode?.physicalWidth
    else Resources.getSystem().displayMetrics.widthPixels
