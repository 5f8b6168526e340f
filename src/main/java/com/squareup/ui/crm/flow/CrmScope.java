/*
 * Represents one customer-management navigation key and wires the dependency-injection graph that
 * serves its screens. The key carries the scenario type, the contact being shown and the objects a
 * chosen customer is read from. The static factory methods build a CrmScope with a given
 * CrmScopeType and wrap it in the first screen of that scenario. When the container enters the
 * scope, ComponentFactory switches on the type to pick a parent component and create the matching
 * subcomponent, and register then hands that subcomponent's BaseRunner to the Mortar bundle
 * service. Parceling keeps only the parent path, type, contact and read-only flag, so a restored
 * key has null holders and no transfer-source contact.
 */
package com.squareup.ui.crm.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.checkoutflow.AllowedInCheckoutFlowScope;
import com.squareup.container.BootstrapTreeKey;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.RolodexLoaders;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.models.common.CrmScopeTypeKt;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.dagger.Components;
import com.squareup.invoices.detail.InvoiceDetailWorkflowRunner;
import com.squareup.invoices.ui.CrmInvoiceListRunner;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.papersignature.PaperSignature;
import com.squareup.payment.BillPayment;
import com.squareup.payment.Payment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.Transaction;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.activity.IssueReceiptScreen;
import com.squareup.ui.activity.IssueRefundScope;
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen;
import com.squareup.ui.activity.SelectReceiptTenderScreen;
import com.squareup.ui.activity.SelectRefundTenderScreen;
import com.squareup.ui.activity.TransactionsHistoryRefundHelper;
import com.squareup.ui.activity.billhistory.RealTenderWithCustomerInfoCache;
import com.squareup.ui.activity.billhistory.TenderWithCustomerInfoCache;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.crm.ChooseCustomerScope;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.AllAppointmentsCoordinator;
import com.squareup.ui.crm.cards.AllAppointmentsScreen;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen;
import com.squareup.ui.crm.cards.AllNotesScreen;
import com.squareup.ui.crm.cards.BillHistoryScreen;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.cards.CreateNoteScreen;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.CustomerInvoiceCoordinator;
import com.squareup.ui.crm.cards.CustomerInvoiceScreen;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.ReminderScreen;
import com.squareup.ui.crm.cards.RemovingCardOnFileScreen;
import com.squareup.ui.crm.cards.ReviewCustomerForMergingScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.cards.ViewNoteScreen;
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen;
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen;
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsScreen;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveScreenV2;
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
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersScreen;
import com.squareup.ui.invoice.AddCardOnFileForEditInvoiceBootstrapScreen;
import com.squareup.ui.main.CrmScopeApiCardOnFileParentComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.ProtosPure;

import dagger.Binds;
import dagger.Subcomponent;

import mortar.MortarScope;
import mortar.bundler.BundleService;
import mortar.bundler.Bundler;

/**
 * Tree key whose type field decides, through ComponentFactory, which subcomponent backs the
 * screens nested under it. The constructor is private, so instances come only from the static
 * factory methods and from CREATOR.
 */
