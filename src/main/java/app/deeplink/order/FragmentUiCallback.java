package app.deeplink.order;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.voucher.glue.EnterVoucherCodeDialog;

import kotlin.Unit;

import kotlin.text.StringsKt;

import java.util.Map;

import net.zallerel.driver.app.ui.home.input_phone.InputPhoneFragment;
import net.zallerel.driver.app.ui.main.fragment.now.NowFragment;
import net.zallerel.driver.app.ui.main.fragment.now.NowViewModel;
/* Case 2's (SettingFragment sets its title itself now; see below)
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment;
*/
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.binding3.AbstractPhoneInputBinding;
import app.ui.binding3.AbstractRecyclerBinding;
import app.ui.binding3.HeaderListBaseBinding;
import app.ui.binding3.SearchListBaseBinding;

import app.base.viewmodel.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback serving several fragments. caseIndex picks the branch, and the fragment must be the
 * type that branch casts to, or a ClassCastException is thrown.
 */
public final class FragmentUiCallback extends Lambda implements Function1 {

    public final int caseIndex;
    public final Fragment fragment;

    public FragmentUiCallback(int caseIndex, Fragment fragment) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override // nl.Function1
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            /* Case 0 is NowFragment's former location observer (NowFragment sets lastLocation itself now); nothing in the build creates it.
            case 0:
                Location location = (Location) obj;
                NowViewModel nowViewModel =
                        (NowViewModel) ((NowFragment) fragment).nowViewModel.getValue();
                // A null location throws here instead of being stored as lastLocation.
                Intrinsics.checkNotNull(location);
                nowViewModel.lastLocation = location;
                return Unit.INSTANCE;
            */
            case 1:
                String str = (String) obj;
                AbstractPhoneInputBinding abstractPhoneInputBinding =
                        ((InputPhoneFragment) fragment).binding;
                // A null binding drops the title update silently, and the branch still returns
                // Unit.
                if (abstractPhoneInputBinding != null) {
                    ((TextView) abstractPhoneInputBinding.headerLayout.keypadTitle).setText(str);
                }
                return Unit.INSTANCE;
            /* Case 2 is SettingFragment's former title observer (it sets its title itself now); nothing in the build creates it.
            case 2:
                String str2 = (String) obj;
                HeaderListBaseBinding headerListBaseBinding =
                        ((SettingFragment) fragment).binding;
                if (headerListBaseBinding != null) {
                    headerListBaseBinding.title.setText(str2);
                }
                return Unit.INSTANCE;
            */
            case 3:
                String str3 = (String) obj;
                SearchListBaseBinding searchListBaseBinding =
                        ((PromotionFragment) fragment).binding;
                if (searchListBaseBinding != null) {
                    View view = searchListBaseBinding.tvSearch;
                    // Both checks throw before any view change, so a null text never reaches
                    // o_2.H.
                    Intrinsics.checkNotNullExpressionValue(view, "tvSearch");
                    Intrinsics.checkNotNull(str3);
                    view.setVisibility(
                            !StringsKt.isBlank(str3) ? View.VISIBLE : View.GONE);
                }
                return Unit.INSTANCE;
            case 4:
                String str4 = (String) obj;
                AbstractRecyclerBinding abstractRecyclerBinding =
                        ((EnterVoucherCodeDialog) fragment).binding;
                if (abstractRecyclerBinding != null) {
                    abstractRecyclerBinding.subtitleText.setText(str4);
                }
                return Unit.INSTANCE;
            // Any caseIndex outside 0 to 4 lands here and needs a TripFragment and a Map.
            default:
                Map map = (Map) obj;
                BaseViewModel baseViewModel =
                        ((TripFragment) fragment).getViewModelOwner();
                // A null map throws instead of being sent to the view model.
                Intrinsics.checkNotNull(map);
                baseViewModel.sendText(map);
                return Unit.INSTANCE;
        }
    }
}
