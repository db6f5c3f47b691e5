package map.utils;

import al.ResultKt;

import al.Unit;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CircleOptions;

import el.Continuation;

import coroutines.CoroutineSingletons;

import gl.DebugMetadata;

import gl.SuspendLambda;

import io.CoroutineScope;

import nl.Function2;

/**
 * Body of addCircle. It has no suspension point, so invokeSuspend finishes in a single run.
 */
@DebugMetadata(c = "net.zallerel.map.utils.exts.GoogleMapKt$addCircle$2", f = "GoogleMap.kt", l = {}, m = "invokeSuspend")
public final class AddCircleSuspend extends SuspendLambda implements Function2 {
    public final /* synthetic */ CircleOptions $circleOptions;
    public final /* synthetic */ wc.a_2 $this_addCircle;

    public AddCircleSuspend(wc.a_2 map, CircleOptions circleOptions, Continuation<? super AddCircleSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$this_addCircle = map;
        this.$circleOptions = circleOptions;
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        // Each start gets a fresh instance; the map and options references are shared with it.
        return new AddCircleSuspend(this.$this_addCircle, this.$circleOptions, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddCircleSuspend) b((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resume is rethrown before the map is touched.
        ResultKt.throwOnFailure(obj);
        try {
            return new yc.b_2(this.$this_addCircle.a.G(this.$circleOptions));
        } catch (RemoteException e) {
            throw new yc.f_2(e);
        }
    }
}
