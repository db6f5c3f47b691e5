/*
 * Generic interface with no members, carrying only its type parameter T.
 */
package app.types;

public interface TypeMarker<T> {

}
