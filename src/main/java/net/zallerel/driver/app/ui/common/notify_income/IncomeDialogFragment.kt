/*
 * Shows a dialog card with a net income amount passed in the fragment arguments, filled from
 * IncomeViewModel.screenInfo. setupViews hands the "NET_INCOME" argument to the view model and
 * observes screenInfo to set the icon and texts. bindViews wires a tap on the card to dismiss and
 * starts a 10-second progress slide that dismisses the dialog when it finishes.
 */
package net.zallerel.driver.app.ui.common.notify_income

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import app.ui.binding3.AbstractCardBinding
import app.ui.dialogs.DialogKeyListener
import app.ui.dialogs.ViewClickListener
import app.ui4.getDimen24
import app.ui4.getDisplayWidth
import app.ui4.setIfNotEqual
import app.income.HiltDataBindingFragment
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import timing.waitForDelay
import app.ui.view.setDebouncedClickListener

class IncomeDialogFragment : HiltDataBindingFragment<AbstractCardBinding>() {

  @LayoutRes
  private val layoutId: Int = R.layout.dialog_notify_income

  private val viewModel: IncomeViewModel by viewModels()



  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setOnClickListener(ViewClickListener())
    // Display width less twice the side spacing, or wrap content when the width is unknown
    val width = context?.getDisplayWidth()?.toInt()?.minus(2 * getDimen24()) ?: ViewGroup.LayoutParams.WRAP_CONTENT
    val height = ViewGroup.LayoutParams.WRAP_CONTENT
    dialog?.window?.setLayout(width, height)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // The dialog cannot be cancelled or closed by an outside touch, so the card tap and the
      // timer end are the dismiss paths shown here.
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      setOnKeyListener(DialogKeyListener())
    }
  }

  override fun getLayoutId(): Int = layoutId

  override fun bindViews() {
    val viewBinding = binding ?: return
    viewBinding.cardView.setDebouncedClickListener {
      dismiss()
    }
    // binding progress animation
    viewBinding.progressView.let { targetView ->
      targetView.doOnPreDraw {
        // doOnPreDraw runs later, and by then the view may have been torn down with its binding
        // cleared, so the animation is skipped.
        if (binding == null) return@doOnPreDraw
        val width = targetView.getMeasuredWidth()
        // The bar starts shifted left by its full measured width (for example 300 px wide gives
        // -300) and slides to 0 over 10000 ms, so it fills from left to right.
        targetView.setTranslationX(-width.times(1f))
        targetView
          .animate()
          .translationX(0f)
          .setDuration(10000L)
          .withEndAction s@{
            // The end action can fire after the view is gone, so a null binding means nothing is
            // dismissed.
            if (binding == null) return@s
            // Dismiss once the progress bar has run out
            viewLifecycleOwner.lifecycleScope.launch {
              // Waits for waitForDelay's pause before closing, so the full bar stays visible
              // briefly.
              waitForDelay()
              dismiss()
            }
          }
          .start()
      }
    }
  }

  override fun setupViews() {
    viewModel.screenInfo.observe(viewLifecycleOwner) {
      binding?.apply {
        // logo holds a drawable resource id chosen in the view model, and Coil loads it.
        iconImage.load(it.logo)
        buttonText.text = it.title
        titleText.text = it.amount
        amountText.text = it.action
      }
    }
    // net income handling
    val netIncome = arguments?.getString("NET_INCOME")
    // A missing argument leaves netIncome unset, so screenInfo never emits and the texts stay
    // empty.
    netIncome?.let {
      viewModel.netIncome.setIfNotEqual(it)
    }
  }
}
