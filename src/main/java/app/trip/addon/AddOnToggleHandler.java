package app.trip.addon;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui4.JsonHelpers;

import net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.adapter.AddonViewItemV2;
import kotlin.jvm.internal.Intrinsics;



/**
 * Click callback that takes a View and an AddonViewItemV2 but uses neither beyond rejecting nulls.
 * It flips AddOnViewModel.isGuideHidden and then forces collapsed to false.
 */
public final class AddOnToggleHandler extends Lambda implements Function2 {
    public final ViewModelLazy viewModel;

    public AddOnToggleHandler(ViewModelLazy viewModelLazy) {
        super(2);
        this.viewModel = viewModelLazy;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Intrinsics.checkNotNullParameter((View) obj1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((AddonViewItemV2) obj2, "<anonymous parameter 1>");
        ViewModelLazy viewModelLazy = viewModel;
        MutableLiveData guideHidden = ((AddOnViewModel)viewModelLazy.getValue()).isGuideHidden;

        Object value = guideHidden.getValue();
        // The current value goes through JsonHelpers.booleanOrDefault with default true, then is
        // negated. A stored true becomes false.
        boolean result = !JsonHelpers.booleanOrDefault((Boolean)value, true);

        // LiveData.setValue must run on the main thread, so this callback has to be invoked there.
        guideHidden.setValue(result);
        MutableLiveData collapsed = ((AddOnViewModel)viewModelLazy.getValue()).collapsed;
        // Every toggle also clears the collapsed state, whatever the new guide value is.
        collapsed.setValue(false);
        return Unit.INSTANCE;
    }
}
