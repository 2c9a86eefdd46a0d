// Stand-in for a compose runtime value holder; ElementHolder uses it only as a field type.
package compose;

public final class ValueBox {
}
