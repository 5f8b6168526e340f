// Stand-in for the mortar library's BundleServiceRunner: a scope service that restores and saves
// the bundlers of its scope and the scopes below it with the activity's instance state.
package mortar.bundler;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import mortar.MortarScope;

public class BundleServiceRunner {
  public static final String SERVICE_NAME = BundleServiceRunner.class.getName();

  private final Map<String, BundleService> services = new LinkedHashMap<>();
  private Bundle rootBundle;
  private boolean created;

  public static BundleServiceRunner getBundleServiceRunner(MortarScope scope) {
    return scope.getService(SERVICE_NAME);
  }

  public static BundleServiceRunner getBundleServiceRunner(Context context) {
    return getBundleServiceRunner(MortarScope.getScope(context));
  }

  /** Restores the state saved by {@link #onSaveInstanceState} (null for a fresh start). */
  public void onCreate(Bundle savedInstanceState) {
    rootBundle = savedInstanceState == null ? null : savedInstanceState.getBundle(SERVICE_NAME);
    created = true;
    for (BundleService service : new ArrayList<>(services.values())) service.loadAll();
  }

  public void onSaveInstanceState(Bundle outState) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, BundleService> entry : services.entrySet()) {
      bundle.putBundle(entry.getKey(), entry.getValue().saveAll());
    }
    rootBundle = bundle;
    outState.putBundle(SERVICE_NAME, bundle);
  }

  BundleService requireBundleService(MortarScope scope) {
    String path = scope.getPath();
    BundleService service = services.get(path);
    if (service == null || service.scope != scope) {
      service = new BundleService(this, scope);
      services.put(path, service);
    }
    return service;
  }

  boolean isCreated() {
    return created;
  }

  Bundle savedState(BundleService service, String key) {
    if (rootBundle == null) return null;
    Bundle scopeBundle = rootBundle.getBundle(service.scope.getPath());
    return scopeBundle == null ? null : scopeBundle.getBundle(key);
  }

  void forget(BundleService service) {
    if (services.get(service.scope.getPath()) == service) services.remove(service.scope.getPath());
  }
}
