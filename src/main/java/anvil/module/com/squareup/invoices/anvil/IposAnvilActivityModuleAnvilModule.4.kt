package anvil.module.com.squareup.invoices.anvil

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.applet.SectionAccess
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.contracts.selection.RealContractsSelectionWorkflow
import com.squareup.crm.cardonfile.CofDippedCardInfoProcessor
import com.squareup.crm.cardonfile.PosCofDippedCardInfoProcessor
import com.squareup.crm.customers.list.ContactListWorkflow
import com.squareup.crm.customers.list.RealContactListWorkflow
import com.squareup.crm.customers.search.legacy.ChooseCustomerViewBuilder
import com.squareup.crm.customers.search.legacy.ChooseCustomerWorkflow
import com.squareup.crm.customers.search.legacy.RealChooseCustomerViewBuilder
import com.squareup.crm.customers.search.legacy.RealChooseCustomerWorkflow
import com.squareup.crm.customers.search.lite.LiteContactSearchWorkflow
import com.squareup.crm.customers.search.lite.RealLiteContactSearchWorkflow
import com.squareup.crm.groups.GroupsViewBuilder
import com.squareup.crm.groups.RealGroupsViewBuilder
import com.squareup.crm.groups.choose.ChooseGroupsWorkflow
import com.squareup.crm.groups.choose.RealChooseGroupsWorkflow
import com.squareup.crm.groups.edit.EditGroupWorkflow
import com.squareup.crm.groups.edit.RealEditGroupWorkflow
import com.squareup.crm.permissions.DirectoryPermissionChecker
import com.squareup.crm.permissions.RealDirectoryPermissionChecker
import com.squareup.crm.profile.LiteContactProfileWorkflow
import com.squareup.crm.profile.RealLiteContactProfileWorkflow
import com.squareup.crm.profile.dialogs.MaskedFieldHelpDialogLauncher
import com.squareup.crm.profile.dialogs.RealMaskedFieldHelpDialogLauncher
import com.squareup.crm.profileattachments.ProfileAttachmentsLauncher
import com.squareup.crm.profileattachments.RealProfileAttachmentsLauncher
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesViewBuilder
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesWorkflow
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesWorkflowRunner
import com.squareup.crm.settings.configureprofiles.RealConfigureProfilesViewBuilder
import com.squareup.crm.settings.configureprofiles.RealConfigureProfilesWorkflow
import com.squareup.crm.settings.configureprofiles.RealConfigureProfilesWorkflowRunner
import com.squareup.crm.settings.configureprofiles.RealConfigureProfilesWorkflowRunnerBuildIn
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.crm.settings.customermanagement.RealCustomerManagementSettings
import com.squareup.crm.settings.emailcollection.EmailCollectionSettings
import com.squareup.crm.settings.emailcollection.RealEmailCollectionSettings
import com.squareup.customers.navbarapplet.CustomersNavigationBarApplet
import com.squareup.customers.navbarapplet.RealCustomersNavigationBarApplet
import com.squareup.customers.smsmarketing.RealSmsMarketingViewBuilder
import com.squareup.customers.smsmarketing.RealSmsMarketingWorkflow
import com.squareup.customers.smsmarketing.SmsMarketingViewBuilder
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow
import com.squareup.customersintegration.CheckoutCustomersWorkflow
import com.squareup.customersintegration.RealCheckoutCustomersWorkflow
import com.squareup.customnavigation.CustomNavigationSetting
import com.squareup.customnavigation.CustomNavigationViewBuilder
import com.squareup.customnavigation.CustomNavigationWorkflow
import com.squareup.customnavigation.NavigationAppletProviderWorkflow
import com.squareup.customnavigation.RealCustomNavigationSetting
import com.squareup.customnavigation.RealCustomNavigationViewBuilder
import com.squareup.customnavigation.RealCustomNavigationWorkflow
import com.squareup.customnavigation.RealNavigationAppletProviderWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.debitcard.DebitCardSettings
import com.squareup.debitcard.LinkDebitCardViewBuilder
import com.squareup.debitcard.LinkDebitCardWorkflow
import com.squareup.debitcard.RealDebitCardSettings
import com.squareup.debitcard.RealLinkDebitCardViewBuilder
import com.squareup.debitcard.RealLinkDebitCardWorkflow
import com.squareup.debitcard.RealVerifyCardChangeViewBuilder
import com.squareup.debitcard.RealVerifyCardChangeWorkflow
import com.squareup.debitcard.VerifyCardChangeViewBuilder
import com.squareup.debitcard.VerifyCardChangeWorkflow
import com.squareup.egiftcard.activation.ActivateEGiftCardWorkflow
import com.squareup.egiftcard.activation.ActivateEGiftCardWorkflowRunner
import com.squareup.egiftcard.activation.RealActivateEGiftCardWorkflow
import com.squareup.egiftcard.activation.RealActivateEGiftCardWorkflowRunnerV2
import com.squareup.estimates.EstimatesGateway
import com.squareup.estimates.RealEstimatesGateway
import com.squareup.externalpayments.paywithsquarecash.CashAppTenderOptionFactory
import com.squareup.externalpayments.paywithsquarecash.PayWithCashAppTenderHandler
import com.squareup.externalpayments.paywithsquarecash.PosPayWithCashAppTenderHandler
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkViewBuilder
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkWorkflow
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkViewBuilder
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosCashAppBuyerLinkWorkflow
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthViewBuilder
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthWorkflow
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppTipSettingFactory
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppPaymentAuthViewBuilder
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppPaymentAuthWorkflow
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppTipSettingsFactory
import com.squareup.externalpayments.paywithsquarecash.tender.RealCashAppTenderOptionFactory
import com.squareup.features.connected.peripheral.monitoring.RealScalePeripheralMonitorScopeRunner
import com.squareup.features.invoices.widgets.DetailSectionContainerViewFactory
import com.squareup.features.invoices.widgets.DetailStyleWidget
import com.squareup.features.invoices.widgets.EditSectionContainerViewFactory
import com.squareup.features.invoices.widgets.EditStyleWidget
import com.squareup.features.invoices.widgets.SectionContainerView
import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory
import com.squareup.features.invoices.widgets.bottomsheet.CreationDialogViewBuilder
import com.squareup.features.invoices.widgets.bottomsheet.RealBottomSheetDialogViewFactory
import com.squareup.features.invoices.widgets.bottomsheet.RealCreationDialogViewBuilder
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestRowDataFactory
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsSectionData
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsSectionDataFactory
import com.squareup.features.invoices.widgets.paymentrequest.RealEditPaymentRequestRowDataFactory
import com.squareup.featuresuggestion.FeatureSuggestionSection
import com.squareup.featuresuggestion.FeatureSuggestionWorkflowRunner
import com.squareup.featuresuggestion.NoopFeatureSuggestionAccess
import com.squareup.featuresuggestion.NoopFeatureSuggestionSection
import com.squareup.featuresuggestion.NoopFeatureSuggestionWorkflowRunner
import com.squareup.tenderpayment.ForPayment
import com.squareup.ui.settings.BuildInScope
import com.squareup.ui.settings.ForSettingsApplet
import com.squareup.workflow.pos.PosViewBuilder
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

