/*
 * Binder interface with a single invoke operation that takes no arguments and returns nothing.
 */
package app.ads;

import android.os.IInterface;

public interface ClientInterface extends IInterface {

  void invoke();
}
