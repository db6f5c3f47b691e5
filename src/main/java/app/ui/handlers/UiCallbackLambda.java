/*
 * Passes one callback argument to a single action chosen by kind at construction: saving a url to
 * a cache, cancelling a CancellationSignal on a failure, passing a country Resource to a view
 * model, filling a submitted screen's labels from a Triple, or posting the value as an Event on a
 * MutableLiveData. Each case casts target to the type it needs, so a kind paired with another
 * target type throws ClassCastException on invoke. Any kind other than 0 to 3 takes the LiveData
 * path.
 */
package app.ui.handlers;

import kotlin.Triple;
import kotlin.Unit;

import android.os.CancellationSignal;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.d_2;

import app.core.queue.Resource;
import app.ui4.Event;
import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.ActionItemBaseBinding;

import net.zallerel.driver.app.ui.home.input_phone.choose_contry.ChooseCountryViewModel;
import net.zallerel.driver.app.ui.home.submitted.SubmittedFragment;

import cache.UrlCache;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.bottomsheet.ChooseCountryDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class UiCallbackLambda extends Lambda implements Function1 {
    // Selects which of the callback bodies below runs.
    public final int kind;
    /**
     * Cast per case; its type must match what kind's case expects.
     */
    public final Object target;

    public UiCallbackLambda(int i10, Object obj) {
        super(1);
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                String url = (String) obj;
                // A null url throws here, so the save never sees null.
                Intrinsics.checkNotNullParameter(url, "url");
                ((UrlCache) ((d_2) ((CacheHolder) this.target).delegate).n).save(url);
                return Unit.INSTANCE;
            case 1:
                // A null argument leaves the signal untouched; any non-null Throwable cancels it.
                if (((Throwable) obj) != null) {
                    ((CancellationSignal) this.target).cancel();
                }
                return Unit.INSTANCE;
            case 2:
                Resource resource = (Resource) obj;
                ((ChooseCountryViewModel) ((ChooseCountryDialogFragment) this.target).chooseViewModel.getValue()).countries.k(resource);
                return Unit.INSTANCE;
            case 3:
                Triple triple = (Triple) obj;
                ActionItemBaseBinding actionItemBaseBinding = ((SubmittedFragment) this.target).binding;
                // With a null binding none of the three texts are set.
                if (actionItemBaseBinding != null) {
                    actionItemBaseBinding.titleText.setText((CharSequence) triple.first);
                    actionItemBaseBinding.subtitleText.setText((CharSequence) triple.second);
                    AcceptProgressBinding acceptProgressBinding = actionItemBaseBinding.progressLayout;
                    acceptProgressBinding.valueText.setText((CharSequence) triple.third);
                    // Selected TextViews are the ones whose marquee ellipsizing scrolls.
                    acceptProgressBinding.labelText.setSelected(true);
                    acceptProgressBinding.valueText.setSelected(true);
                }
                return Unit.INSTANCE;
            default:
                unit = Unit.INSTANCE;
                ((MutableLiveData) this.target).setValue(new Event(obj));
                return unit;
        }
    }
}
