/*
 * Singleton screen key for ordering card readers inside the help applet. It names the layout to
 * inflate, the analytics view name and the Orders section it belongs to, and supplies its
 * coordinator by looking up its Dagger subcomponent from the view and asking it for an
 * OrderHardwareCoordinator.
 */
package com.squareup.ui.help.orders;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.applet.help.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.help.InHelpAppletScope;

import dagger.Subcomponent;

@WithComponent(OrderHardwareScreen.Component.class)
public class OrderHardwareScreen extends InHelpAppletScope
    implements LayoutScreen, CoordinatorProvider, InSection {
  /**
   * One shared key; CREATOR is built from this same instance.
   */
  public static final OrderHardwareScreen INSTANCE = new OrderHardwareScreen();
  public static final Parcelable.Creator<OrderHardwareScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public Class<?> getSection() {
    return OrdersSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.HELP_FLOW_ORDER_READER;
  }

  /**
   * Looks up this screen's subcomponent from the view, so the view must sit in a scope that
   * carries that component.
   */
  @Override public OrderHardwareCoordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).getCoordinator();
  }

  @Override public int screenLayout() {
    return R.layout.order_hardware;
  }

  @Subcomponent
  public interface Component {
    OrderHardwareCoordinator getCoordinator();
  }
}
