/*
 * Gathers every settings list entry the injector supplies and lays them out as one ordered list
 * for the settings applet. The constructor keeps each entry in a final field. Nine group methods
 * each wrap a fixed subset of those fields, and orderedEntries joins the groups end to end, so
 * group order and order inside each group together set the display order. Six getters expose the
 * hardware entries one at a time for callers that need a specific entry rather than the whole
 * list.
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
import com.squareup.util.SquareCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/** Provides the settings applet with an ordered list of sections to display. */
public class PosSettingsAppletSections implements SettingsAppletSections {
  /**
   * Each field is set once by the constructor and read by exactly one group method, so all 36
   * entries appear once each in orderedEntries; declaration order here is not display order.
   */
  private final SharedSettingsSection.SharedSettingsEntry sharedSettingsEntry;
  private final PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry paymentTypesEntry;
  private final TaxesSection.TaxesCheckoutListEntry taxesEntry;
  private final SignatureAndReceiptSection.ListEntry signatureAndReceiptEntry;
  private final QuickAmountsSettingsSection.ListEntry quickAmountsSettingsEntry;
  private final TippingSection.TippingCheckoutListEntry tippingEntry;
  private final CashManagementSection.ListEntry cashManagementEntry;
  private final OfflineSection.ListEntry offlineEntry;
  private final EmployeeManagementSection.ListEntry employeeManagementEntry;
  private final OpenTicketsSection.ListEntry openTicketsEntry;
  private final OrderTicketsSection.ListEntry orderTicketsEntry;
  private final SwipeChipCardsSection.SwipeChipCardsCheckoutEntry swipeChipCardsEntry;
  private final CustomerManagementSection.ListEntry customerManagementEntry;
  private final EmailCollectionSection.ListEntry emailCollectionEntry;
  private final LoyaltySettingsSection.ListEntry loyaltyEntry;
  private final GiftCardsSettingsSection.ListEntry giftCardsEntry;
  private final OnlineCheckoutSettingsSection.ListEntry onlineCheckoutEntry;
  private final TileAppearanceSection.ListEntry tileAppearanceEntry;
  private final PaymentSoundsListEntry paymentSoundsListEntry;
  private final ConfigureProfilesSection.ListEntry configureProfilesSettingsEntry;
  private final PasscodesSection.ListEntry passcodesSettingsEntry;
  private final TimeTrackingSection.ListEntry timeTrackingSettingsEntry;
  private final CardReadersSection.CardReaderHardwareListEntry cardReadersEntry;
  private final PrinterStationsSection.ListEntry printerStationsEntry;
  private final CashDrawerSection.ListEntry cashDrawerEntry;
  private final BarcodeScannersSection.ListEntry barcodeScannersEntry;
  private final BuyerTerminalSection.ListEntry buyerTerminalEntry;
  private final ScalesSettingsSection.ListEntry scalesEntry;
  private final DeviceSection.ListEntry deviceEntry;
  private final OrderHubAlertSettingsSection.ListEntry orderHubNotificationsEntry;
  private final OrderHubPrintingSettingsSection.ListEntry orderHubPrintingEntry;
  private final OrderHubQuickActionsSettingsSection.ListEntry orderHubQuickActionsEntry;
  private final OrderCreationSettingsSection.ListEntry orderCreationEntry;
  private final DepositsSection.ListEntry depositsEntry;
  private final PublicProfileSection.ListEntry publicProfileEntry;
  private final BankAccountSection.ListEntry bankAccountEntry;

