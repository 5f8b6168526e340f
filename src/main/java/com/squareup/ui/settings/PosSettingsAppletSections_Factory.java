/*
 * Builds a PosSettingsAppletSections for Dagger from one javax.inject Provider per settings list
 * entry, 36 in all. The constructor, reached directly or through create, only stores the
 * providers, and nothing is resolved until get() runs. get() then asks every provider for its
 * entry once and passes the 36 results, by position, into the PosSettingsAppletSections
 * constructor. newInstance skips providers and takes entries the caller has already built, in the
 * same order. The only state is the set of final provider fields, written once at construction and
 * read on every get(), so one factory can serve any number of get() calls.
 */
package com.squareup.ui.settings;

import com.squareup.crm.settings.configureprofiles.ConfigureProfilesSection;
import com.squareup.crm.settings.customermanagement.CustomerManagementSection;
import com.squareup.crm.settings.emailcollection.EmailCollectionSection;
import com.squareup.loyaltysettings.LoyaltySettingsSection;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.barcodescanners.BarcodeScannersSection;
import com.squareup.ui.settings.buyerterminal.BuyerTerminalSection;
import com.squareup.ui.settings.cashdrawer.CashDrawerSection;
import com.squareup.ui.settings.cashmanagement.CashManagementSection;
import com.squareup.ui.settings.devicename.DeviceSection;
import com.squareup.ui.settings.empmanagement.EmployeeManagementSection;
import com.squareup.ui.settings.giftcards.GiftCardsSettingsSection;
import com.squareup.ui.settings.instantdeposits.DepositsSection;
import com.squareup.ui.settings.merchantprofile.PublicProfileSection;
import com.squareup.ui.settings.offline.OfflineSection;
import com.squareup.ui.settings.onlinecheckout.OnlineCheckoutSettingsSection;
import com.squareup.ui.settings.opentickets.OpenTicketsSection;
import com.squareup.ui.settings.ordercreation.OrderCreationSettingsSection;
import com.squareup.ui.settings.orderhub.OrderHubAlertSettingsSection;
import com.squareup.ui.settings.orderhub.OrderHubPrintingSettingsSection;
import com.squareup.ui.settings.orderhub.OrderHubQuickActionsSettingsSection;
import com.squareup.ui.settings.ordertickets.OrderTicketsSection;
import com.squareup.ui.settings.passcodes.PasscodesSection;
import com.squareup.ui.settings.paymentdevices.CardReadersSection;
import com.squareup.ui.settings.paymentsounds.PaymentSoundsListEntry;
import com.squareup.ui.settings.paymenttypes.PaymentTypesSettingsSection;
import com.squareup.ui.settings.printerstations.PrinterStationsSection;
import com.squareup.ui.settings.quickamounts.QuickAmountsSettingsSection;
import com.squareup.ui.settings.scales.ScalesSettingsSection;
import com.squareup.ui.settings.sharedsettings.SharedSettingsSection;
import com.squareup.ui.settings.signatureAndReceipt.SignatureAndReceiptSection;
import com.squareup.ui.settings.swipechipcards.SwipeChipCardsSection;
import com.squareup.ui.settings.taxes.TaxesSection;
import com.squareup.ui.settings.tiles.TileAppearanceSection;
import com.squareup.ui.settings.timetracking.TimeTrackingSection;
import com.squareup.ui.settings.tipping.TippingSection;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends Provider, lets this object stand wherever a
 * Provider<PosSettingsAppletSections> is expected. The code that holds it decides how often get()
 * is called and whether the result is kept.
 */
public final class PosSettingsAppletSections_Factory implements Factory<PosSettingsAppletSections> {
  /**
   * The shared-settings provider's result is the first argument in get(). Moving this entry in the
   * argument lists changes which constructor parameter it fills.
   */
  private final Provider<SharedSettingsSection.SharedSettingsEntry> sharedSettingsEntryProvider;

  /**
   * This field, like every provider field below, is stored without a null check. A null provider
   * is accepted at construction and only fails with a NullPointerException the first time get()
   * dereferences it.
   */
  private final Provider<PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry> paymentTypesEntryProvider;

  private final Provider<TaxesSection.TaxesCheckoutListEntry> taxesEntryProvider;

  private final Provider<SignatureAndReceiptSection.ListEntry> signatureAndReceiptEntryProvider;

  private final Provider<QuickAmountsSettingsSection.ListEntry> quickAmountsEntryProvider;