// Dagger module that binds activity-scoped implementations to their interfaces:
// contracts, CRM customers, groups, profiles, settings, customer navigation,
// debit cards, eGift cards, estimates, Cash App payments and invoice widgets.
@ContributesTo(ActivityScope::class)
@Module
abstract class IposAnvilActivityModuleAnvilModule {
  @Binds
  abstract fun bindComSquareupContractsSelectionRealContractsSelectionWorkflow(
    realContractsSelectionWorkflow: RealContractsSelectionWorkflow,
  ): ContractsSelectionWorkflow

  /**
   * Card-on-file dipped-card processing resolves to the Pos implementation in this component.
   */
  @Binds
  abstract fun bindComSquareupCrmCardonfilePosCofDippedCardInfoProcessor(
    posCofDippedCardInfoProcessor: PosCofDippedCardInfoProcessor,
  ): CofDippedCardInfoProcessor

  @Binds
  abstract fun bindComSquareupCrmCustomersListRealContactListWorkflow(
    realContactListWorkflow: RealContactListWorkflow,
  ): ContactListWorkflow

  @Binds
  abstract fun bindComSquareupCrmCustomersSearchLegacyRealChooseCustomerViewBuilder(
    realChooseCustomerViewBuilder: RealChooseCustomerViewBuilder,
  ): ChooseCustomerViewBuilder

  @Binds
  abstract fun bindComSquareupCrmCustomersSearchLegacyRealChooseCustomerWorkflow(
    realChooseCustomerWorkflow: RealChooseCustomerWorkflow,
  ): ChooseCustomerWorkflow

  @Binds
  abstract fun bindComSquareupCrmCustomersSearchLiteRealLiteContactSearchWorkflow(
    realLiteContactSearchWorkflow: RealLiteContactSearchWorkflow,
  ): LiteContactSearchWorkflow

  @Binds
  abstract fun bindComSquareupCrmGroupsChooseRealChooseGroupsWorkflow(
    realChooseGroupsWorkflow: RealChooseGroupsWorkflow,
  ): ChooseGroupsWorkflow

