package packagequery;

import al.w_2;

import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.lifecycle.r_2;

import app.core.queue.Resource;
import app.ui4.LiveDataMergeKt;

import el.f_2;

import io.v0_2;

import net.zallerel.driver.app.ui.main.MainActivity;

import nl.l_2;

import ol.m_2;

import app.scheduler.b_2;
import app.scheduler.c_2;

public final class LaunchPackageQueryAction extends m_2 implements l_2 {
    public final MainActivity activity;
    public final GetPackageViewImpl view;

    public LaunchPackageQueryAction(MainActivity mainActivity, GetPackageViewImpl getPackageViewImpl) {
        super(1);
        this.activity = mainActivity;
        this.view = getPackageViewImpl;
    }

    @Override
    public final Object u(Object value) {
        Resource resource = (Resource) value;
        MainActivity mainActivity = this.activity;
        r_2 lifecycleOwner = r0_2.f(mainActivity);
        LiveDataMergeKt.CoroutineErrorHandler handler = LiveDataMergeKt.exceptionHandler;
        c_2 dispatcher = v0_2.a;
        b_2 ioDispatcher = b_2.p;
        handler.getClass();
        // Each Resource delivered starts its own coroutine. Nothing here cancels an earlier one,
        // so repeated values each run a full query and may each log.
        io.f_2.c(lifecycleOwner, f_2.a_2.a_3.c(handler, ioDispatcher), null, new GetPackagesCoroutine(this.view, mainActivity, resource, null), 2);
        return w_2.a;
    }
}
