/*
 * Runs the logged-out part of the app. It registers the onboarding starter, the account-creation
 * starter and the extra scoped services with the Mortar scope, and it sends login requests into
 * the authenticator workflow through Flow. Session tokens from the authenticator, a cached
 * replacement token or single sign-on all end in finalizeLogIn. That method watches account status
 * for the token, then either hands the session to the logged-in handler or shows a retry dialog.
 * JailKeeper state events start a one-time reset into PaymentActivity, guarded by a flag that
 * starting activation also sets. Navigation helpers build new histories and finish all activities
 * when nothing would be left.
 */
package com.squareup.ui.loggedout

import com.squareup.account.LoggedInHandler
import com.squareup.account.LoggedInStatusProvider
import com.squareup.account.LogoutHandler
import com.squareup.account.LogoutReason
import com.squareup.account.SecretString
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.adanalytics.AdAnalytics
import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.authenticator.store.ReplacementSessionTokenCache
import com.squareup.badbus.BadBus
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.popWhile
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.jailkeeper.JailKeeper
import com.squareup.loggedout.ActivityLoggedOutFinisher
import com.squareup.loggedout.CreateAccountStarter
import com.squareup.loggedout.LandingCanceledListener
import com.squareup.loggedout.LoggedOutScope
import com.squareup.loggedout.createaccount.legacy.CreateAccountListener
import com.squareup.mortar.asCoroutineScope
import com.squareup.mortar.disposeOnExit
import com.squareup.onboarding.LoggedOutOnboardingStarter
import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.server.SessionExpiredHandler
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.singlesignon.SingleSignOn
import com.squareup.splash.LandingScreen
import com.squareup.splash.LandingScreenSelector
import com.squareup.ui.PaymentActivity
import com.squareup.ui.login.AuthenticatorLaunchMode
import com.squareup.ui.login.AuthenticatorOutput
import com.squareup.ui.login.AuthenticatorWorkflowRunner
import com.squareup.ui.login.CreateAccountCanceledListener
import com.squareup.ui.login.LoginActionBus
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.util.rx2.plusAssign
import com.squareup.widgets.warning.Warning
import dagger.Lazy
import flow.Direction
import flow.Flow
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

@Suppress("LongParameterList")
@SingleIn(LoggedOutScope::class)
@ContributesBinding(
  scope = LoggedOutScope::class,
  boundType = CreateAccountListener::class
)
/**
 * One instance per LoggedOutScope, bound as CreateAccountListener. It also acts as the landing
 * screen runner and supplies the actions for the finalize-login failure dialog.
 */
