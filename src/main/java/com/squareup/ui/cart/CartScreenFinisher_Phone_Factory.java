/*
 * Builds CartScreenFinisher.Phone instances from a Flow provider. get() resolves the Flow anew on
 * each call and passes it to newInstance, which calls the Phone constructor directly, so each call
 * yields a separate Phone.
 */
package com.squareup.ui.cart;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CartScreenFinisher_Phone_Factory implements Factory<CartScreenFinisher.Phone> {
  private final Provider<Flow> flowProvider;

  public CartScreenFinisher_Phone_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public CartScreenFinisher.Phone get() {
    return newInstance(flowProvider.get());
  }

  public static CartScreenFinisher_Phone_Factory create(Provider<Flow> flowProvider) {
    return new CartScreenFinisher_Phone_Factory(flowProvider);
  }

  public static CartScreenFinisher.Phone newInstance(Flow flow) {
    return new CartScreenFinisher.Phone(flow);
  }
}
