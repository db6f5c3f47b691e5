/*
 * Shows the image at the path passed in the fragment arguments inside a bottom sheet dialog that
 * covers the whole screen and can only be closed with its close button. initData locks the sheet
 * in the collapsed state and stops dragging. It then resizes the root to the display plus the
 * system insets on each inset emission, and sets peekHeight to that same height, so the collapsed
 * sheet shows everything. initView wires the close button and loads the image with rounded corners
 * and no caching.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_view

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import app.avatarview.AvatarViewFragmentBase
import com.google.android.material.R.id as ResourceIds
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.ui.binding3.AbstractFrameBinding
import app.ui.dialogs.DialogKeyListener
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInLifecycle
import app.ui4.screenDensity
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel

class AvatarViewFragment : AvatarViewFragmentBase<AbstractFrameBinding>() {

    override val layoutId: Int = LayoutRes.fragment_avatar_view

    private val viewModel by viewModels<AvatarPreviewViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press and outside touches no longer cancel the dialog, so the close button's
        // dismiss() is the way out.
        val result = super.onCreateDialog(savedInstanceState)
        result.setCancelable(false)
        result.setCanceledOnTouchOutside(false)
        return result
    }

    override fun initData() {
        dialog?.setOnKeyListener(DialogKeyListener())

        // If there is no dialog or no Material bottom sheet container, initData stops here, and no
        // inset sizing is ever set up.
        val sheet = dialog?.findViewById<FrameLayout>(ResourceIds.design_bottom_sheet) ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
        // Collapsed and not draggable keeps the sheet at peekHeight, which is later set to the
        // full height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isDraggable = false

        // Stretch the sheet over the whole screen and pad its content by the top and bottom insets
        collectInLifecycle { insetTop: Int, insetBottom: Int ->
            val viewBinding = binding ?: return@collectInLifecycle
            val activity = activity ?: return@collectInLifecycle

            viewBinding.root.updateLayoutParams {
                // Example: a 1080x2160 display with insets of 63 and 126 gives width 1080 and
                // height 2160 + 63 + 126 = 2349.
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels + insetTop + insetBottom

                // peekHeight is updated on every emission so a change in insets never leaves the
                // collapsed sheet short.
                bottomSheetBehavior.peekHeight = height
            }

            // Left and right padding are kept, and only top and bottom follow the insets, which
            // keeps the content clear of the system bars.
            viewBinding.frameLayout.setPadding(
                viewBinding.frameLayout.paddingLeft,
                insetTop,
                viewBinding.frameLayout.paddingRight,
                insetBottom
            )
        }
    }

    override fun initView() {
        val viewBinding = binding ?: return

        viewBinding.closeView.setDebouncedClickListener() { dismiss() }

        val avatarView = viewBinding.avatarView
        val pathFile = arguments?.getString("PARAM_PATH").orEmpty()

        avatarView.context.imageLoader.enqueue(ImageRequest.Builder(avatarView.context).apply {
            data(pathFile)
            target(avatarView)

            // The blank avatar shows while the image loads and also when the load fails, including
            // when no path argument was given.
            placeholder(DrawableRes.img_avatar_blank)
            error(DrawableRes.img_avatar_blank)

            // With both caches off, a file rewritten at the same path is read fresh rather than
            // shown from an older copy.
            memoryCachePolicy(CachePolicy.DISABLED)
            diskCachePolicy(CachePolicy.DISABLED)

            // Corner radius is screenDensity() times one. For example, 2.75 gives 2.75 px on each
            // of the four corners.
            val px = screenDensity() * 1f
            transformations(RoundedCornersTransformation(px, px, px, px))
        }.build())

    }

}
