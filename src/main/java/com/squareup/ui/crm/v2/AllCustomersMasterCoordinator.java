/*
 * Builds the all-customers directory list on top of the shared customers-list coordinator. The
 * constructor passes shared dependencies to the base class and sets the default action bar title.
 * attach adds the hardware back handler and logs a list view. setupDropDownActions wires each
 * overflow menu entry to a click action that logs a menu analytics event and calls into Runner,
 * which is the navigation surface this class drives. The merge, bulk-delete and add-to-group
 * entries switch the list into a MultiSelectMode instead of opening a screen, and exactly one of
 * the feedback and messages entries receives a true flag.
 */
package com.squareup.ui.crm.v2;

import android.view.View;

import com.squareup.analytics.Analytics;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerListAnalytics;
import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.crm.applet.R;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.datafetch.AbstractLoader.LoaderState;
import com.squareup.messages.applet.NativeMessagesEnabledStatus;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import javax.inject.Inject;

import static com.squareup.crm.analytics.DirectoryEntryFlow.CUSTOMERS;
import static com.squareup.util.Views.findById;
import static com.squareup.util.rx2.Rx2Views.debouncedOnClicked;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static io.reactivex.Observable.combineLatest;

/**
 * Covers the whole directory rather than one group: it reports filter support and the CUSTOMERS
 * entry flow, and returns null for both the group token and the up-button action.
 */
public class AllCustomersMasterCoordinator extends AbstractViewCustomersListCoordinator {

  /**
   * Kept with the subclass Runner type so that calls such as viewGroupsList and
   * showResolveDuplicatesScreen can be made; the same instance is also handed to super.
   */
  private final Runner runner;
  /**
   * Its results stream decides whether the resolve-duplicates entry is enabled.
   */
  private final MergeProposalLoader mergeProposalLoader;
  /**
   * This and nativeMessagesEnabledStatus are read once per setupDropDownActions call to choose
   * between the feedback and messages entries; nativeMessagesEnabledStatus is also read on each
   * messages click.
   */
  private final MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility;
  private final NativeMessagesEnabledStatus nativeMessagesEnabledStatus;

  @Inject public AllCustomersMasterCoordinator(
      Res res,
      Runner runner,
      RolodexContactLoader contactLoader,
      RolodexGroupLoader groupLoader,
      Analytics analytics,
      CustomerListAnalytics customerListAnalytics,
      MergeProposalLoader mergeProposalLoader,
      ActionBarNavigationHelper actionBarNavigationHelper,
      Features features,
      Device device,
      AppletSelection appletSelection,
      BadgePresenter badgePresenter,
      DirectoryPermissionChecker permissionChecker,
      MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility,
      NativeMessagesEnabledStatus nativeMessagesEnabledStatus) {
    // The arguments are in a different order from this constructor's parameters and must follow
    // the base constructor's signature.
    super(res,
        runner,
        contactLoader,
        groupLoader,
        actionBarNavigationHelper,
        badgePresenter,
        features,
        device,
        analytics,
        appletSelection,
        permissionChecker,
        customerListAnalytics);
    this.runner = runner;
    this.mergeProposalLoader = mergeProposalLoader;
    this.messagesDashboardLauncherVisibility = messagesDashboardLauncherVisibility;
    this.nativeMessagesEnabledStatus = nativeMessagesEnabledStatus;
    // Pushed from the constructor, so the title value is already present before attach runs.
    defaultActionBarTitle.accept(res.getString(R.string.customers_applet_title));
  }

  /**
   * Matches the filter-list menu entry that setupDropDownActions binds.
   */
  @Override protected boolean getSupportsFilters() { return true; }

  /**
   * The same CUSTOMERS value, statically imported, is passed to showCreateCustomerScreen below.
   */
  @Override DirectoryEntryFlow getDirectoryEntryFlow() {
    return DirectoryEntryFlow.CUSTOMERS;
  }

  @Override
  public void attach(View view) {
    // Base wiring runs first, then the back handler and the view log are added on top.
    super.attach(view);

    HandlesBack.Helper.setBackHandler(view, runner::allCustomersListHardwareBackButton);
    // Logged on every attach, so re-attaching the same coordinator logs the view again.
    customerListAnalytics.getViewAnalytics().logViewCustomerList();
  }

