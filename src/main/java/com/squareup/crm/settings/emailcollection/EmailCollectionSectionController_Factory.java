/*
 * Builds EmailCollectionSectionController for the dependency graph from providers for analytics,
 * settings, navigation and sidebar refresh. get() resolves all four and passes them to
 * newInstance, while create only wraps the providers. newInstance can reach the package-private
 * constructor because it sits in the same package.
 */
package com.squareup.crm.settings.emailcollection;

import com.squareup.analytics.Analytics;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EmailCollectionSectionController_Factory implements Factory<EmailCollectionSectionController> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EmailCollectionSettings> settingsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  public EmailCollectionSectionController_Factory(Provider<Analytics> analyticsProvider,
      Provider<EmailCollectionSettings> settingsProvider, Provider<Flow> flowProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.flowProvider = flowProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
  }

  /**
   * All four providers are called on every get(), so each call builds a new controller whose
   * shared collaborators depend on how the providers are scoped.
   */
  @Override
  public EmailCollectionSectionController get() {
    return newInstance(analyticsProvider.get(), settingsProvider.get(), flowProvider.get(), sidebarRefresherProvider.get());
  }

  public static EmailCollectionSectionController_Factory create(
      Provider<Analytics> analyticsProvider, Provider<EmailCollectionSettings> settingsProvider,
      Provider<Flow> flowProvider, Provider<SidebarRefresher> sidebarRefresherProvider) {
    return new EmailCollectionSectionController_Factory(analyticsProvider, settingsProvider, flowProvider, sidebarRefresherProvider);
  }

  /**
   * Constructs from resolved values; parameter order matches the controller's constructor, which
   * takes analytics first and flow third.
   */
  public static EmailCollectionSectionController newInstance(Analytics analytics,
      EmailCollectionSettings settings, Flow flow, SidebarRefresher sidebarRefresher) {
    return new EmailCollectionSectionController(analytics, settings, flow, sidebarRefresher);
  }
}
