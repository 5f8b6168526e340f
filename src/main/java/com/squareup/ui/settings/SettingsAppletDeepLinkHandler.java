/*
 * Maps an incoming external URI to a settings destination. The host must be one of a fixed set;
 * then the path, and for /navigate the navigationID query parameter, select a screen. Each match
 * returns a DeepLinkResult built by withPermissions or noPermissions from one screen or a list of
 * screens, with withPermissions also naming the required permissions. Destinations guarded by a
 * feature flag or by a section's access-control visibility give INACCESSIBLE when the guard fails,
 * and anything unmatched ends as UNRECOGNIZED.
 */
package com.squareup.ui.settings;

import android.net.Uri;

import com.squareup.container.ContainerTreeKey;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettingsScreen;
import com.squareup.debitcard.VerifyCardChangeProps;
import com.squareup.deeplinks.DeepLinkHandler;
import com.squareup.deeplinks.DeepLinkResult;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.bankaccount.BankAccountSettingsBootstrapScreen;
import com.squareup.ui.settings.buyerterminal.BuyerTerminalBootstrapScreen;
import com.squareup.ui.settings.cashmanagement.CashManagementSettingsSectionScreen;
import com.squareup.ui.settings.instantdeposits.DepositsSection;
import com.squareup.ui.settings.instantdeposits.VerifyCardChangeBootstrapScreen;
import com.squareup.ui.settings.merchantprofile.MerchantProfileScreen;
import com.squareup.ui.settings.offline.StoreAndForwardSettingsScreen;
import com.squareup.ui.settings.onlinecheckout.OnlineCheckoutSettingsSection;
import com.squareup.ui.settings.opentickets.OpenTicketsSettingsScreen;
import com.squareup.ui.settings.ordercreation.OrderCreationSettingsBootstrapScreen;
import com.squareup.ui.settings.paymentdevices.CardReadersScreen;
import com.squareup.ui.settings.quickamounts.QuickAmountsSettingsBootstrapScreen;
import com.squareup.ui.settings.quickamounts.QuickAmountsSettingsSection;
import com.squareup.ui.settings.signatureAndReceipt.SignatureReceiptSettingsBootstrapScreen;
import com.squareup.ui.settings.taxes.TaxesListScreen;
import com.squareup.ui.settings.tipping.TipSettingsScreen;

import java.util.Arrays;

import javax.inject.Inject;

import static com.squareup.deeplinks.DeepLinkStatus.INACCESSIBLE;
import static com.squareup.deeplinks.DeepLinkStatus.UNRECOGNIZED;
import static com.squareup.permissions.Permission.CREATE_BANK_ACCOUNT;
import static com.squareup.permissions.Permission.MANAGE_BALANCE_SETTINGS;
import static com.squareup.permissions.Permission.MANAGE_CHECKOUT_SETTINGS;
import static com.squareup.permissions.Permission.MANAGE_CUSTOMERS;
import static com.squareup.permissions.Permission.MANAGE_DEVICES;
import static com.squareup.permissions.Permission.MANAGE_HARDWARE_SETTINGS;
import static com.squareup.permissions.Permission.MANAGE_ORDER_SETTINGS;
import static com.squareup.permissions.Permission.MANAGE_RECEIPT_INFORMATION;
import static com.squareup.permissions.Permission.VIEW_BANK_ACCOUNT_INFORMATION;
import static com.squareup.settings.server.Features.Feature.BANK_ACCOUNT;
import static com.squareup.settings.server.Features.Feature.FIRST_PARTY_TERMINAL_API;
import static com.squareup.ui.settings.SettingsHistoryFactory.noPermissions;
import static com.squareup.ui.settings.SettingsHistoryFactory.withPermissions;
import static com.squareup.util.Strings.isBlank;
import static java.util.Collections.emptyList;

/**
 * Handles deep links into the settings applet.
 */
public class SettingsAppletDeepLinkHandler implements DeepLinkHandler {
  /**
   * BANK_ACCOUNT gates both bank account paths, and FIRST_PARTY_TERMINAL_API gates the buyer
   * terminal destination.
   */
  private final Features features;
  /**
   * The sections are asked for visibility and, for some destinations, for the screen to open.
   */
  private final DepositsSection depositsSection;
  private final BankAccountSection bankAccountSection;
  private final QuickAmountsSettingsSection quickAmountsSection;
  private final OnlineCheckoutSettingsSection onlineCheckoutSettingsSection;
  /**
   * Returned as-is for every pairing path; nothing from the URI is passed to it.
   */
  private final PairingHistoryFactory pairingHistoryFactory;

