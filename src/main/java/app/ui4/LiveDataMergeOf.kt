package app.ui4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

/** [ViewModel.mergeLiveDataVariant] with the ViewModel passed first (the form its compiled callers use). */
@JvmName("mergeLiveDataVariantOf")
fun <T> mergeLiveDataVariant(viewModel: ViewModel, vararg sources: LiveData<*>, block: suspend MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> =
    viewModel.mergeLiveData(*sources, block = block)

/** [ViewModel.launchLiveData] with the ViewModel passed first. */
@JvmName("launchLiveDataOf")
fun <T> launchLiveData(viewModel: ViewModel, block: suspend MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> =
    viewModel.launchLiveData(block)
