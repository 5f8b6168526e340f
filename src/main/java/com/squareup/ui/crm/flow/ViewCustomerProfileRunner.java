/*
 * Runs the customer profile screens inside a CRM scope: going back from the profile, adding or
 * removing the customer on the current sale, sending messages, attachments, loyalty transfer and
 * deleting the contact. Most actions choose their navigation from the scope's path type, read from
 * crmPath.type or getPathType(). On scope entry it stops after the base class setup when the
 * CRM_DISABLE_BUYER_PROFILE feature is on. Otherwise it registers the event loader, listens for
 * card-on-file results and sets the base contact. A pending delete request is kept so it can be
 * disposed on a repeat delete or on scope exit.
 */
package com.squareup.ui.crm.flow;

import com.squareup.queue.Tasks;
import static com.squareup.container.Flows.editHistory;
import static com.squareup.container.Flows.goBackFrom;
import static com.squareup.crm.models.common.CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_ADDED_TO_APPOINTMENT;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB;
import static com.squareup.crm.models.common.CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET;
import static com.squareup.crm.models.common.CrmScopeType.X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION;
import static com.squareup.messages.ui.common.MessagesReferralApplet.Customers;
import static com.squareup.messages.ui.conversation.ConversationUpButton.Close;
import static flow.Direction.BACKWARD;

import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.common.toolbar.legacy.ToolbarDialogBootstrapScreenFactory;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.Flows;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.analytics.ContactSearchAnalytics;
import com.squareup.crm.analytics.CustomerProfileAnalytics;
import com.squareup.crm.analytics.DirectoryEntryFlow;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.models.common.CrmScopeTypeKt;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.profile.configuration.ViewCustomerConfiguration;
import com.squareup.crm.profile.dialogs.MaskedFieldHelpDialogLauncher;
import com.squareup.crm.profileattachments.ProfileAttachmentsLauncher;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.detail.InvoiceDetailGateway;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherBootstrapScreen;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherDestination.CustomerMessageForContact;
import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.messages.ui.common.clicks.CustomersMenuAction;
import com.squareup.messages.ui.conversation.ConversationProps.ConversationWithCustomerToken;
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory;
import com.squareup.mortar.MortarScopes;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.contactmethod.ContactMethodDialogActions;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.v2.CustomersAppletDetailScreen;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Most collaborators and shared state (flow, crmPath, contact, holdsCustomer, holdsCoupons,
 * rolodex, x2SellerScreenRunner and others) come from AbstractCrmScopeRunner. This class keeps
 * only the few it needs for profile-specific actions.
 */
@RolodexEventLoader.SharedScope
final class ViewCustomerProfileRunner extends AbstractCrmScopeRunner {

  private final RolodexEventLoader eventLoader;
  private final ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier;
  private final MessagesAnalytics messagesAnalytics;
  private final ContactSearchAnalytics contactSearchAnalytics;
  private final CustomerProfileAnalytics customerProfileAnalytics;
  private final ConversationBootstrapScreenFactory conversationScreenFactory;
  private final LegacyOrderEntryAppletGateway orderEntryAppletGateway;

  /**
   * In-flight delete request, or null before the first delete. deleteSingleCustomer replaces it
   * and onExitScope disposes it.
   */
  private Disposable deleteContactDisposable = null;

