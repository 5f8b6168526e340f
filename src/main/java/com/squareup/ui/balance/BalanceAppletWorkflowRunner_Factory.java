/*
 * Builds a BalanceAppletWorkflowRunner from the applet's workflow, the PosContainer and the
 * BalanceAppletViewBuilder, as a Dagger Factory. get() resolves the three providers in that order
 * and hands the values to newInstance, which calls the runner's constructor. create wraps ready
 * providers, and newInstance builds directly from ready values.
 */
package com.squareup.ui.balance;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceAppletWorkflowRunner_Factory implements Factory<BalanceAppletWorkflowRunner> {
  private final Provider<BalanceAppletWorkflow> balanceAppletWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<BalanceAppletViewBuilder> viewFactoryProvider;

  public BalanceAppletWorkflowRunner_Factory(
      Provider<BalanceAppletWorkflow> balanceAppletWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<BalanceAppletViewBuilder> viewFactoryProvider) {
    this.balanceAppletWorkflowProvider = balanceAppletWorkflowProvider;
    this.containerProvider = containerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public BalanceAppletWorkflowRunner get() {
    // Each call resolves all three providers again and makes a new runner, since newInstance
    // always calls new.
    return newInstance(balanceAppletWorkflowProvider.get(), containerProvider.get(),
        viewFactoryProvider.get());
  }

  public static BalanceAppletWorkflowRunner_Factory create(
      Provider<BalanceAppletWorkflow> balanceAppletWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<BalanceAppletViewBuilder> viewFactoryProvider) {
    return new BalanceAppletWorkflowRunner_Factory(balanceAppletWorkflowProvider, containerProvider,
        viewFactoryProvider);
  }

  public static BalanceAppletWorkflowRunner newInstance(
      BalanceAppletWorkflow balanceAppletWorkflow, PosContainer container,
      BalanceAppletViewBuilder viewFactory) {
    return new BalanceAppletWorkflowRunner(balanceAppletWorkflow, container, viewFactory);
  }
}
