package app.ui.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;

import java.util.Map;
import java.util.concurrent.CancellationException;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;

/* library lambda merged in by R8; the served jar holds its own copy
import n3.b0_2;
import n3.n0;
*/

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel;
import photo.option.OptionPhotoBottomSheet;

import app.ui.binding3.ToolbarRecyclerBinding;
import kotlin.jvm.internal.Intrinsics;



public final class PaymentEventHandler extends Lambda implements Function1 {

    public final int kind;

    public final Object target;

    public PaymentEventHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind value chosen in the constructor decides which action runs. Any value above 5 takes
     * the default branch.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) obj;
                PaymentViewModel viewModelOwner = ((PaymentFragment) this.target).getViewModelOwner();
                Intrinsics.checkNotNull(resource);
                viewModelOwner.paymentResult.setValue(resource);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ToolbarRecyclerBinding) this.target).includeHeader.tvHeader.setText((String) obj);
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                String str = "chat_private_message";
                OptionPhotoBottomSheet optionPhotoBottomSheet = new OptionPhotoBottomSheet();
                Bundle bundle = new Bundle();
                // The sheet receives its source through this argument key.
                bundle.putString("SOURCE_KEY", str);
                optionPhotoBottomSheet.setArguments(bundle);
                optionPhotoBottomSheet.show(((ChatFragment) this.target).getChildFragmentManager(), "OptionPhotoBottomSheet");
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 3: {
                Throwable throwable = (Throwable) obj;
                k7.i_2 future = (k7.i_2) this.target;
                // A null throwable means the work finished normally, so the future must already be
                // done. Otherwise IllegalArgumentException is thrown.
                if (throwable == null) {
                    if (!future.n.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else if (throwable instanceof CancellationException) {
                    future.n.cancel(true);
                } else {
                    v7.c_2 settableFuture = future.n;
                    // Records the wrapped cause when there is one, so the future fails with the
                    // underlying error rather than its wrapper.
                    Throwable cause = throwable.getCause();
                    if (cause == null) {
                        cause = throwable;
                    }
                    settableFuture.k(cause);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                n0 request = (n0) obj;
                b0_2 weight = request.b;
                int synthesis = request.d;
                Object cacheKey = request.e;
                // The copy has a null first field. Every other field is carried over from the
                // incoming request.
                n0 copiedRequest = new n0(null, weight, request.c, synthesis, cacheKey);
                n3.p_2 resolver = (n3.p_2) this.target;
                return resolver.b(copiedRequest).getValue();
            }
            case 5: {
                v3.d_2 holder = (v3.d_2) this.target;
                v3.o_2 state = (v3.o_2) holder.a.get();
                Object lock = state.i;
                // Only a newly added entry triggers the update.
                added:
                {
                    synchronized (lock) {
                        if (state.h.contains(obj)) {
                            break added;
                        }
                        state.h.add(obj);
                    }
                    // b() runs after the lock is released, so the update never runs while the set
                    // is locked.
                    state.b();
                }
                return Unit.INSTANCE;
            }
            */
            default: {
                Map map = (Map) obj;
                BaseViewModel viewModelOwner = ((SelectImageFragment) this.target).getViewModelOwner();
                Intrinsics.checkNotNull(map);
                viewModelOwner.sendText(map);
                return Unit.INSTANCE;
            }
        }
    }
}