  @Inject ViewCustomerProfileRunner(
      LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      RolodexEventLoader eventLoader,
      Features features,
      Analytics analytics,
      Flow flow,
      Res res,
      PhoneNumberHelper phoneHelper,
      @Tasks RetrofitQueue queue,
      EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      DirectoryPermissionChecker directoryEnforcer,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      BillHistoryFlow billHistoryFlow,
      AddCardOnFileFlow addCardOnFileFlow,
      ManageCouponsAndRewardsFlow manageCouponsAndRewardsFlow,
      MergeCustomersFlow mergeCustomersFlow,
      InvoicesCustomerLoader invoicesCustomerLoader,
      InvoiceDetailGateway invoiceDetailGateway,
      ViewCustomerConfiguration viewCustomerConfiguration,
      ClientInvoiceServiceHelper invoiceServiceHelper,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      AppointmentLinkingHandler appointmentsEvents,
      PosContainer mainContainer,
      UpdateCustomerFlow updateCustomerFlow,
      AdjustPointsFlow adjustPointsFlow,
      LoyaltySettings loyaltySettings,
      ProfileAttachmentsLauncher profileAttachmentsLauncher,
      CameraHelper cameraHelper,
      ChooseCustomerFlow chooseCustomerFlow,
      ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier,
      InvoicesCdpLogger invoicesCdpLogger,
      MessagesAnalytics messagesAnalytics,
      ContactSearchAnalytics contactSearchAnalytics,
      CustomerProfileAnalytics customerProfileAnalytics,
      ContactMethodDialogActions contactMethodDialogActions,
      DirectoryViewAnalytics directoryViewAnalytics,
      ConversationBootstrapScreenFactory conversationScreenFactory,
      MaskedFieldHelpDialogLauncher maskedFieldHelpDialogLauncher,
      ToolbarDialogBootstrapScreenFactory toolbarDialogBootstrapScreenFactory
  ) {
    // Every dependency goes to the base class except the six stored only here.
    // customerProfileAnalytics is passed up and also kept in this class's own field.
    super(rolodex, loyalty, features, analytics, flow, res, phoneHelper, queue, employeeManagement,
        employeePermissionEnforcer, directoryEnforcer, billHistoryFlow, invoiceServiceHelper,
        manageCouponsAndRewardsFlow, addCardOnFileFlow, mergeCustomersFlow,
        accountStatusSettings, onboardingDiverter, viewCustomerConfiguration, invoicesCustomerLoader,
        invoiceDetailGateway, x2SellerScreenRunner, appointmentsEvents, mainContainer,
        updateCustomerFlow, adjustPointsFlow, loyaltySettings, profileAttachmentsLauncher,
        cameraHelper, chooseCustomerFlow, invoicesCdpLogger,
        customerProfileAnalytics, contactMethodDialogActions, directoryViewAnalytics,
        maskedFieldHelpDialogLauncher, toolbarDialogBootstrapScreenFactory);

    this.orderEntryAppletGateway = orderEntryAppletGateway;
    this.eventLoader = eventLoader;
    this.viewCustomerEventNotifier = viewCustomerEventNotifier;
    this.messagesAnalytics = messagesAnalytics;
    this.contactSearchAnalytics = contactSearchAnalytics;
    this.customerProfileAnalytics = customerProfileAnalytics;
    this.conversationScreenFactory = conversationScreenFactory;
  }

  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // With the feature on, nothing below runs. The event loader is not registered, card-on-file
    // results are not observed, and no base contact is set.
    if (features.isEnabled(Features.Feature.CRM_DISABLE_BUYER_PROFILE)) {
      return;
    }

    // Registering with the Mortar scope ties the loader's enter and exit callbacks to this scope's
    // lifetime.
    scope.register(eventLoader);

    // The subscription is disposed when the scope exits, so results that arrive after the profile
    // is gone are not handled.
    MortarScopes.disposeOnExit(
        scope, addCardOnFileFlow.onResult().subscribe(result -> {
          // The contact returned by the card-on-file flow replaces the loaded one before history
          // is rewritten. Screens shown after the backward edit therefore see the updated contact.
          setLoadedContact(result.getContact());
          // The result supplies its own history function. The builder step then pushes the X2
          // tender scope back on top only in the post-transaction path while the seller runner
          // reports the post-transaction monitor.
          editHistory(flow, BACKWARD, result.getHistoryFunc(), builder -> {
            if (getPathType() == X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION
                && x2SellerScreenRunner.isOnPostTransactionMonitor()) {
              builder.push(x2SellerScreenRunner.pipTenderScope());
            }
            return builder;
          });
        }));

