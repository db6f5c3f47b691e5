package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.trip.items.PermissionConstants
import app.ui.binding3.SearchListBaseBinding
import app.ui.callbacks2.PaymentEventHandler
import app.ui.callbacks2.PaymentStateHandler
import app.ui.image.CameraItemClickHandler
import app.ui.image.HiltInjectedFragment
import app.ui.image.ImageListCollector
import app.ui.image.LinearLayoutManagerFactory
import app.ui.image.SelectImageClickListener
import app.ui.image.SerializableBundleKt
import app.ui.image.StatusTextBinder
import app.ui.image.ViewStateObserver
import app.ui.view.setDebouncedClickListener
import app.ui4.Event
import app.ui4.FragmentProperty
import app.ui4.collectInLifecycle
import app.ui4.setIfNotEqual
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.adapters.ListAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraAdapter
import net.zallerel.driver.base.entity.CancelReason
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty

/**
 * Proof photos for a failed express point: the reason chosen on the cancel screen ("DATA") asks for
 * camera photos, gallery uploads or both; the confirm button reports the point FAILED with the
 * reason's code, the driver's text ("PARAM_MESSAGE") and the images, then returns to the blank screen.
 */
class SelectImageFragment : HiltInjectedFragment<SearchListBaseBinding>() {

    private val selectImageViewModel: SelectImageViewModel by viewModels()
    private val tripViewModel: TripGlobalViewModel by activityViewModels()

    override val layoutId = R.layout.fragment_list

    override fun getViewModelOwner(): SelectImageViewModel = selectImageViewModel

    /** The slot of the camera or gallery group being filled; -1 when the item was not found. */
    @JvmField var selectedIndex = -1

    /** The file the camera writes into, kept until the capture returns. */
    @JvmField var currentPhotoPath: String? = null

    @JvmField val cameraLauncher = registerForActivityResult(StartActivityForResult()) { onCameraResult(it) }

    @JvmField val galleryLauncher = registerForActivityResult(GetContent()) { onGalleryResult(it) }

    /** The list adapter, made in initView (delegate slot 0). */
    @JvmField val adapterDelegate = FragmentProperty<MultiAdapter>(this) { null }

    var adapter: MultiAdapter? by adapterDelegate

    override fun setupViews() {
        val model = getViewModelOwner()
        arguments?.let { args ->
            (SerializableBundleKt.getCancelReason(args) as? CancelReason)?.let { model.cancelReason.setIfNotEqual(it) }
        }
        binding?.let { binding ->
            model.titleInfo.observe(viewLifecycleOwner) { StatusTextBinder(binding).invoke(it) }
            model.buttonInfo.observe(viewLifecycleOwner) { SelectImageStateBinder(binding).invoke(it) }
            model.submitState.observe(viewLifecycleOwner) { ViewStateObserver(this).invoke(it) }
            val collector = ImageListCollector(model, binding, this)
            viewLifecycleOwner.lifecycleScope.launch {
                model.viewItems.asFlow().collect { collector.emit(it.filterIsInstance<ViewItem>()) }
            }
        }
        tripViewModel.orderDetail.observe(viewLifecycleOwner) { model.orderDetail.setIfNotEqual(it) }
        tripViewModel.listLanguageLive.observe(viewLifecycleOwner) { PaymentEventHandler(6, this).invoke(it) }
        tripViewModel.confirmFlow.observe(viewLifecycleOwner) { PaymentStateHandler(7, this).invoke(it) }
    }

    override fun initView() {
        val binding = binding ?: return
        binding.containerLayout.setOnClickListener(SelectImageClickListener())
        collectInLifecycle { top, bottom ->
            binding.root.setPadding(binding.root.paddingLeft, top, binding.root.paddingRight, bottom)
        }
        binding.actionInclude.ivBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        binding.headerInclude.acceptView.setDebouncedClickListener { submit() }
        adapter = MultiAdapter(
            TitleAdapter(),
            ListAdapter(
                arrayOf(CameraAdapter(CameraItemClickHandler(Ref.LongRef(), this)::invoke)),
                providerLayoutManager = { LinearLayoutManagerFactory.instance.invoke(it) as RecyclerView.LayoutManager }
            )
        ).apply { setRecyclerView(binding.recyclerView) }
    }

    /** Reports the point FAILED with the chosen reason and the images; confirmFlow brings the result. */
    private fun submit() {
        val model = getViewModelOwner()
        val reason = model.cancelReason.value ?: return
        tripViewModel.confirm(
            status = Path.Status.FAILED,
            survey = reason.id,
            comment = arguments?.getString("PARAM_MESSAGE"),
            photos = model.cameraImages.value.orEmpty().filter { it.isNotBlank() },
            uploads = model.uploadImages.value.orEmpty().filter { it.isNotBlank() },
        )
    }

    /** A photo taken (RESULT_OK) fills the selected camera slot with [currentPhotoPath]. */
    private fun onCameraResult(result: ActivityResult) {
        val path = currentPhotoPath
        if (result.resultCode != Activity.RESULT_OK || path == null) return
        putImage(getViewModelOwner().cameraImages.value, path)?.let { getViewModelOwner().cameraImages.value = it }
    }

    /** A picked image is copied into the cache and fills the selected gallery slot. */
    private fun onGalleryResult(uri: Uri?) {
        uri ?: return
        val context = context ?: return
        var temp: File? = null
        val file = runCatching {
            File.createTempFile("upload$selectedIndex", ".jpg", context.cacheDir).also { file ->
                temp = file
                (context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString()))
                    .use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        }.onFailure {
            temp?.delete()
            Toast.makeText(context, it.localizedMessage ?: it.toString(), Toast.LENGTH_SHORT).show()
        }.getOrNull() ?: return
        putImage(getViewModelOwner().uploadImages.value, file.absolutePath)?.let { getViewModelOwner().uploadImages.value = it }
    }

    /** The slots with [path] at [selectedIndex], or null when that slot does not exist. */
    private fun putImage(images: ArrayList<String>?, path: String): ArrayList<String>? {
        val slots = ArrayList(images ?: return null)
        if (selectedIndex !in slots.indices) return null
        slots[selectedIndex] = path
        return slots
    }

    companion object {
        /** The delegated properties, in slot order: the list adapter. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val adapterProperties: Array<KProperty<Any?>> = arrayOf(SelectImageFragment::adapter as KProperty<Any?>)

        @JvmField val cameraPermissions: Array<String> = PermissionConstants.CAMERA_PERMISSIONS

        @JvmField val storagePermissions: Array<String> = PermissionConstants.STORAGE_PERMISSIONS
    }
}
