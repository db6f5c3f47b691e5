/*
 * Receiver backed by a class descriptor: its type is the descriptor's default type, and two
 * instances are equal when areEqual holds for their descriptors. It serves as both a TypedReceiver
 * and a ClassifiedReceiver.
 */
package app.receiver;

import em.ClassDescriptor;
import ol.Intrinsics;
import app.types2.KotlinType;
import app.types2.SimpleType;

public final class ClassReceiver implements TypedReceiver, ClassifiedReceiver {
    public final ClassDescriptor classDescriptor;
    public final ClassDescriptor classDescriptorRef;

    public ClassReceiver(ClassDescriptor classDescriptor) {
        Intrinsics.g("classDescriptor", classDescriptor);
        this.classDescriptor = classDescriptor;
        this.classDescriptorRef = classDescriptor;
    }

    @Override
    public final KotlinType getDefaultType() {
        // Read from the descriptor on each call rather than stored.
        SimpleType defaultType = this.classDescriptor.getDefaultType();
        Intrinsics.f("classDescriptor.defaultType", defaultType);
        return defaultType;
    }

    @Override
    public final ClassDescriptor getClassDescriptor() {
        return this.classDescriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        ClassDescriptor classDescriptor = null;
        // Any argument that is not a ClassReceiver leaves the compared descriptor null.
        ClassReceiver classReceiver = obj instanceof ClassReceiver ? (ClassReceiver) obj : null;
        if (classReceiver != null) {
            classDescriptor = classReceiver.classDescriptor;
        }
        return Intrinsics.areEqual(this.classDescriptor, classDescriptor);
    }

    @Override
    public final int hashCode() {
        // Hashes the same descriptor that equals compares.
        return this.classDescriptor.hashCode();
    }

    @Override
    public final String toString() {
        SimpleType defaultType = this.classDescriptor.getDefaultType();
        Intrinsics.f("classDescriptor.defaultType", defaultType);
        // A descriptor whose default type prints as Foo gives "Class{Foo}".
        return "Class{" + defaultType + "}";
    }
}
