/*
 * Builds RealCheckoutCustomersWorkflow objects for dependency injection from a single Provider of
 * ChooseCustomerWorkflow. get() pulls a value from that provider and hands it to newInstance(),
 * which callers that already hold a ChooseCustomerWorkflow can call directly. create() only wraps
 * the provider in a new factory.
 */
package com.squareup.customersintegration;

import com.squareup.crm.customers.search.legacy.ChooseCustomerWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCheckoutCustomersWorkflow_Factory implements Factory<RealCheckoutCustomersWorkflow> {
  private final Provider<ChooseCustomerWorkflow> chooseCustomerWorkflowProvider;

  public RealCheckoutCustomersWorkflow_Factory(
      Provider<ChooseCustomerWorkflow> chooseCustomerWorkflowProvider) {
    this.chooseCustomerWorkflowProvider = chooseCustomerWorkflowProvider;
  }

  @Override
  public RealCheckoutCustomersWorkflow get() {
    // The provider is read here, at request time, so every call builds a new workflow around
    // whatever the provider returns then.
    return newInstance(chooseCustomerWorkflowProvider.get());
  }

  public static RealCheckoutCustomersWorkflow_Factory create(
      Provider<ChooseCustomerWorkflow> chooseCustomerWorkflowProvider) {
    return new RealCheckoutCustomersWorkflow_Factory(chooseCustomerWorkflowProvider);
  }

  public static RealCheckoutCustomersWorkflow newInstance(
      ChooseCustomerWorkflow chooseCustomerWorkflow) {
    return new RealCheckoutCustomersWorkflow(chooseCustomerWorkflow);
  }
}
