package app.charge.refresh;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import app.scheduler.CoroutineDispatcher;
import app.scheduler.DispatcherIo;
import app.ui4.LiveDataMergeKt;

import coroutinecore.Continuation;
import coroutinecore.CoroutineContexts;

import flows.FlowCollector;

import io.BuildersKt;
import io.Dispatchers;

import kotlincore.Unit;

import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel;

import scopes.CoroutineScopeHolder;

/**
 * Each emitted bundle starts a new charge refresh in the view model scope.
 */
public final class ChargeBundleCollector<T> implements FlowCollector {

    public final ChargeViewModel viewModel;
    public ChargeBundleCollector(ChargeViewModel chargeViewModel) {
        super();
        this.viewModel = chargeViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation $completion) {
        final Bundle bundle = (Bundle)object;
        final ChargeViewModel viewModel = this.viewModel;
        final CoroutineScopeHolder scope = ViewModelKt.getViewModelScope(viewModel);
        final LiveDataMergeKt.CoroutineErrorHandler errorHandler = LiveDataMergeKt.exceptionHandler;
        final CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        final DispatcherIo ioDispatcher = DispatcherIo.INSTANCE;
        // Refresh runs on the IO dispatcher with the shared exception handler.
        BuildersKt.launch(scope, CoroutineContexts.Element.DefaultImpls.plus(errorHandler, ioDispatcher), null, new RefreshChargeJob(viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
