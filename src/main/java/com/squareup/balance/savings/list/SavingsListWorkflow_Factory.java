/*
 * Assembles SavingsListWorkflow for Dagger from six dependencies: the refresh workflow, a browser
 * launcher, the server, a multipass one-time-key helper, the view-model mapper and savings
 * analytics. The constructor and create only store the six providers. get() resolves each one in
 * constructor order and forwards them to newInstance, which builds a new workflow per call.
 * newInstance can also be used on its own to build the workflow from ready objects.
 */
package com.squareup.balance.savings.list;

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper;
import com.squareup.balance.savings.analytics.SavingsAnalytics;
import com.squareup.balance.savings.data.SavingsViewModelMapper;
import com.squareup.balance.savings.refresh.RefreshSavingsWorkflow;
import com.squareup.http.Server;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsListWorkflow_Factory implements Factory<SavingsListWorkflow> {
  private final Provider<RefreshSavingsWorkflow> refreshSavingsWorkflowProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Server> serverProvider;

  private final Provider<MultipassOtkHelper> multipassOtkHelperProvider;

  private final Provider<SavingsViewModelMapper> savingsViewModelMapperProvider;

  private final Provider<SavingsAnalytics> savingsAnalyticsProvider;

  /**
   * Providers are kept unresolved so that none of the six dependencies is obtained until get()
   * runs.
   */
  public SavingsListWorkflow_Factory(
      Provider<RefreshSavingsWorkflow> refreshSavingsWorkflowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Server> serverProvider,
      Provider<MultipassOtkHelper> multipassOtkHelperProvider,
      Provider<SavingsViewModelMapper> savingsViewModelMapperProvider,
      Provider<SavingsAnalytics> savingsAnalyticsProvider) {
    this.refreshSavingsWorkflowProvider = refreshSavingsWorkflowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.serverProvider = serverProvider;
    this.multipassOtkHelperProvider = multipassOtkHelperProvider;
    this.savingsViewModelMapperProvider = savingsViewModelMapperProvider;
    this.savingsAnalyticsProvider = savingsAnalyticsProvider;
  }

  /**
   * Every call resolves all six providers again and yields a distinct SavingsListWorkflow; the
   * order of the get() calls follows the parameter list of newInstance.
   */
  @Override
  public SavingsListWorkflow get() {
    return newInstance(refreshSavingsWorkflowProvider.get(), browserLauncherProvider.get(), serverProvider.get(), multipassOtkHelperProvider.get(), savingsViewModelMapperProvider.get(), savingsAnalyticsProvider.get());
  }

  public static SavingsListWorkflow_Factory create(
      Provider<RefreshSavingsWorkflow> refreshSavingsWorkflowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Server> serverProvider,
      Provider<MultipassOtkHelper> multipassOtkHelperProvider,
      Provider<SavingsViewModelMapper> savingsViewModelMapperProvider,
      Provider<SavingsAnalytics> savingsAnalyticsProvider) {
    return new SavingsListWorkflow_Factory(refreshSavingsWorkflowProvider, browserLauncherProvider, serverProvider, multipassOtkHelperProvider, savingsViewModelMapperProvider, savingsAnalyticsProvider);
  }

  /**
   * Takes already-built dependencies, so a workflow can be made without providers; the argument
   * order is the same as in create and in the SavingsListWorkflow constructor.
   */
  public static SavingsListWorkflow newInstance(RefreshSavingsWorkflow refreshSavingsWorkflow,
      BrowserLauncher browserLauncher, Server server, MultipassOtkHelper multipassOtkHelper,
      SavingsViewModelMapper savingsViewModelMapper, SavingsAnalytics savingsAnalytics) {
    return new SavingsListWorkflow(refreshSavingsWorkflow, browserLauncher, server, multipassOtkHelper, savingsViewModelMapper, savingsAnalytics);
  }
}
