package anvil.module.com.squareup.invoices.anvil

import com.squareup.accessibility.pin.AccessiblePinTutorialViewBuilder
import com.squareup.accessibility.pin.AccessiblePinTutorialWorkflow
import com.squareup.accountselection.AccountTypeSelectionViewBuilder
import com.squareup.accountselection.AccountTypeSelectionWorkflow
import com.squareup.address.confirm.ConfirmAddressViewBuilder
import com.squareup.address.confirm.ConfirmAddressWorkflow
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.applet.AppletSelection
import com.squareup.authenticator.locationswitching.LocationSwitchingStarter
import com.squareup.authenticator.locationswitching.LocationSwitchingWorkflow
import com.squareup.balance.activity.data.BalanceActivityRepository
import com.squareup.balance.activity.data.RemoteBalanceActivityDataStore
import com.squareup.balance.activity.data.RemoteBalanceActivityDetailsDataStore
import com.squareup.balance.activity.data.v1.BalanceActivityDetailsRepository
import com.squareup.balance.activity.ui.BalanceActivityViewBuilder
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.details.market.UnifiedActivityV2DetailsWorkflow
import com.squareup.balance.activity.ui.details.noho.BalanceActivityDetailsWorkflow
import com.squareup.balance.activity.ui.list.BalanceActivityMapper
import com.squareup.balance.activity.ui.list.BalanceActivityWorkflow
import com.squareup.balance.asdefault.StoredBalanceAsDefaultRecorder
import com.squareup.balance.core.BalanceStatusSettings
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore
import com.squareup.balance.core.twofactorauth.qualifiers.AccountAndRoutingTwoFactor
import com.squareup.balance.core.twofactorauth.qualifiers.ResetPasswordTwoFactor
import com.squareup.balance.onboarding.auth.OnboardingAuthRepository
import com.squareup.balance.onboarding.auth.OnboardingAuthViewBuilder
import com.squareup.balance.onboarding.auth.OnboardingAuthWorkflow
import com.squareup.balance.savings.SavingsAccountsProvider
import com.squareup.balance.savings.SavingsViewBuilder
import com.squareup.balance.savings.SavingsWorkflow
import com.squareup.balance.squarecard.ManageSquareCardAnalytics
import com.squareup.balance.squarecard.ManageSquareCardSectionAccess
import com.squareup.balance.squarecard.ManageSquareCardWorkflow
import com.squareup.balance.squarecard.ManageSquareCardWorkflowViewBuilder
import com.squareup.balance.squarecard.SquareCardDataRequester
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.cancel.CancelSquareCardAnalytics
import com.squareup.balance.squarecard.carousel.CarouselVisibility
import com.squareup.balance.squarecard.carousel.CheckingInfoCarouselWorkflow
import com.squareup.balance.squarecard.disputes.SquareCardDisputesViewBuilder
import com.squareup.balance.squarecard.disputes.SquareCardDisputesWorkflow
import com.squareup.balance.squarecard.home.SquareCardHomeAnalytics
import com.squareup.balance.squarecard.order.OrderSquareCardAnalytics
import com.squareup.balance.squarecard.upsell.SquareCardUpseller
import com.squareup.balance.transferin.AddMoneyAnalytics
import com.squareup.balance.transferin.AddMoneyEligibility
import com.squareup.balance.transferin.AddMoneyViewBuilder
import com.squareup.balance.transferin.AddMoneyWorkflow
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthViewBuilder
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthWorkflow
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorChecker
import com.squareup.banklinking.BankAccountSettings
import com.squareup.banklinking.CancelVerificationViewBuilder
import com.squareup.banklinking.CancelVerificationWorkflow
import com.squareup.banklinking.LinkBankAccountViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.gatekeeper.Gatekeeper
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

// Bindings that wire real implementations to their interfaces for the activity scope.
@ContributesTo(ActivityScope::class)
@Module
public abstract class IposAnvilActivityModuleAnvilModule {

  @Binds
  public abstract fun
      /**
       * Method names follow the implementation's fully qualified name. For example,
       * com.squareup.applet.RealAppletSelection gives bindComSquareupAppletRealAppletSelection,
       * and set contributions append Multi. Dagger ignores the names, but two methods with the
       * same signature in one class will not compile. That is why a type bound both ways needs
       * both forms.
       */
      com.squareup.accessibility.pin.impl.RealAccessiblePinTutorialWorkflow
      .bindComSquareupAccessibilityPinImplRealAccessiblePinTutorialWorkflow():
      AccessiblePinTutorialWorkflow

  @Binds
  public abstract fun
      com.squareup.accessibility.pin.impl.RealAccessiblePinTutorialViewBuilder
      .bindComSquareupAccessibilityPinImplRealAccessiblePinTutorialViewBuilder():
      AccessiblePinTutorialViewBuilder