  /**
   * Parameters arrive from dependency injection and are stored unchanged, with no null check, so
   * whatever the injector supplies is what the group lists later contain.
   */
  @Inject public PosSettingsAppletSections(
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
    this.sharedSettingsEntry = sharedSettingsEntry;
    this.paymentTypesEntry = paymentTypesEntry;
    this.taxesEntry = taxesEntry;
    this.signatureAndReceiptEntry = signatureAndReceiptEntry;
    // The parameter is named quickAmountsEntry but lands in quickAmountsSettingsEntry, the name
    // the checkout group reads.
    this.quickAmountsSettingsEntry = quickAmountsEntry;
    this.tippingEntry = tippingEntry;
    this.cashManagementEntry = cashManagementEntry;
    this.offlineEntry = offlineEntry;
    this.employeeManagementEntry = employeeManagementEntry;
    this.openTicketsEntry = openTicketsEntry;
    this.orderTicketsEntry = orderTicketsEntry;
    this.swipeChipCardsEntry = swipeChipCardsEntry;
    this.customerManagementEntry = customerManagementEntry;
    this.emailCollectionEntry = emailCollectionEntry;
    this.loyaltyEntry = loyaltyEntry;
    this.giftCardsEntry = giftCardsEntry;
    this.onlineCheckoutEntry = onlineCheckoutEntry;
    this.tileAppearanceEntry = tileAppearanceEntry;
    this.paymentSoundsListEntry = paymentSoundsListEntry;
    this.configureProfilesSettingsEntry = configureProfilesSettingsEntry;
    this.passcodesSettingsEntry = passcodesSettingsEntry;
    this.timeTrackingSettingsEntry = timeTrackingSettingsEntry;
    this.cardReadersEntry = cardReadersEntry;
    this.printerStationsEntry = printerStationsEntry;
    this.cashDrawerEntry = cashDrawerEntry;
    this.barcodeScannersEntry = barcodeScannersEntry;
    this.buyerTerminalEntry = buyerTerminalEntry;
    this.scalesEntry = scalesEntry;
    this.deviceEntry = deviceEntry;
    this.orderHubNotificationsEntry = orderHubNotificationsEntry;
    this.orderHubPrintingEntry = orderHubPrintingEntry;
    this.orderHubQuickActionsEntry = orderHubQuickActionsEntry;
    this.orderCreationEntry = orderCreationEntry;
    // Assignment order has no effect on display: accountSectionEntries alone decides that public
    // profile, bank account and deposits appear in that order.
    this.depositsEntry = depositsEntry;
    this.publicProfileEntry = publicProfileEntry;
    this.bankAccountEntry = bankAccountEntry;
  }

  /**
   * Builds a fresh list on every call by appending the nine groups in a fixed sequence, so moving
   * an addAll line moves a whole group in the applet.
   */
  @Override public List<SettingsAppletSectionsListEntry> orderedEntries() {
    // A new ArrayList means the caller owns a modifiable result, separate from the group lists the
    // helper methods return.
    ArrayList<SettingsAppletSectionsListEntry> list = new ArrayList<>();
    // Checkout contributes 18 entries at indices 0 to 17; the four one-entry groups then fill 18
    // to 21, so hardware starts at index 22.
    list.addAll(checkoutSectionEntries());
    list.addAll(nonSquidCheckoutSectionEntries());
    list.addAll(customerDirectoryEntries());
    list.addAll(securitySectionEntries());
    list.addAll(teamManagementSectionEntries());
    // Hardware's six entries take indices 22 to 27, device is 28, order hub 29 to 32 and account
    // 33 to 35, for 36 in total; hardwareSectionEntries is private, so this line is its only
    // caller.
    list.addAll(hardwareSectionEntries());
    list.addAll(deviceSectionEntries());
    list.addAll(orderHubSectionEntries());
    list.addAll(accountSectionEntries());
    return list;
  }

  /**
   * Returns the same instance that hardwareSectionEntries places first, so a caller can reach it
   * directly without searching orderedEntries.
   */
  public CardReadersSection.CardReaderHardwareListEntry getCardReadersEntry() {
    return cardReadersEntry;
  }

  /**
   * Same instance as the second hardware entry in the ordered list.
   */
  public PrinterStationsSection.ListEntry getPrinterStationsEntry() {
    return printerStationsEntry;
  }

  /**
   * Same instance as the third hardware entry.
   */
  public CashDrawerSection.ListEntry getCashDrawerEntry() {
    return cashDrawerEntry;
  }

  /**
   * Same instance as the fourth hardware entry.
   */
  public BarcodeScannersSection.ListEntry getBarcodeScannersEntry() {
    return barcodeScannersEntry;
  }

  /**
   * Same instance as the fifth hardware entry.
   */
  public BuyerTerminalSection.ListEntry getBuyerTerminalEntry() {
    return buyerTerminalEntry;
  }

