// Stand-in for the flow library's PathContext: a context that views are inflated with, which
// answers with its path (none for the root) and inflates through itself.
package flow.path;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public class PathContext extends ContextWrapper {
  private final Object path;
  private LayoutInflater inflater;

  PathContext(Context base, Object path) {
    super(base);
    this.path = path;
  }

  /** A context without a path, for the top of a view tree. */
  public static PathContext root(Context base) {
    return new PathContext(base, null);
  }

  @Override public Object getSystemService(String name) {
    if (LAYOUT_INFLATER_SERVICE.equals(name)) {
      if (inflater == null) inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
      return inflater;
    }
    if (Path.PATH_SERVICE.equals(name)) return path;
    return super.getSystemService(name);
  }
}
