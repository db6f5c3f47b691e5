/*
 * Shows a rating form in a bottom sheet and connects it to RatingViewModel. observeViewModels
 * routes language and result updates to the fragment through small handler objects, and runs any
 * lambda posted on actionLive. initView wires the clicks, lifts the sheet above the keyboard, pads
 * the root for the navigation bar and attaches the rating and editor listeners. The submit button
 * stays unclickable until the bar holds a rating.
 */
package app.rating

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RatingBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import net.zallerel.driver.app.R
import app.ui.bottomsheet.SheetShowListener
import app.ui.binding3.RatingDialogBaseBinding
import app.ui.handlers.StateUpdateLambda
import app.ui.observers.ObserverDispatcher
import app.ui.view.setDebouncedClickListener
import app.ui4.*
import app.ui4.launchWhenViewAttached
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel
import com.google.android.material.R as MaterialR

class RatingBottomSheetFragment : HiltRatingFragment<RatingDialogBaseBinding>() {

    override val layoutId: Int = R.layout.rating_sheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(SheetShowListener(this, 0))
        }
        return dialog
    }

    private val viewModel: RatingViewModel by viewModels()

    /** The same view model for the Java click lambda (RatingSubmitClick). */
    @JvmField
    val viewModelLazy: Lazy<RatingViewModel> = viewModels()

    override fun observeViewModels() {
        with(viewModel) {
            languageLive.observe(viewLifecycleOwner, StateUpdateLambda(7, this@RatingBottomSheetFragment)::invoke)
            // Sent or failed (the error shown first), the sheet closes.
            resultLive.observe(viewLifecycleOwner, ObserverDispatcher(5, this@RatingBottomSheetFragment)::invoke)
            // Each emitted value is a lambda that is run as soon as it is observed on the main
            // thread.
            actionLive.observe(viewLifecycleOwner, Observer {
                it.invoke()
            })
        }
    }

    override fun initView() {
        binding?.run {
            // Tapping the drag handle closes the sheet.
            imgHandle.setDebouncedClickListener { dismiss() }
            // Tapping outside the inputs hides the keyboard for the container.
            container.setDebouncedClickListener { hideKeyboard(requireActivity(), container) }
            btnRate.setDebouncedClickListener {
                RatingSubmitClick(this@RatingBottomSheetFragment, this).invoke(it)

            }
        }
        binding?.run {
            // Lift the sheet above the soft keyboard
            root.launchWhenViewAttached(viewLifecycleOwner) {
                // The binding may already be cleared when the view attaches, so the block stops
                // there.
                if (binding == null) {
                    return@launchWhenViewAttached
                }
                // The IME inset's bottom is the keyboard height, for example 800 px, which moves
                // the coordinator up by -800; with no insets the value is 0 and the sheet stays
                // put.
                val keyboardHeight = ViewCompat.getRootWindowInsets(root)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                (dialog as BottomSheetDialog).findViewById<View>(MaterialR.id.coordinator)?.translationY = -1.0f*keyboardHeight
            }
        }
        collectInLifecycle { _, navigationBarSize ->
            binding?.root?.let {
                // Only the bottom padding changes, set to the reported navigation bar size, while
                // the other three sides keep their current values.
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, navigationBarSize)
            }
        }
        initRatingListener()
    }

    private fun initRatingListener() {
        val ratingBinding = binding ?: return
        ratingBinding.ratingBar.run {
            // With an initial rating of 0 this is false, so the submit button ignores taps until a
            // rating exists.
            val ratingValue = rating > 0
            ratingBinding.btnRate.isClickable = ratingValue
            onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { rb: RatingBar?, rate: Float, fromUser: Boolean ->
                RatingChangeListener(this@RatingBottomSheetFragment, ratingBinding).onRatingChanged(rb, rate, fromUser)
                // Any non-zero rating opens the keyboard on the comment field and gives the
                // container 40 bottom padding; COMPLEX_UNIT_PX returns 40 unchanged, without
                // density scaling.
                if(rate != 0.0f) {
                    ratingBinding.edtThought.showKeyboard()
                    ratingBinding.container.setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 40.toFloat(), requireContext().resources.displayMetrics).toInt())
                }
            }
        }
        // The search action hides the keyboard, and every branch returns false, so the editor's
        // default action handling still runs.
        ratingBinding.edtThought.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    hideKeyboard(activity!!, ratingBinding.edtThought)
                    false
                } catch (exception: java.lang.Exception) {
                    hideKeyboard(requireActivity(), ratingBinding.edtThought)
                    false
                }

            } else {
                false
            }
        }
    }
}
