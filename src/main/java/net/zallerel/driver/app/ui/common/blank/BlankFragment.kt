/*
 * Shows an empty layout with nothing to set up or bind. Its view model is scoped to the host
 * activity, so every fragment of this type in that activity shares one instance.
 */
package net.zallerel.driver.app.ui.common.blank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import app.ui.binding2.EmptyBindingBase
import net.zallerel.driver.base.ui.BaseFragment
import net.zallerel.driver.app.R

class BlankFragment : BaseFragment<EmptyBindingBase>() {

    override val layoutId = R.layout.fragment_blank

    override val viewModel: BlankViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the root as not clickable, so it does not consume touches and they can reach views
        // behind it.
        view.isClickable = false
    }

    override fun getViewModelOwner(): ViewModel = viewModel
    override fun setupViews() {}
    override fun bindViews() {}
}
