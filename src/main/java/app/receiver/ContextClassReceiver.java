/*
 * Receiver value carrying a class descriptor and a member scope along with its receiver type; no
 * parent receiver is passed to the base class.
 */
package app.receiver;

import dn.MemberScope;
import em.ClassDescriptor;
import ol.Intrinsics;
import app.types2.KotlinType;
import ui.AbstractReceiverValue;

public final class ContextClassReceiver extends AbstractReceiverValue implements ScopedReceiver {
    public final ClassDescriptor classDescriptor;
    public final MemberScope memberScope;

    public ContextClassReceiver(ClassDescriptor classDescriptor, KotlinType kotlinType, MemberScope memberScope) {
        super(kotlinType, null);
        Intrinsics.g("receiverType", kotlinType);
        this.classDescriptor = classDescriptor;
        this.memberScope = memberScope;
    }

    @Override
    public final MemberScope getMemberScope() {
        return this.memberScope;
    }

    @Override
    public final String toString() {
        // A receiver of type Foo for descriptor Bar prints as "Foo: Ctx { Bar }".
        return getDefaultType() + ": Ctx { " + this.classDescriptor + " }";
    }
}