  /**
   * Each bindDropDownAction call takes the menu item, a boolean fixed at bind time (true, a
   * feature flag or the messages check), an enablement stream, an optional Permission, and the
   * click action.
   */
  @Override protected void setupDropDownActions(
      View view,
      Observable<Boolean> canDoContactActions) {

    // Create-customer is wired by hand rather than through bindDropDownAction, so it has no
    // enablement stream or permission, and it needs the current search term.
    View createCustomerMenuButton = findById(view, R.id.crm_master_menu_create_customer);
    // Under RxJava's withLatestFrom, each debounced click carries the most recent searchTerm
    // value, and a click before searchTerm has emitted is dropped. The subscription is disposed
    // when the view detaches.
    disposeOnDetach(view, () -> debouncedOnClicked(createCustomerMenuButton)
        .withLatestFrom(customerLookup.searchTerm(), (unit, searchTerm) -> searchTerm)
        .subscribe(searchTerm -> {
          // The drop-down is closed before navigating.
          dropDownContainer.closeDropDown();
          customerListAnalytics.getMenuAnalytics().logCreateCustomerClicked();
          runner.showCreateCustomerScreen(searchTerm, null, CUSTOMERS);
        }));

    // Uses the overload with no Permission, so this entry is gated only by canDoContactActions.
    bindDropDownAction(view,
        findById(view, R.id.crm_master_menu_filter_list),
        true,
        canDoContactActions,
        () -> {
          customerListAnalytics.getMenuAnalytics().logFilterCustomersClicked();
          runner.showChooseFiltersScreen();
        });

    // combineLatest emits only once both sources have emitted. With a count of 1, hasMoreThanOne
    // is false, so merge stays disabled even when contact actions are allowed.
    bindDropDownAction(view,
        findById(view, R.id.crm_master_menu_merge_customers),
        true,
        combineLatest(canDoContactActions,
            groupLoader.allCustomersCount().map(count -> count > 1),
            (canDo, hasMoreThanOne) -> canDo && hasMoreThanOne),
        Permission.CUSTOMER_BULK,
        () -> {
          customerListAnalytics.getMenuAnalytics().logMergeCustomerClicked();
          runner.setMultiSelectMode(MultiSelectMode.MERGE);
        });

    // Shown only when the CRM_MERGE_CONTACTS flag is on. Because withLatestFrom drives emissions
    // from the proposal stream, a later change in canDoContactActions alone emits nothing. For
    // example, if hasItems is true while canDoContactActions is false, the stream emits false and
    // stays false until proposals change.
    bindDropDownAction(view,
        findById(view, R.id.crm_master_menu_resolve_duplicates),
        features.isEnabled(Feature.CRM_MERGE_CONTACTS),
        mergeProposalLoader.results()
            .map(LoaderState.Results::hasItems)
            .distinctUntilChanged()
            .withLatestFrom(canDoContactActions, (hasResults, canDoContact) -> hasResults && canDoContact),
        Permission.CUSTOMER_BULK,
        () -> {
          customerListAnalytics.getMenuAnalytics().logResolveDuplicatesClicked();
          runner.showResolveDuplicatesScreen();
        });

    // Enters BULK_DELETE multi-select mode rather than opening a screen.
    bindDropDownAction(view,
        findById(view, R.id.crm_master_menu_delete_customers),
        true,
        canDoContactActions,
        Permission.CUSTOMER_BULK,
        () -> {
          customerListAnalytics.getMenuAnalytics().logBulkDeleteClicked();
          runner.setMultiSelectMode(MultiSelectMode.BULK_DELETE);
        });

    // Always enabled; only the CUSTOMER_GROUP_READ permission gates it.
    bindDropDownAction(view,
        findById(view, R.id.crm_master_menu_view_groups),
        true,
        Observable.just(true),
        Permission.CUSTOMER_GROUP_READ,
        () -> {
          customerListAnalytics.getMenuAnalytics().logViewGroupsClicked();
          runner.viewGroupsList();
        });

    bindDropDownAction(view,
        findById(view, R.id.crm_master_menu_add_to_manual_group),
        true,
        canDoContactActions,
        Permission.CUSTOMER_BULK,
        () -> {
          customerListAnalytics.getMenuAnalytics().logAddManualGroupClicked();
          runner.setMultiSelectMode(MultiSelectMode.ADD_TO_MANUAL_GROUP);
        });

    // Messages replace feedback when either messages entry point is available.
    boolean friendsAndFamilyTriggered =
        messagesDashboardLauncherVisibility.enabled() || nativeMessagesEnabledStatus.isNativeMessagesEnabled();
    // Feedback gets the negated flag and messages gets the flag itself. For example, with the
    // dashboard launcher disabled and native messages enabled, the flag is true, so feedback gets
    // false and messages gets true.
    bindDropDownAction(view,
        findById(view, R.id.crm_master_menu_view_feedback),
        !friendsAndFamilyTriggered,
        Observable.just(true),
        Permission.CUSTOMER_FEEDBACK_ACCESS,
        () -> {
          customerListAnalytics.getMenuAnalytics().logViewFeedbackClicked();
          runner.viewFeedbackV2();
        });
    bindDropDownAction(view,
        findById(view, R.id.crm_master_menu_view_messages),
        friendsAndFamilyTriggered,
        Observable.just(true),
        Permission.ACCESS_MESSENGER,
        () -> {
          // Chooses between the native applet and the dashboard on each click. Unlike the other
          // entries, no menu analytics event is logged here.
          if (nativeMessagesEnabledStatus.isAppletEnabled()) {
            runner.viewAllMessages();
          } else {
            runner.viewAllMessagesFromDashboard();
          }
        });
  }

  /**
   * The create-customer option is always offered when a search finds nothing.
   */
  @Override protected Observable<Boolean> showCreateCustomerOnNoResults() {
    return Observable.just(true);
  }

  @Override protected Runnable upButtonAction() {
    return null;
  }

  @Override protected String getGroupToken() {
    return null;
  }

  /**
   * Customer list-related actions.
   */
  public interface Runner extends AbstractViewCustomersListCoordinator.Runner {
    /**
     * Installed in attach as the view's hardware back handler.
     */
    void allCustomersListHardwareBackButton();

    /**
     * Invoked by the view-groups menu entry.
     */
    void viewGroupsList();

    /**
     * Invoked by the resolve-duplicates entry, which is available only when merge proposals have
     * items.
     */
    void showResolveDuplicatesScreen();

    void viewFeedbackV2();

    /**
     * Used when the native messages applet is enabled; otherwise viewAllMessagesFromDashboard is
     * called.
     */
    void viewAllMessages();

    void viewAllMessagesFromDashboard();
  }
}
