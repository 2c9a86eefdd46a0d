// Stand-in for the Open Measurement SDK's JSON helpers; only the member this project calls.
package util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
  private JsonUtils() {
  }

  public static boolean isSameState(JSONObject a, JSONObject b) {
    if (a == null || b == null) {
      return a == b;
    }
    if (a.length() != b.length()) {
      return false;
    }
    Iterator<String> keys = a.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      if (!b.has(key) || !sameValue(a.opt(key), b.opt(key))) {
        return false;
      }
    }
    return true;
  }

  private static boolean sameValue(Object a, Object b) {
    if (a instanceof JSONObject && b instanceof JSONObject) {
      return isSameState((JSONObject) a, (JSONObject) b);
    }
    if (a instanceof JSONArray && b instanceof JSONArray) {
      JSONArray x = (JSONArray) a;
      JSONArray y = (JSONArray) b;
      if (x.length() != y.length()) {
        return false;
      }
      for (int i = 0; i < x.length(); i++) {
        if (!sameValue(x.opt(i), y.opt(i))) {
          return false;
        }
      }
      return true;
    }
    return a == null ? b == null : a.equals(b);
  }
}
