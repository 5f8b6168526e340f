/*
 * Defines the singleton Jedi help scope key inside the help applet and the Dagger subcomponent
 * behind it. When a Mortar scope is built for this key, register pulls the scoped runner from the
 * component and registers it with that scope, so the runner lives as long as the scope. Child keys
 * reach this scope through INSTANCE.
 */
package com.squareup.ui.help.jedi;

import com.squareup.dagger.SingleIn;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.help.InHelpAppletScope;
import com.squareup.ui.help.contact.ContactCoordinator;

import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent(JediHelpScope.Component.class)
public class JediHelpScope extends InHelpAppletScope implements RegistersInScope {

  /**
   * One shared key; CREATOR is built from this same instance.
   */
  static final JediHelpScope INSTANCE = new JediHelpScope();
  public static final Parcelable.Creator<JediHelpScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).jediSession());
  }

  @dagger.Module
  public abstract static class Module {
  }

  @SingleIn(JediHelpScope.class)
  @Subcomponent(modules = Module.class)
  public interface Component {
    /**
     * Scoped to JediHelpScope, so repeated calls within one component return the same runner.
     */
    JediHelpScopeRunner jediSession();

    ContactCoordinator jediHelpCallUsCoordinator();
  }

  public interface ParentComponent {
    Component jediSessionScope();
  }
}
