package app.ui.input;

import java.util.List;
import java.util.Map;

import app.base.viewmodel.BaseViewModel;
import app.rating.RatingBottomSheetFragment;
import app.resources2.ResourceIds;
import app.support.FragmentUtils;
import app.trip.items.NavigationHelper;
import app.ui.binding3.SearchBaseBinding;
import app.ui.bottomsheet.ChooseCountryDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikFragment;
import net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;
import androidx.navigation.fragment.NavHostFragment;

/**
 * One Function1 whose action is picked by getDistance. getMaxTime holds that action's receiver and
 * is cast to a different type in each case, so the id and the receiver type must match.
 */
public final class ClickActionHandler extends Lambda implements Function1 {
    public final int getDistance;
    public final Object getMaxTime;

    public ClickActionHandler(int i, Object obj) {
        super(1);
        this.getDistance = i;
        this.getMaxTime = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.getMaxTime;
        /* library lambda merged in by R8; the served jar holds its own copy
        EditableState editableState;
        */
        // Each id selects a separate callback sharing this class.
        switch (this.getDistance) {
            /* library lambda merged in by R8; the served jar holds its own copy
            case 0:
                editableState = (EditableState) obj2;
                // onDone runs only while the field is enabled (G); clicks on a disabled field are
                // dropped.
                if (editableState.G) {
                    editableState.H.invoke();
                }
                break;
            */
            case 1:
                List list = (List) obj;
                ChooseCountryDialogFragment fragment = (ChooseCountryDialogFragment) obj2;
                MultiAdapter adapter = fragment.getCountryAdapter();
                // Before the adapter exists, the delegate yields null and the list is dropped, not
                // queued.
                if (adapter != null) {
                    adapter.submitList(list);
                }
                break;
            /* library lambda merged in by R8; the served jar holds its own copy
            case 2:
                // The only case that returns its own value instead of Unit.
                return new a4.k_2(a4.l_2.b(ql.a_2.b(((l1.e1_2) obj2).a.e()), 0));
            */
            case 3:
                ((SearchBaseBinding) obj2).etSearch.setText("");
                break;
            case 4:
                FragmentUtils.handleClick((RatingBottomSheetFragment) obj2);
                break;
            case 5:
                Map map = (Map) obj;
                BaseViewModel viewModel = ((ValdeVikFragment) obj2).getValdeVikViewModel();
                viewModel.sendText(map);
                break;
            // Any id outside 0 to 5, negative ones included, ends up here.
            default:
                NavigationHelper.navigate(NavHostFragment.findNavController((MainNavFragment) obj2),
                        ResourceIds.action_global_evChargeFragment, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
