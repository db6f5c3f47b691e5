package app.ui.mainactivity;

import al.q_2;
import al.w_2;

import app.prefs2.AppPreferences;

import io.f0_2;

import net.zallerel.driver.app.ui.main.MainActivity;

import nl.p_2;

@gl.e_2(c = "net.zallerel.driver.app.ui.main.MainActivity$setupFirebase$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class FirebaseTokenSuspendLambda extends gl.i_2 implements p_2 {
    public final ed.l_2<String> $tokenState;
    public final MainActivity $activity;

    public FirebaseTokenSuspendLambda(ed.l_2<String> tokenTask, MainActivity mainActivity, el.d_2<? super FirebaseTokenSuspendLambda> continuation) {
        super(2, (el.d_2) continuation);
        this.$tokenState = tokenTask;
        this.$activity = mainActivity;
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        return new FirebaseTokenSuspendLambda(this.$tokenState, this.$activity, continuation);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        f0_2 coroutineScope = (f0_2) obj;
        return ((FirebaseTokenSuspendLambda) b((el.d_2) obj2, coroutineScope)).i(w_2.a);
    }

    // Stores the token from $tokenState as the FCM token in auth preferences; nothing here
    // suspends, so it finishes on the first call.
    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        String token = this.$tokenState.j();
        AppPreferences authSharedPrefs = this.$activity.getAuthSharedPrefs();
        ol.k_2.d(token);
        authSharedPrefs.setFcmToken(token);
        return w_2.a;
    }
}
