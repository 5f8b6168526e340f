/*
 * Supplies RealHomeWorkflowRunner objects to Dagger from eight providers. They cover the home
 * applet, Flow navigation, the result handler, the invoice unit cache, the workflow, the home tab
 * analytics helper, the PosContainer and the view builder. Unlike IposHomeApplet_Factory, this
 * factory resolves the container eagerly as a plain PosContainer rather than wrapping it in a
 * Lazy. Each get() resolves all eight providers and forwards them through newInstance to the
 * runner constructor.
 */
package com.squareup.invoices.home;

import com.squareup.invoices.home.analytics.ViewHomeTabAnalyticsHelper;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealHomeWorkflowRunner_Factory implements Factory<RealHomeWorkflowRunner> {
  private final Provider<IposHomeApplet> homeAppletProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<HomeResultHandler> resultHandlerProvider;
  private final Provider<InvoiceUnitCache> cacheProvider;
  private final Provider<HomeWorkflow> workflowProvider;
  private final Provider<ViewHomeTabAnalyticsHelper> viewHomeTabAnalyticsHelperProvider;
  /**
   * This is held as a plain Provider rather than a Lazy, so the container is obtained at the
   * moment the runner is built.
   */
  private final Provider<PosContainer> containerProvider;
  /**
   * Its value reaches the runner constructor as viewFactory, although its type is HomeViewBuilder.
   */
  private final Provider<HomeViewBuilder> viewFactoryProvider;

  public RealHomeWorkflowRunner_Factory(Provider<IposHomeApplet> homeAppletProvider,
      Provider<Flow> flowProvider, Provider<HomeResultHandler> resultHandlerProvider,
      Provider<InvoiceUnitCache> cacheProvider, Provider<HomeWorkflow> workflowProvider,
      Provider<ViewHomeTabAnalyticsHelper> viewHomeTabAnalyticsHelperProvider,
      Provider<PosContainer> containerProvider, Provider<HomeViewBuilder> viewFactoryProvider) {
    this.homeAppletProvider = homeAppletProvider;
    this.flowProvider = flowProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.cacheProvider = cacheProvider;
    this.workflowProvider = workflowProvider;
    this.viewHomeTabAnalyticsHelperProvider = viewHomeTabAnalyticsHelperProvider;
    this.containerProvider = containerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public RealHomeWorkflowRunner get() {
    // All eight providers are fetched on each call, in argument order. If one throws, the runner
    // is not created and the later providers are not queried.
    return newInstance(homeAppletProvider.get(), flowProvider.get(), resultHandlerProvider.get(), cacheProvider.get(), workflowProvider.get(), viewHomeTabAnalyticsHelperProvider.get(), containerProvider.get(), viewFactoryProvider.get());
  }

  public static RealHomeWorkflowRunner_Factory create(Provider<IposHomeApplet> homeAppletProvider,
      Provider<Flow> flowProvider, Provider<HomeResultHandler> resultHandlerProvider,
      Provider<InvoiceUnitCache> cacheProvider, Provider<HomeWorkflow> workflowProvider,
      Provider<ViewHomeTabAnalyticsHelper> viewHomeTabAnalyticsHelperProvider,
      Provider<PosContainer> containerProvider, Provider<HomeViewBuilder> viewFactoryProvider) {
    return new RealHomeWorkflowRunner_Factory(homeAppletProvider, flowProvider, resultHandlerProvider, cacheProvider, workflowProvider, viewHomeTabAnalyticsHelperProvider, containerProvider, viewFactoryProvider);
  }

  /**
   * Builds a runner from values that are already resolved. The argument order must stay aligned
   * with the RealHomeWorkflowRunner constructor it calls.
   */
  public static RealHomeWorkflowRunner newInstance(IposHomeApplet homeApplet, Flow flow,
      HomeResultHandler resultHandler, InvoiceUnitCache cache, HomeWorkflow workflow,
      ViewHomeTabAnalyticsHelper viewHomeTabAnalyticsHelper, PosContainer container,
      HomeViewBuilder viewFactory) {
    return new RealHomeWorkflowRunner(homeApplet, flow, resultHandler, cache, workflow, viewHomeTabAnalyticsHelper, container, viewFactory);
  }
}
