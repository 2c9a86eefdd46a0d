// Stand-in for databinding-runtime's DataBinderMapper (not served); the mappers only extend it.
package androidx.databinding;

public abstract class DataBinderMapper {
}
