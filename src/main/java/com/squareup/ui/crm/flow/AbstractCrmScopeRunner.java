/*
 * Holds the shared state and navigation behind a family of customer-profile screens inside one CRM
 * scope. A base contact relay drives a fresh contact fetch and a loyalty status fetch, and the
 * screens read the loaded contact, the loyalty status and a combined loading state from relays.
 * onEnterScope reads the CrmScope key, registers the child flows and wires subscriptions that end
 * when the scope exits, but nothing loads until setBaseContact is called. Show and close methods
 * push or pop screens on the Flow history and park the item a screen needs (note, reminder, event
 * token, instrument) in a field that the screen reads back.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.CardOnFileActionEvent;
import com.squareup.api.items.Discount;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.appointmentsapi.AppointmentLinkingTarget;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.common.toolbar.dialog.ToolbarDialogProps;
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction;
import com.squareup.common.toolbar.legacy.ToolbarDialogBootstrapScreenFactory;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.analytics.ActivityEventType;
import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.models.common.CrmScopeTypeKt;
import com.squareup.crm.models.customer.ContactValidationType;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.models.util.RolodexProtoHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel;
import com.squareup.crm.profile.configuration.ViewCustomerConfiguration;
import com.squareup.crm.profile.dialogs.MaskedFieldHelpDialogLauncher;
import com.squareup.crm.profileattachments.ProfileAttachmentsLauncher;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crmscreens.R;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.analytics.ClickViewSentInvoicesLink;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.detail.InvoiceDetailGateway;
import com.squareup.invoices.ui.CrmInvoiceListRunner;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.mortar.MortarScopes;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.invoice.GetInvoiceResponse;
import com.squareup.protos.client.invoice.GetMetricsRequest;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.invoice.MetricType;
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.loyalty.RewardTier;
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.protos.client.rolodex.GetContactResponse;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.account.status.ExpirationPolicy;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ChooseCustomerScreen;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.AllAppointmentsScreen;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen;
import com.squareup.ui.crm.cards.AllNotesScreen;
import com.squareup.ui.crm.cards.ConfirmRemoveCardDialogScreen;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.cards.CreateNoteScreen;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.CustomerInvoiceCoordinator;
import com.squareup.ui.crm.cards.CustomerInvoiceScreen;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.ReminderScreen;
import com.squareup.ui.crm.cards.RemovingCardOnFileScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.cards.ViewNoteScreen;
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen;
import com.squareup.ui.crm.contactmethod.ContactMethodDialogActions;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.v2.DeleteLoyaltyAccountConfirmationScreen;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.ExpiringPointsScreen;
import com.squareup.ui.crm.v2.profile.LoyaltySectionBottomDialogScreen;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersScreen;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Objects;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Direction;
import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import mortar.MortarScope;
import mortar.bundler.BundleService;

import org.threeten.bp.Instant;

/**
 * One runner object serves every listed screen runner interface, so all screens in the scope share
 * the same contact, loyalty status, parked items and navigation. Subclasses must supply coupon
 * application to the cart and the profile-attachments switch, and may override the actions this
 * base class rejects.
 */
