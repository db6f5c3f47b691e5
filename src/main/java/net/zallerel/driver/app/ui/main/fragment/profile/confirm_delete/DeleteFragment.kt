/*
 * Shows the account-deletion confirmation screen. The delete button stays disabled until the typed
 * text exactly matches the confirmation phrase from DeleteViewModel. setupViews ties the view
 * model's LiveData to view-lifecycle observers. bindViews applies inset padding, lifts the action
 * bar above the keyboard and wires the back, cancel and confirm actions. Confirming logs an
 * analytics event and launches the deletion coroutine in the view model's scope.
 */
package net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete

import analytics.tracking.AnalyticsLogger
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.confirmreceive.observer.ObserverDispatcher
import app.dialogs.DeleteAccountResultHandler
import app.dialogs.deleteAccount as deleteAccountCoroutine
import app.dialogs.DeleteFragmentHiltBase
import app.faceid.coroutine.ViewBinder
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInLifecycle
import app.ui4.exceptionHandler
import app.ui4.launchWhenViewAttached
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import net.zallerel.driver.app.databinding.FragmentDeleteConfirmBinding
import net.zallerel.driver.app.ui.main.MainViewModel

class DeleteFragment: DeleteFragmentHiltBase<FragmentDeleteConfirmBinding>(){
    override val layoutId: Int = R.layout.fragment_delete_confirm
    /**
     * The base class reaches the fragment-scoped DeleteViewModel through this.
     */
    override fun getViewModelOwner(): DeleteViewModel = deleteViewModel

    override fun setupViews() {
       getViewModelOwner().apply {
           // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
           // duplicated when it is recreated.
           titleInfo.observe(viewLifecycleOwner, ObserverDispatcher(2, this@DeleteFragment)::invoke)
           infoScreen.observe(viewLifecycleOwner, DeleteFragmentStateBinder(this@DeleteFragment)::invoke)
           loadingState.observe(viewLifecycleOwner, DeleteAccountResultHandler(this@DeleteFragment)::invoke)
       }

        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, ViewBinder(1, this)::invoke)
    }


    override fun bindViews() {
        // Without a view there is nothing to bind, so setup is skipped.
        val binding = binding ?: return
        binding.apply {
            // Only top and bottom padding come from the collected values; the existing left and
            // right padding are kept.
            this@DeleteFragment.collectInLifecycle { top, bottom ->
                this.root.setPadding(
                    this.root.paddingLeft,
                    top,
                    this.root.paddingRight,
                    bottom
                )
            }
            root.launchWhenViewAttached(viewLifecycleOwner) {
                // The view may already be gone when this runs, so no views are touched then.
                if(this@DeleteFragment.binding == null)return@launchWhenViewAttached
                // Lift the action bar above the on-screen keyboard
                val imeBottom = ViewCompat.getRootWindowInsets(root)
                    ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                // The inset is negated to move the bar upward. For example, a 600 px keyboard
                // gives translationY -600, and no insets give 0, which leaves the bar in place.
                actionInclude.root.translationY = -imeBottom * 1f
            }



            headerInclude.ivBack.setDebouncedClickListener {
                findNavController().popBackStack()
            }

           // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
           editText.addTextChangedListener(object: TextWatcher {
               override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

               }

               override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

               }

               override fun afterTextChanged(s: Editable) {
                   getViewModelOwner().apply {
                       // The match is exact and case-sensitive. While infoScreen has no value, the
                       // comparison is against null and is always false, so the button stays
                       // disabled.
                       if(s.toString() == infoScreen.value?.requiresConfirm){
                           actionInclude.positiveText.isEnabled = true
                           actionInclude.positiveText.setBackgroundResource(R.drawable.bg_button_error)
                       }else{
                           actionInclude.positiveText.isEnabled = false
                           actionInclude.positiveText.setBackgroundResource(R.drawable.bg_btn_continue_disable)
                       }
                   }
               }

           })


           // Both buttons are forced visible, and confirm starts disabled so deletion needs a
           // matching entry.
           actionInclude.apply {
               negativeText.visibility = View.VISIBLE
               positiveText.visibility = View.VISIBLE
               positiveText.apply {
                   isEnabled = false
                   setBackgroundResource(R.drawable.bg_btn_continue_disable)
               }
               negativeText.setDebouncedClickListener {
                   // For cancel, the typed text is logged as the input.
                   AnalyticsLogger.logAnalytics(
                       "delete_account",
                       *mainViewModel.commonAnalyticsParams(),
                       "screen" to "delete account",
                       "component" to "confirm delete screen",
                       "action" to "click",
                       "target" to "no delete",
                       "input" to editText.text.toString()
                   )
                   findNavController().popBackStack()
               }
               positiveText.setDebouncedClickListener {
                   // For confirm, the expected phrase is logged. It equals the typed text, because
                   // the button is enabled only on a match.
                   AnalyticsLogger.logAnalytics(
                       "delete_account",
                       *mainViewModel.commonAnalyticsParams(),
                       "screen" to "delete account",
                       "component" to "confirm delete screen",
                       "action" to "click",
                       "target" to "confirm delete",
                       "input" to (getViewModelOwner().infoScreen.value?.requiresConfirm?:"")
                   )
                     getViewModelOwner().apply {
                         // Deletion runs on the IO dispatcher in the view model's scope, so
                         // leaving this screen does not cancel it. Failures go to
                         // exceptionHandler.
                         viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                             deleteAccountCoroutine(this@apply)
                         }
                     }
               }
           }
        }
    }


    /**
     * This instance is scoped to this fragment. MainViewModel is scoped to the activity, so it is
     * shared with other fragments of the same activity.
     */
    private val deleteViewModel by viewModels<DeleteViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
}
