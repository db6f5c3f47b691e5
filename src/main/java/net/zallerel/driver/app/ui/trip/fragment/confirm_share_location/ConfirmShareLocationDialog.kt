/*
 * Shows a dialog that reads share-location texts from translations and lets the user close it by
 * tapping the title. setupViews sizes the dialog window from the display width. It then hands the
 * view model's screenInfo, as a flow, to a ConfirmShareLocationBinder and copies each translation
 * map from the activity-scoped TripGlobalViewModel into that view model. The view model redraws
 * the screen from those translations. bindViews sets the container's vertical padding and wires
 * the title click.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_share_location

import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.HiltFragment
import app.resources2.LayoutRes
import app.ui.binding3.MessageItemBaseBinding
import app.ui4.*
import app.ui4.collectInFragment
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel

class ConfirmShareLocationDialog : HiltFragment<MessageItemBaseBinding>() {
    override fun getLayoutId(): Int = LayoutRes.dialog_confirm_share_location
    /**
     * owner is the fragment itself, so ConfirmShareLocationViewModel lives in this fragment's
     * store and goes away with it; the casts fall back to CreationExtras.Empty and the fragment's
     * default factory only when owner lacks HasDefaultViewModelProviderFactory.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    private val shareLocationViewModel: ConfirmShareLocationViewModel by createViewModelLazy(
        ConfirmShareLocationViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }, factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    /** The view model as the merged Java observer reads it (app.deeplink.ObserverLambda case 0). */
    val shareViewModel: ConfirmShareLocationViewModel get() = shareLocationViewModel

    /**
     * Scoped to the activity's store, so this is the instance other fragments of the same activity
     * share; requireActivity throws if read while detached.
     */
    private val tripGlobalViewModel: TripGlobalViewModel by createViewModelLazy(
        TripGlobalViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = {
            requireActivity().defaultViewModelCreationExtras
        }, factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        }
    )

    override fun setupViews() {
        // With no activity, or a null display width, nothing is sized, collected or observed, and
        // the dialog shows no screen info.
        activity?.let {
            it.getDisplayWidth()?.let { displayWidth ->
                dialog?.window?.setLayout(displayWidth - getDimen24() * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                shareLocationViewModel.screenInfo.asFlow().collectInFragment(
                    lifecycleOwner = viewLifecycleOwner,
                    collector = ConfirmShareLocationBinder<ConfirmShareLocationViewModel.ScreenInfo>(this)
                )
                // Each new language map replaces translations, which is what makes screenInfo
                // recompute.
                tripGlobalViewModel.listLanguageLive.observe(viewLifecycleOwner) {
                    shareLocationViewModel.translations.value = it
                }
            }
        }
    }

    override fun bindViews() {
        binding?.apply {
            container.setPadding(
                container.paddingLeft,
                getDimen16(),
                container.paddingRight,
                getDimen16()
            )
            // Tapping the title closes the dialog.
            title.setOnClickListener {
                dismiss()
            }

        }
    }

}
