/*
 * Value type wrapping a string key. Two instances are equal exactly when their strings are equal,
 * and hashing and text both follow the string.
 */
package compose;

import kotlin.jvm.internal.Intrinsics;

public final class OpaqueKey
{
    public final String key;

    public OpaqueKey(String key)
    {
        this.key = key;
    }

    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof OpaqueKey)) {
            return false;
        }
        String otherKey = ((OpaqueKey)obj).key;
        // areEqual tolerates null, so two instances with null keys compare equal.
        if(!Intrinsics.areEqual(this.key,otherKey)) {
            return false;
        }
        return true;
    }

    public int hashCode()
    {
        // Needs a non-null key; a null one throws NullPointerException here.
        return this.key.hashCode();
    }

    public String toString()
    {
        StringBuilder r = new StringBuilder("OpaqueKey(key=");
        r.append(this.key);
        r.append(')');
        return r.toString();
    }
}
