/*
 * Body passed to j0_2.a by MainActivityDataCollector. When run, it takes the activity's view model
 * and calls s_2.r with androidx.lifecycle.j_2.a of its settingState and a1_2.a of the same view
 * model. It then returns w_2.a without suspending.
 */
package app.ui.mainactivity;

import app.support.s_2;

import al.q_2;
import al.w_2;

import androidx.lifecycle.a1_2;

import io.f0_2;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.main.MainViewModel;

import nl.p_2;

@gl.e_2(c = "net.zallerel.driver.app.ui.main.MainActivity$observeData$1$10$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ObserveDataSuspendLambda extends gl.i_2 implements p_2 {
    public final MainActivity activity;

    public ObserveDataSuspendLambda(MainActivity mainActivity, el.d_2<? super ObserveDataSuspendLambda> continuation) {
        super(2, (el.d_2) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        // Each call yields a new instance bound to the same activity and the given continuation.
        return new ObserveDataSuspendLambda(this.activity, continuation);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        f0_2 coroutineScope = (f0_2) obj;
        // B builds a fresh instance for the incoming continuation and runs that instance's i with
        // w_2.a, so B never runs this instance itself.
        return ((ObserveDataSuspendLambda) b((el.d_2) obj2, coroutineScope)).i(w_2.a);
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        MainActivity mainActivity = this.activity;
        MainViewModel createViewModel = mainActivity.createViewModel();
        s_2.r(androidx.lifecycle.j_2.a(createViewModel.settingState), a1_2.a(createViewModel));
        return w_2.a;
    }
}
