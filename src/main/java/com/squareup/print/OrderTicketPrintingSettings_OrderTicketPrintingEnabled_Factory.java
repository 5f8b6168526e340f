/*
 * Dagger factory for OrderTicketPrintingSettings.OrderTicketPrintingEnabled, which takes no
 * dependencies. create() returns one shared factory kept in a holder class, while get() and
 * newInstance() construct a new OrderTicketPrintingEnabled on every call.
 */
package com.squareup.print;

import dagger.internal.Factory;

public final class OrderTicketPrintingSettings_OrderTicketPrintingEnabled_Factory
    implements Factory<OrderTicketPrintingSettings.OrderTicketPrintingEnabled> {
  @Override
  public OrderTicketPrintingSettings.OrderTicketPrintingEnabled get() {
    return newInstance();
  }

  public static OrderTicketPrintingSettings_OrderTicketPrintingEnabled_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderTicketPrintingSettings.OrderTicketPrintingEnabled newInstance() {
    return new OrderTicketPrintingSettings.OrderTicketPrintingEnabled();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and class
   * initialization runs once, so every later call gets the same factory.
   */
  private static final class InstanceHolder {
    private static final OrderTicketPrintingSettings_OrderTicketPrintingEnabled_Factory
        INSTANCE = new OrderTicketPrintingSettings_OrderTicketPrintingEnabled_Factory();
  }
}
