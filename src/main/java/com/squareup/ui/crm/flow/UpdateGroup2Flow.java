/*
 * Drives the editing of a customer group. It holds the group being edited in memory, shows the
 * edit screen, and hands off to the create-filter and update-filter sub-flows, whose results it
 * folds back into the group's filter list. showFirstScreen enters only after a permission check,
 * then records the parent key and group and sets the screen. Sub-flow results are subscribed on
 * scope entry and disposed on exit. The edit ends through dismiss or commit, which emit a Result
 * on a relay and clear all state; the parent key, group and filter index also pass through the
 * Bundler save/load.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupType;
import com.squareup.ui.crm.applet.CreateFilterScope;
import com.squareup.ui.crm.applet.UpdateFilterScope;
import com.squareup.ui.crm.cards.UpdateGroup2Screen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.jvm.functions.Function1;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Supports the entire flow of updating a group - the group conditions screen, as well as all
 * sub-screens underneath it.
 */
public class UpdateGroup2Flow implements Bundler, UpdateGroup2Screen.Controller {
  @Scope
  public @interface SharedScope {
  }

  private final Flow flow;
  private final CreateFilterFlow createFilterFlow;
  private final UpdateFilterFlow updateFilterFlow;
  private final DirectoryPermissionChecker permissionChecker;
  private final CustomerGroupAnalytics groupAnalytics;
  private final DirectoryViewAnalytics viewAnalytics;

  /**
   * Relay that emits one Result each time an edit ends; a PublishRelay does not replay, so a
   * subscriber must be attached before dismiss or commit runs.
   */
  private final PublishRelay<Result> onResult = PublishRelay.create();

  private RegisterTreeKey parentKey;
  private Group groupToUpdate;
  /**
   * Position in groupToUpdate.filters of the filter being edited, or null when no edit is in
   * progress; it is set by showUpdateFilterScreen and read when the update sub-flow reports back.
   */
  private Integer filterIndex;

  @Inject UpdateGroup2Flow(
      Flow flow,
      CreateFilterFlow createFilterFlow,
      UpdateFilterFlow updateFilterFlow,
      DirectoryPermissionChecker permissionChecker,
      CustomerGroupAnalytics groupAnalytics,
      DirectoryViewAnalytics viewAnalytics
  ) {
    this.flow = flow;
    this.createFilterFlow = createFilterFlow;
    this.updateFilterFlow = updateFilterFlow;
    this.permissionChecker = permissionChecker;
    this.groupAnalytics = groupAnalytics;
    this.viewAnalytics = viewAnalytics;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Appends the value in the first part of the result to a copy of the filter list, then
    // rebuilds the group, since the proto's list is not changed in place.
    MortarScopes.disposeOnExit(scope, createFilterFlow.onResult().subscribe(result -> {
      List<Filter> newFilters = new ArrayList<>(groupToUpdate.filters);
      newFilters.add(result.getFirst().getValueOrNull());
      groupToUpdate = groupToUpdate.newBuilder().filters(newFilters).build();

      // The CalculatedKey applies the sub-flow's history function to the current history, so the
      // caller's transform decides which screens are dropped, and the move is shown as backward.
      flow.set(new CalculatedKey(h -> Command.setHistory(result.getSecond().invoke(h),
          Direction.BACKWARD)));
    }));

    MortarScopes.disposeOnExit(scope, updateFilterFlow.onResult().subscribe(result -> {
      List<Filter> newFilters = new ArrayList<>(groupToUpdate.filters);
      // Worked example: with filters [A, B, C] and filterIndex 1, a present result D gives [A, D,
      // C] and an empty one gives [A, C]. The (int) cast picks List.remove(int) by position;
      // without it, remove(Object) would search for an equal Integer element instead.
      if (result.isPresent()) {
        newFilters.set(filterIndex, result.getValue());
      } else {
        // An empty result removes the filter being edited.
        newFilters.remove((int) filterIndex);
      }
      groupToUpdate = groupToUpdate.newBuilder().filters(newFilters).build();
    }));
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // Nothing saved to restore.
    if (savedInstanceState == null) {
      return;
    }

    parentKey = savedInstanceState.getParcelable("parentKey");
    groupToUpdate = Protos.loadProto(Group.ADAPTER, savedInstanceState, "group");
    // Bundle.getInt cannot return null, so -1 stands for an absent index and is turned back into
    // null; onSave writes the key only when an index is held.
    filterIndex = savedInstanceState.getInt("filterIndex", -1);
    if (filterIndex == -1) {
      filterIndex = null;
    }
  }

