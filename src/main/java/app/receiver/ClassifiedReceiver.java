/*
 * Receiver that also exposes the class descriptor it stands for.
 */
package app.receiver;

import em.ClassDescriptor;

public interface ClassifiedReceiver extends TypedReceiver {
    ClassDescriptor getClassDescriptor();
}
