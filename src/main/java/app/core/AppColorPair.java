/*
 * Immutable pair of two int colors with value equality: equals compares both fields, hashCode
 * mixes them, and toString prints both under the label AppColor.
 */
package app.core;

import app.backpress.StringBuilderExt;

public final class AppColorPair {
    
    public final int colorPrimary;

    public final int colorOnSurface;

    public AppColorPair(int colorPrimary, int colorOnSurface) {
        this.colorPrimary = colorPrimary;
        this.colorOnSurface = colorOnSurface;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppColorPair)) {
            return false;
        }
        AppColorPair another = (AppColorPair) other;
        if (this.colorPrimary != another.colorPrimary) {
            return false;
        }
        return this.colorOnSurface == another.colorOnSurface;
    }

    public final int hashCode() {
        // Equal pairs give equal hashes; for example (1, 2) gives 1 * 31 + 2 = 33, and large
        // values wrap around in int arithmetic without error.
        return (this.colorPrimary * 31) + this.colorOnSurface;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AppColor(colorPrimary=");
        sb2.append(this.colorPrimary);
        sb2.append(", colorOnSurface=");
        return StringBuilderExt.appendCharToBuilder(sb2, this.colorOnSurface, ')');
    }
}
