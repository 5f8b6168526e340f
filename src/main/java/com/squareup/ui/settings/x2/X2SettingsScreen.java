package com.squareup.ui.settings.x2;

import android.view.View;

import com.squareup.container.LayoutScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;
import com.squareup.x2.settings.ScreenType;

/**
 * All X2 Settings screens should extend this class. Requires the screen to be given an `ScreenType`
 * type and provides the context to override a layout for the screen.
 */
public abstract class X2SettingsScreen extends InSettingsAppletScope implements LayoutScreen,
    CoordinatorProvider {

  protected final ScreenType screenType;
  /**
   * 0 means no layout has been set. It is never set by the constructor, only by setScreenLayoutId.
   */
  int screenLayoutId;

  protected X2SettingsScreen(ScreenType screenType) {
    this.screenType = screenType;
    this.screenLayoutId = 0;
  }

  /**
   * Use this method to override layout for a new or existing screen.
   */
  public void setScreenLayoutId(int screenLayoutId) {
    this.screenLayoutId = screenLayoutId;
  }

  protected RealSettingsAppletScopeComponent baseComponent(View view) {
    return Components.component(view, RealSettingsAppletScopeComponent.class);
  }

  /**
   * Fails on the first layout lookup if no layout was registered for this screen type. The message
   * names the screen type, for example its enum name.
   */
  @Override public int screenLayout() {
    if (screenLayoutId == 0) {
      throw new NullPointerException(String.format("Missing layout configuration for %s "
          + "in X2SettingsAppletModule", screenType.name()));
    }
    return screenLayoutId;
  }

  /**
   * Coordinators are looked up by screen type in the settings scope component. A type with no
   * entry fails here rather than later with a null coordinator.
   */
  @Override public Coordinator provideCoordinator(View view) {
    Coordinator c = baseComponent(view).x2SettingsCoordinators().get(screenType);
    if (c == null) {
      throw new NullPointerException(String.format("Missing coordinator configuration for %s in "
          + "X2SettingsModule", screenType.name()));
    }
    return c;
  }
}