  /**
   * The tipping entry is typed as TippingCheckoutListEntry, like the payment-types and taxes
   * entries, rather than a plain ListEntry. The field's type must match the matching parameter of
   * the constructor and create, or the assignment will not compile.
   */
  private final Provider<TippingSection.TippingCheckoutListEntry> tippingEntryProvider;

  private final Provider<CashManagementSection.ListEntry> cashManagementEntryProvider;

  private final Provider<OfflineSection.ListEntry> offlineEntryProvider;

  private final Provider<EmployeeManagementSection.ListEntry> employeeManagementEntryProvider;

  private final Provider<OpenTicketsSection.ListEntry> openTicketsEntryProvider;

  private final Provider<OrderTicketsSection.ListEntry> orderTicketsEntryProvider;

  /**
   * The element type is SwipeChipCardsCheckoutEntry, not a ListEntry. Its get() result goes into
   * the twelfth constructor slot.
   */
  private final Provider<SwipeChipCardsSection.SwipeChipCardsCheckoutEntry> swipeChipCardsEntryProvider;

  private final Provider<CustomerManagementSection.ListEntry> customerManagementEntryProvider;

  private final Provider<EmailCollectionSection.ListEntry> emailCollectionEntryProvider;

  private final Provider<LoyaltySettingsSection.ListEntry> loyaltyEntryProvider;

  private final Provider<GiftCardsSettingsSection.ListEntry> giftCardsEntryProvider;

  private final Provider<OnlineCheckoutSettingsSection.ListEntry> onlineCheckoutEntryProvider;

  private final Provider<TileAppearanceSection.ListEntry> tileAppearanceEntryProvider;

  /**
   * PaymentSoundsListEntry is imported as a top-level type from the paymentsounds package. The
   * other fields hold types nested inside a Section class.
   */
  private final Provider<PaymentSoundsListEntry> paymentSoundsListEntryProvider;

  private final Provider<ConfigureProfilesSection.ListEntry> configureProfilesSettingsEntryProvider;

  private final Provider<PasscodesSection.ListEntry> passcodesSettingsEntryProvider;

  private final Provider<TimeTrackingSection.ListEntry> timeTrackingSettingsEntryProvider;

  /**
   * The card-reader entry is typed as CardReadersSection.CardReaderHardwareListEntry. Its result
   * fills the twenty-third slot, just before the printer-stations entry.
   */
  private final Provider<CardReadersSection.CardReaderHardwareListEntry> cardReadersEntryProvider;

  private final Provider<PrinterStationsSection.ListEntry> printerStationsEntryProvider;

  private final Provider<CashDrawerSection.ListEntry> cashDrawerEntryProvider;

  private final Provider<BarcodeScannersSection.ListEntry> barcodeScannersEntryProvider;

  private final Provider<BuyerTerminalSection.ListEntry> buyerTerminalEntryProvider;

  private final Provider<ScalesSettingsSection.ListEntry> scalesEntryProvider;

  private final Provider<DeviceSection.ListEntry> deviceEntryProvider;

  /**
   * The field is named for notifications, but the type it provides is
   * OrderHubAlertSettingsSection.ListEntry. The same name carries into the matching create and
   * newInstance parameters, so trace this entry by its type as well as by its name.
   */
  private final Provider<OrderHubAlertSettingsSection.ListEntry> orderHubNotificationsEntryProvider;

  private final Provider<OrderHubPrintingSettingsSection.ListEntry> orderHubPrintingEntryProvider;

  private final Provider<OrderHubQuickActionsSettingsSection.ListEntry> orderHubQuickActionsEntryProvider;

  /**
   * The order-creation provider comes after the three order-hub providers and before public
   * profile, bank account and deposits. That matches its place in every argument list below.
   */
  private final Provider<OrderCreationSettingsSection.ListEntry> orderCreationEntryProvider;

  private final Provider<PublicProfileSection.ListEntry> publicProfileEntryProvider;

  private final Provider<BankAccountSection.ListEntry> bankAccountEntryProvider;

  /**
   * This is the last of the 36 providers, so depositsEntryProvider.get() is the final provider
   * call made in get(), after all the others have run.
   */
  private final Provider<DepositsSection.ListEntry> depositsEntryProvider;

