/*
 * Draws a full-size overlay bitmap on top of the image, then paints that bitmap onto the view's
 * canvas. When BitmapPool.displayFrame[0] holds a frame, the overlay is an opaque dark mask with a
 * transparent hole at frameRect. Otherwise it shows white rounded corner brackets around
 * cornerRect. The frame and corner rectangles are set from outside. Each onDraw call with a usable
 * frameRect builds a new bitmap, and calls without one reuse the last bitmap.
 */
package com.dorbetec.sdk.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import pj.R

import tj.BitmapPool

class FaceCaptureOverlayView : AppCompatImageView {
    /**
     * Hole position in view pixels. Null, or a right edge of 0, means no new overlay is built.
     */
    var frameRect: Rect? = null
    /**
     * Bracket box in view pixels. It is only used when frameRect is set and no display frame
     * exists.
     */
    var cornerRect: Rect? = null
    /**
     * The last overlay that was built, drawn again while frameRect is unusable.
     */
    var overlayBitmap: Bitmap? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Makes the view draw in software instead of on a hardware layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FaceCaptureOverlayView)
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A rect with right == 0 is treated the same as no rect, for example before layout has
        // produced sizes.
        if (frameRect == null || frameRect?.right == 0) {
            if (overlayBitmap != null) {
                // If no overlay was ever built, nothing extra is drawn.
                canvas.drawBitmap(overlayBitmap!!, 0f, 0f, null)
            }
            return
        }

        // Sized to the current view, so it matches width and height at draw time. A new bitmap
        // replaces the old one on each pass.
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (overlayBitmap != null) {
            val overlay = Canvas(overlayBitmap!!)

            val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

            val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Opaque dark fill covering the whole view.
            maskPaint.color = Color.argb(255, 27, 25, 32)

            if (BitmapPool.displayFrame[0] != null) {
                overlay.drawRect(
                    rectF,
                    maskPaint
                )
            }

            val transparentPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
            transparentPaint.color = Color.argb(0, 0, 0, 100)
            // SRC_OUT keeps source times (1 - destination alpha), and this source alpha is 0.
            // Drawing the rect therefore makes those mask pixels fully transparent, which cuts a
            // see-through window.
            transparentPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

            frameRect?.let {
                // Mask and hole are only drawn together when a display frame exists. Without a
                // frame the overlay stays transparent apart from the brackets.
                if (BitmapPool.displayFrame[0] != null) {
                    overlay.drawRect(
                        it.left.toFloat(),
                        it.top.toFloat(),
                        it.right.toFloat(),
                        it.bottom.toFloat(),
                        transparentPaint
                    )
                } else {
                    val ppp: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    ppp.style = Paint.Style.STROKE
                    ppp.color = Color.WHITE
                    // Stroke is centred on the path, so 6 px falls on each side of the corner
                    // lines.
                    ppp.strokeWidth = 12f

                    cornerRect?.let {
                        val top = it.top.toFloat()
                        val left = it.left.toFloat()
                        val right = it.right.toFloat()
                        val bottom = it.bottom.toFloat()
                        // Each bracket arm reaches 120 px from its corner, and the corner itself
                        // is rounded over the last 40 px.
                        val length = 120f

                        val path = Path()

                        // Top-left bracket. With left=100 and top=200, it runs from (100,320) up
                        // to (100,240), curves to (140,200), then goes right to (220,200).
                        path.moveTo(left, top + length)
                        path.lineTo(left, top + 40f)
                        path.cubicTo(left, top + 40f, left, top, left + 40f, top)
                        path.lineTo(left + length, top)

                        // Top-right bracket, mirrored: along the top edge, around the corner, then
                        // down the right edge.
                        path.moveTo(right - length, top)
                        path.lineTo(right - 40f, top)
                        path.cubicTo(right - 40f, top, right, top, right, top + 40f)
                        path.lineTo(right, top + length)

                        // Bottom-right bracket: up from the right edge, around the corner, then
                        // left along the bottom.
                        path.moveTo(right, bottom - length)
                        path.lineTo(right, bottom - 40f)
                        path.cubicTo(right, bottom - 40f, right, bottom, right - 40f, bottom)
                        path.lineTo(right - length, bottom)

                        // Bottom-left bracket. The moveTo calls keep the four brackets as separate
                        // sub-paths, so no line joins them.
                        path.moveTo(left + length, bottom)
                        path.lineTo(left + 40f, bottom)
                        path.cubicTo(left + 40f, bottom, left, bottom, left, bottom - 40f)
                        path.lineTo(left, bottom - length)
                        // One drawPath call strokes all four brackets with the same paint.
                        overlay.drawPath(path, ppp)
                    }
                }
            }
        }

        overlayBitmap?.let {
            // Draws the overlay at the view origin, unscaled, over the content the image view has
            // already drawn.
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }
}
