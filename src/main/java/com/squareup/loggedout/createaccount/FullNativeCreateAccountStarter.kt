/*
 * Decides where a create-account request goes and launches it there. A call to startCreateAccount
 * pushes cancelOnBack into a relay. A subscription made in onEnterScope maps each value to a
 * destination and launches it. A second, coroutine-based subscription keeps the latest
 * consent-prompt flag in a state flow, which the mapping reads at the moment of each request. Both
 * subscriptions end with the Mortar scope. onEnterScope must run before startCreateAccount,
 * because requests made earlier reach no subscriber and are lost.
 */
package com.squareup.loggedout.createaccount

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.ConsentBannerStatus
import com.squareup.consent.loggedout.CreateAccountConsentLauncher
import com.squareup.container.assertNotAndGoTo
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.loggedout.CreateAccountStarter
import com.squareup.loggedout.LoggedOutScope
import com.squareup.loggedout.createaccount.legacy.LegacyCreateAccountScreenProvider
import com.squareup.mortar.MortarScopes
import com.squareup.mortar.disposeOnExit
import com.squareup.onboardingv2.accountcreation.AccountCreationV2WorkflowRunner
import com.squareup.util.getExhaustive
import dagger.Lazy
import flow.Flow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mortar.MortarScope

/**
 * Launches create account. Works with [AccountCreationV2WorkflowRunner] unless it is a no-op,
 * otherwise with [LegacyCreateAccountScreenProvider]. And also launches
 * [CreateAccountConsentLauncher] when consent should be collected.
 */
@SingleIn(LoggedOutScope::class)
@ContributesBinding(LoggedOutScope::class)
class FullNativeCreateAccountStarter @Inject constructor(
  private val flow: Lazy<Flow>,
  lazyAccountCreationV2WorkflowRunner: Lazy<AccountCreationV2WorkflowRunner>,
  private val consentBannerStatus: ConsentBannerStatus,
  private val consentBannerLauncher: CreateAccountConsentLauncher,
  private val legacyCreateAccountScreenProvider: LegacyCreateAccountScreenProvider
) : CreateAccountStarter {
  /**
   * Resolved through Dagger's Lazy on first access, which is the first shouldLaunchV2 check or the
   * first V2 start.
   */
  private val accountCreationV2Runner by lazyAccountCreationV2WorkflowRunner
  /**
   * A PublishRelay keeps no buffer, so a value sent while no subscriber exists is dropped.
   */
  private val startCreateAccount = PublishRelay.create<Boolean>()

  // Latest value of the consent prompt stream, sampled so the destination can be chosen
  // synchronously when create account is started.
  private val shouldCollectConsent = MutableStateFlow(false)

  override fun onEnterScope(scope: MortarScope) {
    startCreateAccount
        .map { cancelOnBack ->
          when {
            // Order sets priority: consent wins over V2, and V2 wins over legacy. For example, a
            // pending consent prompt together with a working V2 runner yields CollectConsent.
            shouldCollectConsent.value -> AccountCreationDestination.CollectConsent(cancelOnBack)
            shouldLaunchV2() -> AccountCreationDestination.V2(cancelOnBack)
            else -> AccountCreationDestination.LegacyMode(cancelOnBack)
          }
        }
        .subscribe {
          // The chosen destination carries the caller's cancelOnBack through unchanged.
          launchToDestination(it)
        }
        .disposeOnExit(scope)

    // Until this stream first emits, shouldCollectConsent stays false, so an early request skips
    // the consent prompt.
    consentBannerStatus.shouldPromptForConsent
        .onEach { result ->
          shouldCollectConsent.value = result
        }
        .launchIn(MortarScopes.asCoroutineScope(scope))
  }

  override fun onExitScope() {}

  /**
   * V2 is used only when the lazily injected runner reports that it is not a no-op.
   */
  private fun shouldLaunchV2() = !accountCreationV2Runner.isNoop

  /**
   * Only emits here; choosing and launching happen in the subscription set up by onEnterScope.
   */
  override fun startCreateAccount(cancelOnBack: Boolean) {
    startCreateAccount.accept(cancelOnBack)
  }

  /**
   * Each subclass records only which path to take and keeps the cancelOnBack flag for it.
   */
  private sealed class AccountCreationDestination(val cancelOnBack: Boolean) {
    class V2(cancelOnBack: Boolean) : AccountCreationDestination(cancelOnBack)
    class LegacyMode(cancelOnBack: Boolean) : AccountCreationDestination(cancelOnBack)
    class CollectConsent(cancelOnBack: Boolean) : AccountCreationDestination(cancelOnBack)
  }

  /**
   * getExhaustive turns the when into an expression, so adding a destination subclass without a
   * branch here fails to compile. The legacy path navigates with Flow to the screen built by the
   * provider.
   */
  private fun launchToDestination(
    destination: AccountCreationDestination
  ): Unit = when (destination) {
    is AccountCreationDestination.V2 -> accountCreationV2Runner.start(destination.cancelOnBack)
    is AccountCreationDestination.LegacyMode -> flow.get().assertNotAndGoTo(
        legacyCreateAccountScreenProvider.getLegacyCreateAccountScreen(destination.cancelOnBack)
    )
    is AccountCreationDestination.CollectConsent -> consentBannerLauncher.promptForConsentBeforeCreateAccountFlow(
        destination.cancelOnBack
    )
  }.getExhaustive()
}
