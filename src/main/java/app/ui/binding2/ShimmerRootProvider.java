/*
 * View binding whose root is the given ShimmerFrameLayout, returned unchanged by getRoot; nothing
 * else is kept.
 */
package app.ui.binding2;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerRootProvider implements ViewBinding {
    public final ShimmerFrameLayout rootLayout;

    public ShimmerRootProvider(ShimmerFrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
