/*
 * Suspend lambda that copies the result of a Firebase token task into the activity's auth
 * preferences as the FCM token. invoke builds a fresh copy through create and runs it at once. The
 * body never suspends, and it needs the task to have finished successfully with a non-null token.
 */
package app.ui.mainactivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.prefs2.AppPreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.app.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(c = "net.zallerel.driver.app.ui.main.MainActivity$setupFirebase$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class FirebaseTokenSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final com.google.android.gms.tasks.Task<String> $tokenState;
    public final MainActivity $activity;

    public FirebaseTokenSuspendLambda(com.google.android.gms.tasks.Task<String> tokenTask, MainActivity mainActivity, Continuation<? super FirebaseTokenSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$tokenState = tokenTask;
        this.$activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance bound to the same task and activity, so no state carries
        // over between runs.
        return new FirebaseTokenSuspendLambda(this.$tokenState, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((FirebaseTokenSuspendLambda) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value passed in is rethrown before any preference is written.
        ResultKt.throwOnFailure(obj);
        // Task.getResult throws if the task is unfinished or failed, and that exception propagates
        // out.
        String token = this.$tokenState.getResult();
        AppPreferences authSharedPrefs = this.$activity.getAuthSharedPrefs();
        // A null token throws here, so setFcmToken never receives null.
        Intrinsics.checkNotNull(token);
        authSharedPrefs.setFcmToken(token);
        return Unit.INSTANCE;
    }
}
