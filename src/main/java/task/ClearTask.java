/*
 * Task that on its background thread drops the callback's last recorded view state. The next
 * ShowViewsTask then compares against null.
 */
package task;

import state.ViewStateHolder;

public class ClearTask extends CancelableTask {

  public ClearTask(Callback callback) {
    super(callback);
  }

  @Override public Object doInBackground(Object[] args) {
    ((ViewStateHolder) callback).lastState = null;
    return null;
  }
}
