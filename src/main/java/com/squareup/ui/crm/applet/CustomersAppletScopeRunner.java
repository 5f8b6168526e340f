/*
 * Coordinates navigation and shared UI state for the customers applet, and serves as the runner or
 * controller for its list, group, filter, conversation, coupon and group-deletion screens. Screens
 * call its methods, and it either pushes keys onto the Flow history or hands off to sub-flows such
 * as filters, group editing, multi-select, duplicate resolution and customer creation. On entering
 * the scope it subscribes to each sub-flow's results and routes the user onward. Relays hold the
 * applied filters, the viewed group, the multi-select mode and the selected count; these are
 * combined into the right-pane data and saved to and restored from the Mortar bundle. Phones and
 * small portrait tablets get forward and back navigation, while larger screens swap the detail
 * pane with REPLACE history edits.
 */
package com.squareup.ui.crm.applet;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.api.items.Discount;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.ConversationLoader;
import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.crm.applet.R;
import com.squareup.crm.models.customer.ContactValidationType;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.models.util.RolodexGroupHelper;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.messages.applet.legacy.MessagesAppletBootstrapScreenFactory;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherBootstrapScreen;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherDestination;
import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.messages.ui.common.MessagesReferralApplet;
import com.squareup.messages.ui.common.clicks.CustomersMenuAction;
import com.squareup.messages.ui.home.MessagesAppletProps;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupType;
import com.squareup.protos.client.rolodex.GroupV2;
import com.squareup.protos.client.rolodex.UpsertGroupResponse;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.DeleteGroupConfirmationScreen;
import com.squareup.ui.crm.cards.DeletingGroupScreen;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.flow.ChooseFiltersFlow;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.ResolveDuplicatesFlow;
import com.squareup.ui.crm.flow.SelectCustomersFlow;
import com.squareup.ui.crm.flow.UpdateGroup2Flow;
import com.squareup.ui.crm.v2.AllCustomersMasterCoordinator;
import com.squareup.ui.crm.v2.ConversationDetailCoordinatorV2;
import com.squareup.ui.crm.v2.ConversationDetailScreenV2;
import com.squareup.ui.crm.v2.CreateManualGroupCoordinator;
import com.squareup.ui.crm.v2.CreateManualGroupScreen;
import com.squareup.ui.crm.v2.CustomersAppletDetailScreen;
import com.squareup.ui.crm.v2.MessageListScreenV2;
import com.squareup.ui.crm.v2.MultiSelectMode;
import com.squareup.ui.crm.v2.NoCustomerSelectedDetailCoordinator;
import com.squareup.ui.crm.v2.NoCustomerSelectedDetailScreen;
import com.squareup.ui.crm.v2.RightPaneDataRenderer;
import com.squareup.ui.crm.v2.ViewGroupMasterCoordinator;
import com.squareup.ui.crm.v2.ViewGroupMasterScreen;
import com.squareup.ui.crm.v2.ViewGroupsListCoordinator;
import com.squareup.ui.crm.v2.ViewGroupsListScreen;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Pair;

import mortar.MortarScope;
import mortar.bundler.BundleService;
import mortar.bundler.Bundler;

/**
 * Delegates to different screens in the rest of the customers app. One per applet scope: the
 * instance its scope registers is the one the screens' coordinators are given.
 */
