/*
 * Declares the troubleshooting screen as a singleton key. It names the layout to inflate, gets
 * TroubleshootingCoordinator through the Component found on the view, reports its analytics name
 * and places itself in TroubleshootingSection. The private constructor and the single INSTANCE
 * keep one screen object, and CREATOR restores that same instance from a Parcel.
 */
package com.squareup.help.troubleshooting;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.help.impl.R;
import com.squareup.ui.help.InHelpAppletScope;

public final class TroubleshootingScreen extends InHelpAppletScope
    implements LayoutScreen, CoordinatorProvider, InSection {
  public static final TroubleshootingScreen INSTANCE = new TroubleshootingScreen();

  public static final Parcelable.Creator<TroubleshootingScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private TroubleshootingScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.troubleshooting_section;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // Each call asks the view's Component for a coordinator, so the coordinator comes from the
    // dependency graph rather than being built here.
    Component screenComponent = Components.component(view, Component.class);
    return screenComponent.troubleshootingCoordinator();
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SUPPORT_TROUBLESHOOTING;
  }

  @Override public Class<?> getSection() {
    return TroubleshootingSection.class;
  }

  public interface Component {
    TroubleshootingCoordinator troubleshootingCoordinator();
  }
}