  @Inject SettingsAppletDeepLinkHandler(
      Features features,
      DepositsSection depositsSection,
      BankAccountSection bankAccountSection,
      QuickAmountsSettingsSection quickAmountsSection,
      OnlineCheckoutSettingsSection onlineCheckoutSettingsSection,
      PairingHistoryFactory pairingHistoryFactory) {
    this.features = features;
    this.depositsSection = depositsSection;
    this.bankAccountSection = bankAccountSection;
    this.quickAmountsSection = quickAmountsSection;
    this.onlineCheckoutSettingsSection = onlineCheckoutSettingsSection;
    this.pairingHistoryFactory = pairingHistoryFactory;
  }

  @Override public DeepLinkResult handleExternal(Uri uri) {
    // Seven hosts share one path table, so a given path leads to the same destination under each
    // of them.
    switch (uri.getHost()) {
      case "root":
      case "square-alternative.app.link":
      case "square.app.link":
      case "square.test-app.link":
      case "bnc.lt" :
      case "settings":
      case "squareup.com":
        String path = uri.getPath();
        // A blank path opens the applet through withPermissions over an empty screen list with no
        // permissions, instead of counting as unrecognized.
        if (isBlank(path)) {
          return withPermissions(emptyList());
        }
        // Matching uses String equality, so it is exact and case-sensitive. A trailing slash or
        // different casing misses every case and ends as UNRECOGNIZED.
        switch (path) {
          case "/linkBankAccount":
          case "/link-bank-account":
            // With BANK_ACCOUNT off, the link is still recognized but reported as INACCESSIBLE.
            if (features.isEnabled(BANK_ACCOUNT)) {
              return withPermissions(new BankAccountSettingsBootstrapScreen(),
                  CREATE_BANK_ACCOUNT, VIEW_BANK_ACCOUNT_INFORMATION);
            }
            return new DeepLinkResult(INACCESSIBLE);
          case "/dashboard/business/verify-bank-account":
            // Read before the feature check. Android returns null when the query lacks the
            // parameter, and the value is handed to the bootstrap screen unchanged.
            String confirmationToken = uri.getQueryParameter("confirmation-token");
            if (features.isEnabled(BANK_ACCOUNT)) {
              return withPermissions(new BankAccountSettingsBootstrapScreen(confirmationToken),
                  CREATE_BANK_ACCOUNT, VIEW_BANK_ACCOUNT_INFORMATION);
            }
            return new DeepLinkResult(INACCESSIBLE);
          // Pairing links have no guard here; the result carries the pairing history factory
          // instead of a screen.
          case "/r12-pairing":
          case "/r12Pairing":
          case "/r12-pairing-test":
            return new DeepLinkResult(pairingHistoryFactory);
          case "/dashboard/business/verify-debit-card":
            // Both tokens may be null if absent, and they travel together in
            // VerifyCardChangeProps.
            String confirmationDebitToken = uri.getQueryParameter("confirmation-token");
            String unitToken = uri.getQueryParameter("unit-token");
            if (depositsSection.getAccessControl().determineVisibility()) {
              VerifyCardChangeProps props =
                  new VerifyCardChangeProps(confirmationDebitToken, unitToken);
              // The deposits section's initial screen comes first in the list, so the verify
              // screen is placed above deposit settings.
              return withPermissions(
                  Arrays.<ContainerTreeKey>asList(
                      depositsSection.getInitialScreen(),
                      new VerifyCardChangeBootstrapScreen(props)), MANAGE_BALANCE_SETTINGS);
            }
            return new DeepLinkResult(INACCESSIBLE);
          case "/instant-deposit":
          case "/instant-deposit-test":
            // Uses the same visibility guard and permission as instantDepositSettings under
            // /navigate.
            if (depositsSection.getAccessControl().determineVisibility()) {
              return withPermissions(depositsSection.getInitialScreen(), MANAGE_BALANCE_SETTINGS);
            }
            return new DeepLinkResult(INACCESSIBLE);
          case "/online-checkout/links/create":
            if (onlineCheckoutSettingsSection.getAccessControl().determineVisibility()) {
              // noPermissions names no permission, so the section's visibility is the only guard
              // for this screen.
              return noPermissions(onlineCheckoutSettingsSection.getCreateLinkScreen());
            }
            return new DeepLinkResult(INACCESSIBLE);
          case "/navigate":
            String navigationId = uri.getQueryParameter("navigationID");
            // A missing navigationID becomes an empty string so the switch never receives null;
            // that value matches no case and ends as UNRECOGNIZED.
            switch (navigationId == null ? "" : navigationId) {
              case "signatureSettings":
                // No visibility check here; only MANAGE_CHECKOUT_SETTINGS is listed.
                return withPermissions(SignatureReceiptSettingsBootstrapScreen.INSTANCE,
                    MANAGE_CHECKOUT_SETTINGS);
              case "quickAmountsSettings":
                // Unlike the neighbouring checkout destinations, quick amounts checks section
                // visibility before listing its permission.
                if (quickAmountsSection.getAccessControl().determineVisibility()) {
                  return withPermissions(QuickAmountsSettingsBootstrapScreen.INSTANCE,
                      MANAGE_CHECKOUT_SETTINGS);
                }
                return new DeepLinkResult(INACCESSIBLE);
              case "businessInformation":
                return withPermissions(MerchantProfileScreen.INSTANCE,
                    MANAGE_RECEIPT_INFORMATION);
              case "taxSettings":
                return withPermissions(TaxesListScreen.INSTANCE,
                    MANAGE_CHECKOUT_SETTINGS);
              case "openTicketSettings":
                return withPermissions(OpenTicketsSettingsScreen.INSTANCE, MANAGE_CHECKOUT_SETTINGS);
              case "tipSettings":
                return withPermissions(TipSettingsScreen.INSTANCE, MANAGE_CHECKOUT_SETTINGS);
              case "paymentDeviceSettings":
                return withPermissions(CardReadersScreen.INSTANCE, MANAGE_HARDWARE_SETTINGS);
              case "customerManagementSettings":
                return withPermissions(CustomerManagementSettingsScreen.INSTANCE, MANAGE_CUSTOMERS,
                    MANAGE_CHECKOUT_SETTINGS);
              case "bankAccountSettings":
                if (bankAccountSection.getAccessControl().determineVisibility()) {
                  // The screen comes from the section, so this link follows any change to the
                  // section's initial screen.
                  return withPermissions(bankAccountSection.getInitialScreen(),
                      VIEW_BANK_ACCOUNT_INFORMATION);
                }
                return new DeepLinkResult(INACCESSIBLE);
              case "instantDepositSettings":
                if (depositsSection.getAccessControl().determineVisibility()) {
                  return withPermissions(depositsSection.getInitialScreen(),
                      MANAGE_BALANCE_SETTINGS);
                }
                return new DeepLinkResult(INACCESSIBLE);
              case "storedPaymentSettings":
                return withPermissions(StoreAndForwardSettingsScreen.INSTANCE,
                    Permission.CHANGE_OFFLINE_MODE_SETTING, MANAGE_CHECKOUT_SETTINGS);
              case "onlineCheckoutSettings":
                if (onlineCheckoutSettingsSection.getAccessControl().determineVisibility()) {
                  // Like the create-link path, this destination lists no permissions and relies
                  // only on visibility.
                  return noPermissions(onlineCheckoutSettingsSection.getInitialScreen());
                }
                return new DeepLinkResult(INACCESSIBLE);
              case "orderCreationSettings":
                return withPermissions(OrderCreationSettingsBootstrapScreen.INSTANCE,
                    MANAGE_ORDER_SETTINGS);
              // The braces only scope this case's statements; control flow matches the other
              // cases.
              case "buyerTerminalSettings": {
                if (features.isEnabled(FIRST_PARTY_TERMINAL_API)) {
                  return withPermissions(BuyerTerminalBootstrapScreen.INSTANCE, MANAGE_DEVICES);
                }
                return new DeepLinkResult(INACCESSIBLE);
              }
              case "cashManagementSettings":
                // A new screen object is built for each link, tied to the applet's scope instance.
                return withPermissions(
                    new CashManagementSettingsSectionScreen(SettingsAppletScope.INSTANCE),
                    MANAGE_CHECKOUT_SETTINGS);
              // An unknown navigationID breaks out of the inner switch, falls out of the path
              // switch, which has no default, and reaches the break below.
              default:
                break;
            }
        }
        // Reached for any unmatched path or navigationID; the break leaves the host switch.
        break;
    }
    // Unknown hosts skip the host switch entirely and also end here.
    return new DeepLinkResult(UNRECOGNIZED);
  }
}
