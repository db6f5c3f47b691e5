/*
 * Receiver value pairing a descriptor, stored as PackageFragmentBase, with a member scope, and
 * passing the given parent receiver to the base class.
 */
package app.receiver;

import app.descriptors.fragment.PackageFragmentBase;
import dn.MemberScope;
import em.DeclarationDescriptor;
import ol.Intrinsics;
import app.types2.KotlinType;
import ui.AbstractReceiverValue;

public final class ImplicitContextReceiver extends AbstractReceiverValue implements ScopedReceiver {
    public final PackageFragmentBase descriptor;
    public final MemberScope memberScope;

    public ImplicitContextReceiver(DeclarationDescriptor declarationDescriptor, KotlinType kotlinType, MemberScope memberScope, TypedReceiver typedReceiver) {
        super(kotlinType, typedReceiver);
        Intrinsics.g("receiverType", kotlinType);
        // A non-null descriptor of any other type throws ClassCastException.
        this.descriptor = (PackageFragmentBase) declarationDescriptor;
        this.memberScope = memberScope;
    }

    @Override
    public final MemberScope getMemberScope() {
        return this.memberScope;
    }

    @Override
    public final String toString() {
        // Unlike the class context receiver, the type is left out: descriptor Bar prints as "Cxt {
        // Bar }".
        return "Cxt { " + this.descriptor + " }";
    }
}
