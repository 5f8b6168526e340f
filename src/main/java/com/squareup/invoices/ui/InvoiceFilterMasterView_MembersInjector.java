/*
 * Fills the four injectable fields of an InvoiceFilterMasterView. The instance form holds one
 * Dagger provider per field and, in injectMembers, asks each provider for a value and passes it to
 * the matching static inject method. The static methods can also be called on their own with ready
 * values to set a single field.
 */
package com.squareup.invoices.ui;

import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFilterMasterView_MembersInjector implements MembersInjector<InvoiceFilterMasterView> {
  private final Provider<BadgePresenter> badgePresenterProvider;

  private final Provider<InvoiceFilterMasterScreen.Presenter> presenterProvider;

  private final Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  public InvoiceFilterMasterView_MembersInjector(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<InvoiceFilterMasterScreen.Presenter> presenterProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<AppletSelection> appletSelectionProvider) {
    this.badgePresenterProvider = badgePresenterProvider;
    this.presenterProvider = presenterProvider;
    this.actionBarNavigationHelperProvider = actionBarNavigationHelperProvider;
    this.appletSelectionProvider = appletSelectionProvider;
  }

  /**
   * This only wraps the four providers. No provider is called until injectMembers runs, so every
   * value is obtained at injection time rather than at creation time.
   */
  public static MembersInjector<InvoiceFilterMasterView> create(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<InvoiceFilterMasterScreen.Presenter> presenterProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<AppletSelection> appletSelectionProvider) {
    return new InvoiceFilterMasterView_MembersInjector(
        badgePresenterProvider,
        presenterProvider,
        actionBarNavigationHelperProvider,
        appletSelectionProvider);
  }

  @Override
  public void injectMembers(InvoiceFilterMasterView instance) {
    // Each provider's get() is called once per injection, in this fixed order: badge presenter,
    // presenter, action bar helper, applet selection. The fields are plain assignments, so
    // injecting the same view again overwrites the earlier values.
    injectBadgePresenter(instance, badgePresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectActionBarNavigationHelper(instance, actionBarNavigationHelperProvider.get());
    injectAppletSelection(instance, appletSelectionProvider.get());
  }

  public static void injectBadgePresenter(InvoiceFilterMasterView instance,
      BadgePresenter badgePresenter) {
    instance.badgePresenter = badgePresenter;
  }

  /**
   * The presenter arrives as Object and is cast here. A value that is not an
   * InvoiceFilterMasterScreen.Presenter fails with ClassCastException at this line, while null is
   * assigned without error.
   */
  public static void injectPresenter(InvoiceFilterMasterView instance,
      Object presenter) {
    instance.presenter = (InvoiceFilterMasterScreen.Presenter) presenter;
  }

  public static void injectActionBarNavigationHelper(InvoiceFilterMasterView instance,
      ActionBarNavigationHelper actionBarNavigationHelper) {
    instance.actionBarNavigationHelper = actionBarNavigationHelper;
  }

  public static void injectAppletSelection(InvoiceFilterMasterView instance,
      AppletSelection appletSelection) {
    instance.appletSelection = appletSelection;
  }
}
