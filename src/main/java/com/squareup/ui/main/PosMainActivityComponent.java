/*
 * Declares the Dagger component for the point-of-sale main activity and the module that feeds it.
 * By extending each ParentComponent interface, the component has to expose every accessor those
 * interfaces declare, so code that depends on any of those types can be served from this
 * activity's graph. The nested module brings in feature modules through includes and adds several
 * objects to an activity-qualified set of Mortar Scoped objects. It also provides JSON-backed
 * BundleKeys for a working discount and an authorizing employee, and binds a group of interfaces
 * to concrete implementations. Every concrete type named in these bindings must itself be
 * constructible by Dagger for the graph to build.
 */
package com.squareup.ui.main;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.android.activity.ActivityProviderModule;
import com.squareup.balance.transferout.TransferOutModule;
import com.squareup.banklinking.LinkBankAccountWorkflowRunner;
import com.squareup.buyer.language.BuyerLanguageSelectionScope;
import com.squareup.cardreader.dipper.CardReaderUIDipperModule;
import com.squareup.checkoutflow.emoney.EmoneyWorkflowModule;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.configure.item.WorkingDiscount;
import com.squareup.crm.RolodexLoaders;
import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;
import com.squareup.depositschedule.DepositScheduleModule;
import com.squareup.feetutorial.FeeTutorialModule;
import com.squareup.feetutorial.FeeTutorialParentComponent;
import com.squareup.gson.SimpleGson;
import com.squareup.hardware.barcodescanners.BarcodeScannerHudToaster;
import com.squareup.instantdeposit.InstantDepositModule;
import com.squareup.onboarding.flow.OnboardingWorkflowParentComponent;
import com.squareup.ordercreation.settings.OrderCreationSettingsModule;
import com.squareup.payment.pending.PendingPaymentsModule;
import com.squareup.permissions.ui.LockScreenMonitorModule;
import com.squareup.print.PrintModule;
import com.squareup.print.popup.error.PrintErrorPopupParentComponent;
import com.squareup.print.popup.error.RealPrintErrorPopupModule;
import com.squareup.protos.client.Employee;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponScope;
import com.squareup.scales.ScaleHudToaster;
import com.squareup.scales.ScalesModule;
import com.squareup.scales.SerialUsbScaleDiscoverer;
import com.squareup.scales.StarScaleDiscoverer;
import com.squareup.signout.SignOutRunner;
import com.squareup.sku.DuplicateSkuResultModule;
import com.squareup.sku.RealDuplicateSkuResultScreenComponent;
import com.squareup.transaction.fulfillment.TransactionFulfillmentScope;
import com.squareup.tutorialv2.TutorialV2DialogScreen;
import com.squareup.ui.buyer.BuyerFlowModule;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.help.HelpAppletGateway;
import com.squareup.ui.help.HelpAppletHistoryBuilder;
import com.squareup.ui.help.RealHelpAppletGateway;
import com.squareup.ui.help.RealHelpAppletHistoryBuilder;
import com.squareup.ui.inventory.AdjustInventoryStarter;
import com.squareup.ui.inventory.RealAdjustInventoryStarter;
import com.squareup.ui.items.EditDiscountScope;
import com.squareup.ui.items.EditItemGateway;
import com.squareup.ui.items.RealEditItemGateway;
import com.squareup.ui.onboarding.CardProcessingNotActivatedScreen;
import com.squareup.ui.payment.SwipeHandlerModule;
import com.squareup.ui.permissions.EnterPasscodeToUnlockScreen;
import com.squareup.ui.permissions.LegacyGuestModeExpirationDialogScreen;
import com.squareup.ui.settings.RealSettingsAppletGateway;
import com.squareup.ui.settings.RealSettingsAppletScopeParentComponent;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.ui.settings.SettingsAppletMainActivityModule;
import com.squareup.ui.settings.passcodes.CreateTeamPasscodeDialogScreen;
import com.squareup.ui.settings.passcodes.PasscodesNotAvailableDialogScreen;
import com.squareup.ui.settings.passcodes.ShareTeamPasscodeDialogScreen;
import com.squareup.ui.settings.taxes.tax.EnabledTaxCounter;
import com.squareup.ui.tender.TenderPaymentLegacyModule;
import com.squareup.ui.tender.TenderScope;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

/**
 * Each extended interface commits this component to supplying all of that interface's methods, so
 * removing one from the list breaks any caller that depends on this component as that type.
 */
