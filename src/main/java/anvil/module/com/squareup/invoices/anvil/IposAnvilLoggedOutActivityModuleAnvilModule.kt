/*
 * Declares Dagger bindings that Anvil merges into the component for LoggedOutScope, each mapping
 * an interface used by logged-out, login and account-creation code to a concrete class. Every
 * member is an abstract @Binds method, so no code runs here: Dagger takes the parameter type as
 * the implementation and the return type as the key, and each implementation must itself be
 * constructible by Dagger. Two methods add entries to multibound sets instead of supplying a
 * single value, and qualifiers keep apart bindings that share a return type.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.accountcreation.AccountCreator
import com.squareup.accountcreation.FinalCreateAccountLogInCheck
import com.squareup.accountcreation.NoFinalCreateAccountLogInCheck
import com.squareup.accountcreation.RealAccountCreator
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.captcha.CaptchaVerifier
import com.squareup.captcha.MaybeBypassableCaptchaVerifier
import com.squareup.captcha.RecaptchaEnterprise
import com.squareup.captcha.impl.recaptcha.BypassableSafetyNetRecaptchaVerifier
import com.squareup.captcha.impl.recaptcha.SafetyNetRecaptchaVerifier
import com.squareup.captcha.recaptchaenterprise.EnterpriseRecaptchaVerifier
import com.squareup.captcha.recaptchaenterprise.RealRecaptchaClientGetter
import com.squareup.captcha.recaptchaenterprise.RecaptchaClientGetter
import com.squareup.consent.featureflag.LoggedOutConsentFeatureFlagLoader
import com.squareup.consent.loggedout.LoggedOutConsentGatekeeper
import com.squareup.dagger.ForScope
import com.squareup.gatekeeper.CoreGatekeepers
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.loggedout.LoggedOutCoreGatekeepers
import com.squareup.loggedout.ActivityLoggedOutFinisher
import com.squareup.loggedout.CreateAccountStarter
import com.squareup.loggedout.LoggedOutScope
import com.squareup.loggedout.RealActivityLoggedOutFinisher
import com.squareup.loggedout.createaccount.FullNativeCreateAccountStarter
import com.squareup.loggedout.createaccount.legacy.CreateAccountListener
import com.squareup.loggedout.createaccount.legacy.LegacyCreateAccountScreenProvider
import com.squareup.loggedout.createaccount.legacy.RealLegacyCreateAccountScreenProvider
import com.squareup.loggedout.login.RealFinalizeLoginScreenProvider
import com.squareup.loggedout.onboarding.RealLoggedOutOnboardingStarter
import com.squareup.onboarding.LoggedOutOnboardingStarter
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow
import com.squareup.onboardingv2.accountcreation.AccountCreationSignInWorkflow
import com.squareup.onboardingv2.accountcreation.AccountCreationV2WorkflowRunner
import com.squareup.onboardingv2.accountcreation.AccountCreationViewBuilder
import com.squareup.onboardingv2.accountcreation.AccountCreationWorkflow
import com.squareup.onboardingv2.accountcreation.RealAccountCreationDataEntryWorkflow
import com.squareup.onboardingv2.accountcreation.RealAccountCreationRequestWorkflow
import com.squareup.onboardingv2.accountcreation.RealAccountCreationSignInWorkflow
import com.squareup.onboardingv2.accountcreation.RealAccountCreationV2WorkflowRunner
import com.squareup.onboardingv2.accountcreation.RealAccountCreationViewBuilder
import com.squareup.onboardingv2.accountcreation.RealAccountCreationWorkflow
import com.squareup.ui.loggedout.FinalizeLoginScreenProvider
import com.squareup.ui.loggedout.LoggedOutActivityScope
import com.squareup.ui.loggedout.LoggedOutScopeRunner
import com.squareup.ui.login.Authenticator
import com.squareup.ui.login.RealAuthenticator
import com.squareup.ui.login.analytics.AuthenticatorCdpLogger
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.devicecode.DeviceCode
import com.squareup.ui.login.devicecode.DeviceCodeFormatter
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
@ContributesTo(LoggedOutScope::class)
public abstract class IposAnvilLoggedOutActivityModuleAnvilModule {
  /**
   * Anything in this scope that injects FinalCreateAccountLogInCheck is handed
   * NoFinalCreateAccountLogInCheck.
   */
  @Binds
  public abstract  fun bindComSquareupAccountcreationNoFinalCreateAccountLogInCheck(noFinalCreateAccountLogInCheck:
      NoFinalCreateAccountLogInCheck): FinalCreateAccountLogInCheck

  @Binds
  public abstract  fun bindComSquareupAccountcreationRealAccountCreator(realAccountCreator: RealAccountCreator):
      AccountCreator

  /**
   * MaybeBypassableCaptchaVerifier is a separate key from the plain CaptchaVerifier bound next, so
   * each can point at its own SafetyNet-based class without conflict.
   */
  @Binds
  public abstract  fun bindComSquareupCaptchaImplRecaptchaBypassableSafetyNetRecaptchaVerifier(bypassableSafetyNetRecaptchaVerifier:
      BypassableSafetyNetRecaptchaVerifier): MaybeBypassableCaptchaVerifier

  /**
   * This is the unqualified CaptchaVerifier. Injection sites without a qualifier get
   * SafetyNetRecaptchaVerifier.
   */
  @Binds
  public abstract  fun bindComSquareupCaptchaImplRecaptchaSafetyNetRecaptchaVerifier(safetyNetRecaptchaVerifier:
      SafetyNetRecaptchaVerifier): CaptchaVerifier

  @Binds
  @RecaptchaEnterprise
  public abstract  fun bindComSquareupCaptchaRecaptchaenterpriseEnterpriseRecaptchaVerifier(enterpriseRecaptchaVerifier:
      EnterpriseRecaptchaVerifier): CaptchaVerifier

  /**
   * RecaptchaClientGetter requests resolve to RealRecaptchaClientGetter.
   */
  @Binds
  public abstract  fun bindComSquareupCaptchaRecaptchaenterpriseRealRecaptchaClientGetter(realRecaptchaClientGetter:
      RealRecaptchaClientGetter): RecaptchaClientGetter

  @Binds
  @IntoSet
  @ForScope(LoggedOutActivityScope::class)
  public abstract  fun bindComSquareupConsentFeatureflagLoggedOutConsentFeatureFlagLoaderMulti(loggedOutConsentFeatureFlagLoader:
      LoggedOutConsentFeatureFlagLoader): Scoped

  /**
   * Adds the consent gatekeeper to the unqualified Set<Gatekeeper>. Being internal limits who can
   * reference this method, not which injectors of the set see the entry.
   */
  @Binds
  @IntoSet
  internal abstract  fun bindComSquareupConsentLoggedoutLoggedOutConsentGatekeeperMulti(loggedOutConsentGatekeeper:
      LoggedOutConsentGatekeeper): Gatekeeper

  /**
   * CoreGatekeepers requests in this scope resolve to the logged-out variant.
   */
  @Binds
  public abstract  fun bindComSquareupGatekeeperLoggedoutLoggedOutCoreGatekeepers(loggedOutCoreGatekeepers:
      LoggedOutCoreGatekeepers): CoreGatekeepers

  /**
   * Sets which account-creation starter every injector of CreateAccountStarter in this scope gets.
   * Swapping the parameter type changes that path for all of them at once.
   */
  @Binds
  public abstract  fun bindComSquareupLoggedoutCreateaccountFullNativeCreateAccountStarter(fullNativeCreateAccountStarter:
      FullNativeCreateAccountStarter): CreateAccountStarter

  /**
   * LegacyCreateAccountScreenProvider resolves to its Real implementation.
   */
  @Binds
  public abstract  fun bindComSquareupLoggedoutCreateaccountLegacyRealLegacyCreateAccountScreenProvider(realLegacyCreateAccountScreenProvider:
      RealLegacyCreateAccountScreenProvider): LegacyCreateAccountScreenProvider

  /**
   * FinalizeLoginScreenProvider resolves to its Real implementation.
   */
  @Binds
  public abstract  fun bindComSquareupLoggedoutLoginRealFinalizeLoginScreenProvider(realFinalizeLoginScreenProvider:
      RealFinalizeLoginScreenProvider): FinalizeLoginScreenProvider

  /**
   * LoggedOutOnboardingStarter resolves to its Real implementation.
   */
  @Binds
  public abstract  fun bindComSquareupLoggedoutOnboardingRealLoggedOutOnboardingStarter(realLoggedOutOnboardingStarter:
      RealLoggedOutOnboardingStarter): LoggedOutOnboardingStarter

  /**
   * ActivityLoggedOutFinisher resolves to its Real implementation.
   */
  @Binds
  public abstract  fun bindComSquareupLoggedoutRealActivityLoggedOutFinisher(realActivityLoggedOutFinisher:
      RealActivityLoggedOutFinisher): ActivityLoggedOutFinisher

  /**
   * This is the first of six bindings that map onboardingv2 account-creation interfaces to their
   * Real classes. Each Real class's own dependencies must also be resolvable in this component.
   */
  @Binds
  public abstract  fun bindComSquareupOnboardingv2AccountcreationRealAccountCreationDataEntryWorkflow(realAccountCreationDataEntryWorkflow:
      RealAccountCreationDataEntryWorkflow): AccountCreationDataEntryWorkflow

  /**
   * Account-creation request workflow binding.
   */
  @Binds
  public abstract  fun bindComSquareupOnboardingv2AccountcreationRealAccountCreationRequestWorkflow(realAccountCreationRequestWorkflow:
      RealAccountCreationRequestWorkflow): AccountCreationRequestWorkflow

  /**
   * Account-creation sign-in workflow binding.
   */
  @Binds
  public abstract  fun bindComSquareupOnboardingv2AccountcreationRealAccountCreationSignInWorkflow(realAccountCreationSignInWorkflow:
      RealAccountCreationSignInWorkflow): AccountCreationSignInWorkflow

  /**
   * Account-creation V2 workflow runner binding.
   */
  @Binds
  public abstract  fun bindComSquareupOnboardingv2AccountcreationRealAccountCreationV2WorkflowRunner(realAccountCreationV2WorkflowRunner:
      RealAccountCreationV2WorkflowRunner): AccountCreationV2WorkflowRunner

  /**
   * Account-creation view builder binding.
   */
  @Binds
  public abstract  fun bindComSquareupOnboardingv2AccountcreationRealAccountCreationViewBuilder(realAccountCreationViewBuilder:
      RealAccountCreationViewBuilder): AccountCreationViewBuilder

  /**
   * Top-level account-creation workflow binding.
   */
  @Binds
  public abstract  fun bindComSquareupOnboardingv2AccountcreationRealAccountCreationWorkflow(realAccountCreationWorkflow:
      RealAccountCreationWorkflow): AccountCreationWorkflow

  /**
   * Code that injects CreateAccountListener is handed the LoggedOutScopeRunner that Dagger builds.
   * Calls made on the listener therefore reach the scope runner.
   */
  @Binds
  public abstract  fun bindComSquareupUiLoggedoutLoggedOutScopeRunner(loggedOutScopeRunner: LoggedOutScopeRunner):
      CreateAccountListener

  /**
   * AuthenticatorLogger requests resolve to the CDP-based logger. The method is internal, so only
   * this Kotlin module can reference it directly.
   */
  @Binds
  internal abstract  fun bindComSquareupUiLoginAnalyticsAuthenticatorCdpLogger(authenticatorCdpLogger:
      AuthenticatorCdpLogger): AuthenticatorLogger

  @Binds
  @DeviceCode
  public abstract  fun bindComSquareupUiLoginDevicecodeDeviceCodeFormatter(deviceCodeFormatter: DeviceCodeFormatter):
      MarketTextFormatter

  /**
   * Authenticator requests resolve to RealAuthenticator.
   */
  @Binds
  public abstract  fun bindComSquareupUiLoginRealAuthenticator(realAuthenticator: RealAuthenticator): Authenticator
}
