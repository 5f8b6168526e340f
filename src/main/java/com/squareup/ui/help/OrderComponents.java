/*
 * Exposes the order history and order hardware screen components from whichever component
 * implements it.
 */
package com.squareup.ui.help;

import com.squareup.ui.help.orders.OrderHardwareScreen;
import com.squareup.ui.help.orders.OrderHistoryScreen;

public interface OrderComponents {
  OrderHistoryScreen.Component orderHistoryScreenComponent();

  /**
   * Despite its name, this accessor returns the hardware screen's component.
   */
  OrderHardwareScreen.Component orderReadersScreenComponent();
}
