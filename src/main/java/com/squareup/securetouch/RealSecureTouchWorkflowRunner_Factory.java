/*
 * Constructs RealSecureTouchWorkflowRunner from eight collaborators: the POS container, the
 * payment state (TenderInEdit and Transaction), the status bar event manager, the secure touch
 * workflow, its view builder, its result runner and an analytics logger factory. The instance
 * holds one provider per collaborator; get resolves them all in constructor order and passes them
 * to newInstance. The static create and newInstance let callers choose between deferred providers
 * and objects already built.
 */
package com.squareup.securetouch;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.statusbar.event.StatusBarEventManager;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSecureTouchWorkflowRunner_Factory
    implements Factory<RealSecureTouchWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  /**
   * Provider of the concrete result runner type, so the workflow runner built here always gets a
   * RealSecureTouchWorkflowResultRunner rather than an abstraction.
   */
  private final Provider<RealSecureTouchWorkflowResultRunner>
      secureTouchWorkflowResultRunnerProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<StatusBarEventManager> statusBarEventManagerProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * Despite its name, workflow1Provider yields a RealSecureTouchWorkflow, which newInstance passes
   * as the sixth constructor argument.
   */
  private final Provider<RealSecureTouchWorkflow> workflow1Provider;

  /**
   * Named viewFactory but typed RealSecureTouchViewBuilder, the type that
   * RealSecureTouchViewBuilder_Factory produces.
   */
  private final Provider<RealSecureTouchViewBuilder> viewFactoryProvider;

  private final Provider<SecureTouchAnalyticsLogger.Factory> analyticsFactoryProvider;

  public RealSecureTouchWorkflowRunner_Factory(Provider<PosContainer> containerProvider,
      Provider<RealSecureTouchWorkflowResultRunner> secureTouchWorkflowResultRunnerProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<StatusBarEventManager> statusBarEventManagerProvider,
      Provider<Transaction> transactionProvider,
      Provider<RealSecureTouchWorkflow> workflow1Provider,
      Provider<RealSecureTouchViewBuilder> viewFactoryProvider,
      Provider<SecureTouchAnalyticsLogger.Factory> analyticsFactoryProvider) {
    this.containerProvider = containerProvider;
    this.secureTouchWorkflowResultRunnerProvider = secureTouchWorkflowResultRunnerProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.statusBarEventManagerProvider = statusBarEventManagerProvider;
    this.transactionProvider = transactionProvider;
    this.workflow1Provider = workflow1Provider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public RealSecureTouchWorkflowRunner get() {
    // Resolves all eight providers on each call, left to right; a throwing provider ends the call
    // before any later dependency is requested.
    return newInstance(containerProvider.get(), secureTouchWorkflowResultRunnerProvider.get(), tenderInEditProvider.get(), statusBarEventManagerProvider.get(), transactionProvider.get(), workflow1Provider.get(), viewFactoryProvider.get(), analyticsFactoryProvider.get());
  }

  public static RealSecureTouchWorkflowRunner_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<RealSecureTouchWorkflowResultRunner> secureTouchWorkflowResultRunnerProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<StatusBarEventManager> statusBarEventManagerProvider,
      Provider<Transaction> transactionProvider,
      Provider<RealSecureTouchWorkflow> workflow1Provider,
      Provider<RealSecureTouchViewBuilder> viewFactoryProvider,
      Provider<SecureTouchAnalyticsLogger.Factory> analyticsFactoryProvider) {
    return new RealSecureTouchWorkflowRunner_Factory(containerProvider, secureTouchWorkflowResultRunnerProvider, tenderInEditProvider, statusBarEventManagerProvider, transactionProvider, workflow1Provider, viewFactoryProvider, analyticsFactoryProvider);
  }

  /**
   * Argument order is container, result runner, tender in edit, status bar manager, transaction,
   * workflow, view builder, analytics factory. TenderInEdit and Transaction are distinct types, so
   * mixing them up would not type check.
   */
  public static RealSecureTouchWorkflowRunner newInstance(PosContainer container,
      RealSecureTouchWorkflowResultRunner secureTouchWorkflowResultRunner,
      TenderInEdit tenderInEdit, StatusBarEventManager statusBarEventManager,
      Transaction transaction, RealSecureTouchWorkflow workflow1,
      RealSecureTouchViewBuilder viewFactory,
      SecureTouchAnalyticsLogger.Factory analyticsFactory) {
    return new RealSecureTouchWorkflowRunner(container, secureTouchWorkflowResultRunner, tenderInEdit, statusBarEventManager, transaction, workflow1, viewFactory, analyticsFactory);
  }
}
