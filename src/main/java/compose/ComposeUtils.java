/*
 * Static helpers of four kinds. One splices a script tag into HTML at the first landmark that
 * accepts it. Two wrap an exception as a Kotlin Result failure and rethrow it unchecked. Several
 * read unsigned and fixed-point numbers from a ByteBuffer. The rest open and close trace sections.
 */
package compose;

import ads.DeviceInfo;
import ads.Flags;

import android.os.Build;
import android.os.Trace;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import inject.ScriptInjector;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import support.Checks;
import support.Log2;
import text.Strings;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ComposeUtils {
  /**
   * Builds the script tag and records where the HTML comments are. It then tries the insertion
   * points in a fixed order, and the first injector that returns true leaves the result in
   * builder. If none accepts, the tag is prepended to the whole document.
   */
  public static String injectScript(String scriptContents, String htmlContent) {
    Pattern headEnd = ScriptInjector.HEAD_END;
    String scriptTag = "<script type=\"text/javascript\">" + scriptContents + "</script>";
    Checks.checkNotEmpty(htmlContent, "HTML is null or empty");
    // Collect the [start, end] index ranges of the HTML comments.
    ArrayList<int[]> commentRanges = new ArrayList<>();
    int length = htmlContent.length();
    int index = 0;
    // Each found "<!--" records a range whose end is the index of "-->", not the index past it.
    // For "a<!--b-->c" the range is [1, 6] and the scan resumes at 9. An unterminated comment gets
    // end = length, and a missing "<!--" ends the loop.
    while (index < length) {
      int commentStart = htmlContent.indexOf("<!--", index);
      if (commentStart >= 0) {
        // The search for "-->" starts at the comment start, not after "<!--". So in "<!-->" it
        // matches at 2, inside the opener.
        int commentEnd = htmlContent.indexOf("-->", commentStart);
        int[] range = new int[2];
        if (commentEnd >= 0) {
          range[0] = commentStart;
          range[1] = commentEnd;
          commentRanges.add(range);
          index = commentEnd + 3;
          continue;
        }
        range[0] = commentStart;
        range[1] = length;
        commentRanges.add(range);
      }
      index = length;
    }
    // Passing a zero-length int[0][2] makes toArray return an int[][] sized to the list.
    int[][] ranges = commentRanges.toArray((int[][]) Array.newInstance(int.class, 0, 2));
    int htmlLength = htmlContent.length();
    // The 16 spare chars on top of tag plus HTML let a single insertion fit without the builder
    // growing.
    int capacity = scriptTag.length() + htmlLength + 16;
    StringBuilder builder = new StringBuilder(capacity);
    // Short-circuit || stops at the first injector that succeeds. Order: after head start, before
    // head end, after body start, before body end, after html start, before html end, before the
    // first tag.
    return ScriptInjector.injectAfter(htmlContent, builder, ScriptInjector.HEAD_START, scriptTag, ranges)
        || ScriptInjector.injectBefore(htmlContent, builder, ScriptInjector.HEAD_END, scriptTag, ranges)
        || ScriptInjector.injectAfter(htmlContent, builder, ScriptInjector.BODY_START, scriptTag, ranges)
        || ScriptInjector.injectBefore(htmlContent, builder, ScriptInjector.BODY_END, scriptTag, ranges)
        || ScriptInjector.injectAfter(htmlContent, builder, ScriptInjector.HTML_START, scriptTag, ranges)
        || ScriptInjector.injectBefore(htmlContent, builder, ScriptInjector.HTML_END, scriptTag, ranges)
        || ScriptInjector.injectBefore(htmlContent, builder, ScriptInjector.FIRST_TAG, scriptTag, ranges)
        ? builder.toString() : Strings.concat(scriptTag, htmlContent);
  }

  public static final CoroutineScope createCoroutineScope(CoroutineContext context) {
    return CoroutineScopeKt.CoroutineScope(context);
  }
  /**
   * Returns the failure as a plain Object, so it can stand wherever a boxed Kotlin Result value is
   * expected.
   */
  public static final Object failure(Throwable exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    return new Result.Failure(exception);
  }

  /**
   * Any value that is not a Result.Failure returns normally, null included. A failure rethrows its
   * stored exception as-is through sneakyThrow, even when it is checked.
   */
  public static final void throwOnFailure(Object result) {
    if (!(result instanceof Result.Failure)) {
      return;
    }
    Throwable th = ((Result.Failure)result).exception;
    try {
      throw th;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * getInt is signed, so negative values get 2^32 added. Bytes FF FF FF FF give -1 and then
   * 4294967295. Byte order follows the buffer's order setting.
   */
  public static long readUInt32(ByteBuffer buf) {
    long unsignedInt = buf.getInt();
    return unsignedInt < 0 ? unsignedInt + 4294967296L : unsignedInt;
  }

  /**
   * Trace.beginSection exists only from API 18, so older devices skip it. Each begin must be
   * paired with endTrace on the same thread.
   */
  public static void beginTrace(String section) {
    if (DeviceInfo.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      Trace.beginSection(section);
    }

  }
  /**
   * Despite the name, this writes the section through Log2 rather than Trace, and only while the
   * traceLogging flag is true.
   */
  public static void beginTraceIfEnabled(String section)
  {
    if (Flags.traceLogging.get().booleanValue()) {
      Log2.log(section);
    }
  }

  /**
   * Reads two bytes high first, whatever the buffer order. Adding 256 undoes byte sign extension:
   * 0x12, 0x34 give 18*256 + 52 = 4660.
   */
  public static int readUInt16(ByteBuffer buf) {
    int hi = buf.get();
    if (hi < 0) {
      hi += 256;
    }

    hi <<= 8;
    int low = buf.get();
    if (low < 0) {
      low += 256;
    }

    return hi + low;
  }

  public static void endTrace() {
    if (DeviceInfo.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      Trace.endSection();
    }

  }

  /**
   * The high word shifted left 32 turns negative when its top bit is set, so only values below
   * 2^63 are returned. A high word of 0x80000000 throws.
   */
  public static long readUInt64(ByteBuffer buf) {
    long hi = readUInt32(buf) << 32;
    if (hi < 0) {
      throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
    } else {
      return readUInt32(buf) + hi;
    }
  }

  /**
   * Assembles a big-endian signed int. The masks strip sign extension from each shifted byte.
   * Bytes 00 01 80 00 give 98304 / 65536 = 1.5.
   */
  public static double readFixed16Dot16(ByteBuffer buf) {
    byte[] unsignedBytes = new byte[4];
    buf.get(unsignedBytes);
    int i =   ((unsignedBytes[0] << 24) & 0xFF000000) |
        ((unsignedBytes[1] << 16) & 0x00FF0000) |
        ((unsignedBytes[2] << 8) & 0x0000FF00) |
        (unsignedBytes[3] & 0x000000FF);
    return i / 65536.0;
  }

  /**
   * Same assembly, scaled by 2^30 for two integer bits. Bytes 40 00 00 00 give 1073741824 / 2^30 =
   * 1.0.
   */
  public static double readFixed2Dot30(ByteBuffer buf) {
    byte[] unsignedBytes = new byte[4];
    buf.get(unsignedBytes);
      int i =
      ((unsignedBytes[0] << 24) & 0xFF000000) |
          ((unsignedBytes[1] << 16) & 0x00FF0000) |
          ((unsignedBytes[2] << 8) & 0x0000FF00) |
          (unsignedBytes[3] & 0x000000FF);
    return i / 1.073741824E9;
  }
  /**
   * The cast to the erased T lets a checked exception escape without a throws clause. The
   * RuntimeException return type lets callers write "throw sneakyThrow(...)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
