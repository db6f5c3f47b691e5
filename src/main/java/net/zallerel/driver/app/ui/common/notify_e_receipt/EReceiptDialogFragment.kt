/*
 * Shows a dialog card with a QR code built from the URL argument, plus a title, message and button
 * text from the view model. setupViews first subscribes to the view model's screen info and then
 * pushes the URL into qrContentLive. Each emission logs an analytics event, renders the QR bitmap
 * on the IO dispatcher and fills in the texts. The dialog cannot be cancelled by a back press or
 * an outside touch, so the card tap wired in bindViews is the way it closes.
 */
package net.zallerel.driver.app.ui.common.notify_e_receipt

import analytics.tracking.AnalyticsLogger
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import coil.load
import app.ui.binding3.CardBinding
import app.ui.dialogs.DialogKeyListener
import app.ui.dialogs.HiltBaseFragment
import app.ui.dialogs.ViewClickListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import app.prefs2.AppPreferences as AuthSharedPrefs
import app.alert.QrCodeGenerator
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener
import app.ui4.*
import app.ui4.awaitTransition
import app.ui4.collectInFragment
import app.ui4.setIfNotEqual

class EReceiptDialogFragment : HiltBaseFragment<CardBinding>() {

    private val layoutId = R.layout.dialog_notify_e_receipt

    @Inject
    lateinit var authSharedPrefs: AuthSharedPrefs

    private val viewModel: EReceiptViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(ViewClickListener())
        // Screen width minus the horizontal margin on both sides, or wrap content if unknown
        val width = context?.let { it.getDisplayWidth() }
            ?.let { it.toInt() - (getDimen24() * 2) }
            ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // Runs after the dialog window exists. For example, a 1080 px display with getDimen24()
        // returning 72 gives a width of 1080 - 144 = 936, and the height always wraps content.
        dialog?.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Builds the base dialog, turns off cancelling by back press and by touching outside, and
     * sends key events to DialogKeyListener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(DialogKeyListener())
        return dialog
    }

    override fun getLayoutId(): Int = layoutId

    override fun setupViews() {
        // Collection is tied to the view lifecycle, and binding is read again on each emission so
        // that nothing is drawn once the view is gone.
        viewModel.screenInfo.asFlow().collectInFragment(viewLifecycleOwner, { screenInfo ->
            val binding = this.binding ?: return@collectInFragment

            // Logs one event for each screen info emission, carrying the user id, the session id
            // and the raw QR content.
            AnalyticsLogger.logAnalytics(
                "qrcode_feature",
                "user_id" to authSharedPrefs.userId,
                "session_id" to authSharedPrefs.sessionId.toString(),
                "timestamp" to System.currentTimeMillis().toString(),
                "qr_content" to screenInfo.qrContent,
                "action" to "generate"
            )

            // Swaps only the dispatcher for IO while the bitmap is built, then resumes on the
            // collector's context to set it on the view.
            val bitmap = withContext(coroutineContext + Dispatchers.IO) {
                QrCodeGenerator.createQrBitmap(screenInfo.qrContent)
            }
            binding.ivQr.load(bitmap)

            binding.ivLogo.load(R.drawable.img_logo)

            binding.tvTitle.text = screenInfo.title
            binding.tvMessage.text = screenInfo.message
            binding.tvButton.text = screenInfo.action
            binding.root.awaitTransition()
        })
        // Runs after the collector is set up. Without a URL argument, qrContentLive stays empty,
        // the view model never builds screen info, and the views are never filled.
        arguments?.getString("URL")?.let {
            viewModel.qrContentLive.setIfNotEqual(it)
        }
    }

    override fun bindViews() {
        // The card tap is the dismiss path, because cancelling is disabled in onCreateDialog.
        binding?.cardView?.setDebouncedClickListener {
            dismiss()
        }
    }
}
