package com.squareup.features.invoices.widgets;

import com.squareup.features.invoices.widgets.timeline.InvoiceTimelineView;
import com.squareup.ui.cart.CartEntryViewsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailSectionRenderer_Factory implements Factory<DetailSectionRenderer> {
  private final Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider;

  private final Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider;

  public DetailSectionRenderer_Factory(
      Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider,
      Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider) {
    this.cartEntryViewsFactoryProvider = cartEntryViewsFactoryProvider;
    this.invoiceTimelineViewFactoryProvider = invoiceTimelineViewFactoryProvider;
  }

  @Override
  public DetailSectionRenderer get() {
    // Both providers are resolved on each call in constructor argument order, cart entry views
    // first. Nothing is cached, so every call yields a new renderer.
    return newInstance(cartEntryViewsFactoryProvider.get(), invoiceTimelineViewFactoryProvider.get());
  }

  public static DetailSectionRenderer_Factory create(
      Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider,
      Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider) {
    return new DetailSectionRenderer_Factory(cartEntryViewsFactoryProvider, invoiceTimelineViewFactoryProvider);
  }

  public static DetailSectionRenderer newInstance(CartEntryViewsFactory cartEntryViewsFactory,
      InvoiceTimelineView.Factory invoiceTimelineViewFactory) {
    return new DetailSectionRenderer(cartEntryViewsFactory, invoiceTimelineViewFactory);
  }
}
