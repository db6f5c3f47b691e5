/*
 * Base receiver contract: anything that can report its default KotlinType.
 */
package app.receiver;

import app.types2.KotlinType;

public interface TypedReceiver {
    KotlinType getDefaultType();
}
