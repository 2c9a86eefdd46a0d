/*
 * Marker interface with a node type parameter and no members.
 */
package compose;

public interface Node<N> {
}
