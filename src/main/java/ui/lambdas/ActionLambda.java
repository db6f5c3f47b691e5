/*
 * Packs five unrelated one-argument callbacks into one Function1 class. The kind passed to the
 * constructor picks the branch that invoke runs, and target is the object that branch acts on,
 * cast to the type it expects. Kinds 0 to 4 update ongoing-screen texts, post and store a viewed
 * order id, copy parking input text, handle a CodBottomSheet result, and send status-screen texts
 * to a view model. Each branch returns Unit.
 */
package ui.lambdas;

import kotlin.Pair;
import kotlin.Unit;

/* library lambda merged in by R8; the served jar holds its own copy
import com.google.android.gms.internal.measurement.m5_2;
*/

import app.base.viewmodel.BaseViewModel;

import toast.ToastDialog;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OnGoingMainViewModel;
import net.zallerel.driver.app.ui.order.fragment.OrderFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.status.BusinessStatusFragment;

import kotlin.jvm.functions.Function1;

import app.cod.CodBottomSheet;

import kotlin.jvm.internal.Lambda;

import app.core.queue.Resource;

import app.ui4.LiveDataExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction; if kind is paired with a target of the wrong type, invoke fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Map it = (Map) obj;
                {
                    // Intrinsics.checkNotNull throws NullPointerException on a null map, so
                    // updateTexts never receives null.
                    Intrinsics.checkNotNull(it);
                    ((OnGoingMainViewModel) target).updateTexts(it);
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                String str = (String) obj;
                {
                    // The bus event goes out first, and the id is written to the view model's
                    // order id value only after that.
                    app.bus.EventBus.post("net.zallerel.driver.app.accept_view", new Pair("STATUS", "VIEW"), new Pair("order_id", str));
                    {
                        OrderFragment fragment = (OrderFragment) target;
                        fragment.getViewModelOwner().getOrderId().setValue(str);
                    }
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                String it = (String) obj;
                {
                    LiveDataExtensionsKt.setIfNotEqual(((HomeParkingFragment) target).getViewModelOwner().inputText, it);
                    return Unit.INSTANCE;
                }
            }
            case 3: {
                Resource it = (Resource) obj;
                {
                    Intrinsics.checkNotNull(it);
                    // Success and Error are tested separately; any other Resource subtype matches
                    // neither branch and leaves the sheet open.
                    if (it instanceof Resource.Success) {
                        {
                            CodBottomSheet sheet = (CodBottomSheet) target;
                            {
                                // Both outcomes build the same ToastDialog; only the message and
                                // the boolean differ, with false here and true for errors. The
                                // toast is shown through the parent's fragment manager before the
                                // sheet dismisses itself.
                                new ToastDialog(12, sheet.pendingValues.get("codsetting_updated_text"), false).show(sheet.getParentFragmentManager(), "ToastDialog");
                                sheet.dismiss();
                            }
                        }
                    }
                    if (it instanceof Resource.Error) {
                        {
                            // The toast shows the throwable's message, which is null for a
                            // throwable created without one.
                            String message = ((Resource.Error) it).throwable.getMessage();
                            new ToastDialog(12, message, true).show(((CodBottomSheet) target).getParentFragmentManager(), "ToastDialog");
                            ((CodBottomSheet) target).dismiss();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                Map it = (Map) obj;
                {
                    // The view model is fetched before the null check, so getViewModelOwner still
                    // runs when a null map then throws.
                    BaseViewModel viewModel = ((BusinessStatusFragment) target).getViewModelOwner();
                    Intrinsics.checkNotNull(it);
                    viewModel.sendText(it);
                    return Unit.INSTANCE;
                }
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            default: {
                String it = (String) obj;
                {
                    Intrinsics.checkNotNullParameter(it, "url");
                    return ((x9.c_2) ((m5_2) target).a).d(it);
                }
            }
            */
            default:
                // Kinds outside 0 to 4 end here; for example, kind 7 throws with the message "kind
                // 7".
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
