/*
 * Drives the customer-picking part of a CRM scope used to attach a customer to a sale or invoice,
 * or to save a card after a transaction. On scope entry it registers three loaders and subscribes
 * to results from the add-card-on-file flow and the update-customer flow, and those subscriptions
 * are disposed when the scope exits. Almost every action switches on getPathType(), which decides
 * the navigation and the X2 seller-screen calls. Paths a method does not handle throw
 * IllegalArgumentException, and several profile actions throw UnsupportedOperationException. The
 * search term survives recreation through the saved Bundle, while scroll position and the
 * conflicting loyalty contact live only in memory.
 */
package com.squareup.ui.crm.flow;

import com.squareup.queue.Tasks;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.CardOnFileActionEvent;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.common.toolbar.legacy.ToolbarDialogBootstrapScreenFactory;
import com.squareup.container.Flows;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.models.common.CrmScopeTypeKt;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.profile.configuration.ViewCustomerConfiguration;
import com.squareup.crm.profile.dialogs.MaskedFieldHelpDialogLauncher;
import com.squareup.crm.profileattachments.ProfileAttachmentsLauncher;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.detail.InvoiceDetailGateway;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.payment.BillPayment;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.R;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.contactmethod.ContactMethodDialogActions;
import com.squareup.ui.crm.edit.EditCustomerLegacyOutput;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveScreenV2;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Objects;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import mortar.MortarScope;

import static com.squareup.container.Flows.editHistory;
import static com.squareup.container.Flows.goBackFrom;
import static com.squareup.container.Flows.goBackPastAndAdd;
import static com.squareup.crm.models.common.CrmScopeType.X2_SAVE_CARD_POST_TRANSACTION;
import static com.squareup.crm.models.common.CrmScopeTypeKt.isInvoicePath;
import static com.squareup.crm.models.customer.ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD;
import static com.squareup.crm.models.customer.ContactValidationType.REQUIRE_FIRST_LAST_EMAIL;
import static com.squareup.mortar.MortarScopes.disposeOnExit;
import static com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerResultKey.ADD_TO_SALE;
import static com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerType.CREATE;
import static flow.Direction.BACKWARD;
import static flow.Direction.REPLACE;

/**
 * Runner for both the choose-customer and choose-customer-to-save screens, so each shared callback
 * must branch on the path type to know which screen and which flow it belongs to.
 */
