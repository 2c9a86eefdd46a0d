/*
 * Tests AdLoaderFactory, built in three ways: from a context, unit and adapter creator; from a
 * context, size and unit; and from two frames and a context. Each form is tested on its three
 * creation paths: a local stub fallback that logs which client it used, a remote path through
 * RemoteClientFactory's creators, and a path through a given AdClientService. The builder and
 * delegate creators return whatever is in the binder field at call time, so each test sets that
 * field to control the remote answer.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzazx;

import dynamic.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoryTest {
  private final Context ctx = RuntimeEnvironment.getApplication();
  private final AdapterCreator ac = new AdapterCreator();
  private final zzazx size = new zzazx(320, 50);
  private final FrameLayout fl1 = new FrameLayout(ctx);
  private final FrameLayout fl2 = new FrameLayout(ctx);
  private final List<Object> calls = new ArrayList<>();
  private IBinder binder;

  /**
   * Records every argument of a manager request and answers with a fixed string, so the test can
   * check what the factory forwarded.
   */
  private final AdManagerCreator managers = (c, s, unit, creator, kind) -> {
    calls.add(List.of(c, s, unit, String.valueOf(creator), kind));
    return "manager";
  };
  private final AdLoaderBuilderCreator builders = new AdLoaderBuilderCreator() {
    @Override
    public Object getService(Context c) {
      // Reads binder when called, not when built, so later assignments change what the factory
      // sees.
      return (AdLoaderBuilderCreatorInterface) (w, unit, creator, version) -> binder;
    }
  };
  private final NativeAdViewDelegateCreator delegates = new NativeAdViewDelegateCreator() {
    @Override
    public Object getService(Context c) {
      return (NativeAdViewDelegateCreatorInterface) (w1, w2, w3, version) -> binder;
    }
  };

  @Test
  public void fallbackMakesTheLocalClientAndRecordsIt() {
    RemoteClientFactory f = new RemoteClientFactory(managers, new AdLoaderBuilderCreator(),
        new NativeAdViewDelegateCreator());
    // Each constructor form yields its own local stub type and its own log label.
    assertTrue(new AdLoaderFactory(f, ctx, "unit-1", ac).createFallback() instanceof LocalAdLoaderStub);
    assertTrue(new AdLoaderFactory(f, ctx, size, "unit-0").createFallback() instanceof LocalSearchStub);
    assertTrue(new AdLoaderFactory(f, fl1, fl2, ctx).createFallback() instanceof LocalNativeAdViewDelegateStub);
    List<String> logged = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
      logged.add(item.msg);
    }
    assertEquals(List.of("Using local client: native_ad", "Using local client: search",
        "Using local client: native_ad_view_delegate"), logged);

    // No remote service: the builder and the delegate come back null.
    assertNull(new AdLoaderFactory(f, ctx, "unit-1", ac).createRemote());
    assertNull(new AdLoaderFactory(f, fl1, fl2, ctx).createRemote());
  }

  @Test
  public void remoteUsesTheLocalInterfaceOrWrapsTheBinder() {
    RemoteClientFactory f = new RemoteClientFactory(managers, builders, delegates);
    assertEquals("manager", new AdLoaderFactory(f, ctx, size, "unit-0").createRemote());
    // The search path forwards the context, size and unit, a null creator (shown as "null") and
    // kind 3.
    assertEquals(List.of(List.of(ctx, size, "unit-0", "null", 3)), calls);

    Binder b = new Binder();
    binder = b;
    // A binder with no attached local interface is wrapped in a proxy that exposes that same
    // binder.
    AdLoaderBuilderProxy wrapped = (AdLoaderBuilderProxy) new AdLoaderFactory(f, ctx, "unit-1", ac).createRemote();
    assertSame(b, wrapped.asBinder());
    NativeAdViewDelegateProxy delegate = (NativeAdViewDelegateProxy) new AdLoaderFactory(f, fl1, fl2, ctx).createRemote();
    assertSame(b, delegate.asBinder());

    AdLoaderBuilder local = new AdLoaderBuilderProxy(b);
    // Once the binder carries a local interface under the IAdLoaderBuilder descriptor, that object
    // is returned directly instead of a new proxy.
    b.attachInterface(local, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    assertSame(local, new AdLoaderFactory(f, ctx, "unit-1", ac).createRemote());

    // A null binder gives a null builder.
    binder = null;
    assertNull(new AdLoaderFactory(f, ctx, "unit-1", ac).createRemote());
  }

  @Test
  public void withClientPassesWrappedArgumentsAndTheVersion() {
    RemoteClientFactory f = new RemoteClientFactory(managers, builders, delegates);
    AdClientService svc = new AdClientService() {
      public Object createSearchAdManager(ContextWrapper w, zzazx s, String unit, int version) {
        return List.of("search", w.value, s, unit, version);
      }

      public Object createAdLoaderBuilder(ContextWrapper w, String unit, AdapterCreator creator, int version) {
        return List.of("loader", w.value, unit, creator, version);
      }

      public Object createNativeAdViewDelegate(ContextWrapper w1, ContextWrapper w2) {
        return List.of("delegate", w1.value, w2.value);
      }
    };
    // Contexts reach the service as ContextWrapper values holding the original objects. The search
    // and loader calls get the same version number, while the delegate call gets none.
    assertEquals(List.of("search", ctx, size, "unit-0", 211512000),
        new AdLoaderFactory(f, ctx, size, "unit-0").createWithClient(svc));
    assertEquals(List.of("loader", ctx, "unit-1", ac, 211512000),
        new AdLoaderFactory(f, ctx, "unit-1", ac).createWithClient(svc));
    assertEquals(List.of("delegate", fl1, fl2), new AdLoaderFactory(f, fl1, fl2, ctx).createWithClient(svc));
  }
}
