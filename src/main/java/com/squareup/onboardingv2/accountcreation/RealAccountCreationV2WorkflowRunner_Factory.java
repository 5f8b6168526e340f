/*
 * Assembles RealAccountCreationV2WorkflowRunner from four dependencies: a view builder, the
 * top-level AccountCreationWorkflow, and the LoggedOutContainer and LoggedOutScopeRunner of the
 * logged-out flow. get() resolves every provider in constructor order and hands the values to
 * newInstance, which calls the constructor. create() only wraps the four providers. This factory
 * is the point where the workflow and view pieces built by the other factories meet the logged-out
 * container.
 */
package com.squareup.onboardingv2.accountcreation;

import com.squareup.ui.loggedout.LoggedOutContainer;
import com.squareup.ui.loggedout.LoggedOutScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountCreationV2WorkflowRunner_Factory
    implements Factory<RealAccountCreationV2WorkflowRunner> {
  /**
   * Typed as the AccountCreationViewBuilder interface, so the runner gets whatever implementation
   * the graph binds to it, for example RealAccountCreationViewBuilder.
   */
  private final Provider<AccountCreationViewBuilder> viewFactoryProvider;

  /**
   * Also typed as an interface. Which AccountCreationWorkflow implementation arrives here depends
   * on the graph's binding, not on this factory.
   */
  private final Provider<AccountCreationWorkflow> accountCreationWorkflowProvider;

  private final Provider<LoggedOutContainer> containerProvider;

  private final Provider<LoggedOutScopeRunner> runnerProvider;

  public RealAccountCreationV2WorkflowRunner_Factory(
      Provider<AccountCreationViewBuilder> viewFactoryProvider,
      Provider<AccountCreationWorkflow> accountCreationWorkflowProvider,
      Provider<LoggedOutContainer> containerProvider,
      Provider<LoggedOutScopeRunner> runnerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.accountCreationWorkflowProvider = accountCreationWorkflowProvider;
    this.containerProvider = containerProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public RealAccountCreationV2WorkflowRunner get() {
    // Providers are called left to right: view builder, workflow, container, runner. A failure in
    // any of them means no runner is built.
    return newInstance(viewFactoryProvider.get(), accountCreationWorkflowProvider.get(),
        containerProvider.get(), runnerProvider.get());
  }

  public static RealAccountCreationV2WorkflowRunner_Factory create(
      Provider<AccountCreationViewBuilder> viewFactoryProvider,
      Provider<AccountCreationWorkflow> accountCreationWorkflowProvider,
      Provider<LoggedOutContainer> containerProvider,
      Provider<LoggedOutScopeRunner> runnerProvider) {
    return new RealAccountCreationV2WorkflowRunner_Factory(viewFactoryProvider,
        accountCreationWorkflowProvider, containerProvider, runnerProvider);
  }

  public static RealAccountCreationV2WorkflowRunner newInstance(
      AccountCreationViewBuilder viewFactory, AccountCreationWorkflow accountCreationWorkflow,
      LoggedOutContainer container, LoggedOutScopeRunner runner) {
    // The argument order has to match the constructor's parameter order. Swapping container and
    // runner would not compile, because their types differ.
    return new RealAccountCreationV2WorkflowRunner(viewFactory, accountCreationWorkflow, container,
        runner);
  }
}
