/*
 * Drives the settings applet's list of sections. It keeps the rows to show, answers the list
 * view's per-row questions, and turns row and banner clicks into navigation. Rows come from
 * SettingsAppletSectionsList at construction and are rebuilt from it on several triggers: a fees
 * update, a sidebar refresh, settings becoming available, a USB device change, or a change in any
 * watched section's value text; each rebuild replaces the rows and asks the view to redraw.
 * Subscriptions made in onEnterScope live as long as the Mortar scope, and those made in onLoad
 * live until the view detaches. Phones and portrait screens under ten inches navigate to a new
 * screen on each click, while larger layouts keep the list as a sidebar and swap only the screen
 * beside it.
 */
package com.squareup.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSection;
import com.squareup.applet.AppletSectionsListEntry;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.badbus.BadBus;
import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics;
import com.squareup.banklinking.BankLinkingStarter;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.hardware.UsbDevicesChangedEvent;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.mortar.MortarScopes;
import com.squareup.onboarding.BannerButton;
import com.squareup.onboarding.BannerButtonResolver;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.FeesUpdate;
import com.squareup.settingsapplet.R;
import com.squareup.signout.SignOutRunner;
import com.squareup.ui.balance.BalanceAppletGateway;
import com.squareup.ui.main.DeepLinks;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Lazy;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Scope;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class SettingsSectionsPresenter extends ViewPresenter<SettingsSectionsView> {
  @Scope
  public @interface SharedScope {
  }

  private final AccountStatusSettings settings;
  private final AppletSelection appletSelection;
  private final BadBus badBus;
  private final BadgePresenter badgePresenter;
  private final ActionBarNavigationHelper actionBarNavigationHelper;
  private final DeepLinks deepLinks;
  private final Device device;
  private final EmployeeManagement employeeManagement;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  /**
   * Emits on each sidebar refresh; onEnterScope subscribes to it to rebuild the rows while a view
   * is present.
   */
  private final Observable<Unit> listRefresher;
  /**
   * Holds one value-text stream per entry visible at construction, in list order; it is fixed for
   * the presenter's life, so entries that become visible only after a rebuild are not watched.
   */
  private final List<Observable<String>> sectionValuesChanged;
  /**
   * Kept as a Provider so the sign-out header is uppercased with the locale current at the time of
   * the call.
   */
  private final Provider<Locale> localeProvider;
  private final SignOutRunner signOutRunner;
  private final BrowserLauncher browserLauncher;
  private final BannerButtonResolver bannerButtonResolver;
  private final Flow flow;
  private final OnboardingStarter starter;
  private final Res res;
  private final SettingsAppletSectionsList settingsSections;
  private final Features features;
  private final BankLinkingStarter bankLinkingStarter;
  /**
   * Obtained only when an access-funds banner is clicked, so presenters that never see that click
   * never resolve the gateway.
   */
  private final Lazy<BalanceAppletGateway> balanceAppletGateway;
  private final StoredBalanceAsDefaultAnalytics storedBalanceAsDefaultAnalytics;

  // Visible sections as currently shown in the list.
  private List<AppletSectionsListEntry> visibleSections = new ArrayList<>();

  @Inject SettingsSectionsPresenter(
      SettingsAppletSectionsList settingsAppletSections,
      Flow flow,
      Device device,
      BadBus badBus,
      AccountStatusSettings settings,
      SidebarRefresher sidebarRefresher,
      Provider<Locale> localeProvider,
      OnboardingStarter starter,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      EmployeeManagement employeeManagement,
      BadgePresenter badgePresenter,
      DeepLinks deepLinks,
      ActionBarNavigationHelper actionBarNavigationHelper,
      AppletSelection appletSelection,
      SignOutRunner signOutRunner,
      BannerButtonResolver bannerButtonResolver,
      BrowserLauncher browserLauncher,
      Res res,
      Features features,
      BankLinkingStarter bankLinkingStarter,
      Lazy<BalanceAppletGateway> balanceAppletGateway,
      StoredBalanceAsDefaultAnalytics storedBalanceAsDefaultAnalytics) {
    this.badBus = badBus;
    this.flow = flow;
    this.device = device;
    this.settingsSections = settingsAppletSections;
    this.settings = settings;
    // Only the refresh stream is kept, not the refresher itself.
    this.listRefresher = sidebarRefresher.onRefreshed();
    this.localeProvider = localeProvider;
    this.starter = starter;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.employeeManagement = employeeManagement;
    this.badgePresenter = badgePresenter;
    this.deepLinks = deepLinks;
    this.appletSelection = appletSelection;
    this.actionBarNavigationHelper = actionBarNavigationHelper;
    this.signOutRunner = signOutRunner;
    this.bannerButtonResolver = bannerButtonResolver;
    this.browserLauncher = browserLauncher;
    this.res = res;
    this.features = features;
    this.bankLinkingStarter = bankLinkingStarter;
    this.balanceAppletGateway = balanceAppletGateway;
    this.storedBalanceAsDefaultAnalytics = storedBalanceAsDefaultAnalytics;

    // Starts from the entries visible now; later rebuilds replace the whole list instead of
    // editing it in place.
    visibleSections.addAll(settingsAppletSections.getVisibleEntries());

    List<Observable<String>> observables = new ArrayList<>();
    for (AppletSectionsListEntry entry : settingsAppletSections.getVisibleEntries()) {
      // Every visible entry must be a SettingsAppletSectionsListEntry; any other type throws
      // ClassCastException here, before any view exists.
      observables.add(((SettingsAppletSectionsListEntry) entry).getValueTextObservable());
    }
    this.sectionValuesChanged = Collections.unmodifiableList(observables);
  }

  /**
   * These subscriptions belong to the scope, not the view, so they can fire while no view is
   * loaded; each handler checks hasView first because rebuildSectionsAndRefresh calls getView().
   */
  @Override protected void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, badBus.events(FeesUpdate.class).subscribe(ignored -> onFeesUpdate()));
    MortarScopes.disposeOnExit(scope, badBus.events(UsbDevicesChangedEvent.class)
        .subscribe(ignored -> onUsbDevicesChanged()));
    MortarScopes.disposeOnExit(scope, listRefresher.subscribe(ignored -> {
      if (hasView()) {
        rebuildSectionsAndRefresh();
      }
    }));
  }

  /**
   * Each subscription here goes through Rx2Views.disposeOnDetach and is disposed when this view
   * detaches.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    SettingsSectionsView view = getView();
    ActionBarView actionBar = view.getActionBar();

    // Rebuilds the action bar with the settings title each time the selected applet changes.
    Rx2Views.disposeOnDetach(view, () -> appletSelection.selectedApplet()
        .subscribe(applet -> actionBarNavigationHelper.makeActionBarForAppletActivationScreen(
            actionBar.getPresenter(), res.getString(R.string.settings_title), applet)));

    // The badge presenter gets the action bar now and releases it when the bar leaves the window,
    // so it does not keep a detached view.
    badgePresenter.takeView(actionBar);
    actionBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override public void onViewAttachedToWindow(View view) {
      }

      @Override public void onViewDetachedFromWindow(View view) {
        badgePresenter.dropView(actionBar);
      }
    });

    // The list is set up before the two subscriptions below because either may emit on subscribe,
    // and each emission rebuilds and redraws the list. The combineLatest stream emits only after
    // every watched value text has produced a value, and it passes the latest texts as an Object
    // array. distinctUntilChanged with Arrays::equals compares those arrays element by element, so
    // a repeat of the same texts causes no rebuild.
    view.initializeList();

    // Refresh the sidebar once settings become available.
    Rx2Views.disposeOnDetach(view,
        () -> settings.settingsAvailable().subscribe(
            ignored -> rebuildSectionsAndRefreshIfSidebar()));

    // Refresh the list whenever any section's value text changes.
    Rx2Views.disposeOnDetach(view,
        () -> Observable.combineLatest(sectionValuesChanged, latests -> latests)
            .distinctUntilChanged(Arrays::equals)
            .subscribe(latests -> rebuildSectionsAndRefresh()));

    // The list is scrolled to the last selected section only on a fresh load; a load from saved
    // state requests no scroll.
    if (savedInstanceState == null) {
      snapToSelectedSection();
    }
  }

  /**
   * In the sidebar layout, a click on the row already selected does nothing, because the screen
   * beside the list already shows that section. Phones and small portrait screens always go on,
   * because there the list is its own screen and the click has to navigate.
   */
  void onSectionClicked(int position) {
    // no change is a no-op, bail from that (but always respond in portrait mode)
    if (!device.isPhoneOrPortraitLessThan10Inches() && isSectionSelected(position)) {
      return;
    }

    // Hide the soft keyboard.
    if (hasView()) {
      Views.hideSoftKeyboard(getView());
    }

    // Positions are one-based; see getEntry.
    SettingsAppletSectionsListEntry selectedEntry = getEntry(position);
    selectedEntry.logClickEvent();

    // Access is decided in three tiers. A section that is unrestricted or already permitted opens
    // its first screen at once. Otherwise, when employees must enter a passcode, navigation waits
    // until any of the section's permissions is granted. Failing both, a lockout screen titled
    // with the section name is shown in its place.
    if (isEditable(selectedEntry.getSection())) {
      goOrReplaceTo(selectedEntry, selectedEntry.getSection().getInitialScreen());
    } else if (employeeManagement.shouldAskForPasscode()) {
      final Set permissions = selectedEntry.getSection().getAccessControl().getPermissions();
      // Requires a non-empty permission set before asking for a passcode.
      Preconditions.nonEmpty(permissions, "permissions");
      // Only the success callback navigates, so when access is not granted this call neither
      // navigates nor changes the selection.
      employeePermissionEnforcer.runWhenAnyAccessGranted(permissions,
          new EmployeePermissionEnforcer.When() {
            @Override public void success() {
              goOrReplaceTo(selectedEntry, selectedEntry.getSection().getInitialScreen());
            }
          });
    } else {
      goOrReplaceTo(selectedEntry, new DelegateLockoutScreen(selectedEntry.getTitleText()));
    }
  }

  /**
   * A section is editable when it is unrestricted, or when the current employee holds at least one
   * of its permissions; if a section needs A or B, holding only B is enough.
   */
  boolean isEditable(AppletSection selectedSection) {
    return !selectedSection.isRestricted()
        || employeeManagement.hasAnyPermission(selectedSection.getAccessControl().getPermissions());
  }

  /**
   * Counts section rows only; getEntry's one-based positions run from 1 up to this count.
   */
  int getSectionCount() {
    return visibleSections.size();
  }

  /**
   * Compares by identity with the last selected section, so only that same section object matches.
   */
  boolean isSectionSelected(int position) {
    return getEntry(position).getSection() == settingsSections.getLastSelectedSection();
  }

  String getSectionName(int position) {
    return getEntry(position).getTitleText();
  }

  boolean isDevelopmentRow(int position) {
    return getEntry(position).getSection().isDevSection();
  }

  String getSectionValue(int position) {
    return getEntry(position).getValueText();
  }

  boolean isSectionValueABadge(int position) {
    return getEntry(position).hasBadgeValue();
  }

  String getSectionValueShortText(int position) {
    return getEntry(position).getShortValueText();
  }

  String getHeaderForSectionAtPosition(int position) {
    return getEntry(position).getGroupingTitle();
  }

  /**
   * Uses the grouping title's hash as the header id, so rows under the same title share an id.
   */
  long getSectionGroupingTitleIdAtPosition(int position) {
    return getEntry(position).getGroupingTitle().hashCode();
  }

  void onSignOutClicked() {
    signOutRunner.attemptSignout();
  }

  /**
   * Prefers the subunit name and falls back to the account email, uppercasing either with the
   * current locale; a subunit named Main St gives MAIN ST.
   */
  String getSignOutHeaderText() {
    String subunitName = settings.getMerchantLocationSettings().getSubunitName();
    return subunitName != null ?
        subunitName.toUpperCase(localeProvider.get()) :
        settings.getMerchantLocationSettings().getEmail().toUpperCase(localeProvider.get());
  }

  /**
   * Bank-link and access-funds banners have their own flows. Any other kind with no deep link
   * restarts onboarding and lands on home afterwards. With a deep link, the app first tries to
   * handle it internally and opens the browser only when that returns false.
   */
  void onBannerClicked(BannerButton.Kind kind, String deepLink) {
    if (kind == BannerButton.Kind.LINK_BANK_ACCOUNT_IN_APP) {
      bankLinkingStarter.maybeStartBankLinking();
    } else if (kind == BannerButton.Kind.ACCESS_FUNDS) {
      storedBalanceAsDefaultAnalytics.logAccessFundsClick();
      // The first call here resolves the lazily injected gateway.
      balanceAppletGateway.get().activateInitialScreen();
    } else {
      if (deepLink == null) {
        starter.startActivation(new OnboardingStarter.OnboardingParams(
            OnboardingStarter.ActivationLaunchMode.RESTART,
            OnboardingStarter.DestinationAfterOnboarding.HOME));
      } else if (!deepLinks.handleInternalDeepLink(deepLink)) {
        browserLauncher.launchBrowser(deepLink);
      }
    }
  }

  /**
   * With this feature flag on, a single NONE banner is emitted in place of the resolver's stream.
   */
  Observable<BannerButton> getBannerButton() {
    if (features.isEnabled(Features.Feature.NOTIFICATION_CENTER_OR_APP_REFRESH)) {
      return Observable.just(new BannerButton(BannerButton.Kind.NONE));
    }

    return bannerButtonResolver.bannerButton();
  }

  /**
   * Position 1 maps to index 0, so passing 0 or a value above getSectionCount() throws
   * IndexOutOfBoundsException.
   */
  SettingsAppletSectionsListEntry getEntry(int position) {
    return (SettingsAppletSectionsListEntry) visibleSections.get(position - 1);
  }

  void onBackPressed() {
    flow.goBack();
  }

  private void onFeesUpdate() {
    if (hasView()) {
      rebuildSectionsAndRefresh();
    }
  }

  /**
   * USB changes only rebuild the list in the sidebar layout; on phones and small portrait screens
   * they are ignored.
   */
  private void onUsbDevicesChanged() {
    if (hasView()) {
      rebuildSectionsAndRefreshIfSidebar();
    }
  }

  private void rebuildSectionsAndRefreshIfSidebar() {
    if (!device.isPhoneOrPortraitLessThan10Inches()) {
      rebuildSectionsAndRefresh();
    }
  }

  /**
   * Replaces every row with the entries visible now and redraws; a loaded view is needed because
   * getView() is called unguarded.
   */
  private void rebuildSectionsAndRefresh() {
    visibleSections.clear();
    visibleSections.addAll(settingsSections.getVisibleEntries());
    getView().updateList();
  }

  /**
   * The selection is recorded before navigating, so the redrawn list and isSectionSelected already
   * see the new section. Phones navigate with flow.set, while the sidebar layout replaces only the
   * top screen and redraws the list so the highlight moves.
   */
  private void goOrReplaceTo(SettingsAppletSectionsListEntry selectedEntry,
      ContainerTreeKey newScreen) {
    settingsSections.setSelectedSection(selectedEntry.getSection());
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      flow.set(newScreen);
    } else {
      Flows.replaceTop(flow, newScreen);
      getView().updateList();
    }
  }

  /**
   * Scrolls to the index of the last selected section among the visible rows, or to 0 when it is
   * not among them.
   */
  private void snapToSelectedSection() {
    int pos = 0;
    for (int i = 0; i < visibleSections.size(); i++) {
      if (visibleSections.get(i).getSection() == settingsSections.getLastSelectedSection()) {
        pos = i;
        break;
      }
    }
    getView().scrollToSection(pos);
  }
}