  @Binds
  public abstract fun
      com.squareup.accountselection.RealAccountTypeSelectionWorkflow
      .bindComSquareupAccountselectionRealAccountTypeSelectionWorkflow():
      AccountTypeSelectionWorkflow

  @Binds
  public abstract fun
      com.squareup.accountselection.RealAccountTypeSelectionViewBuilder
      .bindComSquareupAccountselectionRealAccountTypeSelectionViewBuilder():
      AccountTypeSelectionViewBuilder

  @Binds
  public abstract fun
      com.squareup.address.confirm.RealConfirmAddressWorkflow
      .bindComSquareupAddressConfirmRealConfirmAddressWorkflow(): ConfirmAddressWorkflow

  @Binds
  public abstract fun
      com.squareup.address.confirm.RealConfirmAddressViewBuilder
      .bindComSquareupAddressConfirmRealConfirmAddressViewBuilder(): ConfirmAddressViewBuilder

  /**
   * RealMultipassDeviceIdUpdater has no interface binding. Its only route into the graph is this
   * Scoped set, so removing this method means nothing constructs it at all. The
   * ForScope(ActivityScope::class) qualifier is part of the set's key. Consumers must ask for
   * Set<Scoped> with that same qualifier to see this entry.
   */
  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  public abstract fun
      /**
       * The receiver is named in full and has no import. Moving the class to another package
       * breaks only this line.
       */
      com.squareup.api.multipassauth.RealMultipassDeviceIdUpdater
      .bindComSquareupApiMultipassauthRealMultipassDeviceIdUpdaterMulti(): Scoped

  @Binds
  public abstract fun
      com.squareup.applet.RealAppletSelection
      .bindComSquareupAppletRealAppletSelection(): AppletSelection

  /**
   * RealAppletSelection is bound twice: once as AppletSelection for injection, and once into the
   * activity-scoped Scoped set so it receives Mortar enter and exit callbacks. The set entry and
   * the AppletSelection binding share one instance only if RealAppletSelection is itself scoped.
   * Otherwise the callbacks go to a different object than the one callers use.
   */
  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  public abstract fun
      /**
       * The Multi suffix separates this method from the AppletSelection binding of the same
       * receiver type above.
       */
      com.squareup.applet.RealAppletSelection
      .bindComSquareupAppletRealAppletSelectionMulti(): Scoped

  /**
   * This adds to an unqualified Set<Gatekeeper>, unlike the Scoped entries above. A qualifier
   * added here would place the gatekeeper in a separate set that existing consumers of the plain
   * set would not see.
   */
  @Binds
  @IntoSet
  public abstract fun
      com.squareup.authenticator.locationswitching.LocationSwitchingGatekeeper
      .bindComSquareupAuthenticatorLocationswitchingLocationSwitchingGatekeeperMulti():
      Gatekeeper

  @Binds
  public abstract fun
      com.squareup.authenticator.locationswitching.RealLocationSwitchingWorkflow
      .bindComSquareupAuthenticatorLocationswitchingRealLocationSwitchingWorkflow():
      LocationSwitchingWorkflow

  @Binds
  public abstract fun
      com.squareup.authenticator.locationswitching.RealLocationSwitchingStarter
      .bindComSquareupAuthenticatorLocationswitchingRealLocationSwitchingStarter():
      LocationSwitchingStarter

  @Binds
  public abstract fun
      com.squareup.balance.activity.data.RealBalanceActivityRepository
      .bindComSquareupBalanceActivityDataRealBalanceActivityRepository():
      BalanceActivityRepository

  @Binds
  public abstract fun
      com.squareup.balance.activity.data.RealRemoteBalanceActivityDataStore
      .bindComSquareupBalanceActivityDataRealRemoteBalanceActivityDataStore():
      RemoteBalanceActivityDataStore

  @Binds
  public abstract fun
      com.squareup.balance.activity.data.v1.RealBalanceActivityDetailsRepository
      .bindComSquareupBalanceActivityDataV1RealBalanceActivityDetailsRepository():
      BalanceActivityDetailsRepository

  @Binds
  public abstract fun
      com.squareup.balance.activity.data.v1.RealRemoteBalanceActivityDetailsDataStore
      .bindComSquareupBalanceActivityDataV1RealRemoteBalanceActivityDetailsDataStore():
      RemoteBalanceActivityDetailsDataStore

  @Binds
  public abstract fun
      com.squareup.balance.activity.ui.common.RealMerchantImageHelper
      .bindComSquareupBalanceActivityUiCommonRealMerchantImageHelper(): MerchantImageHelper

