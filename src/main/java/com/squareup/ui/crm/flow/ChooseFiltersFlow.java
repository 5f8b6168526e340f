/*
 * Runs one filter-editing session: it keeps the filters the session began with and a working copy,
 * starts the create and update sub-flows, and publishes a Result when the user applies the filters
 * or saves them as a group. A caller begins with showFirstScreen or showFirstScreenForFilter,
 * which fill both relays and record parentKey; the screens then read the relays and call the
 * controller methods. Results from CreateFilterFlow and UpdateFilterFlow are merged into the
 * working copy by subscriptions made in onEnterScope, which are disposed when the scope exits. The
 * Bundler hooks keep parentKey, filterIndex and both lists across a saved instance state. reset
 * clears the per-session fields after a result but leaves both relays as they are.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.analytics.CustomerListFilterAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.GroupV2;
import com.squareup.ui.crm.applet.CreateFilterScope;
import com.squareup.ui.crm.applet.UpdateFilterScope;
import com.squareup.ui.crm.cards.ChooseFiltersScreen;
import com.squareup.ui.crm.cards.SaveFiltersScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.jvm.functions.Function1;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * This flow is responsible for the ChooseFiltersScreen and its various
 * flows for doing things like creating new segments with these filters.
 */
@ChooseFiltersFlow.SharedScope
public class ChooseFiltersFlow implements Bundler, ChooseFiltersScreen.Controller, SaveFiltersScreen.Controller {

  /**
   * Outcome published on onResult, in one of two forms: a filter list from applying, or a saved
   * group with a history transform that removes the save and choose screens; the fields of the
   * other form are null.
   */
  public static class Result {
    public final List<Filter> filters;
    public final GroupV2 group;
    /**
     * Maps the current history to the one to show after the group is saved; null in the
     * filter-list form.
     */
    public final Function1<History, History> backOut;

    public Result(List<Filter> filters) {
      this.filters = filters;
      this.group = null;
      this.backOut = null;
    }

    public Result(GroupV2 group, Function1<History, History> backOut) {
      this.group = group;
      this.backOut = backOut;
      this.filters = null;
    }
  }

  /**
   * Immutable empty list used as the starting value of both relays and as their cleared value.
   */
  private static final List<Filter> NO_FILTERS = Collections.emptyList();

  private final Flow flow;
  private final DirectoryPermissionChecker permissionChecker;
  private final CreateFilterFlow createFilterFlow;
  private final UpdateFilterFlow updateFilterFlow;
  private final DirectoryViewAnalytics viewAnalytics;
  private final CustomerListFilterAnalytics customerListFilterAnalytics;
  /**
   * Filters handed in when the session began; as a BehaviorRelay, getValue and new subscribers
   * always see the latest list. An empty value here means the session went straight to creating a
   * filter and skipped ChooseFiltersScreen.
   */
  private final BehaviorRelay<List<Filter>> originalFilters = BehaviorRelay.createDefault(NO_FILTERS);
  /**
   * Working copy changed by create, update and clear; each change emits a new list rather than
   * editing the old one, because after showFirstScreen both relays hold the same list instance.
   */
  private final BehaviorRelay<List<Filter>> modifiedFilters = BehaviorRelay.createDefault(NO_FILTERS);
  /**
   * PublishRelay, so a Result reaches only the subscribers present when it is emitted; nothing is
   * replayed.
   */
  private final PublishRelay<Result> onResult = PublishRelay.create();

  /**
   * Set only by showFirstScreenForFilter; while true, an update result is published at once
   * instead of waiting for commitChooseFiltersScreen.
   */
  private boolean bypassingChooseFiltersScreen = false;
  private RegisterTreeKey parentKey;
  /**
   * Position in modifiedFilters of the filter being updated; boxed so null can mean no update is
   * in progress.
   */
  private Integer filterIndex;

