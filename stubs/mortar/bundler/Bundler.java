// Stand-in for the mortar library's Bundler: state that is saved in and restored from a Bundle
// under its key, within one scope.
package mortar.bundler;

import android.os.Bundle;
import mortar.MortarScope;

public interface Bundler {
  String getMortarBundleKey();

  void onEnterScope(MortarScope scope);

  /** Called with the state last saved under this key, or null. */
  void onLoad(Bundle savedInstanceState);

  void onSave(Bundle outState);

  void onExitScope();
}
