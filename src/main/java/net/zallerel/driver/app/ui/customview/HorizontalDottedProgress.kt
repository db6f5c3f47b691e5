/*
 * Draws three dots in a row whose shades depend on the public phase counter, and redraws on every
 * animation frame. Attaching to a window starts an endlessly repeating 200 ms animation whose only
 * effect here is to invalidate the view. A listener built with this view is attached to that
 * animation, and onDraw reads phase again on each frame.
 */
package net.zallerel.driver.app.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import ui.progress.DottedProgressAnimationListener

class HorizontalDottedProgress @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotRadius = 10
    @JvmField val dotCount = 3

    private val filledPaint = Paint()
    private val mediumPaint = Paint()
    private val faintPaint = Paint()
    /**
     * Dots with an index below phase are filled, the next two are medium, and the rest are faint.
     */
    @JvmField var phase = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val mAnimator = DotsAnimation()
        mAnimator.duration = 200
        mAnimator.repeatCount = Animation.INFINITE
        mAnimator.interpolator = LinearInterpolator()
        mAnimator.setAnimationListener(DottedProgressAnimationListener(this))
        startAnimation(mAnimator)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The colors are reassigned on every draw rather than once at construction.
        filledPaint.color = Color.parseColor("#FFFFFF")
        mediumPaint.color = Color.parseColor("#FFE2E2E2")
        faintPaint.color = Color.parseColor("#D4E2E2E2")

        // With phase 0, dots 0 and 1 are medium and dot 2 is faint; with phase 1, dot 0 is filled
        // and dots 1 and 2 are medium.
        for (i in 0 until dotCount) {
            when {
                // Dot centers sit at x 10, 40 and 70, with y equal to the radius so each dot
                // touches the top edge.
                i < phase -> canvas.drawCircle(
                    (10 + i * 30).toFloat(),
                    dotRadius.toFloat(),
                    dotRadius.toFloat(),
                    filledPaint
                )
                i >= phase + 2 -> canvas.drawCircle(
                    (10 + i * 30).toFloat(),
                    dotRadius.toFloat(),
                    dotRadius.toFloat(),
                    faintPaint
                )
                else -> canvas.drawCircle(
                    (10 + i * 30).toFloat(),
                    dotRadius.toFloat(),
                    dotRadius.toFloat(),
                    mediumPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are ignored: width is 10 * 3 + 55 = 85 px and height is 20 px, so the
        // last dot (center 70, radius 10) ends at x 80.
        setMeasuredDimension(dotRadius * dotCount + 55, dotRadius * 2)
    }

    private inner class DotsAnimation : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // Each frame only invalidates the view, so onDraw runs again with the current phase;
            // the transformation itself is left unchanged.
            invalidate()
        }
    }
}