  @Inject ChooseFiltersFlow(
      Flow flow,
      CreateFilterFlow createFilterFlow,
      UpdateFilterFlow updateFilterFlow,
      DirectoryPermissionChecker permissionChecker,
      CustomerListFilterAnalytics customerListFilterAnalytics,
      DirectoryViewAnalytics viewAnalytics) {
    this.flow = flow;
    this.createFilterFlow = createFilterFlow;
    this.updateFilterFlow = updateFilterFlow;
    this.permissionChecker = permissionChecker;
    this.customerListFilterAnalytics = customerListFilterAnalytics;
    this.viewAnalytics = viewAnalytics;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
    // For when creating a new filter
    MortarScopes.disposeOnExit(scope, createFilterFlow.onResult().subscribe(resultAndBackout -> {
      // Copying first keeps the list the relay currently holds, possibly shared with
      // originalFilters, unchanged.
      List<Filter> newModifiedFilters = new ArrayList<>(modifiedFilters.getValue());

      // The pair's first element is the created filter; the second is the history transform that
      // removes the create screens.
      Filter filter = resultAndBackout.getFirst().getValueOrNull();
      newModifiedFilters.add(filter);
      modifiedFilters.accept(newModifiedFilters);

      // If this flow was started from SearchScreen, returns to ChooseFiltersScreen.
      // If this flow was started from ChooseFiltersScreen, will return to ChooseFiltersScreen
      // with the updated list of modifiedFilters
      flow.set(new CalculatedKey(history -> {
        Function1<History, History> backout = resultAndBackout.getSecond();
        History nextHistory = backout.invoke(history);

        // Both conditions are needed. Example: showFirstScreen was called with no filters, so
        // ChooseFiltersScreen was never shown; after the transform the top is outside its scope,
        // so one is pushed to show the new filter. With any original filters, the existing
        // ChooseFiltersScreen is reached by the transform and nothing is pushed.
        if (!((ContainerTreeKey) nextHistory.top()).isInScopeOf(ChooseFiltersScreen.class)
            && originalFilters.getValue().isEmpty()) {
          ChooseFiltersScreen chooseFiltersScreen = new ChooseFiltersScreen(parentKey);
          nextHistory = nextHistory.buildUpon().push(chooseFiltersScreen).build();
        }
        // BACKWARD because the create screens are being left, not entered.
        return Command.setHistory(nextHistory, Direction.BACKWARD);
      }));
    }));

    // For when updating an existing filter
    MortarScopes.disposeOnExit(scope, updateFilterFlow.onResult().subscribe((filterOpt) -> {
      // Copy first so the list from the previous emission is not changed in place.
      List<Filter> newModifiedFilters = new ArrayList<>(modifiedFilters.getValue());

      if (filterOpt.isPresent()) {
        // filterIndex was set by showUpdateFilter or showFirstScreenForFilter; a present value
        // replaces the filter in that slot.
        newModifiedFilters.set(filterIndex, filterOpt.getValue());
      } else {
        // An empty Optional removes the filter; intValue() selects the remove(int) overload, since
        // remove(Integer) would search for an Integer element instead.
        newModifiedFilters.remove(filterIndex.intValue());
      }
      modifiedFilters.accept(newModifiedFilters);

      // When ChooseFiltersScreen was skipped, report the updated filters directly.
      if (bypassingChooseFiltersScreen) {
        onResult.accept(new Result(modifiedFilters.getValue()));
        // Clears the bypass flag, parentKey and filterIndex so the next session starts from a
        // clean state.
        reset();
      }
    }));
  }

