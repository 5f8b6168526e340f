/*
 * Sets the badge presenter and applets drawer runner fields of an OrderEntryDrawerButton.
 * injectMembers fetches a value from each provider on every call and passes it to the matching
 * static setter. The setters can also be called directly with instances the caller already holds.
 */
package com.squareup.orderentry;

import com.squareup.applet.BadgePresenter;
import com.squareup.appletsdrawer.AppletsDrawerRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEntryDrawerButton_MembersInjector implements MembersInjector<OrderEntryDrawerButton> {
  private final Provider<BadgePresenter> badgePresenterProvider;

  private final Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider;

  public OrderEntryDrawerButton_MembersInjector(Provider<BadgePresenter> badgePresenterProvider,
      Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider) {
    this.badgePresenterProvider = badgePresenterProvider;
    this.appletsDrawerRunnerProvider = appletsDrawerRunnerProvider;
  }

  public static MembersInjector<OrderEntryDrawerButton> create(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider) {
    return new OrderEntryDrawerButton_MembersInjector(badgePresenterProvider, appletsDrawerRunnerProvider);
  }

  @Override
  public void injectMembers(OrderEntryDrawerButton instance) {
    // Both fields must be set before onAttachedToWindow, where the button registers with the
    // presenter and installs a click handler that calls the runner.
    injectBadgePresenter(instance, badgePresenterProvider.get());
    injectAppletsDrawerRunner(instance, appletsDrawerRunnerProvider.get());
  }

  /**
   * Injects the given {@code badgePresenter} into the {@code badgePresenter} property.
   */
  public static void injectBadgePresenter(OrderEntryDrawerButton instance,
      BadgePresenter badgePresenter) {
    // Writes the package-visible field directly, which works only because the injector is in the
    // same package as the view.
    instance.badgePresenter = badgePresenter;
  }

  /**
   * Injects the given {@code appletsDrawerRunner} into the {@code appletsDrawerRunner} property.
   */
  public static void injectAppletsDrawerRunner(OrderEntryDrawerButton instance,
      AppletsDrawerRunner appletsDrawerRunner) {
    instance.appletsDrawerRunner = appletsDrawerRunner;
  }
}