open class LoggedOutScopeRunner @Inject constructor(
  private val lazyContainer: Lazy<LoggedOutContainer>,
  private val lazyFlow: Lazy<Flow>,
  private val accountStatusService: PersistentAccountStatusService,
  private val accountStatusSettingsProvider: Provider<AccountStatusSettings>,
  private val adAnalytics: AdAnalytics,
  @ForScope(LoggedOutActivityScope::class) private val additionalServices: MutableSet<Scoped>,
  private val analytics: Analytics,
  private val authenticatorLogger: AuthenticatorLogger,
  private val bus: BadBus,
  private val createAccountCanceledListener: CreateAccountCanceledListener,
  private val createAccountStarter: CreateAccountStarter,
  private val finalLogInCheck: FinalLogInCheck,
  private val finalizeLoginScreenProvider: FinalizeLoginScreenProvider,
  private val finalizeLoginFailureDialogFactory: FinalizeLoginFailureDialogFactory,
  private val finisher: ActivityLoggedOutFinisher,
  private val landingCanceledListener: LandingCanceledListener,
  private val landingScreenSelector: LandingScreenSelector,
  private val loggedInStatusProvider: LoggedInStatusProvider,
  private val loggedInHandler: LoggedInHandler,
  private val logOutHandler: LogoutHandler,
  private val loginActionBus: LoginActionBus,
  private val onboardingStarter: LoggedOutOnboardingStarter,
  private val replacementSessionTokenCache: ReplacementSessionTokenCache,
  private val sessionExpiredHandler: SessionExpiredHandler,
  private val singleSignOn: SingleSignOn
) : Scoped,
  LandingScreen.Runner,
  CreateAccountListener,
  FinalizeLoginFailureDialogFactory.FinalizeLoginFailureDialogActions {

  // Both are resolved through their Dagger Lazy on first access, not when the runner is
  // constructed.
  private val flow: Flow by lazyFlow
  private val container: LoggedOutContainer by lazyContainer

  private val disposablesRequiringFlow = CompositeDisposable()

  // Collects the account-status subscriptions made by finalizeLogIn, so that exiting the scope
  // stops their results from reaching this runner.
  private val generalDisposables = CompositeDisposable()

  // Blocks launching the payment activity more than once, or after activation has started.
  private var preventPaymentActivityReset = false

  override fun onEnterScope(scope: MortarScope) {
    // Reset on every scope entry, so a scope entered again can once more launch the payment
    // activity.
    preventPaymentActivityReset = false
    // An expired session forces a logout with the UserPasswordIncorrect reason. The subscription
    // lasts only until the scope exits.
    sessionExpiredHandler.sessionExpired()
      .subscribe { logOutHandler.forceLogout(LogoutReason.UserPasswordIncorrect) }
      .disposeOnExit(scope)

    // FAILED, SYNCING and READY all lead to goToPaymentActivity, whose flag makes repeated events
    // harmless. Any state not listed throws from inside the subscriber.
    bus.events(JailKeeper.State::class.java)
      .subscribe { state: JailKeeper.State ->
        when (state) {
          is JailKeeper.State.FAILED,
          JailKeeper.State.SYNCING,
          JailKeeper.State.READY ->
            goToPaymentActivity()
          JailKeeper.State.INITIALIZING -> {
            // Nothing to do in this state
          }
          else -> error("Unexpected JailKeeper.State in Login: $state")
        }
      }
      .disposeOnExit(scope)

    // Registering hands these services the scope's lifecycle, so they enter and exit together with
    // this runner's scope.
    scope.run {
      register(onboardingStarter)
      register(createAccountStarter)
      additionalServices.forEach { register(it) }
    }

    // Collected in the scope's coroutine scope, so login actions stop being handled once the scope
    // is destroyed.
    loginActionBus
      .onLoginAction
      .onEach { startLoginFlow(it.asAuthenticatorLaunchMode()) }
      .launchIn(scope.asCoroutineScope())
  }

  override fun onExitScope() {
    // clear() disposes every held subscription but leaves each composite reusable if the scope is
    // entered again.
    disposablesRequiringFlow.clear()
    generalDisposables.clear()
  }

  /**
   * The screen to be shown upon first entering the LoggedOutActivity.
   */
  fun getFirstScreen(): ContainerTreeKey {
    return landingScreenSelector.landingScreen
  }

  // Plain email/password entry with nothing prefilled.
  fun startLoginFlow() {
    startLoginFlow(
      AuthenticatorLaunchMode.EmailPasswordEntry()
    )
  }

  // Opens the authenticator in its session-expired mode instead of email/password entry.
  fun startLoginFlowForSessionExpired() {
    startLoginFlow(AuthenticatorLaunchMode.ForSessionExpired)
  }

  /**
   * [emailForPrefill] and [passwordForPrefill], when present, prefill the login screen.
   */
  fun startLoginFlow(
    emailForPrefill: String? = null,
    passwordForPrefill: SecretString? = null
  ) {
    startLoginFlow(
      AuthenticatorLaunchMode.EmailPasswordEntry(
        emailForPrefill,
        passwordForPrefill
      )
    )
  }

  // Every public login entry point ends here. Setting the bootstrap screen starts the
  // authenticator workflow with the chosen launch mode.
  private fun startLoginFlow(launchMode: AuthenticatorLaunchMode) {
    flow.set(AuthenticatorWorkflowRunner.BootstrapScreen(launchMode))
  }

  /**
   * Goes back from the authenticator, finishing all activities when it is the only screen left.
   */
  internal fun onAuthenticatorCanceled() {
    // The CalculatedKey works out the command from the history at navigation time. The top entry
    // must be in a workflow scope. With a single entry left, all activities are asked to finish
    // and null leaves the history as it is. Otherwise it goes back one screen.
    flow.set(
      CalculatedKey("goBackFrom[EmailPassword]") { from ->
        (from.top<Any>() as ContainerTreeKey).assertInScopeOf(WorkflowTreeKey::class.java)
        if (from.size() == 1) {
          finisher.requestToFinishAllActivities()
          null
        } else {
          Command.goBack(from)
        }
      }
    )
  }

  /**
   * Pops the workflow screens down from [workflowScreenClass], finishing all activities
   * when nothing is left in the history.
   */
  private fun exitLoginFlowFrom(workflowScreenClass: Class<out ContainerTreeKey>) {
    // popWhile removes entries from the top of the history using WorkflowTreeKey and the given
    // screen class. If that empties the history, all activities are asked to finish instead of
    // setting an empty history. Otherwise the rest is shown, animated backward.
    flow.set(CalculatedKey("exitLoginFlowFrom[$workflowScreenClass]") { newTop ->
      val oldBuilder = newTop.buildUpon()
      val newBuilder = oldBuilder.popWhile(
        WorkflowTreeKey::class.java,
        workflowScreenClass
      )
      val newHistory = newBuilder.build()
      if (newHistory.size() == 0) {
        finisher.requestToFinishAllActivities()
        null
      } else {
        Command.setHistory(newHistory, Direction.BACKWARD)
      }
    })
  }

  fun startCreateAccount() {
    createAccountStarter.startCreateAccount(false)
  }

  open fun goToActivation() {
    // Once activation starts, the payment activity must not be reset.
    preventPaymentActivityReset = true
    // The provider is read at call time, so the flow type comes from the account status settings
    // stored by the time activation starts.
    val onboardingSettings = accountStatusSettingsProvider.get().onboardingSettings
    val onboardingFlowType =
      OnboardingType.fromString(onboardingSettings.onboardingFlowTypeString())
    onboardingStarter.startActivation(
      onboardingFlowType,
      OnboardingStarter.OnboardingParams(OnboardingStarter.ActivationLaunchMode.START)
    )
  }

  open fun goToPaymentActivity() {
    // Only the first call resets into the payment activity. Later calls, and any call after
    // goToActivation, do nothing until the scope is entered again.
    if (!preventPaymentActivityReset) {
      preventPaymentActivityReset = true
      resetPaymentActivity()
    }
  }

  open fun warn(warning: Warning) {
    // Shows the warning as a dialog screen through Flow.
    flow.set(WarningDialogScreen(warning))
  }

  // The listener is told before the finish request, for both create-account and landing
  // cancellation.
  override fun onCreateAccountCanceled() {
    createAccountCanceledListener.onCreateAccountCanceled()
    finisher.requestToFinishAllActivities()
  }

  override fun onLandingScreenCanceled() {
    landingCanceledListener.onLandingCanceled()
    finisher.requestToFinishAllActivities()
  }

  override fun onBackPressed() {
    // Back presses are passed to the container.
    container.onBackPressed()
  }

  private fun resetPaymentActivity() {
    // The reset uses the container's context, which is why the container must be available here.
    PaymentActivity.reset(container.context)
  }

  fun onAuthenticatorResult(result: AuthenticatorOutput.FinalResult) {
    Timber.tag("LoggedOutScopeRunner").d("onAuthenticatorResult: $result")
    // Canceled goes back from the authenticator, CreateAccount starts sign-up, and a fetched token
    // goes on to finalize login.
    when (result) {
      AuthenticatorOutput.FinalResult.Canceled -> onAuthenticatorCanceled()
      AuthenticatorOutput.FinalResult.CreateAccount -> startCreateAccount()
      is AuthenticatorOutput.FinalResult.SessionTokenFetched -> {
        finalizeLogIn(result.sessionToken.secretValue)
      }
    }
  }

  fun maybeFinalizeProvidedLogin() {
    // An existing login takes precedence, so no single sign-on token is used or cleared.
    if (loggedInStatusProvider.isLoggedIn) {
      singleSignOn.logEvent("Skipping Single Sign On; already logged in.")
      return
    }

    // A cached replacement token is checked before the single sign-on token. Only this path puts
    // the progress screen up before finalizing.
    val singleSignOnPayload = replacementSessionTokenCache.clearReplacementSessionToken()
    if (singleSignOnPayload != null) {
      flow.set(finalizeLoginScreenProvider.progressScreen)
      finalizeLogIn(singleSignOnPayload.secretValue)
    } else {
      // A null token is only logged; navigation stays where it is.
      val sessionToken = getSessionTokenOrNull(singleSignOn)
      if (sessionToken == null) {
        singleSignOn.logEvent("Skipping Single Sign On; no session token found.")
      } else {
        singleSignOn.logEvent("Finalizing login with found Single Sign On session token.")
        finalizeLogIn(sessionToken)
      }
    }
  }

  // Called by the failure dialog with the same token it was built with, which starts a fresh
  // status subscription.
  override fun retryFinalizeLogin(sessionToken: String) {
    finalizeLogIn(sessionToken)
  }

  override fun abandonFinalizeLogin() {
    logOutHandler.forceLogout(LogoutReason.AbandoningLogin)
  }

  // Logs out first, then removes the failure dialog from the history with the same emptiness rule
  // as other exits.
  override fun exitFinalizeLogin() {
    abandonFinalizeLogin()
    exitLoginFlowFrom(FinalizeLoginFailureDialogScreen::class.java)
  }

  /**
   * Called after logging in through the Authenticator flow, Single Sign On, or from the
   * [FinalizeLoginFailureDialogScreen].
   */
  private fun finalizeLogIn(sessionToken: String) {
    // Each call adds another subscription to generalDisposables, so every retry has its own
    // observer. Results other than HandleSuccess and ShowFailure are ignored.
    generalDisposables += accountStatusService
      .observeStatus(sessionToken)
      .subscribe { result ->
        if (result is SuccessOrFailure.HandleSuccess) {
          val response = result.response
          // A response that fails the final check goes to FinalLogInCheck's failure handling, and
          // nothing is marked logged in.
          if (!finalLogInCheck.isLoginSuccessful(response)) {
            finalLogInCheck.handleLoginCheckFailed(sessionToken)
          } else {
            loggedInHandler.loggedIn(sessionToken, response)
            // Missing user or merchant tokens are logged as empty strings rather than skipped.
            authenticatorLogger.log(
              AuthenticatorLoggableEvent.LoginCompleted(
                response.user?.merchant_token ?: "",
                response.user?.token ?: ""
              )
            )
            analytics.logEvent(ClickEvent("Merchant Signed in"))
            // Merchants who can onboard go to activation, which also stops the payment-activity
            // reset. Otherwise the sign-in is only recorded for ad analytics.
            if (response.features!!.can_onboard!!) {
              goToActivation()
            } else {
              adAnalytics.recordSignIn(response.user!!.merchant_token!!)
            }
          }
        } else if (result is SuccessOrFailure.ShowFailure) {
          showFinalizeLoginFailure(sessionToken)
        }
      }
  }

  private fun showFinalizeLoginFailure(sessionToken: String) {
    // The dialog keeps the factory and the token so its retry action can call retryFinalizeLogin
    // with this same token.
    val screen = FinalizeLoginFailureDialogScreen(
      finalizeLoginFailureDialogFactory,
      sessionToken
    )
    flow.set(screen)
  }

  private fun getSessionTokenOrNull(singleSignOn: SingleSignOn): String? {
    // Returns null whenever the single sign-on service reports no session token.
    return singleSignOn.takeIf { it.hasSessionToken() }
      ?.sessionToken
  }
}