  @Binds
  abstract fun bindComSquareupCrmGroupsEditRealEditGroupWorkflow(
    realEditGroupWorkflow: RealEditGroupWorkflow,
  ): EditGroupWorkflow

  @Binds
  abstract fun bindComSquareupCrmGroupsRealGroupsViewBuilder(
    realGroupsViewBuilder: RealGroupsViewBuilder,
  ): GroupsViewBuilder

  @Binds
  abstract fun bindComSquareupCrmPermissionsRealDirectoryPermissionChecker(
    realDirectoryPermissionChecker: RealDirectoryPermissionChecker,
  ): DirectoryPermissionChecker

  @Binds
  abstract fun bindComSquareupCrmProfileDialogsRealMaskedFieldHelpDialogLauncher(
    realMaskedFieldHelpDialogLauncher: RealMaskedFieldHelpDialogLauncher,
  ): MaskedFieldHelpDialogLauncher

  @Binds
  abstract fun bindComSquareupCrmProfileRealLiteContactProfileWorkflow(
    realLiteContactProfileWorkflow: RealLiteContactProfileWorkflow,
  ): LiteContactProfileWorkflow

  @Binds
  abstract fun bindComSquareupCrmProfileattachmentsRealProfileAttachmentsLauncher(
    realProfileAttachmentsLauncher: RealProfileAttachmentsLauncher,
  ): ProfileAttachmentsLauncher

  @Binds
  abstract fun bindComSquareupCrmSettingsConfigureprofilesRealConfigureProfilesViewBuilder(
    realConfigureProfilesViewBuilder: RealConfigureProfilesViewBuilder,
  ): ConfigureProfilesViewBuilder

  @Binds
  abstract fun bindComSquareupCrmSettingsConfigureprofilesRealConfigureProfilesWorkflow(
    realConfigureProfilesWorkflow: RealConfigureProfilesWorkflow,
  ): ConfigureProfilesWorkflow

  /**
   * Binds the runner interface. The BuildIn variant below is a separate class and goes only into
   * the settings-applet set.
   */
  @Binds
  abstract fun bindComSquareupCrmSettingsConfigureprofilesRealConfigureProfilesWorkflowRunner(
    realConfigureProfilesWorkflowRunner: RealConfigureProfilesWorkflowRunner,
  ): ConfigureProfilesWorkflowRunner

  @Binds
  @ForSettingsApplet
  @IntoSet
  abstract fun bindComSquareupCrmSettingsConfigureprofilesRealConfigureProfilesWorkflowRunnerBuildInMulti(
    realConfigureProfilesWorkflowRunnerBuildIn: RealConfigureProfilesWorkflowRunnerBuildIn,
  ): BuildInScope

  @Binds
  abstract fun bindComSquareupCrmSettingsCustomermanagementRealCustomerManagementSettings(
    realCustomerManagementSettings: RealCustomerManagementSettings,
  ): CustomerManagementSettings

  @Binds
  abstract fun bindComSquareupCrmSettingsEmailcollectionRealEmailCollectionSettings(
    realEmailCollectionSettings: RealEmailCollectionSettings,
  ): EmailCollectionSettings

  @Binds
  abstract fun bindComSquareupCustomersNavbarappletRealCustomersNavigationBarApplet(
    realCustomersNavigationBarApplet: RealCustomersNavigationBarApplet,
  ): CustomersNavigationBarApplet

  @Binds
  abstract fun bindComSquareupCustomersSmsmarketingRealSmsMarketingViewBuilder(
    realSmsMarketingViewBuilder: RealSmsMarketingViewBuilder,
  ): SmsMarketingViewBuilder

  @Binds
  abstract fun bindComSquareupCustomersSmsmarketingRealSmsMarketingWorkflow(
    realSmsMarketingWorkflow: RealSmsMarketingWorkflow,
  ): SmsMarketingWorkflow

  @Binds
  abstract fun bindComSquareupCustomersintegrationRealCheckoutCustomersWorkflow(
    realCheckoutCustomersWorkflow: RealCheckoutCustomersWorkflow,
  ): CheckoutCustomersWorkflow

  /**
   * The custom navigation setting, view builder, workflow and applet provider workflow are each
   * bound once. Replacing one implementation does not change the others.
   */
  @Binds
  abstract fun bindComSquareupCustomnavigationRealCustomNavigationSetting(
    realCustomNavigationSetting: RealCustomNavigationSetting,
  ): CustomNavigationSetting

  @Binds
  abstract fun bindComSquareupCustomnavigationRealCustomNavigationViewBuilder(
    realCustomNavigationViewBuilder: RealCustomNavigationViewBuilder,
  ): CustomNavigationViewBuilder

