/*
 * Starts a charge refresh for the held ChargeViewModel whenever the flow it collects emits a
 * Bundle. Every emission, whatever the bundle holds, launches RefreshChargeJob.run in the view
 * model's scope on the IO dispatcher, with the shared exception handler. emit then returns Unit at
 * once without waiting for the launched job, so refreshes from close emissions can run side by
 * side.
 */
package app.charge.refresh;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.ui4.LiveDataMergeKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel;

import kotlinx.coroutines.CoroutineScope;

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
        // viewModelScope ties each launched refresh to the view model's lifetime, so clearing the
        // view model cancels any refresh still running.
        final CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        final app.ui4.CoroutineErrorHandler errorHandler = LiveDataMergeKt.exceptionHandler;
        final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Refresh runs on the IO dispatcher with the shared exception handler.
        BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(errorHandler, ioDispatcher), CoroutineStart.DEFAULT, (s, c) -> RefreshChargeJob.INSTANCE.run(viewModel, c));
        // The launched job runs on its own, so the collector is ready for the next bundle at once.
        return Unit.INSTANCE;
    }
}