@WithComponent.FromFactory(CrmScope.ComponentFactory.class)
public final class CrmScope extends RegisterTreeKey implements RegistersInScope, PaymentExempt,
    AllowedInCheckoutFlowScope {

  /**
   * Reads the fields in the same order doWriteToParcel writes them: parent path, type name,
   * encoded contact bytes, then the read-only int.
   */
  public static final Parcelable.Creator<CrmScope> CREATOR = ContainerTreeKey.PathCreator.fromParcel(p -> {
    RegisterTreeKey parentPath = p.readParcelable(CrmScope.class.getClassLoader());
    // valueOf throws IllegalArgumentException when the stored name matches no constant, so
    // renaming a CrmScopeType constant breaks the restoring of parcels written before the rename.
    CrmScopeType type = CrmScopeType.valueOf(p.readString());
    // The contact was written with ProtosPure.encodeOrNull and is decoded here with the matching
    // Contact adapter.
    Contact contact = ProtosPure.decodeOrNull(Contact.ADAPTER, p.createByteArray());
    // Any stored value other than 1 reads as false; doWriteToParcel only ever writes 1 or 0.
    boolean readOnly = p.readInt() == 1;

    // holdsCustomer, billPayment, holdsCoupons and the transfer-source contact are not parceled,
    // so they come back null, and code reached after a restore has to cope with null holders.
    return new CrmScope(parentPath, type, null, contact, null, null, readOnly, null);
  });

  /**
   * Object the chosen or current customer is read from. The factories pass a Transaction, a
   * Payment or a receipt's payment here. It is null in the order hub, API and edit-invoice
   * card-on-file factories, and after a parcel restore.
   */
  public final HoldsCustomer holdsCustomer;
  /**
   * Set by the save-card post-transaction factories and copied by the read-only and transfer
   * factories. In the X2 variant it is null when the payment is not a BillPayment.
   */
  public final BillPayment billPayment;
  /**
   * Coupons passed through by the in-transaction, invoice-detail and applet factories, and copied
   * by the derived-key factories; null otherwise.
   */
  public final HoldsCoupons holdsCoupons;
  /**
   * Selects the injection subcomponent in ComponentFactory and is parceled by its constant name.
   */
  public final CrmScopeType type;
  /**
   * Contact the first screen shows. It is null for the choose-customer and save-card scopes, which
   * start without a contact, and when present its contact_token becomes part of getName.
   */
  public final Contact contact;
  /**
   * Returned by getParentKey and copied by both copy factories, so derived keys sit under the same
   * parent as the key they came from.
   */
  public final RegisterTreeKey parentPath;
  /**
   * True for keys from newReadOnlyCrmScopeCopy, for keys where a caller passes true to
   * newViewCustomerCardScreen, and for keys restored from such a parcel.
   */
  public final boolean readOnly;
  /**
   * Non-null only when passed to newTransferLoyaltyCustomerCard or newViewCustomerCardScreen. It
   * switches getName to the TransferLoyalty form, and both parceling and newReadOnlyCrmScopeCopy
   * drop it.
   */
  public final Contact maybeSourceContactToTransferFrom;

  /**
   * Stores every argument as given without checking it; newViewCustomerCardScreen is the only
   * factory that checks its input first.
   */
  private CrmScope(RegisterTreeKey parentPath, CrmScopeType type, HoldsCustomer holdsCustomer,
      Contact contact, BillPayment billPayment, HoldsCoupons holdsCoupons, boolean readOnly,
      Contact maybeSourceContactToTransferFrom) {
    this.parentPath = parentPath;
    this.type = type;
    this.holdsCustomer = holdsCustomer;
    this.contact = contact;
    this.billPayment = billPayment;
    this.holdsCoupons = holdsCoupons;
    this.readOnly = readOnly;
    this.maybeSourceContactToTransferFrom = maybeSourceContactToTransferFrom;
  }

  /**
   * Called when the scope is entered. It looks up the component that ComponentFactory built and
   * registers that component's BaseRunner with the scope's BundleService, so the runner takes part
   * in saving and restoring state. Every component type ComponentFactory returns extends
   * BaseComponent, which this lookup relies on.
   */
  @Override public void register(MortarScope scope) {
    BaseComponent component = Components.component(scope, BaseComponent.class);
    BundleService.getBundleService(scope).register(component.baseRunner());
  }

  public interface BaseComponent {
    BaseRunner baseRunner();
  }

  /**
   * Bundler base class for the per-scenario runners that register hands to the bundle service.
   */
  public abstract static class BaseRunner implements Bundler {
    /**
     * Uses the runtime class name, so each concrete runner subclass saves under its own bundle
     * key.
     */
    @Override public String getMortarBundleKey() {
      return getClass().getName();
    }

    /**
     * Does no cleanup by default when the scope is exited.
     */
    @Override public void onExitScope() {
    }
  }

  //region Factory methods for scenarios that start the CRM flow

  /**
   * Scenario 1: Add Customer screen in split tender
   */
  public static InCrmScope forAddingCustomerInSplitTicketScreen(RegisterTreeKey parent,
      HoldsCustomer holdsCustomer, CrmScopeType type) {
    // No contact is set because none has been chosen yet. The caller's type decides the component,
    // and it has to be one of the types ComponentFactory handles, or entering the scope throws.
    CrmScope crmScope = new CrmScope(parent, type, holdsCustomer, null, null, null, false, null);
    return new ChooseCustomer2ScreenV2(crmScope);
  }

  /**
   * Scenario 2: When Customer is added in split tender this will will serve as the home screen.
   */
  public static InCrmScope forViewingCustomerInSplitTicketScreen(RegisterTreeKey parent,
      HoldsCustomer holdsCustomer, CrmScopeType type) {
    // The contact is derived from holdsCustomer, so it is null when holdsCustomer has no customer
    // yet.
    CrmScope crmScope =
        new CrmScope(parent, type, holdsCustomer, getBaseContactFromHoldsCustomer(holdsCustomer),
            null, null, false, null);
    return new ViewCustomerCardScreen(crmScope);
  }

  /**
   * Convenience overload: it derives the contact from the transaction and always picks from the
   * refund-capable types, by passing false for isInNoRefundScope.
   */
  public static InCrmScope newViewInTransactionCrmScreen(RegisterTreeKey parent,
      Transaction transaction, HoldsCoupons holdsCoupons) {
    return newViewInTransactionCrmScreen(parent, getBaseContactFromHoldsCustomer(transaction),
        transaction, holdsCoupons, false);
  }

  /**
   * readOnly is a boxed Boolean that is unboxed into the constructor, so passing null throws
   * NullPointerException. contact has to be non-null too, because its token is read before
   * anything else.
   */
  public static InCrmScope newViewCustomerCardScreen(RegisterTreeKey parent, CrmScopeType type,
      HoldsCustomer holdsCustomer, Contact contact, BillPayment billPayment,
      HoldsCoupons holdsCoupons, Boolean readOnly, Contact transferFromContact) {
    // Rejects both a null and an empty contact_token; getName appends this token to build the
    // key's name.
    if (contact.contact_token == null || contact.contact_token.isEmpty()) {
      throw new IllegalArgumentException(
          "provided contact must have at least a non-empty contact_token");
    }

    CrmScope crmScope = new CrmScope(parent, type, holdsCustomer, contact, billPayment, holdsCoupons,
        readOnly, transferFromContact);
    return new ViewCustomerCardScreen(crmScope);
  }

  /**
   * CrmScope for add customer to sale in transaction. The scope type depends on whether the
   * Transaction already has a customer; in either case we start at the View Customer screen.
   *
   * @param parent Parent path for scope
   * @param contact Base Contact of customer
   * @param transaction Transaction where sale is being rung from
   * @param holdsCoupons Coupons
   * @param isInNoRefundScope If true we start a crm sope for no refunds
   */
  public static InCrmScope newViewInTransactionCrmScreen(RegisterTreeKey parent, Contact contact,
      Transaction transaction, HoldsCoupons holdsCoupons, Boolean isInNoRefundScope) {
    // Picks one of four types from two flags. For example, isInNoRefundScope true with a
    // transaction that already has a customer gives
    // VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION_NO_REFUND, while false with no customer gives
    // ADD_CUSTOMER_TO_SALE_IN_TRANSACTION. isInNoRefundScope is unboxed, so null throws.
    CrmScopeType type = isInNoRefundScope ? (transaction.hasCustomer()
        ? CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION_NO_REFUND
        : CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND) : (transaction.hasCustomer()
        ? CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION
        : CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION);
    // The transaction itself is passed as holdsCustomer. Whichever of the four types was chosen,
    // the first screen is the customer card.
    CrmScope crmScope = new CrmScope(parent, type, transaction, contact, null, holdsCoupons, false,
        null);
    return new ViewCustomerCardScreen(crmScope);
  }

  /**
   * Scenario 3: First screen in CRM when at the End of the First Post Transaction.
   */
  public static InCrmScope firstPostTransactionCrmScreen(RegisterTreeKey parent,
      PaymentReceipt receipt) {
    // The receipt's payment acts as the customer holder in both branches.
    HoldsCustomer holdsCustomer = receipt.getPayment();
    InCrmScope crmScreen;
    // With a customer the flow opens that customer's card. Without one it opens the chooser with a
    // null contact, under the matching post-transaction add type.
    if (holdsCustomer.hasCustomer()) {
      CrmScope scope = new CrmScope(parent, CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION, holdsCustomer,
              getBaseContactFromHoldsCustomer(holdsCustomer), null, null, false, null);
      crmScreen = new ViewCustomerCardScreen(scope);
    } else {
      CrmScope crmScope =
          new CrmScope(parent, CrmScopeType.ADD_CUSTOMER_TO_SALE_POST_TRANSACTION, holdsCustomer,
              null, null, null, false, null);
      crmScreen = new ChooseCustomer2ScreenV2(crmScope);
    }

    return crmScreen;
  }

  /**
   * First add card screen that appears at the end of the transaction:
   *  - If context has customer then we open CustomerSaveCardScreen
   *  - Otherwise we open ChooseCustomer
   */
  public static RegisterTreeKey firstPostTransactionAddCardScreen(RegisterTreeKey parent,
      HoldsCustomer holdsCustomer, BillPayment billPayment) {
    // One type serves both branches, so only the first screen differs; the contact is null in
    // either case.
    CrmScope crmScope = new CrmScope(parent, CrmScopeType.SAVE_CARD_POST_TRANSACTION,
        holdsCustomer, null, billPayment, null, false, null);
    return holdsCustomer.hasCustomer() ? new CustomerSaveCardScreen(crmScope)
        : new ChooseCustomerToSaveScreenV2(crmScope);
  }

  /**
   * First add card screen that appears at the end of an x2 transaction:
   *  - If the payment already has a customer we open CustomerSaveCardScreen
   *  - Otherwise we open ChooseCustomer
   */
  public static RegisterTreeKey firstX2PostTransactionAddCardScreen(RegisterTreeKey parent,
      Payment payment) {
    // A Payment that is not a BillPayment leaves billPayment null while still serving as the
    // customer holder.
    BillPayment billPayment = payment instanceof BillPayment ? (BillPayment) payment : null;
    CrmScope crmScope = new CrmScope(parent, CrmScopeType.X2_SAVE_CARD_POST_TRANSACTION,
        payment, null, billPayment, null, false, null);
    return payment.hasCustomer() ? new CustomerSaveCardScreen(crmScope)
        : new ChooseCustomerToSaveScreenV2(crmScope);
  }

  /**
   * Scenario 3: First screen in CRM when at the End of the First Post Transaction.
   */
  public static InCrmScope firstX2PostTransactionCrmScreen(RegisterTreeKey parent,
      Payment payment) {
    InCrmScope crmScreen;
    // Same split as firstPostTransactionCrmScreen, but it uses the X2 post-transaction types and
    // holds the payment directly.
    if (payment.hasCustomer()) {
      CrmScope scope = new CrmScope(parent, CrmScopeType.X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION,
              payment, getBaseContactFromHoldsCustomer(payment), null, null, false, null);
      crmScreen = new ViewCustomerCardScreen(scope);
    } else {
      CrmScope crmScope = new CrmScope(parent, CrmScopeType.X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION,
          payment, null, null, null, false, null);
      crmScreen = new ChooseCustomer2ScreenV2(crmScope);
    }

    return crmScreen;
  }

  public static RegisterTreeKey forInvoiceCustomerInDetail(
      RegisterTreeKey parent,
      Contact contact,
      Transaction tender,
      HoldsCoupons holdsCoupons) {

    // The caller's transaction is held as holdsCustomer, and the contact shown is the caller's
    // contact rather than one derived from the transaction.
    CrmScope crmScope = new CrmScope(parent, CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL,
        tender, contact, null, holdsCoupons, false, null);

    return new ViewCustomerCardScreen(crmScope);
  }

  /**
   * When opening a contact detail screen within the context of editing an invoice
   * the type depends on whether the context is an invoice or an estimate. In either case
   * we start on ViewCustomerCardScreen.
   */
  public static RegisterTreeKey forInvoiceLikeInEditViewCustomer(RegisterTreeKey parent,
      HoldsCustomer holdsCustomer, boolean forEstimate) {
    // forEstimate only picks the type; ComponentFactory maps both types to the same
    // ViewCustomerFromServicesComponent.
    CrmScopeType type = forEstimate ? CrmScopeType.VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE
        : CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE;
    CrmScope crmScope = new CrmScope(parent, type,
        holdsCustomer, getBaseContactFromHoldsCustomer(holdsCustomer), null, null, false, null);
    return new ViewCustomerCardScreen(crmScope);
  }

  /**
   * Choosing the customer of an invoice being edited: the chosen contact is set on
   * {@code holdsCustomer}.
   */
  public static RegisterTreeKey forInvoiceLikeInEditChooseCustomer(RegisterTreeKey parent,
      HoldsCustomer holdsCustomer) {
    // ADD_CUSTOMER_TO_INVOICE makes ComponentFactory build AddToHoldsCustomerC, and the contact
    // stays null until a customer is chosen.
    CrmScope crmScope = new CrmScope(parent, CrmScopeType.ADD_CUSTOMER_TO_INVOICE, holdsCustomer,
        null, null, null, false, null);
    return new ChooseCustomer2ScreenV2(crmScope);
  }

  public static BootstrapTreeKey forEditInvoiceAddCardOnFile(RegisterTreeKey parent,
      Contact contact) {
    // Returns a bootstrap key rather than a screen. The scope has a contact but no holder, and its
    // type maps to AddCardOnFileForEditInvoiceComponent.
    AddCardOnFileForEditInvoiceBootstrapScreen bootstrapScreen =
        new AddCardOnFileForEditInvoiceBootstrapScreen(
            new CrmScope(parent, CrmScopeType.ADD_CARD_ON_FILE_EDIT_INVOICE, null, contact, null,
                null, false, null));
    return bootstrapScreen;
  }

  public static RegisterTreeKey newViewCustomerDetailScreenInAppletV2(
      RegisterTreeKey parent,
      Contact contact,
      Transaction transaction,
      HoldsCoupons holdsCoupons) {
    // Starts on the detail screen rather than the card. When newReadOnlyCrmScopeCopy later derives
    // a card from this key, it changes the type to VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD.
    ViewCustomerDetailScreen detailScreen = new ViewCustomerDetailScreen(
        new CrmScope(parent, CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET,
            transaction, contact, null, holdsCoupons, false, null));
    return detailScreen;
  }

  public static RegisterTreeKey newViewCustomerDetailScreenInOrderHubApplet(
      RegisterTreeKey parent,
      Contact contact) {
    // Order hub scopes carry only the contact, so holdsCustomer and holdsCoupons are null. The
    // subcomponent for this type is built without the refund helper module.
    ViewCustomerDetailScreen detailScreen = new ViewCustomerDetailScreen(
        new CrmScope(parent, CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB,
            null, contact, null, null, false, null));
    return detailScreen;
  }

  public static RegisterTreeKey newViewCustomerCardScreenInRetailHomeApplet(
      RegisterTreeKey parent,
      Contact contact,
      Transaction transaction,
      HoldsCoupons holdsCoupons) {
    // Uses the retail home type, whose subcomponent is also built from the base module without the
    // refund helper.
    ViewCustomerCardScreen customerCardScreen = new ViewCustomerCardScreen(
        new CrmScope(parent, CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET, transaction,
            contact, null, holdsCoupons, false, null));
    return customerCardScreen;
  }

  public static InCrmScope newViewCustomerCardScreenInApplet(RegisterTreeKey parent,
      Contact contact, Transaction transaction, HoldsCoupons holdsCoupons) {
    // Card variant of the applet scope; ComponentFactory gives it the same ViewInAppletC graph as
    // the detail variant.
    ViewCustomerCardScreen customerCardScreen = new ViewCustomerCardScreen(
        new CrmScope(parent, CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD, transaction, contact,
            null,
            holdsCoupons, false, null));
    return customerCardScreen;
  }

  /**
   * Returns the scope itself rather than a first screen. ADD_CARD_TO_CUSTOMER makes
   * ComponentFactory build ApiCardOnFileBootstrapComponent, whose bound base runner is
   * ReaderSdkCrmRunner.
   */
  public static CrmScope newApiCrmScope(RegisterTreeKey parent, Contact contact){
    return new CrmScope(parent, CrmScopeType.ADD_CARD_TO_CUSTOMER, null,
        contact, null, null, false, null);
  }

  //endregion

  public static RegisterTreeKey newReadOnlyCrmScopeCopy(CrmScope crmScope, Contact contact) {
    // Copies the parent, holders and coupons from the given scope, replaces the contact, forces
    // readOnly to true and drops any transfer-source contact.
    RegisterTreeKey parent = crmScope.parentPath;
    CrmScopeType newReadOnlyType = crmScope.type;
    // The result is always a ViewCustomerCardScreen, so the detail-screen applet type becomes its
    // card counterpart; both still map to ViewInAppletC. Every other type is kept as it is.
    if (newReadOnlyType == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET) {
      newReadOnlyType = CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD;
    }

    CrmScope scope = new CrmScope(parent, newReadOnlyType, crmScope.holdsCustomer, contact,
        crmScope.billPayment, crmScope.holdsCoupons, true, null);

    return new ViewCustomerCardScreen(scope);
  }

  public static RegisterTreeKey newTransferLoyaltyCustomerCard(CrmScope keyToCopyFrom, CrmScopeType type, Contact contact, Contact transferFromContact) {
    // Any type for which inAddCustomerToSale returns false is replaced. For example, a
    // VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB type becomes VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD and so
    // gets the ViewInAppletC graph.
    if (!CrmScopeTypeKt.inAddCustomerToSale(type)){
      type = CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD;
    }

    // readOnly is forced to false. The transfer-source contact makes getName use the
    // TransferLoyalty form, so this key's name differs from a plain card key for the same contact.
    CrmScope scope = new CrmScope(keyToCopyFrom.parentPath, type, keyToCopyFrom.holdsCustomer,
        contact,
        keyToCopyFrom.billPayment, keyToCopyFrom.holdsCoupons, false, transferFromContact);

    return new ViewCustomerCardScreen(scope);
  }

  /**
   * Makes the container nest this scope under parentPath.
   */
  @Override public Object getParentKey() {
    return parentPath;
  }

  /**
   * Builds a name that includes the contact token, so two keys of this class with different
   * contacts get different names. For example, with super name N and token t, a plain key is N/t
   * and a transfer key is N/TransferLoyalty/t. With no contact the name is just N, even if a
   * transfer contact is set.
   */
  @Override public String getName() {
    String name = super.getName();
    if (contact != null) {
      if (maybeSourceContactToTransferFrom != null){
        return name + "/TransferLoyalty/" + contact.contact_token;
      }
      name += "/" + contact.contact_token;
    }
    return name;
  }

  /**
   * Returns null when the holder has no customer. Otherwise it prefers the holder's full contact
   * and falls back to converting the customer summary with RolodexContactHelper.
   */
  private static Contact getBaseContactFromHoldsCustomer(HoldsCustomer holdsCustomer) {
    Contact contact = null;
    if (holdsCustomer.hasCustomer()) {
      contact = holdsCustomer.getCustomerContact() != null ? holdsCustomer.getCustomerContact()
          : RolodexContactHelper.toContact(holdsCustomer.getCustomerSummary());
    }
    return contact;
  }

  /**
   * Has to write exactly the fields CREATOR reads, in the same order; changing one side without
   * the other makes every later field read wrongly.
   */
  @Override public void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(parentPath, flags);
    // Written by name so that CREATOR can restore it with valueOf; a null type would throw
    // NullPointerException here.
    dest.writeString(type.name());
    // Only the contact is encoded, as protocol buffer bytes; none of the holder objects are
    // written.
    dest.writeByteArray(ProtosPure.encodeOrNull(contact));
    // The boolean is stored as an int, 1 for true and 0 for false.
    dest.writeInt(readOnly ? 1 : 0);
  }

  /**
   * Named by this class's WithComponent.FromFactory annotation. It builds the Dagger subcomponent
   * for a CrmScope by asking a component in the parent Mortar scope to create it with a fresh
   * module instance.
   */
  public static class ComponentFactory implements WithComponent.Factory {
    @SuppressWarnings({"unchecked", "ConstantConditions", "unused"}) @Override
    public Object create(MortarScope parentMortarScope, ContainerTreeKey containerTreeKey) {
      CrmScope path = (CrmScope) containerTreeKey;
      // Each group of types maps to one parent interface and one child subcomponent. The parent is
      // looked up with componentInParent, so the enclosing scope has to expose the named parent
      // interface.
      switch (path.type) {

        // Scenarios that start by choosing a customer, including both save-card types, use
        // AddInTransC, which adds the chooser screens and the recent-contact loader.
        case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
        case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        case SAVE_CARD_POST_TRANSACTION:
        case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
        case X2_SAVE_CARD_POST_TRANSACTION:
          AddInTransC addCustomerFromSaleScope = Components.componentInParent(parentMortarScope,
              ParentOrderEntryComponent.class)
              .addCustomerToSaleTicket(new CrmScope.AddInTransModule());
          return addCustomerFromSaleScope;

        // Split-ticket choosing without refunds uses the same module, but the no-refund parent and
        // child.
        case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
          AddInTransNoRefundC addCustomerFromSaleCrmNoRefundScope =
              Components.componentInParent(parentMortarScope, ParentOrderEntryNoRefundComponent.class)
                  .addCustomerToSaleTicket(new CrmScope.AddInTransModule());
          return addCustomerFromSaleCrmNoRefundScope;

        // Invoice and estimate customer picking goes through the services parent and
        // AddToHoldsCustomerC.
        case ADD_CUSTOMER_TO_INVOICE:
        case ADD_CUSTOMER_TO_ESTIMATE:
        case CREATE_CUSTOMER_FOR_INVOICE:
          AddToHoldsCustomerC addToHoldCustomerScope = Components.componentInParent(parentMortarScope,
              ParentViewCustomerFromServicesComponent.class)
              .addCustomerToInvoice(new CrmScope.AddToHoldsCustomerModule());
          return addToHoldCustomerScope;

        // API card-on-file scopes, which newApiCrmScope creates.
        case ADD_CARD_TO_CUSTOMER:
          ApiCardOnFileBootstrapComponent apiCardOnFileBootstrapScope =
              Components.componentInParent(parentMortarScope, CrmScopeApiCardOnFileParentComponent.class)
                  .apiCrmScope(new CrmScope.ApiCardOnFileBootstrapModule());
          return apiCardOnFileBootstrapScope;

        // Edit-invoice card-on-file scopes, which forEditInvoiceAddCardOnFile creates.
        case ADD_CARD_ON_FILE_EDIT_INVOICE:
          AddCardOnFileForEditInvoiceComponent addCardOnFileForEditInvoiceComponent =
              Components.componentInParent(parentMortarScope, ParentAddCardOnFileForEditInvoiceComponent.class)
                  .addCardOnFileForEditInvoice(new CrmScope.AddCardOnFileForEditInvoiceModule());
          return addCardOnFileForEditInvoiceComponent;

        // Both applet types share one component, built with the refund helper.
        case VIEW_CUSTOMER_PROFILE_IN_APPLET:
        case VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD:
          ViewInAppletC viewCustomerCrmScopeWithRefundHelper = Components.componentInParent(parentMortarScope,
              ParentCustomersAppletComponent.class).viewCustomerProfileInApplet(
              new CrmScope.BaseViewCustomerProfileWithRefundHelperModule());
          return viewCustomerCrmScopeWithRefundHelper;

        // The order hub is built from the base module only, with no refund helper binding.
        case VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB:
          ViewInOrderHubC viewCustomerFromOrderHubAppletScope = Components.componentInParent(parentMortarScope,
              ParentOrderHubAppletScopeComponent.class).viewCustomerFromOrderHubAppletScope(
              new CrmScope.BaseViewCustomerProfileModule());
          return viewCustomerFromOrderHubAppletScope;

        // Retail home is also built from the base module only.
        case VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET:
          ViewInRetailDetailC viewCustomerFromRetailHomeAppletScope =
              Components.componentInParent(parentMortarScope, ParentRetailHomeAppletScopeComponent.class)
                  .viewCustomerFromRetailHomeAppletScope(
                      new CrmScope.BaseViewCustomerProfileModule());
          return viewCustomerFromRetailHomeAppletScope;

        // Appointment, estimate-edit and invoice-edit views share the services parent and include
        // the refund helper.
        case VIEW_CUSTOMER_ADDED_TO_APPOINTMENT:
        case VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE:
        case VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE:
          ViewCustomerFromServicesComponent viewCustomerFromServicesComponent = Components.componentInParent(parentMortarScope,
              ParentViewCustomerFromServicesComponent.class).viewCustomer(
              new CrmScope.BaseViewCustomerProfileWithRefundHelperModule());
          return viewCustomerFromServicesComponent;

        // Invoice detail uses the invoices applet parent; its child also serves as an
        // InvoiceDetailWorkflowRunner.ParentComponent.
        case VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL:
          ViewInInvoiceOnDetailC viewInInvoiceOnDetailC =
              Components.componentInParent(parentMortarScope, ParentInvoicesAppletScopeComponent.class)
                  .viewCustomerFromInvoicesAppletScope(
                      new CrmScope.BaseViewCustomerProfileModule());
          return viewInInvoiceOnDetailC;

        // ADD_CUSTOMER_TO_SALE_IN_TRANSACTION lands here with the view types rather than with
        // AddInTransC; newViewInTransactionCrmScreen opens the customer card for it, not the
        // chooser.
        case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
        case VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET:
        case VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION:
        case VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
        case X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
          ViewInTransC viewCustomerCrmScope = Components.componentInParent(parentMortarScope,
              ParentOrderEntryComponent.class).viewCustomerAddedToSale(
              new CrmScope.BaseViewCustomerProfileWithRefundHelperModule());
          return viewCustomerCrmScope;

        // In-transaction and split-ticket view types without refunds use the no-refund parent and
        // the base module without the refund helper.
        case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND:
        case VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION_NO_REFUND:
        case VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET_NO_REFUND:
          ViewInTransNoRefundC viewCustomerCrmNoRefundScope =
              Components.componentInParent(parentMortarScope, ParentOrderEntryNoRefundComponent.class)
                  .viewCustomerAddedToSale(
                      new CrmScope.BaseViewCustomerProfileModule());
          return viewCustomerCrmNoRefundScope;

        // Any type not listed above throws when the scope is entered, so a new CrmScopeType
        // constant needs a case here before a factory can use it.
        default:
          throw new IllegalArgumentException("Invalid path type");
      }
    }
  }

  //region Parent Components
  public interface ParentOrderEntryNoRefundComponent {
    /**
     * The enclosing component has to extend this interface for the two no-refund order entry
     * cases; each method creates one child subcomponent from the module passed in.
     */
    AddInTransNoRefundC addCustomerToSaleTicket(AddInTransModule module);

    /**
     * Takes the base module, so the no-refund view graph gets no TransactionsHistoryRefundHelper
     * binding from its module.
     */
    ViewInTransNoRefundC viewCustomerAddedToSale(BaseViewCustomerProfileModule module);
  }

  public interface ParentOrderEntryComponent {
    /**
     * Refund-capable twin of the no-refund parent: its view method takes the module that adds the
     * refund helper.
     */
    AddInTransC addCustomerToSaleTicket(AddInTransModule module);

    ViewInTransC viewCustomerAddedToSale(BaseViewCustomerProfileWithRefundHelperModule module);
  }

  public interface ParentAddCardOnFileForEditInvoiceComponent {
    /**
     * Used only for ADD_CARD_ON_FILE_EDIT_INVOICE.
     */
    AddCardOnFileForEditInvoiceComponent addCardOnFileForEditInvoice(
        AddCardOnFileForEditInvoiceModule module);
  }

  public interface ParentViewCustomerFromServicesComponent {
    /**
     * Provides both the invoice and estimate chooser graph and the services view graph.
     */
    AddToHoldsCustomerC addCustomerToInvoice(AddToHoldsCustomerModule module);

    ViewCustomerFromServicesComponent viewCustomer(
        BaseViewCustomerProfileWithRefundHelperModule module);
  }

  public interface ParentRetailHomeAppletScopeComponent {
    /**
     * Used only for VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET.
     */
    ViewInRetailDetailC viewCustomerFromRetailHomeAppletScope(BaseViewCustomerProfileModule module);
  }

  public interface ParentOrderHubAppletScopeComponent {
    /**
     * Used only for VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB.
     */
    ViewInOrderHubC viewCustomerFromOrderHubAppletScope(BaseViewCustomerProfileModule module);
  }

  public interface ParentInvoicesAppletScopeComponent {
    /**
     * Used only for VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL.
     */
    ViewInInvoiceOnDetailC viewCustomerFromInvoicesAppletScope(BaseViewCustomerProfileModule module);
  }

  public interface ParentCustomersAppletComponent {
    /**
     * Used for both applet profile types.
     */
    ViewInAppletC viewCustomerProfileInApplet(BaseViewCustomerProfileWithRefundHelperModule module);
  }
  //endregion

  //region Base Modules
  @dagger.Module(includes = {
      BaseViewCustomerProfileModule.class,
      TransactionsHistoryRefundHelperModule.class,
  })
  public static class BaseViewCustomerProfileWithRefundHelperModule {
  }
  //endregion

  //region ViewCustomerProfile
  // CRM Components for viewing a customer profile

  @RolodexEventLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = CrmScope.BaseViewCustomerProfileModule.class)
  public interface ViewInOrderHubC extends CustomerProfileComponent {
  }

  /**
   * Unlike the order hub and retail home children, this one also declares the contact loader
   * shared scope, and its module adds the refund helper.
   */
  @RolodexContactLoader.SharedScope
  @RolodexEventLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = CrmScope.BaseViewCustomerProfileWithRefundHelperModule.class)
  public interface ViewCustomerFromServicesComponent extends CustomerProfileComponent {
  }

  /**
   * Declares only the event loader and paper signature shared scopes, like the order hub child.
   */
  @RolodexEventLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = CrmScope.BaseViewCustomerProfileModule.class)
  public interface ViewInRetailDetailC extends CustomerProfileComponent {
  }

  /**
   * Also extends InvoiceDetailWorkflowRunner.ParentComponent, so the invoice detail workflow can
   * build its component under this one.
   */
  @RolodexContactLoader.SharedScope
  @RolodexEventLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = CrmScope.BaseViewCustomerProfileModule.class)
  public interface ViewInInvoiceOnDetailC extends CustomerProfileComponent,
    InvoiceDetailWorkflowRunner.ParentComponent {
  }

  /**
   * Refund-capable applet graph that, like the invoice detail child, also extends the invoice
   * detail workflow parent.
   */
  @RolodexEventLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = CrmScope.BaseViewCustomerProfileWithRefundHelperModule.class)
  public interface ViewInAppletC extends CustomerProfileComponent,
      InvoiceDetailWorkflowRunner.ParentComponent {
  }

  /**
   * Built from the base module without the refund helper, and combines the no-refund profile
   * screens with SharedCustomerProfileComponent.
   */
  @RolodexEventLoader.SharedScope
  @RolodexContactLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = CrmScope.BaseViewCustomerProfileModule.class)
  public interface ViewInTransNoRefundC extends CustomerProfileNoRefundComponent, SharedCustomerProfileComponent {
  }

  /**
   * Refund-capable in-transaction graph for the in-transaction, split-ticket and post-transaction
   * view types.
   */
  @RolodexEventLoader.SharedScope
  @RolodexContactLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = CrmScope.BaseViewCustomerProfileWithRefundHelperModule.class)
  public interface ViewInTransC extends CustomerProfileComponent {
  }

  /**
   * Binds each screen's Runner to the runner or flow that drives it, so it can be injected
   * wherever the screen is used in the crm screen hierarchy.
   */
  @dagger.Module(
      includes = {
          BaseViewCustomerProfileModule.WithBinds.class,
          BillHistoryModule.class,
          RolodexLoaders.EventLoaderModule.class,
      }
  )
  public static class BaseViewCustomerProfileModule {

    // Every screen Runner here resolves to ViewCustomerProfileRunner, except the merge,
    // loyalty-points, coupon-management and card-capture screens, which resolve to their flow
    // classes.
    @dagger.Module
    public abstract class WithBinds {

      @Binds
      abstract MergingCustomersScreen.Runner mergingCustomersScreen(MergeCustomersFlow flow);

      @Binds
      abstract ReviewCustomerForMergingScreen.Runner reviewCustomerForMergingScreen(
          MergeCustomersFlow flow);

      @Binds
      abstract AddCouponScreen.Runner provideAddCouponRunner(ViewCustomerProfileRunner runner);

      @Binds
      abstract AdjustPointsScreen.Runner provideAdjustPointsScreenRunner(AdjustPointsFlow flow);

      @Binds
      abstract ViewLoyaltyBalanceScreen.Runner provideViewLoyaltyBalanceScreenRunner(
          AdjustPointsFlow flow);

      @Binds
      abstract AllAppointmentsScreen.Runner provideAllAppointmentsScreenRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract CustomerInvoiceScreen.Runner provideCustoemerInvoiceScreenRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract AllCouponsAndRewardsScreen.Runner provideAllCouponsAndRewardsScreenRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract AllNotesScreen.Runner provideAllNotesScreenRunner(ViewCustomerProfileRunner runner);

      /**
       * Makes ViewCustomerProfileRunner the runner that register hands to the bundle service in
       * every graph built from this module.
       */
      @Binds
      abstract BaseRunner provideBaseRunner(ViewCustomerProfileRunner runner);

      @Binds
      abstract ConversationCardScreen.Runner provideConversationRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract CreateNoteScreen.Runner provideCreateNoteScreenRunner(ViewCustomerProfileRunner runner);

      @Binds
      abstract CustomerActivityScreen.Runner provideCustomerActivityScreenRunner(
          ViewCustomerProfileRunner runner);

      /**
       * Card capture screens go to AddCardOnFileFlow instead of the profile runner.
       */
      @Binds
      abstract CustomerSaveCardScreen.Runner provideCustomerSaveCardScreenRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract DeleteLoyaltyAccountConfirmationScreen.Runner provideDeleteLoyaltyAccountRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract DeleteSingleCustomerConfirmationScreen.Runner provideDeleteCustomerRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract DeletingLoyaltyAccountScreen.Runner provideDeletingLoyaltyAccountRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract DippedCardSpinnerScreen.Runner provideDippedCardSpinnerScreenRunner(
          AddCardOnFileFlow flow);

      /**
       * Removing a stored card goes to the profile runner, unlike the card capture screens.
       */
      @Binds
      abstract RemovingCardOnFileScreen.Runner provideRemovingCardOnFileScreenRunner(
          ViewCustomerProfileRunner addCardOnFileFlow);

      @Binds
      abstract ExpiringPointsScreen.Runner provideExpiringPointsRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract FailedContactDeletionScreen.Runner provideFailedContactDeletionRunner(
          ViewCustomerProfileRunner runner);

      /**
       * The customer's invoice list is also driven by the profile runner.
       */
      @Binds
      abstract CrmInvoiceListRunner provideInvoiceDetailScopeRunner(
          ViewCustomerProfileRunner runner);

      /**
       * Coupon management and coupon voiding both go to ManageCouponsAndRewardsFlow.
       */
      @Binds
      abstract ManageCouponsAndRewardsScreen.Runner provideManageCouponsAndRewardsScreenRunner(
          ManageCouponsAndRewardsFlow flow);

      @Binds
      abstract TransferringLoyaltyAccountScreen.Runner provideTransferringLoyaltyAccountRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract UpdateLoyaltyPhoneScreen.Runner provideUpdateLoyaltyRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract UpdateLoyaltyPhoneConflictDialogScreen.Runner provideUpdateLoyaltyConflictRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract ViewCustomerCoordinator.Runner provideViewCustomerScreenRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract ViewNoteScreen.Runner provideViewNotesScreenRunner(ViewCustomerProfileRunner runner);

      @Binds
      abstract AllFrequentItemsScreen.Runner provideAllFrequentItemsScreenRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract ConfirmSendLoyaltyStatusDialogScreen.Runner provideConfirmSendLoyaltyStatusDialogScreenRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract LoyaltySectionBottomDialogScreen.Runner provideLoyaltySectionDropDownBottomDialogRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract SeeAllRewardTiersScreen.Runner provideSeeAllRewardTiersScreenRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract SendMessageScreen.Runner provideSendMessageScreenRunner(
          ViewCustomerProfileRunner runner);

      @Binds
      abstract VoidingCouponsScreen.Runner provideVoidingCouponsScreenRunner(
          ManageCouponsAndRewardsFlow flow);

      @Binds
      abstract SaveCardSpinnerScreen.Runner provideSaveCardSpinnerScreenRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract SaveCardVerifyPostalCodeScreen.Runner provideSaveCardVerifyPostalCodeRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract SaveCardCustomerEmailScreen.Runner provideSaveCardCustomerEmailScreenRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract ReminderScreen.Runner provideReminderScreenRunner(ViewCustomerProfileRunner runner);
    }
  }

  /**
   * Counterpart of BaseViewCustomerProfileModule for scopes that choose or attach a customer. It
   * binds the same screen Runner interfaces, with AddCustomerToSaleRunner in place of
   * ViewCustomerProfileRunner, and it always includes the refund helper module.
   */
  @dagger.Module(includes = {
          BillHistoryModule.class,
          TransactionsHistoryRefundHelperModule.class,
          RolodexLoaders.EventLoaderModule.class,
  })
  public abstract static class BaseAddCustomerToSaleModule {
    @Binds abstract CustomerInvoiceScreen.Runner provideCustomerInvoiceScreenRunner(AddCustomerToSaleRunner runner);

    @Binds abstract CustomerSaveCardScreen.Runner provideCustomerSaveCardScreenRunner(
        AddCardOnFileFlow flow);

    @Binds abstract SaveCardSpinnerScreen.Runner provideSaveCardSpinnerScreenRunner(
        AddCardOnFileFlow flow);

    @Binds abstract DippedCardSpinnerScreen.Runner provideDippedCardSpinnerScreenRunner(
        AddCardOnFileFlow flow);

    @Binds abstract SaveCardVerifyPostalCodeScreen.Runner provideSaveCardVerifyPostalCodeRunner(
        AddCardOnFileFlow flow);

    @Binds abstract SaveCardCustomerEmailScreen.Runner provideSaveCardCustomerEmailScreenRunner(
        AddCardOnFileFlow flow);

    @Binds abstract CustomerActivityScreen.Runner provideCustomerActivityScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract CreateNoteScreen.Runner provideCreateNoteScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract ViewNoteScreen.Runner provideViewNotesScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract ViewCustomerCoordinator.Runner provideViewCustomerScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract DeleteSingleCustomerConfirmationScreen.Runner provideDeleteCustomerRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract DeleteLoyaltyAccountConfirmationScreen.Runner provideDeleteLoyaltyAccountRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract DeletingLoyaltyAccountScreen.Runner provideDeletingLoyaltyAccountRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract RemovingCardOnFileScreen.Runner provideRemovingCardOnFileScreenRunner(
        AddCustomerToSaleRunner addAddCustomerToSaleRunner);

    @Binds abstract TransferringLoyaltyAccountScreen.Runner provideTransferringLoyaltyAccountRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract UpdateLoyaltyPhoneScreen.Runner provideUpdateLoyaltyPhoneRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract UpdateLoyaltyPhoneConflictDialogScreen.Runner provideUpdateLoyaltyConflictRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract SendMessageScreen.Runner provideSendMessageScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract AllCouponsAndRewardsScreen.Runner provideAllCouponsAndRewardsScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract AllNotesScreen.Runner provideAllNoteScreenRunner(AddCustomerToSaleRunner runner);

    @Binds abstract AllFrequentItemsScreen.Runner provideAllFrequentItemsScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract CrmInvoiceListRunner provideInvoiceDetailScopeRunner(
        AddCustomerToSaleRunner runner);

    @Binds
    abstract ManageCouponsAndRewardsScreen.Runner provideManageCouponsAndRewardsScreenRunner(ManageCouponsAndRewardsFlow flow);

    @Binds
    abstract VoidingCouponsScreen.Runner provideVoidingCouponsScreenRunner(
        ManageCouponsAndRewardsFlow flow);

    @Binds abstract AddCouponScreen.Runner provideAddCouponRunner(AddCustomerToSaleRunner runner);

    @Binds abstract AdjustPointsScreen.Runner provideAdjustPointsScreenRunner(AdjustPointsFlow flow);

    @Binds abstract ViewLoyaltyBalanceScreen.Runner provideViewLoyaltyBalanceScreenRunner(AdjustPointsFlow flow);

    @Binds abstract AllAppointmentsScreen.Runner provideAllAppointmentsScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract MergingCustomersScreen.Runner mergingCustomersScreen(MergeCustomersFlow flow);

    @Binds
    abstract ReviewCustomerForMergingScreen.Runner reviewCustomerForMergingScreen(
        MergeCustomersFlow flow);

    @Binds
    abstract SeeAllRewardTiersScreen.Runner provideSeeAllRewardTiersScreenRunner(
        AddCustomerToSaleRunner runner);

    // Here register hands AddCustomerToSaleRunner to the bundle service.
    @Binds abstract BaseRunner provideBaseRunner(AddCustomerToSaleRunner runner);

    @Binds abstract ConversationCardScreen.Runner provideConversationRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract FailedContactDeletionScreen.Runner provideFailedContactDeletionRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract ExpiringPointsScreen.Runner provideExpiringPointsRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract ConfirmSendLoyaltyStatusDialogScreen.Runner provideConfirmSendLoyaltyStatusDialogScreenRunner(
        AddCustomerToSaleRunner runner);

    @Binds abstract ReminderScreen.Runner provideReminderScreenRunner(AddCustomerToSaleRunner runner);

    @Binds abstract LoyaltySectionBottomDialogScreen.Runner provideLoyaltySectionDropDownBottomDialogRunner(
        AddCustomerToSaleRunner runner);
  }

  /**
   * Full profile graph: the no-refund screens plus SharedCustomerProfileComponent, which adds the
   * IssueRefundScope parent role.
   */
  public interface CustomerProfileComponent extends CustomerProfileNoRefundComponent,
      SharedCustomerProfileComponent {
  }

  /**
   * Adds the appointments, invoice and card-capture screen components on top of the base set.
   */
  public interface CustomerProfileNoRefundComponent extends BaseCustomerProfileNoRefundComponent {
    AllAppointmentsCoordinator.Factory allAppointmentsCoordinatorFactory();
    CustomerInvoiceCoordinator customerInvoiceCoordinator();

    SaveCardSpinnerScreen.Component saveCardSpinnerScreen();
    DippedCardSpinnerScreen.Component dippedCardSpinnerScreen();
    SaveCardVerifyPostalCodeScreen.Component saveCardVerifyPostalCodeScreen();
    SaveCardCustomerEmailScreen.Component saveCardCustomerEmailScreen();
  }

  /**
   * Screen components common to every customer profile graph. Extending BaseComponent exposes the
   * runner that register needs, and the interface is also a ChooseCustomerScope.ParentComponent.
   */
  public interface BaseCustomerProfileNoRefundComponent extends BaseComponent, ChooseCustomerScope.ParentComponent {
    ViewCustomerCardScreen.Component viewCustomerCardScreen();
    ViewCustomerDetailScreen.Component viewCustomerDetailScreen();

    CustomerActivityScreen.Component customerActivityScreen();

    ViewNoteScreen.Component viewNoteScreen();
    CreateNoteScreen.Component createNoteScreen();
    AllNotesScreen.Component allNotesScreen();

    CustomerSaveCardScreen.Component customerSaveCardScreen();
    BillHistoryFlow billHistoryFlow();
    BillHistoryScreen.Component billHistoryScreen();
    ConversationCardScreen.Component conversationCard();
    AllFrequentItemsScreen.Component frequentItemsScreen();

    DeletingLoyaltyAccountScreen.Component deletingLoyaltyAccountScreen();
    RemovingCardOnFileScreen.Component removingCardOnFileScreen();
    TransferringLoyaltyAccountScreen.Component transferringLoyaltyAccountScreen();
    DeleteSingleCustomerConfirmationScreen.Component deleteSingleCustomerScreen();
    DeleteLoyaltyAccountConfirmationScreen.Component deleteLoyaltyAccountScreen();
    FailedContactDeletionScreen.Component failedContactDeletionScreen();

    UpdateLoyaltyPhoneScreen.Component updateLoyaltyPhoneScreen();
    UpdateLoyaltyPhoneConflictDialogScreen.Component updateLoyaltyConflictScreen();

    InvoiceDetailReadOnlyScreen.Component invoiceDetailReadOnlyScreen();
    SendMessageScreen.Component sendMessageScreen();

    ManageCouponsAndRewardsScreen.Component manageCouponsAndRewardsScreen();
    AllCouponsAndRewardsScreen.Component allCouponsAndRewardsScreen();
    VoidingCouponsScreen.Component voidingCouponsScreen();

    AddCouponScreen.Component addCouponScreen();
    AdjustPointsScreen.Component adjustPointsScreen();
    ViewLoyaltyBalanceScreen.Component viewLoyaltyBalanceScreen();

    ExpiringPointsScreen.Component expiringPointsScreen();

    MergingCustomersScreen.Component mergingCustomersScreen();
    ReviewCustomerForMergingScreen.Component reviewCustomerForMergingScreen();

    IssueReceiptScreen.Component issueReceiptScreen();
    SelectReceiptTenderScreen.Component selectReceiptTenderScreen();
    SelectGiftReceiptTenderScreen.Component selectGiftReceiptTenderScreen();
    SelectRefundTenderScreen.Component selectRefundTenderScreen();

    ConfirmSendLoyaltyStatusDialogScreen.Component confirmSendLoyaltyStatusDialogScreen();
    LoyaltySectionBottomDialogScreen.Component loyaltySectionDropDownDialogScreen();
    SeeAllRewardTiersScreen.Component seeAllRewardTiersScreen();

    ReminderScreen.Component reminderScreen();
  }

  /**
   * Adds the IssueRefundScope parent role to the base screen set.
   */
  public interface SharedCustomerProfileComponent extends BaseCustomerProfileNoRefundComponent, IssueRefundScope.ParentComponent {
  }

  /**
   * Narrow graph holding only the card capture screens and its runner; it declares no shared-scope
   * annotations.
   */
  @Subcomponent(modules = AddCardOnFileForEditInvoiceModule.class)
  public interface AddCardOnFileForEditInvoiceComponent extends BaseComponent {
    AddCardOnFileForEditInvoiceRunner getAddCardOnFileForEditInvoiceRunner();
    SaveCardSpinnerScreen.Component saveCardSpinnerScreen();
    DippedCardSpinnerScreen.Component dippedCardSpinnerScreen();
    SaveCardVerifyPostalCodeScreen.Component saveCardVerifyPostalCodeScreen();
    SaveCardCustomerEmailScreen.Component saveCardCustomerEmailScreen();
    CustomerSaveCardScreen.Component customerSaveCardScreen();
  }

  /**
   * No-refund chooser graph that exposes the two chooser screens. It declares the recent contact
   * loader scope, matching the recent-contact module that AddInTransModule includes.
   */
  @RolodexContactLoader.SharedScope
  @RolodexEventLoader.SharedScope
  @RolodexRecentContactLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = { AddInTransModule.class })
  public interface AddInTransNoRefundC extends CustomerProfileNoRefundComponent {
    ChooseCustomer2ScreenV2.Component chooseCustomer2ScreenV2();
    ChooseCustomerToSaveScreenV2.Component chooseCustomerToSaveCardScreenV2();
  }

  /**
   * Refund-capable twin of AddInTransNoRefundC; the only difference is that it extends
   * CustomerProfileComponent.
   */
  @RolodexContactLoader.SharedScope
  @RolodexEventLoader.SharedScope
  @RolodexRecentContactLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = { AddInTransModule.class })
  public interface AddInTransC extends CustomerProfileComponent {
    ChooseCustomer2ScreenV2.Component chooseCustomer2ScreenV2();
    ChooseCustomerToSaveScreenV2.Component chooseCustomerToSaveCardScreenV2();
  }

  /**
   * Invoice and estimate chooser graph. It exposes no chooser screen components of its own, and
   * its module carries no chooser Runner bindings.
   */
  @RolodexContactLoader.SharedScope
  @RolodexEventLoader.SharedScope
  @RolodexRecentContactLoader.SharedScope
  @PaperSignature.SharedScope
  @Subcomponent(modules = CrmScope.AddToHoldsCustomerModule.class)
  public interface AddToHoldsCustomerC extends CustomerProfileComponent {
  }

  /**
   * Lists both the outer module and its nested WithBinds, because the outer module does not
   * include the nested one.
   */
  @Subcomponent(modules = {
      ApiCardOnFileBootstrapModule.class,
      ApiCardOnFileBootstrapModule.WithBinds.class,
  })
  public interface ApiCardOnFileBootstrapComponent extends BaseComponent {
    // Exposes the runner that WithBinds also binds as BaseRunner.
    ReaderSdkCrmRunner getReaderSdkCrmRunner();

    SaveCardSpinnerScreen.Component saveCardSpinnerScreen();
    DippedCardSpinnerScreen.Component dippedCardSpinnerScreen();
    SaveCardVerifyPostalCodeScreen.Component saveCardVerifyPostalCodeScreen();
    SaveCardCustomerEmailScreen.Component saveCardCustomerEmailScreen();
    CustomerSaveCardScreen.Component customerSaveCardScreen();
  }

  @dagger.Module
  public static class ApiCardOnFileBootstrapModule {

    @dagger.Module
    public abstract class WithBinds {
      /**
       * ReaderSdkCrmRunner is the runner register bundles for API card-on-file scopes.
       */
      @Binds
      abstract BaseRunner baseRunner(ReaderSdkCrmRunner runner);

      @Binds
      abstract SaveCardSpinnerScreen.Runner provideSaveCardSpinnerScreenRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract SaveCardVerifyPostalCodeScreen.Runner provideSaveCardVerifyPostalCodeRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract SaveCardCustomerEmailScreen.Runner provideSaveCardCustomerEmailScreenRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract CustomerSaveCardScreen.Runner saveCardScreenRunner(AddCardOnFileFlow flow);

      @Binds
      abstract DippedCardSpinnerScreen.Runner provideDippedCardSpinnerScreenRunner(
          AddCardOnFileFlow flow);
    }
  }
  //endregion

  //region AddCustomerToSale
  // CRM Components for adding customer to a transaction

  @dagger.Module(includes = {
      BaseAddCustomerToSaleModule.class,
      AddInTransModule.WithBinds.class,
      RolodexLoaders.RecentContactLoaderModule.class,
  })
  public static class AddInTransModule {

    // Resolves both chooser screens to AddCustomerToSaleRunner; only graphs built from
    // AddInTransModule include these bindings.
    @dagger.Module
    public abstract class WithBinds {
      @Binds
      abstract ChooseCustomer2ScreenV2.Runner provideChooseCustomer2ScreenV2Runner(
          AddCustomerToSaleRunner runner);

      @Binds
      abstract ChooseCustomerToSaveScreenV2.Runner provideChooseCustomerToSaveScreenV2Runner(
          AddCustomerToSaleRunner runner);
    }
  }

  /**
   * Same as AddInTransModule, minus the chooser Runner bindings.
   */
  @dagger.Module(includes = {
      BaseAddCustomerToSaleModule.class,
      RolodexLoaders.RecentContactLoaderModule.class,
  })
  public static class AddToHoldsCustomerModule {
  }

  /**
   * Includes its nested WithBinds directly, so the component needs to name only this module.
   */
  @dagger.Module(includes = { AddCardOnFileForEditInvoiceModule.WithBinds.class })
  public static class AddCardOnFileForEditInvoiceModule {

    @dagger.Module
    public abstract class WithBinds {
      /**
       * AddCardOnFileForEditInvoiceRunner is the runner register bundles for this scope, and the
       * component exposes it as well.
       */
      @Binds
      abstract BaseRunner baseRunner(AddCardOnFileForEditInvoiceRunner runner);

      @Binds
      abstract SaveCardSpinnerScreen.Runner provideSaveCardSpinnerScreenRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract SaveCardVerifyPostalCodeScreen.Runner provideSaveCardVerifyPostalCodeRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract SaveCardCustomerEmailScreen.Runner provideSaveCardCustomerEmailScreenRunner(
          AddCardOnFileFlow flow);

      @Binds
      abstract CustomerSaveCardScreen.Runner saveCardScreenRunner(AddCardOnFileFlow flow);

      @Binds
      abstract DippedCardSpinnerScreen.Runner provideDippedCardSpinnerScreenRunner(
          AddCardOnFileFlow flow);
    }
  }
  //endregion

  //region Helper Modules
  @dagger.Module
  public abstract static class TransactionsHistoryRefundHelperModule {
    /**
     * Supplies the refund helper through RealCrmScopeTransactionsHistoryHelper. This module is
     * included in the refund-capable view module and in the add-customer base module.
     */
    @Binds
    abstract TransactionsHistoryRefundHelper provideTransactionsHistoryRefundHelper(
        RealCrmScopeTransactionsHistoryHelper realCrmScopeTransactionsHistoryHelper);
  }

  /**
   * Bill history bindings, included by both the base view module and the add-customer base module.
   */
  @dagger.Module
  public abstract static class BillHistoryModule {
    /**
     * BillHistoryFlow serves as both the activity card presenter runner and the bill history
     * screen runner.
     */
    @Binds
    abstract AbstractActivityCardPresenter.Runner provideAbstractBillHistoryRunner(
        BillHistoryFlow flow);

    /**
     * TenderWithCustomerInfoCache resolves to RealTenderWithCustomerInfoCache.
     */
    @Binds
    abstract TenderWithCustomerInfoCache provideTenderWithCustomerInfoCache(
        RealTenderWithCustomerInfoCache tenderWithCustomerInfoCache);

    @Binds
    abstract BillHistoryScreen.Runner provideBillHistoryRunner(BillHistoryFlow flow);
  }
  //endregion
}
