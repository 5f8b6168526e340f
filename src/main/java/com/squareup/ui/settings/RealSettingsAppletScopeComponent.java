/*
 * Dagger subcomponent for the settings applet scope, extended by both the phone and the tablet
 * forms. Its bindings come from RealSettingsAppletModule and SettingsAppletScopeModule, and the
 * @SingleIn annotation ties scoped bindings to one instance of this component. The parent
 * interfaces it extends let the feedback, quick amounts, scales, email collection dialog, online
 * checkout and bank account scopes reach their dependencies through it. The methods below either
 * return a nested component for a screen or scope, or return scope-level runners and coordinators
 * directly.
 */
package com.squareup.ui.settings;

import com.squareup.dagger.SingleIn;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettingsScreen;
import com.squareup.crm.settings.emailcollection.EmailCollectionConfirmationDialog;
import com.squareup.crm.settings.emailcollection.EmailCollectionSectionController;
import com.squareup.crm.settings.emailcollection.EmailCollectionSettingsScreen;
import com.squareup.feedback.AppFeedbackScope;
import com.squareup.loyaltysettings.LoyaltySettingsScope;
import com.squareup.ui.settings.bankaccount.BankAccountSettingsScope;
import com.squareup.ui.settings.barcodescanners.BarcodeScannersSettingsScreen;
import com.squareup.ui.settings.cashdrawer.CashDrawerSettingsScreen;
import com.squareup.ui.settings.cashmanagement.CashManagementSectionController;
import com.squareup.ui.settings.cashmanagement.CashManagementSettingsSectionScreen;
import com.squareup.ui.settings.devicename.DeviceNameScreen;
import com.squareup.ui.settings.empmanagement.EmployeeManagementSettingsScreen;
import com.squareup.ui.settings.empmanagement.EmployeesUpsellScreen;
import com.squareup.ui.settings.giftcards.GiftCardsScopeComponent;
import com.squareup.ui.settings.instantdeposits.DepositSettingsScope;
import com.squareup.ui.settings.merchantprofile.ConfirmBusinessAddressDialogScreen;
import com.squareup.ui.settings.merchantprofile.MerchantProfileBusinessAddressScreen;
import com.squareup.ui.settings.merchantprofile.MerchantProfileScreen;
import com.squareup.ui.settings.merchantprofile.RequestBusinessAddressDialogScreen;
import com.squareup.ui.settings.merchantprofile.logo.MerchantProfileEditLogoScreen;
import com.squareup.ui.settings.offline.StoreAndForwardSettingsScreen;
import com.squareup.ui.settings.offline.optin.StoreAndForwardSettingsEnableScreen;
import com.squareup.ui.settings.onlinecheckout.OnlineCheckoutSettingsScope;
import com.squareup.ui.settings.opentickets.OpenTicketsSettingsRunner;
import com.squareup.ui.settings.opentickets.OpenTicketsSettingsScreen;
import com.squareup.ui.settings.opentickets.optin.PredefinedTicketsOptInScope;
import com.squareup.ui.settings.opentickets.ticketgroups.EditTicketGroupScope;
import com.squareup.ui.settings.orderhub.OrderHubSettingsScope;
import com.squareup.ui.settings.passcodes.CreateOrEditTeamPasscodeCoordinator;
import com.squareup.ui.settings.passcodes.CreateOrEditTeamPasscodeSuccessCoordinator;
import com.squareup.ui.settings.passcodes.CreateOwnerPasscodeCoordinator;
import com.squareup.ui.settings.passcodes.CreateOwnerPasscodeSuccessCoordinator;
import com.squareup.ui.settings.passcodes.PasscodesSettingsCoordinator;
import com.squareup.ui.settings.passcodes.PasscodesSettingsScopeRunner;
import com.squareup.ui.settings.passcodes.PasscodesTimeoutCoordinator;
import com.squareup.ui.settings.paymentdevices.CardReaderDetailScreen;
import com.squareup.ui.settings.paymentdevices.CardReadersScreen;
import com.squareup.ui.settings.paymentdevices.LearnMoreReaderScreen;
import com.squareup.ui.settings.paymenttypes.PaymentTypesSettingsScreen;
import com.squareup.ui.settings.printerstations.PrinterStationsListScreen;
import com.squareup.ui.settings.printerstations.station.PrinterStationScope;
import com.squareup.ui.settings.quickamounts.QuickAmountsSettingsScope;
import com.squareup.ui.settings.scales.ScalesSettingsScope;
import com.squareup.ui.settings.sharedsettings.SharedSettingsScreen;
import com.squareup.ui.settings.swipechipcards.SwipeChipCardsSettingsScreen;
import com.squareup.ui.settings.swipechipcards.optin.SwipeChipCardsSettingsEnableScreen;
import com.squareup.ui.settings.taxes.TaxesListScreen;
import com.squareup.ui.settings.taxes.tax.TaxScope;
import com.squareup.ui.settings.tiles.TileAppearanceScreen;
import com.squareup.ui.settings.timetracking.TimeTrackingSettingsCoordinator;
import com.squareup.ui.settings.timetracking.TimeTrackingSettingsScopeRunner;
import com.squareup.ui.settings.tipping.TipSettingsScreenComponent;
import com.squareup.ui.systempermissions.AudioPermissionScreen;
import com.squareup.x2.settings.ScreenType;