  /**
   * Same instance as the sixth and last hardware entry.
   */
  public ScalesSettingsSection.ListEntry getScalesEntry() {
    return scalesEntry;
  }

  /** List of all sections which belong to the "checkout" group. */
  public List<SettingsAppletSectionsListEntry> checkoutSectionEntries() {
    // Array order is display order within the group: shared settings first, tile appearance last,
    // 18 entries in all; adding a new checkout entry means placing it in this array and in the
    // constructor.
    return SquareCollections.unmodifiableList(new SettingsAppletSectionsListEntry[] {
        sharedSettingsEntry, paymentTypesEntry, taxesEntry,
        signatureAndReceiptEntry, quickAmountsSettingsEntry, tippingEntry, cashManagementEntry,
        offlineEntry, employeeManagementEntry, openTicketsEntry, orderTicketsEntry,
        swipeChipCardsEntry, customerManagementEntry, emailCollectionEntry, loyaltyEntry,
        giftCardsEntry, onlineCheckoutEntry, tileAppearanceEntry});
  }

  /** List of all sections which belong to the "non-Squid checkout" group. */
  public List<SettingsAppletSectionsListEntry> nonSquidCheckoutSectionEntries() {
    // Holds only the payment sounds entry, which orderedEntries places directly after the 18
    // checkout entries.
    return SquareCollections.unmodifiableList(
        new SettingsAppletSectionsListEntry[] {paymentSoundsListEntry});
  }

  /** List of all sections which belong to the "customers" group. */
  public List<SettingsAppletSectionsListEntry> customerDirectoryEntries() {
    // Collections.singletonList returns a fixed one-element list; add or remove on it throws
    // UnsupportedOperationException, and adding a second customer entry needs a different list
    // here.
    return Collections.singletonList(configureProfilesSettingsEntry);
  }

  /** List of all sections which belong to the "security" group. */
  public List<SettingsAppletSectionsListEntry> securitySectionEntries() {
    // Same one-element fixed list as the customers group, holding only the passcodes entry.
    return Collections.singletonList(passcodesSettingsEntry);
  }

  /** List of all sections which belong to the "team management" group. */
  public List<SettingsAppletSectionsListEntry> teamManagementSectionEntries() {
    // One-element fixed list holding only the time tracking entry.
    return Collections.singletonList(timeTrackingSettingsEntry);
  }

  /** List of all sections which belong to the "hardware" group. */
  private List<SettingsAppletSectionsListEntry> hardwareSectionEntries() {
    // Card readers, printer stations, cash drawer, barcode scanners, buyer terminal, then scales:
    // the same six entries the public getters return, in this order.
    return SquareCollections.unmodifiableList(new SettingsAppletSectionsListEntry[] {
        cardReadersEntry, printerStationsEntry, cashDrawerEntry,
        barcodeScannersEntry, buyerTerminalEntry, scalesEntry});
  }

  /** List of all sections which belong to the "device" group. */
  public List<SettingsAppletSectionsListEntry> deviceSectionEntries() {
    // A one-element array passed through SquareCollections, while the other one-entry groups use
    // Collections.singletonList; callers see a List either way.
    return SquareCollections.unmodifiableList(new SettingsAppletSectionsListEntry[] {deviceEntry});
  }

  /** List of all sections which belong to the "order hub" group. */
  public List<SettingsAppletSectionsListEntry> orderHubSectionEntries() {
    // Order creation is listed first here although its field and parameter come after the three
    // order hub entries, so the array, not the declarations, sets this order.
    return SquareCollections.unmodifiableList(new SettingsAppletSectionsListEntry[] {
        orderCreationEntry, orderHubNotificationsEntry,
        orderHubPrintingEntry, orderHubQuickActionsEntry});
  }

  /** List of all sections which belong to the "my account" group. */
  public List<SettingsAppletSectionsListEntry> accountSectionEntries() {
    // Display order follows the constructor's parameter order (public profile, bank account,
    // deposits) rather than the field order, where deposits comes first.
    return SquareCollections.unmodifiableList(new SettingsAppletSectionsListEntry[] {
        publicProfileEntry, bankAccountEntry, depositsEntry});
  }
}
