/*
 * Drives a customer-directory list screen. On attach it binds the views, sets up the action bar
 * and drop-down menu, points the shared contact loader at the subclass's group token, and wires Rx
 * streams from the search box, list, filter chips and multi-select controls to the Runner. The
 * loader's visual state picks which of the spinner, list, warning message, empty-directory message
 * and create-customer button are shown. The Runner's multi-select mode swaps the search and filter
 * row and the normal action bar for the multi-select bar and a blue or red commit button, which is
 * enabled by the selected count. Subclasses supply the group token, filter support, up-button
 * action, extra menu items and the create-on-no-results flag, and every subscription is disposed
 * when the root view detaches.
 */
package com.squareup.ui.crm.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BadgePresenter;
import com.squareup.container.DropDownContainer;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.R;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerListAnalytics;
import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.ListContactsSortType;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupHelper;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.util.Device;
import com.squareup.util.Objects;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.SquareCollections;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** Base class for all coordinators that deal with viewing multiple customers */
public abstract class AbstractViewCustomersListCoordinator extends Coordinator {
  /**
   * Owns navigation and the filter and multi-select state for the screen; the coordinator reads
   * that state through these methods and pushes list selections, counts and scroll positions back.
   */
  public interface Runner {
    void commitMultiSelectAction();

    void showChooseFiltersScreen();

    void deleteIndividualFilter(Filter filter);

    /**
     * Subscribed independently several times in attach and setupActionBar, once for each consumer
     * of the mode.
     */
    Observable<MultiSelectMode> getMultiSelectMode();

    Observable<List<Filter>> appliedFilters();

    /**
     * Synchronous snapshot, read when leaving multi-select mode to refill the filter chips that
     * were hidden.
     */
    List<Filter> getAppliedFilters();

    void showCreateCustomerScreen(String initialName, Group group,
        DirectoryEntryFlow flow);

    void setMultiSelectMode(MultiSelectMode mode);

    /**
     * Fed directly from contactList.getMultiSelectedContactSet() on every emission.
     */
    void setMultiSelectContactSet(Pair<ContactSet, Map<String, Contact>> selectedContacts);

    void setMultiSelectCount(int selectedCount);

    void showContactDetail(Contact selected);

    /**
     * Called on every scroll emission; the value comes back through getInitialScrollPosition on
     * the next attach.
     */
    void saveScrollPosition(int scrollPosition);

    int getInitialScrollPosition();
  }

  protected final Res res;

  /**
   * View fields are assigned in bindViews at the start of attach and are null before it; the
   * protected ones are meant for subclasses in setupDropDownActions.
   */
  protected ContactListViewV2 contactList;
  protected CustomerLookupView customerLookup;
  private FiltersLayout filtersLayout;
  private MessageView warningMessage;
  private MarketButton noResultsCreateCustomerButton;
  private ProgressBar progressBar;
  private View emptyDirectoryMessage;
  /**
   * Assigned in setupActionBar rather than bindViews, so every bindDropDownAction click handler
   * depends on setupActionBar having run first.
   */
  protected DropDownContainer dropDownContainer;
  private View defaultDropDown;
  private MultiSelectActionBarView multiSelectActionBarView;
  private View multiSelectDropDown;
  /**
   * Only one of the two commit buttons is visible at a time, chosen by mode.blue in
   * updateMultiSelectMode.
   */
  private MarketButton multiSelectCommitButtonBlue;
  private MarketButton multiSelectCommitButtonRed;
  private ActionBarView actionBar;
  private MarinActionBar marinActionBar;

  private final Runner runner;
  private final ActionBarNavigationHelper actionBarNavigationHelper;
  private final BadgePresenter badgePresenter;
  protected final Features features;
  private final Device device;
  protected final Analytics analytics;
  private final AppletSelection appletSelection;
  private final DirectoryPermissionChecker permissionChecker;