  /**
   * Restores what onSave wrote; a null bundle means a fresh scope, so the defaults stay.
   */
  @Override public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState == null) return;

    parentKey = savedInstanceState.getParcelable("parentKey");
    // onSave writes no key when filterIndex is null, so the -1 default maps back to null. Example:
    // no update in progress, key absent, -1 read, filterIndex null.
    filterIndex = savedInstanceState.getInt("filterIndex", -1);
    if (filterIndex == -1) filterIndex = null;

    originalFilters.accept(Protos.loadProtos(Filter.ADAPTER, savedInstanceState, "originalFilters"));
    modifiedFilters.accept(Protos.loadProtos(Filter.ADAPTER, savedInstanceState, "modifiedFilters"));
  }

  @Override public void onSave(Bundle outState) {
    outState.putParcelable("parentKey", parentKey);
    // Written only when set, which is what lets onLoad treat a missing key as null.
    if (filterIndex != null) outState.putInt("filterIndex", filterIndex);

    // encodeOrNull() is annotation-verboten because it can return null.
    // But we aren't nulling out any protos so we're dandy on that front.
    //noinspection ConstantConditions
    outState.putByteArray("originalFilters", ProtosPure.encodeOrNull(originalFilters.getValue()));
    //noinspection ConstantConditions
    outState.putByteArray("modifiedFilters", ProtosPure.encodeOrNull(modifiedFilters.getValue()));
  }

  @Override public Observable<List<Filter>> originalFilters() {
    return originalFilters;
  }

  @Override public Observable<List<Filter>> modifiedFilters() {
    return modifiedFilters;
  }

  /**
   * Empties only the working copy; originalFilters keeps the list the session began with.
   */
  @Override public void clearModifiedFilters() {
    modifiedFilters.accept(NO_FILTERS);
    customerListFilterAnalytics.logRemoveAllFilters();
  }

  /**
   * Returns the relay's current list itself, not a copy.
   */
  @Override public List<Filter> getFiltersForSaveFiltersScreen() {
    return modifiedFilters.getValue();
  }

  @Override public void closeSaveFiltersScreen() {
    Flows.goBackFrom(flow, SaveFiltersScreen.class);
  }

  /**
   * Publishes the group with a transform that pops SaveFiltersScreen and then ChooseFiltersScreen;
   * this method does not navigate, so the subscriber must apply the transform. The analytics call
   * after reset still sees the filters, because reset leaves modifiedFilters alone.
   */
  @Override public void closeSaveFiltersScreen(GroupV2 group) {
    Function1<History, History> backout = oldHistory -> {
      History.Builder newHistory = oldHistory.buildUpon();
      Histories.popLastScreen(newHistory, SaveFiltersScreen.class);
      Histories.popLastScreen(newHistory, ChooseFiltersScreen.class);
      return newHistory.build();
    };

    onResult.accept(new Result(group, backout));
    reset();

    customerListFilterAnalytics.logSaveFilterAsSmartGroup(modifiedFilters.getValue(), group);
  }

  @Override public void onSaveFiltersScreenLoaded() {
    viewAnalytics.logViewAppliedFilters(modifiedFilters.getValue());
  }

  /**
   * Cancel path: empties both relays and leaves ChooseFiltersScreen without publishing any Result.
   */
  @Override public void closeChooseFiltersScreen() {
    originalFilters.accept(NO_FILTERS);
    modifiedFilters.accept(NO_FILTERS);
    Flows.goBackFrom(flow, ChooseFiltersScreen.class);
  }

  /**
   * Emits the working list, clears the session fields, then leaves the screen; analytics still
   * receive the list because reset does not touch modifiedFilters.
   */
  @Override public void commitChooseFiltersScreen() {
    onResult.accept(new Result(modifiedFilters.getValue()));
    reset();
    Flows.goBackFrom(flow, ChooseFiltersScreen.class);

    customerListFilterAnalytics.logApplyFilter(modifiedFilters.getValue());
  }

  /**
   * The created filter comes back through the create subscription set up in onEnterScope, which
   * appends it.
   */
  @Override public void showCreateFilterScreen() {
    CreateFilterScope scope = new CreateFilterScope(parentKey);
    createFilterFlow.showFirstScreen(scope, modifiedFilters.getValue());

    customerListFilterAnalytics.logAddNewFilter(modifiedFilters.getValue());
  }

  /**
   * The index must be stored before the update flow starts, since the update subscription reads it
   * to place the result; it must be valid for the current working list or get throws.
   */
  @Override public void showUpdateFilter(int filterIndex) {
    this.filterIndex = filterIndex;

    UpdateFilterScope scope = new UpdateFilterScope(parentKey);
    Filter filter = modifiedFilters.getValue().get(filterIndex);
    updateFilterFlow.showFirstScreen(scope, filter);
  }

  @Override public void onExitScope() {}

  /**
   * Navigation happens only when the permission checker runs the callback, which reads the
   * parentKey field at that moment.
   */
  @Override public void showSaveFiltersScreen() {
    permissionChecker.runWhenExperimentalPermissionGranted(Permission.CUSTOMER_GROUP_CREATE,
        () -> moveToSaveFiltersScreen(parentKey));
  }

  @Override public void onChooseFiltersScreenLoaded() {
    viewAnalytics.logViewChooseFilter();
  }

  private void moveToSaveFiltersScreen(RegisterTreeKey parentKey) {
    flow.set(new SaveFiltersScreen(parentKey));
  }

  /**
   * Fills both relays with the same list and clears filterIndex; with an empty list the user is
   * sent straight to creating a filter.
   */
  public void showFirstScreen(RegisterTreeKey parentKey, List<Filter> originalFilters) {
    this.parentKey = parentKey;
    this.originalFilters.accept(originalFilters);
    this.modifiedFilters.accept(originalFilters);
    this.filterIndex = null;

    // In the case of no original filters we should go directly to the create filter flow.
    // This prevents the user from seeing an empty filters page.
    if (originalFilters.isEmpty()) {
      // The created filter is merged by the create subscription, which then pushes
      // ChooseFiltersScreen because originalFilters is empty.
      CreateFilterScope scope = new CreateFilterScope(parentKey);
      createFilterFlow.showFirstScreen(scope, originalFilters);
    } else {
      flow.set(new ChooseFiltersScreen(parentKey));
    }
  }

  /**
   * Starts by editing one filter, skipping ChooseFiltersScreen; the precondition rejects an empty
   * list. indexOf uses Filter.equals and takes the first match.
   */
  public void showFirstScreenForFilter(RegisterTreeKey parentKey,
      List<Filter> originalFilters,
      Filter filterUnderEdit) {
    Preconditions.checkState(!originalFilters.isEmpty());

    this.parentKey = parentKey;
    this.originalFilters.accept(originalFilters);
    this.modifiedFilters.accept(originalFilters);
    this.filterIndex = originalFilters.indexOf(filterUnderEdit);
    // Makes the update subscription publish the result and reset as soon as the update flow
    // finishes.
    this.bypassingChooseFiltersScreen = true;

    UpdateFilterScope updateFilterScope = new UpdateFilterScope(parentKey);
    updateFilterFlow.showFirstScreen(updateFilterScope, filterUnderEdit);
  }

  /**
   * Stream of session outcomes; see Result for the two forms.
   */
  public Observable<Result> onResult() {
    return onResult;
  }

  /**
   * Clears per-session fields only; originalFilters and modifiedFilters keep their values until
   * the next session sets them.
   */
  private void reset() {
    bypassingChooseFiltersScreen = false;
    parentKey = null;
    filterIndex = null;
  }

  /**
   * Scope annotation that marks the lifetime shared by this class.
   */
  @Scope
  public @interface SharedScope {}
}
