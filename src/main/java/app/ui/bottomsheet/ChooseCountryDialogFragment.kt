/*
 * Shows a bottom sheet with a list of countries, fed by two view models. One is the fragment's own
 * ChooseCountryViewModel and the other is the HomeViewModel shared with the activity. Values from
 * the shared model are copied into the fragment's model. Title info, country items and the
 * language list reach this fragment through handler objects that are given the fragment itself.
 * Those handlers read the list adapter through countryAdapter, and setupViews builds that adapter.
 */
package app.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui4.fragmentProperty as fragmentDelegate
import app.resources2.LayoutRes
import app.ui.binding3.RecyclerTitleBinding
import app.ui.handlers.UiUpdateLambda
import app.ui.input.ClickActionHandler
import app.ui4.observe
import app.ui4.collectWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.zallerel.driver.app.ui.adapters.InfoAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.home.HomeViewModel
import net.zallerel.driver.app.ui.home.input_phone.choose_contry.ChooseCountryViewModel
import net.zallerel.driver.app.ui.home.input_phone.choose_contry.adapter.ChooseCountryAdapter
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.base.ui.adapters.MultiAdapter

class ChooseCountryDialogFragment : HiltBaseFragment<RecyclerTitleBinding>() {

    override val layoutId = LayoutRes.fragment_chose_language

    val chooseViewModel: ChooseCountryViewModel by viewModels()
    /**
     * activityViewModels returns the HomeViewModel owned by the host activity, so countryState and
     * listLanguageLive are shared with other screens of that activity.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    private var adapter: MultiAdapter by fragmentDelegate(this)

    /** The list adapter as the merged Java click lambda reads it (app.ui.input.ClickActionHandler case 1). */
    val countryAdapter: MultiAdapter? get() = adapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException. Mode 0 clears the sheet backgrounds once the dialog is shown.
        dialog.setOnShowListener(SheetShowListener(dialog as BottomSheetDialog, 0))
        return dialog
    }

    override fun observeData() {
        chooseViewModel.titleInfo.observe(viewLifecycleOwner, ResultHandler(0, this))
        chooseViewModel.countryViewItemList.observe(viewLifecycleOwner, ClickActionHandler(1, this))
        // Each countryState value is pushed into chooseViewModel.countries, so the fragment's list
        // follows the activity-level state.
        homeViewModel.countryState.observe(viewLifecycleOwner) { chooseViewModel.countries.value = it }
        homeViewModel.listLanguageLive.observe(
            viewLifecycleOwner,
            UiUpdateLambda(2, this)
        )
    }

    override fun setupViews() {
        val bind = binding ?: return
        // The second callback value becomes the root's bottom padding, and the other three
        // paddings are kept. The check below skips the update once binding has been cleared.
        bind.root.collectWithLifecycle(viewLifecycleOwner) { _, height ->
            if (binding == null) return@collectWithLifecycle
            bind.root.setPadding(
                bind.root.paddingLeft,
                bind.root.paddingTop,
                bind.root.paddingRight,
                height
            )
        }
        binding?.apply {
            // The adapter receives the handler's invoke as a function reference, so item clicks on
            // country rows go to ChoiceClickHandler.
            val itemActionListener = ChoiceClickHandler(this@ChooseCountryDialogFragment)
            val languageAdapter = ChooseCountryAdapter(itemActionListener::invoke)
            val adapterList = arrayOf(
                InfoAdapter(),
                languageAdapter,
                TitleAdapter(),
                KeyValueAdapter()
            )
            // The four sub-adapters are combined into one MultiAdapter attached to recyclerView,
            // and the result is stored in the delegated property read by countryAdapter.
            this@ChooseCountryDialogFragment.adapter = MultiAdapter(*adapterList).apply {
                setRecyclerView(recyclerView)
            }
        }
    }
}
