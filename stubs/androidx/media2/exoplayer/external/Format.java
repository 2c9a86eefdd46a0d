// Stand-in for media2-exoplayer's Format (not served); the type only.
package androidx.media2.exoplayer.external;

public final class Format {
}
