/*
 * A subtype of ReadOnlyFlow that declares no members of its own.
 */
package flow;

public interface StateFlow<T> extends ReadOnlyFlow<T> {
}
