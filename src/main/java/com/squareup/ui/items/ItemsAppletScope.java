/*
 * Defines the items applet's scope key, a single shared object nested inside the main activity
 * scope. When Mortar registers the scope, the scope runner from this scope's component is
 * registered with it, so the runner receives that scope's enter and exit callbacks.
 */
package com.squareup.ui.items;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import mortar.MortarScope;

@WithComponent(ItemsAppletScope.Component.class)
public class ItemsAppletScope extends InMainActivityScope implements RegistersInScope {
  static final ItemsAppletScope INSTANCE = new ItemsAppletScope();

  /**
   * Unparceling returns INSTANCE, so a restored scope key is the same object as the live one.
   */
  public static final Parcelable.Creator<ItemsAppletScope> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ItemsAppletScope() {
  }

  /** Registers the scope runner from this scope's component with the Mortar scope. */
  @Override public void register(MortarScope scope) {
    // Looks up the component already attached to the given scope and registers its runner.
    scope.register(Components.component(scope, ItemsAppletScope.Component.class).scopeRunner());
  }

  public interface Component {
    ItemsAppletScopeRunner scopeRunner();
  }

  public interface ParentComponent<T extends ItemsAppletScope.Component> {
    T itemsAppletScope();
  }
}
