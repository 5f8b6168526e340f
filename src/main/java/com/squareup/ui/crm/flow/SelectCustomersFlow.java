/*
 * Drives the screens that act on a set of customers picked in a multi-select list: deleting them,
 * adding them to a group, or merging them. applyMultiSelectActionAndRedirect records the chosen
 * ContactSet and the two parent keys. Once the matching permission is granted, it opens the first
 * screen, and those screens then call back through the Controller and Runner methods to advance,
 * cancel or close. Merging takes a detour: a trigger relay requests a merge proposal and collects
 * the loyalty account tokens of the duplicates. It then either goes straight to confirmation, or
 * opens the loyalty phone picker and fetches those accounts. Each finished action emits once on
 * onResult.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.crm.applet.R;
import com.squareup.crm.models.util.AppSpecificDataType;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse;
import com.squareup.protos.client.loyalty.LoyaltyAccount;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.rolodex.AppField;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.ListManualMergeProposalResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.cards.AddCustomersToGroupScreen;
import com.squareup.ui.crm.cards.AddingCustomersToGroupScreen;
import com.squareup.ui.crm.cards.DeleteCustomersConfirmationScreen;
import com.squareup.ui.crm.cards.DeletingCustomersScreen;
import com.squareup.ui.crm.cards.MergeCustomersConfirmationScreen;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.SelectLoyaltyPhoneScreen;
import com.squareup.ui.crm.v2.MultiSelectMode;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;
import com.squareup.util.Res;

import flow.Flow;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Carries SharedScope so the screens of one action all talk to this one instance and see the state
 * it holds.
 */
