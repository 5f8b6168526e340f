/*
 * Builds IposNotificationsViewBuilder objects from two coordinator factories, one for
 * NotificationGroupsCoordinator and one for SingleGroupScreenCoordinator. create only keeps the
 * providers. get resolves both and passes them to newInstance, which calls the view builder's
 * constructor.
 */
package com.squareup.invoices.settings.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposNotificationsViewBuilder_Factory
    implements Factory<IposNotificationsViewBuilder> {
  /**
   * Yields a NotificationGroupsCoordinator.Factory rather than a coordinator, so the view builder
   * is handed a factory, not an already built coordinator.
   */
  private final Provider<NotificationGroupsCoordinator.Factory> notificationGroupsFactoryProvider;

  private final Provider<SingleGroupScreenCoordinator.Factory> singleGroupFactoryProvider;

  public IposNotificationsViewBuilder_Factory(
      Provider<NotificationGroupsCoordinator.Factory> notificationGroupsFactoryProvider,
      Provider<SingleGroupScreenCoordinator.Factory> singleGroupFactoryProvider) {
    this.notificationGroupsFactoryProvider = notificationGroupsFactoryProvider;
    this.singleGroupFactoryProvider = singleGroupFactoryProvider;
  }

  @Override
  public IposNotificationsViewBuilder get() {
    // Argument order matches the constructor, with the groups factory first and the single group
    // factory second. Swapping the providers would not compile, because their types differ.
    return newInstance(notificationGroupsFactoryProvider.get(), singleGroupFactoryProvider.get());
  }

  public static IposNotificationsViewBuilder_Factory create(
      Provider<NotificationGroupsCoordinator.Factory> notificationGroupsFactoryProvider,
      Provider<SingleGroupScreenCoordinator.Factory> singleGroupFactoryProvider) {
    return new IposNotificationsViewBuilder_Factory(notificationGroupsFactoryProvider, singleGroupFactoryProvider);
  }

  public static IposNotificationsViewBuilder newInstance(
      NotificationGroupsCoordinator.Factory notificationGroupsFactory,
      SingleGroupScreenCoordinator.Factory singleGroupFactory) {
    return new IposNotificationsViewBuilder(notificationGroupsFactory, singleGroupFactory);
  }
}
