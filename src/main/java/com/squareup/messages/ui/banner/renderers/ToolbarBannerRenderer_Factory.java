/*
 * Builds ToolbarBannerRenderer instances for Dagger from three providers: the banner action
 * factory, the worker runner, and a DateFormat for medium dates without a year. The providers are
 * stored at construction and read only in get(), which asks each one for a value and passes the
 * three values to newInstance. create() does the same job as the constructor, and newInstance lets
 * callers skip providers and pass ready objects directly.
 */
package com.squareup.messages.ui.banner.renderers;

import com.squareup.messages.ui.banner.actions.ToolbarBannerActionFactory;
import com.squareup.messages.ui.banner.workers.ToolbarBannerWorkerRunner;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class ToolbarBannerRenderer_Factory implements Factory<ToolbarBannerRenderer> {
  private final Provider<ToolbarBannerActionFactory> actionFactoryProvider;

  private final Provider<ToolbarBannerWorkerRunner> workerRunnerProvider;

  private final Provider<DateFormat> mediumDateFormatNoYearProvider;

  public ToolbarBannerRenderer_Factory(
      Provider<ToolbarBannerActionFactory> actionFactoryProvider,
      Provider<ToolbarBannerWorkerRunner> workerRunnerProvider,
      Provider<DateFormat> mediumDateFormatNoYearProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.workerRunnerProvider = workerRunnerProvider;
    this.mediumDateFormatNoYearProvider = mediumDateFormatNoYearProvider;
  }

  @Override
  public ToolbarBannerRenderer get() {
    // Each call takes new values from all three providers and constructs a new renderer. Whether
    // the dependencies themselves are shared depends on how those providers are scoped.
    return newInstance(actionFactoryProvider.get(), workerRunnerProvider.get(), mediumDateFormatNoYearProvider.get());
  }

  public static ToolbarBannerRenderer_Factory create(
      Provider<ToolbarBannerActionFactory> actionFactoryProvider,
      Provider<ToolbarBannerWorkerRunner> workerRunnerProvider,
      Provider<DateFormat> mediumDateFormatNoYearProvider) {
    return new ToolbarBannerRenderer_Factory(actionFactoryProvider, workerRunnerProvider, mediumDateFormatNoYearProvider);
  }

  public static ToolbarBannerRenderer newInstance(ToolbarBannerActionFactory actionFactory,
      ToolbarBannerWorkerRunner workerRunner, DateFormat mediumDateFormatNoYear) {
    return new ToolbarBannerRenderer(actionFactory, workerRunner, mediumDateFormatNoYear);
  }
}
