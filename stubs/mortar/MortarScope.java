// Stand-in for the mortar library's MortarScope: a tree of named scopes, each holding services
// found by name (here or in an ancestor) and tenants that are told when the scope is destroyed.
package mortar;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MortarScope {
  /** The name under which every scope answers with itself, e.g. from a context's getSystemService. */
  public static final String MORTAR_SERVICE = MortarScope.class.getName();
  static final String DIVIDER = ">>>";

  final MortarScope parent;
  private final String name;
  private final Map<String, Object> services;
  final Map<String, MortarScope> children = new LinkedHashMap<>();
  private final Set<Scoped> tenants = new LinkedHashSet<>();
  private boolean dead;

  MortarScope(String name, MortarScope parent, Map<String, Object> services) {
    this.name = name;
    this.parent = parent;
    this.services = services;
  }

  /** Starts a scope without a parent. */
  public static Builder buildRootScope() {
    return new Builder(null);
  }

  /** The scope a context serves, or null when the context serves none. */
  public static MortarScope getScope(Context context) {
    return (MortarScope) context.getSystemService(MORTAR_SERVICE);
  }

  public String getName() {
    return name;
  }

  /** Names from the root down to this scope. */
  public String getPath() {
    return parent == null ? name : parent.getPath() + DIVIDER + name;
  }

  public boolean hasService(String serviceName) {
    if (MORTAR_SERVICE.equals(serviceName)) return true;
    for (MortarScope scope = this; scope != null; scope = scope.parent) {
      if (scope.services.containsKey(serviceName)) return true;
    }
    return false;
  }

  /** The service registered under this name in this scope or the nearest ancestor that has it. */
  @SuppressWarnings("unchecked")
  public <T> T getService(String serviceName) {
    if (MORTAR_SERVICE.equals(serviceName)) return (T) this;
    if (dead) {
      throw new IllegalStateException("Scope " + getPath() + " was destroyed; no " + serviceName);
    }
    for (MortarScope scope = this; scope != null; scope = scope.parent) {
      if (scope.services.containsKey(serviceName)) return (T) scope.services.get(serviceName);
    }
    throw new IllegalArgumentException("No service " + serviceName + " in scope " + getPath());
  }

  /** Enters the tenant in this scope; it hears onExitScope when the scope is destroyed. */
  public void register(Scoped scoped) {
    if (dead) {
      throw new IllegalStateException("Cannot register " + scoped + " in destroyed scope " + getPath());
    }
    if (tenants.add(scoped)) {
      scoped.onEnterScope(this);
    }
  }

  public MortarScope findChild(String childName) {
    return children.get(childName);
  }

  public Builder buildChild() {
    if (dead) throw new IllegalStateException("Scope " + getPath() + " was destroyed");
    return new Builder(this);
  }

  /** A context whose getSystemService answers with this scope's services first. */
  public Context createContext(Context parentContext) {
    return new MortarContextWrapper(parentContext, this);
  }

  public boolean isDestroyed() {
    return dead;
  }

  /** Destroys the children, then tells every tenant, then leaves the parent. */
  public void destroy() {
    if (dead) return;
    List<MortarScope> kids = new ArrayList<>(children.values());
    for (MortarScope child : kids) {
      child.destroy();
    }
    List<Scoped> exiting = new ArrayList<>(tenants);
    Collections.reverse(exiting);
    for (Scoped scoped : exiting) {
      scoped.onExitScope();
    }
    tenants.clear();
    dead = true;
    if (parent != null) parent.children.remove(name);
  }

  @Override public String toString() {
    return "MortarScope@" + Integer.toHexString(System.identityHashCode(this)) + "{" + getPath() + "}";
  }

  public static final class Builder {
    private final MortarScope parent;
    private final Map<String, Object> services = new LinkedHashMap<>();

    Builder(MortarScope parent) {
      this.parent = parent;
    }

    public Builder withService(String serviceName, Object service) {
      if (serviceName == null || service == null) {
        throw new NullPointerException("service name and service must not be null");
      }
      Object existing = services.put(serviceName, service);
      if (existing != null) {
        throw new IllegalArgumentException("Service " + serviceName + " already set to " + existing);
      }
      return this;
    }

    /** Builds the scope; services that are {@link Scoped} are registered in it, in order. */
    public MortarScope build(String scopeName) {
      if (scopeName == null) throw new NullPointerException("scope name must not be null");
      if (parent != null) {
        if (parent.isDestroyed()) throw new IllegalStateException("Parent scope was destroyed");
        if (parent.children.containsKey(scopeName)) {
          throw new IllegalStateException(
              "Scope " + scopeName + " already exists in " + parent.getPath());
        }
      }
      MortarScope scope = new MortarScope(scopeName, parent, new LinkedHashMap<>(services));
      if (parent != null) parent.children.put(scopeName, scope);
      for (Object service : services.values()) {
        // A tenant may destroy its new scope while it enters it.
        if (scope.isDestroyed()) break;
        if (service instanceof Scoped) scope.register((Scoped) service);
      }
      return scope;
    }
  }
}