import dagger.Subcomponent;

import java.util.Map;

@SingleIn(SettingsAppletScope.class)
@Subcomponent(modules = {
    RealSettingsAppletModule.class,
    SettingsAppletScopeModule.class,
})
public interface RealSettingsAppletScopeComponent extends SettingsAppletScope.BaseComponent,
    AppFeedbackScope.ParentComponent,
    QuickAmountsSettingsScope.ParentComponent,
    ScalesSettingsScope.ParentComponent,
    EmailCollectionConfirmationDialog.Component,
    OnlineCheckoutSettingsScope.ParentComponent,
    BankAccountSettingsScope.ParentComponent {

  // Accessors that return a nested Component type give each screen or scope its injection entry
  // point. Dagger matches on the return type, so changing one breaks the screen that depends on
  // it, while the method name matters only to callers.
  SettingsSectionsScreen.Component settingsSection();

  AudioPermissionScreen.Component audioPermissionCard();

  EmployeesUpsellScreen.Component employeesUpsellScreen();

  EmployeeManagementSettingsScreen.Component employeeManagementSettings();
  DelegateLockoutScreen.Component delegateLockout();
  EmailCollectionSettingsScreen.Component emailCollectionSettings();
  CustomerManagementSettingsScreen.Component customerManagementSettings();
  // Runners and coordinators returned directly come from this component's graph. If their bindings
  // carry the settings applet scope, every caller gets the same instance for the life of the
  // component.
  PasscodesSettingsScopeRunner passcodeSettingsScopeRunner();
  PasscodesSettingsCoordinator passcodeSettingsCoordinator();
  PasscodesTimeoutCoordinator passcodesTimeoutCoordinator();

  PaymentTypesSettingsScreen.Component paymentTypes();
  TimeTrackingSettingsScopeRunner timeTrackingSettingsScopeRunner();

  TimeTrackingSettingsCoordinator timeTrackingSettingsCoordinator();
  CashDrawerSettingsScreen.Component cashDrawerSettings();
  EmailCollectionSectionController emailCollectionSectionController();
  CashManagementSectionController cashManagementSectionController();
  CashManagementSettingsSectionScreen.Component cashManagementSettings();
  // Unlike its neighbours, this accessor returns a top-level component type, not a nested
  // Component.
  GiftCardsScopeComponent giftCardsSettings();
  OpenTicketsSettingsRunner openTicketsSettingsRunner();

  OpenTicketsSettingsScreen.Component openTicketsSettings();
  EditTicketGroupScope.Component editTicketGroupFlow();

  CreateOwnerPasscodeCoordinator createOwnerPasscodeCoordinator();

  CreateOwnerPasscodeSuccessCoordinator createOwnerPasscodeSuccessCoordinator();
  CreateOrEditTeamPasscodeCoordinator createOrEditTeamPasscodeCoordinator();
  CreateOrEditTeamPasscodeSuccessCoordinator createOrEditTeamPasscodeSuccessCoordinator();
  PredefinedTicketsOptInScope.Component predefinedTicketsOptIn();

  // Same rule as the other direct accessors: how long the runner lives depends on how it is bound
  // in the included modules.
  SettingsAppletScopeRunner settingsAppletScopeRunner();
  CardReadersScreen.Component cardReaders();
  CardReaderDetailScreen.Component cardReaderDetail();
  LearnMoreReaderScreen.Component learnMoreReader();
  EmailCollectionConfirmationDialog.Component emailCollectionDialogScreen();
  ConfirmBusinessAddressDialogScreen.Component confirmBusinessAddressDialog();
  RequestBusinessAddressDialogScreen.Component requestBusinessAddressDialog();
  StoreAndForwardSettingsScreen.Component storeAndForwardSettings();
  StoreAndForwardSettingsEnableScreen.Component storeAndForwardSettingsEnable();
  DepositSettingsScope.Component depositSettingsScope();

  BarcodeScannersSettingsScreen.Component barcodeScannersSettings();
  MerchantProfileScreen.Component merchantProfile();
  MerchantProfileBusinessAddressScreen.Component merchantProfileBusinessAddress();
  MerchantProfileEditLogoScreen.Component merchantProfileEditLogo();

  SharedSettingsScreen.Component sharedSettings();
  DeviceNameScreen.Component deviceName();
  SwipeChipCardsSettingsScreen.Component swipeChipCardsSettings();

  SwipeChipCardsSettingsEnableScreen.Component swipeChipCardsSettingsEnable();

  TileAppearanceScreen.Component tileAppearance();
  LoyaltySettingsScope.Component loyaltySettings();
  TaxesListScreen.Component taxesList();
  TaxScope.Component tax();

  OrderHubSettingsScope.Component orderHubSettings();

  TipSettingsScreenComponent tipSettings();

  // Dagger uses the module instance passed here for this child, so the caller decides that
  // module's values on each call. PrinterStationScope.Module has to be supplied this way because
  // this accessor takes it as a parameter.
  PrinterStationScope.Component printerStation(final PrinterStationScope.Module module);
  PrinterStationsListScreen.Component printerStationsList();

  // Redeclared from a parent interface. The map holds whatever the modules bind for
  // Map<ScreenType, Coordinator>, and a lookup for an unbound screen type returns null.
  @Override
  Map<ScreenType, Coordinator> x2SettingsCoordinators();
}
