/*
 * Holds one shared anonymous em.a_2.a_3 subclass; subclassing keeps k_2 recorded as its generic
 * superclass argument.
 */
package app.logging;

import nm.k_2;

public final class TypeTokens {

    public static final em.a_2.a_3<k_2> typeToken = new em.a_2.a_3<k_2>() {};
}