  @Override public void onSave(Bundle outState) {
    outState.putParcelable("parentKey", parentKey);
    // The group is stored as encoded proto bytes under "group", the same key that onLoad decodes
    // with Group.ADAPTER.
    outState.putByteArray("group", ProtosPure.encodeOrNull(groupToUpdate));
    if (filterIndex != null) {
      outState.putInt("filterIndex", filterIndex);
    }
  }

  @Override public void onExitScope() {
    // No-op
  }

  @Override public Group getGroupToUpdate() {
    return groupToUpdate;
  }

  @Override public void setGroup(Group group) {
    groupToUpdate = group;
  }

  @Override public void showCreateFilterScreen() {
    // The current filters are passed along with a scope built on the same parent key as the edit
    // screen.
    createFilterFlow.showFirstScreen(new CreateFilterScope(parentKey), groupToUpdate.filters);
  }

  @Override public void showUpdateFilterScreen(int filterIndex) {
    this.filterIndex = filterIndex;
    updateFilterFlow.showFirstScreen(new UpdateFilterScope(parentKey),
        groupToUpdate.filters.get(filterIndex));
  }

  @Override public void dismissUpdateGroup2Screen() {
    // On dismiss the flow navigates itself, then notifies subscribers, and clears state last.
    Flows.goBackFrom(flow, UpdateGroup2Screen.class);

    onResult.accept(Result.dismissed());
    groupAnalytics.logCloseGroupEdit();
    reset();
  }

  @Override public void commitUpdateGroup2Screen(Group newGroup) {
    // A null group means the group was deleted. Here the flow does not navigate; subscribers get a
    // function that pops UpdateGroup2Screen from a given history, so they can combine it with
    // their own navigation.
    if (newGroup == null) {
      onResult.accept(Result.groupDeleted(history -> {
        History.Builder builder = history.buildUpon();
        Histories.popLastScreen(builder, UpdateGroup2Screen.class);
        return builder.build();
      }));
      // This log reads groupToUpdate, so it must run before reset() clears it.
      groupAnalytics.logDeleteGroup(groupToUpdate, DirectoryEntryFlow.EDIT_GROUP);
    } else {
      Flows.goBackFrom(flow, UpdateGroup2Screen.class);
      onResult.accept(Result.groupUpdated(newGroup));
      groupAnalytics.logSaveGroup(newGroup);
    }

    reset();
  }

  @Override public void onUpdateGroupScreenLoaded() {
    // The second argument is true for every group type except MANUAL_GROUP.
    viewAnalytics.logViewGroupEdit(groupToUpdate.group_token,
        groupToUpdate.group_type != GroupType.MANUAL_GROUP);
  }

  public void showFirstScreen(RegisterTreeKey parentKey, Group groupToUpdate) {
    // moveToFirstScreen runs only inside the granted-permission callback; if it never runs, no
    // state changes and no screen is shown.
    permissionChecker.runWhenExperimentalPermissionGranted(Permission.CUSTOMER_GROUP_UPDATE,
        () -> moveToFirstScreen(parentKey, groupToUpdate));
  }

  private void moveToFirstScreen(RegisterTreeKey parentKey, Group groupToUpdate) {
    this.parentKey = parentKey;
    this.groupToUpdate = groupToUpdate;
    // Clears any index left over from an earlier edit.
    filterIndex = null;

    flow.set(new UpdateGroup2Screen(parentKey));
  }

  /**
   * After this, getGroupToUpdate returns null until showFirstScreen runs again.
   */
  private void reset() {
    parentKey = null;
    groupToUpdate = null;
    filterIndex = null;
  }

  public Observable<Result> onResult() {
    return onResult;
  }

  /** Represents the result of the flow. */
  public static class Result {

    /**
     * An updated result holds newGroup, a deleted result holds backOut, and a dismissed result
     * holds neither, so subscribers can tell the three cases apart by null checks.
     */
    public final Group newGroup;
    public final Function1<History, History> backOut;

    static Result groupUpdated(Group newGroup) {
      return new Result(newGroup, null);
    }

    static Result groupDeleted(Function1<History, History> backOut) {
      return new Result(null, backOut);
    }

    public static Result dismissed() {
      return new Result(null, null);
    }

    private Result(Group newGroup, Function1<History, History> backOut) {
      this.newGroup = newGroup;
      this.backOut = backOut;
    }
  }
}
