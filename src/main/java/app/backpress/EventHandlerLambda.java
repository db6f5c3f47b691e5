package app.backpress;

import app.chat.adapter.SuggestMessageAdapter;
import app.core.queue.Resource;
import app.ui.binding3.DetailInfoBinding;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.common.on_going.OnGoingFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel;
import net.zallerel.driver.app.ui.main.fragment.profile.ProfileFragment;
import net.zallerel.driver.app.ui.notification.detail.NotificationDetailFragment;
import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import net.zallerel.driver.base.ui.BaseFragment;
import net.zallerel.driver.base.ui.ErrorHandler;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;
import ui.ListUtils;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves several unrelated observers: kind selects the branch, and target must be of the
 * type that branch casts to, or a ClassCastException is thrown.
 */
public final class EventHandlerLambda extends Lambda implements Function1 {

    public final int kind;
    public final java.lang.Object target;

    public EventHandlerLambda(int kind, java.lang.Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object argument) {
        switch (kind) {
            /* Case 0 (androidx.activity's OnBackPressedDispatcher): library lambda merged in by R8; the served jar holds its own copy
            case 0: {
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) target;
                if (onBackPressedDispatcher.currentCallback == null) {
                    // Looks for the last enabled callback; the result is not used.
                    bl.k_2<BackCallback> callbacks = onBackPressedDispatcher.callbacks;
                    ListIterator<BackCallback> lit = callbacks.listIterator(callbacks.f());
                    while (true) {
                        if (lit.hasPrevious()) {
                            java.lang.Object obj = lit.previous();
                            if (((BackCallback) obj).enabled) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                return al.w_2.a;
            }
            */
            case 1: {
                Resource resource = (Resource) argument;
                // Success and Error are tested separately; any other Resource type passes through
                // with no effect.
                if (resource instanceof Resource.Success) {
                    NavHostFragment.findNavController((NotificationDetailFragment) target).navigateUp();
                }
                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    ErrorHandler.DefaultImpls.showException((NotificationDetailFragment) target, error.throwable);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String currentOnline = (String) argument;
                DetailInfoBinding detailInfoBinding = ((ProfileFragment) target).binding;
                // While binding is null, the value is dropped, not kept for later.
                if (detailInfoBinding != null) {
                    detailInfoBinding.amountText.setText(currentOnline);
                }
                return Unit.INSTANCE;
            }
            /* Cases 3-6 (ChatFragment's quick messages, DetailChargeFragment's screen id, PromotionFragment's UPDATE_PROMOTION
             * result, WithdrawFragment's item list) read members the built screens don't have (a private adapter, a location
             * query, R8's property array); each screen does the job with its own observer.
            case 3: {
                List it = (List) argument;
                SuggestMessageAdapter value = (SuggestMessageAdapter) ((ChatFragment) target).chatAdapter.getValue();
                // A null list leaves the current messages in place, while an empty list clears
                // them.
                if (it != null) {
                    ArrayList messages = value.messages;
                    // The adapter's own list is cleared and refilled in place, then fully redrawn.
                    messages.clear();
                    messages.addAll((Collection) it);
                    value.notifyDataSetChanged();
                }
                return al.w_2.a;
            }
            case 4: {
                Event event = (Event) argument;
                String validated = (String) event.consume();
                // A consumed null, "FOCUS" or "MY_LOCATION" leaves locationQuery unchanged.
                if (validated != null && !go.l_2.w(validated, "FOCUS", true) && !go.l_2.w(validated, "MY_LOCATION", true)) {
                    LiveDataExtensionsKt.setIfNotEqual(((DetailChargeFragment) target).getViewModelOwner().locationQuery, validated);
                }
                return al.w_2.a;
            }
            case 5: {
                al.n_2 pair = (al.n_2) argument;
                String key = (String) pair.n;
                // Only the "UPDATE_PROMOTION" key is handled; for other keys the event in pair.o
                // is not consumed here.
                if (ListUtils.listOf("UPDATE_PROMOTION").contains(key) && key != null) {
                    Resource resource = (Resource) ((Event) pair.o).consume();
                    if (resource != null) {
                        PromotionFragment promotionFragment = (PromotionFragment) target;
                        // The result is posted before cancelTransaction, and cancelTransaction
                        // runs only on Success with a non-null promotion code.
                        promotionFragment.getViewModelOwner().promotionResult.k(resource);
                        if (resource instanceof Resource.Success) {
                            String promotionCode = promotionFragment.getViewModelOwner().promotionCode.d();
                            if (promotionCode != null) {
                                ((PaymentGlobalViewModel) promotionFragment.paymentGlobalViewModel.getValue()).cancelTransaction("UPDATE_PROMOTION", promotionCode);
                            }
                        }
                    }
                }
                return al.w_2.a;
            }
            case 6: {
                List it = (List) argument;
                WithdrawFragment withdrawFragment = (WithdrawFragment) target;
                vl.l_2<Object>[] kPropertyArr = WithdrawFragment.delegatedProperties;
                MultiAdapter multiAdapter = (MultiAdapter) withdrawFragment.adapter.getValue(withdrawFragment, kPropertyArr[0]);
                // When the adapter is null, the list is dropped.
                if (multiAdapter != null) {
                    multiAdapter.submitList(it);
                    return al.w_2.a;
                }
                return al.w_2.a;
            }
            */
            case 7: {
                Resource resource2 = (Resource) argument;
                if (resource2 instanceof Resource.Error) {
                    Resource.Error error2 = (Resource.Error) resource2;
                    // The error is shown first, and the back stack is cleared afterwards.
                    BaseFragment fragment = (OnGoingFragment) target;
                    ErrorHandler.DefaultImpls.showException(fragment, error2.throwable);
                    fragment.clearBackStack();
                }
                return Unit.INSTANCE;
            }
            /* Default (a Boolean that sets HeatMapMainViewModel.refreshTrigger, private in the built view model): nothing in the
             * build creates it.
            default: {
                Boolean it2 = (Boolean) argument;
                // Unboxing a null argument throws a NullPointerException. Only true triggers a
                // refresh. Because the current time in milliseconds differs between calls, each
                // trigger writes a new value.
                if (it2.booleanValue()) {
                    LiveDataExtensionsKt.setIfNotEqual(((HeatMapMainViewModel) target).refreshTrigger, System.currentTimeMillis());
                }
                return al.w_2.a;
            }
            */
        }
        return Unit.INSTANCE;
    }
}
