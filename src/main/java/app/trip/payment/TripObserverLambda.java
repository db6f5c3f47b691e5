package app.trip.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * One lambda class backs several observers. caseId selects the behaviour and fixes which target
 * and argument types are expected. A mismatched pair throws ClassCastException.
 */
public final /* synthetic */ class TripObserverLambda extends Lambda implements Function1 {
    public final int caseId;
    public final java.lang.Object target;

    public TripObserverLambda(int i, java.lang.Object obj) {
        super(1);
        this.caseId = i;
        this.target = obj;
    }

    @Override // nl.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.caseId) {
            case 0:
                java.lang.String str = (java.lang.String) obj;
                net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel paymentViewModel = ((net.zallerel.driver.app.ui.trip.TripActivity) this.target).getPaymentViewModel();
                // A null order code throws here instead of reaching the view model.
                Intrinsics.checkNotNull(str);
                // An unchanged order code is not re-emitted.
                app.ui4.LiveDataExtensionsKt.setIfNotEqual(paymentViewModel.getOrderCode(), str);
                return Unit.INSTANCE;
            case 1:
                net.zallerel.driver.base.entity.OrderDetail orderDetail = (net.zallerel.driver.base.entity.OrderDetail) obj;
                net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel paymentViewModel2 = ((net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment) this.target).getViewModelOwner();
                Intrinsics.checkNotNull(orderDetail);
                paymentViewModel2.getOrderDetail().setValue(orderDetail);
                return Unit.INSTANCE;
            case 2:
                // Only Error resources are shown. A null from consume() or any other state is
                // ignored.
                app.core.queue.Resource resource = (app.core.queue.Resource) ((app.ui4.Event) obj).consume();
                if (resource != null && (resource instanceof app.core.queue.Resource.Error)) {
                    app.core.queue.Resource.Error error = (app.core.queue.Resource.Error) resource;
                    net.zallerel.driver.app.ui.wallet.fragment.WalletFragment walletFragment = (net.zallerel.driver.app.ui.wallet.fragment.WalletFragment) this.target;
                    net.zallerel.driver.base.ui.ErrorHandler.ErrorHandlerDefaults.showException(walletFragment, error.throwable);
                }
                return Unit.INSTANCE;
            case 3:
                app.core.queue.Resource resource2 = (app.core.queue.Resource) obj;
                app.ui.binding3.AbstractWarningBinding abstractWarningBinding = ((net.zallerel.driver.app.ui.home.onboarding.OnBoardingFragment) this.target).binding;
                // The binding is null once the view is gone, so the update is skipped.
                if (abstractWarningBinding != null) {
                    Intrinsics.checkNotNull(resource2);
                    if (resource2 instanceof app.core.queue.Resource.Success) {
                        net.zallerel.driver.app.model.SignupConfig signupConfig = (net.zallerel.driver.app.model.SignupConfig) ((app.core.queue.Resource.Success) resource2).getValue();
                        android.widget.TextView textView = abstractWarningBinding.signupText;
                        Intrinsics.checkNotNullExpressionValue(textView, "txtSignup");
                        // Visible only for a present config with enableSignup true. A null config
                        // hides the text. Non-success states leave visibility as it was.
                        app.ui.view.ViewExtensionsKt.setVisibleOrGone(textView, app.ui4.JsonHelpers.booleanOrDefault(signupConfig != null ? java.lang.Boolean.valueOf(signupConfig.getEnableSignup()) : null, false));
                    }
                }
                return Unit.INSTANCE;
            case 4:
                net.zallerel.driver.base.entity.OrderDetail orderDetail2 = (net.zallerel.driver.base.entity.OrderDetail) obj;
                net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel eReceiptViewModel = (net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel) ((androidx.lifecycle.ViewModelLazy) this.target).getValue();
                Intrinsics.checkNotNull(orderDetail2);
                eReceiptViewModel.getOrderDetail().setValue(orderDetail2);
                return Unit.INSTANCE;
            case 6:
                java.lang.String str2 = (java.lang.String) obj;
                app.ui.binding3.SwipeListBaseBinding swipeListBaseBinding = ((net.zallerel.driver.app.ui.parking.home.HomeParkingFragment) this.target).binding;
                // The title is skipped when the view binding is null.
                if (swipeListBaseBinding != null) {
                    swipeListBaseBinding.tvTitle.setText(str2);
                }
                return Unit.INSTANCE;
            case 9:
                app.core.queue.Resource resource3 = (app.core.queue.Resource) ((app.ui4.Event) obj).consume();
                if (resource3 != null && (resource3 instanceof app.core.queue.Resource.Error)) {
                    java.lang.String message = ((app.core.queue.Resource.Error) resource3).throwable.getMessage();
                    net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment mainNavFragment = (net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment) this.target;
                    net.zallerel.driver.base.ui.ErrorHandler.ErrorHandlerDefaults.showErrorResult(mainNavFragment, message, resource3);
                }
                return Unit.INSTANCE;
            // Any caseId outside 0–9 treats the argument as a non-null Location.
            default:
                android.location.Location location = (android.location.Location) obj;
                Intrinsics.checkNotNull(location);
                net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel heatMapMainViewModel = (net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel) this.target;
                heatMapMainViewModel.getLocation().setValue(location);
                return Unit.INSTANCE;
        }
    }
}
