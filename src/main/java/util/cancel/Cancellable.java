/*
 * Declares a single no-argument cancel operation that implementers provide.
 */
package util.cancel;

public interface Cancellable {
    void cancel();
}