  @Binds
  public abstract fun
      /**
       * The receiver type here is written out in full rather than imported. Its package path must
       * match the implementation's actual package exactly.
       */
      com.squareup.balance.activity.ui.detail.market.RealUnifiedActivityV2DetailsWorkflow
      .bindComSquareupBalanceActivityUiDetailMarketRealUnifiedActivityV2DetailsWorkflow():
      UnifiedActivityV2DetailsWorkflow

  @Binds
  public abstract fun
      /**
       * This follows the same pattern as above. The fully qualified receiver must match the
       * implementation's real package.
       */
      com.squareup.balance.activity.ui.detail.noho.RealBalanceActivityDetailsWorkflow
      .bindComSquareupBalanceActivityUiDetailNohoRealBalanceActivityDetailsWorkflow():
      BalanceActivityDetailsWorkflow

  @Binds
  public abstract fun
      com.squareup.balance.activity.ui.list.RealBalanceActivityMapper
      .bindComSquareupBalanceActivityUiListRealBalanceActivityMapper(): BalanceActivityMapper

  @Binds
  public abstract fun
      com.squareup.balance.activity.ui.list.RealBalanceActivityWorkflow
      .bindComSquareupBalanceActivityUiListRealBalanceActivityWorkflow():
      BalanceActivityWorkflow

  @Binds
  public abstract fun
      com.squareup.balance.activity.ui.RealBalanceActivityViewBuilder
      .bindComSquareupBalanceActivityUiRealBalanceActivityViewBuilder():
      BalanceActivityViewBuilder

  @Binds
  public abstract fun
      com.squareup.balance.asdefault.RealStoredBalanceAsDefaultRecorder
      .bindComSquareupBalanceAsdefaultRealStoredBalanceAsDefaultRecorder():
      StoredBalanceAsDefaultRecorder

  @Binds
  public abstract fun
      com.squareup.balance.core.RealBalanceStatusSettings
      .bindComSquareupBalanceCoreRealBalanceStatusSettings(): BalanceStatusSettings

  @AccountAndRoutingTwoFactor
  @Binds
  public abstract fun
      com.squareup.balance.core.twofactorauth.datastore.AccountAndRoutingTwoFactorDataStore
      .bindComSquareupBalanceCoreTwofactorauthDatastoreAccountAndRoutingTwoFactorDataStore():
      BalanceTwoFactorDataStore

  @ResetPasswordTwoFactor
  @Binds
  public abstract fun
      com.squareup.balance.core.twofactorauth.datastore.ResetPasscodeTwoFactorDataStore
      .bindComSquareupBalanceCoreTwofactorauthDatastoreResetPasscodeTwoFactorDataStore():
      BalanceTwoFactorDataStore

  @Binds
  public abstract fun
      com.squareup.balance.onboarding.auth.RealOnboardingAuthRepository
      .bindComSquareupBalanceOnboardingAuthRealOnboardingAuthRepository():
      OnboardingAuthRepository

  @Binds
  public abstract fun
      com.squareup.balance.onboarding.auth.RealOnboardingAuthWorkflow
      .bindComSquareupBalanceOnboardingAuthRealOnboardingAuthWorkflow():
      OnboardingAuthWorkflow

  @Binds
  public abstract fun
      com.squareup.balance.onboarding.auth.RealOnboardingAuthViewBuilder
      .bindComSquareupBalanceOnboardingAuthRealOnboardingAuthViewBuilder():
      OnboardingAuthViewBuilder

  @Binds
  public abstract fun
      com.squareup.balance.savings.RealSavingsAccountsProvider
      .bindComSquareupBalanceSavingsRealSavingsAccountsProvider():
      SavingsAccountsProvider

  @Binds
  public abstract fun
      com.squareup.balance.savings.RealSavingsWorkflow
      .bindComSquareupBalanceSavingsRealSavingsWorkflow(): SavingsWorkflow

