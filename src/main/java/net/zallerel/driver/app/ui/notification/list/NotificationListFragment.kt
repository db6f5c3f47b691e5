/*
 * Shows the notification inbox by observing the list view model's title, delete results, load
 * state and item list, and it forwards the activity-wide language texts to that model. The
 * toolbar's filter icon acts as a delete-all button: it opens a confirmation prompt, and the
 * answer comes back as a fragment result under the same request key, which calls deleteAll.
 * Tapping an item opens the detail screen with that item's id and the header text. setupViews
 * connects the observers, while initView applies insets, sets the click handlers and builds the
 * adapter.
 */
package net.zallerel.driver.app.ui.notification.list

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import coil.load
import app.ui.binding3.SearchListBaseBinding
import delegates.fragmentProperty
import extensions.collectInFragment
import app.ui4.collectInLifecycle
import app.ui.notification.InjectableNotificationListBaseFragment
import io.RefreshJob
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.notification.NotificationViewModel
import net.zallerel.driver.app.ui.notification.list.adapters.NotificationAdapter
import net.zallerel.driver.base.entity.noti.NotificationContentReq
import net.zallerel.driver.base.ui.ConfirmDialogHost
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener

class NotificationListFragment : InjectableNotificationListBaseFragment<SearchListBaseBinding>() {
    override val layoutId: Int = R.layout.fragment_list

    private val notificationListViewModel by viewModels<NotificationListViewModel>()
    private val notificationViewModel by activityViewModels<NotificationViewModel>()

    override val viewModel: ViewModel
        get() = notificationListViewModel

    /**
     * This is assigned in initView and then fed by the viewItemList collector in setupViews.
     */
    private var adapter: MultiAdapter by fragmentProperty(this)

    override fun setupViews() {
        notificationListViewModel.run {
            titleInfo.observe(viewLifecycleOwner) {
                binding?.actionInclude?.titleInclude?.tvTitle?.text = it
            }
            // The observer lambda captures this variable, so each new delete result cancels the
            // job started for the previous result, and only the latest handling keeps running.
            var refreshJob: RefreshJob? = null
            deleteResultFlow.observe(viewLifecycleOwner) {
                refreshJob?.cancel()
                refreshJob = handleDeleteResult(it)
            }
            notificationState.observe(viewLifecycleOwner) {
                handleState(it)
            }
            viewItemList
                .asFlow()
                .collectInFragment(viewLifecycleOwner) {
                    adapter.submitList(it)
                }
        }

        notificationViewModel.languageMapLive.observe(viewLifecycleOwner) {
            binding?.actionInclude?.run {
                // The titleInfo observer writes to the same title view, so whichever source emits
                // last decides the text.
                titleInclude.tvTitle.text = it["notification_delete_tb"]
            }
            // The texts reach the list's model too: its title, empty state and the inbox load wait for them.
            notificationListViewModel.sendText(it)
        }
    }

    override fun initView() {
        // The two values passed in are applied as top and bottom padding, and the existing left
        // and right padding is kept.
        collectInLifecycle {  top, bottom ->
            binding?.root?.run {
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }

        // The rest of the setup needs a live binding; without one, no click handlers, result
        // listener or adapter are set up.
        val binding = binding ?: return
        binding.actionInclude.ivFilter.load(R.drawable.ic_delete_on_surface_variant_24dp)

        binding.actionInclude.ivFilter.setDebouncedClickListener {
            // If the texts are not loaded yet, an empty map is used, so each prompt string is
            // passed as null.
            notificationListViewModel.textMap.value.orEmpty().let {
                ConfirmDialogHost.showPromptWithDefaults(
                    this,
                    requestKey = "DELETE_ALL_NOTIFICATION",
                    title = it["notification_deleteallpopup_title"],
                    message = it["notification_deleteallpopup_des"],
                    buttonCancel = it["notification_deletepopupcancel_btn"],
                    buttonOK = it["notification_deletepopupaccept_btn"]
                )
            }
        }

        binding.actionInclude.ivBack.setDebouncedClickListener {
            activity?.finish()
        }

        // The listener is registered on the activity's fragment manager under the prompt's request
        // key and tied to viewLifecycleOwner, so it is removed together with the view.
        activity?.supportFragmentManager
            ?.setFragmentResultListener(
                "DELETE_ALL_NOTIFICATION",
                viewLifecycleOwner
            ) { requestKey: String, result: Bundle ->
                if (requestKey == "DELETE_ALL_NOTIFICATION") {
                    notificationListViewModel.deleteAll()
                }
            }

        // The empty, title and notification adapters are combined, and setRecyclerView attaches
        // the result to the list.
        adapter = MultiAdapter(
            EmptyAdapter(),
            TitleAdapter(),
            NotificationAdapter {
                // The item id is sent as a string inside the request body. The title is taken from
                // textMap at tap time and is null if the texts have not arrived yet.
                findNavController().navigate(NotificationListFragmentDirections.actionNotificationDetail(
                    notificationReq = NotificationContentReq(
                        body = NotificationContentReq.Body(
                            id = it.id.toString()
                        )
                    ),
                    title = notificationListViewModel.textMap.value.orEmpty()["notification_header"]
                ))
            }
        ).also { it.setRecyclerView(binding.recyclerView) }
    }
}
