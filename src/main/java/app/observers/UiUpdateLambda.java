/*
 * A one-argument callback whose switchId chooses how each delivered value updates the UI or its
 * state. It can set the order detail, cut a substring, write header or title text, forward
 * translations, or update the stored location. Every case returns Unit except case 1, which
 * returns a substring of the captured string.
 */
package app.observers;

import android.location.Location;

import app.ui4.LiveDataExtensionsKt;

import app.ui.address.LocationEquality;

import kotlin.ranges.IntRange;

import selectmethod.SelectMethodFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel;
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel;
import net.zallerel.driver.base.entity.OrderDetail;

import kotlin.text.StringsKt;

import app.base.viewmodel.BaseViewModel;

import app.ui.binding3.AbstractListBinding;
import app.ui.binding3.FlowHeaderBaseBinding;
import app.ui.binding3.SearchListBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UiUpdateLambda extends Lambda implements Function1 {
    public final int switchId;
    public final Object capturedRef;

    public UiUpdateLambda(int switchId, Object capturedRef) {
        super(1);
        this.switchId = switchId;
        this.capturedRef = capturedRef;
    }

    @Override
    public final Object invoke(Object data) {
        switch (switchId) {
            case 0:
                ((OnGoingViewModel) capturedRef)
                        .getOrderDetail().setValue((OrderDetail) data);
                return Unit.INSTANCE;

            case 1:
                IntRange match = (IntRange) data;
                Intrinsics.checkNotNullParameter(match, "it");
                // Returns the part of capturedRef that the range covers, with both ends inclusive
                // as in IntRange; for example, "driver" with 1..3 gives "riv".
                return StringsKt.substring((String) capturedRef, match);

            case 2:
                String text = (String) data;
                ((FlowHeaderBaseBinding) capturedRef).actionInclude.tvHeader.setText(text);
                return Unit.INSTANCE;

            case 3:
                Map translations = (Map) data;
                BaseViewModel vm =
                        (SelectMethodViewModel) ((SelectMethodFragment) capturedRef)
                                .selectMethodViewModel.getValue();
                Intrinsics.checkNotNull(translations);
                vm.sendText(translations);
                return Unit.INSTANCE;

            case 4:
                Location location = (Location) data;
                AddressViewModel model = ((AddressFragment) capturedRef).getViewModelOwner();
                Intrinsics.checkNotNull(location);
                // The new location goes through setIfChanged with LocationEquality as the
                // comparison, rather than a plain setValue.
                LiveDataExtensionsKt.setIfChanged(model.getLocation(), location, LocationEquality.INSTANCE);
                return Unit.INSTANCE;

            case 5:
                String hint = (String) data;
                SearchListBaseBinding binding = ((ProfileUpdateFragment) capturedRef).binding;
                // Both binding-backed text cases skip the update when the fragment's binding is
                // null, so the text is dropped.
                if (binding != null) {
                    binding.actionInclude.tvHeader.setText(hint);
                }
                return Unit.INSTANCE;

            // Every switchId above 5 falls through to the left-menu title update.
            default:
                String title = (String) data;
                LeftMenuFragment fragment = (LeftMenuFragment) capturedRef;
                AbstractListBinding listBinding = fragment.binding;
                if (listBinding != null) {
                    listBinding.titleText.setText(title);
                }
                return Unit.INSTANCE;
        }
    }
}
