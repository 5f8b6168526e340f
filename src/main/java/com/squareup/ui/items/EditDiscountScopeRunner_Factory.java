/*
 * Dagger factory for EditDiscountScopeRunner. get() asks each of the three providers for a value
 * and builds a new runner every time, with no caching here; create wraps the providers in a
 * factory, and newInstance lets a caller build a runner directly from ready values.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditDiscountScopeRunner_Factory implements Factory<EditDiscountScopeRunner> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider;

  public EditDiscountScopeRunner_Factory(Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider) {
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.editItemGatewayEventNotifierProvider = editItemGatewayEventNotifierProvider;
  }

  @Override
  public EditDiscountScopeRunner get() {
    // Arguments are passed in the constructor's order: analytics, flow, then the gateway notifier.
    return newInstance(analyticsProvider.get(), flowProvider.get(), editItemGatewayEventNotifierProvider.get());
  }

  public static EditDiscountScopeRunner_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider) {
    return new EditDiscountScopeRunner_Factory(analyticsProvider, flowProvider, editItemGatewayEventNotifierProvider);
  }

  public static EditDiscountScopeRunner newInstance(Analytics analytics, Flow flow,
      EditItemGatewayEventNotifier editItemGatewayEventNotifier) {
    return new EditDiscountScopeRunner(analytics, flow, editItemGatewayEventNotifier);
  }
}
