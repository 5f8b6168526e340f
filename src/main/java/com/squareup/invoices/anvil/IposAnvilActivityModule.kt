/*
 * Gathers the Dagger modules whose bindings reach the ActivityScope graph, using one abstract
 * class that carries only annotations. MergeModules lets Anvil add the modules contributed to
 * ActivityScope, and the explicit includes list names the rest directly, starting with
 * IposAnvilActivityModuleAnvilModule from the anvil.module package. Any Dagger component that
 * lists this class among its modules receives the bindings of every included module, plus those of
 * the modules they include in turn. The class has no members and no instance is ever needed, so
 * all of its effect comes from the two annotations. Changing what the activity graph provides here
 * means editing the includes list and its imports.
 */
package com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilActivityModuleAnvilModule
import com.squareup.anvil.annotations.compat.MergeModules
import com.squareup.balance.core.server.twofactor.BalanceTwoFactorAuthModule
import com.squareup.settingsv2.legacy.SettingsClientActionRelayModule
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactoryModule
import com.squareup.ui.items.navbarapplet.ItemsNavigationBarAppletModule
import com.squareup.buyerterminalcheckout.NoOpBuyerTerminalCheckoutModule
import com.squareup.checkout.v2.data.cart.CartDataStoreModule
import com.squareup.checkoutflow.receipt.OrderReceiptModule
import com.squareup.checkoutflow.core.buyercheckout.BuyerCartWorkflowModule
import com.squareup.gatekeeper.ActivityGatekeepersModule
import com.squareup.gatekeeper.notification.DismissedNotificationsModule
import com.squareup.loyaltycheckin.impl.noop.NoopLoyaltyFrontOfTransactionEventsModule
import com.squareup.posbarscontainer.PosBarsContainerModule
import com.squareup.autosku.AutoSkuModule
import com.squareup.autosku.AutoSkuReleaseModule
import com.squareup.receipt.ReceiptSenderModule
import com.squareup.settingsv2.legacy.SaveSettingsNotifierModule
import com.squareup.settingsv2.legacy.SettingsActionBarConfigModule
import com.squareup.settingsv2.legacy.SettingsBackHandlerModule
import com.squareup.ui.settings.giftcards.GiftCardsSettingsModule
import com.squareup.ui.items.ItemsAppletMainActivityModule
import com.squareup.orderentry.pages.LegacyOrderEntryPagesMainActivityModule
import com.squareup.crosslocationtransactions.NoCrossLocationTransactionsModule
import com.squareup.prices.PricingEngineModule
import com.squareup.banklinking.BankLinkingStarterModule
import com.squareup.redeemrewards.RedeemRewardWorkflowModule
import com.squareup.googlepay.GooglePayModule
import com.squareup.referrals.ReferralsNotificationModule
import com.squareup.balance.asdefault.notifications.StoredBalanceAsDefaultNotificationsSourceModule
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettingsModule
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.InvoicesAppletModule
import com.squareup.ipossetupguide.IposSetupGuideMainActivityModule
import com.squareup.rootcontainer.RootContainerModule
import com.squareup.rootworkflow.AppletNavigationBarRootWorkflowModule
import dagger.Module
import com.squareup.securetouchkeypad.SecureTouchKeypadModule
import com.squareup.onboarding.flow.OnboardingWorkflowModule
import com.squareup.ui.orderhub.OrderHubMainActivityScopeModule

/**
 * Interim module to contain dagger / anvil code generation of all modules merged into
 * the [ActivityScope] using the [MergeModules] annotation.
 */
@MergeModules(
  scope = ActivityScope::class
)
/**
 * Dagger treats includes as a set, so the order of entries has no effect. If two different entries
 * bind the same key, or one entry and a merged contribution do, the build fails with a duplicate
 * binding. Dropping an entry makes any injection site that needs its bindings fail to compile
 * instead of failing at runtime. Each import above exists only to feed one class literal in this
 * list, so the two must change together.
 */
@Module(
  includes = [
    IposAnvilActivityModuleAnvilModule::class,
    AppletNavigationBarRootWorkflowModule::class,
    BalanceTwoFactorAuthModule::class,
    SettingsClientActionRelayModule::class,
    SettingsLegacyWorkflowFactoryModule::class,
    ItemsNavigationBarAppletModule::class,
    DismissedNotificationsModule::class,
    NoopLoyaltyFrontOfTransactionEventsModule::class,
    PosBarsContainerModule::class,
    SecureTouchKeypadModule::class,
    OnboardingWorkflowModule::class,
    OrderHubMainActivityScopeModule::class,
    ActivityGatekeepersModule::class,
    AutoSkuModule::class,
    AutoSkuReleaseModule::class,
    BankLinkingStarterModule::class,
    BuyerCartWorkflowModule::class,
    CartDataStoreModule::class,
    GiftCardsSettingsModule::class,
    InvoicesAppletModule::class,
    IposSetupGuideMainActivityModule::class,
    ItemsAppletMainActivityModule::class,
    LegacyOrderEntryPagesMainActivityModule::class,
    NoCrossLocationTransactionsModule::class,
    NoOpBuyerTerminalCheckoutModule::class,
    OrderReceiptModule::class,
    PricingEngineModule::class,
    ReceiptSenderModule::class,
    RedeemRewardWorkflowModule::class,
    GooglePayModule::class,
    ReferralsNotificationModule::class,
    RootContainerModule::class,
    StoredBalanceAsDefaultNotificationsSourceModule::class,
    StoredBalanceAsDefaultSettingsModule::class,
    SaveSettingsNotifierModule::class,
    SettingsActionBarConfigModule::class,
    SettingsBackHandlerModule::class
  ]
)
/**
 * Abstract and empty, so it adds no bindings of its own and Dagger never creates an instance of
 * it.
 */
abstract class IposAnvilActivityModule
