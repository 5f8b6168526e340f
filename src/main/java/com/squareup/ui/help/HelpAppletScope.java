/*
 * Singleton container key for the help applet's scope, nested in the main activity scope. register
 * looks up this scope's Dagger Component from the given MortarScope and registers the
 * ForHelpAppletScoped it returns with that scope.
 */
package com.squareup.ui.help;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import mortar.MortarScope;

@WithComponent(HelpAppletScope.Component.class)
public final class HelpAppletScope extends InMainActivityScope implements RegistersInScope {
  /**
   * Lets a parent component expose this scope's Component, typed as any Component subtype.
   */
  public interface ParentComponent<T extends Component> {
    T helpAppletScope();
  }

  public interface Component {
    ForHelpAppletScoped forHelpAppletScoped();
  }

  public static final HelpAppletScope INSTANCE = new HelpAppletScope();

  public static final Parcelable.Creator<HelpAppletScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private HelpAppletScope() {
  }

  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).forHelpAppletScoped());
  }
}
