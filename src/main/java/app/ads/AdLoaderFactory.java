/*
 * Builds one of three ad client objects, chosen by which constructor is used: a search ad manager,
 * an ad loader builder, or a native ad view delegate. Each constructor fixes kind and stores its
 * two inputs in the untyped argument and extra fields, which every method casts back according to
 * kind. The ClientCall overrides give three ways to get the object. createWithClient forwards to
 * an AdClientService. createRemote asks a creator held by the RemoteClientFactory for a binder.
 * createFallback records the kind through recordFallback and returns a local stub.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzazx;

public final class AdLoaderFactory extends ClientCall {
  // 0: search ad manager, 1: ad loader builder, 2: native ad view delegate
  public final int kind;
  public final RemoteClientFactory factory;
  public final Context context;
  public final Object argument;
  public final Object extra;

  /**
   * Kind 1 keeps the ad unit id in extra, as kind 0 does, and puts the adapter creator in
   * argument.
   */
  public AdLoaderFactory(RemoteClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
    this.kind = 1;
    this.factory = clientFactory;
    this.context = context;
    this.extra = adUnitId;
    this.argument = adapterCreator;
  }

  /**
   * Kind 2 stores the two layouts in argument and extra in parameter order; here the context is
   * the last parameter, unlike in the other constructors.
   */
  public AdLoaderFactory(RemoteClientFactory clientFactory, FrameLayout frameLayout, FrameLayout frameLayout2, Context context) {
    this.kind = 2;
    this.factory = clientFactory;
    this.argument = frameLayout;
    this.extra = frameLayout2;
    this.context = context;
  }

  public AdLoaderFactory(RemoteClientFactory clientFactory, Context context, zzazx adSize, String adUnitId) {
    this.kind = 0;
    this.factory = clientFactory;
    this.context = context;
    this.argument = adSize;
    this.extra = adUnitId;
  }

  @Override
  public final Object createFallback() {
    // Any kind other than 0 or 1 reaches the default branch, so it gets the native ad view
    // delegate stub.
    switch (this.kind) {
      case 0:
        RemoteClientFactory.recordFallback(this.context, "search");
        return new LocalSearchStub();
      case 1:
        RemoteClientFactory.recordFallback(this.context, "native_ad");
        return new LocalAdLoaderStub();
      default:
        RemoteClientFactory.recordFallback(this.context, "native_ad_view_delegate");
        return new LocalNativeAdViewDelegateStub();
    }
  }

  @Override
  public final Object createRemote() {
    Object delegate;
    Object builder;
    Object result = null;
    // Kinds 1 and 2 return null when the creator gives no binder. When creation throws, they log
    // the error and break out to the final return of result, which only kind 0 ever sets, so they
    // also return null.
    switch (this.kind) {
      case 0:
        result = this.factory.adManagerCreator.createAdManager(this.context, (zzazx) this.argument, (String) this.extra, null, 3);
        break;
      case 1:
        AdLoaderBuilderCreator creator = this.factory.adLoaderBuilderCreator;
        Context context2 = this.context;
        String adUnitId = (String) this.extra;
        AdapterCreator adapterCreator = (AdapterCreator) this.argument;
        try {
          dynamic.ContextWrapper wrapper = new dynamic.ContextWrapper(context2);
          IBinder binder = ((AdLoaderBuilderCreatorInterface) creator.getService(context2)).newAdLoaderBuilder(wrapper, adUnitId, adapterCreator, 211512000);
          if (binder == null) {
            builder = null;
          } else {
            // On Android, queryLocalInterface returns the object itself when the binder lives in
            // this process, so the cast avoids a proxy; otherwise calls go through an
            // AdLoaderBuilderProxy wrapped around the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
            if (localInterface instanceof AdLoaderBuilder) {
              builder = (AdLoaderBuilder) localInterface;
            } else {
              builder = new AdLoaderBuilderProxy(binder);
            }
          }
          return builder;
        } catch (RemoteException | dynamic.RemoteObjectCreator.CreationException e) {
          logging.Log2.error("Could not create remote builder for AdLoader.", e);
          break;
        }
      default:
        NativeAdViewDelegateCreator delegateCreator = this.factory.nativeAdViewDelegateCreator;
        Context context3 = this.context;
        FrameLayout frameLayout = (FrameLayout) this.argument;
        FrameLayout frameLayout2 = (FrameLayout) this.extra;
        try {
          dynamic.ContextWrapper contextWrapper = new dynamic.ContextWrapper(context3);
          dynamic.ContextWrapper layoutWrapper = new dynamic.ContextWrapper(frameLayout);
          dynamic.ContextWrapper layoutWrapper2 = new dynamic.ContextWrapper(frameLayout2);
          IBinder delegateBinder = ((NativeAdViewDelegateCreatorInterface) delegateCreator.getService(context3)).newNativeAdViewDelegate(contextWrapper, layoutWrapper, layoutWrapper2, 211512000);
          if (delegateBinder == null) {
            delegate = null;
          } else {
            // This is the same choice between the local object and a proxy as for the builder,
            // made under the delegate's interface descriptor.
            IInterface localInterface = delegateBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
            if (localInterface instanceof NativeAdViewDelegate) {
              delegate = (NativeAdViewDelegate) localInterface;
            } else {
              delegate = new NativeAdViewDelegateProxy(delegateBinder);
            }
          }
          return delegate;
        } catch (RemoteException | dynamic.RemoteObjectCreator.CreationException e2) {
          logging.Log2.error("Could not create remote NativeAdViewDelegate.", e2);
          break;
        }
    }
    return result;
  }

  @Override
  public final Object createWithClient(AdClientService client) {
    dynamic.ContextWrapper wrapper;
    switch (this.kind) {
      case 0:
        wrapper = new dynamic.ContextWrapper(this.context);
        return client.createSearchAdManager(wrapper, (zzazx) this.argument, (String) this.extra, 211512000);
      case 1:
        wrapper = new dynamic.ContextWrapper(this.context);
        return client.createAdLoaderBuilder(wrapper, (String) this.extra, (AdapterCreator) this.argument, 211512000);
      default:
        // Kind 2 passes only the two wrapped layouts; it sends neither the context nor the numeric
        // constant that the other kinds pass.
        return client.createNativeAdViewDelegate(new dynamic.ContextWrapper((FrameLayout) this.argument), new dynamic.ContextWrapper((FrameLayout) this.extra));
    }
  }
}