public abstract class AbstractCrmScopeRunner extends CrmScope.BaseRunner implements
        ViewCustomerCoordinator.Runner,
        CustomerActivityScreen.Runner,
        CreateNoteScreen.Runner,
        AllNotesScreen.Runner,
        ViewNoteScreen.Runner,
        AllFrequentItemsScreen.Runner,
        SendMessageScreen.Runner,
        ConversationCardScreen.Runner,
        AddCouponScreen.Runner,
        ReminderScreen.Runner,
        AllAppointmentsScreen.Runner,
        CustomerInvoiceScreen.Runner,
        CrmInvoiceListRunner,
        UpdateLoyaltyPhoneScreen.Runner,
        UpdateLoyaltyPhoneConflictDialogScreen.Runner,
        DeleteSingleCustomerConfirmationScreen.Runner,
        RemovingCardOnFileScreen.Runner,
        LoyaltySectionBottomDialogScreen.Runner,
        ConfirmSendLoyaltyStatusDialogScreen.Runner,
        SeeAllRewardTiersScreen.Runner,
        ExpiringPointsScreen.Runner,
        DeleteLoyaltyAccountConfirmationScreen.Runner,
        DeletingLoyaltyAccountScreen.Runner,
        TransferringLoyaltyAccountScreen.Runner,
        AllCouponsAndRewardsScreen.Runner,
        FailedContactDeletionScreen.Runner {

  /**
   * UNINITIALIZED holds until the first request, LOADING is set when a fetch is subscribed, and
   * VALID or ERROR is set from the fetch result.
   */
  public enum ContactLoadingState {
    UNINITIALIZED, LOADING, VALID, ERROR
  }

  //region Properties
  private final PosContainer mainContainer;
  protected final RolodexServiceHelper rolodex;
  protected final LoyaltyServiceHelper loyalty;
  protected final Features features;
  protected final Flow flow;
  protected final Analytics analytics;
  protected final Res res;
  private final PhoneNumberHelper phoneHelper;
  private final RetrofitQueue retrofitQueue;
  private final EmployeeManagement employeeManagement;
  protected final EmployeePermissionEnforcer employeePermissionEnforcer;
  protected final DirectoryPermissionChecker directoryPermissionChecker;
  private final BillHistoryFlow billHistoryFlow;
  private final ManageCouponsAndRewardsFlow manageCouponFlow;
  protected final AddCardOnFileFlow addCardOnFileFlow;
  protected final MergeCustomersFlow mergeCustomersFlow;
  private final ClientInvoiceServiceHelper invoiceService;
  private final AccountStatusSettings accountStatusSettings;
  private final OnboardingDiverter onboardingDiverter;
  protected final ViewCustomerConfiguration viewCustomerConfiguration;
  protected final InvoicesCustomerLoader invoicesCustomerLoader;
  private final InvoiceDetailGateway invoiceDetailGateway;
  protected final MaybeX2SellerScreenRunner x2SellerScreenRunner;
  private final AppointmentLinkingHandler appointmentLinkingHandler;
  private final AdjustPointsFlow adjustPointsFlow;
  protected final LoyaltySettings loyaltySettings;
  private final CustomerProfileAnalytics customerProfileAnalytics;
  protected final UpdateCustomerFlow updateCustomerFlow;
  protected final ProfileAttachmentsLauncher profileAttachmentsLauncher;
  protected final CameraHelper cameraHelper;
  protected final ChooseCustomerFlow chooseCustomerFlow;
  private final ContactMethodDialogActions contactMethodDialogActions;
  private final ToolbarDialogBootstrapScreenFactory toolbarDialogBootstrapScreenFactory;
  private final InvoicesCdpLogger invoicesCdpLogger;
  private final DirectoryViewAnalytics viewAnalytics;
  private final MaskedFieldHelpDialogLauncher maskedFieldHelpDialogLauncher;

  /**
   * Set when saving a loyalty phone reports a conflicting contact, and read later by
   * showLoyaltyMergeProposal and getConflictingPhoneNumber.
   */
  protected Contact conflictingLoyaltyContact;
  protected String conflictingLoyaltyPhoneNumber;
  /**
   * Assigned in onEnterScope from the scope's tree key; it is null before then, so methods that
   * read it must not run earlier.
   */
  protected CrmScope crmPath;

  /**
   * Both holders come from the scope key. The reward-tier methods return early when holdsCoupons
   * is null, but holdsCustomer is dereferenced without a null check.
   */
  protected HoldsCustomer holdsCustomer;
  protected HoldsCoupons holdsCoupons;

  /**
   * Set by showAddCouponScreen and handed back through getMessageForSendMessageScreen; the
   * no-argument variant resets it to null.
   */
  protected String sendMessageScreenMessage;
  /**
   * Parked when the confirm-remove dialog opens and cleared after a successful removal; the unlink
   * dialog and the removing screen read it in between.
   */
  private InstrumentSummary instrumentForUnlinkInstrumentDialog = null;
  /**
   * Disposed when the scope exits and again before the add-card flow starts.
   */
  protected Disposable unlinkInstrumentDisposables = Disposables.empty();

  /**
   * Starts empty and is fed only by the currentInvoiceId pipeline in onEnterScope.
   */
  private final BehaviorRelay<Optional<InvoiceDisplayDetails>> currentInvoice =
      BehaviorRelay.createDefault(Optional.empty());
  /**
   * Has no initial value; an empty string clears the current invoice and any other string loads
   * that invoice.
   */
  private final BehaviorRelay<String> currentInvoiceId = BehaviorRelay.create();

  /**
   * True while a loyalty phone create or update call is in flight, false once it terminates.
   */
  protected BehaviorRelay<Boolean> saveLoyaltyPhoneInProgress = BehaviorRelay.create();
  protected BehaviorRelay<Boolean> updateLoyaltyPhoneError = BehaviorRelay.create();

  /**
   * Drives both fetches. Every accept re-fetches, even when the same contact is accepted again,
   * because the pipeline has no distinct step; requestGetContact depends on this to force a
   * reload.
   */
  private final BehaviorRelay<Contact> baseContact = BehaviorRelay.create();
  /**
   * The loaded contact that screens display; it changes after fetches and after local edits such
   * as note changes, without a new fetch.
   */
  protected BehaviorRelay<Contact> contact = BehaviorRelay.create();
  protected BehaviorRelay<GetLoyaltyStatusForContactResponse> loyaltyStatus = BehaviorRelay.create();
  /**
   * Token relay that drives the loyalty fetch; re-accepting the same token forces a new request.
   */
  private BehaviorRelay<String> requestGetLoyaltyStatus = BehaviorRelay.create();
  /**
   * Combined with loyaltyLoadingState and the redeem busy flag in contactLoadingState() to give
   * screens one loading state.
   */
  protected final BehaviorRelay<ContactLoadingState> contactLoadingState =
      BehaviorRelay.createDefault(ContactLoadingState.UNINITIALIZED);
  protected final BehaviorRelay<ContactLoadingState> loyaltyLoadingState =
      BehaviorRelay.createDefault(ContactLoadingState.UNINITIALIZED);

  /**
   * Returned by getLoyaltyAccountMapping when the status has no loyalty account, so subscribers
   * get a value instead of a null.
   */
  protected static final LoyaltyAccountMapping EMPTY_LOYALTY_ACCOUNT_MAPPING =
      new LoyaltyAccountMapping.Builder().build();

  /**
   * Holds the single in-flight redeem or return-reward call; each new call disposes the previous
   * one before replacing it.
   */
  protected Disposable redeemRewardTierRpcDisposables = Disposables.empty();
  /**
   * While true, contactLoadingState() reports LOADING no matter what the contact and loyalty
   * states are.
   */
  private final BehaviorRelay<Boolean> busyWithRedeemRewardTierRpc =
      BehaviorRelay.createDefault(false);

  /**
   * Parked items for the reminder, view-note and conversation screens; each show method sets its
   * field before pushing the screen that reads it.
   */
  protected Reminder reminder = null;
  protected Note noteForViewNoteScreen = null;
  private String tokenForConversationScreen = null;

  //endregion Properties

  //region Setup / Teardown
  protected AbstractCrmScopeRunner(RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      Features features,
      Analytics analytics,
      Flow flow,
      Res res,
      PhoneNumberHelper phoneHelper,
      RetrofitQueue retrofitQueue,
      EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      DirectoryPermissionChecker directoryPermissionChecker,
      BillHistoryFlow billHistoryFlow,
      ClientInvoiceServiceHelper invoiceService,
      ManageCouponsAndRewardsFlow manageCouponFlow,
      AddCardOnFileFlow addCardOnFileFlow,
      MergeCustomersFlow mergeCustomersFlow,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesCustomerLoader invoicesCustomerLoader,
      InvoiceDetailGateway invoiceDetailGateway,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      AppointmentLinkingHandler appointmentLinkingHandler,
      PosContainer mainContainer,
      UpdateCustomerFlow updateCustomerFlow,
      AdjustPointsFlow adjustPointsFlow,
      LoyaltySettings loyaltySettings,
      ProfileAttachmentsLauncher profileAttachmentsLauncher,
      CameraHelper cameraHelper,
      ChooseCustomerFlow chooseCustomerFlow,
      InvoicesCdpLogger invoicesCdpLogger,
      CustomerProfileAnalytics customerProfileAnalytics,
      ContactMethodDialogActions contactMethodDialogActions,
      DirectoryViewAnalytics viewAnalytics,
      MaskedFieldHelpDialogLauncher maskedFieldHelpDialogLauncher,
      ToolbarDialogBootstrapScreenFactory toolbarDialogBootstrapScreenFactory) {
    // The constructor only stores collaborators; no subscription or request starts until
    // onEnterScope.
    this.rolodex = rolodex;
    this.loyalty = loyalty;
    this.features = features;
    this.analytics = analytics;
    this.flow = flow;
    this.res = res;
    this.phoneHelper = phoneHelper;
    this.retrofitQueue = retrofitQueue;
    this.employeeManagement = employeeManagement;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.directoryPermissionChecker = directoryPermissionChecker;
    this.billHistoryFlow = billHistoryFlow;
    this.manageCouponFlow = manageCouponFlow;
    this.addCardOnFileFlow = addCardOnFileFlow;
    this.mergeCustomersFlow = mergeCustomersFlow;
    this.invoiceService = invoiceService;
    this.accountStatusSettings = accountStatusSettings;
    this.onboardingDiverter = onboardingDiverter;
    this.viewCustomerConfiguration = viewCustomerConfiguration;
    this.invoicesCustomerLoader = invoicesCustomerLoader;
    this.invoiceDetailGateway = invoiceDetailGateway;
    this.x2SellerScreenRunner = x2SellerScreenRunner;
    this.appointmentLinkingHandler = appointmentLinkingHandler;
    this.mainContainer = mainContainer;
    this.updateCustomerFlow = updateCustomerFlow;
    this.adjustPointsFlow = adjustPointsFlow;
    this.loyaltySettings = loyaltySettings;
    this.profileAttachmentsLauncher = profileAttachmentsLauncher;
    this.cameraHelper = cameraHelper;
    this.chooseCustomerFlow = chooseCustomerFlow;
    this.invoicesCdpLogger = invoicesCdpLogger;
    this.customerProfileAnalytics = customerProfileAnalytics;
    this.contactMethodDialogActions = contactMethodDialogActions;
    this.viewAnalytics = viewAnalytics;
    this.maskedFieldHelpDialogLauncher = maskedFieldHelpDialogLauncher;
    this.toolbarDialogBootstrapScreenFactory = toolbarDialogBootstrapScreenFactory;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // The scope's tree key must be a CrmScope, otherwise this cast throws ClassCastException.
    crmPath = (CrmScope) RegisterTreeKey.get(scope);

    // Copied once here, so later changes to the key's holders would not be seen.
    this.holdsCustomer = crmPath.holdsCustomer;
    this.holdsCoupons = crmPath.holdsCoupons;

    // Registering the loader with the scope ties it to this scope's lifecycle.
    scope.register(invoicesCustomerLoader);

    // Registering with the bundle service lets these four flows save and restore their own state
    // with the scope.
    BundleService.getBundleService(scope).register(addCardOnFileFlow);
    BundleService.getBundleService(scope).register(billHistoryFlow);
    BundleService.getBundleService(scope).register(manageCouponFlow);
    BundleService.getBundleService(scope).register(adjustPointsFlow);

    x2SellerScreenRunner.enteringSaveCustomer();

// When the base contact is set or reloaded, request an updated contact and the latest loyalty
// status.
    MortarScopes.disposeOnExit(scope,
        baseContact
            .map(baseContact -> baseContact.contact_token)
            .switchMapSingle(baseContactToken -> getContactFromRolodex(baseContactToken)
                .doOnSubscribe(disposable -> {
                  // Each new fetch marks the contact as loading. switchMapSingle drops an earlier
                  // fetch when a new token arrives, so a stale response cannot overwrite a newer
                  // one.
                  contactLoadingState.accept(ContactLoadingState.LOADING);
                }))
            .subscribe(resp -> resp.handle(success -> {
              // The contact is published, and the held customer updated, before the state turns
              // VALID, so a screen seeing VALID already has the new contact.
              setLoadedContact(success.contact);
              contactLoadingState.accept(ContactLoadingState.VALID);
            }, failure -> {
              // On failure the previous contact value stays in the relay; only the state changes.
              contactLoadingState.accept(ContactLoadingState.ERROR);
            })));

    // Every base contact set also pushes its token into the loyalty request relay, so contact and
    // loyalty always refresh together.
    MortarScopes.disposeOnExit(scope, baseContact
        .map(baseContact -> baseContact.contact_token)
        .subscribe(requestGetLoyaltyStatus));

    // switchMap drops a previous loyalty request when a new token arrives, and LOADING is set each
    // time a request is subscribed.
    MortarScopes.disposeOnExit(scope, requestGetLoyaltyStatus
        .switchMap(contactToken -> loyalty.getLoyaltyStatusForContactToken(contactToken).toObservable()
            .doOnSubscribe(disposable -> loyaltyLoadingState.accept(ContactLoadingState.LOADING)))
        .subscribe(resp -> resp.handle(success -> {
          loyaltyStatus.accept(success);
          loyaltyLoadingState.accept(ContactLoadingState.VALID);
        }, failure -> {
          // On failure the last good loyalty status stays in its relay.
          loyaltyLoadingState.accept(ContactLoadingState.ERROR);
        })));

// Screens to replace the view customer screen should propagate any contact made through a legacy
// edit.
    MortarScopes.disposeOnExit(scope, updateCustomerFlow.results()
        .filter(it -> it.getUpdateCustomerResultKey() == UpdateCustomerFlow.UpdateCustomerResultKey.VIEW_CUSTOMER)
        .filter(it -> it.getUpdateCustomerType() == UpdateCustomerFlow.UpdateCustomerType.EDIT)
        .subscribe(it -> {
          // A null contact in the edit result skips the update, but the history is still edited
          // backward below.
          if (it.getContact() != null) {
            setLoadedContact(it.getContact());
          }
          Flows.editHistory(flow, Direction.BACKWARD);
        }));

    // After coupons or rewards are managed, only loyalty is refreshed, not the contact.
    MortarScopes.disposeOnExit(scope, manageCouponFlow.onResult()
        .subscribe(__ -> requestGetLoyaltyStatus()));

    // withLatestFrom drops any points adjustment result that arrives before a contact has loaded;
    // otherwise loyalty is refreshed and the held customer is resynced with the current contact.
    MortarScopes.disposeOnExit(scope, adjustPointsFlow.onResult()
        .withLatestFrom(contact, (loyaltyAdjusted, contact) -> contact)
        .subscribe(contact -> {
          requestGetLoyaltyStatus();
          updateMaybeHoldsCustomers(contact);
        }));

    // A merge result becomes the new base contact, which triggers a full contact and loyalty
    // reload.
    MortarScopes.disposeOnExit(scope, mergeCustomersFlow.onResult()
        .subscribe(this::setBaseContact));

    // Cancelling the add-card flow goes through cancelAddCardOnFile, which subclasses can
    // override.
    MortarScopes.disposeOnExit(scope, addCardOnFileFlow.onCancel()
        .subscribe(__ -> cancelAddCardOnFile()));

    // The page size is set before the token subscription below can start any load.
    invoicesCustomerLoader.setDefaultPageSize(CustomerInvoiceCoordinator.INVOICES_FIRST_PAGE_SIZE);
    // An empty invoice id clears the current invoice; any other id loads it.
    MortarScopes.disposeOnExit(scope, currentInvoiceId
        .distinctUntilChanged()
        .switchMapSingle(invoiceId -> {
          // The empty id takes this short path, so clearing never touches the network.
          if (invoiceId.isEmpty()) {
            return Single.just(Optional.<InvoiceDisplayDetails>empty());
          }
          // A failed lookup also maps to an empty Optional, so subscribers cannot tell a failure
          // from a cleared invoice. distinctUntilChanged above means setting the same id twice
          // loads it only once.
          return invoiceService.get(invoiceId).map(result -> {
            if (result instanceof SuccessOrFailure.HandleSuccess) {
              return Optional.ofNullable(
                  ((SuccessOrFailure.HandleSuccess<GetInvoiceResponse>) result).getResponse().invoice);
            }
            return Optional.<InvoiceDisplayDetails>empty();
          });
        })
        .subscribe(currentInvoice));

    // Only TRANSFER_LOYALTY results are handled here, paired with the latest loaded contact as the
    // source; results arriving before any contact has loaded are dropped.
    MortarScopes.disposeOnExit(scope, chooseCustomerFlow.getResults()
        .filter(result -> result.getChooseCustomerResultKey()
            == ChooseCustomerFlow.ChooseCustomerResultKey.TRANSFER_LOYALTY)
        .withLatestFrom(contact, Pair::new)
        .subscribe(pair -> {
          // Only a ContactChosen result starts the transfer; any other result is ignored.
          if (pair.getFirst() instanceof ChooseCustomerFlow.Result.ContactChosen) {
            showTransferLoyaltyAccount(pair.getSecond(),
                ((ChooseCustomerFlow.Result.ContactChosen) pair.getFirst()).getContact());
          }
        }));

    // The feature flag is read once at scope entry. When it is on, the invoice loader follows
    // every loaded contact's token.
    if (features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING)) {
      MortarScopes.disposeOnExit(scope, contact
          .map(contact -> contact.contact_token)
          .subscribe(contactToken -> this.setInvoiceLoaderToken(contactToken)));
    }
  }

  @Override
  public void onExitScope() {
    // The relay subscriptions end through disposeOnExit; these two fields are reassigned outside
    // that mechanism, so they are disposed here by hand.
    unlinkInstrumentDisposables.dispose();
    redeemRewardTierRpcDisposables.dispose();
  }

  @Override public HoldsCoupons getHoldsCoupons() {
    return this.holdsCoupons;
  }
  //endregion Setup / Teardown

  //region Contact / Loyalty loading
  protected void setBaseContact(Contact contact) {
    // Starts both the contact fetch and the loyalty fetch for this contact's token.
    baseContact.accept(contact);
  }

  /**
   * Publishes a contact without fetching and keeps the held customer in sync when it is the same
   * contact.
   */
  protected void setLoadedContact(Contact contact) {
    this.contact.accept(contact);
    updateMaybeHoldsCustomers(contact);
  }

  /**
   * This sets only the loaded contact and refreshes loyalty for this contact's token.
   * baseContact is left unchanged, so no Rolodex fetch follows.
   */
  protected void setBaseAndLoadedContact(Contact contact) {
    setLoadedContact(contact);
    requestGetLoyaltyStatus.accept(contact.contact_token);
  }

  protected void requestGetContact() {
    // Re-accepts the current base contact to force a refetch. It must run only after
    // setBaseContact, because the relay rejects a null value.
    baseContact.accept(baseContact.getValue());
  }

  protected void requestGetLoyaltyStatus() {
    // Re-sends the current token to force a fresh loyalty request; like requestGetContact, it
    // needs a token to have been sent before.
    requestGetLoyaltyStatus.accept(requestGetLoyaltyStatus.getValue());
  }

  protected String contactToken() {
    // Requires a loaded contact; before the first load getValue() is null and this throws.
    return contact.getValue().contact_token;
  }

  @Override
  public Observable<Contact> contactForViewCustomerScreen() {
    // distinctUntilChanged keeps an identical re-fetch from making screens re-render.
    return contact.distinctUntilChanged();
  }

  @Override
  public Observable<ContactLoadingState> contactLoadingState() {
    // Only a profile failure surfaces as ERROR. For example profile VALID, loyalty ERROR, not
    // redeeming gives VALID; profile ERROR with loyalty LOADING gives LOADING; profile ERROR with
    // loyalty VALID gives ERROR.
    return Observable.combineLatest(
        contactLoadingState.distinctUntilChanged(),
        loyaltyLoadingState.distinctUntilChanged(),
        busyWithRedeemRewardTierRpc.distinctUntilChanged(),
        Triple::new)
        .map(statusTriple -> {
          ContactLoadingState customerProfileState = statusTriple.getFirst();
          ContactLoadingState loyaltyRequestState = statusTriple.getSecond();
          boolean redeemingRewardTier = statusTriple.getThird();

          boolean isLoading = customerProfileState == ContactLoadingState.UNINITIALIZED ||
              customerProfileState == ContactLoadingState.LOADING ||
              loyaltyRequestState == ContactLoadingState.UNINITIALIZED ||
              loyaltyRequestState == ContactLoadingState.LOADING ||
              redeemingRewardTier;

          if (isLoading) {
            return ContactLoadingState.LOADING;
          }

          if (customerProfileState == ContactLoadingState.VALID) {
            return ContactLoadingState.VALID;
          }

          return ContactLoadingState.ERROR;
        })
        .distinctUntilChanged();
  }

  @Override
  public Observable<String> title() {
    // Merging the base and loaded contacts lets the name appear from the base contact before the
    // fetch finishes; the empty start value gives subscribers a title at once.
    return Observable
        .merge(baseContact, contact)
        .map(contact -> RolodexContactHelper.getFullName(contact, res))
        .distinctUntilChanged()
        .startWith("");
  }

  @Override
  public Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus() {
    return loyaltyStatus.distinctUntilChanged();
  }

  @Override
  public Observable<ContactLoadingState> loyaltyLoadingState() {
    return loyaltyLoadingState.distinctUntilChanged();
  }

  private Single<SuccessOrFailure<GetContactResponse>> getContactFromRolodex(String baseContactToken) {
    // Whether attachments are requested is decided at each fetch, from
    // showProfileAttachmentsSection().
    return rolodex.getContact(baseContactToken, this.showProfileAttachmentsSection());
  }
  //endregion Contact / Loyalty loading

  //region Methods overridden where namespaces collide
  protected void cancelAddCardOnFile() {
    // The X2 runner always hears the cancel; the save-card screen is popped except in the
    // post-transaction X2 save-card scope.
    x2SellerScreenRunner.cancelSaveCard();
    if (getPathType() != CrmScopeType.X2_SAVE_CARD_POST_TRANSACTION) {
      Flows.goBackFrom(flow, CustomerSaveCardScreen.class);
    }
  }

  private void updateMaybeHoldsCustomers(Contact contact) {
    // The held customer is replaced only when it is this same contact, matched by token; the two
    // extra arguments are passed as null.
    if (isContactAddedToHoldsCustomer(contact)) {
      holdsCustomer.setCustomer(contact, null, null);
    }
  }

  protected boolean isContactAddedToHoldsCustomer(Contact contact) {
    // A contact without a token never matches, even when the held customer id is null.
    return holdsCustomer.hasCustomer()
        && contact.contact_token != null
        && contact.contact_token.equals(holdsCustomer.getCustomerId());
  }

  @Override
  public CrmScopeType getPathType() {
    return crmPath.type;
  }
  //endregion Methods overridden where namespaces collide

  //region ViewCustomerCoordinator Runner
  @Override
  public void showConfirmUnlinkInstrumentDialog(InstrumentSummary instrumentSummary) {
    // The instrument is parked before the dialog is pushed, because the dialog and the removing
    // screen read it through the getters below.
    customerProfileAnalytics.logRemoveCard(contact.getValue());
    instrumentForUnlinkInstrumentDialog = instrumentSummary;
    flow.set(new ConfirmRemoveCardDialogScreen(crmPath));
  }

  @Override
  public Contact getCurrentContact() {
    return contact.getValue();
  }

  @Override
  public InstrumentSummary getInstrumentForUnlinkInstrumentDialog() {
    return instrumentForUnlinkInstrumentDialog;
  }

  @Override
  public void unlinkInstrumentConfirmClicked() {
    // Pops the confirm dialog and pushes the removing screen in one history change.
    Flows.goBackPastAndAdd(flow, new RemovingCardOnFileScreen(crmPath), ConfirmRemoveCardDialogScreen.class);
  }

  @Override
  public void successRemoveCardOnFile() {
    // With no parked instrument this returns early, so a second success call after the first does
    // nothing.
    if (instrumentForUnlinkInstrumentDialog == null) {
      return;
    }

    // Refetches the contact so the removed card disappears, and logs while the instrument is still
    // parked; clearing it must come last.
    requestGetContact();
    analytics.logEvent(new CardOnFileActionEvent(RegisterActionName.CARD_ON_FILE_REMOVE_CARD,
        contactToken(), instrumentForUnlinkInstrumentDialog.instrument_token));
    instrumentForUnlinkInstrumentDialog = null;
  }

  @Override
  public String getContactTokenForUnlinkInstrumentDialog() {
    return contactToken();
  }

  @Override
  public String getInstrumentTokenForUnlinkInstrumentDialog() {
    // Only valid while a removal is pending; with nothing parked this throws NullPointerException.
    return instrumentForUnlinkInstrumentDialog.instrument_token;
  }

  @Override
  public void closeRemovingCardOnFileScreen() {
    // Pops the removing screen.
    Flows.goBackFrom(flow, RemovingCardOnFileScreen.class);
  }

  @Override
  public void showSaveCardToCustomerScreenV2(DirectoryEntryFlow entryPoint) {
    Preconditions.checkState(contact != null);
    // The add-card analytics event is logged before any permission or onboarding check, so it
    // fires even when no screen opens.
    customerProfileAnalytics.logAddCard(contact.getValue(), entryPoint);

    // If cards are accepted the add-card flow starts; otherwise the user may be diverted to
    // onboarding; if neither applies nothing happens.
    if (accountStatusSettings.getOnboardingSettings().acceptsCards()) {
      // Stop any pending unlink operation before adding a card
      unlinkInstrumentDisposables.dispose();

      // The two invoice and estimate edit scopes open the add-card flow directly.
      if (crmPath.type == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE
          || crmPath.type == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE) {
        // Don't check permission if adding card for an invoice or estimate
        addCardOnFileFlow.showFirstScreen(contact.getValue());
      } else {
        // All other scopes run the add-card flow only once the permission checker grants access.
        directoryPermissionChecker.runWhenAccessGranted(
            Permission.CUSTOMER_CARDONFILE_CREATE, Permission.CARD_ON_FILE,
            () -> addCardOnFileFlow.showFirstScreen(contact.getValue()));
      }
    } else if (onboardingDiverter.shouldDivertToOnboarding()) {
      onboardingDiverter.divertToOnboarding(OnboardingStarter.ActivationLaunchMode.PROMPT);
    }
  }
  //endregion ViewCustomerCoordinator Runner

  //region CustomerActivityScreen Runner
  @Override
  public void showCustomerActivityScreen() {
    // Logs the event-detail action before pushing the activity screen.
    customerProfileAnalytics.logEditEventDetail(contact.getValue());
    flow.set(new CustomerActivityScreen(crmPath));
  }
  //endregion CustomerActivityScreen Runner

  //region AllAppointments Runner

  @Override
  public void closeAllAppointmentsScreen() {
    Flows.goBackFrom(flow, AllAppointmentsScreen.class);
  }

  @Override
  public Observable<List<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>> pastAppointments() {
    // Both appointment lists are looked up by the current contact's token at call time, so a
    // contact must be loaded.
    return viewCustomerConfiguration.getCrmAppointmentsDataRenderer()
        .getAllPastAppointmentData(contactToken());
  }

  @Override
  public Observable<List<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>> upcomingAppointments() {
    return viewCustomerConfiguration.getCrmAppointmentsDataRenderer()
        .getAllUpcomingAppointmentData(contactToken());
  }

  @Override
  public void showAppointmentDetail(String token, Instant startAt) {
    // Dismisses the X2 save-customer step, hands off to appointments, then resets the main
    // history, leaving the CRM screens entirely.
    x2SellerScreenRunner.dismissSaveCustomer();

    appointmentLinkingHandler.handle(
        new AppointmentLinkingTarget.ViewAppointmentTarget(
            token, startAt));

    mainContainer.resetHistory();
  }

  @Override
  public void showCreateAppointment() {
    x2SellerScreenRunner.dismissSaveCustomer();

    // The create target carries the current contact's token and display name, so a contact must be
    // loaded.
    appointmentLinkingHandler.handle(
        new AppointmentLinkingTarget.CreateAppointmentForCustomerTarget(
            contactToken(), contact.getValue().display_name
        ));

    mainContainer.resetHistory();
  }

  //endregion AllAppointments Runner

  //region CustomerInvoice
  @Override
  public void showCustomerInvoiceScreen() {
    // Each invoice method here throws IllegalStateException when customer invoice linking is off.
    Preconditions.checkState(features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING));
    invoicesCdpLogger.logInvoicesClickEvent(ClickViewSentInvoicesLink.INSTANCE);
    flow.set(new CustomerInvoiceScreen(crmPath));
  }

  @Override
  public void closeCustomerInvoiceScreen() {
    Preconditions.checkState(features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING));
    Flows.goBackFrom(flow, CustomerInvoiceScreen.class);
  }

  @Override
  public void showInvoiceReadOnlyScreen(InvoiceDisplayDetails invoiceDisplayDetails) {
    Preconditions.checkState(features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING));
    // The read-only invoice screen is opened with this CRM scope as its context.
    invoiceDetailGateway.showReadOnlyScreen(invoiceDisplayDetails, crmPath);
  }

  @Override
  public void setCurrentInvoiceId(String invoiceId) {
    // Repeating the current id does not reload, because the pipeline applies distinctUntilChanged.
    currentInvoiceId.accept(invoiceId);
  }

  @Override
  public Observable<Optional<InvoiceDisplayDetails>> getCurrentInvoiceDisplayDetails() {
    // The relay starts with an empty Optional, so subscribers always get a value at once.
    return currentInvoice;
  }

  @Override
  public void clearCurrentInvoice() {
    // The empty string is the clearing value that the pipeline in onEnterScope maps to an empty
    // result.
    currentInvoiceId.accept("");
  }

  @Override
  public Observable<AbstractLoader.LoaderState.Results<String, InvoiceDisplayDetails>> invoiceResults() {
    return invoicesCustomerLoader.results();
  }

  @Override
  public Observable<Optional<AbstractLoader.LoaderState.Progress<String>>> loadingInvoices() {
    return invoicesCustomerLoader.progress();
  }

  @Override
  public void loadMoreInvoices(Integer maxPageSize) {
    // Paging is left to the loader, which uses the contact token set by setInvoiceLoaderToken.
    invoicesCustomerLoader.loadMore(maxPageSize);
  }

  @Override
  public void onViewFullInvoice() {
    // Only the X2 save-customer step is dismissed; no navigation happens here.
    x2SellerScreenRunner.dismissSaveCustomer();
  }

  @Override
  public void setInvoiceLoaderToken(String contactToken) {
    // Called for each loaded contact when invoice linking is on, so the invoice list follows the
    // profile.
    invoicesCustomerLoader.setContactToken(contactToken);
  }
  //endregion

  //region ViewNote Runner
  @Override
  public Note getNoteForViewNoteScreen() {
    return noteForViewNoteScreen;
  }

  @Override
  public void showViewNoteScreen(Note noteForScreen) {
    // The note is parked before the screen is pushed, since the screen reads it back through
    // getNoteForViewNoteScreen.
    customerProfileAnalytics.logEditNote(contact.getValue());
    noteForViewNoteScreen = noteForScreen;
    flow.set(new ViewNoteScreen(crmPath));
  }

  @Override
  public void closeViewNoteScreen() {
    // Closing without a result clears both the parked note and any pending reminder.
    noteForViewNoteScreen = null;
    reminder = null;
    Flows.goBackFrom(flow, ViewNoteScreen.class);
  }

  @Override
  public void closeViewNoteScreen(Note updatedOrDeletedNote) {
    reminder = null;
    Contact updatedContact;
    // A non-null note replaces its version in the contact; null means the viewed note was deleted,
    // and it is removed using the parked note's token, so the field must still be set here.
    if (updatedOrDeletedNote != null) {
      updatedContact = RolodexContactHelper.withUpdatedNote(contact.getValue(), updatedOrDeletedNote);
    } else {
      updatedContact =
          RolodexContactHelper.withRemovedNote(contact.getValue(), noteForViewNoteScreen.note_token);
    }
    // The change is applied to the local contact only; no refetch follows.
    noteForViewNoteScreen = null;
    setLoadedContact(updatedContact);
    Flows.goBackFrom(flow, ViewNoteScreen.class);
  }
  //endregion ViewNote Runner

  //region AllNotes Runner

  @Override
  public void showAllNotesScreen() {
    // Pushes the all-notes screen for this scope.
    flow.set(new AllNotesScreen(crmPath));
  }

  @Override
  public void closeAllNotesScreen() {
    Flows.goBackFrom(flow, AllNotesScreen.class);
  }

  @Override
  public void showCreateNoteScreen(DirectoryEntryFlow entryPoint) {
    // The add-note analytics event records the entry point before the screen opens.
    customerProfileAnalytics.logAddNote(contact.getValue(), entryPoint);
    flow.set(new CreateNoteScreen(crmPath));
  }
  //endregion AllNotes Runner

  //region CreateNote Runner

  @Override
  public void closeCreateNoteScreen() {
    // Clears any reminder chosen on the reminder screen, so it cannot carry over to the next note.
    reminder = null;
    Flows.goBackFrom(flow, CreateNoteScreen.class);
  }

  @Override
  public void closeCreateNoteScreen(Contact contactWithNote) {
    // The screen is popped before the contact that now holds the new note is published; no refetch
    // follows.
    reminder = null;
    Flows.goBackFrom(flow, CreateNoteScreen.class);
    setLoadedContact(contactWithNote);
  }
  //endregion CreateNote Runner

  //region AllFrequentItems Runner
  @Override
  public void showAllFrequentItemsScreen() {
    flow.set(new AllFrequentItemsScreen(crmPath));
  }

  @Override
  public void showAllPastAppointmentsScreen() {
    // Past and upcoming lists share one screen class, chosen by the type argument.
    flow.set(new AllAppointmentsScreen(crmPath, AllAppointmentsScreen.Type.PAST));
  }

  @Override
  public void showAllUpcomingAppointmentsScreen() {
    flow.set(new AllAppointmentsScreen(crmPath, AllAppointmentsScreen.Type.UPCOMING));
  }

  @Override
  public void closeAllFrequentItemsScreen() {
    Flows.goBackFrom(flow, AllFrequentItemsScreen.class);
  }
  //endregion AllFrequentItems Runner

  //region LoyaltySectionBottomDialog Runner
  @Override
  public void showLoyaltySectionDropDown() {
    // Pushes the loyalty section's bottom dialog.
    flow.set(new LoyaltySectionBottomDialogScreen(crmPath));
  }

  @Override
  public void viewExpiringPoints() {
    flow.set(new ExpiringPointsScreen(crmPath));
  }

  @Override
  public boolean canViewExpiringPoints() {
    // Both the feature flag and a configured expiration policy are needed.
    return features.isEnabled(Features.Feature.LOYALTY_EXPIRE_POINTS) && loyaltySettings.getExpirationPolicy() != null;
  }

  @Override
  public void showDeleteLoyaltyAccount() {
    flow.set(new DeleteLoyaltyAccountConfirmationScreen(crmPath));
  }

  @Override
  public void deleteLoyaltyAccount() {
    // Pops the confirmation and pushes the deleting screen in one history change.
    Flows.goBackPastAndAdd(flow, new DeletingLoyaltyAccountScreen(crmPath), DeleteLoyaltyAccountConfirmationScreen.class);
  }

  @Override
  public void cancelDeleteLoyaltyAccount() {
    Flows.goBackPast(flow, DeleteLoyaltyAccountConfirmationScreen.class);
  }

  @Override
  public String getLoyaltyAccountToken() {
    // Requires a loaded loyalty status with an account; otherwise this throws
    // NullPointerException.
    return loyaltyStatus.getValue().loyalty_account.loyalty_account_token;
  }

  @Override
  public void onDeletingLoyaltyAccountSuccess() {
    // A refresh after deletion lets the profile show the customer without a loyalty account.
    requestGetLoyaltyStatus();
  }

  @Override
  public void closeDeletingLoyaltyAccountScreen() {
    Flows.goBackFrom(flow, DeletingLoyaltyAccountScreen.class);
  }

  @Override
  public String getDeleteLoyaltyAccountConfirmationText() {
    // The feature flag picks the copy; either way the first phone mapping is formatted into the
    // phone_number slot.
    int stringId = features.isEnabled(Features.Feature.LOYALTY_DELETE_WILL_SEND_SMS)
        ? R.string.crm_loyalty_delete_account_body_sms_warning
        : R.string.crm_loyalty_delete_account_body;
    return res.phrase(stringId)
        .put("phone_number", getFormattedLoyaltyPhoneNumber())
        .format()
        .toString();
  }

  @Override
  public String getDeleteProfileConfirmationText() {
    // The same flag chooses between the plain and the loyalty-warning profile deletion copy.
    int stringId = features.isEnabled(Features.Feature.LOYALTY_DELETE_WILL_SEND_SMS)
        ? R.string.crm_confirm_customer_deletion_one_details_loyalty_sms
        : R.string.crm_confirm_customer_deletion_one_details;
    return res.getString(stringId);
  }

  @Override
  public void transferLoyaltyAccount() {
    // Pops back past the choose-customer screen and pushes the transferring screen.
    Flows.goBackPastAndAdd(flow, new TransferringLoyaltyAccountScreen(crmPath), ChooseCustomerScreen.class);
  }

  @Override
  public String getSourceLoyaltyAccountToken() {
    // The source is the contact named in the scope key, not the loaded contact.
    return RolodexContactHelper.getLoyaltyTokenForContact(crmPath.maybeSourceContactToTransferFrom);
  }

  @Override
  public String transferLoyaltyTargetContactToken() {
    // The target of the transfer is the scope key's contact.
    return crmPath.contact.contact_token;
  }

  @Override
  public void closeTransferringLoyaltyAccountScreen(boolean success) {
    // On failure nothing navigates, so the transferring screen stays until closed some other way.
    if (success) {
      // Add-to-sale scopes edit the history in place, popping from the top; the four split-ticket
      // types pop a second view-customer card. Other scopes go back past the four listed screen
      // classes.
      if (CrmScopeTypeKt.inAddCustomerToSale(crmPath.type)) {
        Flows.editHistory(flow, Direction.REPLACE, builder -> {
          Histories.popLastScreen(builder, TransferringLoyaltyAccountScreen.class);
          Histories.popLastScreen(builder, ViewCustomerCardScreen.class);
          Histories.popLastScreen(builder, ChooseCustomerScreen.class);
          if (crmPath.type == CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET ||
              crmPath.type == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET ||
              crmPath.type == CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND ||
              crmPath.type == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET_NO_REFUND) {
            Histories.popLastScreen(builder, ViewCustomerCardScreen.class);
          }
          return builder;
        });
      } else {
        Flows.goBackPast(flow, TransferringLoyaltyAccountScreen.class,
            ViewCustomerCardScreen.class,
            ChooseCustomerScreen.class,
            ViewCustomerDetailScreen.class);
      }
    }
  }

  @Override
  public void showChooseContactForTransfer() {
    // Results come back tagged TRANSFER_LOYALTY and are handled by the chooseCustomerFlow
    // subscription set up in onEnterScope.
    flow.set(ChooseCustomerFlow.start(
        crmPath,
        ChooseCustomerFlow.ChooseCustomerResultKey.TRANSFER_LOYALTY,
        com.squareup.crmviewcustomer.R.string.crm_loyalty_transfer_account_overflow,
        null,
        null,
        false,
        true,
        false));
  }

  @Override
  public boolean isForTransferringLoyalty() {
    // True only when the scope key names a source contact.
    return crmPath.maybeSourceContactToTransferFrom != null;
  }

  // endregion

  //region ConfirmSendLoyaltyStatus Runner
  @Override
  public void showSendLoyaltyStatusScreen() {
    flow.set(new ConfirmSendLoyaltyStatusDialogScreen(crmPath));
  }

  @Override
  public String getConfirmSendLoyaltyStatusCopy() {
    String formattedLoyaltyPhoneNumber = getFormattedLoyaltyPhoneNumber();
    // Fills the phone slot from the first phone mapping, or an empty string if none.
    return Phrase.from(res.getString(com.squareup.crmviewcustomer.R.string.crm_loyalty_program_section_send_status_body))
        .put("phone", formattedLoyaltyPhoneNumber)
        .format()
        .toString();
  }

  @Override
  public void confirmSendLoyaltyStatus() {
    // Only the first phone mapping is used; the task goes on the retrofit queue with the current
    // employee token. With no phone mapping nothing is queued.
    for (LoyaltyAccountMapping mapping : loyaltyStatus.getValue().loyalty_account.mappings) {
      if (mapping.type == LoyaltyAccountMapping.Type.TYPE_PHONE) {
        retrofitQueue.add(new SendBuyerLoyaltyStatusTask.Builder()
            .phoneToken(mapping.id)
            .employeeToken(employeeManagement.getCurrentEmployeeToken())
            .build());
        break;
      }
    }
  }
  //endregion ConfirmSendLoyaltyStatus Runner

  //region Adjust Points Flow
  @Override
  public void enterAdjustPointsFlow() {
    // Opens the adjust-points flow with the current loyalty status only once access is granted;
    // its result is handled in onEnterScope.
    employeePermissionEnforcer.runWhenAccessGranted(Permission.UPDATE_LOYALTY, new EmployeePermissionEnforcer.When() {
      @Override
      public void success() {
        adjustPointsFlow.showFirstScreen(loyaltyStatus.getValue());
      }
    });
  }
  //endregion Adjust Points Flow

  //region AddCoupon Runner
  @Override
  public void showAddCouponScreen() {
    showAddCouponScreen(null);
  }

  @Override
  public void showAddCouponScreen(String preConfiguredMessage) {
    // The message is parked before the coupon screen is pushed, and the send-message screen reads
    // it back later.
    sendMessageScreenMessage = preConfiguredMessage;
    flow.set(new AddCouponScreen(crmPath));
  }

  @Override
  public void closeAddCouponScreen(Discount discount) {
    Flows.goBackFrom(flow, AddCouponScreen.class);
  }
  //endregion AddCoupon Runner

  //region ManageCouponsAndRewards Flow
  @Override
  public void showManageCouponsAndRewardsScreen() {
    // Permission-gated like the adjust-points flow; its result refreshes loyalty through the
    // subscription in onEnterScope.
    employeePermissionEnforcer.runWhenAccessGranted(Permission.UPDATE_LOYALTY, new EmployeePermissionEnforcer.When() {
      @Override
      public void success() {
        manageCouponFlow.showFirstScreen(loyaltyStatus.getValue());
      }
    });
  }
  //endregion

  //region AllCouponsAndRewards Runner
  @Override
  public void showAllCouponsAndRewardsScreen() {
    // Pushes the full coupons and rewards list for this scope.
    flow.set(new AllCouponsAndRewardsScreen(crmPath));
  }

  @Override
  public void closeAllCouponsAndRewardsScreen() {
    Flows.goBackFrom(flow, AllCouponsAndRewardsScreen.class);
  }
  //endregion

  //region ConversationCard Runner
  @Override
  public String getConversationTokenForConversationScreen() {
    return tokenForConversationScreen;
  }

  @Override
  public void showConversationScreen(Event event) {
    ActivityEventType type;
    // The type only picks the analytics category: feedback conversations become FEEDBACK, loyalty
    // adjustments, rewards and payments become TRANSACTION, and all other events OTHER.
    switch (event.type) {
      case FEEDBACK_CONVERSATION:
        type = ActivityEventType.FEEDBACK;
        break;
      case LOYALTY_ADJUSTMENT:
      case LOYALTY_REWARD:
      case PAYMENT:
        type = ActivityEventType.TRANSACTION;
        break;
      default:
        type = ActivityEventType.OTHER;
        break;
    }
    customerProfileAnalytics.logActivityClicked(contact.getValue(), type);
    // The event token is parked for the conversation screen before it is pushed.
    tokenForConversationScreen = event.event_token;
    flow.set(new ConversationCardScreen(crmPath));
  }

  @Override
  public void closeConversationScreen() {
    // Clearing the token before popping keeps a later conversation screen from reading this one.
    tokenForConversationScreen = null;
    Flows.goBackFrom(flow, ConversationCardScreen.class);
  }
  //endregion ConversationCard Runner

  //region SendMessage Runner

  @Override
  public String getMessageForSendMessageScreen() {
    return sendMessageScreenMessage;
  }

  @Override
  public void showLegacySendMessage() {
    // The three send-message actions throw unless a subclass overrides them.
    throw new UnsupportedOperationException();
  }

  @Override
  public void showDashboardSendMessage() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void showSendMessage() {
    throw new UnsupportedOperationException();
  }
  //endregion SendMessage Runner

  //region Reminder Runner

  @Override
  public Reminder getReminder() {
    return reminder;
  }

  @Override
  public void showReminderScreen(Reminder reminderForScreen) {
    // The reminder is parked for the reminder screen before it is pushed.
    customerProfileAnalytics.logNoteReminderClicked();
    reminder = reminderForScreen;
    flow.set(new ReminderScreen(crmPath));
  }

  @Override
  public void closeReminderScreen() {
    // Closing without a result leaves the parked reminder as it was.
    Flows.goBackFrom(flow, ReminderScreen.class);
  }

  @Override
  public void closeReminderScreen(Reminder reminderResult) {
    Note noteForViewNoteScreen = this.noteForViewNoteScreen;
    if (noteForViewNoteScreen != null) {
      // Attach the reminder to the note being viewed, if there is one.
      this.noteForViewNoteScreen = noteForViewNoteScreen.newBuilder().reminder(reminderResult).build();
    }
    // The reminder stays parked after the screen closes so the note screen can use it; closing the
    // create or view note screen clears it.
    reminder = reminderResult;
    Flows.goBackFrom(flow, ReminderScreen.class);
  }
  //endregion Reminder Runner

  //region BillHistory Runner
  @Override
  public void showBillHistoryScreen(BillHistory billHistory) {
    // Opens bill history for this scope; the false argument is passed the same way by both
    // overloads.
    billHistoryFlow.showFirstScreen(this.crmPath, false, billHistory);
  }

  @Override
  public void showBillHistoryScreen(String title, String paymentToken, String unitToken) {
    // The string-token overload also logs a transaction activity click first.
    customerProfileAnalytics.logActivityClicked(contact.getValue(), ActivityEventType.TRANSACTION);
    billHistoryFlow.showFirstScreen(this.crmPath, false, title, paymentToken, unitToken);
  }
  //endregion BillHistory Runner

  //region UpdateLoyaltyPhoneScreen
  @Override
  public void showUpdateLoyaltyPhoneScreen() {
    // The update-phone screen opens only once loyalty update access is granted.
    employeePermissionEnforcer.runWhenAccessGranted(Permission.UPDATE_LOYALTY, new EmployeePermissionEnforcer.When() {
      @Override
      public void success() {
        flow.set(new UpdateLoyaltyPhoneScreen(crmPath));
      }
    });
  }

  @Override
  public void closeUpdateLoyaltyPhoneScreen() {
    // Closing always refreshes loyalty, so a saved phone appears on the profile.
    Flows.goBackFrom(flow, UpdateLoyaltyPhoneScreen.class);
    requestGetLoyaltyStatus();
  }

  @Override
  public void saveLoyaltyPhone(String phoneNumber) {
    // The mapping carries only the raw phone as typed; its type marks it as a phone mapping.
    LoyaltyAccountMapping mapping = new LoyaltyAccountMapping.Builder()
        .type(LoyaltyAccountMapping.Type.TYPE_PHONE)
        .raw_id(phoneNumber)
        .build();

    final String mappingToken;
    // Without a loyalty account one is created with this phone; with one, the account's first
    // mapping is updated.
    if (!LoyaltyServiceHelper.hasLoyaltyAccount(loyaltyStatus.getValue())) {
      loyalty.createLoyaltyAccount(mapping, contactToken()).toObservable()
          .doOnSubscribe(disposable -> saveLoyaltyPhoneInProgress.accept(Boolean.TRUE))
          .doOnTerminate(() -> saveLoyaltyPhoneInProgress.accept(Boolean.FALSE))
          .subscribe(resp -> resp.handle(success -> {
            // Only the first conflicting contact is kept, together with the typed phone, for the
            // merge proposal; the error flag is cleared on either success path.
            if (!success.conflicting_contacts.isEmpty()) {
              final Contact conflictingContact = success.conflicting_contacts.get(0);
              conflictingLoyaltyContact = conflictingContact;
              conflictingLoyaltyPhoneNumber = phoneNumber;
              showUpdateLoyaltyPhoneConflictDialog(phoneNumber, conflictingContact);
            } else {
              closeUpdateLoyaltyPhoneScreen();
            }
            updateLoyaltyPhoneError.accept(false);
          }, failure -> {
            updateLoyaltyPhoneError.accept(true);
          }));
    } else {
      // The first mapping is the one updated, whatever its type.
      mappingToken = loyaltyStatus.getValue().loyalty_account.mappings.get(0).loyalty_account_mapping_token;
      loyalty.updateLoyaltyAccountMappings(mappingToken, mapping).toObservable()
          .doOnSubscribe(disposable -> saveLoyaltyPhoneInProgress.accept(Boolean.TRUE))
          .doOnTerminate(() -> saveLoyaltyPhoneInProgress.accept(Boolean.FALSE))
          .subscribe(response -> response.handle(success -> {
                closeUpdateLoyaltyPhoneScreen();
                updateLoyaltyPhoneError.accept(false);
              }, failure -> {
                // A failed update may still carry a response naming the conflicting contact.
                UpdateLoyaltyAccountMappingResponse okayResponse = response.getOkayResponse();
                if (okayResponse != null && !okayResponse.conflicting_contacts.isEmpty() &&
                    !Strings.isBlank(okayResponse.conflicting_contacts.get(0).contact_token)) {
                  conflictingLoyaltyContact = okayResponse.conflicting_contacts.get(0);
                  // The conflicting phone is taken from the first error's raw value rather than
                  // from the typed number.
                  conflictingLoyaltyPhoneNumber = okayResponse.errors.get(0).raw_value;

                  showUpdateLoyaltyPhoneConflictDialog(
                      conflictingLoyaltyPhoneNumber,
                      conflictingLoyaltyContact);
                  updateLoyaltyPhoneError.accept(false);
                  return;
                }

                // Any other failure raises the error flag for the update screen.
                updateLoyaltyPhoneError.accept(true);
              }
          ));
    }
  }

  @Override
  public Observable<Boolean> saveLoyaltyPhoneInProgress() {
    // Both flags pass through distinctUntilChanged, so repeated values do not reach the screen.
    return saveLoyaltyPhoneInProgress.distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> onUpdateLoyaltyError() {
    return updateLoyaltyPhoneError.distinctUntilChanged();
  }

  @Override
  public Observable<LoyaltyAccountMapping> getLoyaltyAccountMapping() {
    // No account gives the empty mapping; otherwise the first mapping is shown.
    return loyaltyStatus
        .map(resp -> resp.loyalty_account == null
            ? EMPTY_LOYALTY_ACCOUNT_MAPPING : resp.loyalty_account.mappings.get(0));
  }
  //endregion UpdateLoyaltyPhoneScreen

  //region UpdateLoyaltyPhoneConflictDialogScreen
  @Override
  public void showUpdateLoyaltyPhoneConflictDialog(String newPhoneNumber, Contact conflictingContact) {
    // Stored again here because the dialog's getters and the merge proposal read these fields.
    conflictingLoyaltyPhoneNumber = newPhoneNumber;
    conflictingLoyaltyContact = conflictingContact;

    viewAnalytics.logViewLoyaltyConflict(contact.getValue());

    // The conflict dialog replaces the update-phone screen rather than stacking on it.
    Flows.goBackPastAndAdd(flow, Direction.REPLACE, new UpdateLoyaltyPhoneConflictDialogScreen(crmPath), UpdateLoyaltyPhoneScreen.class);
  }

  @Override
  public void showLoyaltyMergeProposal() {
    customerProfileAnalytics.logMergeConflictingLoyaltyCustomer(contact.getValue());

    // Uses the conflict fields stored when the dialog opened.
    mergeCustomersFlow.showMergeProposalScreen(crmPath, contact.getValue(), conflictingLoyaltyContact, conflictingLoyaltyPhoneNumber);
  }

  @Override
  public void cancelUpdateLoyaltyPhoneConflictScreen() {
    customerProfileAnalytics.logCancelLoyaltyConflictOptions(contact.getValue());

    // Cancelling pops both the update screen and the conflict dialog.
    Flows.goBackPast(flow, UpdateLoyaltyPhoneScreen.class, UpdateLoyaltyPhoneConflictDialogScreen.class);
  }

  @Override
  public String getConflictingPhoneNumber() {
    // Gives an empty string instead of null before any conflict.
    return conflictingLoyaltyPhoneNumber == null ? "" : conflictingLoyaltyPhoneNumber;
  }
  //endregion UpdateLoyaltyPhoneConflictDialogScreen

  //region Seller Workflow - RewardTiers Runner
  @Override
  public void rewardTierClicked(RewardTier rewardTier) {
    // Without a coupon holder there is no cart to apply a reward to, so the click is ignored.
    if (holdsCoupons == null) {
      return;
    }
    Flows.goBackPast(flow, SeeAllRewardTiersScreen.class);

    // Redeem loyalty points for a coupon, then let the implementing class apply it to the cart
    // along with the customer. The loading state stays busy while this is in progress; on failure
    // it is cleared here.
    busyWithRedeemRewardTierRpc.accept(true);
    // The phone token comes from the first loyalty status entry. On error the busy flag is cleared
    // here; on success the subclass applies the coupon.
    redeemRewardTierRpcDisposables.dispose();
    redeemRewardTierRpcDisposables = loyalty
        .redeemPoints(rewardTier.coupon_definition_token,
            loyaltyStatus.getValue().loyalty_status.get(0).customer_identifier.phone_token,
            null)
        .subscribe(success -> success.handle(
            response -> applyCouponToCartAndAddCustomer(contact.getValue(), response.coupon),
            error -> busyWithRedeemRewardTierRpc.accept(false)))
        ;
  }

  @Override
  public void unredeemRewardTier(RewardTier rewardTier) {
    // Like rewardTierClicked, this does nothing without a coupon holder.
    if (holdsCoupons == null) {
      return;
    }
    Flows.goBackPast(flow, SeeAllRewardTiersScreen.class);

    // Find redeemed coupon
    final String serverToken = rewardTier.coupon_definition_token;
    // Coupons added to the cart are matched by the reward tier's definition token; with none, this
    // returns before the busy flag is set.
    List<com.squareup.checkout.Discount> allCoupons = holdsCoupons.getAllAddedCoupons(serverToken);
    if (allCoupons.isEmpty()) {
      return;
    }

    // Remote unredeem
    final String couponToken = allCoupons.get(0).getCouponToken();

    busyWithRedeemRewardTierRpc.accept(true);
    redeemRewardTierRpcDisposables.dispose();
    // The coupon is removed from the cart whatever the result, with !isSuccess as the second
    // argument; loyalty is refreshed only on success, and the busy flag is cleared in both cases.
    redeemRewardTierRpcDisposables = loyalty.returnReward(couponToken)
        .successOrFailure()
        .subscribe(result -> {
          final boolean isSuccess = result instanceof SuccessOrFailure.HandleSuccess;
          holdsCoupons.removeCoupon(couponToken, !isSuccess);
          if (isSuccess) {
            requestGetLoyaltyStatus();
          }
          busyWithRedeemRewardTierRpc.accept(false);
        });
  }

  @Override
  public boolean showProfileAttachmentsSection() {
    // All three must hold: the scope supports attachments, the launcher is enabled, and a camera
    // or gallery is available.
    return scopeSupportsProfileAttachments()
        && profileAttachmentsLauncher.getEnabled()
        && cameraHelper.isCameraOrGalleryAvailable();
  }
  //endregion

  //region V2 Customer Profile Runner
  @Override
  public void seeAllRewardTiersClicked() {
    // Pushes the full list of reward tiers.
    flow.set(new SeeAllRewardTiersScreen(crmPath));
  }

  @Override
  public void cancelSeeAllRewardTiersScreen() {
    Flows.goBackFrom(flow, SeeAllRewardTiersScreen.class);
  }

  @Override
  public void showUpdateCustomerV2(DirectoryEntryFlow entryPoint) {
    customerProfileAnalytics.logEditPersonalInformation(contact.getValue(), entryPoint);
    // The invoice and estimate edit scopes pass true, and the edit result returns through the
    // VIEW_CUSTOMER, EDIT filter in onEnterScope.
    boolean forInvoiceOrEstimate = crmPath.type == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE
        || crmPath.type == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE;

    updateCustomerFlow.showFirstScreen(UpdateCustomerFlow.UpdateCustomerResultKey.VIEW_CUSTOMER,
        UpdateCustomerFlow.UpdateCustomerType.EDIT,
        ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD,
        crmPath.type,
        contact.getValue(),
        forInvoiceOrEstimate,
        entryPoint);
  }

  @Override public Single<SuccessOrFailure<GetMetricsResponse>> getInvoiceMetrics(Contact contact) {
    // Uses the given contact's token, not the loaded contact's.
    return invoiceService.getMetrics(contact.contact_token, getMetricQueries());
  }

  // Invoice related queries for metrics.
  @Override public List<GetMetricsRequest.MetricQuery> getMetricQueries() {
    // A new list is built on each call with three queries in a fixed order: paid, outstanding,
    // then draft money.
    List<GetMetricsRequest.MetricQuery> metricQueries = new ArrayList<>();
    metricQueries.add(new GetMetricsRequest.MetricQuery.Builder().metric_type(MetricType.PAID_MONEY).build());
    metricQueries.add(
        new GetMetricsRequest.MetricQuery.Builder().metric_type(MetricType.OUTSTANDING_MONEY)
            .build());
    metricQueries.add(
        new GetMetricsRequest.MetricQuery.Builder().metric_type(MetricType.DRAFT_MONEY)
            .build());
    return metricQueries;
  }
  //endregion

  //region ViewCustomerDetail Runner
  @Override public void showProfileAttachmentsScreen() {
    // These detail actions throw unless a subclass overrides them.
    throw new UnsupportedOperationException();
  }

  @Override public void showUploadFileBottomSheet(DirectoryEntryFlow entryPoint) {
    // The add-file event is logged before the exception, so it is recorded even here.
    customerProfileAnalytics.logAddFile(contact.getValue(), entryPoint);
    throw new UnsupportedOperationException();
  }

  @Override
  public void removeThisCustomer() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isCustomerAddedToSale(String contactToken) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void newSaleWithCustomerFromApplet() {
    throw new UnsupportedOperationException();
  }
  //endregion ViewCustomerDetail Runner

  //region Shared Runner properties/methods
  @Override
  public boolean isViewCustomerReadOnly() {
    // Read from the scope key.
    return crmPath.readOnly;
  }

  @Override
  public boolean isSendMessageActionVisible() {
    // Visible only when the top history entry is a container key that is either not a card screen
    // or belongs to the appointment scope type.
    Object top = flow.getHistory().top();
    return top instanceof ContainerTreeKey && (!Objects.isAnnotated(top, CardScreen.class) || getPathType() == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_APPOINTMENT);
  }

  @Override
  public Observable<ExpiringPointsScreen.ScreenData> expiringPointsScreenData() {
    // The account token is read at call time, so a loyalty account must exist. Loading is emitted
    // first, then one screen data: deadlines with the formatted policy, deadlines with the empty
    // copy, or an error message.
    return loyalty.getExpiringPoints(getLoyaltyAccountToken()).toObservable()
        .map(successOrFailure -> {
          if (successOrFailure instanceof SuccessOrFailure.HandleSuccess) {
            GetExpiringPointsStatusResponse response = ((SuccessOrFailure.HandleSuccess<GetExpiringPointsStatusResponse>) successOrFailure).getResponse();
            final ExpirationPolicy expirationPolicy = loyaltySettings.getExpirationPolicy();
            // The policy text is used only when there are upcoming deadlines and a policy is set;
            // otherwise the empty-state copy is shown.
            if (response.upcoming_deadlines.size() > 0 && expirationPolicy != null) {
              return new ExpiringPointsScreen.ScreenData(response.upcoming_deadlines,
                  RolodexProtoHelper.formatExpirationPolicy(expirationPolicy, loyaltySettings.pointsTerms().getPlural(), res),
                  false,
                  null);
            }
            return new ExpiringPointsScreen.ScreenData(response.upcoming_deadlines,
                res.getString(com.squareup.crmviewcustomer.R.string.crm_loyalty_program_section_view_expiring_points_empty),
                false,
                null);
          }
          // Any failure becomes an error state whose message names the plural points term.
          return ExpiringPointsScreen.ScreenData.forError(res.phrase(com.squareup.crmviewcustomer.R.string.crm_loyalty_program_section_view_expiring_points_error)
              .put("points_terminology", loyaltySettings.pointsTerms().getPlural())
              .format().toString());
        })
        .startWith(ExpiringPointsScreen.ScreenData.forLoading());
  }

  @Override
  public void closeExpiringPointsScreen() {
    // Pops the expiring points screen.
    Flows.goBackFrom(flow, ExpiringPointsScreen.class);
  }

  @Override
  public void showFieldHelpDialog(
      TextModel<CharSequence> label,
      TextModel<CharSequence> learnMoreHeadline,
      String learnMoreUrl) {
    // Passes the label, headline and link straight to the launcher.
    maskedFieldHelpDialogLauncher.launchHelpDialogForMaskedField(label, learnMoreHeadline, learnMoreUrl);
  }

  @Override
  public void showToolbarDialogForProfileLinkClick(
      ProfileLineRow.ProfileLineRowLink rowLink) {
    // A link click expects a loaded contact; without one this throws with the given message.
    Contact currentContact = contact.getValue();
    java.util.Objects.requireNonNull(currentContact,
        "Expecting a contact to exist by the time we receive a link click from the UI.");
    List<ToolbarDialogAction> actions;
    // Phone links get phone actions and email links get email actions; any other link type throws
    // IllegalArgumentException.
    if (rowLink instanceof ProfileLineRow.ProfileLineRowLink.PhoneProfileLineRowLink) {
      actions = contactMethodDialogActions.getActionsForPhoneNumber(
          currentContact, ((ProfileLineRow.ProfileLineRowLink.PhoneProfileLineRowLink) rowLink).getPhoneNumber());
    } else if (rowLink instanceof ProfileLineRow.ProfileLineRowLink.EmailProfileLineRowLink) {
      actions = contactMethodDialogActions.getActionsForEmailAddress(
          currentContact, ((ProfileLineRow.ProfileLineRowLink.EmailProfileLineRowLink) rowLink).getEmailAddress());
    } else {
      throw new IllegalArgumentException("showToolbarDialogForProfileLinkClick can't row link type: " + rowLink);
    }
    // The dialog mode comes from the row link itself.
    ToolbarDialogProps props = new ToolbarDialogProps(rowLink.getMode(), actions);
    flow.set(toolbarDialogBootstrapScreenFactory.getBootstrapScreen(props));
  }

  private String getFormattedLoyaltyPhoneNumber() {
    // Returns an empty string when there is no phone mapping; only the first phone mapping is
    // formatted. Requires a loyalty account.
    String formattedLoyaltyPhoneNumber = "";
    for (LoyaltyAccountMapping mapping : loyaltyStatus.getValue().loyalty_account.mappings) {
      if (mapping.type == LoyaltyAccountMapping.Type.TYPE_PHONE) {
        formattedLoyaltyPhoneNumber = phoneHelper.format(mapping.raw_id);
        break;
      }
    }
    return formattedLoyaltyPhoneNumber;
  }
  //endregion

  //region FailedContactDeletionScreen Runner
  @Override
  public void confirmContactDeletionFailure() {
    // Pops back past the failure screen.
    Flows.goBackPast(flow, FailedContactDeletionScreen.class);
  }

  @Override
  public String getContactDeletionErrorMessage() {
    return res.getString(com.squareup.crmviewcustomer.R.string.crm_contact_deleting_error);
  }
  //endregion FailedContactDeletionScreen Runner

  //region Logging
  @Override
  public void onViewNoteScreenLoaded() {
    // Viewing and creating a note log the same note-modal view event.
    viewAnalytics.logViewNoteModal(contact.getValue());
  }

  @Override
  public void onCreateNoteScreenLoaded() {
    viewAnalytics.logViewNoteModal(contact.getValue());
  }

  @Override
  public void onNoteReminderScreenLoaded() {
    viewAnalytics.logViewReminderModal();
  }

  @Override
  public void onCustomerProfileScreenLoaded() {
    // The entry flow is derived from the scope type.
    viewAnalytics.logViewCustomerProfile(contact.getValue(), CrmScopeTypeKt.toDirectoryEntryFlow(crmPath.type));
  }

  @Override
  public void onExposedProfileActionClicked(ViewCustomerCoordinator.ExposedAction action) {
    // Logs the action name carried by the exposed action.
    customerProfileAnalytics.logExposedProfileAction(contact.getValue(), action.registerActionName);
  }
  //endregion

  protected abstract void applyCouponToCartAndAddCustomer(Contact contact, Coupon coupon);

  @Override
  public boolean canStartNewSaleWithCustomerFromApplet() {
    // The base class never allows starting a new sale from the applet.
    return false;
  }

  /**
   * Nothing is saved or restored at this level; the child flows keep their own state through the
   * bundle service.
   */
  @Override
  public void onLoad(Bundle savedInstanceState) {}

  @Override
  public void onSave(Bundle outState) {}

  /**
   * Package-private, so only subclasses in this package can implement it; it feeds
   * showProfileAttachmentsSection.
   */
  abstract boolean scopeSupportsProfileAttachments();

  /**
   * Does nothing here, so a chosen transfer target has no effect unless a subclass overrides this.
   */
  @Override
  public void showTransferLoyaltyAccount(Contact sourceContact, Contact targetContact) {}
}
