package app.core2;

/* library lambda merged in by R8; the served jar holds its own copy
import app.graphics.layer.LayerGraphicsContext;

import app.graphics.state.GraphicsOwner;
import app.graphics.state.GraphicsState;

import app.ui.node.NodeLookup;
*/

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

/**
 * Zero-argument function dispatched on switchId; each branch casts capturedRef to its own type.
 */
public final class GraphicsLambda extends Lambda implements Function0 {
    public final int switchId;
    public final Object capturedRef;

    public GraphicsLambda(int switchId, Object capturedRef) {
        super(0);
        this.switchId = switchId;
        this.capturedRef = capturedRef;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return ((MainActivity) this.capturedRef).getLocalState();

            /* library lambda merged in by R8; the served jar holds its own copy
            case 1:
                GraphicsOwner owner = (GraphicsOwner) this.capturedRef;
                GraphicsState state;
                // The state is created lazily and stored on the owner, so later calls return the
                // same instance.
                if (owner.graphicsState == null) {
                    state = new GraphicsState();
                    owner.graphicsState = state;
                } else {
                    state = owner.graphicsState;
                }
                // The context is looked up only while unset. reset() runs before it is assigned,
                // so a state is cleared only when it first gets a context.
                if (state.context == null) {
                    LayerGraphicsContext graphicsContext = NodeLookup.findNode(owner).getGraphicsContext();
                    state.reset();
                    state.context = graphicsContext;
                }
                return state;
            */

            case 2:
                return (ArrayList) this.capturedRef;

            default:
                NavHostFragment.findNavController((PersonalizeFragment) this.capturedRef).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
