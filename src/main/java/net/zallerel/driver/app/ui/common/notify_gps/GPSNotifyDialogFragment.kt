/*
 * Shows a prompt that cannot be cancelled. Its title, text and button label come from
 * GPSNotifyViewModel's translated strings, and its one visible button opens the system location
 * settings. setupViews subscribes to screenInfoLive and copies each ScreenInfo into the binding's
 * text views. bindViews hides the negative button and wires up the positive one. Both reach the
 * views through the nullable binding, so they do nothing while it is null.
 */
package net.zallerel.driver.app.ui.common.notify_gps

import android.content.Intent
import android.app.Dialog
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import net.zallerel.driver.base.ui.BaseDialogFragment
import app.hilt.HiltFragment
import app.ui.binding3.ProgressBinding
import app.ui.dialogs.DialogKeyListener
import app.ui.dialogs.ViewClickListener
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class GPSNotifyDialogFragment :
    HiltFragment<ProgressBinding> () {

    override fun getLayoutId(): Int = R.layout.dialog_confirm_logout_account


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(ViewClickListener())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // With both flags false, back presses and taps outside the window cannot cancel the
            // prompt.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /* ----------------------------------------------
     * ViewModel
     * ---------------------------------------------- */

    private val viewModel by viewModels<GPSNotifyViewModel>()

    /* ----------------------------------------------
     * Setup
     * ---------------------------------------------- */

    override fun setupViews() {
        dialog?.setOnKeyListener(DialogKeyListener())


        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never writes into the binding of a discarded view.
        viewModel.screenInfoLive.observe(viewLifecycleOwner) { info ->
            binding?.apply {
                tvTitle.text = info.title
                tvValue.text = info.caption
                tvPositive.text = info.action
            }
        }


    }

    override fun bindViews() {

        binding?.let { binding ->
            binding.tvNegative.setVisibleOrGone(false)
            binding.tvPositive.setDebouncedClickListener {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        }
    }


}
