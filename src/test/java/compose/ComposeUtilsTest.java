/*
 * Tests ComposeUtils helpers: placing a script tag into HTML, big-endian unsigned and fixed-point
 * readers over ByteBuffer, wrapping and rethrowing failures, creating coroutine scopes, and trace
 * sections with logging switched by a global flag. The readers get buffers from bytes(),
 * positioned at zero.
 */
package compose;

import static org.junit.Assert.*;

import ads.Flags;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class ComposeUtilsTest {
  /**
   * The tag injectScript is expected to produce for the script body "x()".
   */
  private static final String TAG = "<script type=\"text/javascript\">x()</script>";

  /**
   * Keeps the low byte of each int, then flips the buffer so reading starts at 0 with the limit
   * set to the byte count.
   */
  private static ByteBuffer bytes(int... b) {
    ByteBuffer buf = ByteBuffer.allocate(b.length);
    for (int x : b) {
      buf.put((byte) x);
    }
    buf.flip();
    return buf;
  }

  @Test
  public void injectScriptSkipsTagsInsideComments() {
    // A head tag inside a comment is skipped, so the script goes after the first real tag, body.
    // With only a comment, the script is prepended.
    assertEquals("<!--<head>--><body>" + TAG + "b</body>", ComposeUtils.injectScript("x()", "<!--<head>--><body>b</body>"));
    assertEquals(TAG + "<!--<head>", ComposeUtils.injectScript("x()", "<!--<head>"));
  }

  @Test
  public void injectScriptTriesTheHeadThenTheFirstTagThenPrepends() {
    assertEquals("<html><head>" + TAG + "</head></html>", ComposeUtils.injectScript("x()", "<html><head></head></html>"));
    // With no head it goes after the first tag; with no tag it is prepended. Empty input throws.
    assertEquals("a" + TAG + "<p>b</p>", ComposeUtils.injectScript("x()", "a<p>b</p>"));
    assertEquals(TAG + "plain", ComposeUtils.injectScript("x()", "plain"));
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> ComposeUtils.injectScript("x()", ""));
    assertEquals("HTML is null or empty", e.getMessage());
  }

  @Test
  public void readersAreBigEndianWhateverTheOrder() {
    assertEquals(4294967295L, ComposeUtils.readUInt32(bytes(0xFF, 0xFF, 0xFF, 0xFF)));
    // The little-endian order set on the buffer is ignored: 0x01FF = 511.
    assertEquals(511, ComposeUtils.readUInt16(bytes(0x01, 0xFF).order(ByteOrder.LITTLE_ENDIAN)));
    // 0x00000001_00000002 = 2^32 + 2 = 4294967298.
    assertEquals(4294967298L, ComposeUtils.readUInt64(bytes(0, 0, 0, 1, 0, 0, 0, 2)));
    assertEquals(Long.MAX_VALUE, ComposeUtils.readUInt64(bytes(0x7F, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF)));
    // 16.16: 0x0001 + 0x8000/65536 = 1.5. 0xFFFF0000 read as signed is -65536, and -65536/65536 =
    // -1.
    assertEquals(1.5, ComposeUtils.readFixed16Dot16(bytes(0, 1, 0x80, 0)), 0);
    assertEquals(-1.0, ComposeUtils.readFixed16Dot16(bytes(0xFF, 0xFF, 0, 0)), 0);
    // 2.30: 0x40000000 / 2^30 = 1. 0xC0000000 read as signed is -2^30, giving -1.
    assertEquals(1.0, ComposeUtils.readFixed2Dot30(bytes(0x40, 0, 0, 0)), 0);
    assertEquals(-1.0, ComposeUtils.readFixed2Dot30(bytes(0xC0, 0, 0, 0)), 0);
  }

  @Test
  public void uInt64WithTheTopBitSetIsRejected() {
    // A set top bit cannot fit in a signed long, so the value is refused.
    RuntimeException e = assertThrows(RuntimeException.class, () -> ComposeUtils.readUInt64(bytes(0x80, 0, 0, 0, 0, 0, 0, 0)));
    assertTrue(e.getMessage().startsWith("I don't know how to deal with UInt64!"));
  }

  @Test
  public void failuresRethrowTheirOwnException() {
    IOException io = new IOException("io");
    // throwOnFailure rethrows the very exception wrapped by failure, and lets a plain value pass.
    assertSame(io, assertThrows(IOException.class, () -> ComposeUtils.throwOnFailure(ComposeUtils.failure(io))));
    ComposeUtils.throwOnFailure("ok");
  }

  @Test
  public void scopesAlwaysHaveAJob() {
    // A context without a Job gets one, and a Job that is passed in is kept as is.
    assertNotNull(ComposeUtils.createCoroutineScope(EmptyCoroutineContext.INSTANCE).getCoroutineContext().get(Job.Key));
    Job job = JobKt.Job(null);
    assertSame(job, ComposeUtils.createCoroutineScope(job).getCoroutineContext().get(Job.Key));
  }

  @Test
  public void traceSectionsPairAndLoggingFollowsTheFlag() {
    // beginTrace pushes a section and endTrace pops it.
    ComposeUtils.beginTrace("s");
    assertEquals("s", ShadowTrace.getCurrentSections().peek());
    ComposeUtils.endTrace();
    assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    ComposeUtils.beginTraceIfEnabled("t");
    assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> "t".equals(l.msg)));
    Flags.traceLogging.set(true);
    ComposeUtils.beginTraceIfEnabled("t");
    // The flag is reset before the assertion, so the global setting is off again even if the
    // assertion fails.
    Flags.traceLogging.set(false);
    assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "t".equals(l.msg)));
  }
}
