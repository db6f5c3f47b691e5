/*
 * A MarkerAnimator subclass that adds only a public no-argument constructor.
 */
package app.io.fs;

import app.map.marker.MarkerAnimator;

public final class LocalFileSystem extends MarkerAnimator {
    public LocalFileSystem() {
        super();
    }
}
