/*
 * Shows one chat image full screen. The image address comes from the "IMAGE_DATA" argument, and
 * the header title follows the activity-wide language map. That map is copied into this screen's
 * view model, which turns it into the title text.
 */
package net.zallerel.driver.app.ui.chat.view.preview_screen

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import coil.load
import app.ui.binding3.ImageBaseBinding
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.chat.ChatShareViewModel
import app.preview.PreviewClickListener
import app.preview.PreviewFragmentBase

class PreviewFragment : PreviewFragmentBase<ImageBaseBinding>() {

    override val viewModel by viewModels<PreviewViewModel>()

    private val chatShareViewModel by activityViewModels<ChatShareViewModel>()

    override val layoutId: Int = R.layout.fragment_prview
    override fun getViewModelOwner(): ViewModel = viewModel
    override fun setupViews() {
        // Without a binding the view is gone, so no image is loaded and no observers are added.
        val binding = binding ?: return
        val imageUrl = arguments?.getString("IMAGE_DATA")
        binding.image.load(imageUrl)
        viewModel.titleData.observe(viewLifecycleOwner) {
            binding.headerBinding.tvTitle.text = it
        }

        // Each new language map reaches headerData, and headerData in turn recomputes titleData
        // above.
        chatShareViewModel.languageLive.observe(viewLifecycleOwner) {
            viewModel.headerData.value = it
        }
    }


    override fun bindViews() {
        val binding = binding ?: return
        binding.headerBinding.btnBack.setOnClickListener(PreviewClickListener(this))

    }
}
