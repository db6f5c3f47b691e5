/*
 * Shows a short notice as a dialog pinned to the top of the screen that dismisses itself after
 * five seconds or when its close icon is tapped. Callers give a message and an error flag, then
 * add it through show or showInActivity, both of which skip empty notices and commit even after
 * state is saved. Inflation happens in onCreateView, window sizing and transparency in onStart,
 * and colors, close handling and the countdown in onViewCreated; onDestroyView stops that
 * countdown. Title and base type are fixed fields, so only isError changes the look.
 */
package toast

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.res2.ColorResourceIds
import app.res2.DrawableIds
import app.res2.LayoutIds
import app.ui.binding2.ToastBindingBase
import app.ui.view.setDebouncedClickListener

/**
 * With the title always empty, a null or blank message makes both show paths return without adding
 * the dialog.
 */
class ToastDialog(
    private val message: String? = "",
    private val isError: Boolean = false,
) : DialogFragment() {
    /**
     * Always empty, so the title view stays hidden and only the message decides whether the dialog
     * appears.
     */
    private val title: String? = ""
    private val durationMillis: Long = 5000
    private val tickMillis: Long = 1000
    /**
     * Look used when isError is false; the when in onViewCreated maps it to colors and a
     * background.
     */
    private val type = ToastType.SUCCESS
    private lateinit var binding: ToastBindingBase
    /**
     * Assigned in onViewCreated and read by onDestroyView and the close listener, so those rely on
     * onViewCreated having run first.
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * The form the callers use: [defaults] is the mask of the arguments they leave at their
     * defaults (title and duration, fixed here), so it changes nothing.
     */
    constructor(defaults: Int, subTitle: String?, isError: Boolean) : this(subTitle, isError)

    /** A success toast showing [subTitle]. */
    constructor(subTitle: String?) : this(subTitle, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the dialog places the returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.layout_toast_dialog,
                container,
                false,
            )
        return binding.root
    }

    override fun onDestroyView() {
        // Stopping the timer here keeps onFinish from dismissing after the view is gone.
        countDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the dim flag leaves the screen behind undimmed, and top gravity pins the dialog
        // to the top edge.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setGravity(Gravity.TOP)

        // Width is 95% of the shorter display side, so it is the same in both orientations: 1080 x
        // 2400 gives 1026 px.
        val width =
            Resources.getSystem().displayMetrics.run {
                (minOf(widthPixels, heightPixels) * 0.95f).toInt()
            }
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)

        // A transparent window background lets only the layout's own background drawable show.
        val background = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(background)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.txtTitle.apply {
            // Blank text hides each view, so with the fixed empty title only the message row
            // appears.
            isVisible = !title.isNullOrBlank()
            text = title
        }
        binding.txtMessage.apply {
            isVisible = !message.isNullOrBlank()
            text = message
        }

        // Configure theme
        val toastType =
            if (isError) {
                ToastType.ERROR
            } else {
                type
            }
        // Start from the success values, which the matching branch below replaces.
        var iconTintColor =
            ContextCompat.getColor(
                requireContext(),
                ColorResourceIds.Brand_Foreground_General_c_brand_fg_on_tint,
            )
        var titleTextColor =
            ContextCompat.getColor(
                requireContext(),
                ColorResourceIds.Brand_Foreground_Tint_Rest,
            )
        var messageTextColor =
            ContextCompat.getColor(
                requireContext(),
                ColorResourceIds.Brand_Foreground_Tint_c_brand_fg_on_tint,
            )
        var backgroundDrawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), DrawableIds.bg_toast_success)
        val closeIcon =
            ContextCompat.getDrawable(requireContext(), DrawableIds.ic_x_black_24).apply {
                // SRC_IN makes the later tint recolor the icon's opaque pixels while keeping its
                // shape; getDrawable may return null, hence the safe calls.
                this?.setTintMode(PorterDuff.Mode.SRC_IN)
            }

        // Error uses the danger color for icon, title and message, warning uses one warning color
        // for all three, and info uses separate neutral colors for each.
        when (toastType) {
            ToastType.SUCCESS -> {
                iconTintColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Brand_Foreground_General_c_brand_fg_on_tint,
                    )
                titleTextColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Brand_Foreground_Tint_Rest,
                    )
                messageTextColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Brand_Foreground_Tint_c_brand_fg_on_tint,
                    )
                backgroundDrawable =
                    ContextCompat.getDrawable(requireContext(), DrawableIds.bg_toast_success)
            }

            ToastType.WARNING -> {
                iconTintColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Status_Warning_Foreground_c_status_warning_on_tint,
                    )
                titleTextColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Status_Warning_Foreground_c_status_warning_on_tint,
                    )
                messageTextColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Status_Warning_Foreground_c_status_warning_on_tint,
                    )
                backgroundDrawable =
                    ContextCompat.getDrawable(requireContext(), DrawableIds.bg_toast_warning)
            }

            ToastType.ERROR -> {
                iconTintColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Status_Danger_Foreground_c_status_err_on_tint,
                    )
                titleTextColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Status_Danger_Foreground_c_status_err_on_tint,
                    )
                messageTextColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Status_Danger_Foreground_c_status_err_on_tint,
                    )
                backgroundDrawable =
                    ContextCompat.getDrawable(requireContext(), DrawableIds.bg_toast_error)
            }

            ToastType.INFO -> {
                iconTintColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Neutral_Foreground_General_c_fg_main,
                    )
                titleTextColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Neutral_Foreground_1_Rest,
                    )
                messageTextColor =
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResourceIds.Neutral_Foreground_General_c_fg_sub,
                    )
                backgroundDrawable =
                    ContextCompat.getDrawable(requireContext(), DrawableIds.bg_toast_info)
            }
        }

        // Applied after the when so every branch shares one path for tint, text colors and
        // background.
        closeIcon?.setTint(iconTintColor)
        binding.imageClose.setImageDrawable(closeIcon)
        binding.txtTitle.setTextColor(titleTextColor)
        binding.txtMessage.setTextColor(messageTextColor)
        binding.layoutToast.background = backgroundDrawable

        binding.imageClose.setDebouncedClickListener {
            // Cancelling first stops the pending onFinish from calling dismiss a second time.
            countDownTimer.cancel()
            dismiss()
        }

        // Created only after the views are styled; ticks do nothing, so the toast simply lives
        // 5000 ms unless closed.
        countDownTimer =
            object : CountDownTimer(durationMillis, tickMillis) {
                override fun onTick(millisUntilFinished: Long) = Unit

                override fun onFinish() {
                    val fragMan = this@ToastDialog.fragmentManager
                    val isStateSaved = fragMan?.isStateSaved
                    // Dismissing after the manager has saved state would throw, so the toast stays
                    // when isStateSaved is true; a null manager still leads to dismiss.
                    if (isStateSaved == null || isStateSaved == false) {
                        this@ToastDialog.dismiss()
                    }
                }
            }
        countDownTimer.start()
    }

    /**
     * Adds the dialog under the given tag in its own transaction, and commitAllowingStateLoss lets
     * it go through even after the host has saved state.
     */
    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        if (title.isNullOrBlank() && message.isNullOrBlank()) return
        manager
            .beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    /**
     * Same as show, but on the activity's supportFragmentManager with the fixed tag ToastDialog.
     */
    fun showInActivity(activity: AppCompatActivity) {
        if (title.isNullOrBlank() && message.isNullOrBlank()) return
        val fragmentManager = activity.supportFragmentManager
        fragmentManager
            .beginTransaction()
            .add(this, "ToastDialog")
            .commitAllowingStateLoss()
    }
}