@SelectCustomersFlow.SharedScope
public class SelectCustomersFlow
    implements Bundler,
    DeleteCustomersConfirmationScreen.Controller,
    DeletingCustomersScreen.Controller,
    AddCustomersToGroupScreen.Controller,
    AddingCustomersToGroupScreen.Controller,
    MergeCustomersConfirmationScreen.Controller,
    MergingCustomersScreen.Runner,
    SelectLoyaltyPhoneScreen.Runner {

  /**
   * Scope annotation placed on this class; injections within one such scope receive the same
   * instance, which is how separate screens share the fields below.
   */
  @Scope public @interface SharedScope {}

  private final Flow flow;
  private final CreateGroupFlow createGroupFlow;
  private final Features features;
  private final RolodexServiceHelper rolodex;
  private final LoyaltyServiceHelper loyalty;
  private final DirectoryPermissionChecker permissionChecker;

  // This is the Screen that fires the customer multi-selection
  private RegisterTreeKey parentKey;
  // Parent key handed to the last screen of a multi-select action.
  private RegisterTreeKey parentKeyForLastScreen;
  /**
   * Customers the current action works on; set by applyMultiSelectActionAndRedirect or
   * deleteCustomers, cleared when a progress screen closes, and kept across saved state.
   */
  private ContactSet contactSet;
  /**
   * Target group for adding; reset to null when the group picker opens and filled by the picker
   * through setGroupToAddTo.
   */
  private Group groupToAddTo;
  private final CustomerProfileAnalytics profileAnalytics;
  /**
   * Contacts already loaded by the list, keyed by contact token; mergeProposalToLoyalty reads
   * loyalty tokens from these, not from the proposal's own contacts. It is not written to the
   * saved bundle.
   */
  private Map<String, Contact> loadedContactMap;

  /**
   * Latest successful batch of loyalty accounts for a merge; a BehaviorRelay, so a picker screen
   * that subscribes after the response still receives it.
   */
  private final BehaviorRelay<BatchGetLoyaltyAccountsResponse> loyaltyAccounts = BehaviorRelay.create();
  /**
   * Every mapping seen in any loyalty response, keyed by mapping token; filled by updateMap and
   * read by setTargetLoyaltyAccountMapping.
   */
  private Map<String, LoyaltyAccountMapping> loyaltyAccountMappings;
  /**
   * Mapping the merge will keep; receives EMPTY_LOYALTY_ACCOUNT_MAPPING when no duplicate has a
   * loyalty token.
   */
  private final BehaviorRelay<LoyaltyAccountMapping> selectedLoyaltyAccountMapping = BehaviorRelay.create();

  /**
   * Each emission starts one merge-proposal request in the pipeline built in onEnterScope.
   */
  private final PublishRelay<Unit> onShowSelectLoyaltyPhoneScreen = PublishRelay.create();
  /**
   * True while that request runs, false once it ends with a value, an error or nothing.
   */
  private final BehaviorRelay<Boolean> selectLoyaltyPhoneScreenBusy = BehaviorRelay.create();

  /**
   * Phone picked on SelectLoyaltyPhoneScreen, used only for the analytics event in
   * showMergeCustomersScreen.
   */
  private String selectedLoyaltyPhone = null;

  /**
   * Emits once each time an action finishes; a PublishRelay, so only current subscribers of
   * onResult receive it.
   */
  private final PublishRelay<Unit> result = PublishRelay.create();
  private final Res res;

  @Inject
  SelectCustomersFlow(
      Flow flow,
      CreateGroupFlow createGroupFlow,
      Features features,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      Res res,
      DirectoryPermissionChecker permissionChecker,
      CustomerProfileAnalytics profileAnalytics) {
    this.flow = flow;
    this.createGroupFlow = createGroupFlow;
    this.features = features;
    this.rolodex = rolodex;
    this.loyalty = loyalty;
    this.res = res;
    // Created here so updateMap can put into it and lookups can read it without a null check.
    this.loyaltyAccountMappings = new HashMap<>();
    this.permissionChecker = permissionChecker;
    this.profileAnalytics = profileAnalytics;
  }

  @Override
  public void setGroupToAddTo(Group group) {
    groupToAddTo = group;
  }

  @Override
  public Group getGroupToAddTo() {
    return groupToAddTo;
  }

  @Override
  public void closeAddingCustomersToGroupScreen() {
    // State is cleared before going back so the next action starts from nothing; the result is
    // emitted last, after navigation.
    contactSet = null;
    groupToAddTo = null;

    Flows.goBackFrom(flow, AddingCustomersToGroupScreen.class);

    result.accept(Unit.INSTANCE);
  }

  @Override
  public void closeMergingCustomersScreen() {
    contactSet = null;
    Flows.goBackFrom(flow, MergingCustomersScreen.class);

    result.accept(Unit.INSTANCE);
  }

  @Override
  public void showAddingCustomersToGroupScreen() {
    // Replaces AddCustomersToGroupScreen with the progress screen, so going back skips the group
    // picker.
    Flows.goBackPastAndAdd(flow, new AddingCustomersToGroupScreen(parentKeyForLastScreen), AddCustomersToGroupScreen.class);
  }

  @Override
  public void cancelAddCustomersToGroupScreen() {
    Flows.goBackFrom(flow, AddCustomersToGroupScreen.class);
  }

  @Override
  public String getMortarBundleKey() {
    // The class name as key keeps this Bundler's entries apart from others saved in the same
    // scope.
    return getClass().getName();
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // switchMapMaybe drops an unfinished request when a new trigger arrives. A failed proposal
    // makes mergeProposalToLoyalty return an empty Maybe, and filterSuccess drops failed account
    // fetches, so loyaltyAccounts only receives successes. doOnEvent sits after flatMapMaybe, so
    // the busy flag stays true until the loyalty fetch ends too, and it is still cleared when the
    // Maybe completes empty.
    MortarScopes.disposeOnExit(scope,
        onShowSelectLoyaltyPhoneScreen.switchMapMaybe(unit ->
            rolodex.getManualMergeProposal(contactSet)
                .doOnSubscribe(sub -> selectLoyaltyPhoneScreenBusy.accept(true))
                .flatMapMaybe(this::mergeProposalToLoyalty)
                .doOnEvent((response, error) -> selectLoyaltyPhoneScreenBusy.accept(false)))
            .compose(SuccessOrFailure.filterSuccess())
            .subscribe(loyaltyAccounts));

    // Keeps loyaltyAccountMappings in step with every response; both subscriptions are disposed
    // when the scope exits.
    MortarScopes.disposeOnExit(scope, loyaltyAccounts.subscribe(this::updateMap));
  }

  @Override
  public void onLoad(Bundle savedInstanceState) {
    // A fresh start has no bundle, so the fields keep whatever values they already hold.
    if (savedInstanceState == null) return;
    parentKey = savedInstanceState.getParcelable("parentKey");
    parentKeyForLastScreen = savedInstanceState.getParcelable("parentKeyForLastScreen");

    // Read back under the same keys that onSave writes.
    contactSet = Protos.loadProto(ContactSet.ADAPTER, savedInstanceState, "contactSet");
    groupToAddTo = Protos.loadProto(Group.ADAPTER, savedInstanceState, "groupToAddTo");
  }

  @Override
  public void onSave(Bundle outState) {
    // Only these four values are saved; loyalty state, the selected phone and loadedContactMap are
    // not restored.
    outState.putParcelable("parentKey", parentKey);
    outState.putParcelable("parentKeyForLastScreen", parentKeyForLastScreen);
    // encodeOrNull lets an unset contact set or group be stored as null instead of failing.
    outState.putByteArray("contactSet", ProtosPure.encodeOrNull(contactSet));
    outState.putByteArray("groupToAddTo", ProtosPure.encodeOrNull(groupToAddTo));
  }

  @Override
  public ContactSet getContactSet() {
    return contactSet;
  }

  @Override
  public void success() {
    result.accept(Unit.INSTANCE);
  }

  @Override
  public void successMergedContact(Contact merged_contact) {
    result.accept(Unit.INSTANCE);
  }

  @Override
  public Observable<BatchGetLoyaltyAccountsResponse> getLoyaltyAccounts() {
    return loyaltyAccounts;
  }

  @Override
  public Observable<Boolean> selectLoyaltyPhoneScreenBusy() {
    return selectLoyaltyPhoneScreenBusy;
  }

  @Override
  public void showMergingCustomersScreen() {
    // Pushes the merging progress screen and removes the confirmation screen beneath it.
    Flows.goBackPastAndAdd(flow,
        new MergingCustomersScreen(parentKeyForLastScreen),
        MergeCustomersConfirmationScreen.class,
        // SelectLoyaltyPhoneScreen is removed too, so that going back doesn't return to it.
        SelectLoyaltyPhoneScreen.class);
  }

  @Override
  public void cancelMergeCustomersConfirmationScreen() {
    Flows.goBackFrom(flow, MergeCustomersConfirmationScreen.class);
  }

  @Override
  public void showCreateGroupScreen() {
    // Group creation is started from parentKey, not parentKeyForLastScreen.
    createGroupFlow.showFirstScreen(parentKey);
  }

  @Override
  public void closeDeletingCustomersScreen() {
    contactSet = null;
    Flows.goBackFrom(flow, DeletingCustomersScreen.class);

    result.accept(Unit.INSTANCE);
  }

  @Override
  public void deleteCustomers(ContactSet contactSet) {
    // Stored before navigation so DeletingCustomersScreen reads this set through getContactSet.
    this.contactSet = contactSet;

    Flows.goBackPastAndAdd(flow,
        new DeletingCustomersScreen(parentKeyForLastScreen),
        DeleteCustomersConfirmationScreen.class);
  }

  @Override
  public void cancelDeleteCustomersConfirmationScreen() {
    Flows.goBackFrom(flow, DeleteCustomersConfirmationScreen.class);
  }

  @Override
  public String getDeleteCustomersConfirmationText() {
    final ContactSet contactSet = getContactSet();
    // Example: a count of 1 returns the single-customer string with no placeholder. A count of 5,
    // or of 0, takes the many branch and fills "number" with that count. The feature flag only
    // picks between the loyalty-deletion and plain variants.
    int count = contactSet.contact_count;
    boolean loyaltyDeleteWillSendSmsEnabled =
        features.isEnabled(Features.Feature.LOYALTY_DELETE_WILL_SEND_SMS);

    if (count == 1) {
      return loyaltyDeleteWillSendSmsEnabled
              ? res.getString(R.string.crm_confirm_customer_loyalty_deletion_one_format)
              : res.getString(R.string.crm_confirm_customer_deletion_one_format);
    } else {
      final int loyaltyDeleteWillSendSmsEnabledResId =
          loyaltyDeleteWillSendSmsEnabled ? R.string.crm_confirm_customer_loyalty_deletion_many_format
              : R.string.crm_confirm_customer_deletion_many_format;
      return res.phrase(loyaltyDeleteWillSendSmsEnabledResId)
          .put("number", count)
          .format().toString();
    }
  }

  @Override
  public void setTargetLoyaltyAccountMapping(String loyaltyAccountToken, String loyaltyPhoneNumber) {
    selectedLoyaltyPhone = loyaltyPhoneNumber;
    // The token is looked up among the mappings gathered by updateMap, so it resolves only once a
    // loyalty response containing it has arrived.
    selectedLoyaltyAccountMapping.accept(loyaltyAccountMappings.get(loyaltyAccountToken));
  }

  @Override
  public void showMergeCustomersScreen() {
    // Logs the chosen phone together with the parent screen's analytics name before moving on.
    profileAnalytics.logConfirmLoyaltyAccountSelection(selectedLoyaltyPhone, parentKey.getLoggedAnalyticsName());
    // Set on top of the picker; showMergingCustomersScreen later removes both this screen and
    // SelectLoyaltyPhoneScreen.
    flow.set(new MergeCustomersConfirmationScreen(parentKey));
  }

  @Override
  public void closeSelectLoyaltyPhoneScreen() {
    Flows.goBackFrom(flow, SelectLoyaltyPhoneScreen.class);
  }

  @Override
  public Observable<LoyaltyAccountMapping> getTargetLoyaltyAccountMapping() {
    // distinctUntilChanged stops a repeated pick of the same mapping from emitting again, while
    // the BehaviorRelay replays the latest pick to new subscribers.
    return selectedLoyaltyAccountMapping.distinctUntilChanged();
  }

  @Override
  public String getParentRegisterViewName() {
    return parentKey.getLoggedAnalyticsName();
  }

  /**
   * Starts the screens for the given multi-select action.
   */
  public void applyMultiSelectActionAndRedirect(
      RegisterTreeKey parentKey,
      RegisterTreeKey parentKeyForLastScreen,
      MultiSelectMode mode,
      ContactSet contactSetToHandle,
      Map<String, Contact> loadedContactMap) {

    // We retrieve the key of the Screen that triggered that Flow
    this.parentKey = parentKey;
    // The keys and contacts are stored before the switch, so any screen opened below reads this
    // call's values, even in the no-op case.
    this.parentKeyForLastScreen = parentKeyForLastScreen;
    this.contactSet = contactSetToHandle;
    this.loadedContactMap = loadedContactMap;

    switch (mode) {
      case MERGE:
        // The proposal request starts only after permission is granted; the rest runs in the
        // onEnterScope pipeline and mergeProposalToLoyalty.
        permissionChecker.runWhenExperimentalPermissionGranted(Permission.CUSTOMER_MERGE, () -> onShowSelectLoyaltyPhoneScreen.accept(Unit.INSTANCE));
        break;
      case ADD_TO_MANUAL_GROUP: // We reset groupToAddTo to null
      case ADD_TO_ANOTHER_MANUAL_GROUP: // We reset groupToAddTo to null
        // Cleared so the picker does not start with a group left over from an earlier action.
        groupToAddTo = null;
        permissionChecker.runWhenExperimentalPermissionGranted(Permission.CUSTOMER_GROUP_MEMBER_ADD_AND_REMOVE, () -> flow.set(new AddCustomersToGroupScreen(parentKey)));
        break;
      case ADD_TO_NEWLY_CREATED_GROUP:
        // Goes straight to the progress screen with no permission check, keeping whatever
        // groupToAddTo already holds.
        showAddingCustomersToGroupScreen();
        break;
      case BULK_DELETE:
        permissionChecker.runWhenExperimentalPermissionGranted(Permission.CUSTOMER_DELETE, () -> flow.set(new DeleteCustomersConfirmationScreen(parentKey)));
        break;
      default:
        // No op
    }
  }

  private void updateMap(BatchGetLoyaltyAccountsResponse batchGetLoyaltyAccountsResponse) {
    // Returns early on null. Otherwise every mapping of every account is put under its token,
    // replacing an earlier entry with the same token; no entry is ever removed.
    if (batchGetLoyaltyAccountsResponse == null) {
      return;
    }
    for (LoyaltyAccount account : batchGetLoyaltyAccountsResponse.loyaltyAccounts.values()) {
      for (LoyaltyAccountMapping loyaltyAccountMapping : account.mappings) {
        loyaltyAccountMappings.put(loyaltyAccountMapping.loyalty_account_mapping_token,
            loyaltyAccountMapping);
      }
    }
  }

  /**
   * Turns a merge proposal into the loyalty fetch for its duplicates, navigating as a side effect.
   * Example: three duplicates, two of them in loadedContactMap and one of those two with a loyalty
   * token, give a one-token batch request and open SelectLoyaltyPhoneScreen. If no duplicate has a
   * token, it goes to confirmation directly.
   */
  private Maybe<SuccessOrFailure<BatchGetLoyaltyAccountsResponse>> mergeProposalToLoyalty(
      SuccessOrFailure<ListManualMergeProposalResponse> successOrFailure) {
    ListManualMergeProposalResponse okayResponse = successOrFailure.getOkayResponse();
    if (okayResponse == null) {
      // A failed proposal yields nothing, and no screen opens.
      return Maybe.empty();
    }

    List<String> loyaltyAccountTokens = new ArrayList<>();
    final List<Contact> duplicateContactsList = okayResponse.merge_proposal.duplicate_contacts;

    for (Contact duplicateContact : duplicateContactsList) {
      final String contactToken = duplicateContact.contact_token;
      // Duplicates missing from loadedContactMap are skipped, as are loaded ones without a loyalty
      // account token app field.
      final Contact loadedContact = loadedContactMap.get(contactToken);
      if (loadedContact != null) {
        final AppField loyaltyAccountTokenAppField = RolodexContactHelper.getAppSpecificData(loadedContact,
                AppSpecificDataType.LOYALTY_ACCOUNT_TOKEN);
        if (loyaltyAccountTokenAppField != null) {
          loyaltyAccountTokens.add(loyaltyAccountTokenAppField.text_value);
        }
      }
    }

    // Manual merge of customer which have no loyalty account
    if (loyaltyAccountTokens.isEmpty()) {
      // The empty mapping is emitted before the screen opens, so confirmation already has a
      // selection; the empty Maybe skips the account fetch.
      selectedLoyaltyAccountMapping.accept(MergeCustomersFlow.EMPTY_LOYALTY_ACCOUNT_MAPPING);
      flow.set(new MergeCustomersConfirmationScreen(parentKey));
      return Maybe.empty();
    }

    // The picker opens before the accounts arrive and can show busy until the response reaches
    // loyaltyAccounts.
    flow.set(new SelectLoyaltyPhoneScreen(parentKey));

    // The loyalty accounts of the duplicate contacts, offered on SelectLoyaltyPhoneScreen.
    return Maybe.fromSingle(loyalty.batchGetLoyaltyAccounts(loyaltyAccountTokens));
  }

  public Observable<Unit> onResult() {
    return result;
  }

  @Override public void onExitScope() { }
}
