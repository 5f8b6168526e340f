/*
 * Drives the ticket group list by keeping the selected section in a string preference, loading
 * ticket groups from the catalog into a groups cache, and pushing rows and counts to the view. The
 * selected section is either one of the three fixed row keys below or a ticket group's object id.
 * Group loading goes through fetchGroups, whose callback fills the cache and redraws the view; it
 * runs on each view load and on each catalog update that touches ticket groups. Starting a new
 * query or leaving the scope cancels the previous callback, so a late result is dropped and its
 * cursor closed.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.api.items.TicketGroup;
import com.squareup.badbus.BadBus;
import com.squareup.caller.BlockingPopupPresenter;
import com.squareup.caller.ProgressPopup;
import com.squareup.cogs.CatalogUpdateEvent;
import com.squareup.cogs.Cogs;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.R;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.sync.SyncTasks;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.TicketCountsCache;
import com.squareup.tickets.TicketGroupsCache;
import com.squareup.ui.Ranger;
import com.squareup.ui.main.LockOrClockButtonHelper;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.PredefinedTicketsHelper;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Provides;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class GroupListPresenter extends ViewPresenter<GroupListView> {

  /**
   * Preference key that stores the selected section; Module makes ALL_TICKETS its default.
   */
  private static final String TICKET_GROUP_SELECTED_SECTION = "group-list-presenter-selected-section-ticket-group";

  // Custom rows in the list
  static final String SEARCH = "group-list-presenter-selected-section-search";
  static final String ALL_TICKETS = "group-list-presenter-selected-section-all-tickets";
  static final String CUSTOM_TICKETS = "group-list-presenter-selected-section-custom-tickets";

  /**
   * Binds the selected-section preference and the listener that wraps it.
   */
  @dagger.Module
  public static class Module {
    /**
     * When nothing is stored under the key, get() on this preference returns ALL_TICKETS.
     */
    @Provides static Preference<String> provideTicketGroupSelectedSection(RxSharedPreferences prefs) {
      return prefs.getString(TICKET_GROUP_SELECTED_SECTION, ALL_TICKETS);
    }

    @Provides static GroupListListener provideSelectedSectionListener(
        Preference<String> ticketGroupSelectedSection) {
      return new GroupListListener(ticketGroupSelectedSection);
    }
  }

  /**
   * Turns writes to the selected-section preference into a stream that other code can observe.
   */
  static class GroupListListener {
    private final Preference<String> sectionSelected;

    GroupListListener(Preference<String> sectionSelected) {
      this.sectionSelected = sectionSelected;
    }

    Observable<String> onSectionSelected() {
      // distinctUntilChanged stops a repeat of the same section from emitting twice in a row, so
      // selecting the current section again is silent.
      return sectionSelected.asObservable().distinctUntilChanged();
    }

    /**
     * A null section deletes the key, so later reads fall back to the ALL_TICKETS default instead
     * of storing null.
     */
    private void publishSectionSelected(String sectionSelected) {
      if (sectionSelected == null) {
        this.sectionSelected.delete();
      } else {
        this.sectionSelected.set(sectionSelected);
      }
    }
  }

  private final TicketGroupsCache groupCache;
  private final TicketCountsCache ticketCountsCache;
  private final Preference<String> selectedSection;
  private final GroupListListener groupListListener;
  private final Cogs cogs;
  private final LockOrClockButtonHelper lockOrClockButtonHelper;
  private final Observable<InternetState> internetState;
  private final BadBus badBus;
  private final Res res;
  final BlockingPopupPresenter blockingPresenter;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  final NoResultPopupPresenter<ProgressPopup.Progress> loadingGroupPresenter;

  /**
   * Callback of the most recent group query; replaced on each fetchGroups call and cancelled
   * before replacement.
   */
  private GroupQueryCallback groupQueryCallback;
  /**
   * Set in onLoad and read once by onProgressHidden, which then clears it.
   */
  private boolean firstTimeLoadingGroups;

  @Inject GroupListPresenter(TicketGroupsCache groupCache, TicketCountsCache ticketCountsCache,
      Preference<String> selectedSection,
      GroupListListener groupListListener, Cogs cogs, LockOrClockButtonHelper lockOrClockButtonHelper,
      MainThread mainThread, BadBus badBus, Res res, ConnectivityMonitor connectivityMonitor,
      PasscodeEmployeeManagement passcodeEmployeeManagement) {

    this.groupCache = groupCache;
    this.ticketCountsCache = ticketCountsCache;
    this.selectedSection = selectedSection;
    this.groupListListener = groupListListener;
    this.cogs = cogs;
    this.lockOrClockButtonHelper = lockOrClockButtonHelper;
    this.badBus = badBus;
    this.res = res;
    // The blocking popup presenter is created here with the injected main thread rather than
    // injected directly.
    blockingPresenter = new BlockingPopupPresenter(mainThread);
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.loadingGroupPresenter = new NoResultPopupPresenter<>();
    // The connectivity stream is fetched once and subscribed in onEnterScope.
    this.internetState = connectivityMonitor.internetState();
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Tied to the scope rather than the view, so groups are refetched even while no view is
    // attached; updateView then does nothing.
    MortarScopes.disposeOnExit(scope, badBus.events(CatalogUpdateEvent.class)
        .subscribe(this::onCatalogUpdated));

    // Each report of CONNECTED starts a catalog sync, so regaining the connection pulls fresh
    // data.
    MortarScopes.disposeOnExit(scope, internetState.filter(state -> state == InternetState.CONNECTED)
        .subscribe(state -> cogs.sync(SyncTasks.explodeOnException(), false)));
  }

  @Override protected void onExitScope() {
    // Cancelling here means a query that finishes after the scope ends neither updates the cache
    // nor closes over a dead view.
    cancelGroupQueryCallback();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // A null bundle marks a fresh load, so the first showList call animates as a first load; a
    // restored view passes false.
    firstTimeLoadingGroups = savedInstanceState == null;

    // Any refresh of ticket counts redraws the list; the subscription ends when the view detaches.
    Rx2Views.disposeOnDetach(getView(), () -> ticketCountsCache.onTicketCountsRefreshed()
        .subscribe(o -> updateView()));

    // mapIfPresent drops empty values, so the log-out button only fades in once a current employee
    // exists.
    Rx2Views.disposeOnDetach(getView(), () ->
        passcodeEmployeeManagement.currentEmployee()
            .compose(OptionalExtensionsKt.mapIfPresentObservable())
            .subscribe(employee -> getView().fadeInLogOutButton()));

    // Only a fresh load clears search mode; a restored view keeps SEARCH selected.
    if (savedInstanceState == null && getSelectedSection().equals(SEARCH)) {
      // A fresh load does not start in search mode.
      selectAllTicketsSection();
    }

    // Runs on every load, cancelling any earlier query through fetchGroups.
    fetchGroups();
  }

  private void onCatalogUpdated(CatalogUpdateEvent updateEvent) {
    // Catalog changes that do not include ticket groups leave the list as it is.
    if (updateEvent.hasOneOf(CatalogModelObjectType.TICKET_GROUP)) {
      fetchGroups();
    }
  }

  String getSelectedSection() {
    return selectedSection.get();
  }

  /**
   * The group object for the currently selected ticket group. {@code null} when search, all tickets,
   * or custom tickets is selected.
   */
  TicketGroup getSelectedGroup() {
    // Any id other than the three fixed keys is taken as a group object id and searched for in the
    // cached entries. For example, an id no longer in the cache falls through the loop and returns
    // null.
    String objectId = getSelectedSection();
    boolean group =
        !objectId.equals(SEARCH) && !objectId.equals(ALL_TICKETS) && !objectId.equals(CUSTOM_TICKETS);
    if (group) {
      for (LibraryEntry entry : groupCache.getGroupEntries()) {
        if (entry.getObjectId().equals(objectId)) {
          return PredefinedTicketsHelper.buildTicketGroupOrNull(entry);
        }
      }
    }
    return null;
  }

  /**
   * Each select method writes the preference first and then publishes the same value through the
   * listener.
   */
  void selectSearchSection() {
    selectedSection.set(SEARCH);
    groupListListener.publishSectionSelected(SEARCH);
  }

  void selectAllTicketsSection() {
    selectedSection.set(ALL_TICKETS);
    groupListListener.publishSectionSelected(ALL_TICKETS);
  }

  void selectCustomTicketsSection() {
    selectedSection.set(CUSTOM_TICKETS);
    groupListListener.publishSectionSelected(CUSTOM_TICKETS);
  }

  void selectGroupSection(String sectionId) {
    selectedSection.set(sectionId);
    groupListListener.publishSectionSelected(sectionId);
  }

  List<LibraryEntry> getGroupEntries() {
    return groupCache.getGroupEntries();
  }

  int getGroupCount() {
    return groupCache.getGroupCount();
  }

  int getAllTicketsCount() {
    return ticketCountsCache.getAllTicketsCount();
  }

  int getCustomTicketsCount() {
    return ticketCountsCache.getCustomTicketsCount();
  }

  int getTicketCountForGroup(String groupId) {
    return ticketCountsCache.getGroupTicketCount(groupId);
  }

  private void fetchGroups() {
    // The old callback is cancelled before it is replaced, so only the newest query can update the
    // cache.
    cancelGroupQueryCallback();
    groupQueryCallback = new GroupQueryCallback();
    // The catalog read runs through cogs, and its cursor result is delivered to the new callback.
    cogs.execute(catalogConnection ->
        catalogConnection.getSyntheticTableReader(LibraryTableReader.class)
            .readAllTicketGroups(), groupQueryCallback);
  }

  private void updateView() {
    // Without a view this does nothing; the cache is still updated by the callback, so the next
    // redraw shows current data.
    if (hasView()) {
      GroupListView view = getView();
      view.setList(
          buildRangerForGroupList(groupCache.getGroupCount()),
          groupCache.getGroupEntries());
      // The list is set before the selection is scrolled into view, and the spinner is hidden
      // last.
      view.ensureSelectedSectionIsVisible();
      view.hideSpinner();
    }
  }

  /**
   * Rows are laid out as search, all tickets, one row per group, then custom tickets. For example,
   * 3 groups give 6 rows, and 0 groups give 3 rows.
   */
  private Ranger<GroupListView.GroupRow, GroupListView.GroupViewHolder> buildRangerForGroupList(int groupCount) {
    Ranger.Builder<GroupListView.GroupRow, GroupListView.GroupViewHolder> builder = new Ranger.Builder<>();

    builder.addOne(GroupListView.GroupRow.SEARCH_ROW);
    builder.addOne(GroupListView.GroupRow.ALL_TICKETS_ROW);
    // addRange is skipped when the count is zero, so no empty group range is added.
    if (groupCount > 0) {
      builder.addRange(GroupListView.GroupRow.GROUP_ROW, groupCount);
    }
    builder.addOne(GroupListView.GroupRow.CUSTOM_TICKETS_ROW);

    return builder.build();
  }

  private boolean hasPendingGroupQuery() {
    return groupQueryCallback != null;
  }

  /**
   * The flag on the old callback is set and the field cleared, so hasPendingGroupQuery reports
   * false until the next fetch.
   */
  private void cancelGroupQueryCallback() {
    if (hasPendingGroupQuery()) {
      groupQueryCallback.cancel();
      groupQueryCallback = null;
    }
  }

  /**
   * The first call after a fresh load passes true, and every later call passes false.
   */
  void onProgressHidden() {
    if (hasView()) {
      getView().showList(firstTimeLoadingGroups);
      firstTimeLoadingGroups = false;
    }
  }

  String getLogOutButtonText() {
    // Guests get a fixed label, while other employees get a phrase filled in with their initials.
    if (lockOrClockButtonHelper.employeeIsGuest()) {
      return res.getString(R.string.employee_management_lock_button_guest);
    } else {
      return res
          .phrase(R.string.predefined_tickets_log_out)
          .put("employee_initials", lockOrClockButtonHelper.getEmployeeInitials())
          .format()
          .toString();
    }
  }

  void onLogOutButtonClicked() {
    lockOrClockButtonHelper.lockOrClockButtonClicked();
  }

  /**
   * Delivers one group query result, unless cancel() ran before the result arrived.
   */
  private class GroupQueryCallback implements CatalogCallback<LibraryCursor> {
    private boolean canceled = false;

    public void cancel() {
      canceled = true;
    }

    @Override public void call(CatalogResult<LibraryCursor> result) {
      final LibraryCursor groups = result.get();
      // A cancelled query or a null cursor is dropped, and the cursor is closed when it exists so
      // it is not left open.
      if (groups == null || canceled) {
        if (groups != null) groups.close();
        return;
      }
      // The cache is updated before the redraw because updateView reads the group count and
      // entries from it.
      groupCache.update(result);
      updateView();
    }
  }
}
