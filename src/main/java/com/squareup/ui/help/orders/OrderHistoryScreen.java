/*
 * Screen key for the order history inside the orders section, inflated from order_history_view and
 * reported to analytics as HELP_FLOW_HISTORY. Its own screen-scoped Dagger subcomponent supplies
 * both the coordinator and the OrderHistory. A single shared INSTANCE is used, and CREATOR
 * restores that same instance from a parcel.
 */
package com.squareup.ui.help.orders;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.applet.help.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.RegistersInScope;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.ui.WithComponent;
import com.squareup.ui.help.InHelpAppletScope;

import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent(OrderHistoryScreen.Component.class)
public final class OrderHistoryScreen extends InHelpAppletScope
    implements LayoutScreen, CoordinatorProvider, InSection, RegistersInScope {
  public static final OrderHistoryScreen INSTANCE = new OrderHistoryScreen();

  @Override
  public void register(MortarScope scope) {
    // Registers the component's OrderHistory in this screen's Mortar scope, tying it to the
    // scope's lifetime.
    scope.register(Components.component(scope, Component.class).orderHistory());
  }

  @Override
  public Class<?> getSection() {
    return OrdersSection.class;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.HELP_FLOW_HISTORY;
  }

  @Override
  public int screenLayout() {
    return R.layout.order_history_view;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    return Components.component(view, OrderHistoryScreen.Component.class).coordinator();
  }

  public static final Parcelable.Creator<OrderHistoryScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * SingleIn this screen means the coordinator and register() receive the same OrderHistory within
   * one scope.
   */
  @SingleIn(OrderHistoryScreen.class)
  @Subcomponent
  public interface Component {
    OrderHistoryCoordinator coordinator();

    OrderHistory orderHistory();
  }
}
