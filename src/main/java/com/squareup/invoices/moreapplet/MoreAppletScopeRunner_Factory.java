/*
 * Builds MoreAppletScopeRunner objects for Dagger by holding one Provider per constructor argument
 * and resolving all eight when get() is called. The component wires the factory through create(),
 * then calls get() whenever a runner is needed; newInstance() takes values that are already
 * resolved, for callers that skip providers. The factory keeps no state beyond the providers and
 * caches no runner, so any reuse of a runner is decided by whatever holds this factory.
 */
package com.squareup.invoices.moreapplet;

import android.content.res.Resources;

import com.squareup.analytics.Analytics;
import com.squareup.applet.Applet;
import com.squareup.applet.Applets;
import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.signout.SignOutRunner;

import dagger.internal.Factory;

import flow.Flow;

import java.util.List;

import javax.inject.Provider;

public final class MoreAppletScopeRunner_Factory implements Factory<MoreAppletScopeRunner> {
  private final Provider<MoreApplet> moreAppletProvider;

  /**
   * The bottom-tab list and the Applets collection below are separate bindings; the factory never
   * derives one from the other.
   */
  private final Provider<List<Applet>> bottomTabAppletsProvider;

  private final Provider<Applets> allAppletsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MessagesAnalytics> messagesAnalyticsProvider;

  private final Provider<SignOutRunner> signOutRunnerProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get().
   */
  public MoreAppletScopeRunner_Factory(Provider<MoreApplet> moreAppletProvider,
      Provider<List<Applet>> bottomTabAppletsProvider, Provider<Applets> allAppletsProvider,
      Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider,
      Provider<MessagesAnalytics> messagesAnalyticsProvider,
      Provider<SignOutRunner> signOutRunnerProvider, Provider<Flow> flowProvider) {
    this.moreAppletProvider = moreAppletProvider;
    this.bottomTabAppletsProvider = bottomTabAppletsProvider;
    this.allAppletsProvider = allAppletsProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.messagesAnalyticsProvider = messagesAnalyticsProvider;
    this.signOutRunnerProvider = signOutRunnerProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public MoreAppletScopeRunner get() {
    // Each call resolves every provider once, in argument order, and returns a fresh runner; a
    // provider that throws stops construction before the runner's constructor runs. Arguments go
    // by position, so this order must match the constructor's parameter order.
    return new MoreAppletScopeRunner(moreAppletProvider.get(), bottomTabAppletsProvider.get(), allAppletsProvider.get(), resourcesProvider.get(), analyticsProvider.get(), messagesAnalyticsProvider.get(), signOutRunnerProvider.get(), flowProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers unchanged; it is equivalent to calling the
   * constructor.
   */
  public static MoreAppletScopeRunner_Factory create(Provider<MoreApplet> moreAppletProvider,
      Provider<List<Applet>> bottomTabAppletsProvider, Provider<Applets> allAppletsProvider,
      Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider,
      Provider<MessagesAnalytics> messagesAnalyticsProvider,
      Provider<SignOutRunner> signOutRunnerProvider, Provider<Flow> flowProvider) {
    return new MoreAppletScopeRunner_Factory(moreAppletProvider, bottomTabAppletsProvider, allAppletsProvider, resourcesProvider, analyticsProvider, messagesAnalyticsProvider, signOutRunnerProvider, flowProvider);
  }

  /**
   * Builds a runner straight from values, with no provider lookup, for code that already holds the
   * dependencies.
   */
  public static MoreAppletScopeRunner newInstance(MoreApplet moreApplet,
      List<Applet> bottomTabApplets, Applets allApplets, Resources resources, Analytics analytics,
      MessagesAnalytics messagesAnalytics, SignOutRunner signOutRunner, Flow flow) {
    return new MoreAppletScopeRunner(moreApplet, bottomTabApplets, allApplets, resources, analytics, messagesAnalytics, signOutRunner, flow);
  }
}