  @Binds
  abstract fun bindComSquareupCustomnavigationRealCustomNavigationWorkflow(
    realCustomNavigationWorkflow: RealCustomNavigationWorkflow,
  ): CustomNavigationWorkflow

  @Binds
  abstract fun bindComSquareupCustomnavigationRealNavigationAppletProviderWorkflow(
    realNavigationAppletProviderWorkflow: RealNavigationAppletProviderWorkflow,
  ): NavigationAppletProviderWorkflow

  /**
   * The debit card settings, link and verify-change workflows and view builders below each bind
   * one interface to one class. None of them are qualified, so each must be unique in the
   * component.
   */
  @Binds
  abstract fun bindComSquareupDebitcardRealDebitCardSettings(
    realDebitCardSettings: RealDebitCardSettings,
  ): DebitCardSettings

  @Binds
  abstract fun bindComSquareupDebitcardRealLinkDebitCardViewBuilder(
    realLinkDebitCardViewBuilder: RealLinkDebitCardViewBuilder,
  ): LinkDebitCardViewBuilder

  @Binds
  abstract fun bindComSquareupDebitcardRealLinkDebitCardWorkflow(
    realLinkDebitCardWorkflow: RealLinkDebitCardWorkflow,
  ): LinkDebitCardWorkflow

  @Binds
  abstract fun bindComSquareupDebitcardRealVerifyCardChangeViewBuilder(
    realVerifyCardChangeViewBuilder: RealVerifyCardChangeViewBuilder,
  ): VerifyCardChangeViewBuilder

  @Binds
  abstract fun bindComSquareupDebitcardRealVerifyCardChangeWorkflow(
    realVerifyCardChangeWorkflow: RealVerifyCardChangeWorkflow,
  ): VerifyCardChangeWorkflow

  @Binds
  abstract fun bindComSquareupEgiftcardActivationRealActivateEGiftCardWorkflow(
    realActivateEGiftCardWorkflow: RealActivateEGiftCardWorkflow,
  ): ActivateEGiftCardWorkflow

  /**
   * The ActivateEGiftCardWorkflowRunner interface resolves to the V2 runner class. Swapping the
   * class here changes every injection site at once.
   */
  @Binds
  abstract fun bindComSquareupEgiftcardActivationRealActivateEGiftCardWorkflowRunnerV2(
    realActivateEGiftCardWorkflowRunnerV2: RealActivateEGiftCardWorkflowRunnerV2,
  ): ActivateEGiftCardWorkflowRunner

  /**
   * Estimates gateway bound to its Real implementation for the activity component.
   */
  @Binds
  abstract fun bindComSquareupEstimatesRealEstimatesGateway(
    realEstimatesGateway: RealEstimatesGateway,
  ): EstimatesGateway

  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosCashAppBuyerLinkViewBuilder(
    posCashAppBuyerLinkViewBuilder: PosCashAppBuyerLinkViewBuilder,
  ): CashAppBuyerLinkViewBuilder

  @Binds
  @ForPayment
  @IntoSet
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosCashAppBuyerLinkViewBuilderMulti(
    posCashAppBuyerLinkViewBuilder: PosCashAppBuyerLinkViewBuilder,
  ): PosViewBuilder

  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosCashAppBuyerLinkWorkflow(
    posCashAppBuyerLinkWorkflow: PosCashAppBuyerLinkWorkflow,
  ): CashAppBuyerLinkWorkflow

  /**
   * RealCashAppPaymentAuthViewBuilder is also added to the unqualified PosViewBuilder set further
   * down. Any change to this class affects both uses.
   */
  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashPaymentauthRealCashAppPaymentAuthViewBuilder(
    realCashAppPaymentAuthViewBuilder: RealCashAppPaymentAuthViewBuilder,
  ): CashAppPaymentAuthViewBuilder

  @Binds
  @IntoSet
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashPaymentauthRealCashAppPaymentAuthViewBuilderMulti(
    realCashAppPaymentAuthViewBuilder: RealCashAppPaymentAuthViewBuilder,
  ): PosViewBuilder

  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashPaymentauthRealCashAppPaymentAuthWorkflow(
    realCashAppPaymentAuthWorkflow: RealCashAppPaymentAuthWorkflow,
  ): CashAppPaymentAuthWorkflow

  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashPaymentauthRealCashAppTipSettingsFactory(
    realCashAppTipSettingsFactory: RealCashAppTipSettingsFactory,
  ): CashAppTipSettingFactory

  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashPosPayWithCashAppTenderHandler(
    posPayWithCashAppTenderHandler: PosPayWithCashAppTenderHandler,
  ): PayWithCashAppTenderHandler