public interface PosMainActivityComponent extends
    AddEligibleItemForCouponScope.ParentComponent,
    BuyerFlowWorkflowRunner.ParentComponent,
    BuyerLanguageSelectionScope.ParentComponent,
    RealBuyerScopeComponent.ParentComponent,
    CardProcessingNotActivatedScreen.ParentComponent,
    CommonMainActivityComponent,
    CreateTeamPasscodeDialogScreen.ParentComponent,
    RealDuplicateSkuResultScreenComponent.ParentComponent,
    EditDiscountScope.ParentComponent,
    EnterPasscodeToUnlockScreen.ParentComponent,
    LegacyGuestModeExpirationDialogScreen.ParentComponent,
    LinkBankAccountWorkflowRunner.ParentComponent,
    OnboardingWorkflowParentComponent,
    PasscodesNotAvailableDialogScreen.ParentComponent,
    PrintErrorPopupParentComponent,
    FeeTutorialParentComponent,
    RealSettingsAppletScopeParentComponent,
    ShareTeamPasscodeDialogScreen.ParentComponent,
    SignOutRunner.ParentComponent,
    TenderScope.ParentComponent,
    TransactionFulfillmentScope.ParentComponent,
    TutorialV2DialogScreen.TutorialV2DialogComponent {

  @dagger.Module(
      includes = {
          ActivityProviderModule.class,
          BuyerFlowModule.class,
          CardReaderUIDipperModule.class,
          DepositScheduleModule.class,
          DuplicateSkuResultModule.class,
          EmoneyWorkflowModule.class,
          FeeTutorialModule.class,
          InstantDepositModule.class,
          LockScreenMonitorModule.class,
          OrderCreationSettingsModule.class,
          PendingPaymentsModule.class,
          PrintModule.MainActivity.class,
          RealPrintErrorPopupModule.class,
          RolodexLoaders.GroupLoaderModule.class,
          RolodexLoaders.MerchantLoaderModule.class,
          ScalesModule.class,
          SettingsAppletMainActivityModule.class,
          SessionExpiredDialogModule.class,
          SwipeHandlerModule.class,
          TenderPaymentLegacyModule.class,
          TransferOutModule.class
      }) abstract class Module {

    // Contributes to the Set<Scoped> qualified by ForScope(ActivityScope.class), not to an
    // unqualified Scoped set. Whatever consumes that set decides when the members' Mortar
    // onEnterScope and onExitScope run; this module only adds to it.
    @ForScope(ActivityScope.class)
    @Binds
    @IntoSet
    abstract Scoped bindBarcodeScannerHudToaster(BarcodeScannerHudToaster provider);

    // @Binds requires EnabledTaxCounter to be injectable. Whether this set member and other
    // injections of EnabledTaxCounter share one instance depends on that class's own scope
    // annotation.
    @ForScope(ActivityScope.class)
    @Binds
    @IntoSet
    abstract Scoped bindEnabledTaxCounterAsScoped(EnabledTaxCounter provider);

    @ForScope(ActivityScope.class)
    @Binds
    @IntoSet
    abstract Scoped bindRolodexMerchantLoader(RolodexMerchantLoader provider);

    // The serial USB and Star scale discoverers are separate members of the same set, so removing
    // one drops only that discovery path.
    @ForScope(ActivityScope.class)
    @Binds
    @IntoSet
    abstract Scoped bindSerialScaleDiscoverer(SerialUsbScaleDiscoverer provider);

    @ForScope(ActivityScope.class)
    @Binds
    @IntoSet
    abstract Scoped bindStarScaleDiscoverer(StarScaleDiscoverer provider);

    @ForScope(ActivityScope.class)
    @Binds
    @IntoSet
    abstract Scoped bindScaleHudToaster(ScaleHudToaster scaleHudToaster);

    // Unscoped, so each injection gets a new key. The key name is the class's fully qualified
    // name, which keeps it distinct from the Employee key below. The Gson qualified by SimpleGson
    // is handed to the key for its JSON handling.
    @Provides static BundleKey<WorkingDiscount> provideWorkingDiscountBundleKey(
        @SimpleGson Gson gson) {
      return BundleKey.json(gson, WorkingDiscount.class.getName(), WorkingDiscount.class);
    }

    // Built the same way as the discount key, with Employee's fully qualified class name as the
    // key name.
    @Provides static BundleKey<Employee> provideAuthorizingEmployeeBundleKey(
        @SimpleGson Gson gson) {
      return BundleKey.json(gson, Employee.class.getName(), Employee.class);
    }

    // Every request for IntentParser in this graph resolves to PosIntentParser.
    @Binds abstract IntentParser bindIntentParser(PosIntentParser realIntentParser);

    // In this graph, CheckoutWorkflowRunner's parent-scope provider resolves to the common POS
    // main workflow implementation.
    @Binds abstract CheckoutWorkflowRunner.CheckoutScopeParentProvider bindCheckoutScopeParentProvider(
        CommonPosMainWorkflowCheckoutScopeParentProvider commonCheckoutScopeParentProvider);

    @Binds abstract PosContainer.RedirectPipelineDecorator bindRedirectPipelineDecorator(
        CommonRedirectPipelineDecorator commonDecorator);

    // These gateway and starter bindings expose Real implementations behind interfaces. Despite
    // the provide prefix they are @Binds, so there is no method body to run and Dagger wires the
    // implementation in directly.
    @Binds abstract EditItemGateway provideEditItemGateway(
        RealEditItemGateway realEditItemGateway);
    @Binds abstract SettingsAppletGateway provideSettingsAppletGateway(
        RealSettingsAppletGateway realSettingsAppletGateway);
    @Binds abstract HelpAppletGateway provideHelpAppletGateway(
        RealHelpAppletGateway realHelpAppletGateway);
    @Binds abstract AdjustInventoryStarter provideAdjustInventoryGateway(
        RealAdjustInventoryStarter realAdjustInventoryStarter);
    @Binds abstract HelpAppletHistoryBuilder provideHelpAppletHistoryBuilder(
        RealHelpAppletHistoryBuilder realHelpAppletHistoryBuilder);
  }
}
