/*
 * A substitution that replaces only ProjectedConstructor keys, mapping each one back to its
 * projection; every other constructor gets null, meaning no replacement.
 */
package types;

import app.types2.ConstructorNode;
import app.types2.ConstructorSubstitution;
import app.types2.ProjectionNode;
import app.types2.SimpleProjection;

import capture.ProjectedConstructor;

import runtime.RuntimeChecks;

public final class ErrorTypeSubstitution extends ConstructorSubstitution {
    @Override
    public final ProjectionNode getReplacement(ConstructorNode typeConstructor) {
        RuntimeChecks.checkParameterNotNull("key", typeConstructor);
        ProjectedConstructor projectedConstructor = null;
        if (typeConstructor instanceof ProjectedConstructor) {
            projectedConstructor = (ProjectedConstructor) typeConstructor;
        }
        if (projectedConstructor == null) {
            return null;
        }
        if (projectedConstructor.getProjection().isStarProjection()) {
            // A star projection is rebuilt as a new SimpleProjection over the same type, created
            // with 3 as its first argument; any other projection is returned unchanged.
            return new SimpleProjection(3, projectedConstructor.getProjection().getType());
        }
        return projectedConstructor.getProjection();
    }
}