  /**
   * The constructor stores each provider in the field of the same name and does no other work.
   * Building the factory never creates any entry; that is deferred to get(). Adding a settings
   * section means adding a field, a parameter, an assignment, and the same slot in create,
   * newInstance and both PosSettingsAppletSections constructor calls, all at one agreed position.
   */
  public PosSettingsAppletSections_Factory(
      Provider<SharedSettingsSection.SharedSettingsEntry> sharedSettingsEntryProvider,
      Provider<PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry> paymentTypesEntryProvider,
      Provider<TaxesSection.TaxesCheckoutListEntry> taxesEntryProvider,
      Provider<SignatureAndReceiptSection.ListEntry> signatureAndReceiptEntryProvider,
      Provider<QuickAmountsSettingsSection.ListEntry> quickAmountsEntryProvider,
      Provider<TippingSection.TippingCheckoutListEntry> tippingEntryProvider,
      Provider<CashManagementSection.ListEntry> cashManagementEntryProvider,
      Provider<OfflineSection.ListEntry> offlineEntryProvider,
      Provider<EmployeeManagementSection.ListEntry> employeeManagementEntryProvider,
      Provider<OpenTicketsSection.ListEntry> openTicketsEntryProvider,
      Provider<OrderTicketsSection.ListEntry> orderTicketsEntryProvider,
      Provider<SwipeChipCardsSection.SwipeChipCardsCheckoutEntry> swipeChipCardsEntryProvider,
      Provider<CustomerManagementSection.ListEntry> customerManagementEntryProvider,
      Provider<EmailCollectionSection.ListEntry> emailCollectionEntryProvider,
      Provider<LoyaltySettingsSection.ListEntry> loyaltyEntryProvider,
      Provider<GiftCardsSettingsSection.ListEntry> giftCardsEntryProvider,
      Provider<OnlineCheckoutSettingsSection.ListEntry> onlineCheckoutEntryProvider,
      Provider<TileAppearanceSection.ListEntry> tileAppearanceEntryProvider,
      Provider<PaymentSoundsListEntry> paymentSoundsListEntryProvider,
      Provider<ConfigureProfilesSection.ListEntry> configureProfilesSettingsEntryProvider,
      Provider<PasscodesSection.ListEntry> passcodesSettingsEntryProvider,
      Provider<TimeTrackingSection.ListEntry> timeTrackingSettingsEntryProvider,
      Provider<CardReadersSection.CardReaderHardwareListEntry> cardReadersEntryProvider,
      Provider<PrinterStationsSection.ListEntry> printerStationsEntryProvider,
      Provider<CashDrawerSection.ListEntry> cashDrawerEntryProvider,
      Provider<BarcodeScannersSection.ListEntry> barcodeScannersEntryProvider,
      Provider<BuyerTerminalSection.ListEntry> buyerTerminalEntryProvider,
      Provider<ScalesSettingsSection.ListEntry> scalesEntryProvider,
      Provider<DeviceSection.ListEntry> deviceEntryProvider,
      Provider<OrderHubAlertSettingsSection.ListEntry> orderHubNotificationsEntryProvider,
      Provider<OrderHubPrintingSettingsSection.ListEntry> orderHubPrintingEntryProvider,
      Provider<OrderHubQuickActionsSettingsSection.ListEntry> orderHubQuickActionsEntryProvider,
      Provider<OrderCreationSettingsSection.ListEntry> orderCreationEntryProvider,
      Provider<PublicProfileSection.ListEntry> publicProfileEntryProvider,
      Provider<BankAccountSection.ListEntry> bankAccountEntryProvider,
      Provider<DepositsSection.ListEntry> depositsEntryProvider) {
    // The assignments follow the parameter order one for one. Every field is final, so a missing
    // or repeated assignment fails compilation instead of leaving an entry silently unset.
    this.sharedSettingsEntryProvider = sharedSettingsEntryProvider;
    this.paymentTypesEntryProvider = paymentTypesEntryProvider;
    this.taxesEntryProvider = taxesEntryProvider;
    this.signatureAndReceiptEntryProvider = signatureAndReceiptEntryProvider;
    this.quickAmountsEntryProvider = quickAmountsEntryProvider;
    this.tippingEntryProvider = tippingEntryProvider;
    this.cashManagementEntryProvider = cashManagementEntryProvider;
    this.offlineEntryProvider = offlineEntryProvider;
    this.employeeManagementEntryProvider = employeeManagementEntryProvider;
    this.openTicketsEntryProvider = openTicketsEntryProvider;
    this.orderTicketsEntryProvider = orderTicketsEntryProvider;
    this.swipeChipCardsEntryProvider = swipeChipCardsEntryProvider;
    this.customerManagementEntryProvider = customerManagementEntryProvider;
    this.emailCollectionEntryProvider = emailCollectionEntryProvider;
    this.loyaltyEntryProvider = loyaltyEntryProvider;
    this.giftCardsEntryProvider = giftCardsEntryProvider;
    this.onlineCheckoutEntryProvider = onlineCheckoutEntryProvider;
    this.tileAppearanceEntryProvider = tileAppearanceEntryProvider;
    this.paymentSoundsListEntryProvider = paymentSoundsListEntryProvider;
    this.configureProfilesSettingsEntryProvider = configureProfilesSettingsEntryProvider;
    this.passcodesSettingsEntryProvider = passcodesSettingsEntryProvider;
    this.timeTrackingSettingsEntryProvider = timeTrackingSettingsEntryProvider;
    // Each assignment copies only the reference. The factory and whoever passed the provider share
    // the same Provider object, so it is created once and used by both.
    this.cardReadersEntryProvider = cardReadersEntryProvider;
    this.printerStationsEntryProvider = printerStationsEntryProvider;
    this.cashDrawerEntryProvider = cashDrawerEntryProvider;
    this.barcodeScannersEntryProvider = barcodeScannersEntryProvider;
    this.buyerTerminalEntryProvider = buyerTerminalEntryProvider;
    this.scalesEntryProvider = scalesEntryProvider;
    this.deviceEntryProvider = deviceEntryProvider;
    this.orderHubNotificationsEntryProvider = orderHubNotificationsEntryProvider;
    this.orderHubPrintingEntryProvider = orderHubPrintingEntryProvider;
    this.orderHubQuickActionsEntryProvider = orderHubQuickActionsEntryProvider;
    this.orderCreationEntryProvider = orderCreationEntryProvider;
    this.publicProfileEntryProvider = publicProfileEntryProvider;
    this.bankAccountEntryProvider = bankAccountEntryProvider;
    // Once this last assignment runs, the factory is fully set up. Nothing later writes to any
    // field, so concurrent get() calls read the same providers.
    this.depositsEntryProvider = depositsEntryProvider;
  }

