package app.trip.addon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.ui.binding3.MainBinding;
import app.ui4.ScreenSizes;


import androidx.core.view.ViewGroupKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects a Boolean expanded state and animates the children of the bottom bar's RecyclerView to
 * match. When the state is collapsed, every child before the anchor is moved and shrunk so it
 * stacks over the anchor view. When it is expanded, those children return to zero translation and
 * a scale of 1. Nothing happens if the binding is null or there are fewer than three children.
 * Each emission returns Unit at once, because animations start without suspending.
 */
public final class AddOnAnimationCollector<T> implements FlowCollector {
    public final TripFragment fragment;
    public final TripAddOnDelegate animationState;

    public AddOnAnimationCollector(TripFragment fragment, TripAddOnDelegate delegate) {
        this.fragment = fragment;
        this.animationState = delegate;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MainBinding mainBinding = this.fragment.binding;
        if (mainBinding != null) {
            // Every emitted value must be a Boolean, or this cast throws.
            boolean isExpanded = ((Boolean) obj).booleanValue();

            RecyclerView recyclerView = mainBinding.includeBottomBar.recyclerView;
            ArrayList views = new ArrayList();
            Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator();
            while (iterator.hasNext()) {
                views.add(iterator.next());
            }

            // Collapses the items into a stack over the last one, or restores them when expanded
            if (views.size() > 2) {
                // The last child is dropped and is never animated.
                CollectionsKt.removeLast(views);
                // The second-to-last child becomes the anchor, and its screen position is the
                // stacking target.
                View view = (View) CollectionsKt.removeLast(views);
                int[] springLocation = new int[2];
                view.getLocationOnScreen(springLocation);
                // After the reversal, the child nearest the anchor gets i = 1, which gives it the
                // smallest shrink and offset.
                Collections.reverse(views);

                ArrayList animations = new ArrayList(CollectionsKt.collectionSizeOrDefault(views, 10));
                int index = 0;
                Iterator animationIterator = views.iterator();
                while (true) {
                    if (!animationIterator.hasNext()) {
                        break;
                    }
                    Object o = animationIterator.next();
                    int i = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    View view2 = (View) o;
                    int[] springLocation2 = new int[2];
                    view2.getLocationOnScreen(springLocation2);
                    // Target width is the anchor width minus dimen10 × i, over the child's own
                    // width. For example, with anchor 300, dimen10 10 and a 300-wide child: i=1
                    // gives 290/300 ≈ 0.967, and i=2 gives 280/300.
                    float scaleX = (1.0f * (view.getWidth() - ((Number) ScreenSizes.dimen10.getValue()).intValue() * i)) / view2.getWidth();
                    // This lines up the horizontal centers. For example, an anchor at x=100 with
                    // width 300 has center 250; a child at x=40 with width 300 has center 190, so
                    // it moves by 60.
                    float translationX = isExpanded ? 0.0f : (springLocation[0] + (view.getWidth() / 2)) - (springLocation2[0] + (view2.getWidth() / 2));
                    // Each child moves to the anchor's top, then lifts by dimen4 × i, so the
                    // children fan upward in a stack.
                    float translationY = isExpanded ? 0.0f : ((springLocation[1] - springLocation2[1]) - (((Number) ScreenSizes.dimen4.getValue()).intValue() * i));
                    if (isExpanded) {
                        scaleX = 1.0f;
                    }
                    view2.animate().translationY(translationY).translationX(translationX).scaleX(scaleX).start();
                    animations.add(Unit.INSTANCE);
                    index = i;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
