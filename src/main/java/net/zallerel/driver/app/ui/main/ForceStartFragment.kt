package net.zallerel.driver.app.ui.main

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult

/**
 * The update dialog of MainActivity (MainViewModel.updateApp). Its confirm button returns the store
 * link under MainViewModel.KEY_VERSION_URL to the "KEY_REQUEST_UPDATE" listener; a forced update
 * can't be dismissed.
 */
class ForceStartFragment : DialogFragment() {
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val info = viewModel.updateApp.value
        isCancelable = info?.isCancel ?: false
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(info?.title)
            .setMessage(info?.value)
            .setPositiveButton(info?.positive) { _, _ ->
                setFragmentResult("KEY_REQUEST_UPDATE", bundleOf(viewModel.KEY_VERSION_URL to viewModel.updateUrl))
            }
        if (info?.isCancel == true) {
            builder.setNegativeButton(info.negative, null)
        }
        return builder.create()
    }
}
