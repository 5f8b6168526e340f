/*
 * Builds OrdersSection.ListEntry objects for dependency injection. get() pulls a section and a Res
 * from the two providers and passes them to the ListEntry constructor, so every call yields a new
 * entry.
 */
package com.squareup.ui.help.orders;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersSection_ListEntry_Factory implements Factory<OrdersSection.ListEntry> {
  private final Provider<OrdersSection> sectionProvider;
  private final Provider<Res> resProvider;

  public OrdersSection_ListEntry_Factory(Provider<OrdersSection> sectionProvider,
      Provider<Res> resProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
  }

  @Override
  public OrdersSection.ListEntry get() {
    return newInstance(sectionProvider.get(), resProvider.get());
  }

  public static OrdersSection_ListEntry_Factory create(Provider<OrdersSection> sectionProvider,
      Provider<Res> resProvider) {
    return new OrdersSection_ListEntry_Factory(sectionProvider, resProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both arguments.
   */
  public static OrdersSection.ListEntry newInstance(OrdersSection section, Res res) {
    return new OrdersSection.ListEntry(section, res);
  }
}
