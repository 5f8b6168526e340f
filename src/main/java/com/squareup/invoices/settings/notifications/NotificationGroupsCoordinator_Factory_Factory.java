/*
 * Provides NotificationGroupsCoordinator.Factory objects, the factory type that
 * IposNotificationsViewBuilder_Factory asks for, built from a Res, a GlassSpinner and a
 * RecyclerFactory. create only keeps the three providers. get resolves each one and passes them to
 * newInstance, which calls the nested Factory's constructor.
 */
package com.squareup.invoices.settings.notifications;

import com.squareup.recycler.RecyclerFactory;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The doubled suffix names a factory for the nested NotificationGroupsCoordinator.Factory class,
 * not for the coordinator itself.
 */
public final class NotificationGroupsCoordinator_Factory_Factory
    implements Factory<NotificationGroupsCoordinator.Factory> {
  private final Provider<Res> resProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public NotificationGroupsCoordinator_Factory_Factory(Provider<Res> resProvider,
      Provider<GlassSpinner> glassSpinnerProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.resProvider = resProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public NotificationGroupsCoordinator.Factory get() {
    // Each get builds a new coordinator factory holding whatever Res, spinner and recycler factory
    // the providers return at that moment.
    return newInstance(resProvider.get(), glassSpinnerProvider.get(),
        recyclerFactoryProvider.get());
  }

  public static NotificationGroupsCoordinator_Factory_Factory create(Provider<Res> resProvider,
      Provider<GlassSpinner> glassSpinnerProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new NotificationGroupsCoordinator_Factory_Factory(resProvider, glassSpinnerProvider, recyclerFactoryProvider);
  }

  public static NotificationGroupsCoordinator.Factory newInstance(Res res,
      GlassSpinner glassSpinner, RecyclerFactory recyclerFactory) {
    return new NotificationGroupsCoordinator.Factory(res, glassSpinner, recyclerFactory);
  }
}
