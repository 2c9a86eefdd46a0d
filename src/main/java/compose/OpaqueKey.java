package compose;

import app.collections.Preconditions;

/**
 * Keys compare by string content, not by identity.
 */
public final class OpaqueKey
{
    public final String key;

    public OpaqueKey(String str)
    {
        this.key = str;
    }

    public boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof OpaqueKey)) {
            return false;
        }
        String keyOrNull = ((OpaqueKey)obj).key;
        String keyOrNull2 = this.key;
        if(!Preconditions.areEqual(keyOrNull2,keyOrNull)) {
            return false;
        }
        return true;
    }

    public int hashCode()
    {
        // A null key throws here. Equal keys give equal hashes, which matches equals.
        return this.key.hashCode();
    }

    public String toString()
    {
        StringBuilder r = android.support.v4.media.a_2.a("OpaqueKey(key=");
        r.append(this.key);
        r.append(')');
        return r.toString();
    }
}
