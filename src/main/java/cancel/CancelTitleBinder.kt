package cancel

import androidx.lifecycle.Observer
import app.ui.binding3.AbstractRecyclerBinding2
import app.ui4.beginAutoTransition

/** Shows the cancel screen's title in its toolbar header. */
class CancelTitleBinder(private val binding: AbstractRecyclerBinding2) : Observer<String?> {
    override fun onChanged(value: String?) {
        binding.headerBinding.root.beginAutoTransition(binding.headerBinding.tvHeader)
        binding.headerBinding.tvHeader.text = value
    }
}
