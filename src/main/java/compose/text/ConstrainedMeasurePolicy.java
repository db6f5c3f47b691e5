/*
 * Single shared measure policy for BasicText's layout node. The measurables list is never read, so
 * any children are neither measured nor placed.
 */
package compose.text;

import java.util.List;

import z2.w_2;
import z2.x_2;
import z2.y_2;
import z2.z_2;

// Takes the size given by the constraints and places nothing.
public final class ConstrainedMeasurePolicy implements x_2 {
    public static final ConstrainedMeasurePolicy INSTANCE = new ConstrainedMeasurePolicy();

    @Override
    public final y_2 f(z_2 scope, List<? extends w_2> measurables, long constraints) {
        int width = a4.a_2.h(constraints);
        int height = a4.a_2.g(constraints);
        PlacementNoOp placement = PlacementNoOp.INSTANCE;
        return scope.Y(width, height, bl.x_2.n, placement);
    }
}
