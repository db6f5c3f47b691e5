/*
 * Shows a bottom-sheet popup that asks the user to allow notifications and closes itself once they
 * are granted. initData pins the sheet open and sizes it to the display plus the paddings from
 * collectInLifecycle, then fills its texts from notificationPermissionInfo each time that emits.
 * The footer button either launches the system prompt through permissionLauncher or shows an
 * AlertDialog built from the same info. Every onResume rechecks the grant.
 */
package net.zallerel.driver.app.ui.common.permission

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import app.ui.binding3.NotificationDialogPermissionBinding
import app.ui.binding3.tvContent
import app.ui.dialogs.DialogKeyListener
import app.ui.dialogs.ViewClickListener
import app.ui.view.setDebouncedClickListener
import app.resources2.LayoutRes
import app.trip.items.linkifyText
import app.ui4.collectInLifecycle
import app.ui4.isNotificationGranted
import com.google.android.material.R as ResourceR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.prefs2.AppPreferences
import javax.inject.Inject
import logging.AppLogger
import permission.ui.PermissionAwareFragment
import permission.ui.PostNotificationCallback
import permission.ui.RetryClickListener

class NotificationRationalePopup : PermissionAwareFragment<NotificationDialogPermissionBinding>() {

    override val layoutId = LayoutRes.notification_dialog_permission

    @Inject
    lateinit var authSharedPrefs: AppPreferences

    private val permissionViewModel: PermissionViewModel by viewModels()
    /**
     * Created as a property initializer because the Activity Result API needs registration before
     * the fragment is started. Results go to PostNotificationCallback.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PostNotificationCallback(this)
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Back press and outside taps cannot cancel the dialog, so it stays until code
            // dismisses it, such as the grant check in onResume.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

    override fun onResume() {
        super.onResume()
        AppLogger.d("permissionCheck")
        AppLogger.i(requireContext().isNotificationGranted().toString())
        // Runs on every resume, so returning from the prompt or from elsewhere with notifications
        // on closes the popup. The state-loss variant does not throw if state was already saved.
        if (requireContext().isNotificationGranted()) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(ViewClickListener())
    }
    
    override fun initData() {
        val binding = binding ?: return
        dialog?.setOnKeyListener(DialogKeyListener())
        // If the bottom-sheet container is not found, setup stops here and the texts below are
        // never bound.
        val bottomSheet = dialog?.findViewById<FrameLayout>(ResourceR.id.design_bottom_sheet) ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isDraggable = false

        collectInLifecycle() { paddingTop, paddingBottom ->
            val activity = activity ?: return@collectInLifecycle
            val binding = binding

            // bottom sheet width
            val parentLayout = binding.root
            (parentLayout.layoutParams as ViewGroup.LayoutParams).apply {
                val displayMetrics = DisplayMetrics().also {
                    @Suppress("DEPRECATION")
                    activity.windowManager.defaultDisplay.getMetrics(it)
                }

                // set top and bottom inset
                val height = displayMetrics.heightPixels + paddingTop + paddingBottom
                bottomSheetBehavior.peekHeight = height

                width = displayMetrics.widthPixels
                this.height = height
                parentLayout.layoutParams = this

                parentLayout.setPadding(
                    parentLayout.paddingLeft,
                    paddingTop,
                    parentLayout.paddingRight,
                    paddingBottom
                )
            }
        }

        // update ui when language updates
        permissionViewModel
            .notificationPermissionInfo
            .observe(viewLifecycleOwner) { info ->
                binding.hintText.text = info.title
                binding.valueText.text = info.note
                // caption already has the link text substituted in by the view model.
                binding.tvContent.linkifyText(info.caption, info.link, AuthTokenPermissionAction(this))
                binding.footerInclude.acceptText.text = info.action
            }
    }

    override fun initView() {
        val binding = binding ?: return
        binding.footerInclude.acceptText.isSelected = true
        with(binding.footerInclude.root) {
            isSelected = true
            setDebouncedClickListener {
                // Below Android 13 there is no runtime POST_NOTIFICATIONS permission to request,
                // so only the alert is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // When this is true the user has already denied once, so the alert comes
                    // first. Otherwise the system prompt is launched directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                        showPermissionAlert()
                    } else {
                        permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                    }
                } else {
                    showPermissionAlert()
                }
            }
        }
    }
    
    /**
     * The info is read once per call. If no language map has arrived yet it is null, and the
     * dialog gets null title, message and button.
     */
    private fun showPermissionAlert() {
        val notificationInfo = permissionViewModel
            .notificationPermissionInfo
            .value

        AlertDialog
            .Builder(requireContext())
            .setTitle(notificationInfo?.title)
            .setMessage(notificationInfo?.note)
            .setPositiveButton(notificationInfo?.action, RetryClickListener(this))
            .create()
            .show()
    }
}