    // Runs after the subscription is set up, with the contact carried by the scope's path.
    setBaseContact(crmPath.contact);
  }

  @Override public void onExitScope() {
    super.onExitScope();
    // The null check covers scopes where no delete was ever started.
    if (deleteContactDisposable != null) {
      deleteContactDisposable.dispose();
    }
  }

  /**
   * Outside the Customers applet, and except for the in-transaction add-to-sale path, the X2
   * save-customer prompt is dismissed first. The card is closed with false, so it goes back
   * without closeCard.
   */
  @Override public void goBackFromViewCustomer() {
    if (!inCustomersApplet()
        && crmPath.type != ADD_CUSTOMER_TO_SALE_IN_TRANSACTION) {
      x2SellerScreenRunner.dismissSaveCustomer();
    }
    closeReviewCustomerScreen(false);
  }

  /**
   * Picks how to leave the profile from the path type. The applet detail screen goes back from
   * ViewCustomerDetailScreen, and the order hub pops one history entry. Any other path except X2
   * post-transaction closes ViewCustomerCardScreen, using closeCard when the flag is true and
   * goBackFrom when it is false.
   */
  private void closeReviewCustomerScreen(boolean refundCardToFileIfAny) {
    if (crmPath.type == VIEW_CUSTOMER_PROFILE_IN_APPLET) {
      goBackFrom(flow, ViewCustomerDetailScreen.class);
    } else if (crmPath.type == VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB) {
      // The calculated key builds the new history from the current one. For example, [Orders,
      // Detail] becomes [Orders], shown with REPLACE rather than a backward transition.
      flow.set(new CalculatedKey("goBackFrom[ViewCustomerDetailScreen]", history -> {
        History newHistory = history.buildUpon().pop(1).build();
        return Command.setHistory(newHistory, Direction.REPLACE);
      }));
    } else if (getPathType() != X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION) {
      if (refundCardToFileIfAny) {
        Flows.closeCard(flow, ViewCustomerCardScreen.class);
      } else {
        Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
      }
    } else if (getPathType() == VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD
        || getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
      Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
    }

    // The close notification is sent after whichever branch ran, including the X2 post-transaction
    // case, where this method does no navigation.
    viewCustomerEventNotifier.notifyViewCustomerClosed();
  }

  /**
   * Puts the profile's current contact on the sale with the other two customer arguments null. It
   * then dismisses the X2 prompt and closes the card with closeCard.
   */
  @Override public void addThisCustomerToSale() {
    holdsCustomer.setCustomer(contact.getValue(), null, null);

    x2SellerScreenRunner.dismissSaveCustomer();
    closeReviewCustomerScreen(true);
  }

  @Override public void removeThisCustomer() {
    // Removing a customer only makes sense for a sale, so calling this from the Customers applet
    // fails the state check.
    Preconditions.checkState(!inCustomersApplet());
    // The token is read before the held customer is cleared, because it is gone afterwards. A null
    // id becomes an empty string for the analytics event.
    final String contactToken = Strings.valueOrEmpty(holdsCustomer.getCustomerId());
    holdsCustomer.setCustomer(null, null, null);
    x2SellerScreenRunner.dismissSaveCustomer();
    contactSearchAnalytics.contactRemovedFromCart("REMOVE_IN_PROFILE", contactToken);
    // The invoice-edit and estimate-edit paths go back with goBackFrom. Every other path closes
    // the card with closeCard.
    if (getPathType() == VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE
        || getPathType() == VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE) {
      closeReviewCustomerScreen(false);
    } else {
      closeReviewCustomerScreen(true);
    }
  }

  @Override public boolean isCustomerAddedToSale(String contactToken) {
    // False when no customer is held. contactToken must not be null, since equals is called on it.
    return holdsCustomer.hasCustomer() && contactToken.equals(holdsCustomer.getCustomerId());
  }

  @Override public void closeCustomerActivityScreen() {
    goBackFrom(flow, CustomerActivityScreen.class);
  }

  @Override public void closeSendMessageScreen() {
    // The pending message text is cleared before leaving so a later send screen starts empty.
    sendMessageScreenMessage = null;
    goBackFrom(flow, SendMessageScreen.class);
  }

  @Override public void closeSendMessageScreen(Conversation conversation) {
    sendMessageScreenMessage = null;
    // Unlike the no-argument overload, this refreshes the event loader before going back.
    eventLoader.refresh();
    goBackFrom(flow, SendMessageScreen.class);
  }

  @Override public void showLegacySendMessage() {
    // Logs the send-message event, then opens the send screen for the same scope path.
    customerProfileAnalytics.logSendMessage(crmPath.contact);
    flow.set(new SendMessageScreen(crmPath));
  }

  @Override public void showDashboardSendMessage() {
    customerProfileAnalytics.logSendMessage(crmPath.contact);
    // Hands off to the messages dashboard, keyed by the profile contact's token.
    flow.set(new MessagesDashboardLauncherBootstrapScreen(
        new CustomerMessageForContact(crmPath.contact.contact_token)));
  }

  @Override public void showSendMessage() {
    // Two analytics events are recorded before navigating: the messages menu click and the profile
    // send-message event.
    messagesAnalytics.clickCustomersMenuAction(
        Customers,
        CustomersMenuAction.SendMessage,
        crmPath.contact.contact_token);
    customerProfileAnalytics.logSendMessage(crmPath.contact);
    // In the appointment path the profile card is closed instead of opening a conversation.
    if (getPathType() != VIEW_CUSTOMER_ADDED_TO_APPOINTMENT) {
      flow.set(conversationScreenFactory.getBootstrapScreen(
          new ConversationWithCustomerToken(
              Close,
              true,
              false,
              crmPath.contact.contact_token,
              crmPath.contact.display_name,
              null)));
    } else {
      goBackFrom(flow, ViewCustomerCardScreen.class);
    }
  }

  /**
   * The coupon is applied before any customer handling, so it lands on the cart in all three
   * cases.
   */
  @Override protected void applyCouponToCartAndAddCustomer(Contact contact, Coupon coupon) {
    holdsCoupons.apply(coupon);

    customerProfileAnalytics.logNewSaleForCustomer(contact);

    // In the applet a new sale is started. A contact already held on the sale only closes the
    // profile. Otherwise the contact is added to the sale and the card is closed.
    if (inCustomersApplet()) {
      this.newSaleWithCustomerFromApplet();
    } else if (isContactAddedToHoldsCustomer(contact)) {
      x2SellerScreenRunner.dismissSaveCustomer();
      // The customer is already on the sale, so it is not set again. The card closes with
      // goBackFrom rather than closeCard.
      closeReviewCustomerScreen(false);
    } else {
      this.addThisCustomerToSale();
    }
  }

  @Override public void showConflictingContact() {
    // The event is logged before the state check, so it is recorded even when the check then
    // throws for the invoice-detail path.
    customerProfileAnalytics.logViewConflictingLoyaltyCustomer(contact.getValue());
    Preconditions.checkState(crmPath.type != VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL);
    // Opens a read-only copy of this scope showing the conflicting loyalty contact, leaving the
    // current scope in history.
    flow.set(CrmScope.newReadOnlyCrmScopeCopy(crmPath, conflictingLoyaltyContact));
  }

  @Override public void showMergeContacts() {
    customerProfileAnalytics.logMergeCustomer(contact.getValue());
    // Merging starts from this scope's path with the currently loaded contact as the first
    // customer.
    mergeCustomersFlow.showFirstScreen(crmPath, contact.getValue());
  }

  @Override public void showProfileAttachmentsScreen() {
    profileAttachmentsLauncher.showProfileAttachmentsScreen(contact.getValue());
  }

  @Override public void showUploadFileBottomSheet(DirectoryEntryFlow entryPoint) {
    customerProfileAnalytics.logAddFile(contact.getValue(), entryPoint);
    profileAttachmentsLauncher.showUploadFileBottomSheet(contact.getValue());
  }

  @Override public void showOverflowBottomSheet(Contact contact, Attachment attachment) {
    profileAttachmentsLauncher.showOverflowBottomSheet(contact, attachment);
  }

  @Override public void showImagePreviewScreen(Contact contact, Attachment attachment) {
    profileAttachmentsLauncher.showImagePreviewScreen(contact, attachment);
  }

  @Override public void newSaleWithCustomerFromApplet() {
    // Allowed only in the Customers applet. The contact is held first so the order entry applet
    // opens with it attached.
    Preconditions.checkState(inCustomersApplet());
    holdsCustomer.setCustomer(contact.getValue(), null, null);

    orderEntryAppletGateway.activateApplet();
  }

  @Override public boolean canStartNewSaleWithCustomerFromApplet() {
    // Only says whether an order entry applet is available. It does not check the applet state.
    return orderEntryAppletGateway.hasOrderEntryApplet();
  }

  @Override public void showDeleteSingleCustomerScreen() {
    customerProfileAnalytics.logDeleteCustomer(contact.getValue());
    // Shows a confirmation first. The delete itself happens in deleteSingleCustomer.
    flow.set(new DeleteSingleCustomerConfirmationScreen(crmPath));
  }

  @Override public void deleteSingleCustomer() {
    // An earlier request is disposed so only the latest delete's result drives navigation.
    if (deleteContactDisposable != null) {
      deleteContactDisposable.dispose();
    }
    // On failure the failed-deletion screen is shown. On success the held customer is cleared if
    // it matches, the contact reference is dropped and navigation leaves the deleted profile.
    deleteContactDisposable = rolodex.deleteContact(contact.getValue()).subscribe(
        result -> result.handle(
            success -> {
              // The held customer is cleared only when it is the deleted contact. The null check
              // keeps equals off a missing token.
              if (holdsCustomer.hasCustomer()
                  && contactToken() != null
                  && contactToken().equals(holdsCustomer.getCustomerId())) {
                holdsCustomer.setCustomer(null, null, null);
              }

              // The contact was deleted, so drop the reference to it.
              contact = null;

              // From the retail home applet the X2 prompt is dismissed and flow goes back past the
              // confirmation and the profile card. Other paths go back past the confirmation and
              // the applet detail screen.
              if (getPathType() == VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
                x2SellerScreenRunner.dismissSaveCustomer();
                Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class,
                    ViewCustomerCardScreen.class);
              } else {
                Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class,
                    CustomersAppletDetailScreen.class);
              }
            },
            failure -> flow.set(new FailedContactDeletionScreen(crmPath))));
  }

  @Override public void cancelDeleteSingleCustomer() {
    // Leaves the confirmation without deleting, staying on the profile.
    Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class);
  }

  @Override boolean scopeSupportsProfileAttachments() {
    // Attachments are offered in the Customers applet and in the invoice-detail path only.
    return inCustomersApplet() || crmPath.type == VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL;
  }

  @Override public void showTransferLoyaltyAccount(Contact sourceContact, Contact targetContact) {
    // The new card copies this scope's path and type. targetContact is passed ahead of
    // sourceContact, the reverse of this method's parameter order.
    flow.set(CrmScope.newTransferLoyaltyCustomerCard(
        crmPath,
        crmPath.type,
        targetContact,
        sourceContact
    ));
  }

  private boolean inCustomersApplet() {
    // Decided entirely by the scope's path type through the shared CrmScopeTypeKt helper.
    return CrmScopeTypeKt.inCustomersApplet(crmPath.type);
  }
}
