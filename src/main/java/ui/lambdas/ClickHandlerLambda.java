package ui.lambdas;

import kotlin.Unit;

import android.view.View;

/* library lambda merged in by R8; the served jar holds its own copy
import app.graphics.k0_2;
*/

import java.util.HashMap;
import java.util.List;

/* library lambda merged in by R8; the served jar holds its own copy
import lo.y0_2;

import n5.i_2;
import n5.o_2;
*/

import net.zallerel.driver.app.ui.main.fragment.cod.CodFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.trip.items.NavigationHelper;

import app.resources2.ResourceIds;

import app.core.queue.Resource;

/* library lambda merged in by R8; the served jar holds its own copy
import z0.r_2;
*/

import toast.ToastDialog;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 class serves several callbacks. The kind value picks the branch and fixes the type
 * target must have. A mismatch throws ClassCastException.
 */
public final class ClickHandlerLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ClickHandlerLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                View it = (View) obj;
                {
                    Intrinsics.checkNotNullParameter(it, "it");
                    NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController((MainNavFragment) target), ResourceIds.openOnGoingFragment, null);
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                List it = (List) obj;
                {
                    DetailMethodFragment fragment = (DetailMethodFragment) target;
                    {
                        MultiAdapter multiAdapter = fragment.getSuggestAdapterOrNull();
                        // When the delegated adapter is null, the list is dropped rather than kept
                        // for later.
                        if (multiAdapter != null) {
                            {
                                multiAdapter.submitList(it);
                                return Unit.INSTANCE;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
            /* library lambda merged in by R8; the served jar holds its own copy (androidx.datastore SingleProcessDataStore)
            case 2: {
                Throwable th = (Throwable) obj;
                {
                    // Only a non-null throwable goes to the error flow. The removal below runs in
                    // both cases.
                    if (th != null) {
                        {
                            y0_2 errorFlow = ((o_2) target).g;
                            i_2 error = (new i_2(th));
                            errorFlow.getClass();
                            errorFlow.j(null, error);
                        }
                    }
                    Object lock = o_2.k;
                    o_2 store = (o_2) target;
                    {
                        // The map j is static and shared between stores. Entries are removed under
                        // the static lock k, keyed by the absolute path of c(). Any other access
                        // to j must hold the same lock.
                        synchronized (lock) {
                            o_2.j.remove(store.c().getAbsolutePath());
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            */
            case 3: {
                Resource it = (Resource) obj;
                {
                    Intrinsics.checkNotNull(it);
                    // Only Success has an effect here. Error and any other state return without a
                    // toast, unlike the Error branch in ActionLambda.
                    if (it instanceof Resource.Success) {
                        {
                            {
                                CodFragment fragment = (CodFragment) target;
                                {
                                    NavHostFragment.findNavController(fragment).popBackStack();
                                    new ToastDialog(12, fragment.getParams().get("codsetting_updated_text"), false).show(fragment.getParentFragmentManager(), "ToastDialog");
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            /* library lambda merged in by R8; the served jar holds its own copy (kotlin-reflect)
            case 4: {
                dn.f_2 item = (dn.f_2) obj;
                {
                    Intrinsics.checkNotNullParameter(item, "it");
                    return rm.i_2.w((rm.i_2) target, item);
                }
            }
            */
            case 5: {
                HashMap it = (HashMap) obj;
                {
                    SurchargeViewModel model = ((SurchargeFragment) target).getViewModelOwner();
                    Intrinsics.checkNotNull(it);
                    model.getFormValues().postValue(it);
                    return Unit.INSTANCE;
                }
            }
            default: {
                /* library lambda merged in by R8; the served jar holds its own copy (Compose Oklab color conversion)
                r_2 color = (r_2) obj;
                {
                    // Clamp the animated components to the Oklab ranges before converting back.
                    float lightness = ((float) color.b);
                    // Out-of-range values are pinned to the nearest bound, not rejected. For
                    // example, lightness 1.07 becomes 1.0, greenRed -0.62 becomes -0.5 and alpha
                    // -0.01 becomes 0. Values within range pass unchanged after the cast to float.
                    lightness = ((lightness < 0.0f) ? 0.0f : (lightness > 1.0f) ? 1.0f : lightness);
                    float greenRed = ((float) color.c);
                    greenRed = ((greenRed < -0.5f) ? -0.5f : (greenRed > 0.5f) ? 0.5f : greenRed);
                    float blueYellow = ((float) color.d);
                    blueYellow = ((blueYellow < -0.5f) ? -0.5f : (blueYellow > 0.5f) ? 0.5f : blueYellow);
                    float alpha = ((float) color.a);
                    alpha = ((alpha < 0.0f) ? 0.0f : (alpha > 1.0f) ? 1.0f : alpha);
                    long converted = k0_2.a(c4.a_2.c(lightness, greenRed, blueYellow, alpha, k2.e_2.t), (k2.c_2) target);
                    return new k0_2(converted);
                }
                */
                throw new IllegalStateException("no app lambda of kind " + kind);
            }
        }
    }
}
