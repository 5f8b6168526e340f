/*
 * Declares the groups-list screen as a singleton in the customers applet's master layer. It names
 * its layout and its analytics view name, and gets its coordinator from a Dagger subcomponent
 * found through the view.
 */
package com.squareup.ui.crm.v2;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.Master;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.applet.CustomersApplet;
import com.squareup.ui.crm.applet.InCustomersAppletScope;

import dagger.Subcomponent;

@Master(applet = CustomersApplet.class)
@WithComponent(ViewGroupsListScreen.Component.class)
public final class ViewGroupsListScreen extends InCustomersAppletScope
    implements LayoutScreen, CoordinatorProvider {

  public static final ViewGroupsListScreen INSTANCE = new ViewGroupsListScreen();

  /**
   * Unparceling returns the shared INSTANCE, so the screen carries no per-instance state.
   */
  public static final Parcelable.Creator<ViewGroupsListScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public Coordinator provideCoordinator(View view) {
    // Looks up this screen's Component from the view, which builds the coordinator with its
    // injected dependencies.
    return Components.component(view, Component.class).coordinator();
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_V2_DIRECTORY_GROUPS;
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_view_groups_list;
  }

  @Subcomponent
  public interface Component {
    ViewGroupsListCoordinator coordinator();
  }
}