  /**
   * Every call resolves the whole set of entries again by calling each provider's get(). Whether
   * two calls receive the same entry objects or new ones depends on how each provider is bound,
   * not on this class, which keeps no cache.
   */
  @Override
  public PosSettingsAppletSections get() {
    // Java evaluates arguments left to right, so the providers are called in the listed order,
    // from shared settings to deposits. If one throws, the exception leaves get(), the providers
    // before it have already been called, and no PosSettingsAppletSections is built. For example,
    // a failure in taxesEntryProvider, the third, comes after the shared-settings and
    // payment-types providers have run and before tippingEntryProvider is touched.
    return new PosSettingsAppletSections(sharedSettingsEntryProvider.get(), paymentTypesEntryProvider.get(), taxesEntryProvider.get(), signatureAndReceiptEntryProvider.get(), quickAmountsEntryProvider.get(), tippingEntryProvider.get(), cashManagementEntryProvider.get(), offlineEntryProvider.get(), employeeManagementEntryProvider.get(), openTicketsEntryProvider.get(), orderTicketsEntryProvider.get(), swipeChipCardsEntryProvider.get(), customerManagementEntryProvider.get(), emailCollectionEntryProvider.get(), loyaltyEntryProvider.get(), giftCardsEntryProvider.get(), onlineCheckoutEntryProvider.get(), tileAppearanceEntryProvider.get(), paymentSoundsListEntryProvider.get(), configureProfilesSettingsEntryProvider.get(), passcodesSettingsEntryProvider.get(), timeTrackingSettingsEntryProvider.get(), cardReadersEntryProvider.get(), printerStationsEntryProvider.get(), cashDrawerEntryProvider.get(), barcodeScannersEntryProvider.get(), buyerTerminalEntryProvider.get(), scalesEntryProvider.get(), deviceEntryProvider.get(), orderHubNotificationsEntryProvider.get(), orderHubPrintingEntryProvider.get(), orderHubQuickActionsEntryProvider.get(), orderCreationEntryProvider.get(), publicProfileEntryProvider.get(), bankAccountEntryProvider.get(), depositsEntryProvider.get());
  }

