// Stand-in for the flow library's FlowPathContextWrapper: the context of the view shown for one
// history key, answering Path.get with that key.
package flow.path;

import android.content.Context;

public class FlowPathContextWrapper extends PathContext {
  public FlowPathContextWrapper(Context base, Object key) {
    super(base, checkKey(key));
  }

  private static Object checkKey(Object key) {
    if (key == null) throw new NullPointerException("key must not be null");
    return key;
  }
}
