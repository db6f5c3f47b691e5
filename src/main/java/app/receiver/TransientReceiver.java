/*
 * Receiver value holding only a type and a parent receiver; type Foo prints as "{Transient} :
 * Foo".
 */
package app.receiver;

import app.types2.KotlinType;
import ui.AbstractReceiverValue;

public final class TransientReceiver extends AbstractReceiverValue {
    @Override
    public final String toString() {
        return "{Transient} : " + getDefaultType();
    }

    public TransientReceiver(KotlinType kotlinType, TypedReceiver typedReceiver) {
        super(kotlinType, typedReceiver);
    }
}
