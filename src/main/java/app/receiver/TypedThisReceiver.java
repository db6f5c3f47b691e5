/*
 * Receiver that reports a this-type in addition to its default type.
 */
package app.receiver;

import app.types2.KotlinType;

public interface TypedThisReceiver extends TypedReceiver {
    KotlinType getThisType();
}
