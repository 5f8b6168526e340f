/*
 * Builds MessagesAppletWorkflowRunner objects for Dagger from seven providers, one per runner
 * constructor argument. The constructor and create only store the providers; each get() asks all
 * seven for a value, in field order, and passes the results to newInstance, which calls the
 * runner's constructor. newInstance can also be called directly with ready values, which skips the
 * providers.
 */
package com.squareup.messages.applet.legacy;

import com.squareup.appletsdrawer.AppletsDrawerRunner;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.messages.applet.MessagesApplet;
import com.squareup.messages.ui.home.MessagesAppletWorkflow;
import com.squareup.messages.ui.home.MessagesViewBuilder;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so a Dagger component can hold it as a Provider and call get() whenever a
 * runner is needed.
 */
public final class MessagesAppletWorkflowRunner_Factory implements Factory<MessagesAppletWorkflowRunner> {
  private final Provider<MessagesViewBuilder> viewFactoryProvider;

  private final Provider<MessagesAppletWorkflow> messagesAppletWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<MessagesApplet> appletProvider;

  private final Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider;

  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  private final Provider<RolodexMerchantLoader> merchantLoaderProvider;

  /**
   * None of the providers is called here, so their dependencies are not resolved until get() runs.
   */
  public MessagesAppletWorkflowRunner_Factory(
      Provider<MessagesViewBuilder> viewFactoryProvider,
      Provider<MessagesAppletWorkflow> messagesAppletWorkflowProvider,
      Provider<PosContainer> containerProvider, Provider<MessagesApplet> appletProvider,
      Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<RolodexMerchantLoader> merchantLoaderProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.messagesAppletWorkflowProvider = messagesAppletWorkflowProvider;
    this.containerProvider = containerProvider;
    this.appletProvider = appletProvider;
    this.appletsDrawerRunnerProvider = appletsDrawerRunnerProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.merchantLoaderProvider = merchantLoaderProvider;
  }

  @Override
  public MessagesAppletWorkflowRunner get() {
    // Calls every provider once per get() and always ends in a new runner; whether the seven
    // arguments are shared between runners depends on how each provider is bound. The argument
    // order here must match newInstance and the runner's constructor.
    return newInstance(viewFactoryProvider.get(), messagesAppletWorkflowProvider.get(), containerProvider.get(), appletProvider.get(), appletsDrawerRunnerProvider.get(), groupLoaderProvider.get(), merchantLoaderProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order, returning a new factory on
   * each call.
   */
  public static MessagesAppletWorkflowRunner_Factory create(
      Provider<MessagesViewBuilder> viewFactoryProvider,
      Provider<MessagesAppletWorkflow> messagesAppletWorkflowProvider,
      Provider<PosContainer> containerProvider, Provider<MessagesApplet> appletProvider,
      Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<RolodexMerchantLoader> merchantLoaderProvider) {
    return new MessagesAppletWorkflowRunner_Factory(viewFactoryProvider, messagesAppletWorkflowProvider, containerProvider, appletProvider, appletsDrawerRunnerProvider, groupLoaderProvider, merchantLoaderProvider);
  }

  /**
   * Passes its arguments straight to the runner's constructor with no checks of its own.
   */
  public static MessagesAppletWorkflowRunner newInstance(MessagesViewBuilder viewFactory,
      MessagesAppletWorkflow messagesAppletWorkflow, PosContainer container,
      MessagesApplet applet, AppletsDrawerRunner appletsDrawerRunner,
      RolodexGroupLoader groupLoader, RolodexMerchantLoader merchantLoader) {
    return new MessagesAppletWorkflowRunner(viewFactory, messagesAppletWorkflow, container, applet, appletsDrawerRunner, groupLoader, merchantLoader);
  }
}
