// Stand-in for tbuonomo's dotsindicator BaseDotsIndicator (Maven Central holds only its POM, no AAR):
// a plain frame where the page dots would be drawn.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BaseDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