  /**
   * This static entry point takes the same 36 providers in the same order as the constructor and
   * only forwards them. It adds no caching, so two calls give two separate factories that share
   * whichever providers are passed to both.
   */
  public static PosSettingsAppletSections_Factory create(
      Provider<SharedSettingsSection.SharedSettingsEntry> sharedSettingsEntryProvider,
      Provider<PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry> paymentTypesEntryProvider,
      Provider<TaxesSection.TaxesCheckoutListEntry> taxesEntryProvider,
      Provider<SignatureAndReceiptSection.ListEntry> signatureAndReceiptEntryProvider,
      Provider<QuickAmountsSettingsSection.ListEntry> quickAmountsEntryProvider,
      Provider<TippingSection.TippingCheckoutListEntry> tippingEntryProvider,
      Provider<CashManagementSection.ListEntry> cashManagementEntryProvider,
      Provider<OfflineSection.ListEntry> offlineEntryProvider,
      Provider<EmployeeManagementSection.ListEntry> employeeManagementEntryProvider,
      Provider<OpenTicketsSection.ListEntry> openTicketsEntryProvider,
      Provider<OrderTicketsSection.ListEntry> orderTicketsEntryProvider,
      Provider<SwipeChipCardsSection.SwipeChipCardsCheckoutEntry> swipeChipCardsEntryProvider,
      Provider<CustomerManagementSection.ListEntry> customerManagementEntryProvider,
      Provider<EmailCollectionSection.ListEntry> emailCollectionEntryProvider,
      Provider<LoyaltySettingsSection.ListEntry> loyaltyEntryProvider,
      Provider<GiftCardsSettingsSection.ListEntry> giftCardsEntryProvider,
      Provider<OnlineCheckoutSettingsSection.ListEntry> onlineCheckoutEntryProvider,
      Provider<TileAppearanceSection.ListEntry> tileAppearanceEntryProvider,
      Provider<PaymentSoundsListEntry> paymentSoundsListEntryProvider,
      Provider<ConfigureProfilesSection.ListEntry> configureProfilesSettingsEntryProvider,
      Provider<PasscodesSection.ListEntry> passcodesSettingsEntryProvider,
      Provider<TimeTrackingSection.ListEntry> timeTrackingSettingsEntryProvider,
      Provider<CardReadersSection.CardReaderHardwareListEntry> cardReadersEntryProvider,
      Provider<PrinterStationsSection.ListEntry> printerStationsEntryProvider,
      Provider<CashDrawerSection.ListEntry> cashDrawerEntryProvider,
      Provider<BarcodeScannersSection.ListEntry> barcodeScannersEntryProvider,
      Provider<BuyerTerminalSection.ListEntry> buyerTerminalEntryProvider,
      Provider<ScalesSettingsSection.ListEntry> scalesEntryProvider,
      Provider<DeviceSection.ListEntry> deviceEntryProvider,
      Provider<OrderHubAlertSettingsSection.ListEntry> orderHubNotificationsEntryProvider,
      Provider<OrderHubPrintingSettingsSection.ListEntry> orderHubPrintingEntryProvider,
      Provider<OrderHubQuickActionsSettingsSection.ListEntry> orderHubQuickActionsEntryProvider,
      Provider<OrderCreationSettingsSection.ListEntry> orderCreationEntryProvider,
      Provider<PublicProfileSection.ListEntry> publicProfileEntryProvider,
      Provider<BankAccountSection.ListEntry> bankAccountEntryProvider,
      Provider<DepositsSection.ListEntry> depositsEntryProvider) {
    // The providers are passed through unchanged and in the same order. A slot moved here but not
    // in the constructor would pair each provider with a different parameter, and a compile error
    // stops this only where the types differ.
    return new PosSettingsAppletSections_Factory(sharedSettingsEntryProvider, paymentTypesEntryProvider, taxesEntryProvider, signatureAndReceiptEntryProvider, quickAmountsEntryProvider, tippingEntryProvider, cashManagementEntryProvider, offlineEntryProvider, employeeManagementEntryProvider, openTicketsEntryProvider, orderTicketsEntryProvider, swipeChipCardsEntryProvider, customerManagementEntryProvider, emailCollectionEntryProvider, loyaltyEntryProvider, giftCardsEntryProvider, onlineCheckoutEntryProvider, tileAppearanceEntryProvider, paymentSoundsListEntryProvider, configureProfilesSettingsEntryProvider, passcodesSettingsEntryProvider, timeTrackingSettingsEntryProvider, cardReadersEntryProvider, printerStationsEntryProvider, cashDrawerEntryProvider, barcodeScannersEntryProvider, buyerTerminalEntryProvider, scalesEntryProvider, deviceEntryProvider, orderHubNotificationsEntryProvider, orderHubPrintingEntryProvider, orderHubQuickActionsEntryProvider, orderCreationEntryProvider, publicProfileEntryProvider, bankAccountEntryProvider, depositsEntryProvider);
  }

