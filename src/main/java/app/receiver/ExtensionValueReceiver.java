/*
 * Receiver value whose descriptor is stored as a PackageFragmentBase; a null receiver type is
 * rejected with IllegalArgumentException.
 */
package app.receiver;

import app.descriptors.fragment.PackageFragmentBase;
import em.DeclarationDescriptor;
import app.types2.KotlinType;
import ui.AbstractReceiverValue;

public final class ExtensionValueReceiver extends AbstractReceiverValue {
    public final PackageFragmentBase descriptor;

    public ExtensionValueReceiver(DeclarationDescriptor declarationDescriptor, KotlinType kotlinType, TypedReceiver typedReceiver) {
        super(kotlinType, typedReceiver);
        // The check can only follow super(), so the base constructor has already been given the
        // null type.
        if (kotlinType == null) {
            String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
            throw new IllegalArgumentException(format);
        }
        // Any descriptor that is not a PackageFragmentBase throws ClassCastException here.
        this.descriptor = (PackageFragmentBase) declarationDescriptor;
    }

    @Override
    public final String toString() {
        return getDefaultType() + ": Ext {" + this.descriptor + "}";
    }
}
