/*
 * Static helpers in one object: XML pull parser checks, file writing and directory management,
 * small map and capacity helpers, bit shifts, and Compose lambda and recompose-scope helpers. The
 * file-level suppression lets it reach internal Compose classes such as ComposableLambdaImpl and
 * RecomposeScopeImpl. The functions stand alone except the directory helpers, where resolveFile
 * calls ensureSubdir, which calls ensureDirectory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.text.TextUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object AppUtils {
    @JvmStatic
    fun isAndroidAvailable(): Boolean {
        return try {
            // Passing false skips static initialization; the null loader means the bootstrap class
            // loader.
            Class.forName("android.app.Application", false, null)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun isStartTagNamed(parser: XmlPullParser, name: String): Boolean {
        // True only while the parser sits on the named start tag; the parser is not advanced.
        return parser.eventType == XmlPullParser.START_TAG && parser.name == name
    }

    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun isEndTagNamed(parser: XmlPullParser, name: String): Boolean {
        return parser.eventType == XmlPullParser.END_TAG && parser.name == name
    }

    @JvmStatic
    fun findAttribute(parser: XmlPullParser, name: String): String? {
        // Linear scan that returns the first matching attribute's value, or null when none
        // matches.
        for (i in 0 until parser.attributeCount) {
            if (parser.getAttributeName(i) == name) return parser.getAttributeValue(i)
        }
        return null
    }

    @JvmStatic
    fun writeBytes(file: File, bytes: ByteArray?): Boolean {
        var output: FileOutputStream
        try {
            // An open failure, such as a missing parent directory, returns false before any stream
            // exists to close.
            output = FileOutputStream(file)
        } catch (e: IOException) {
            return false
        }

        try {
            output.write(bytes)
            output.flush()
            return true
        } catch (e: IOException) {
            return false
        } finally {
            // Close errors are swallowed, so they never change the write result.
            try {
                output.close()
            } catch (e: IOException) {
            }
        }
    }

    @JvmStatic
    fun addSuppressedSafely(addTo: Throwable, e: Throwable) {
        // Skips self-suppression, which Throwable.addSuppressed rejects with
        // IllegalArgumentException.
        if (addTo !== e) addTo.addSuppressed(e)
    }

    @JvmStatic
    fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> {
        return Collections.singletonMap(pair.first, pair.second)
    }

    /**
     * Returns an immutable map holding only the first entry of the given map.
     */
    @JvmStatic
    fun <K, V> firstEntryMap(map: Map<K, V>): Map<K, V> {
        // An empty map makes next() throw NoSuchElementException; which entry counts as first
        // follows the map's iteration order.
        val entry = map.entries.iterator().next()

        return Collections.singletonMap<K, V>(entry.key, entry.value)
    }

    @JvmStatic
    fun tableCapacity(size: Int): Int {
        // Negative sizes pass through unchanged.
        if (size < 0) {
            return size
        }
        return when {
            // Sizes 0, 1 and 2 become 1, 2 and 3.
            size < 3 -> size + 1
            // For example, size 12 gives 12 / 0.75 + 1 = 17, enough for 12 entries at a 0.75 load
            // factor.
            size < (1 shl 30) -> {
                // Normal case, size / 0.75 + 1 can still be represented as an Int
                (size / 0.75F + 1.0F).toInt()
            }
            else -> {
                Integer.MAX_VALUE
            }
        }
    }

    @JvmStatic
    fun bitmaskOf(index: Int): Int {
        // Shift is index mod 10 times 3 plus 1, so for non-negative index it ranges from 1 to 28;
        // index 2 gives 1 shl 7 = 128.
        return 1.shl(index % 10 * 3 + 1)
    }

    // Reuses the lambda remembered in the current group, creating it on first use.
    @JvmStatic
    fun rememberComposableLambda(
        composer: Composer,
        key: Int,
        tracked: Boolean,
        block: Any
    ): ComposableLambda {
        // The replaceable group keys the remembered slot, so each call site and key keeps its own
        // lambda across recompositions.
        composer.startReplaceableGroup(key)
        val slot = composer.rememberedValue()
        // Composer.Empty marks a slot not written yet, so the lambda is created and stored only
        // once.
        val composableLambda = if (slot === Composer.Empty) {
            ComposableLambdaImpl(key, tracked).also { composer.updateRememberedValue(it) }
        } else {
            slot as ComposableLambdaImpl
        }
        // Updating every time makes the remembered instance run the latest block.
        composableLambda.update(block)
        composer.endReplaceableGroup()
        return composableLambda
    }

    /**
     * Unremembered variant that builds a fresh lambda on each call.
     */
    @JvmStatic
    fun composableLambda(
        key: Int,
        tracked: Boolean,
        block: Any
    ): ComposableLambda =
        ComposableLambdaImpl(key, tracked).apply { update(block) }


    @JvmStatic
    fun sameOrCompatible(
        scope: RecomposeScope?,
        other: RecomposeScope?
    ): Boolean {
        // A null scope counts as compatible with anything.
        if (scope == null) return true
        // Otherwise both must be RecomposeScopeImpl, and they match when the scope is no longer
        // valid, is the same scope, or shares its anchor.
        return scope is RecomposeScopeImpl && other is RecomposeScopeImpl &&
                (!scope.valid || scope == other || scope.anchor == other.anchor)
    }

    @JvmStatic
    fun ensureDirectory(directory: File, recreate: Boolean): File {
        if (recreate) {
            // With recreate, a plain file in the way is deleted so a directory can be made there.
            if (directory.exists() && !directory.isDirectory) directory.delete()
        }
        // The mkdirs result is ignored; the directory is returned either way.
        if (!directory.exists()) directory.mkdirs()
        return directory
    }

    @JvmStatic
    fun ensureSubdir(child: String?, parent: File?): File? {
        // A null or empty child yields null; a null parent makes the child a relative path.
        if (TextUtils.isEmpty(child)) return null
        val result = File(parent, child)
        ensureDirectory(result, false)
        return result
    }

    @JvmStatic
    fun resolveFile(subdir: String?, child: String?, root: File?): File? {
        if (TextUtils.isEmpty(subdir) || TextUtils.isEmpty(child)) {
            return null
        }
        // The subdir is non-empty here, so ensureSubdir does not return null.
        return File(ensureSubdir(subdir, root), child)
    }

    @JvmStatic
    fun deleteRecursively(fileOrDir: File): Boolean {

        // A path that does not exist counts as already deleted.
        if (!fileOrDir.exists()) {
            return true
        }

        var result = true

        // listFiles returns null for plain files, which go straight to delete.
        val subfiles = fileOrDir.listFiles()

        if (subfiles != null) {
            for (each in subfiles) {
                // The recursive call comes before && so it always runs, and every child is
                // attempted even after a failure.
                result = deleteRecursively(each) && result
            }
        }

        // The directory's delete is tried even when a child failed, and then fails because the
        // directory is not empty.
        return fileOrDir.delete() && result
    }

    @JvmStatic
    fun pow2Step(index: Int): Int {
        // Shifts one bit further than bitmaskOf, doubling its result: index 2 gives 1 shl 8 = 256.
        return 1.shl(index % 10 * 3 + 1 + 1)
    }
}
