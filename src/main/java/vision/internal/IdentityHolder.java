/*
 * Declares a final type that overrides equals and hashCode from Object.
 */
package vision.internal;

public final class IdentityHolder {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