  /**
   * This builds the sections object directly from entries the caller already holds, with no
   * providers and no factory instance. No provider get() runs, so the caller controls when each
   * entry is created and whether entries are shared between several PosSettingsAppletSections.
   */
  public static PosSettingsAppletSections newInstance(
      SharedSettingsSection.SharedSettingsEntry sharedSettingsEntry,
      PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry paymentTypesEntry,
      TaxesSection.TaxesCheckoutListEntry taxesEntry,
      SignatureAndReceiptSection.ListEntry signatureAndReceiptEntry,
      QuickAmountsSettingsSection.ListEntry quickAmountsEntry,
      TippingSection.TippingCheckoutListEntry tippingEntry,
      CashManagementSection.ListEntry cashManagementEntry,
      OfflineSection.ListEntry offlineEntry,
      EmployeeManagementSection.ListEntry employeeManagementEntry,
      OpenTicketsSection.ListEntry openTicketsEntry,
      OrderTicketsSection.ListEntry orderTicketsEntry,
      SwipeChipCardsSection.SwipeChipCardsCheckoutEntry swipeChipCardsEntry,
      CustomerManagementSection.ListEntry customerManagementEntry,
      EmailCollectionSection.ListEntry emailCollectionEntry,
      LoyaltySettingsSection.ListEntry loyaltyEntry,
      GiftCardsSettingsSection.ListEntry giftCardsEntry,
      OnlineCheckoutSettingsSection.ListEntry onlineCheckoutEntry,
      TileAppearanceSection.ListEntry tileAppearanceEntry,
      PaymentSoundsListEntry paymentSoundsListEntry,
      ConfigureProfilesSection.ListEntry configureProfilesSettingsEntry,
      PasscodesSection.ListEntry passcodesSettingsEntry,
      TimeTrackingSection.ListEntry timeTrackingSettingsEntry,
      CardReadersSection.CardReaderHardwareListEntry cardReadersEntry,
      PrinterStationsSection.ListEntry printerStationsEntry,
      CashDrawerSection.ListEntry cashDrawerEntry,
      BarcodeScannersSection.ListEntry barcodeScannersEntry,
      BuyerTerminalSection.ListEntry buyerTerminalEntry,
      ScalesSettingsSection.ListEntry scalesEntry,
      DeviceSection.ListEntry deviceEntry,
      OrderHubAlertSettingsSection.ListEntry orderHubNotificationsEntry,
      OrderHubPrintingSettingsSection.ListEntry orderHubPrintingEntry,
      OrderHubQuickActionsSettingsSection.ListEntry orderHubQuickActionsEntry,
      OrderCreationSettingsSection.ListEntry orderCreationEntry,
      PublicProfileSection.ListEntry publicProfileEntry,
      BankAccountSection.ListEntry bankAccountEntry,
      DepositsSection.ListEntry depositsEntry) {
    // The arguments reach the same constructor in the same order that get() uses. An object built
    // here differs from one built by get() only in where its entries came from. No argument is
    // checked for null on the way through.
    return new PosSettingsAppletSections(sharedSettingsEntry, paymentTypesEntry, taxesEntry, signatureAndReceiptEntry, quickAmountsEntry, tippingEntry, cashManagementEntry, offlineEntry, employeeManagementEntry, openTicketsEntry, orderTicketsEntry, swipeChipCardsEntry, customerManagementEntry, emailCollectionEntry, loyaltyEntry, giftCardsEntry, onlineCheckoutEntry, tileAppearanceEntry, paymentSoundsListEntry, configureProfilesSettingsEntry, passcodesSettingsEntry, timeTrackingSettingsEntry, cardReadersEntry, printerStationsEntry, cashDrawerEntry, barcodeScannersEntry, buyerTerminalEntry, scalesEntry, deviceEntry, orderHubNotificationsEntry, orderHubPrintingEntry, orderHubQuickActionsEntry, orderCreationEntry, publicProfileEntry, bankAccountEntry, depositsEntry);
  }
}
