/*
 * Coroutine body that adds a marker from options held in a Ref and tags it. invoke builds a fresh
 * instance through create, then runs invokeSuspend with Unit. invokeSuspend reads the options from
 * the Ref only when it runs.
 */
package map.utils;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;
import kotlin.ResultKt;

import kotlin.Unit;

import android.os.RemoteException;

import com.google.android.gms.maps.model.AdvancedMarkerOptions;

import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "net.zallerel.map.utils.exts.GoogleMapKt$addMaker$2", f = "GoogleMap.kt", l = {}, m = "invokeSuspend")
public final class AddMarkerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ GoogleMap $this_addMaker;
    // The Ref is read only in invokeSuspend, so the element current at run time is used, not the
    // one present at construction.
    public final /* synthetic */ Ref.ObjectRef<MarkerOptions> $this_apply;
    public final /* synthetic */ String $tag;

    public AddMarkerSuspend(GoogleMap map, Ref.ObjectRef<MarkerOptions> objectRef, String str, Continuation<? super AddMarkerSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$this_addMaker = map;
        this.$this_apply = objectRef;
        this.$tag = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddMarkerSuspend(this.$this_addMaker, this.$this_apply, this.$tag, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddMarkerSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any map call.
        ResultKt.throwOnFailure(obj);
        MarkerOptions options = this.$this_apply.element;
        GoogleMap map = this.$this_addMaker;
        // addMarker gives an AdvancedMarker for AdvancedMarkerOptions. A null result skips the tag
        // step and null is returned.
        Marker marker = map.addMarker(options);
        if (marker != null) {
            // The tag is the String captured at construction, and a null tag is set as null.
            marker.setTag(this.$tag);
        }
        // The same Marker object is returned, typed as Marker whatever options subtype was used.
        return marker;
    }
}
