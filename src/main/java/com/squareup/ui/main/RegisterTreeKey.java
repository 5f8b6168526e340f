/*
 * Base for navigation keys whose Mortar scope, when built, gets a component registered as a scope
 * service plus a flag saying whether to watch it for leaks. A Starter added to the same scope
 * reads that flag on scope entry and starts leak watching on the component. Subclasses may
 * override createComponent, returning null to skip both the component and the watching, and
 * override getAnalyticsName to report a name.
 */
package com.squareup.ui.main;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.AnalyticsName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.dagger.Components;
import com.squareup.leakcanary.ScopedObjectWatcher;
import com.squareup.ui.component.ComponentFactoryComponent;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * {@link ContainerTreeKey} that builds its component into its scope and watches it for leaks.
 */
public abstract class RegisterTreeKey extends ContainerTreeKey implements Parcelable,
    AnalyticsName {

  /**
   * Scope service key for the Boolean flag set in buildScope and read in Starter.
   */
  private static final String WATCH_FOR_LEAKS = "watch-for-leaks";

  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.UNKNOWN;
  }

  @Override
  public String getLoggedAnalyticsName() {
    final RegisterViewName name = getAnalyticsName();
    // UNKNOWN maps to null, so keys keeping the default name report no analytics name.
    return name == RegisterViewName.UNKNOWN ? null : name.value;
  }

  @Override
  public MortarScope.Builder buildScope(MortarScope parentScope) {
    MortarScope.Builder builder = super.buildScope(parentScope);

    Object component = createComponent(parentScope);
    // The flag is set in both branches, so Starter's getService always finds a value to unbox.
    if (component != null) {
      Components.addAsScopeService(builder, component);
      builder.withService(WATCH_FOR_LEAKS, true);
    } else {
      builder.withService(WATCH_FOR_LEAKS, false);
    }

    // Starts leak watching once the scope is entered.
    builder.withService(Starter.class.getName(), new Starter());

    return builder;
  }

  protected Object createComponent(MortarScope parentScope) {
    return Components.componentInParent(parentScope, ComponentFactoryComponent.class)
        .componentFactory()
        .createComponent(parentScope, this);
  }

  private static class Starter implements Scoped {
    @Override public void onEnterScope(MortarScope scope) {
      if (scope.<Boolean>getService(WATCH_FOR_LEAKS)) {
        ScopedObjectWatcher.watchForLeaks(scope, Components.component(scope, Object.class));
      }
    }

    @Override public void onExitScope() {
    }
  }
}
