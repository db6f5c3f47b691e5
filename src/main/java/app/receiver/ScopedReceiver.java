/*
 * Receiver type that additionally exposes a MemberScope to its callers.
 */
package app.receiver;

import dn.MemberScope;

public interface ScopedReceiver extends TypedReceiver {
    MemberScope getMemberScope();
}
