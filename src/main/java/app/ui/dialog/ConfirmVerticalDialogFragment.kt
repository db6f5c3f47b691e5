/*
 * This vertical confirmation dialog shows an optional image, title, message, two buttons and a
 * note, all read from the bundle that ConfirmVerticalDialogArgs.newInstance builds. setupViews
 * applies the cancel flag. bindViews sizes the title, loads the image and fills each text, hiding
 * views whose value is missing. Both buttons report back: each posts PARAM_RESULT_CODE 1 under its
 * own request key, so callers tell the buttons apart by key, not by code.
 */
package app.ui.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.res2.DrawableIds
import app.res2.LayoutIds
import app.ui.binding2.ImageFiveTextBindingBase
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.dpToPx
import app.ui4.getDimen24
import app.ui4.getDisplayWidth
import app.ui4.intOrDefault
import coil.load
import kotlin.math.max

open class ConfirmVerticalDialogFragment : HiltBindingBaseFragment<ImageFiveTextBindingBase>() {

    @LayoutRes
    private val layoutRes: Int = LayoutIds.dialog_confirm_vertical_base

    final override fun getLayoutId() = layoutRes

    override fun setupViews() {
        val cancel = arguments?.getBoolean("PARAM_CANCEL") ?: false
        dialog?.apply {
            setCancelable(cancel)
            setCanceledOnTouchOutside(cancel)
        }
    }

    /**
     * The keys written here must match the ones setupViews and bindViews read. A null image is
     * stored as a null entry, which Bundle.getInt reads back as 0, so the logo is then hidden.
     */
    object ConfirmVerticalDialogArgs {
        fun newInstance(
            cancelable: Boolean = true,
            keyRequestPositive: String = "",
            keyRequestNegative: String = "",
            @DrawableRes image: Int? = null,
            title: String? = null,
            message: String?,
            negative: String? = null,
            positive: String?,
            note: String? = null,
            backgroundPrimary: String? = null,
            paramNote: Boolean = false
        ) = ConfirmVerticalDialogFragment().apply {
            arguments = bundleOf(
                "PARAM_IMAGE" to image,
                "PARAM_CANCEL" to cancelable,
                "PARAM_KEY_REQUEST" to keyRequestPositive,
                "PARAM_KEY_REQUEST_NEGATIVE" to keyRequestNegative,
                "PARAM_TITLE" to title,
                "PARAM_MESSAGE" to message,
                "PARAM_NEGATIVE" to negative,
                "PARAM_POSITIVE" to positive,
                "PARAM_NOTE" to note,
                "PARAM_BACKGROUND_PRIMARY" to backgroundPrimary
            )
        }
    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun bindViews() {

        val b = binding ?: return
        val bundle = arguments
        b.tvTitle.apply {
            val layoutParams = this.layoutParams
            // The title width is the display width minus four times getDimen24(), but never less
            // than 250 dp. For example, a 1080 px display with a 60 px dimen gives 1080 - 240 =
            // 840 px, which wins over 250 dp at 3x density (750 px).
            layoutParams.width = max(
                this@ConfirmVerticalDialogFragment.context?.getDisplayWidth().intOrDefault() -
                        4 * getDimen24(),
                250.dpToPx()
            )
            this.layoutParams = layoutParams
            bundle?.getString("PARAM_TITLE").also {
                text = it
                setVisibleOrGone(!it.isNullOrBlank())
            }
        }

        // A value of 0 means no image was given, and the logo is hidden after the load call.
        val res = bundle?.getInt("PARAM_IMAGE").intOrDefault()
        b.ivLogo.apply {
            load(res)
            setVisibleOrGone(res != 0)
        }

        b.tvValue.also {
            val message = bundle?.getString("PARAM_MESSAGE")
            it.text = message
            it.setVisibleOrGone(!message.isNullOrBlank())
        }
        b.tvNegative.apply {
            setVisibleOrGone(!bundle?.getString("PARAM_NEGATIVE").isNullOrBlank())
            text = bundle?.getString("PARAM_NEGATIVE")

            setDebouncedClickListener {
                // Negative clicks post under PARAM_KEY_REQUEST_NEGATIVE, which newInstance
                // defaults to an empty string. Give it a distinct key so a result listener can
                // tell it apart from the positive button.
                val enableBackPress = arguments?.getString("PARAM_KEY_REQUEST_NEGATIVE").orEmpty()
                setFragmentResult(
                    enableBackPress,
                    bundleOf("PARAM_RESULT_CODE" to 1)
                )
                dismiss()
            }
        }
        b.tvPositive.apply {
            setVisibleOrGone(!bundle?.getString("PARAM_POSITIVE").isNullOrBlank())
            text = bundle?.getString("PARAM_POSITIVE")
            arguments?.getBoolean("PARAM_NOTE")

            setDebouncedClickListener {
                val enableBackPress = arguments?.getString("PARAM_KEY_REQUEST").orEmpty()
                setFragmentResult(
                    enableBackPress,
                    bundleOf("PARAM_RESULT_CODE" to 1)
                )
                dismiss()
            }
            // The primary background is applied only when this argument is exactly the literal
            // string "PARAM_BACKGROUND_PRIMARY". Any other value, or null, keeps the layout's
            // default background.
            if (arguments?.getString("PARAM_BACKGROUND_PRIMARY") == "PARAM_BACKGROUND_PRIMARY") {
                setBackgroundResource(DrawableIds.bg_button_primary_base)
            }

        }
        b.tvNote.also {
            // Unlike the other texts, the note is hidden only when it is null or empty, so a note
            // of only whitespace stays visible.
            val note = arguments?.getString("PARAM_NOTE")
            it.setVisibleOrGone(!note.isNullOrEmpty())
            it.text = note
        }
    }

}
