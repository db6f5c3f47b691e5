/*
 * Runs a two-step sign-up form that reuses one text field: the first step collects a name, the
 * second an email. Accepting the second step starts account creation with the phone number and
 * region taken from the fragment's arguments. The buttons change viewModel.step, and the text
 * watcher reads that step to decide whether typed text goes to name or email, so each handler sets
 * the step before it touches the field. The view model's LiveData drive the title, caption,
 * navigation and messages, all observed with the view lifecycle owner.
 */
package net.zallerel.driver.app.ui.home.register

import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import app.core.queue.Resource
import app.resources2.ResourceIds
import app.trip.items.NavigationHelper
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.InputFieldBinding
import app.ui4.exceptionHandler
import app.ui4.collectWhenAttached
import app.ui4.collectWithLifecycle
import app.ui4.setIfNotEqual
import app.home.register.CreateAccountCoroutine
import app.home.register.HiltRegisterFragmentBase
import app.home.register.RegisterCaptionSetter
import app.home.register.RegisterSwitchAction
import app.home.register.RegisterTitleSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.home.HomeViewModel
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

class RegisterFragment : HiltRegisterFragmentBase<InputFieldBinding>() {

    override val layoutId: Int = R.layout.fragment_register

    override val viewModel: RegisterViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity rather than owned by this screen.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun setupViews() {
        viewModel.navigateEvent.observe(viewLifecycleOwner, RegisterSwitchAction(0, this)::invoke)
        viewModel.titleLive.observe(viewLifecycleOwner, RegisterTitleSetter(this)::invoke)
        viewModel.captionLive.observe(viewLifecycleOwner, RegisterCaptionSetter(this)::invoke)
        // Each event's payload is read through consume(); any result other than Error or Success
        // is ignored.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            // A created account goes on to the "application submitted" screen.
            when (val result = event.consume()) {
                is Resource.Error -> showMessage(result.message)
                is Resource.Success<*> -> NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(this), ResourceIds.openSubmittedFragment, null)
                else -> {}
            }
        }
        viewModel.switchEvent.observe(viewLifecycleOwner, RegisterStateObserver(this))
        viewModel.showKeyboardEvent.observe(viewLifecycleOwner, RegisterLayoutObserver(this))
        // Each emission of the activity-scoped language list is forwarded to this screen's view
        // model.
        homeViewModel.listLanguageLive.observe(viewLifecycleOwner) { viewModel.sendText(it) }
    }

    override fun initView() {
        // The binding is nullable, so nothing is wired up when no view exists.
        val binding = binding ?: return
        binding.apply {
            root.collectWithLifecycle(viewLifecycleOwner) { top, bottom ->
                if (this@RegisterFragment.binding == null) return@collectWithLifecycle
                root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
            }
            root.collectWhenAttached(viewLifecycleOwner) { offset ->
                if (this@RegisterFragment.binding == null) return@collectWhenAttached
                // Shifts the header content up by the emitted offset; for example, an offset of 40
                // gives a translationY of -40.
                includedHeader?.contentLayout?.translationY = -offset * 1.0f
            }

            includedHeader?.acceptView?.setDebouncedClickListener {
                when (viewModel.step.value ?: return@setDebouncedClickListener) {
                    RegisterViewModel.Step.NAME -> {
                        // The step is changed before the field is cleared, so the watcher writes
                        // the empty text to email and the entered name is kept.
                        viewModel.step.value = RegisterViewModel.Step.EMAIL
                        inputEdit.text.clear()
                    }
                    else -> {
                        // Bundle.getString with a default returns "" for a missing key, so these
                        // early returns happen only when the fragment has no arguments bundle.
                        val phoneNumber = arguments?.getString("PHONE_NUMBER", "") ?: return@setDebouncedClickListener
                        var region = arguments?.getString("REGION_CODE", "") ?: return@setDebouncedClickListener
                        val code = arguments?.getString("PHONE_NUMBER_CODE", "") ?: return@setDebouncedClickListener
                        // Falls back to the stored region code, then to Vietnam.
                        if (region.isBlank()) {
                            region = viewModel.regionProvider.regionCode()
                            if (region.isBlank()) {
                                region = "VNM"
                            }
                        }
                        val model = viewModel
                        // Launched in the view model's scope rather than the view's, so the
                        // request keeps running if the view is destroyed before it finishes.
                        model.viewModelScope.launch(
                            exceptionHandler,
                            block = { CreateAccountCoroutine(model, code, phoneNumber, region)() }
                        )
                    }
                }
            }

            includedFooter?.vLine?.setVisibleOrGone(false)
            includedFooter?.ivBack?.setDebouncedClickListener {
                when (viewModel.step.value ?: return@setDebouncedClickListener) {
                    RegisterViewModel.Step.EMAIL -> {
                        // Going back from email restores the saved name, and the step is set first
                        // so the watcher routes the restored text to name.
                        viewModel.step.value = RegisterViewModel.Step.NAME
                        inputEdit.setText(viewModel.name.value ?: "")
                    }
                    else -> {
                        // On any step other than email, back leaves this screen.
                        NavHostFragment.findNavController(this@RegisterFragment).navigateUp()
                    }
                }
            }

            clearIcon.setDebouncedClickListener {
                inputEdit.text.clear()
            }

            inputEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    val str = s.toString()
                    // A null step falls to the else branch, so the text is stored as the email.
                    when (viewModel.step.value) {
                        RegisterViewModel.Step.NAME -> viewModel.name setIfNotEqual str
                        else -> viewModel.email setIfNotEqual str
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        }
    }

}