  /**
   * Direct binding for callers that need the Cash App tender option factory by its own type. The
   * multibinding below covers callers that iterate all tender options.
   */
  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashTenderRealCashAppTenderOptionFactory(
    realCashAppTenderOptionFactory: RealCashAppTenderOptionFactory,
  ): CashAppTenderOptionFactory

  @Binds
  @ForScope(ActivityScope::class)
  @IntoSet
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashTenderRealCashAppTenderOptionFactoryMulti(
    realCashAppTenderOptionFactory: RealCashAppTenderOptionFactory,
  ): TenderOptionFactory

  @Binds
  @ForScope(ActivityScope::class)
  @IntoSet
  abstract fun bindComSquareupFeaturesConnectedPeripheralMonitoringRealScalePeripheralMonitorScopeRunnerMulti(
    realScalePeripheralMonitorScopeRunner: RealScalePeripheralMonitorScopeRunner,
  ): Scoped

  /**
   * Bottom sheet and creation dialog view factories for invoice widgets, bound unqualified.
   */
  @Binds
  abstract fun bindComSquareupFeaturesInvoicesWidgetsBottomsheetRealBottomSheetDialogViewFactory(
    realBottomSheetDialogViewFactory: RealBottomSheetDialogViewFactory,
  ): BottomSheetDialogViewFactory

  @Binds
  abstract fun bindComSquareupFeaturesInvoicesWidgetsBottomsheetRealCreationDialogViewBuilder(
    realCreationDialogViewBuilder: RealCreationDialogViewBuilder,
  ): CreationDialogViewBuilder

  @Binds
  @DetailStyleWidget
  abstract fun bindComSquareupFeaturesInvoicesWidgetsDetailSectionContainerViewFactory(
    detailSectionContainerViewFactory: DetailSectionContainerViewFactory,
  ): SectionContainerView.Factory

  @Binds
  @EditStyleWidget
  abstract fun bindComSquareupFeaturesInvoicesWidgetsEditSectionContainerViewFactory(
    editSectionContainerViewFactory: EditSectionContainerViewFactory,
  ): SectionContainerView.Factory

  /**
   * EditPaymentRequestsSectionData.Factory is a nested interface. The binding key is that nested
   * type, not the outer data class.
   */
  @Binds
  abstract fun bindComSquareupFeaturesInvoicesWidgetsPaymentrequestEditPaymentRequestsSectionDataFactory(
    editPaymentRequestsSectionDataFactory: EditPaymentRequestsSectionDataFactory,
  ): EditPaymentRequestsSectionData.Factory

  /**
   * Row data factory used alongside the section data factory above. Both are unqualified, single
   * bindings.
   */
  @Binds
  abstract fun bindComSquareupFeaturesInvoicesWidgetsPaymentrequestRealEditPaymentRequestRowDataFactory(
    realEditPaymentRequestRowDataFactory: RealEditPaymentRequestRowDataFactory,
  ): EditPaymentRequestRowDataFactory

  /**
   * SectionAccess is bound unqualified to the no-op feature suggestion access. Any other
   * unqualified SectionAccess binding merged into the same activity component would be a duplicate
   * binding.
   */
  @Binds
  abstract fun bindComSquareupFeaturesuggestionNoopFeatureSuggestionAccess(
    noopFeatureSuggestionAccess: NoopFeatureSuggestionAccess,
  ): SectionAccess

  /**
   * Feature suggestion is served by no-op classes in this component. The section, its list entry
   * and the workflow runner below all point at Noop implementations, so they stay consistent with
   * each other.
   */
  @Binds
  abstract fun bindComSquareupFeaturesuggestionNoopFeatureSuggestionSection(
    noopFeatureSuggestionSection: NoopFeatureSuggestionSection,
  ): FeatureSuggestionSection

  /**
   * NoopFeatureSuggestionSection.ListEntry is a separate injectable type from the section itself.
   * It needs its own binding to satisfy FeatureSuggestionSection.ListEntry.
   */
  @Binds
  abstract fun bindComSquareupFeaturesuggestionNoopFeatureSuggestionSectionListEntry(
    listEntry: NoopFeatureSuggestionSection.ListEntry,
  ): FeatureSuggestionSection.ListEntry

  @Binds
  abstract fun bindComSquareupFeaturesuggestionNoopFeatureSuggestionWorkflowRunner(
    noopFeatureSuggestionWorkflowRunner: NoopFeatureSuggestionWorkflowRunner,
  ): FeatureSuggestionWorkflowRunner
}