  @Binds
  public abstract fun
      com.squareup.balance.savings.RealSavingsViewBuilder
      .bindComSquareupBalanceSavingsRealSavingsViewBuilder(): SavingsViewBuilder

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.activate.RealActivateSquareCardAnalytics
      .bindComSquareupBalanceSquarecardActivateRealActivateSquareCardAnalytics():
      ActivateSquareCardAnalytics

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.cancel.RealCancelSquareCardAnalytics
      .bindComSquareupBalanceSquarecardCancelRealCancelSquareCardAnalytics():
      CancelSquareCardAnalytics

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.carousel.RealCarouselVisibility
      .bindComSquareupBalanceSquarecardCarouselRealCarouselVisibility(): CarouselVisibility

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.carousel.RealCheckingInfoCarouselWorkflow
      .bindComSquareupBalanceSquarecardCarouselRealCheckingInfoCarouselWorkflow():
      CheckingInfoCarouselWorkflow

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.disputes.RealSquareCardDisputesViewBuilder
      .bindComSquareupBalanceSquarecardDisputesRealSquareCardDisputesViewBuilder():
      SquareCardDisputesViewBuilder

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.disputes.RealSquareCardDisputesWorkflow
      .bindComSquareupBalanceSquarecardDisputesRealSquareCardDisputesWorkflow():
      SquareCardDisputesWorkflow

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.home.RealSquareCardHomeAnalytics
      .bindComSquareupBalanceSquarecardHomeRealSquareCardHomeAnalytics():
      SquareCardHomeAnalytics

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.order.RealOrderSquareCardAnalytics
      .bindComSquareupBalanceSquarecardOrderRealOrderSquareCardAnalytics():
      OrderSquareCardAnalytics

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.RealManageSquareCardSectionAccess
      .bindComSquareupBalanceSquarecardRealManageSquareCardSectionAccess():
      ManageSquareCardSectionAccess

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.RealSquareCardDataRequester
      .bindComSquareupBalanceSquarecardRealSquareCardDataRequester(): SquareCardDataRequester

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.RealManageSquareCardWorkflow
      .bindComSquareupBalanceSquarecardRealManageSquareCardWorkflow(): ManageSquareCardWorkflow

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.RealManageSquareCardWorkflowViewBuilder
      .bindComSquareupBalanceSquarecardRealManageSquareCardWorkflowViewBuilder():
      ManageSquareCardWorkflowViewBuilder

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.RealManageSquareCardAnalytics
      .bindComSquareupBalanceSquarecardRealManageSquareCardAnalytics():
      ManageSquareCardAnalytics

  @Binds
  public abstract fun
      com.squareup.balance.squarecard.upsell.RealSquareCardUpseller
      .bindComSquareupBalanceSquarecardUpsellRealSquareCardUpseller(): SquareCardUpseller

  @Binds
  public abstract fun
      com.squareup.balance.transferin.RealAddMoneyEligibility
      .bindComSquareupBalanceTransferinRealAddMoneyEligibility(): AddMoneyEligibility

  @Binds
  public abstract fun
      com.squareup.balance.transferin.RealAddMoneyWorkflow
      .bindComSquareupBalanceTransferinRealAddMoneyWorkflow(): AddMoneyWorkflow

  @Binds
  public abstract fun
      com.squareup.balance.transferin.RealAddMoneyViewBuilder
      .bindComSquareupBalanceTransferinRealAddMoneyViewBuilder(): AddMoneyViewBuilder

  @Binds
  public abstract fun
      com.squareup.balance.transferin.RealAddMoneyAnalytics
      .bindComSquareupBalanceTransferinRealAddMoneyAnalytics(): AddMoneyAnalytics

  @Binds
  public abstract fun
      /**
       * The implementation's class name does not match the interface name. Callers still inject
       * BalanceEnrollTwoFactorAuthViewBuilder, and this is the binding they get.
       */
      com.squareup.balance.twofactorauth.RealBalanceTwoFactorAuthViewFactoryViewBuilder
      .bindComSquareupBalanceTwofactorauthRealBalanceTwoFactorAuthViewFactoryViewBuilder():
      BalanceEnrollTwoFactorAuthViewBuilder

  @Binds
  public abstract fun
      com.squareup.balance.twofactorauth.RealBalanceEnrollTwoFactorChecker
      .bindComSquareupBalanceTwofactorauthRealBalanceEnrollTwoFactorChecker():
      BalanceEnrollTwoFactorChecker

  @Binds
  public abstract fun
      com.squareup.balance.twofactorauth.RealBalanceEnrollTwoFactorAuthWorkflow
      .bindComSquareupBalanceTwofactorauthRealBalanceEnrollTwoFactorAuthWorkflow():
      BalanceEnrollTwoFactorAuthWorkflow

  @Binds
  public abstract fun
      com.squareup.banklinking.cancelverification.RealCancelVerificationViewBuilder
      .bindComSquareupBanklinkingCancelverificationRealCancelVerificationViewBuilder():
      CancelVerificationViewBuilder

  @Binds
  public abstract fun
      com.squareup.banklinking.cancelverification.RealCancelVerificationWorkflow
      .bindComSquareupBanklinkingCancelverificationRealCancelVerificationWorkflow():
      CancelVerificationWorkflow

  @Binds
  public abstract fun
      com.squareup.banklinking.RealBankAccountSettings
      .bindComSquareupBanklinkingRealBankAccountSettings(): BankAccountSettings

  @Binds
  public abstract fun
      com.squareup.banklinking.RealLinkBankAccountViewBuilder
      .bindComSquareupBanklinkingRealLinkBankAccountViewBuilder(): LinkBankAccountViewBuilder

}
