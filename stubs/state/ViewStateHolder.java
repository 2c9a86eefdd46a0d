// Stand-in for the Open Measurement SDK's holder of the last published view state; only the members this project uses.
package state;

import org.json.JSONObject;

import task.CancelableTask;

public class ViewStateHolder implements CancelableTask.Callback {
  public JSONObject lastState;
}
