/*
 * LiveData helpers: setters that skip a write when the new value counts as unchanged, wrappers
 * that feed a source into a new MediatorLiveData, and an observe helper. The equality-based
 * setters go through setIfChanged, which takes the sameness test as a Function2; the shared
 * EqualsFunction instances provide plain equality.
 */
package app.ui4;

import al.Unit;

import androidx.fragment.app.s0_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.handlers.UiCallbackLambda;
import app.ui.handlers.UiUpdateLambda;

import el.Continuation;
import el.EmptyCoroutineContext;

import io.CoroutineStart;

import j6.j_2;

import nl.Function2;
import nl.Function3;

import ol.Intrinsics;
import ol.ObjectRef;

public final class LiveDataExtensionsKt {
    /**
     * Builds a j_2 over a fresh ObjectRef, the owner, an empty coroutine context, default start
     * and the given block, then observes the mediator with it for the owner's lifecycle.
     */
    public static void observeWith(MediatorLiveData mediatorLiveData, s0_2 lifecycleOwner, Function3 function3) {
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
        Intrinsics.checkNotNullParameter("<this>", mediatorLiveData);
        ObjectRef objectRef = new ObjectRef<>();
        j_2 collector = new j_2(objectRef, lifecycleOwner, coroutineContext, coroutineStart, function3);
        mediatorLiveData.observe(lifecycleOwner, new ObserverAdapter(collector));
    }

    public static final <T> boolean setIfChanged(MutableLiveData<T> mutableLiveData, T obj, Function2<? super T, ? super T, Boolean> function2) {
        Intrinsics.checkNotNullParameter("<this>", mutableLiveData);
        Intrinsics.checkNotNullParameter("checkSame", function2);
        // A true result from checkSame means unchanged: no write and false is returned. With
        // equality, current 3 and new 3 gives false; new 4 calls setValue and gives true. setValue
        // must run on the main thread, as LiveData requires.
        if (function2.invoke(mutableLiveData.getValue(), obj).booleanValue()) {
            return false;
        }
        mutableLiveData.setValue(obj);
        return true;
    }

    public static boolean setIfNotEqual(MutableLiveData mutableLiveData, Object obj) {
        return setIfChanged(mutableLiveData, obj, EqualsFunction1.INSTANCE);
    }

    public static Boolean setIfChangedWhenActive(MutableLiveData mutableLiveData, Object obj, Continuation continuation) {
        EqualsFunction2 inst = EqualsFunction2.INSTANCE;
        // Writes only when y_2.p accepts the caller's coroutine context; otherwise returns false
        // without comparing values.
        return y_2.p(continuation.getContext()) ? setIfChanged(mutableLiveData, obj, inst) : false;
    }

    public static final Unit setWhenActive(MutableLiveData mutableLiveData, Object obj, Continuation continuation) {
        // When y_2.p accepts the context, the value is set even if equal to the current one; Unit
        // is returned either way.
        if (y_2.p(continuation.getContext())) {
            mutableLiveData.setValue(obj);
        }
        return Unit.INSTANCE;
    }

    public static final MediatorLiveData toLiveData(MutableLiveData mutableLiveData) {
        // MediatorLiveData observes its sources only while it has an active observer, so the
        // returned value stays silent until someone observes it.
        MediatorLiveData outside = new MediatorLiveData<>();
        UiCallbackLambda callback = new UiCallbackLambda(4, outside);
        outside.addSource(mutableLiveData, new ObserverAdapter(callback));
        return outside;
    }

    /**
     * Wraps the given mediator in a new one fed through UiUpdateLambda; what gets forwarded is
     * decided by that lambda.
     */
    public static final MediatorLiveData distinctLiveData(MediatorLiveData mediatorLiveData) {
        MediatorLiveData mediatorLiveData2 = new MediatorLiveData<>();
        UiUpdateLambda updater = new UiUpdateLambda(6, mediatorLiveData2);
        mediatorLiveData2.addSource(mediatorLiveData, new ObserverAdapter(updater));
        return mediatorLiveData2;
    }
}