@SuppressWarnings("DeprecatedIsStillUsed")
@Deprecated public final class AddCustomerToSaleRunner extends AbstractCrmScopeRunner
    implements ChooseCustomer2ScreenV2.Runner, ChooseCustomerToSaveScreenV2.Runner {
  /**
   * Key under which onSave stores the search term and onLoad reads it back; both must use the same
   * key.
   */
  private static final String BUNDLE_KEY_SEARCH_TERM = "searchTerm";

  private final RolodexContactLoader contactLoaderForSearch;
  private final RolodexRecentContactLoader recentContactLoader;
  private final RolodexEventLoader eventLoader;
  private final MaybeX2SellerScreenRunner x2SellerScreenRunner;
  private final PhoneNumberHelper phoneNumberHelper;
  /**
   * Null until the user types or a saved Bundle supplies a value; getSearchTerm turns null into an
   * empty string, but showCreateCustomerScreen passes the raw value on.
   */
  private String searchTerm = null;
  private int contactListScrollPosition;
  /**
   * Filled by showUpdateLoyaltyPhoneConflictDialog and read by showConflictingContact; if the
   * second runs first, setBaseContact receives null.
   */
  private Contact conflictingLoyaltyContact = null;

  @Inject public AddCustomerToSaleRunner(
      RolodexContactLoader contactLoaderForSearch,
      RolodexRecentContactLoader recentContactLoader,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      RolodexEventLoader eventLoader,
      Features features,
      Analytics analytics,
      Flow flow,
      Res res,
      PhoneNumberHelper phoneHelper,
      @Tasks RetrofitQueue retrofitQueue,
      EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      DirectoryPermissionChecker permissionChecker,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      BillHistoryFlow billHistoryFlow,
      AddCardOnFileFlow addCardOnFileFlow,
      ManageCouponsAndRewardsFlow manageCouponFlow,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesCustomerLoader invoicesCustomerLoader,
      ClientInvoiceServiceHelper invoiceService,
      InvoiceDetailGateway detailGateway,
      MergeCustomersFlow mergeCustomersFlow,
      AppointmentLinkingHandler appointmentLinkingHandler,
      PosContainer mainContainer,
      UpdateCustomerFlow updateCustomerFlow,
      AdjustPointsFlow adjustPointsFlow,
      LoyaltySettings loyaltySettings,
      ProfileAttachmentsLauncher profileAttachmentsLauncher,
      CameraHelper cameraHelper,
      ChooseCustomerFlow chooseCustomerFlow,
      PhoneNumberHelper phoneNumberHelper,
      InvoicesCdpLogger invoicesCdpLogger,
      CustomerProfileAnalytics customerProfileAnalytics,
      ContactMethodDialogActions contactMethodDialogActions,
      DirectoryViewAnalytics directoryViewAnalytics,
      MaskedFieldHelpDialogLauncher maskedFieldHelpDialogLauncher,
      ToolbarDialogBootstrapScreenFactory toolbarDialogBootstrapScreenFactory) {
    // Most dependencies go to the base class, which holds fields such as crmPath, holdsCustomer
    // and the flows used below. Two PhoneNumberHelper instances are injected: phoneHelper goes to
    // the base class and phoneNumberHelper is kept here for building new contacts.
    super(
        rolodex,
        loyalty,
        features,
        analytics,
        flow,
        res,
        phoneHelper,
        retrofitQueue,
        employeeManagement,
        employeePermissionEnforcer,
        permissionChecker,
        billHistoryFlow,
        invoiceService,
        manageCouponFlow,
        addCardOnFileFlow,
        mergeCustomersFlow,
        accountStatusSettings,
        onboardingDiverter,
        viewCustomerConfiguration,
        invoicesCustomerLoader,
        detailGateway,
        x2SellerScreenRunner,
        appointmentLinkingHandler,
        mainContainer,
        updateCustomerFlow,
        adjustPointsFlow,
        loyaltySettings,
        profileAttachmentsLauncher,
        cameraHelper,
        chooseCustomerFlow,
        invoicesCdpLogger,
        customerProfileAnalytics,
        contactMethodDialogActions,
        directoryViewAnalytics,
        maskedFieldHelpDialogLauncher,
        toolbarDialogBootstrapScreenFactory);
    this.contactLoaderForSearch = contactLoaderForSearch;
    this.recentContactLoader = recentContactLoader;
    this.eventLoader = eventLoader;
    this.x2SellerScreenRunner = x2SellerScreenRunner;
    this.phoneNumberHelper = phoneNumberHelper;
  }

  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Registering the loaders ties their lifecycle to this Mortar scope, so they load and stop
    // along with it.
    scope.register(contactLoaderForSearch);
    scope.register(recentContactLoader);
    scope.register(eventLoader);

    Observable<AddCardOnFileFlowResult> result = addCardOnFileFlow.onResult();
    Consumer<AddCardOnFileFlowResult> onResult;
    // The card-flow handler is chosen once, from the path type at scope entry. Both
    // post-transaction save-card paths get saveCardPostTransactionResult and every other path gets
    // addCardOnResult.
    if (getPathType() == CrmScopeType.SAVE_CARD_POST_TRANSACTION
        || getPathType() == CrmScopeType.X2_SAVE_CARD_POST_TRANSACTION) {
      onResult = this::saveCardPostTransactionResult;
    } else {
      onResult = this::addCardOnResult;
    }
    disposeOnExit(scope, result.subscribe(onResult));

    // Only results tagged ADD_TO_SALE and of type CREATE reach customerCreated. These are exactly
    // the values showCreateCustomerScreen passes, so edits started elsewhere with other keys are
    // ignored here.
    disposeOnExit(scope, updateCustomerFlow.results()
        .filter(o -> o.getUpdateCustomerResultKey() == ADD_TO_SALE)
        .filter(o -> o.getUpdateCustomerType() == CREATE)
        .subscribe(this::customerCreated));

    // When the scope exists to transfer loyalty, the contact carried on the path becomes the base
    // contact right away.
    if (isForTransferringLoyalty()) {
      setBaseContact(crmPath.contact);
    }
  }

  @Override public void onLoad(@Nullable Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // A null Bundle means a first start with no saved state, so searchTerm keeps whatever it
    // already holds.
    if (savedInstanceState == null) {
      return;
    }

    // getString returns null if the key is missing, leaving searchTerm null again.
    searchTerm = savedInstanceState.getString(BUNDLE_KEY_SEARCH_TERM);
  }

  @Override public void onSave(Bundle outState) {
    super.onSave(outState);
    // A null search term is stored as null and restored as null in onLoad.
    outState.putString(BUNDLE_KEY_SEARCH_TERM, searchTerm);
  }

  @Override public void showCreateCustomerScreen() {
    switch (getPathType()) {
      case SAVE_CARD_POST_TRANSACTION:
      case X2_SAVE_CARD_POST_TRANSACTION:
        // On save-card paths, creating a customer needs the MANAGE_CUSTOMERS permission. When
        // access is granted, the card flow starts with an empty Contact rather than going through
        // the update-customer flow.
        employeePermissionEnforcer.runWhenAccessGranted(Permission.MANAGE_CUSTOMERS,
            new EmployeePermissionEnforcer.When() {
              @Override public void success() {
                addCardOnFileFlow.showFirstScreen(new Contact.Builder().build());
              }
            });
        break;

      default:
        // On every other path, the create form is prefilled from the current search term. Invoice
        // paths require first name, last name and email, while others accept any single field. The
        // result comes back through the ADD_TO_SALE/CREATE filter set up in onEnterScope.
        updateCustomerFlow.showFirstScreen(
            ADD_TO_SALE,
            CREATE,
            isInvoicePath(crmPath.type)
                ? REQUIRE_FIRST_LAST_EMAIL
                : REQUIRE_AT_LEAST_ONE_FIELD,
            crmPath.type,
            RolodexContactHelper.newContactFromSearchTermOrGroup(phoneNumberHelper, searchTerm,
                null),
            false,
            CrmScopeTypeKt.toDirectoryEntryFlow(crmPath.type));
        break;
    }
  }

  /**
   * Each path type both dismisses the X2 seller screen and pops its own screen class. Save-card
   * uses ChooseCustomerToSaveScreenV2 and the add-to-sale and invoice paths use
   * ChooseCustomer2ScreenV2.
   */
  @Override public void closeChooseCustomerScreen() {
    switch (getPathType()) {
      case SAVE_CARD_POST_TRANSACTION:
        x2SellerScreenRunner.dismissSaveCustomer();
        Flows.goBackFrom(flow, ChooseCustomerToSaveScreenV2.class);
        break;

      // The X2 save-card path only cancels the card save and leaves the flow history untouched.
      case X2_SAVE_CARD_POST_TRANSACTION:
        x2SellerScreenRunner.cancelSaveCard();
        break;

      case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
      case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
      case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
      case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND:
      case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
      case ADD_CUSTOMER_TO_INVOICE:
        x2SellerScreenRunner.dismissSaveCustomer();
        Flows.goBackFrom(flow, ChooseCustomer2ScreenV2.class);
        break;

      // On X2 post-transaction, dismissing the seller screen is the only step; no screen is popped
      // here.
      case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        x2SellerScreenRunner.dismissSaveCustomer();
        break;

      default:
        // Any path type not listed, for example one used only for loyalty transfer, is treated as
        // a programming error.
        throw new IllegalArgumentException("Invalid path type");
    }
  }

  /**
   * Save-card paths hand the chosen contact to the card flow. All other paths open the customer
   * card first and then set that contact as its base.
   */
  @Override public void closeChooseCustomerScreen(Contact updatedContact) {
    switch (getPathType()) {
      case SAVE_CARD_POST_TRANSACTION:
      case X2_SAVE_CARD_POST_TRANSACTION:
        addCardOnFileFlow.showFirstScreen(updatedContact);
        break;

      default:
        flow.set(new ViewCustomerCardScreen(crmPath));
        setBaseContact(updatedContact);
        break;
    }
  }

  /**
   * Called only for ADD_TO_SALE/CREATE results. A null contact means nothing was created, and the
   * form is just popped.
   */
  private void customerCreated(EditCustomerLegacyOutput result) {
    if (result.getContact() == null) {
      // No contact was created: pop the update customer screen.
      editHistory(flow, BACKWARD);
    } else {
      // Invoice paths attach the new contact straight to the held customer and pop back without
      // showing the customer card.
      if (isInvoicePath(getPathType())) {
        x2SellerScreenRunner.dismissSaveCustomer();
        holdsCustomer.setCustomer(result.getContact(), null, null);
        editHistory(flow, BACKWARD);
      } else {
        // Other paths make the contact the base contact and add it to the recent list, so it
        // appears there without a reload.
        setBaseContact(result.getContact());
        recentContactLoader.addContact(result.getContact());
        // The edit pushes a ViewCustomerCardScreen onto the history and uses REPLACE direction, so
        // the user lands on the new customer's card.
        editHistory(flow, REPLACE, history -> history.push(new ViewCustomerCardScreen(crmPath)));
      }
    }
  }

  @Override public RolodexContactLoader getContactLoaderForSearch() {
    return contactLoaderForSearch;
  }

  /**
   * Titles are defined only for the save-card and invoice paths. Any add-to-sale path throws, so
   * the choose-customer screen must not ask for a title on those paths.
   */
  @Override public String getChooseCustomerScreenTitle() {
    switch (getPathType()) {
      case SAVE_CARD_POST_TRANSACTION:
      case X2_SAVE_CARD_POST_TRANSACTION:
        return res.getString(R.string.crm_cardonfile_savecard_header);

      case ADD_CUSTOMER_TO_INVOICE:
        return res.getString(
            com.squareup.crmchoosecustomer.R.string.crm_add_customer_to_invoice_title);

      default:
        throw new IllegalArgumentException("Invalid path type");
    }
  }

  /**
   * Maps the null default to an empty string so the search box never receives null.
   */
  @Override public String getSearchTerm() {
    return searchTerm != null ? searchTerm : "";
  }

  @Override public void setSearchTerm(String searchTerm) {
    this.searchTerm = searchTerm;
  }

  @Override public int getContactListScrollPosition() {
    return contactListScrollPosition;
  }

  @Override public void setContactListScrollPosition(int position) {
    contactListScrollPosition = position;
  }

  /**
   * Profile attachments are turned off for every path in this scope.
   */
  @Override boolean scopeSupportsProfileAttachments() {
    return false;
  }

  /**
   * Invoice results, invoice progress and paging all delegate to the same invoicesCustomerLoader,
   * so they describe one shared list.
   */
  @Override public Observable<AbstractLoader.LoaderState.Results<String, InvoiceDisplayDetails>>
    invoiceResults() {
    return invoicesCustomerLoader.results();
  }

  @Override public Observable<Optional<AbstractLoader.LoaderState.Progress<String>>>
    loadingInvoices() {
    return invoicesCustomerLoader.progress();
  }

  @Override public void loadMoreInvoices(Integer pageSize) {
    invoicesCustomerLoader.loadMore(pageSize);
  }

  /**
   * Tells the X2 seller screen to step back before the card screen is popped, keeping the two
   * displays in step.
   */
  @Override public void goBackFromViewCustomer() {
    x2SellerScreenRunner.goBackInCustomerFlow();
    Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
  }

  /**
   * The currently loaded contact is attached before anything else, so every path, including those
   * that then throw, has already set the customer and dismissed the seller screen.
   */
  @Override public void addThisCustomerToSale() {
    holdsCustomer.setCustomer(contact.getValue(), null, null);
    x2SellerScreenRunner.dismissSaveCustomer();

    switch (getPathType()) {
      case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
      case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
      case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
      case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND:
      case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        // In-transaction, split-ticket and post-transaction sales close the customer card.
        Flows.closeCard(flow, ViewCustomerCardScreen.class);
        break;

      // X2 post-transaction keeps the current screens; the earlier dismissSaveCustomer is the only
      // navigation.
      case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        break;

      default:
        // Invoice and save-card paths throw here; they attach customers through customerCreated or
        // the card flow instead.
        throw new IllegalArgumentException("Invalid path type");
    }
  }

  @Override public void closeCustomerActivityScreen() {
    goBackFrom(flow, CustomerActivityScreen.class);
  }

  @Override public void closeSendMessageScreen() {
    // Clears the pending message text so a later send-message screen starts empty.
    sendMessageScreenMessage = null;
    goBackFrom(flow, SendMessageScreen.class);
  }

  @Override public void closeSendMessageScreen(Conversation conversation) {
    // A conversation was produced, so the event loader is refreshed before leaving and the
    // activity list can pick it up.
    eventLoader.refresh();
    sendMessageScreenMessage = null;
    goBackFrom(flow, SendMessageScreen.class);
  }

  /**
   * Merge, attachment preview, overflow sheet and delete actions are not supported in this scope
   * and throw if called.
   */
  @Override public void showMergeContacts() {
    throw new UnsupportedOperationException();
  }

  @Override public void showOverflowBottomSheet(Contact contact,
      Attachment attachment) {
    throw new UnsupportedOperationException();
  }

  @Override public void showImagePreviewScreen(Contact contact, Attachment attachedFile) {
    throw new UnsupportedOperationException();
  }

  @Override public void showDeleteSingleCustomerScreen() {
    throw new UnsupportedOperationException();
  }

  @Override public void deleteSingleCustomer() {
    throw new UnsupportedOperationException();
  }

  @Override public void cancelDeleteSingleCustomer() {
    throw new UnsupportedOperationException();
  }

  @Override public void showConflictingContact() {
    // Uses the contact saved by showUpdateLoyaltyPhoneConflictDialog and opens its customer card
    // in place of the current history.
    setBaseContact(conflictingLoyaltyContact);
    flow.set(new ViewCustomerCardScreen(crmPath));
  }

  /**
   * Creating a customer from this scope is always allowed; permission checks happen later in
   * showCreateCustomerScreen.
   */
  @Override public boolean canShowCreateCustomerScreen() {
    return true;
  }

  @Override
  public void showUpdateLoyaltyPhoneConflictDialog(String phoneNumber, Contact contact) {

    // Both values are stored before navigating so the conflict dialog and showConflictingContact
    // can read them later; the phone number goes into a base-class field.
    conflictingLoyaltyPhoneNumber = phoneNumber;
    conflictingLoyaltyContact = contact;
    // Goes back past the update-phone and view-customer screens and adds the conflict dialog with
    // REPLACE direction.
    goBackPastAndAdd(flow, REPLACE, new UpdateLoyaltyPhoneConflictDialogScreen(crmPath),
        UpdateLoyaltyPhoneScreen.class, ViewCustomerCardScreen.class);
  }

  /**
   * A tender token exists only when the held customer is a BillPayment, taken from its bill's
   * server id; any other holder gives null, which is passed to analytics as is.
   */
  @Nullable private String getTenderTokenForSaveCardPostTransaction() {
    return holdsCustomer instanceof BillPayment
        ? ((BillPayment) holdsCustomer).getBillId().server_id
        : null;
  }

  /**
   * Order matters: the customer is set first, then the analytics event uses the result contact's
   * token, the tender token and the card entry method, and only then does the history change.
   */
  private void saveCardPostTransactionResult(AddCardOnFileFlowResult result) {
    holdsCustomer.setCustomer(result.getContact(), null, null);
    String tenderToken = getTenderTokenForSaveCardPostTransaction();
    analytics.logEvent(new CardOnFileActionEvent(
        RegisterActionName.CARD_ON_FILE_ADD_CARD_POST_TRANSACTION, result.getContact().contact_token,
        tenderToken, result.getState().getEntryMethod()));

    // The result's own history function is passed along, and the extra edit pops
    // ChooseCustomerToSaveScreenV2 if it is on top.
    editHistory(flow, BACKWARD, result.getHistoryFunc(), history -> {
      if (Objects.isInstance(history.peek(), ChooseCustomerToSaveScreenV2.class)) {
        history.pop();
      }

      // Only on the X2 save-card path, and only while the post-transaction monitor is showing,
      // does the tender scope go back onto the history.
      if (getPathType() == X2_SAVE_CARD_POST_TRANSACTION
          && x2SellerScreenRunner.isOnPostTransactionMonitor()) {
        // Push the tender scope again when on the post-transaction monitor.
        history.push(x2SellerScreenRunner.pipTenderScope());
      }

      return history;
    });
  }

  /**
   * Used on every path other than post-transaction save-card. It loads the contact that now has a
   * card into the view and goes back using the result's history function.
   */
  private void addCardOnResult(AddCardOnFileFlowResult result) {
    setLoadedContact(result.getContact());
    editHistory(flow, BACKWARD, result.getHistoryFunc());
  }

  /**
   * The coupon is applied to the cart before the customer is added, so the path-type rules of
   * addThisCustomerToSale apply and unsupported paths throw after the coupon is already applied.
   */
  @Override protected void applyCouponToCartAndAddCustomer(Contact contact, Coupon coupon) {
    holdsCoupons.apply(coupon);
    addThisCustomerToSale();
  }

  /**
   * The factory takes the existing contact before the new one, which is the reverse of this
   * method's parameter order.
   */
  @Override public void showTransferLoyaltyAccount(Contact contact,
      Contact existingContact) {
    flow.set(CrmScope.newTransferLoyaltyCustomerCard(crmPath, crmPath.type, existingContact,
        contact));
  }
}
