/*
 * Screen key for the orders landing page: it belongs to OrdersSection and inflates orders_section.
 * It gets its coordinator from the help applet scope's component rather than from a
 * screen-specific one. The private constructor leaves INSTANCE as the only object, and CREATOR
 * rebuilds any parcel into that same instance.
 */
package com.squareup.ui.help.orders;

import android.os.Parcelable;
import android.view.View;

import com.squareup.applet.help.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.help.InHelpAppletScope;
import com.squareup.ui.help.RealHelpAppletScopeComponent;

public final class OrdersScreen extends InHelpAppletScope
    implements LayoutScreen, CoordinatorProvider, InSection {
  public static final OrdersScreen INSTANCE = new OrdersScreen();

  private OrdersScreen() {
  }

  @Override
  public Class<?> getSection() {
    return OrdersSection.class;
  }

  @Override
  public int screenLayout() {
    return R.layout.orders_section;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    return Components.component(view, RealHelpAppletScopeComponent.class).ordersCoordinator();
  }

  public static final Parcelable.Creator<OrdersScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);
}