@RolodexContactLoader.SharedScope
public class CustomersAppletScopeRunner implements Bundler,
        AllCustomersMasterCoordinator.Runner,
        ViewGroupMasterCoordinator.Runner,
        NoCustomerSelectedDetailCoordinator.Runner,
        MessageListScreenV2.Runner,
        ViewGroupsListCoordinator.Runner,
        CreateManualGroupCoordinator.Runner,
        ConversationDetailCoordinatorV2.Runner,
        AddCouponScreen.Runner,
        DeleteGroupConfirmationScreen.Controller,
        DeletingGroupScreen.Controller {

  private final Flow flow;
  private final Res res;
  private final Transaction transaction;
  private final TransactionDiscountAdapter transactionDiscountAdapter;
  private final UpdateGroup2Flow updateGroup2Flow;
  private final ResolveDuplicatesFlow resolveDuplicatesFlow;
  private final ChooseFiltersFlow chooseFiltersFlow;
  private final SelectCustomersFlow selectCustomersFlow;
  private final UpdateCustomerFlow updateCustomerFlow;
  private final RolodexContactLoader contactLoader;
  private final ConversationLoader conversationLoader;
  private final MergeProposalLoader mergeProposalLoader;
  private final RolodexGroupLoader groupLoader;
  private final CustomersApplet customersApplet;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final CustomerConversationTokenHolder customerConversationTokenHolder;
  private final Device device;
  private final RolodexServiceHelper rolodex;
  private final RightPaneDataRenderer rightPaneDataRenderer;
  private final PhoneNumberHelper phoneNumberHelper;
  private final CustomerGroupAnalytics groupAnalytics;
  private final RootContainerConfiguration rootContainerConfiguration;
  private final MessagesAnalytics messagesAnalytics;
  private final MessagesAppletBootstrapScreenFactory messagesAppletBootstrapScreenFactory;

  /**
   * Sentinel meaning "no group is being viewed"; callers compare against it with equals, so any
   * empty built Group counts as no group.
   */
  private static final Group NO_GROUP = new Group.Builder().build();
  private static final List<Filter> NO_FILTERS = Collections.emptyList();

  /**
   * Latest data for the no-customer-selected pane, fed by the combineLatest pipeline set up in
   * onEnterScope.
   */
  private final BehaviorRelay<NoCustomerSelectedDetailCoordinator.ScreenData> rightPaneData =
      BehaviorRelay.create();

  /**
   * The list of applied filters for the customer list
   */
  private final BehaviorRelay<List<Filter>> appliedFilters =
      BehaviorRelay.createDefault(NO_FILTERS);
  /**
   * The group that ViewGroupScreen wants to show, or NO_GROUP if no group.
   */
  private final BehaviorRelay<Group> groupForViewGroupScreen =
      BehaviorRelay.createDefault(NO_GROUP);
  /**
   * Current multi-select mode; any value other than NONE means the list is selecting customers,
   * and back presses first leave this mode.
   */
  private final BehaviorRelay<MultiSelectMode> multiSelectMode =
      BehaviorRelay.createDefault(MultiSelectMode.NONE);
  /**
   * Number of customers checked in multi-select, reported by the list through setMultiSelectCount
   * and folded into the right-pane data.
   */
  private final BehaviorRelay<Integer> multiSelectedCustomerCount =
      BehaviorRelay.createDefault(0);
  /**
   * Emits error text when saving a manual group fails; as a PublishRelay it delivers only to
   * screens subscribed at that moment.
   */
  private final PublishRelay<String> createManualGroupOnError = PublishRelay.create();

  /**
   * Set together with loadedContactMap by setMultiSelectContactSet, and cleared whenever the mode
   * returns to NONE; commitMultiSelectAction requires both to be non-null.
   */
  private ContactSet multiSelectContactSet = null;
  private Map<String, Contact> loadedContactMap = null;
  /**
   * Scroll positions are kept apart for the all-customers list and the group list; which one is
   * used depends on whether groupForViewGroupScreen is NO_GROUP.
   */
  private int currentScrollPositionAll = 0;
  private int currentScrollPositionGroup = 0;
  /**
   * Recorded by gotoCreateManualGroupScreen and read back through isFirstGroup by the create-group
   * screen.
   */
  private boolean isFirstManualGroup = false;

  private static final int MERGE_PROPOSAL_PAGE_SIZE = 7;
  private static final long CONTACT_SEARCH_DELAY_MS = 200;

  @Inject
  public CustomersAppletScopeRunner(
      Flow flow,
      Res res,
      Transaction transaction,
      TransactionDiscountAdapter transactionDiscountAdapter,
      UpdateGroup2Flow updateGroup2Flow,
      ResolveDuplicatesFlow resolveDuplicatesFlow,
      ChooseFiltersFlow chooseFiltersFlow,
      SelectCustomersFlow selectCustomersFlow,
      UpdateCustomerFlow updateCustomerFlow,
      RolodexContactLoader contactLoader,
      ConversationLoader conversationLoader,
      MergeProposalLoader mergeProposalLoader,
      RolodexGroupLoader groupLoader,
      CustomersApplet customersApplet,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      CustomerConversationTokenHolder customerConversationTokenHolder,
      Device device,
      RolodexServiceHelper rolodex,
      RightPaneDataRenderer rightPaneDataRenderer,
      PhoneNumberHelper phoneNumberHelper,
      CustomerGroupAnalytics customerGroupAnalytics,
      RootContainerConfiguration rootContainerConfiguration,
      MessagesAnalytics messagesAnalytics,
      MessagesAppletBootstrapScreenFactory messagesAppletBootstrapScreenFactory) {
    this.flow = flow;
    this.res = res;
    this.transaction = transaction;
    this.transactionDiscountAdapter = transactionDiscountAdapter;
    this.updateGroup2Flow = updateGroup2Flow;
    this.resolveDuplicatesFlow = resolveDuplicatesFlow;
    this.chooseFiltersFlow = chooseFiltersFlow;
    this.selectCustomersFlow = selectCustomersFlow;
    this.updateCustomerFlow = updateCustomerFlow;
    this.contactLoader = contactLoader;
    this.conversationLoader = conversationLoader;
    this.mergeProposalLoader = mergeProposalLoader;
    this.groupLoader = groupLoader;
    this.customersApplet = customersApplet;
    this.x2ScreenRunner = x2ScreenRunner;
    this.customerConversationTokenHolder = customerConversationTokenHolder;
    this.device = device;
    this.rolodex = rolodex;
    this.rightPaneDataRenderer = rightPaneDataRenderer;
    this.phoneNumberHelper = phoneNumberHelper;
    this.groupAnalytics = customerGroupAnalytics;
    this.rootContainerConfiguration = rootContainerConfiguration;
    this.messagesAnalytics = messagesAnalytics;
    this.messagesAppletBootstrapScreenFactory = messagesAppletBootstrapScreenFactory;

    // Set contact search debounce delay
    contactLoader.setSearchDelayMs(CONTACT_SEARCH_DELAY_MS);
    // Merge proposals are requested seven at a time by default.
    mergeProposalLoader.setDefaultPageSize(MERGE_PROPOSAL_PAGE_SIZE);
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // Registering the loaders ties them to this scope's lifecycle, so they start and stop with the
    // applet.
    scope.register(contactLoader);
    scope.register(conversationLoader);
    scope.register(mergeProposalLoader);
    BundleService bundleService = BundleService.getBundleService(scope);
    // These two flows keep state across process death through the bundle service.
    bundleService.register(resolveDuplicatesFlow);
    bundleService.register(selectCustomersFlow);

    MortarScopes.maybeRegister(scope, groupLoader);
    // Counts are required because allCustomersCount and group membership counts drive the
    // right-pane data below; refresh starts the first load.
    groupLoader.setIncludeCounts(true);
    groupLoader.refresh();

    MortarScopes.disposeOnExit(scope, selectCustomersFlow.onResult()
        .subscribe(unit -> {
          // Both branches end multi-select. After adding to a group that was just created, the
          // user goes back to the groups list so the new group is visible.
          if (multiSelectMode.getValue() == MultiSelectMode.ADD_TO_NEWLY_CREATED_GROUP) {
            multiSelectContactSet = null;
            multiSelectMode.accept(MultiSelectMode.NONE);
            viewGroupsList();
          } else {
            multiSelectContactSet = null;
            multiSelectMode.accept(MultiSelectMode.NONE);
            // On large screens the detail pane has to be reset. Every CustomersAppletDetailScreen
            // in the history is replaced with the no-customer placeholder, so [AllCustomers,
            // Detail(A)] becomes [AllCustomers, NoCustomerSelected].
            if (!device.isPhoneOrPortraitLessThan10Inches()) {
              flow.set(new CalculatedKey(history -> {
                History.Builder builder = history.buildUpon().clear();
                for (Object screen : history.framesFromBottom()) {
                  if (screen instanceof CustomersAppletDetailScreen) {
                    builder.push(NoCustomerSelectedDetailScreen.INSTANCE);
                    continue;
                  }

                  builder.push(screen);
                }
                return Command.setHistory(builder.build(), Direction.REPLACE);
              }));
            }
          }
        })
    );

    MortarScopes.disposeOnExit(scope, chooseFiltersFlow.onResult()
        .subscribe(result -> {
          // Non-null filters just update the list. Null filters mean the filters were saved as a
          // group, so the user is moved to view that group.
          if (result.filters != null) {
            appliedFilters.accept(result.filters);
          } else {
            appliedFilters.accept(NO_FILTERS);

            // The calculated key runs the flow's backOut on the history and pushes the groups
            // list. The ViewGroupMasterScreen set next then lands on top of it, so back from the
            // group returns to the list.
            flow.set(new CalculatedKey("chooseFiltersFlow.onResult", history -> {
              groupForViewGroupScreen.accept(RolodexGroupHelper.toGroup(result.group));
              History.Builder builder = result.backOut.invoke(history).buildUpon();
              builder.push(ViewGroupsListScreen.INSTANCE);
              return Command.setHistory(builder.build(), Direction.REPLACE);
            }));

            // Here a group counts as dynamic when its V2 type is SMART. showGroup instead decides
            // from the V1 group_type.
            boolean isDynamicGroup = result.group.type == GroupV2.Type.SMART;
            flow.set(new ViewGroupMasterScreen(isDynamicGroup));
          }
        })
    );

    MortarScopes.disposeOnExit(scope, updateGroup2Flow.onResult()
        .subscribe(result -> {
          if (result.newGroup != null) {
            // Update the group token for pushing the new group data to the group list
            groupForViewGroupScreen.accept(result.newGroup);
          } else if (result.backOut != null) {
            // Precondition: after backOut, the history must still hold a ViewGroupMasterScreen,
            // because the loop pops until one is on top and then removes that screen as well.
            flow.set(new CalculatedKey("updateGroup2Flow.onResult", history -> {
              History.Builder builder = result.backOut.invoke(history).buildUpon();
              while (!(builder.peek() instanceof ViewGroupMasterScreen)) {
                builder.pop();
              }
              builder.pop(); // pop ViewGroupMasterScreen too
              return Command.setHistory(builder.build(), Direction.BACKWARD);
            }));
            // Resetting to NO_GROUP here means the scroll position and right pane fall back to the
            // all-customers state.
            groupForViewGroupScreen.accept(NO_GROUP);
          }
        })
    );

    // Each input passes through distinctUntilChanged, so the renderer runs again only when a value
    // really changes. The startWith(-1) on the customer count lets combineLatest emit before the
    // first count loads.
    MortarScopes.disposeOnExit(scope, Observable.combineLatest(
        groupLoader.allCustomersCount().startWith(-1).distinctUntilChanged(),
        multiSelectMode.map(mode -> mode != MultiSelectMode.NONE).distinctUntilChanged(),
        multiSelectedCustomerCount.distinctUntilChanged(),
        groupForViewGroupScreen.map(group -> !group.equals(NO_GROUP)).distinctUntilChanged(),
        groupForViewGroupScreen.map(group ->
            (group.equals(NO_GROUP))
                ? 0
                : RolodexGroupHelper.getGroupMembershipCount(groupForViewGroupScreen.getValue()))
            .distinctUntilChanged(),
        appliedFilters.map(filters -> !filters.isEmpty()).distinctUntilChanged(),
        rightPaneDataRenderer::createRightPaneData)
        .subscribe(rightPaneData));

    // Only customer creations started from this applet are handled. A returned contact is shown in
    // detail; with no contact, the flow steps back.
    MortarScopes.disposeOnExit(scope,
        updateCustomerFlow.results()
            .filter(output -> output.getUpdateCustomerResultKey()
                == UpdateCustomerFlow.UpdateCustomerResultKey.CUSTOMERS_APPLET)
            .filter(output -> output.getUpdateCustomerType()
                == UpdateCustomerFlow.UpdateCustomerType.CREATE)
            .subscribe(output -> {
              if (output.getContact() != null) {
                showContactDetail(output.getContact());
              } else {
                Flows.editHistory(flow, Direction.BACKWARD);
              }
            })
    );

    // Runs after every subscription is in place, so results that arrive right after selection are
    // not lost.
    customersApplet.select();
    x2ScreenRunner.enteringCustomersApplet();
  }

  @Override public String getMortarBundleKey() {
    // The class name is the bundle key, so onSave and onLoad share one bundle per runner class.
    return getClass().getName();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // A null bundle means a fresh start, and the relays keep their defaults.
    if (savedInstanceState == null) {
      return;
    }

    appliedFilters.accept(Protos.loadProtos(Filter.ADAPTER, savedInstanceState, "appliedFilters"));
    groupForViewGroupScreen.accept(
        Protos.loadProto(Group.ADAPTER, savedInstanceState, "groupForViewGroupScreen")
    );
    // Keys must match those written in onSave. Missing int keys read as 0, and multiSelectMode
    // needs a stored enum name for valueOf to succeed.
    currentScrollPositionAll = savedInstanceState.getInt("currentScrollPositionAll");
    currentScrollPositionGroup = savedInstanceState.getInt("currentScrollPositionGroup");
    multiSelectedCustomerCount.accept(savedInstanceState.getInt("multiSelectedCustomerCount"));
    multiSelectMode.accept(MultiSelectMode.valueOf(savedInstanceState.getString("multiSelectMode")));
  }

  @Override public void onSave(Bundle outState) {
    // Protos are stored as encoded bytes, and encodeOrNull takes care of the list and
    // single-message cases.
    outState.putByteArray("appliedFilters", ProtosPure.encodeOrNull(appliedFilters.getValue()));
    outState.putByteArray("groupForViewGroupScreen",
        ProtosPure.encodeOrNull(groupForViewGroupScreen.getValue()));
    outState.putInt("currentScrollPositionAll", currentScrollPositionAll);
    outState.putInt("currentScrollPositionGroup", currentScrollPositionGroup);
    outState.putInt("multiSelectedCustomerCount", multiSelectedCustomerCount.getValue());
    outState.putString("multiSelectMode", multiSelectMode.getValue().name());
  }

  @Override public void onExitScope() {
    // Pairs with enteringCustomersApplet at the end of onEnterScope.
    x2ScreenRunner.exitingCustomersApplet();
  }

  // region AllCustomersMasterCoordinator
  @Override public void showResolveDuplicatesScreen() {
    resolveDuplicatesFlow.showFirstScreen(CustomersAppletScope.INSTANCE);
  }

  @Override
  public void showCreateCustomerScreen(String searchTerm, Group group,
      DirectoryEntryFlow entryFlow) {
    // The new contact is prefilled from the search term or the group, and validation requires at
    // least one field. The CUSTOMERS_APPLET key and CREATE type are the values the results
    // subscription in onEnterScope filters on.
    updateCustomerFlow.showFirstScreen(UpdateCustomerFlow.UpdateCustomerResultKey.CUSTOMERS_APPLET,
        UpdateCustomerFlow.UpdateCustomerType.CREATE,
        ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD, null,
        RolodexContactHelper.newContactFromSearchTermOrGroup(phoneNumberHelper, searchTerm, group),
        false, entryFlow);
  }

  @Override public void showContactDetail(Contact contact) {
    // On phones the detail screen is pushed forward. On larger screens it replaces the right pane,
    // and popping existing detail screens first keeps at most one on the stack.
    Flows.editHistory(flow,
        device.isPhoneOrPortraitLessThan10Inches() ? Direction.FORWARD : Direction.REPLACE,
        rootHistory -> {
          // pop off any existing customer screen in order to not stack detail screens.
          Histories.popWhile(rootHistory, CustomersAppletDetailScreen.class);
          rootHistory.push(CrmScope.newViewCustomerDetailScreenInAppletV2(CustomersAppletScope.INSTANCE,
              contact, transaction, transactionDiscountAdapter));
          return rootHistory;
        });
  }

  @Override public void viewGroupsList() {
    // Refreshed before navigating, so the list shows current groups and counts.
    groupLoader.refresh();
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      flow.set(ViewGroupsListScreen.INSTANCE);
    } else {
      // On larger screens the groups list takes the place of the current top screen instead of
      // stacking on it.
      Flows.goBackPastAndAdd(flow, Direction.REPLACE, ViewGroupsListScreen.INSTANCE);
    }
  }

  @Override public void setMultiSelectMode(MultiSelectMode mode) {
    // Leaving multi-select drops the captured selection, so a later commit cannot reuse stale
    // contacts.
    if (mode == MultiSelectMode.NONE) {
      multiSelectContactSet = null;
      loadedContactMap = null;
    }
    multiSelectMode.accept(mode);
  }

  @Override public void commitMultiSelectAction() {
    // Callers must enter a mode and call setMultiSelectContactSet before committing, or this check
    // throws.
    Preconditions.checkState(multiSelectContactSet != null && loadedContactMap != null);
    selectCustomersFlow.applyMultiSelectActionAndRedirect(SelectCustomersScope.INSTANCE,
        SelectCustomersScope.OTHER_INSTANCE, multiSelectMode.getValue(), multiSelectContactSet,
        loadedContactMap);
  }

  @Override public void setMultiSelectContactSet(Pair<ContactSet, Map<String, Contact>> pair) {
    this.multiSelectContactSet = pair.getFirst();
    this.loadedContactMap = pair.getSecond();
  }

  @Override public void setMultiSelectCount(int count) {
    multiSelectedCustomerCount.accept(count);
  }

  @Override public BehaviorRelay<MultiSelectMode> getMultiSelectMode() {
    return multiSelectMode;
  }

  @Override public int getInitialScrollPosition() {
    // Example: after scrolling the all list to 40 and opening a group, this returns
    // currentScrollPositionGroup, which is 0 after closeViewGroupMasterScreen, until the group
    // list saves its own position.
    return groupForViewGroupScreen.getValue().equals(NO_GROUP) ? currentScrollPositionAll
        : currentScrollPositionGroup;
  }

  @Override public void saveScrollPosition(int position) {
    if (groupForViewGroupScreen.getValue().equals(NO_GROUP)) {
      currentScrollPositionAll = position;
    } else {
      currentScrollPositionGroup = position;
    }
  }
  // endregion

  // region ViewGroupMasterCoordinator.Runner
  @Override public void showChooseFiltersScreen() {
    // The chooser starts from the filters already applied, and its result comes back through the
    // chooseFiltersFlow subscription in onEnterScope.
    chooseFiltersFlow.showFirstScreen(ChooseFiltersScope.INSTANCE, appliedFilters.getValue());
  }

  @Override public void deleteIndividualFilter(Filter filter) {
    // A new list is built so the relay's previous value is not mutated. remove drops only the
    // first equal filter; if none matches, the same filters are emitted again.
    List<Filter> filters = new ArrayList<>(appliedFilters.getValue());
    filters.remove(filter);
    appliedFilters.accept(filters);
  }

  @Override
  public void closeViewGroupsListScreen() {
    flow.goBack();
  }

  @Override
  public void showGroup(Group group) {
    // The relay is updated before navigation so the new screen reads the right group on attach.
    groupForViewGroupScreen.accept(group);

    // AUDIENCE_GROUP is treated as dynamic, and any other type is treated as manual.
    boolean isDynamicGroup = group.group_type == GroupType.AUDIENCE_GROUP;
    flow.set(new ViewGroupMasterScreen(isDynamicGroup));
  }

  @Override
  public void gotoCreateManualGroupScreen(boolean isFirstGroup) {
    isFirstManualGroup = isFirstGroup;
    flow.set(CreateManualGroupScreen.INSTANCE);
  }

  @Override public List<Filter> getAppliedFilters() {
    return appliedFilters.getValue();
  }

  @Override public Observable<List<Filter>> appliedFilters() {
    return appliedFilters;
  }

  @Override public BehaviorRelay<Group> getGroupForViewGroupScreen() {
    return groupForViewGroupScreen;
  }

  @Override public String getGroupTokenForViewGroupScreen() {
    return groupForViewGroupScreen.getValue().group_token;
  }

  @Override public void editGroup() {
    // Requires a group to be selected; with NO_GROUP set, the check throws.
    Preconditions.checkState(!groupForViewGroupScreen.getValue().equals(NO_GROUP));
    updateGroup2Flow.showFirstScreen(
        new UpdateGroup2Scope(CustomersAppletScope.INSTANCE),
        groupForViewGroupScreen.getValue());
  }
  // endregion

  // region DeleteGroupConfirmationScreen.Controller
  @Override public void confirmDeleteGroup(DirectoryEntryFlow directoryEntryFlow) {
    // Replaces the confirmation dialog with the progress screen instead of stacking on top of it.
    Flows.goBackPastAndAdd(flow,
        new DeletingGroupScreen(CustomersAppletScope.INSTANCE, directoryEntryFlow),
        DeleteGroupConfirmationScreen.class);
  }

  @Override public void deleteGroup(DirectoryEntryFlow directoryEntryFlow) {
    flow.set(new DeleteGroupConfirmationScreen(CustomersAppletScope.INSTANCE, directoryEntryFlow));
  }

  @Override public void cancelDeleteGroup() {
    Flows.goBackFrom(flow, DeleteGroupConfirmationScreen.class);
  }
  // endregion

  // region DeletingGroupScreen.Controller
  @Override public CharSequence getGroupDeleteConfirmationMessage() {
    // Fills the group_name placeholder with the name of the group that is currently viewed.
    return res.phrase(R.string.crm_delete_group_confirm_dialog_body)
        .put("group_name", getGroupToDelete().display_name)
        .format();
  }

  @Override public Group getGroupToDelete() {
    // The group to delete is whichever group is being viewed, so groupForViewGroupScreen must stay
    // set until deletion finishes; closeViewGroupMasterScreen then resets it.
    return groupForViewGroupScreen.getValue();
  }

  @Override public void handleDeleteGroupSuccess(Group group,
      DirectoryEntryFlow deleteGroupEntryFlow) {
    // Order matters: the progress screen is closed first, and then the group view is closed, which
    // also clears the viewed group.
    groupAnalytics.logDeleteGroup(group, deleteGroupEntryFlow);
    closeDeletingGroupScreen();
    closeViewGroupMasterScreen();
  }

  @Override public void closeDeletingGroupScreen() {
    Flows.goBackFrom(flow, DeletingGroupScreen.class);
  }
  // endregion

  @Override public void closeViewGroupMasterScreen() {
    // Clearing the group and its scroll position means the next group opened starts at the top.
    groupForViewGroupScreen.accept(NO_GROUP);
    currentScrollPositionGroup = 0;

    flow.set(new CalculatedKey(
        history -> {
          History.Builder builder = history.buildUpon();
          // Pops screens from the top while each one is either a group view or a customer detail,
          // which removes the group and any detail opened from it.
          Histories.popWhile(builder, ViewGroupMasterScreen.class, CustomersAppletDetailScreen.class);

          return Command.setHistory(builder.build(),
              device.isPhoneOrPortraitLessThan10Inches()
                  ? Direction.BACKWARD
                  : Direction.REPLACE);
        }));
  }

  // region CreateManualGroupCoordinator.Runner
  @Override public void cancelCreateManualGroup() {
    groupAnalytics.logCloseGroupCreation();
    Flows.goBackFrom(flow, CreateManualGroupScreen.class);
  }

  @Override public void saveManualGroup(String nameOfGroup) {
    // Only the type and display name are set; the server's response carries the stored group.
    Group newGroup = new Group.Builder()
        .group_type(GroupType.MANUAL_GROUP)
        .display_name(nameOfGroup)
        .build();

    // A new random UUID is sent with each save.
    rolodex.upsertManualGroup(newGroup, UUID.randomUUID()).subscribe(response -> {
      response.handle(okayResponse -> {
            // Entering ADD_TO_NEWLY_CREATED_GROUP lets the user pick members. When that selection
            // finishes, the selectCustomersFlow subscription returns to the groups list.
            selectCustomersFlow.setGroupToAddTo(okayResponse.group);
            setMultiSelectMode(MultiSelectMode.ADD_TO_NEWLY_CREATED_GROUP);

            // On phones one edit pops both the create screen and the groups list. On larger
            // screens the two screens are closed one after the other.
            if (device.isPhoneOrPortraitLessThan10Inches()) {
              Flows.goBackPast(flow, CreateManualGroupScreen.class, ViewGroupsListScreen.class);
            } else {
              cancelCreateManualGroup();
              closeViewGroupsListScreen();
            }

            groupAnalytics.logSaveGroup(okayResponse.group);
          },
          failure -> {
            // A failed response may still carry an okay body with a server message. That message
            // is shown when it is not blank; otherwise a generic saving error is shown.
            UpsertGroupResponse okayResponse = response.getOkayResponse();
            if (okayResponse != null && !Strings.isBlank(
                okayResponse.status.localized_description)) {
              createManualGroupOnError.accept(okayResponse.status.localized_description);
            } else {
              createManualGroupOnError.accept(
                  res.getString(com.squareup.crmscreens.R.string.crm_group_saving_error));
            }
          });
    });
  }

  @Override public boolean isFirstGroup() {
    return isFirstManualGroup;
  }

  @Override public Observable<String> onCreateGroupError() {
    return createManualGroupOnError;
  }
  // endregion

  private void onViewCustomerDetailScreenBack() {
    // The first back press only leaves multi-select, and a second one closes the detail screen.
    if (multiSelectMode.getValue() != MultiSelectMode.NONE) {
      setMultiSelectMode(MultiSelectMode.NONE);
    } else {
      closeDetailScreen();
    }
  }

  private void closeDetailScreen() {
    // On larger screens, closing the detail screen puts the placeholder back in the right pane.
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      flow.goBack();
    } else {
      Flows.goBackPastAndAdd(flow, Direction.REPLACE, NoCustomerSelectedDetailScreen.INSTANCE,
          CustomersAppletDetailScreen.class);
    }
  }

  // region NoCustomerSelectedDetailCoordinator.Runner
  @Override public void onNoCustomerHardwareBackPressed() {
    // Same two-step back as the other panes: the first press leaves multi-select, and the next one
    // navigates back.
    if (multiSelectMode.getValue() != MultiSelectMode.NONE) {
      setMultiSelectMode(MultiSelectMode.NONE);
    } else {
      flow.goBack();
    }
  }

  @Override public void onNoCustomerSelectedDetailAttached() {
    // The placeholder only fills the right pane on larger screens, so on small screens it is
    // removed as soon as it attaches.
    if (device.getCurrentScreenSize().isPhoneOrPortraitLessThan10Inches()) {
      Flows.editHistory(flow, Direction.REPLACE, rootHistory -> {
        // pop off the no-customer-selected screen, which has no use on small screens.
        Histories.popWhile(rootHistory, NoCustomerSelectedDetailScreen.class);
        return rootHistory;
      });
    }
  }
  // endregion

  @Override public void allCustomersListHardwareBackButton() {
    if (multiSelectMode.getValue() != MultiSelectMode.NONE) {
      setMultiSelectMode(MultiSelectMode.NONE);
    } else {
      flow.goBack();
    }
  }

  @Override public void viewGroupHardwareBackButton() {
    if (multiSelectMode.getValue() != MultiSelectMode.NONE) {
      setMultiSelectMode(MultiSelectMode.NONE);
    } else {
      // Going back from a group also resets the viewed group and its scroll position.
      closeViewGroupMasterScreen();
    }
  }

  @Override
  public Observable<NoCustomerSelectedDetailCoordinator.ScreenData> noCustomerSelectedScreenData() {
    // As a BehaviorRelay, it replays the latest pane data to each new subscriber.
    return rightPaneData;
  }

  // region MessageListScreenV2.Runner
  @Override public void viewFeedbackV2() {
    flow.set(MessageListScreenV2.INSTANCE);
  }
  // endregion

  // Messages Dashboard Launcher
  @Override public void viewAllMessagesFromDashboard() {
    flow.set(
        new MessagesDashboardLauncherBootstrapScreen(
            MessagesDashboardLauncherDestination.AllMessages.INSTANCE));
  }

  @Override public void viewAllMessages() {
    // The click is logged before navigating to the messages applet.
    messagesAnalytics.clickCustomersMenuAction(MessagesReferralApplet.Customers,
        CustomersMenuAction.Messages, null);
    // The second flag is true only when app refresh is disabled in the root container
    // configuration.
    flow.set(messagesAppletBootstrapScreenFactory.getBootstrapScreen(
        new MessagesAppletProps(
            true,
            !rootContainerConfiguration.isAppRefreshEnabled(),
            false,
            MessagesAppletProps.InitialSelection.NoSelection.INSTANCE
        )
    ));
  }

  @Override public void closeMessageListScreen() {
    // The token is cleared so the holder no longer points to a conversation once the list closes.
    customerConversationTokenHolder.setConversationToken(null);
    flow.goBack();
  }

  // region MessageListScreenV2.Runner
  @Override
  public void showConversation(String conversationToken) {
    // The token is stored before navigating, so the detail screen can read it. On larger screens
    // any customer detail in the right pane is replaced.
    customerConversationTokenHolder.setConversationToken(conversationToken);
    Flows.goBackPastAndAdd(flow,
        device.isPhoneOrPortraitLessThan10Inches() ? Direction.FORWARD : Direction.REPLACE,
        new ConversationDetailScreenV2(conversationToken), CustomersAppletDetailScreen.class);
  }
  // endregion

  // region ConversationDetailCoordinatorV2.Runner
  @Override public void closeConversationDetailScreen() {
    // Mirrors showConversation: the token is cleared, and on larger screens the placeholder takes
    // the detail pane.
    customerConversationTokenHolder.setConversationToken(null);
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      flow.goBack();
    } else {
      Flows.goBackPastAndAdd(flow, Direction.REPLACE, NoCustomerSelectedDetailScreen.INSTANCE,
          CustomersAppletDetailScreen.class);
    }
  }
  // endregion

  // region AddCouponScreen.Runner
  @Override public void showAddCouponToConversation() {
    // The coupon screen is opened inside the conversation detail scope.
    flow.set(new AddCouponScreen(ConversationDetailScope.INSTANCE));
  }
  // endregion

  @Override public void showContactFromConversation(Contact contact) {
    // Opens the contact as a card screen, pushed with flow.set rather than the pane-replacing edit
    // that showContactDetail uses.
    flow.set(CrmScope.newViewCustomerCardScreenInApplet(CustomersAppletScope.INSTANCE, contact,
        transaction, transactionDiscountAdapter));
  }

  @Override public void closeAddCouponScreen(Discount discount) {
    // Closes the coupon card.
    Flows.closeCard(flow, AddCouponScreen.class);
  }
}
