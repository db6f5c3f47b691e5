package net.zallerel.driver.app.ui.adapters

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding3.MoreItemBinding

/* rv_item_more's views under the names PrimaryMoreAdapter gives them (MoreAdapter uses the binding's own). */
internal val MoreItemBinding.tvKeyText: TextView get() = tvText
internal val MoreItemBinding.ivKeyImage: ImageView get() = ivImage
internal val MoreItemBinding.tvCaption: TextView get() = tvTextCaption
