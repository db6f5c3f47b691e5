/*
 * Sets the given object's autofill importance to mode 1 through setImportantForAutofill.
 */
package app.platform;

public final class AutofillUtils {
    public static void markImportant(c3.o_2 view) {
        view.setImportantForAutofill(1);
    }
}
