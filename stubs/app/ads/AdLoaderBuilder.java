// Stand-in for the ads SDK's ad loader builder interface; only the members this project calls.
package app.ads;

import android.os.IInterface;

public interface AdLoaderBuilder extends IInterface {
}
