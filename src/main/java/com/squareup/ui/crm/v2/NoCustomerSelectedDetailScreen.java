/*
 * Singleton screen key for the no-customer-selected detail pane. It names the tablet layout and
 * takes its coordinator from the Dagger subcomponent attached to the view. It reports itself as
 * not persistent.
 */
package com.squareup.ui.crm.v2;

import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.applet.InCustomersAppletScope;

import dagger.Subcomponent;

@WithComponent(NoCustomerSelectedDetailScreen.Component.class)
public final class NoCustomerSelectedDetailScreen extends InCustomersAppletScope implements LayoutScreen,
    CoordinatorProvider, CustomersAppletDetailScreen, MaybePersistent {
  /**
   * The single shared instance; the class holds no per-instance state.
   */
  public static final NoCustomerSelectedDetailScreen INSTANCE = new NoCustomerSelectedDetailScreen();
  public final static Parcelable.Creator<NoCustomerSelectedDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);
  // Empty placeholders: the screen's data comes from the coordinator's runner.
  interface Events {}
  static class ScreenData {}
  @Override public int screenLayout() {
    return R.layout.crm_v2_no_customer_selected_tablet;
  }
  /**
   * Looks up this screen's Component from the view and asks it for the coordinator, so the
   * coordinator's Runner comes from that component's graph.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.<Component>component(view, Component.class).coordinator();
  }
  @Override public boolean isPersistent() {
    return false;
  }
  @Subcomponent
  public interface Component {
    NoCustomerSelectedDetailCoordinator coordinator();
  }
}
