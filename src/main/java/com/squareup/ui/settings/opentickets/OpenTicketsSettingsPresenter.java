/*
 * Drives the open tickets settings screen by mirroring settings and feature flags into the view's
 * switches, loading the catalog's ticket groups asynchronously, and writing group order back after
 * a drag. Entering the scope subscribes to catalog updates, screen changes and the enabled flag,
 * starts a load and requests a catalog sync. Exiting clears those subscriptions, cancels any
 * pending load and requests another sync. The loaded entries in ticketGroupEntries are read by the
 * switch handlers, the create and edit navigation and the ordinal checks. While a load is pending,
 * the predefined tickets switch and the create button are disabled.
 */
package com.squareup.ui.settings.opentickets;

import android.os.Bundle;

import com.squareup.addons.model.AddOnIdentifier;
import com.squareup.addons.model.SquareAddOn;
import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnHelper;
import com.squareup.api.items.TicketGroup;
import com.squareup.badbus.BadBus;
import com.squareup.caller.BlockingPopupPresenter;
import com.squareup.caller.ProgressPopup;
import com.squareup.cogs.CatalogUpdateEvent;
import com.squareup.cogs.CatalogUpdateTask;
import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogTicketGroup;
import com.squareup.shared.catalog.sync.SyncTasks;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketGroupsCache;
import com.squareup.tickets.Tickets;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosContainers;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.ui.settings.opentickets.optin.PredefinedTicketsOptInScreen;
import com.squareup.ui.settings.opentickets.ticketgroups.EditTicketGroupScreen;
import com.squareup.ui.settings.opentickets.ticketgroups.TicketGroupLimitPopupScreen;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * updateView and updateTicketGroupEntries call getView() without a null check, so the paths that
 * can run without a view attached (the query callback and screen changes) test hasView() first.
 */
