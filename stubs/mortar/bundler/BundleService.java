// Stand-in for the mortar library's BundleService: the bundlers of one scope, loaded and saved by
// the BundleServiceRunner of an enclosing scope.
package mortar.bundler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mortar.MortarScope;
import mortar.Scoped;

public class BundleService {
  final BundleServiceRunner runner;
  final MortarScope scope;
  private final Map<String, Bundler> bundlers = new LinkedHashMap<>();

  BundleService(BundleServiceRunner runner, MortarScope scope) {
    this.runner = runner;
    this.scope = scope;
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onExitScope() {
        List<Bundler> exiting = new ArrayList<>(bundlers.values());
        bundlers.clear();
        for (Bundler bundler : exiting) bundler.onExitScope();
        BundleService.this.runner.forget(BundleService.this);
      }
    });
  }

  public static BundleService getBundleService(Context context) {
    return getBundleService(MortarScope.getScope(context));
  }

  public static BundleService getBundleService(View view) {
    return getBundleService(view.getContext());
  }

  public static BundleService getBundleService(MortarScope scope) {
    return BundleServiceRunner.getBundleServiceRunner(scope).requireBundleService(scope);
  }

  /**
   * Enters the bundler in this scope the first time, and loads it from the saved state (null when
   * none) every time once the runner has been created.
   */
  public void register(Bundler bundler) {
    // A new bundler enters the scope before its key is read: a bundler may make its key there.
    boolean entering = !bundlers.containsValue(bundler);
    if (entering) bundler.onEnterScope(scope);
    String key = bundler.getMortarBundleKey();
    if (key == null || key.isEmpty()) {
      throw new IllegalArgumentException(bundler + " has an empty mortar bundle key");
    }
    Bundler existing = bundlers.get(key);
    if (existing != null && existing != bundler) {
      throw new IllegalStateException("Bundle key " + key + " is already used by " + existing
          + " in scope " + scope.getName());
    }
    if (entering) bundlers.put(key, bundler);
    if (runner.isCreated()) bundler.onLoad(runner.savedState(this, key));
  }

  void loadAll() {
    for (Map.Entry<String, Bundler> entry : new ArrayList<>(bundlers.entrySet())) {
      entry.getValue().onLoad(runner.savedState(this, entry.getKey()));
    }
  }

  Bundle saveAll() {
    Bundle scopeBundle = new Bundle();
    for (Map.Entry<String, Bundler> entry : bundlers.entrySet()) {
      Bundle bundle = new Bundle();
      entry.getValue().onSave(bundle);
      scopeBundle.putBundle(entry.getKey(), bundle);
    }
    return scopeBundle;
  }
}
