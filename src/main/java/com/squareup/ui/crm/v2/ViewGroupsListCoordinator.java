/*
 * Shows the customer groups list screen. On attach it binds views, builds the action bar with an
 * overflow drop-down, and subscribes to the group loader's success, progress and failure streams;
 * each subscription is disposed when the view detaches. Successful loads are turned into a flat
 * list of header and group rows and pushed into the adapter, while progress and failure toggle a
 * spinner and a warning message that hide the list. Row taps and the create action come back
 * through showGroup and showCreateManualGroupScreen, which log analytics and then hand navigation
 * to the Runner.
 */
package com.squareup.ui.crm.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.container.DropDownContainer;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.applet.R;
import com.squareup.crm.models.util.RolodexGroupHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupType;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ViewGroupsListCoordinator extends Coordinator {

  /**
   * Navigation callbacks: the coordinator logs analytics and leaves every screen change to these
   * methods.
   */
  public interface Runner {

    void gotoCreateManualGroupScreen(boolean isFirstGroup);

    void closeViewGroupsListScreen();

    void showGroup(Group directoryGroup);
  }

  private final RolodexGroupLoader groupLoader;
  private final Res res;
  private final Runner runner;
  private final DirectoryPermissionChecker permissionChecker;
  private final CustomerGroupAnalytics groupAnalytics;

  // Views
  private RecyclerView groupsListRecyclerView;
  private ProgressBar progressBar;
  private MessageView warningMessage;
  /**
   * Created anew on each attach with an empty list and this coordinator, then refilled by every
   * success emission.
   */
  private ViewGroupsListAdapter groupsListAdapter;

  @Inject public ViewGroupsListCoordinator(Res res, Runner runner, RolodexGroupLoader groupLoader,
      DirectoryPermissionChecker permissionChecker, CustomerGroupAnalytics groupAnalytics) {
    this.res = res;
    this.runner = runner;
    this.groupLoader = groupLoader;
    this.permissionChecker = permissionChecker;
    this.groupAnalytics = groupAnalytics;
  }

  @Override public void attach(View view) {
    super.attach(view);
    bindViews(view);
    setupActionBar(view);
    groupsListAdapter = new ViewGroupsListAdapter(Collections.emptyList(), this);
    groupsListRecyclerView.setAdapter(groupsListAdapter);

    // Each success emission replaces the whole item list. The list is made visible first because
    // showProgress and showMessage hide it while loading or on error.
    Rx2Views.disposeOnDetach(view, () -> groupLoader.success()
        .map(list -> groupsListToItemList(list))
        .subscribe(items -> {
          groupsListRecyclerView.setVisibility(View.VISIBLE);
          groupsListAdapter.updateItems(items);
        }));
    // Progress values are booleans: true fades the spinner in and hides the list, false hides the
    // spinner.
    Rx2Views.disposeOnDetach(view, () -> groupLoader.progress().subscribe(this::showProgress));

    // The empty string passed when there is no failure is never displayed, because showMessage
    // clears the text in that branch.
    Rx2Views.disposeOnDetach(view, () -> groupLoader.failure()
        .subscribe(
            isFailure -> showMessage(
                isFailure,
                isFailure ? res.getString(R.string.crm_update_group_loading_error) : "")));

  }

  @Override public void detach(View view) {
    super.detach(view);
  }

  private void bindViews(View view) {
    groupsListRecyclerView = Views.findById(view, R.id.crm_groups_list);
    progressBar = Views.findById(view, R.id.crm_master_progress);
    warningMessage = Views.findById(view, R.id.crm_master_warning_message);
  }

  private void setupActionBar(View view) {
    MarinActionBar actionBar = ActionBarView.findIn(view);
    // One icon instance is made per attach, and the custom-view factory returns that same instance
    // each time.
    ImageView overflowIcon = new ImageView(view.getContext(), null);
    overflowIcon.setImageResource(com.squareup.crm.R.drawable.crm_action_overflow);
    overflowIcon.setScaleType(ImageView.ScaleType.CENTER);
    DropDownContainer dropDownContainer = Views.findById(view, R.id.crm_drop_down_container);
    actionBar.setConfig(actionBar.getConfig().buildUpon()
        .setUpButtonTextBackArrow(res.getString(R.string.crm_groups_title))
        .setUpButtonEnabled(true)
        .showUpButton(runner::closeViewGroupsListScreen)
        .setCustomView(context -> overflowIcon,
            res.getString(com.squareup.crmviewcustomer.R.string.crm_open_menu))
        .showCustomView(() -> {
          dropDownContainer.toggleDropDown();
          groupAnalytics.logToggleGroupMenu();
        })
        .build());

    View createManualGroupAction = Views.findById(view, R.id.crm_action_create_manual_group);
    createManualGroupAction.setEnabled(true);
    // Clicks are debounced, and the drop-down is closed before navigating away; this menu path
    // always passes false for isFirstGroup.
    Rx2Views.disposeOnDetach(view, () -> Rx2Views.debouncedOnClicked(createManualGroupAction)
        .subscribe(ignored -> {
          dropDownContainer.closeDropDown();
          showCreateManualGroupScreen(false);
        }));
  }

  /**
   * Package-private, and the adapter receives this coordinator. The move and its analytics event
   * happen only if the CUSTOMER_GROUP_CREATE permission check runs the callback, so a denied check
   * logs nothing.
   */
  void showCreateManualGroupScreen(boolean isFirstGroup) {
    permissionChecker.runWhenExperimentalPermissionGranted(Permission.CUSTOMER_GROUP_CREATE,
        () -> moveToCreateManualGroupScreen(isFirstGroup));
  }

  private void moveToCreateManualGroupScreen(boolean isFirstGroup) {
    groupAnalytics.logCreateManualGroup();
    runner.gotoCreateManualGroupScreen(isFirstGroup);
  }

  /**
   * Package-private; the selection is logged before the Runner navigates to the group.
   */
  void showGroup(Group directoryGroup) {
    groupAnalytics.logSelectGroup(directoryGroup);
    runner.showGroup(directoryGroup);
  }

  /**
   * Hiding skips the fade and does not restore the list; the next success emission makes the list
   * visible again.
   */
  private void showProgress(boolean show) {
    if (show) {
      Views.fadeIn(progressBar, res.getInteger(android.R.integer.config_shortAnimTime));
      groupsListRecyclerView.setVisibility(View.GONE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Showing fades the message in and hides the list; hiding clears the text and then hides the
   * view.
   */
  private void showMessage(boolean show, String message) {
    if (show) {
      warningMessage.setText(message);
      Views.fadeIn(warningMessage, res.getInteger(android.R.integer.config_shortAnimTime));
      groupsListRecyclerView.setVisibility(View.GONE);
    } else {
      warningMessage.setText(null);
      warningMessage.setVisibility(View.GONE);
    }
  }

  // Item type 0 is a section header, 1 is a group row.
  private List<ViewGroupsListAdapter.Item> groupsListToItemList(List<Group> groupsList) {
    // Builds rows in a fixed order: manual header, manual rows (or one placeholder row), smart
    // header, smart rows. For example, two manual groups and one smart group give five items. Only
    // smart groups give header, placeholder, header, smart row. A null or empty input returns an
    // empty list with no headers at all.
    List<ViewGroupsListAdapter.Item> items = new ArrayList<>();
    if (!SquareCollections.isNullOrEmpty(groupsList)) {
      List<Group> manualGroups = RolodexGroupHelper.filterByTypeAndSort(groupsList,
          GroupType.MANUAL_GROUP);
      List<Group> smartGroups = RolodexGroupHelper.filterByTypeAndSort(groupsList,
          GroupType.AUDIENCE_GROUP);
      items.add(new ViewGroupsListAdapter.Item(
          0, res.getString(R.string.crm_groups_manual_groups_uppercase), null));
      // The placeholder row carries a prompt string instead of a group name, and its group is
      // null.
      if (manualGroups.size() == 0) {
        items.add(new ViewGroupsListAdapter.Item(
            1, res.getString(R.string.crm_create_first_manual_group), null));
      } else {
        for (Group group : manualGroups) {
          items.add(new ViewGroupsListAdapter.Item(1, group.display_name, group));
        }
      }
      items.add(new ViewGroupsListAdapter.Item(
          0, res.getString(R.string.crm_groups_smart_groups_uppercase), null));
      // Smart groups get no placeholder, so with none of them the smart header stands alone at the
      // end.
      for (Group smartGroup : smartGroups) {
        items.add(new ViewGroupsListAdapter.Item(1, smartGroup.display_name, smartGroup));
      }
    }
    return items;
  }
}
