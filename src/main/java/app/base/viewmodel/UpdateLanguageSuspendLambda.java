/*
 * Coroutine body that copies a captured map of texts into the view model's text map LiveData
 * through setIfNotEqual, then finishes without suspending. invoke asks create for a fresh instance
 * holding the same view model and map and runs it with Unit, so each call starts from its own
 * state.
 */
package app.base.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;

import app.ui4.LiveDataExtensionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.driver.base.ui.BaseViewModel$updateLanguage$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateLanguageSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewModel viewModel;
    // The text map applied on every run; the reference is stored as given.
    public final Map<String, String> $textMap;

    public UpdateLanguageSuspendLambda(BaseViewModel baseViewModel, Map<String, String> map, Continuation<? super UpdateLanguageSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = baseViewModel;
        this.$textMap = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((UpdateLanguageSuspendLambda) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateLanguageSuspendLambda(this.viewModel, this.$textMap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value this body is resumed with is a failure result, its exception is rethrown
        // here before anything is written.
        ResultKt.throwOnFailure(obj);
        // Whether the LiveData is actually written is left to setIfNotEqual.
        LiveDataExtensionsKt.setIfNotEqual(this.viewModel.getTextMap(), this.$textMap);
        return Unit.INSTANCE;
    }
}
