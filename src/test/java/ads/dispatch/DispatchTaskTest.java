/*
 * Exercises DispatchTask by building it with a different pair of arguments in each test and
 * checking what run() then does. The cases are writing a length-prefixed frame to a stream,
 * completing a continuation's result from an antecedent task, initialising rewarded mediation
 * adapters from the global config map, and delivering an emitter's value to an observer. Failures
 * are reported through the "Ads" log tag, which the tests read back with ShadowLog. The configs
 * field is the live map inside the global ad config, so it must be emptied after every test.
 */
package ads.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.RewardedAbstractAdapter;
import app.ads.AdapterConfig;
import app.ads.AdapterEntry;
import app.ads.EventEmitter;
import app.ads.InitException;
import app.ads.ValueObserver;
import app.ads.ValueReceiver;
import app.ads2.TypedIntHolder;
import com.google.android.gms.ads.internal.util.f_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.z1_2;
import core.AdsGlobals;
import tasks.Task;
import tasks.TaskException;
import tasks.TaskPair;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  /**
   * Records callbacks in order, so tests can assert both what ran and in which sequence.
   */
  private final List<String> calls = new ArrayList<>();
  private final Map<String, AdapterConfig> configs = ((f_2) AdsGlobals.INSTANCE.config.f()).n().c;

  @After
  public void clearConfigs() {
    configs.clear();
  }

  /**
   * Keeps only the message texts logged under the "Ads" tag, so assertions can use contains.
   */
  private static List<String> adsLog() {
    return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).collect(Collectors.toList());
  }

  /**
   * ByteArrayOutputStream.close does nothing, so this subclass records the call to prove that the
   * task closes its stream.
   */
  private static class ClosingStream extends ByteArrayOutputStream {
    boolean closed;

    @Override
    public void close() {
      closed = true;
    }
  }

  @Test
  public void kind13WritesOneLengthPrefixedFrameAndClosesTheStream() {
    ClosingStream out = new ClosingStream();
    new DispatchTask(out, new byte[] {7, 8, 9}).run();
    // The frame is a four-byte big-endian length followed by the payload: a 3-byte payload gives
    // the header 0,0,0,3 and then 7,8,9.
    assertArrayEquals(new byte[] {0, 0, 0, 3, 7, 8, 9}, out.toByteArray());
    assertTrue(out.closed);

    ClosingStream big = new ClosingStream();
    new DispatchTask(big, new byte[300]).run();
    // A 300-byte payload plus the 4 header bytes gives 304 bytes. Since 300 is 1*256+44, the
    // header is 0,0,1,44.
    assertEquals(304, big.size());
    assertArrayEquals(new byte[] {0, 0, 1, 44}, Arrays.copyOf(big.toByteArray(), 4));

    boolean[] closed = {false};
    OutputStream broken = new OutputStream() {
      @Override
      public void write(int b) throws IOException {
        throw new IOException("pipe closed");
      }

      @Override
      public void close() {
        closed[0] = true;
      }
    };
    // This stream fails on the first write. The task must not throw; it must log the transport
    // error and still close the stream.
    new DispatchTask(broken, new byte[] {1}).run();
    assertTrue(adsLog().contains("Error transporting the ad response"));
    assertTrue(closed[0]);
  }

  @Test
  public void kind25CompletesTheResultFromTheAntecedentOrCancelsIt() {
    Task antecedent = new Task();
    antecedent.setResult(20);
    TaskPair pair = new TaskPair();
    // The continuation receives the antecedent task itself, so its result of 20 becomes 21 in the
    // pair's result.
    pair.continuation = t -> (Integer) t.result + 1;
    new DispatchTask(pair, antecedent).run();
    assertTrue(pair.result.complete);
    assertEquals(21, pair.result.result);

    Task canceled = new Task();
    canceled.canceled = true;
    TaskPair skipped = new TaskPair();
    skipped.continuation = t -> calls.add("then");
    // A canceled antecedent leaves the result complete and canceled with no value. The
    // continuation never runs, so calls stays empty.
    new DispatchTask(skipped, canceled).run();
    assertTrue(skipped.result.complete);
    assertTrue(skipped.result.canceled);
    assertNull(skipped.result.result);
    assertTrue(calls.isEmpty());

    IOException io = new IOException("io");
    TaskPair failed = new TaskPair();
    failed.continuation = t -> {
      throw new TaskException(io);
    };
    // A TaskException thrown by the continuation is unwrapped: the stored exception is the
    // IOException cause itself.
    new DispatchTask(failed, antecedent).run();
    assertSame(io, failed.result.exception);

    TaskException wrapsError = new TaskException(new AssertionError());
    TaskPair errored = new TaskPair();
    errored.continuation = t -> {
      throw wrapsError;
    };
    // When the cause is an Error rather than an Exception, the TaskException itself is stored, not
    // its cause.
    new DispatchTask(errored, antecedent).run();
    assertSame(wrapsError, errored.result.exception);
  }

  /**
   * Builds an adapter spec with the class name in g and the adapter names in a.
   */
  private static x0_2 spec(String className, String... adapters) {
    x0_2 spec = new x0_2();
    spec.g = className;
    spec.a.addAll(Arrays.asList(adapters));
    return spec;
  }

  /**
   * Makes a rewarded adapter whose mediation adapter always allows initialisation. It records its
   * name, the class names passed to initialize, and whether the wrapped context is the
   * application.
   */
  private RewardedAbstractAdapter adapter(String name) {
    RewardedAbstractAdapter adapter = new RewardedAbstractAdapter();
    adapter.mediationAdapter = new RewardedAbstractAdapter.MediationAdapter() {
      @Override
      public boolean canInitialize() {
        return true;
      }

      @Override
      public void initialize(wrappers.ObjectWrapper<Context> context, com.google.android.gms.internal.ads.l3_2 listener,
          List classNames) {
        calls.add(name + " " + classNames + " " + (context.value == RuntimeEnvironment.getApplication()));
      }
    };
    return adapter;
  }

  @Test
  public void kind17InitialisesEachRewardedAdapterWithItsClassNames() throws Exception {
    AdapterConfig first = new AdapterConfig();
    // Adapter alpha appears in both configs, so its class names are merged into [com.x.AdapterA,
    // com.x.AdapterB]. Gamma's only spec has a null class name, which is dropped, leaving [].
    first.adapters.add(spec("com.x.AdapterA", "alpha", "beta"));
    AdapterConfig second = new AdapterConfig();
    second.adapters.add(spec("com.x.AdapterB", "alpha"));
    second.adapters.add(spec(null, "gamma"));
    configs.put("cfg1", first);
    configs.put("cfg2", second);
    z1_2 holder = new z1_2();
    holder.c = RuntimeEnvironment.getApplication();
    holder.l.b.set("ready");
    // The factory fails for beta with InitException. The task must log that failure and carry on
    // with the other adapters instead of stopping.
    holder.m = (name, json) -> {
      if (name.equals("beta")) {
        throw new InitException(new IllegalStateException("no beta"));
      }
      AdapterEntry entry = new AdapterEntry();
      entry.adapter = adapter(name);
      return entry;
    };
    Runnable runnable = () -> calls.add("runnable");

    // The runnable runs first, before any adapter is initialised. The order of the adapters is not
    // fixed, so they are compared as a set.
    new DispatchTask(holder, runnable).run();
    assertEquals("runnable", calls.get(0));
    assertEquals(Set.of("alpha [com.x.AdapterA, com.x.AdapterB] true", "gamma [] true"),
        new HashSet<>(calls.subList(1, calls.size())));
    assertEquals(3, calls.size());
    List<String> log = adsLog();
    assertTrue(log.contains("Initialized rewarded video mediation adapter alpha"));
    assertTrue(log.contains("Initialized rewarded video mediation adapter gamma"));
    assertTrue(log.contains("Failed to initialize rewarded video mediation adapter \"beta\""));

    calls.clear();
    // With the ready value cleared, the runnable still runs but no adapter is initialised.
    holder.l.b.set(null);
    new DispatchTask(holder, runnable).run();
    assertEquals(List.of("runnable"), calls);

    calls.clear();
    // With no configs at all, nothing runs, not even the runnable.
    configs.clear();
    new DispatchTask(holder, runnable).run();
    assertTrue(calls.isEmpty());

    // Off the main thread the task throws IllegalStateException, which the worker captures so the
    // main thread can assert on it.
    AtomicReference<Throwable> offMain = new AtomicReference<>();
    Thread worker = new Thread(() -> {
      try {
        new DispatchTask(holder, runnable).run();
      } catch (Throwable t) {
        offMain.set(t);
      }
    });
    worker.start();
    worker.join(5000);
    assertTrue(offMain.get() instanceof IllegalStateException);
  }

  @Test
  public void kind19DeliversTheEventAndLogsAListenerOfTheWrongType() {
    // The holder's value 5 reaches a ValueObserver.
    new DispatchTask((EventEmitter) new TypedIntHolder(5, 6), (ValueObserver) v -> calls.add("value " + v)).run();
    assertEquals(List.of("value 5"), calls);

    // A ValueReceiver is the wrong listener type for this holder. It is never called, and the
    // emitter exception is logged instead of thrown.
    new DispatchTask((EventEmitter) new TypedIntHolder(5, 6), (ValueReceiver) v -> calls.add("wrong")).run();
    assertEquals(1, calls.size());
    assertTrue(adsLog().contains("Event emitter exception."));
  }
}