public class OpenTicketsSettingsPresenter
      extends SettingsSectionPresenter<OpenTicketsSettingsView> {

  // This callback is used to remember the last query made, so that repeated
  // calls to loadTicketGroupsFromCogs() can cancel previous ones.
  private TicketGroupQueryCallback queryCallback;

  /**
   * Starts empty so the size checks work before the first load finishes. Each load that is not
   * canceled replaces it with the cache's list, and updateTicketEntryOrdinals rewrites its
   * elements in place. On the initial empty list that loop has no iterations, so set is never
   * called.
   */
  private List<LibraryEntry> ticketGroupEntries = Collections.emptyList();

  private final BadBus badBus;
  private final Res res;
  private final OpenTicketsSettings openTicketsSettings;
  private final Tickets tickets;
  private final TicketGroupsCache groupCache;
  private final SidebarRefresher sidebarRefresher;
  private final OpenTicketsSettingsRunner runner;
  private final Features features;
  /**
   * Both popups are built in the constructor rather than injected. onEnableSwitchChecked shows
   * them while the unsynced ticket count is fetched and dismisses both in the count's callback.
   */
  final NoResultPopupPresenter<ProgressPopup.Progress> unsyncedTicketsPresenter;
  final BlockingPopupPresenter blockingPresenter;
  private final Cogs cogs;
  private final EmployeeManagementModeDecider employeeManagementModeDecider;
  private final Flow flow;
  /**
   * Emits as the main container changes screens; used only to refresh the view.
   */
  private final Observable<ContainerTreeKey> nextScreen;
  private final ManageAddOnHelper manageAddOnHelper;
  private LegacyOrderEntryAppletGateway checkoutAppletGateway;
  private RootContainerConfiguration containerConfiguration;

  /**
   * Holds only the nextScreen subscription, which onExitScope clears; the other subscriptions are
   * tied to the Mortar scope through disposeOnExit.
   */
  private CompositeDisposable subs = new CompositeDisposable();

  @Inject OpenTicketsSettingsPresenter(SettingsSectionPresenter.CoreParameters params, Res res,
      OpenTicketsSettings openTicketsSettings, Tickets tickets,
      TicketGroupsCache groupCache, MainThread mainThread,
      SidebarRefresher sidebarRefresher, Cogs cogs,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      OpenTicketsSettingsRunner runner, PosContainer mainContainer,
      ManageAddOnHelper manageAddOnHelper,
      Features features, LegacyOrderEntryAppletGateway checkoutAppletGateway,
      RootContainerConfiguration containerConfiguration) {
    super(params);
    this.badBus = params.getBadBus();
    this.res = res;
    this.openTicketsSettings = openTicketsSettings;
    this.tickets = tickets;
    this.groupCache = groupCache;
    this.sidebarRefresher = sidebarRefresher;
    this.runner = runner;
    this.features = features;
    this.unsyncedTicketsPresenter = new NoResultPopupPresenter<>();
    this.blockingPresenter = new BlockingPopupPresenter(mainThread);
    this.cogs = cogs;
    this.employeeManagementModeDecider = employeeManagementModeDecider;
    flow = params.getFlow();
    nextScreen = PosContainers.nextScreen(mainContainer);
    this.manageAddOnHelper = manageAddOnHelper;
    this.checkoutAppletGateway = checkoutAppletGateway;
    this.containerConfiguration = containerConfiguration;
  }

  @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
    return OpenTicketsSettingsScreen.class;
  }

  @Override public TextModel getActionbarText() {
    return new ResourceString(OpenTicketsSection.TITLE_ID);
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    MortarScopes.disposeOnExit(scope, badBus.events(CatalogUpdateEvent.class)
        .subscribe(this::onCatalogUpdated));

    // The first load sets queryCallback, so the predefined switch and create button stay disabled
    // until its result arrives.
    loadTicketGroupsFromCogs();

    subs.add(nextScreen.subscribe(nextScreen -> {
      if (hasView()) {
        updateView();
      }
    }));

    // Sync is requested with false on entry; onExitScope repeats the call with true.
    cogs.sync(SyncTasks.explodeOnException(), false);

    MortarScopes.disposeOnExit(scope,
        runner.openTicketsEnabled()
            .distinctUntilChanged()
            .subscribe(openTicketsEnabled -> {
          sidebarRefresher.refresh();
          updateView();
        }));
  }

  @Override protected void onExitScope() {
    subs.clear();
    // Canceling only stops a late result from replacing ticketGroupEntries. The callback still
    // updates groupCache when it arrives.
    cancelQueryCallback();
    cogs.sync(SyncTasks.explodeOnException(), true);
    manageAddOnHelper.stopHelping();
    super.onExitScope();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // Paired with stopHelping in onExitScope.
    manageAddOnHelper.startHelping(new AddOnIdentifier.FirstParty(SquareAddOn.OpenTickets),
        getView());
    updateView();
  }

  /**
   * Each switch handler already persists its own change, so saving only refreshes the sidebar.
   */
  @Override protected void saveSettings() {
    sidebarRefresher.refresh();
  }

  @Override protected Observable<Boolean> shouldShowBackButton(SettingsActionBarConfig config) {
    return config.getShouldShowBackButtonForCategory();
  }

  private void onCatalogUpdated(CatalogUpdateEvent event) {
    // A reload replaces the list, so it is skipped while the user drags. When the drag ends,
    // observeDragState saves any reordering instead.
    if (event.hasOneOf(CatalogModelObjectType.TICKET_GROUP, CatalogModelObjectType.TICKET_TEMPLATE)
        && (!hasView() || !getView().isDragging())) {
      loadTicketGroupsFromCogs();
    }
  }

  void onEnableSwitchChecked(boolean checked) {
    ensureDeviceProfilesDisabled();
    // Enabling takes effect at once. Disabling first counts unsynced tickets and leaves the
    // decision to runner.maybeDisableTickets with that count.
    if (checked && !openTicketsSettings.isOpenTicketsEnabled()) {
      runner.setTicketsEnabled(true);
    }

    if (!checked && openTicketsSettings.isOpenTicketsEnabled()) {
      blockingPresenter.show(() -> {
        unsyncedTicketsPresenter.show(
            new ProgressPopup.Progress(
                res.getString(com.squareup.opentickets.R.string.open_tickets_checking)));
      });
      tickets.getUnsyncedTicketCount(result -> {
        blockingPresenter.dismiss();
        unsyncedTicketsPresenter.dismiss();
        runner.maybeDisableTickets(result.get());
      });
    }
  }

  void onOpenTicketsAsHomeScreenEnabledSwitchToggled(boolean enabled) {
    ensureDeviceProfilesDisabled();
    openTicketsSettings.setOpenTicketsAsHomeScreenEnabled(enabled);
  }

  void onPredefinedTicketsEnabledSwitchToggled(boolean enabled) {
    ensureDeviceProfilesDisabled();
    // With no groups loaded, turning the switch on navigates instead of saving: employee login
    // mode gets the disabled dialog, everyone else the opt-in screen. The setting is left
    // unchanged on that path.
    if (enabled && ticketGroupEntries.size() == 0) {
      RegisterTreeKey nextScreen = isMobileRegisterEmployee()
          ? new PredefinedTicketsDisabledDialogScreen()
          : PredefinedTicketsOptInScreen.INSTANCE;
      flow.set(nextScreen);
    } else {
      openTicketsSettings.setPredefinedTicketsEnabled(enabled);
      updateView();
    }
  }

  void onCreateTicketButtonClicked() {
    // For example, with a maximum of 10: 10 loaded groups shows the limit popup, and 9 opens the
    // editor with a count of 9.
    if (ticketGroupEntries.size() >= openTicketsSettings.getMaxTicketGroupCount()) {
      flow.set(TicketGroupLimitPopupScreen.GROUP_LIMIT_REACHED);
    } else {
      flow.set(new EditTicketGroupScreen(ticketGroupEntries.size()));
    }
  }

  void onEditTicketGroupClicked(String ticketGroupToken) {
    flow.set(new EditTicketGroupScreen(ticketGroupToken, ticketGroupEntries.size()));
  }

  void observeDragState(OpenTicketsSettingsView openTicketsSettingsView,
      Observable<Boolean> dragStateChanges) {
    // Disposed when the view detaches. When a drag ends, each entry's stored ordinal is compared
    // with its list position, and only the mismatches are written.
    Rx2Views.disposeOnDetach(openTicketsSettingsView, () -> dragStateChanges
        .subscribe(dragging -> {
          if (!dragging) {
            List<CatalogTicketGroup> updatedOrdinals = findTicketGroupsWithUpdatedOrdinals();
            if (!updatedOrdinals.isEmpty()) {
              saveTicketGroupOrdinals(updatedOrdinals);
            }
          }
        }));
  }

  void onBackPressed() {
    // With app refresh on, back skips past tickets-as-home unless open tickets and tickets-as-home
    // are both enabled. Every other case uses the normal up action.
    if (containerConfiguration.isAppRefreshEnabled()) {
      if (!isOpenTicketsEnabled() || !isOpenTicketsAsHomeScreenEnabled()) {
        checkoutAppletGateway.goBackPastTicketsAsHome();
      } else {
        onUpPressedAction();
      }
    } else {
      onUpPressedAction();
    }
  }

  protected boolean isOpenTicketsEnabled() {
    return runner.isOpenTicketsEnabled();
  }

  /**
   * This and the getters below return false whenever the home screen feature flag is off, whatever
   * the stored setting says.
   */
  private boolean isOpenTicketsAsHomeScreenSwitchVisible() {
    if (!features.isEnabled(Features.Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN)) return false;
    return openTicketsSettings.isPredefinedTicketsAllowed();
  }

  protected boolean isOpenTicketsAsHomeScreenEnabled() {
    if (!features.isEnabled(Features.Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN)) return false;
    return openTicketsSettings.isOpenTicketsAsHomeScreenEnabled();
  }

  private boolean isPredefinedTicketsSwitchVisible() {
    if (!features.isEnabled(Features.Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN)) return false;
    return openTicketsSettings.isPredefinedTicketsAllowed();
  }

  protected boolean isPredefinedTicketsEnabled() {
    if (!features.isEnabled(Features.Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN)) return false;
    return openTicketsSettings.isPredefinedTicketsEnabled();
  }

  /**
   * Disabled while a load is pending, because the toggle handler decides from
   * ticketGroupEntries.size(), which may still be the stale or initial empty list.
   */
  boolean isPredefinedTicketsSwitchEnabled() {
    if (!features.isEnabled(Features.Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN)) return false;
    return !hasPendingQuery();
  }

  boolean isCreateTicketGroupButtonEnabled() {
    return !hasPendingQuery();
  }

  private void updateView() {
    OpenTicketsSettingsView view = getView();
    view.setEnabledSwitch(true, isOpenTicketsEnabled());
    view.setOpenTicketsAsHomeScreenSwitch(isOpenTicketsAsHomeScreenSwitchVisible(),
        isOpenTicketsAsHomeScreenEnabled());
    view.setPredefinedTicketsSwitch(isPredefinedTicketsSwitchVisible(),
        isPredefinedTicketsEnabled(), isPredefinedTicketsSwitchEnabled());
    view.setPredefinedTicketGroupVisible(shouldShowTicketGroups());
    view.setCreateTicketGroupButtonEnabled(isCreateTicketGroupButtonEnabled());
    updateTicketGroupEntries();
  }

  private boolean shouldShowTicketGroups() {
    // Groups stay hidden in employee login mode even when predefined tickets are on.
    return isPredefinedTicketsEnabled() && !isMobileRegisterEmployee();
  }

  private boolean isMobileRegisterEmployee() {
    return employeeManagementModeDecider.getMode()
        == EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN;
  }

  private void updateTicketGroupEntries() {
    // Reads the stored setting directly, without the feature check applied by
    // isPredefinedTicketsEnabled. Section visibility is set separately by
    // setPredefinedTicketGroupVisible.
    if (openTicketsSettings.isPredefinedTicketsEnabled()) {
      getView().setTicketGroupEntries(ticketGroupEntries);
    } else {
      getView().setTicketGroupEntries(Collections.emptyList());
    }
  }

  private void saveTicketGroupOrdinals(
      final List<CatalogTicketGroup> updatedTicketGroups) {
    // The local entries are renumbered first, so later ordinal comparisons see them already in
    // place. Then only the changed groups are written to the local catalog, and a write error
    // explodes.
    updateTicketEntryOrdinals();
    cogs.execute(new CatalogUpdateTask() {
      @Override public void update(Catalog.Local local) {
        local.write(updatedTicketGroups, Collections.emptyList());
      }
    }, CatalogTasks.explodeOnError());
  }

  /**
   * Example: entries holding ordinals [0, 2, 1] differ from their positions at indexes 1 and 2,
   * giving two groups rebuilt with ordinals 1 and 2.
   */
  private List<CatalogTicketGroup> findTicketGroupsWithUpdatedOrdinals() {
    List<CatalogTicketGroup> updatedTicketGroups = new ArrayList<>();
    int ticketGroupSize = ticketGroupEntries.size();
    for (int i = 0; i < ticketGroupSize; i++) {
      LibraryEntry ticketGroupEntry = ticketGroupEntries.get(i);
      if (ticketGroupEntry.getOrdinal() != i) {
        // The rebuilt group carries only id, name, naming method and the new ordinal.
        TicketGroup ticketGroup = new TicketGroup.Builder()
            .id(ticketGroupEntry.getObjectId())
            .name(ticketGroupEntry.getName())
            .naming_method(ticketGroupEntry.getNamingMethod())
            .ordinal(i)
            .build();
        updatedTicketGroups.add(CatalogTicketGroup.create(ticketGroup));
      }
    }
    return updatedTicketGroups;
  }

  private void updateTicketEntryOrdinals() {
    int ticketGroupSize = ticketGroupEntries.size();
    for (int i = 0; i < ticketGroupSize; i++) {
      LibraryEntry ticketGroupEntry = ticketGroupEntries.get(i);
      // Keeps each entry's id, name, template count and naming method, and sets the ordinal to its
      // index.
      ticketGroupEntries.set(i, LibraryEntry.forTicketGroup(ticketGroupEntry.getObjectId(),
          ticketGroupEntry.getName(), ticketGroupEntry.getTicketTemplateCount(), i,
          ticketGroupEntry.getNamingMethod()));
    }
  }

  // ---------------------- Ticket Groups -------------------------------//

  void loadTicketGroupsFromCogs() {
    // Only the newest load may assign ticketGroupEntries.
    cancelQueryCallback();
    queryCallback = new TicketGroupQueryCallback();
    cogs.execute(local -> local.getSyntheticTableReader(LibraryTableReader.class)
            .readAllTicketGroups(),
        queryCallback);
  }

  private class TicketGroupQueryCallback implements CatalogCallback<LibraryCursor> {
    private boolean canceled = false;

    public void cancel() {
      canceled = true;
    }

    @Override public void call(CatalogResult<LibraryCursor> catalogResult) {
      // The cache is updated even for a canceled query.
      groupCache.update(catalogResult);

      // Ignore the result if the query was cancelled.
      if (!canceled) {
        ticketGroupEntries = groupCache.getGroupEntries();
        // Clearing the field marks the load finished, which re-enables the switch and button on
        // the next updateView.
        queryCallback = null;
      }

      // Runs after every result, canceled or not, against the current entries. For example,
      // ordinals [0, 1, 3] are saved back as [0, 1, 2].
      List<CatalogTicketGroup> updatedOrdinals = findTicketGroupsWithUpdatedOrdinals();
      if (!updatedOrdinals.isEmpty()) {
        saveTicketGroupOrdinals(updatedOrdinals);
      }
      if (hasView()) {
        updateView();
      }
    }
  }

  private void cancelQueryCallback() {
    if (hasPendingQuery()) {
      queryCallback.cancel();
      queryCallback = null;
    }
  }

  private boolean hasPendingQuery() {
    return queryCallback != null;
  }

  private void ensureDeviceProfilesDisabled() {
    // Every switch handler calls this first, so a toggle fails the state check while device
    // profiles are in use.
    Preconditions.checkState(!openTicketsSettings.isUsingDeviceProfiles());
  }
}
