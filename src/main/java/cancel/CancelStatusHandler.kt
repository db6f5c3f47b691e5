package cancel

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.common.AppException
import app.core.queue.Resource
import app.resources2.ResourceIds
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment

/**
 * The cancel's result: success goes back to the trip screen (the blank start destination); an API
 * error shows its message in a prompt, any other failure the usual error message.
 */
class CancelStatusHandler(private val fragment: CancelTripFragment) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        when (value) {
            is Resource.Success -> NavHostFragment.findNavController(fragment).popBackStack(ResourceIds.blankFragment, false)
            is Resource.Error -> {
                val throwable = value.throwable
                if (throwable is AppException) {
                    val text = fragment.viewModel.textMap.value?.get("popup_accepterrorapi_btn") ?: ""
                    fragment.showDialog(false, "", null, throwable.message, null, text)
                } else {
                    fragment.showException(throwable)
                }
            }
            else -> Unit
        }
    }
}
