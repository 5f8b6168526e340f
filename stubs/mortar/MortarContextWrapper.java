// Stand-in for the mortar library: the context wrapper that MortarScope.createContext returns.
package mortar;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

class MortarContextWrapper extends ContextWrapper {
  private final MortarScope scope;
  private LayoutInflater inflater;

  MortarContextWrapper(Context base, MortarScope scope) {
    super(base);
    this.scope = scope;
  }

  @Override public Object getSystemService(String name) {
    if (LAYOUT_INFLATER_SERVICE.equals(name)) {
      // Views inflated here must see this context, so that they find the scope's services.
      if (inflater == null) inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
      return inflater;
    }
    if (scope.hasService(name)) return scope.getService(name);
    return super.getSystemService(name);
  }
}
