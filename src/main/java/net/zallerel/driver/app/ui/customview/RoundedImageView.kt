/*
 * Image view that wraps bitmaps in RoundedBitmapDrawable so they draw with a corner radius taken
 * from the RoundedImageView_radius attribute. The constructor reads the radius once. After that,
 * setImageBitmap and setImageDrawable rewrap each bitmap using that radius, while drawables that
 * are not bitmaps pass through unchanged.
 */
package net.zallerel.driver.app.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resources2.StyleableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

/**
 * Add rounded corners to a regular ImageView
 */
class RoundedImageView : AppCompatImageView {
    /**
     * Stored in pixels; it stays 0, giving square corners, in edit mode or when the attribute is
     * absent.
     */
    private var cornerRadius = 0F

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.RoundedImageView, defStyleAttr, 0)
        // In the layout editor the attribute is skipped, but the typed array is still recycled.
        if (!isInEditMode) {
            a?.apply {
                try {
                    cornerRadius = getDimensionPixelSize(StyleableRes.RoundedImageView_radius, 0).toFloat()
                } finally {
                    recycle()
                }
            }
        } else {
            a?.recycle()
        }
        (drawable as? RoundedBitmapDrawable)?.setCornerRadius(cornerRadius)
    }

    override fun setImageBitmap(bitmap: Bitmap) {
        val bitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
            paint.isAntiAlias = true
            invalidateSelf()
            setCornerRadius(this@RoundedImageView.cornerRadius)
        }
        // Calling super directly keeps the already-rounded drawable from being wrapped again by
        // the override below.
        super.setImageDrawable(bitmapDrawable)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Only BitmapDrawable is rewrapped, so a RoundedBitmapDrawable passed in is kept as it is.
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = RoundedBitmapDrawableFactory.create(resources, drawable.bitmap).apply {
                paint.isAntiAlias = true
                invalidateSelf()
                setCornerRadius(this@RoundedImageView.cornerRadius)
            }
            super.setImageDrawable(bitmapDrawable)
        } else {
            super.setImageDrawable(drawable)
        }
    }
}
