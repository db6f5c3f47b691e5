/*
 * Checked exception carrying a string code, a message and an optional cause, compared by value:
 * equals, hashCode and toString all use those three fields. Both shorter constructors end in the
 * three-argument one, which also passes message and cause on to Throwable and rejects a null
 * message.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;


public final class AppException extends Throwable {
    public final Throwable cause;
    public final String code;
    public final String message;

    public AppException(String code) {
        this(code, "", (Throwable) null);
    }

    /**
     * Bit 2 of mask picks the default message: mask 2 or 3 gives an empty message whatever is
     * passed, while mask 0 or 1 keeps the given one.
     */
    public AppException(String code, int mask, String message) {
        this(code, (mask & 2) != 0 ? "" : message, (Throwable) null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppException)) {
            return false;
        }
        AppException appException = (AppException) obj;
        return Intrinsics.areEqual(this.code, appException.code) && Intrinsics.areEqual(this.message, appException.message) && Intrinsics.areEqual(this.cause, appException.cause);
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        // Combines code, message and cause with the usual factor 31, and a null cause contributes
        // 0, matching equals, which compares the same three fields.
        int result = (this.code.hashCode() * 31 + this.message.hashCode()) * 31;
        Throwable cause = this.cause;
        return result + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public final String toString() {
        return "AppException(code=" + this.code + ", message=" + this.message + ", cause=" + this.cause + ")";
    }

    public AppException(String code, String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
