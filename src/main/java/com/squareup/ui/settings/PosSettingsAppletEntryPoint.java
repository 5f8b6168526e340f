/*
 * Entry point for the point-of-sale settings applet. It receives every settings section and the
 * permission enforcer through one injected constructor. It passes them on to
 * SettingsAppletEntryPoint together with a preference read under a fixed key, and adds no behavior
 * of its own. Dagger picks each constructor argument by type, so this parameter list can be in any
 * order, but the superclass takes them by position.
 */
package com.squareup.ui.settings;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesSection;
import com.squareup.crm.settings.customermanagement.CustomerManagementSection;
import com.squareup.crm.settings.emailcollection.EmailCollectionSection;
import com.squareup.loyaltysettings.LoyaltySettingsSection;
import com.squareup.permissions.EmployeePermissionEnforcer;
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
import com.squareup.ui.settings.paymentsounds.PaymentSoundsSection;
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

import javax.inject.Inject;

/**
 * Every section is a plain constructor dependency, so all of them are built when this entry point
 * is built, whether or not any is ever shown.
 */
public class PosSettingsAppletEntryPoint extends SettingsAppletEntryPoint {
  /**
   * This is the preference key handed to the superclass. Changing the string makes the preference
   * read a different entry, so values saved under the old key are no longer seen.
   */
  private static final String LAST_SECTION_NAME_KEY = "last-setting-applet-section";

  /**
   * Every parameter needs a binding in the graph that creates this class. A new section added here
   * must also go into the super call at the position the superclass constructor expects.
   */
  @Inject public PosSettingsAppletEntryPoint(
      RxSharedPreferences prefs,
      EmployeePermissionEnforcer gatekeeper,
      SharedSettingsSection sharedSettingsAppletSection,
      PaymentTypesSettingsSection paymentTypesAppletSection,
      TaxesSection taxesAppletSection,
      SignatureAndReceiptSection signatureAndReceiptAppletSection,
      QuickAmountsSettingsSection editQuickAmountsSettingsSection,
      TippingSection tippingSection,
      CashManagementSection cashManagementSection,
      OfflineSection offlineSection,
      EmployeeManagementSection employeeManagementSection,
      OpenTicketsSection openTicketsSection,
      OrderTicketsSection orderTicketsSection,
      SwipeChipCardsSection swipeChipCardsSection,
      CustomerManagementSection customerManagementSection,
      EmailCollectionSection emailCollectionSection, LoyaltySettingsSection loyaltySection,
      GiftCardsSettingsSection giftCardsSettingsSection,
      OnlineCheckoutSettingsSection onlineCheckoutSettingsSection,
      TileAppearanceSection tileAppearanceSection,
      PaymentSoundsSection paymentSoundSettingsSection,
      ConfigureProfilesSection configureProfilesSection,
      PasscodesSection passcodesSection,
      TimeTrackingSection timeTrackingSection,
      CardReadersSection cardReadersSection,
      PrinterStationsSection printerStationsSection,
      CashDrawerSection cashDrawerSection,
      BarcodeScannersSection barcodeScannersSection,
      BuyerTerminalSection buyerTerminalSettingsSection,
      ScalesSettingsSection scalesSettingsSection,
      DeviceSection deviceSettingsSection,
      OrderHubAlertSettingsSection orderHubNotificationsSection,
      OrderHubPrintingSettingsSection orderHubPrintingSection,
      OrderHubQuickActionsSettingsSection orderHubQuickActionSection,
      OrderCreationSettingsSection orderCreationSection,
      PublicProfileSection publicProfileSection,
      BankAccountSection bankAccountSection,
      DepositsSection depositsSection) {
    // prefs.getString returns an RxSharedPreferences Preference rather than a String, so the
    // superclass gets a handle whose stored value can be read when needed, not a snapshot taken at
    // construction. The arguments are positional, and their order follows the superclass
    // constructor. It differs from this constructor's own order in two places: passcodesSection
    // comes before configureProfilesSection, and orderCreationSection comes before the three
    // order-hub sections. Copying the parameter order here would hand those sections to other
    // superclass parameters, or fail to compile where the types differ.
    super(
        prefs.getString(LAST_SECTION_NAME_KEY),
        gatekeeper,
        sharedSettingsAppletSection,
        paymentTypesAppletSection,
        taxesAppletSection,
        signatureAndReceiptAppletSection,
        editQuickAmountsSettingsSection,
        tippingSection,
        cashManagementSection,
        offlineSection,
        employeeManagementSection,
        openTicketsSection,
        orderTicketsSection,
        swipeChipCardsSection,
        customerManagementSection,
        emailCollectionSection,
        loyaltySection,
        giftCardsSettingsSection,
        onlineCheckoutSettingsSection,
        tileAppearanceSection,
        paymentSoundSettingsSection,
        passcodesSection,
        configureProfilesSection,
        timeTrackingSection,
        cardReadersSection,
        printerStationsSection,
        cashDrawerSection,
        barcodeScannersSection,
        buyerTerminalSettingsSection,
        scalesSettingsSection,
        deviceSettingsSection,
        orderCreationSection,
        orderHubNotificationsSection,
        orderHubPrintingSection,
        orderHubQuickActionSection,
        publicProfileSection,
        bankAccountSection,
        depositsSection);
  }
}
