package obvovia;

import kotlin.Pair;
import kotlin.Unit;

/* Used by kinds 1 and 4 only, which are left out below:
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
*/

import kotlin.collections.CollectionsKt;

/*
import app.graphics.GraphicsScope;
*/

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/*
import u3.ValueHolder;
*/

import app.core.queue.Resource;

import app.ui4.Event;

import app.ui.binding3.AbstractListBinding;
import app.ui.binding3.RecyclerBaseBinding2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class for several unrelated consumers. kind picks the branch and fixes what target
 * and the argument must be; a wrong type throws ClassCastException on the first call.
 */
public final class MultiCaseConsumer extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public MultiCaseConsumer(int i, Object target) {
        super(1);
        kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Map map = (Map) obj;
                Intrinsics.checkNotNull(map);
                ObvoViaViewModel obvoViaViewModel = (ObvoViaViewModel) target;
                obvoViaViewModel.getClass();
                obvoViaViewModel.getSharedPrefsMap().setValue(map);
                return Unit.INSTANCE;
            /* Kind 1 is Compose's graphics-layer shadow block (ShadowGraphicsLayerElement, Compose 1.7) merged in by R8:
               the library holds it itself, no app code creates it, and the 1.6 jars on the class path lack its classes.
            case 1:
                GraphicsScope scope = (GraphicsScope) obj;
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) target;
                // Only the elevation goes through toPx before use; shape, clip and both shadow
                // colours are copied unchanged.
                scope.setShadowElevation(scope.toPx(shadowGraphicsLayerElement.n));
                scope.setShape(shadowGraphicsLayerElement.o);
                scope.setClip(shadowGraphicsLayerElement.p);
                scope.setAmbientShadowColor(shadowGraphicsLayerElement.q);
                scope.setSpotShadowColor(shadowGraphicsLayerElement.r);
                return Unit.INSTANCE;
            */
            case 2:
                Pair pair = (Pair) obj;
                String str = (String) pair.getFirst();
                Event event = (Event) pair.getSecond();
                // Only the VietQrPaymentFragment key is handled; an event under any other key is
                // left untouched.
                if (CollectionsKt.listOf("VietQrPaymentFragment").contains(str)) {
                    Resource resource = (Resource) event.consume();
                    // A null content is skipped, so nothing is posted to paymentResult.
                    if (resource != null) {
                        VietQrPaymentFragment vietQrPaymentFragment = (VietQrPaymentFragment) target;
                        vietQrPaymentFragment.getViewModel().getTransactionLive().setValue(resource);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                String text = (String) obj;
                ((RecyclerBaseBinding2) target).tvEmpty.setText(text);
                return Unit.INSTANCE;
            /* Kind 4 is Compose runtime's composition-local value check (ValueHolder), merged in the same way.
            case 4:
                // Only the second element of the pair is compared with target; the first element
                // is ignored.
                return Boolean.valueOf(!Intrinsics.areEqual(((ValueHolder) ((Pair) obj).getSecond()).getValue(), (ValueHolder) target));
            */
            default:
                String title = (String) obj;
                AbstractListBinding abstractListBinding = ((LeftMenuFragment) target).binding;
                // A null binding drops the title update instead of throwing.
                if (abstractListBinding != null) {
                    abstractListBinding.headerLayout.tvHeader.setText(title);
                }
                return Unit.INSTANCE;
        }
    }
}