  protected final RolodexGroupLoader groupLoader;
  private final RolodexContactLoader contactLoader;
  protected CustomerListAnalytics customerListAnalytics;

  /**
   * Cached copy of the Runner's latest mode, read by the select-all and deselect-all analytics. It
   * stays NONE until the first emission.
   */
  private MultiSelectMode currentSelectMode = MultiSelectMode.NONE;
  /**
   * Built in attach before setupActionBar, which derives showingContactList from it.
   */
  private Observable<RolodexContactLoaderHelper.VisualState> visualState;
  /**
   * Text of the last search term sent to the loader, passed to the profile-selected analytics. It
   * is null until the search stream emits.
   */
  private String latestSearchTerm = null;

  /**
   * Seeded with a default so the combineLatest in setupActionBar can emit as soon as an applet is
   * selected; subclasses push their real title here.
   */
  protected final BehaviorRelay<String> defaultActionBarTitle = BehaviorRelay.createDefault("");

  public AbstractViewCustomersListCoordinator(
      Res res,
      Runner runner,
      RolodexContactLoader contactLoader,
      RolodexGroupLoader groupLoader,
      ActionBarNavigationHelper actionBarNavigationHelper,
      BadgePresenter badgePresenter,
      Features features,
      Device device,
      Analytics analytics,
      AppletSelection appletSelection,
      DirectoryPermissionChecker permissionChecker,
      CustomerListAnalytics customerListAnalytics) {
    this.res = res;
    this.runner = runner;
    this.contactLoader = contactLoader;
    this.groupLoader = groupLoader;
    this.actionBarNavigationHelper = actionBarNavigationHelper;
    this.badgePresenter = badgePresenter;
    this.features = features;
    this.device = device;
    this.analytics = analytics;
    this.appletSelection = appletSelection;
    this.permissionChecker = permissionChecker;
    this.customerListAnalytics = customerListAnalytics;
  }

