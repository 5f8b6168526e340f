/*
 * Drives the customer list screen for a single customer group, reusing the shared list behaviour
 * of its base class and adding group-specific menu actions. The Runner holds the group in a
 * BehaviorRelay. attach subscribes to that relay to keep isSmartGroup and the action bar title up
 * to date. setupDropDownActions maps the same relay into an enabled state for each menu item. Each
 * click handler logs analytics using isSmartGroup and the relay's latest value, then passes
 * navigation or a multi-select mode change to the Runner. Each subscription made here is tied to
 * the view and disposed on detach.
 */
package com.squareup.ui.crm.v2;

import android.view.View;

import androidx.annotation.NonNull;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.analytics.CustomerListAnalytics;
import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.crm.applet.R;
import com.squareup.crm.models.util.RolodexGroupHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.AudienceType;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupType;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class ViewGroupMasterCoordinator extends AbstractViewCustomersListCoordinator {

  /**
   * Navigation and state callbacks for the group screen, extending the shared list Runner that
   * also provides showCreateCustomerScreen and setMultiSelectMode.
   */
  public interface Runner extends AbstractViewCustomersListCoordinator.Runner {
    void deleteGroup(@NonNull DirectoryEntryFlow directoryEntryFlow);

    void editGroup();

    void viewGroupHardwareBackButton();

    void closeViewGroupMasterScreen();

    /**
     * The group being shown. Click handlers read it through getValue(), which a BehaviorRelay
     * returns as null until its first emission.
     */
    @NonNull BehaviorRelay<Group> getGroupForViewGroupScreen();

    @NonNull String getGroupTokenForViewGroupScreen();
  }

  private final Runner runner;
  private final CustomerGroupAnalytics groupAnalytics;
  /**
   * Written on every group emission in attach and read by the click handlers for analytics. It is
   * true for every group type except MANUAL_GROUP, and stays false until the relay first emits.
   */
  private boolean isSmartGroup;

  @Inject public ViewGroupMasterCoordinator(Res res,
      Runner runner,
      Analytics analytics,
      RolodexContactLoader contactLoader,
      RolodexGroupLoader groupLoader,
      ActionBarNavigationHelper actionBarNavigationHelper,
      Features features,
      Device device,
      AppletSelection appletSelection,
      BadgePresenter badgePresenter,
      DirectoryPermissionChecker permissionChecker,
      CustomerListAnalytics customerListAnalytics,
      CustomerGroupAnalytics groupAnalytics) {
    super(res, runner, contactLoader, groupLoader, actionBarNavigationHelper,
        badgePresenter, features, device, analytics, appletSelection, permissionChecker,
        customerListAnalytics);
    this.runner = runner;
    this.groupAnalytics = groupAnalytics;
  }

  /**
   * Emits true only for manual groups, and emits again whenever the relay publishes a new group.
   */
  @Override protected Observable<Boolean> showCreateCustomerOnNoResults() {
    return runner.getGroupForViewGroupScreen()
        .map(rolodexGroup -> rolodexGroup.group_type == GroupType.MANUAL_GROUP);
  }

  @Override protected boolean getSupportsFilters() {
    return false;
  }

  @NonNull @Override protected String getGroupToken() {
    return runner.getGroupTokenForViewGroupScreen();
  }

  @Override
  DirectoryEntryFlow getDirectoryEntryFlow() {
    return DirectoryEntryFlow.GROUP;
  }

  @Override public void attach(View view) {
    super.attach(view);

    // Sends the hardware back button to the runner instead of the default back handling.
    HandlesBack.Helper.setBackHandler(view, runner::viewGroupHardwareBackButton);

    // A null display_name becomes an empty title rather than being passed to the title relay.
    Rx2Views.disposeOnDetach(view, () ->
        runner.getGroupForViewGroupScreen().subscribe(rolodexGroup -> {
            isSmartGroup = rolodexGroup.group_type != GroupType.MANUAL_GROUP;
            this.defaultActionBarTitle.accept(rolodexGroup.display_name != null ? rolodexGroup.display_name: "");
          }
        ));

  }

  @NonNull @Override protected Runnable upButtonAction() {
    return runner::closeViewGroupMasterScreen;
  }

  @Override protected void setupDropDownActions(View view, Observable<Boolean> canDoContactActions) {
    // Enabled only while isGroupEditable holds for the current group, so the item's state follows
    // each relay emission.
    bindDropDownAction(view, Views.findById(view, R.id.crm_master_menu_edit_group),
        runner.getGroupForViewGroupScreen().map(isGroupEditable()),
        () -> {
          groupAnalytics.logEditGroup(isSmartGroup, runner.getGroupForViewGroupScreen().getValue());
          runner.editGroup();
        });

    bindDropDownAction(view, Views.findById(view, R.id.crm_master_menu_delete_group),
        runner.getGroupForViewGroupScreen().map(isGroupDeleteable()), Permission.CUSTOMER_GROUP_DELETE,
        () -> {
          groupAnalytics.logSelectDeleteGroupDropdown(isSmartGroup, runner.getGroupForViewGroupScreen().getValue());
          runner.deleteGroup(DirectoryEntryFlow.DROPDOWN);
        });

    View createCustomerView = Views.findById(view, R.id.crm_master_menu_create_customer);
    // Because of withLatestFrom, a click is dropped until both the search term and the group have
    // emitted at least once. The search term becomes the first element of the pair and the group
    // the second.
    Rx2Views.disposeOnDetach(view, () ->
        Rx2Views.debouncedOnClicked(createCustomerView)
            .withLatestFrom(customerLookup.searchTerm(), (__, code) -> code)
            .withLatestFrom(runner.getGroupForViewGroupScreen(), Rx2Tuples.toPair())
            .subscribe(searchTermAndGroup -> {
              Group selectedGroup = searchTermAndGroup.getSecond();
              // Closes the drop-down before navigating, so the menu does not stay open over the
              // create-customer screen.
              dropDownContainer.closeDropDown();
              groupAnalytics.logCreateCustomerForGroup(isSmartGroup, selectedGroup);
              runner.showCreateCustomerScreen(searchTermAndGroup.getFirst(), searchTermAndGroup.getSecond(),
                  DirectoryEntryFlow.GROUP);
            }));

    bindDropDownAction(view, Views.findById(view, R.id.crm_master_menu_add_to_manual_group),
        canDoContactActions, Permission.CUSTOMER_BULK, () -> {
          groupAnalytics.logAddToAnotherManualGroup(isSmartGroup, runner.getGroupForViewGroupScreen().getValue());
          runner.setMultiSelectMode(MultiSelectMode.ADD_TO_ANOTHER_MANUAL_GROUP);
        });

    // Enabled only when contact actions are allowed and the group is manual. Since this uses
    // withLatestFrom, the state is recalculated only when canDoContactActions emits, not when only
    // the group changes.
    bindDropDownAction(view, Views.findById(view, R.id.crm_master_menu_remove_from_manual_group),
        false, canDoContactActions.withLatestFrom(
            runner.getGroupForViewGroupScreen().map(rolodexGroup ->
                rolodexGroup.group_type == GroupType.MANUAL_GROUP),
            (canDoActions, isManualGroup) -> canDoActions && isManualGroup),
        () -> {
          groupAnalytics.logRemoveFromGroup(isSmartGroup);
          runner.setMultiSelectMode(MultiSelectMode.REMOVE_FROM_MANUAL_GROUP);
        });

    // combineLatest recalculates when either input changes. Merging needs more than one member: a
    // count of 1 gives false, and a count of 2 gives true if contact actions are allowed.
    bindDropDownAction(view, Views.findById(view, R.id.crm_master_menu_merge_customers),
        Observable.combineLatest(canDoContactActions,
        runner.getGroupForViewGroupScreen().map(group -> RolodexGroupHelper.getGroupMembershipCount(group) > 1),
          (canDoActions, hasContactsMoreThanOne) -> canDoActions && hasContactsMoreThanOne),
        Permission.CUSTOMER_BULK, () -> {
          groupAnalytics.logMergeCustomers(isSmartGroup, runner.getGroupForViewGroupScreen().getValue());
          runner.setMultiSelectMode(MultiSelectMode.MERGE);
        });

    bindDropDownAction(view, Views.findById(view, R.id.crm_master_menu_delete_customers),
        canDoContactActions, Permission.CUSTOMER_BULK, () -> {
          groupAnalytics.logDeleteCustomers(isSmartGroup, runner.getGroupForViewGroupScreen().getValue());
          runner.setMultiSelectMode(MultiSelectMode.BULK_DELETE);
        });
  }

  /**
   * Deletable means a manual group or a GROUP_V2_SMART audience. Smart groups with any other
   * audience type map to false.
   */
  private Function<Group, Boolean> isGroupDeleteable() {
    return (Group group) -> group.group_type == GroupType.MANUAL_GROUP
        || group.audience_type == AudienceType.GROUP_V2_SMART;
  }

  /**
   * Uses the same type rule as deletion, and also requires has_advanced_filters not to be TRUE, so
   * null counts as having no advanced filters. For example, a GROUP_V2_SMART group with
   * has_advanced_filters set to true maps to false.
   */
  private Function<Group, Boolean> isGroupEditable() {
    return (Group group) -> (group.group_type == GroupType.MANUAL_GROUP
        || group.audience_type == AudienceType.GROUP_V2_SMART)
        && group.has_advanced_filters != Boolean.TRUE;
  }
}
