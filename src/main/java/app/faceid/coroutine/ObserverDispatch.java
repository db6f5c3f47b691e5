package app.faceid.coroutine;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Case 6 is ui-tooling's own (not served here); see the cases below.
import androidx.compose.ui.tooling.ComposeViewAdapter;
*/

import app.cod.CodBottomSheet;

import app.ui.binding3.FormBindingBase;
import app.ui.binding3.TextRowBinding;
import app.ui.binding3.ToolbarBinding;

import app.trip.payment.TripErrorHandler;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

import net.zallerel.driver.app.ui.faceid.EnrollActivity;
import net.zallerel.driver.app.ui.order.fragment.OrderFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.ata.AtaViewModel;
import net.zallerel.driver.base.entity.OrderDetail;

import app.resources2.ColorRes;

import app.core.queue.Resource;

import app.base.viewmodel.BaseViewModel;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 to 7 each expect their own target type. Any other kind is handled as an AtaViewModel
 * update.
 */
public final class ObserverDispatch extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ObserverDispatch(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * The first argument is ignored; kind is always 1 and target is the second activity.
     */
    public ObserverDispatch(TripActivity tripActivity, TripActivity tripActivity2) {
        super(1);
        this.kind = 1;
        this.target = tripActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) obj;
                Intrinsics.checkNotNull(map);
                EnrollActivity enrollActivity = (EnrollActivity) this.target;
                // The texts are cached on the activity before the view model and the labels read
                // them.
                enrollActivity.strings = map;
                enrollActivity.createViewModel().sendText(map);
                androidx.databinding.ViewDataBinding binding = enrollActivity.binding;
                Intrinsics.checkNotNull(binding);
                TextRowBinding textRowBinding = (TextRowBinding) binding;
                ToolbarBinding toolbarBinding = textRowBinding.includedFooter;
                toolbarBinding.tvHeader.setText(enrollActivity.strings.get("face_enroll"));
                toolbarBinding.tvHeader.setTextColor(ContextCompat.getColor(enrollActivity.getApplicationContext(), ColorRes.white));
                textRowBinding.negativeView.setText(enrollActivity.strings.get("face_position_your_face"));
                textRowBinding.titleView.setText(enrollActivity.strings.get("face_guide"));
                return Unit.INSTANCE;
            }
            case 1: {
                Pair pair = (Pair) obj;
                String str = (String) pair.getFirst();
                Resource resource = (Resource) pair.getSecond();
                // Only errors are handled; a success in the pair is ignored. The string is passed
                // along with the throwable.
                if (resource instanceof Resource.Error) {
                    Throwable throwable = ((Resource.Error) resource).throwable;
                    TripErrorHandler.handleTransactionError((TripActivity) this.target, str, throwable);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Map map = (Map) obj;
                BaseViewModel viewModel = ((OrderFragment) this.target).getViewModelOwner();
                Intrinsics.checkNotNull(map);
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
            case 3: {
                Resource resource = (Resource) obj;
                HomeParkingViewModel homeParkingViewModel = ((HomeParkingFragment) this.target).getViewModel();
                Intrinsics.checkNotNull(resource);
                homeParkingViewModel.getListResult().setValue(resource);
                return Unit.INSTANCE;
            }
            case 4: {
                Map map = (Map) obj;
                Intrinsics.checkNotNull(map);
                CodBottomSheet codBottomSheet = (CodBottomSheet) this.target;
                // The map is kept even when binding is null, so it is still there after the view
                // exists.
                codBottomSheet.pendingValues = map;
                codBottomSheet.getCodViewModel().sendText(map);
                FormBindingBase binding = codBottomSheet.getBinding();
                if (binding != null) {
                    binding.titleView.setText(codBottomSheet.pendingValues.get("codsetting_header"));
                    binding.errorView.setText(codBottomSheet.pendingValues.get("codsetting_dailyasking_title"));
                    binding.subtitleView.setText(codBottomSheet.pendingValues.get("codsetting_close_btn"));
                    binding.hintView.setText(codBottomSheet.pendingValues.get("codsetting_confirm_btn"));
                    binding.editText.setHint(codBottomSheet.pendingValues.get("codsetting_input_hint"));
                }
                return Unit.INSTANCE;
            }
            /*
             * Cases 5 and 6 are kotlin-reflect's and Compose ui-tooling's own lambdas that R8 merged into
             * this class; only those libraries' classes create them, and their decompiled copies stay out
             * of the build, so the two cases are left out with them.
            case 5: {
                dn.c_2 fqName = (dn.c_2) obj;
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                qn.a_2 provider = (qn.a_2) this.target;
                dm.r_2 builtInsProvider = (dm.r_2) provider;
                builtInsProvider.getClass();
                jm.e_2 finder = builtInsProvider.b;
                // Only built-in package names have a bundled metadata resource.
                InputStream stream;
                if (!fqName.h(bm.n_2.j)) {
                    stream = null;
                } else {
                    rn.a_2.m.getClass();
                    String resourcePath = rn.a_2.a(fqName);
                    finder.b.getClass();
                    stream = rn.d_2.a(resourcePath);
                }
                rn.c_2 packageFragment;
                // A missing resource yields a null result, not an error.
                if (stream != null) {
                    packageFragment = rn.c_2.a_2.a(fqName, builtInsProvider.a, builtInsProvider.c, stream);
                } else {
                    packageFragment = null;
                }
                if (packageFragment == null) {
                    return null;
                }
                qn.k_2 components = provider.d;
                // components must be set before this runs, or the branch ends in an exception.
                if (components == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("components");
                    throw null;
                }
                packageFragment.a1(components);
                return packageFragment;
            }
            case 6: {
                y3.c_2 group = (y3.c_2) obj;
                boolean isRemember = Intrinsics.areEqual(group.b, "remember");
                ComposeViewAdapter adapter = (ComposeViewAdapter) this.target;
                boolean result;
                // A group the adapter accepts that is not itself a "remember" call matches at
                // once.
                if (isRemember || !ComposeViewAdapter.b(adapter, group)) {
                    // Matches when any child is a "remember" call the adapter accepts.
                    result = false;
                    Iterable children = (Iterable) group.g;
                    // An empty collection skips the loop; an iterable that is not a Collection is
                    // always walked.
                    if (!(children instanceof Collection) || !((Collection) children).isEmpty()) {
                        for (Object item : children) {
                            y3.c_2 child = (y3.c_2) item;
                            if (Intrinsics.areEqual(child.b, "remember") && ComposeViewAdapter.b(adapter, child)) {
                                result = true;
                                break;
                            }
                        }
                    }
                } else {
                    result = true;
                }
                return Boolean.valueOf(result);
            }
            */
            case 7: {
                OrderDetail orderDetail = (OrderDetail) obj;
                ((ActionTripViewModel) this.target).getOrderDetail().setValue(orderDetail);
                return Unit.INSTANCE;
            }
            default: {
                OrderDetail orderDetail = (OrderDetail) obj;
                Intrinsics.checkNotNull(orderDetail);
                AtaViewModel ataViewModel = (AtaViewModel) this.target;
                ataViewModel.getClass();
                ataViewModel.getOrderDetail().setValue(orderDetail);
                return Unit.INSTANCE;
            }
        }
    }
}