  @Override public void attach(View rootView) {
    super.attach(rootView);

    bindViews(rootView);

    // Keeps currentSelectMode current so the select-all handler can log without joining the mode
    // stream again.
    Rx2Views.disposeOnDetach(rootView,
        () -> runner.getMultiSelectMode().subscribe(mode -> currentSelectMode = mode));

    // Must come before setupActionBar, whose drop-down bindings read visualState.
    visualState = RolodexContactLoaderHelper.visualStateOf(contactLoader, getGroupToken());

    setupActionBar(rootView);

    // The loader is scoped to this screen's group and given a fixed name-ascending sort before the
    // list is initialised against it.
    contactLoader.setGroupToken(getGroupToken());
    contactLoader.setSortType(ListContactsSortType.DISPLAY_NAME_ASCENDING);
    contactList.initForMultiSelect(
        contactLoader, groupLoader, runner.getInitialScrollPosition(), false);
    contactList.setShowGreyHeaderRows(true);

    // The term text is recorded for analytics first, then the whole term object goes to the
    // loader, which reloads results.
    Rx2Views.disposeOnDetach(rootView, () ->
        CustomerLookupHelper.contactLoaderSearchTerm(
            customerLookup.searchTerm(), customerLookup.onSearchClicked())
            .subscribe(term -> {
              latestSearchTerm = term.getTerm();
                  contactLoader.setSearchTerm(term);
            }));

    // Any scroll hides the soft keyboard and persists the position for the next attach.
    Rx2Views.disposeOnDetach(rootView, () ->
        contactList.scrollPosition().subscribe(position -> {
          Views.hideSoftKeyboard(rootView);
          runner.saveScrollPosition(position);
        })
    );

    // A contact tap hides the keyboard, logs the selection with the search term that produced it,
    // and opens the detail screen.
    Rx2Views.disposeOnDetach(rootView, () ->
        contactList.onContactClicked().subscribe(selected -> {
          Views.hideSoftKeyboard(rootView);
          customerListAnalytics.getProfileAnalytics().logProfileSelected(selected, latestSearchTerm);
          runner.showContactDetail(selected);
        })
    );

    // Selection and count are mirrored to the Runner so it holds what a commit acts on.
    Rx2Views.disposeOnDetach(rootView, () ->
        contactList.getMultiSelectedContactSet().subscribe(runner::setMultiSelectContactSet));
    Rx2Views.disposeOnDetach(rootView, () ->
        contactList.selectedContactCount().subscribe(runner::setMultiSelectCount));

    // Recomputed whenever the mode or count changes. A maxSelectionAmount of -1 means no upper
    // bound: with min 2 and max -1, one selected leaves the button disabled and five enables it.
    // NONE disables both, and only the button matching mode.blue can ever be enabled.
    Rx2Views.disposeOnDetach(rootView, () -> Observable
        .combineLatest(
            runner.getMultiSelectMode(),
            contactList.selectedContactCount(),
            Rx2Tuples.toPair())
        .subscribe(pair -> {
          MultiSelectMode mode = pair.getFirst();
          int selected = pair.getSecond();
          boolean selectionInRange = mode != MultiSelectMode.NONE
              && selected >= mode.minSelectionAmount
              && (mode.maxSelectionAmount == -1 || selected <= mode.maxSelectionAmount);
          multiSelectCommitButtonBlue.setEnabled(mode.blue && selectionInRange);
          multiSelectCommitButtonRed.setEnabled(!mode.blue && selectionInRange);
        }));

    // filteredGroup is true whenever a group token is set; the layout is recomputed on any change
    // in loader state or in the subclass's create-on-no-results flag.
    Rx2Views.disposeOnDetach(rootView, () -> Observable
        .combineLatest(visualState, showCreateCustomerOnNoResults(), Rx2Tuples.toPair())
        .subscribe(pair -> updateRolodexState(
            pair.getFirst(), getGroupToken() != null, pair.getSecond())));

    // The latest search text becomes the new customer's initial name. With a group token, the
    // latest successfully loaded group is attached. withLatestFrom drops a click if the search
    // term or the group has not emitted yet.
    Rx2Views.disposeOnDetach(rootView,
        () -> Rx2Views.debouncedOnClicked(noResultsCreateCustomerButton)
            .withLatestFrom(customerLookup.searchTerm(), (o, s) -> s)
            .withLatestFrom(getGroupToken() != null
                    ? groupLoader.success(getGroupToken()).map(Optional::of)
                    : Observable.just(Optional.<Group>empty()),
                (s, g) -> new Pair<>(s, g.getValueOrNull()))
            .subscribe(pair -> runner.showCreateCustomerScreen(
                pair.getFirst(), pair.getSecond(), DirectoryEntryFlow.CUSTOMERS)));

    // Every mode change re-lays out the header, action bar and list selection.
    Rx2Views.disposeOnDetach(rootView,
        () -> runner.getMultiSelectMode().subscribe(this::updateMultiSelectMode));

    if (getSupportsFilters()) {
      Rx2Views.disposeOnDetach(rootView, () ->
              runner.appliedFilters().subscribe(filters -> {
                contactLoader.setFilterList(filters);
                filtersLayout.setFilters(filters);
                customerLookup.setHint(SquareCollections.isNullOrEmpty(filters)
                        ? res.getString(R.string.crm_search_customers_hint)
                                : res.getString(R.string.crm_search_customers_hint_filtering));
              }));
      Rx2Views.disposeOnDetach(rootView, () ->
              filtersLayout.onFilterClicked().subscribe(filter -> runner.showChooseFiltersScreen()));
      // Deletion goes through the Runner, whose appliedFilters stream then drives the reload
      // above.
      Rx2Views.disposeOnDetach(rootView, () ->
              filtersLayout.onDeleteClicked().subscribe(filter -> {
                runner.deleteIndividualFilter(filter);
                customerListAnalytics.getFilterAnalytics().logRemoveFilter(filter);
              }));
    } else {
      // Screens without filter support always load with an empty filter list and keep the chip row
      // gone.
      contactLoader.setFilterList(Collections.emptyList());
      filtersLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Releases the action bar from badgePresenter, which takes it in setupActionBar when there is no
   * up-button action. The Rx subscriptions are disposed separately through disposeOnDetach.
   */
  @Override public void detach(View view) {
    super.detach(view);
    badgePresenter.dropView(actionBar);
  }

  /**
   * Must run before any other attach step touches a view; marinActionBar is the presenter owned by
   * the stable action bar view.
   */
  private void bindViews(View rootView) {
    customerLookup = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_master_customer_lookup);
    filtersLayout = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_filters_layout);
    contactList = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_master_contact_list);
    progressBar = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_master_progress);
    emptyDirectoryMessage = Views.findById(rootView,
        com.squareup.crm.applet.R.id.crm_master_empty_directory_message_phone);
    warningMessage = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_master_warning_message);
    noResultsCreateCustomerButton = Views.findById(rootView,
        com.squareup.crm.applet.R.id.crm_master_create_customer_button);

    actionBar = Views.findById(rootView, com.squareup.containerconstants.R.id.stable_action_bar);
    marinActionBar = actionBar.getPresenter();
    multiSelectActionBarView = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_multiselect_actionbar);
    defaultDropDown = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_master_menu_default);
    multiSelectDropDown = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_multiselect_dropdown);
    multiSelectCommitButtonBlue = Views.findById(rootView,
        com.squareup.crm.applet.R.id.crm_master_multiselect_button_blue);
    multiSelectCommitButtonRed = Views.findById(rootView,
        com.squareup.crm.applet.R.id.crm_master_multiselect_button_red);
  }

  /**
   * Read at attach and again on every multi-select mode change.
   */
  protected abstract boolean getSupportsFilters();

  private void setupActionBar(View rootView) {
    dropDownContainer = Views.findById(rootView, com.squareup.crm.applet.R.id.crm_drop_down_container);

    // The overflow icon becomes the action bar's custom view; tapping it hides the keyboard,
    // toggles the drop-down and logs the click.
    ImageView dropDownIcon = new ImageView(rootView.getContext(), null);
    dropDownIcon.setImageResource(R.drawable.crm_action_overflow);
    dropDownIcon.setScaleType(ImageView.ScaleType.CENTER);
    marinActionBar.setConfig(marinActionBar.getConfig().buildUpon()
        .setCustomView((context) -> dropDownIcon,
            res.getString(com.squareup.crmviewcustomer.R.string.crm_open_menu))
        .showCustomView(() -> {
          Views.hideSoftKeyboard(rootView);
          dropDownContainer.toggleDropDown();
          customerListAnalytics.getMenuAnalytics().logMenuClicked();
        }).build());

    // A non-null upButtonAction gives a back-arrow bar with the title. Otherwise the applet-level
    // bar is built and the badge presenter takes the action bar. This runs again on every title or
    // applet change.
    Rx2Views.disposeOnDetach(rootView, () ->
        Observable.combineLatest(
            defaultActionBarTitle,
            appletSelection.selectedApplet(),
            Rx2Tuples.toPair())
            .subscribe(Rx2Tuples.expandPair((title, applet) -> {
              if (upButtonAction() != null) {
                marinActionBar.setConfig(marinActionBar.getConfig().buildUpon()
                    .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, title)
                    .showUpButton(upButtonAction())
                    .build());
              } else {
                actionBarNavigationHelper.makeActionBarForAppletActivationScreen(marinActionBar, title, applet);
                badgePresenter.takeView(actionBar);
              }
            })));

    //region Dropdown Actions
    Observable<Boolean> showingContactList = visualState
        .map(it -> it == RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_ALL
            || it == RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_FOUND)
        .distinctUntilChanged();
    // showingContactList is true only in the two states where the list is on screen, and it is
    // deduplicated. Closing multi-select resets the mode to NONE and logs with the mode that was
    // active before the reset.
    Rx2Views.disposeOnDetach(rootView, () -> multiSelectActionBarView.onXClicked()
        .withLatestFrom(runner.getMultiSelectMode(), (o, mode) -> mode)
        .subscribe(mode -> {
          runner.setMultiSelectMode(MultiSelectMode.NONE);
          analytics.logEvent(createMultiSelectEvent(mode, "Close"));
        }));
    // The multi-select bar's arrow toggles the same drop-down container as the overflow icon.
    Rx2Views.disposeOnDetach(rootView, () ->
        multiSelectActionBarView.onDropDownClicked()
            .subscribe(__ -> dropDownContainer.toggleDropDown()));
    // Both commit buttons are merged because only one is visible per mode; the commit is logged
    // with the mode current at click time.
    Rx2Views.disposeOnDetach(rootView, () ->
        Rx2Views.debouncedOnClicked(multiSelectCommitButtonBlue)
            .mergeWith(Rx2Views.debouncedOnClicked(multiSelectCommitButtonRed))
            .withLatestFrom(runner.getMultiSelectMode(), (o, mode) -> mode)
            .subscribe(mode -> {
              runner.commitMultiSelectAction();
              analytics.logEvent(createMultiSelectEvent(mode, "Done"));
            }));
    // Carries true for select all and false for deselect all, so both menu items share the count
    // join below.
    PublishRelay<Boolean> selectClicks = PublishRelay.create();
    // Select all is enabled only in multi-select mode, with the list showing, when the loader's
    // latest results for this screen's group token allow a total count. Results for other group
    // tokens are ignored.
    bindDropDownAction(rootView,
        Views.findById(rootView, com.squareup.crm.applet.R.id.crm_multiselect_menu_select_all),
        true, Observable.combineLatest(runner.getMultiSelectMode(), showingContactList,
            contactLoader.results()
                .filter(rolodexContactLoaderResults -> Objects.equal(
                    rolodexContactLoaderResults.getInput().getGroupToken(), getGroupToken()))
                .map(rolodexContactLoaderResults -> RolodexContactLoaderHelper
                    .canDetermineTotalContactCount(rolodexContactLoaderResults.getInput()))
                .distinctUntilChanged(),
            (mode, showing, canDetermineCount) ->
                mode != MultiSelectMode.NONE && showing && canDetermineCount),
        () -> selectClicks.accept(true));
    // Deselect all needs no total count, only multi-select mode and a visible list.
    bindDropDownAction(rootView,
        Views.findById(rootView, com.squareup.crm.applet.R.id.crm_multiselect_menu_deselect_all),
        true, Observable.combineLatest(runner.getMultiSelectMode(), showingContactList,
            (mode, showing) -> mode != MultiSelectMode.NONE && showing),
        () -> selectClicks.accept(false));
    // Collects the inner subscriptions that getTotalCountFound registers through the callback, so
    // they are disposed on detach along with the rest.
    CompositeDisposable disposables = new CompositeDisposable();
    Rx2Views.disposeOnDetach(rootView, () -> disposables);
    // Each click is joined with the latest known total. A total of -1 is filtered out, so a click
    // before a usable count arrives is dropped. With a total of 42, select all sets a selected set
    // with count 42 and no individual ids, while deselect all sets the cleared set.
    Rx2Views.disposeOnDetach(rootView,
        () -> selectClicks
            .withLatestFrom(
                RolodexContactLoaderHelper.getTotalCountFound(contactLoader, groupLoader, getGroupToken(),
                    disposables::add)
                    .filter(i -> i != -1),
                Rx2Tuples.toPair())
            .subscribe(pair -> {
              contactList.setMultiSelect(true, pair.getFirst()
                  ? buildSelectedContactSet(pair.getSecond())
                  : buildDeselectedContactSet());
              if (pair.getFirst()) {
                customerListAnalytics.getMultiSelectCustomerAnalytics().logSelectAll(currentSelectMode.analyticsName, pair.getSecond());
              } else {
                customerListAnalytics.getMultiSelectCustomerAnalytics().logDeselectAll(currentSelectMode.analyticsName);
              }
            }));
    // Logged separately from the count join, so these events fire even when that join drops a
    // click.
    Rx2Views.disposeOnDetach(rootView, () ->
        selectClicks
            .withLatestFrom(runner.getMultiSelectMode(), Rx2Tuples.toPair())
            .subscribe(pair -> analytics.logEvent(
                createMultiSelectEvent(pair.getSecond(), pair.getFirst() ? "Select All" : "Deselect All"))));
    // Subclass menu items are bound after the shared multi-select ones and reuse the same
    // showingContactList stream.
    setupDropDownActions(rootView, showingContactList);
    //endregion
  }

  abstract DirectoryEntryFlow getDirectoryEntryFlow();

  protected abstract void setupDropDownActions(View rootView, Observable<Boolean> showingContactList);

  /**
   * Non-null selects the back-arrow action bar, null selects the applet bar with badges. It is
   * called twice on each title or applet emission.
   */
  protected abstract Runnable upButtonAction();

  /**
   * Read many times during attach and in later callbacks. Null means no group, which drives the
   * filteredGroup flag, the group lookup for the create button and the results filter for select
   * all.
   */
  protected abstract String getGroupToken();

  /**
   * Combined with the loader state to decide whether the create-customer button shows on empty
   * results.
   */
  protected abstract Observable<Boolean> showCreateCustomerOnNoResults();

  /** Closes the dropdown and runs {@code action} when the button is clicked and the permission is granted. */
  protected void bindDropDownAction(View rootView, View button, boolean visible,
      Observable<Boolean> enabled, Runnable action) {
    // A fixed visibility becomes a single-value stream, and no permission is required.
    bindDropDownAction(rootView, button, Observable.just(visible), enabled, null, action);
  }

  /** Closes the dropdown and runs {@code action} when the button is clicked and the permission is granted. */
  protected void bindDropDownAction(View rootView, View button, boolean visible,
      Observable<Boolean> enabled, Permission neededPermission, Runnable action) {
    // Same as the overload above, but with a permission passed through to the checker.
    bindDropDownAction(rootView, button, Observable.just(visible), enabled, neededPermission,
        action);
  }

  /** Closes the dropdown and runs {@code action} when the button is clicked and the permission is granted. */
  protected void bindDropDownAction(View rootView, View button, Observable<Boolean> visible, Runnable action) {
    // Always enabled, with no permission required.
    bindDropDownAction(rootView, button, visible, Observable.just(Boolean.TRUE), null, action);
  }

  /** Closes the dropdown and runs {@code action} when the button is clicked and the permission is granted. */
  protected void bindDropDownAction(View rootView, View button, Observable<Boolean> visible, Permission neededPermission,
      Runnable action) {
    // Always enabled, gated only by the given permission.
    bindDropDownAction(rootView, button, visible, Observable.just(Boolean.TRUE), neededPermission, action);
  }

  /** Closes the dropdown and runs {@code action} when the button is clicked and the permission is granted. */
  protected void bindDropDownAction(View rootView, View button, Observable<Boolean> visible,
      Observable<Boolean> enabled, Permission neededPermission, Runnable action) {
    // Visibility and enablement are deduplicated before touching the view. A click closes the
    // drop-down before the permission check, so the menu closes even if the action never runs.
    Rx2Views.disposeOnDetach(rootView, () -> visible.distinctUntilChanged()
            .subscribe(b -> Views.setVisibleOrGone(button, b)));
    Rx2Views.disposeOnDetach(rootView, () -> enabled.distinctUntilChanged()
        .subscribe(button::setEnabled));
    Rx2Views.disposeOnDetach(rootView, () -> Rx2Views.debouncedOnClicked(button)
        .subscribe(__ -> {
          dropDownContainer.closeDropDown();
          permissionChecker.runWhenExperimentalPermissionGranted(neededPermission, () -> action.run());
        }));
  }

  /**
   * NONE restores the search box, filter chips, default menu and normal action bar. Any other mode
   * shows the multi-select bar, its menu and one commit button instead.
   */
  private void updateMultiSelectMode(MultiSelectMode mode) {
    boolean exiting = mode == MultiSelectMode.NONE;
    Views.setVisibleOrGone(customerLookup, exiting);
    Views.setVisibleOrGone(filtersLayout, exiting && getSupportsFilters());
    if (exiting && getSupportsFilters()) {
      // The chips are refilled from the Runner's snapshot because they were hidden while filter
      // updates could still arrive.
      filtersLayout.setFilters(runner.getAppliedFilters());
    }
    Views.setVisibleOrGone(defaultDropDown, exiting);
    Views.setVisibleOrGone(multiSelectActionBarView, !exiting);
    Views.setVisibleOrGone(multiSelectDropDown, !exiting);
    // On both entry and exit the list selection is reset to the cleared set, so no selection
    // carries over between modes.
    if (exiting) {
      Views.setVisibleOrGone(multiSelectCommitButtonBlue, false);
      Views.setVisibleOrGone(multiSelectCommitButtonRed, false);
      marinActionBar.setConfig(marinActionBar.getConfig().buildUpon().show().build());
      contactList.setMultiSelect(false, buildDeselectedContactSet());
    } else {
      Views.setVisibleOrGone(multiSelectCommitButtonBlue, mode.blue);
      Views.setVisibleOrGone(multiSelectCommitButtonRed, !mode.blue);
      // The multi-select bar takes the place of the normal action bar, and both buttons get the
      // mode's label even though only one is visible.
      marinActionBar.setConfig(marinActionBar.getConfig().buildUpon().hide().build());
      multiSelectCommitButtonBlue.setText(mode.commitLabel);
      multiSelectCommitButtonRed.setText(mode.commitLabel);
      contactList.setMultiSelect(true, buildDeselectedContactSet());
      logMultiSelectModeViewed(mode);
    }
  }

  /**
   * Maps the three add-to-group modes to one label; any other mode not listed logs a blank label.
   */
  private void logMultiSelectModeViewed(MultiSelectMode multiSelectMode) {
    String analyticsLabel;
    switch (multiSelectMode) {
      case MERGE:
        analyticsLabel = "Merge Customers";
        break;
      case ADD_TO_MANUAL_GROUP:
      case ADD_TO_NEWLY_CREATED_GROUP:
      case ADD_TO_ANOTHER_MANUAL_GROUP:
        analyticsLabel = "Add To Group";
        break;
      case BULK_DELETE:
        analyticsLabel = "Bulk Delete";
        break;
      default:
        analyticsLabel = "";
    }
    customerListAnalytics.getViewAnalytics().logViewBulkEditSelection(analyticsLabel, getDirectoryEntryFlow());
  }

  /**
   * Cleared selection for the current group: not-all flag, count 0 and no contact ids.
   */
  private ContactSet buildDeselectedContactSet() {
    return RolodexContactHelper
        .buildContactSet(false, getGroupToken(), 0, Collections.<String>emptyList());
  }

  /**
   * An all-selected set is described by the flag and the total count alone, with no individual
   * ids.
   */
  private ContactSet buildSelectedContactSet(int totalCount) {
    return RolodexContactHelper.buildContactSet(true, getGroupToken(), totalCount, Collections.<String>emptyList());
  }

  /**
   * Each state sets every element explicitly, so the layout does not depend on the previous state.
   */
  private void updateRolodexState(RolodexContactLoaderHelper.VisualState visualState, boolean filteredGroup,
      boolean createOnNoMatchesEnabled) {
    switch (visualState) {
      case SHOWING_PROGRESS_SPINNER:
        showProgress(true);
        Views.setVisibleOrGone(contactList, false);
        Views.setVisibleOrGone(emptyDirectoryMessage, false);
        Views.setVisibleOrGone(noResultsCreateCustomerButton, false);
        showMessage(false, null);
        break;
      case SHOWING_FAILED_TO_LOAD:
        showProgress(false);
        Views.setVisibleOrGone(contactList, false);
        Views.setVisibleOrGone(emptyDirectoryMessage, false);
        Views.setVisibleOrGone(noResultsCreateCustomerButton, false);
        showMessage(true, res.getString(R.string.crm_failed_to_load_customers));
        break;
      case SHOWING_CUSTOMERS_ALL:
        showProgress(false);
        Views.setVisibleOrGone(contactList, true);
        Views.setVisibleOrGone(emptyDirectoryMessage, false);
        Views.setVisibleOrGone(noResultsCreateCustomerButton, false);
        showMessage(false, null);
        break;
      case SHOWING_CUSTOMERS_FOUND:
        showProgress(false);
        Views.setVisibleOrGone(contactList, true);
        Views.setVisibleOrGone(emptyDirectoryMessage, false);
        Views.setVisibleOrGone(noResultsCreateCustomerButton, false);
        showMessage(false, null);
        break;
      // With no customers at all, the create button needs the flag and a tablet-sized screen, for
      // example landscape with no group token shows the button and no message. A group screen
      // shows the search-empty message, while the directory screen shows the empty-directory view
      // only on phones or small portrait screens.
      case SHOWING_NO_CUSTOMERS_AT_ALL:
        showProgress(false);
        Views.setVisibleOrGone(contactList, false);
        Views.setVisibleOrGone(noResultsCreateCustomerButton,
            createOnNoMatchesEnabled && !device.isPhoneOrPortraitLessThan10Inches());
        if (filteredGroup) {
          Views.setVisibleOrGone(emptyDirectoryMessage, false);
          showMessage(true, res.getString(R.string.crm_contact_search_empty));
        } else {
          showMessage(false, null);
          Views.setVisibleOrGone(emptyDirectoryMessage, device.isPhoneOrPortraitLessThan10Inches());
        }
        break;
      // An empty search shows the message, and the create button whenever the flag allows,
      // regardless of screen size.
      case SHOWING_NO_CUSTOMERS_FOUND:
        showProgress(false);
        Views.setVisibleOrGone(contactList, false);
        Views.setVisibleOrGone(emptyDirectoryMessage, false);
        Views.setVisibleOrGone(noResultsCreateCustomerButton, createOnNoMatchesEnabled);
        showMessage(true, res.getString(R.string.crm_contact_search_empty));
    }
  }

  /**
   * Fades in using the platform's short animation duration; hiding is immediate with no animation.
   */
  private void showProgress(boolean show) {
    if (show) {
      Views.fadeIn(progressBar, res.getInteger(android.R.integer.config_shortAnimTime));
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * The text is cleared on hide so a stale message cannot reappear with the next fade-in.
   */
  private void showMessage(boolean show, String message) {
    if (show) {
      warningMessage.setText(message);
      Views.fadeIn(warningMessage, res.getInteger(android.R.integer.config_shortAnimTime));
    } else {
      warningMessage.setText(null);
      warningMessage.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the event from the mode's analytics name plus the given suffixes, such as Close, Done
   * or Select All.
   */
  private CrmDynamicEvent createMultiSelectEvent(MultiSelectMode mode, String... eventNameSuffixes) {
    return CrmDynamicEvent.createMultiSelectEvent(mode.analyticsName, eventNameSuffixes);
  }
}
