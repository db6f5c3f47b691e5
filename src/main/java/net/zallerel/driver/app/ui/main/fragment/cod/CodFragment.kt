/*
 * Lets the user enter an amount and an on/off switch, writing them into the fragment's
 * CodViewModel. An update runs on each listLanguageLive emission, and its result is passed to
 * ClickHandlerLambda. The settings state is observed through CodSettingsObserver. The header click
 * goes to CodUpdateClickListener.
 */
package net.zallerel.driver.app.ui.main.fragment.cod

import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cod.HiltBindingFragment
import app.cod.CodSettingsObserver
import app.cod.CodUpdateClickListener
import app.ui.binding3.SettingsBinding
import extensions.collectInLifecycle
import app.ui4.launchWhenViewAttached
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.R
import ui.lambdas.ClickHandlerLambda

class CodFragment : HiltBindingFragment<SettingsBinding>() {

    override fun setupViews() {
        // LiveData also delivers the current value on observe, so an update can start as soon as
        // the view is set up.
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            getViewModelOwner().updateCod()
        }
        getViewModelOwner().codUpdateResult.observe(viewLifecycleOwner) { resource ->
            ClickHandlerLambda(3, this@CodFragment).invoke(resource)
        }
        settingViewModel.settingState.observe(viewLifecycleOwner, CodSettingsObserver(this@CodFragment)::invoke)
    }

    override fun initView() {
        binding?.apply {
            includeToolbar.button.setOnClickListener { requireActivity().onBackPressed() }
            // Clearing the field runs the text listener, which hides this icon and sets codAmount
            // to null.
            ivIcon.setOnClickListener { edtInput.setText("") }
            // This is kept in the listener's closure so that only a real change of text writes to
            // the view model. It starts as null, so the first non-null text always passes.
            var lastAmountText: String? = null
            edtInput.doAfterTextChanged { text ->
                val amountText = text?.toString()
                if (amountText != lastAmountText) {
                    lastAmountText = amountText
                    ivIcon.isVisible = !amountText.isNullOrEmpty()
                    getViewModelOwner().codAmount.value = amountText?.toDoubleOrNull()
                }
            }
            switchButton.setOnCheckedChangeListener { _, isChecked ->
                getViewModelOwner().codEnabled.value = isChecked
            }
            includeHeader.root.setOnClickListener(CodUpdateClickListener(this@CodFragment))
            layoutContainer.setOnClickListener {
                val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
                // Tapping outside the input hides the keyboard for this fragment's window.
                inputMethodManager?.hideSoftInputFromWindow(requireView().windowToken, 0)
            }
        }
        // A local copy lets the delayed block use the same non-null binding that was checked here.
        val viewBinding = binding
        viewBinding?.root?.let { root ->
            root.launchWhenViewAttached(viewLifecycleOwner) {
                // Focus is requested only once the root is attached, and this is tied to the view
                // lifecycle.
                viewBinding.edtInput.requestFocus()
            }
        }
        // Apply the received top and bottom insets as root padding.
        collectInLifecycle(this) { top, bottom ->
            val root = binding?.root ?: return@collectInLifecycle
            root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
        }
    }

    /**
     * Every codAmount and codEnabled write in this fragment goes to this fragment-scoped instance.
     * Its values do not outlive the fragment, unlike the activity-scoped view models below.
     */
    override fun getViewModelOwner(): CodViewModel = codViewModel

    override val layoutId = R.layout.fragment_cod

    val codViewModel by viewModels<CodViewModel>()

    val mainViewModel by activityViewModels<MainViewModel>()

    val settingViewModel by activityViewModels<SettingViewModel>()

    val tripGlobalViewModel by activityViewModels<TripGlobalViewModel>()

    var params: Map<String, String> = HashMap()
}
