/*
 * Renders each emitted ProfileInfo into the profile fragment's views. An emission is dropped if
 * the fragment has no binding. Otherwise it suspends on the view model's awaitUiVisibility, then
 * loads the avatar with Coil and copies the text fields into the bound views.
 */
package net.zallerel.driver.app.ui.main.fragment.profile

import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.R

class ProfileStateCollector(
    val fragment: ProfileFragment,
    val viewModel: ProfileViewModel
) :FlowCollector<ProfileViewModel.ProfileInfo>{
    override suspend fun emit(value: ProfileViewModel.ProfileInfo) {
        // A null binding means there is no view, so this emission is discarded and not retried.
        val binding = fragment.binding?:return
        viewModel.awaitUiVisibility()


        binding.ivAvatar.load(value.avatar) {
            crossfade(true)
            // The default avatar shows while loading and on any load failure, including a null
            // avatar.
            error(R.drawable.img_avatar_default)
            placeholder(R.drawable.img_avatar_default)
            // With both caches off, each emission fetches the avatar again instead of reusing an
            // earlier bitmap.
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            transformations(CircleCropTransformation())
        }
        binding.statusText.text = value.name
        binding.feeText.text = value.emailTitle
        binding.dateText.text = value.emailValue

        binding.referenceText.text = value.phoneNumberTitle
        binding.senderText.text = value.phoneNumberValue
        binding.receiverText.text = value.vehicleNumberTitle
        binding.noteText.text = value.vehicleNumberValue

    }

}
