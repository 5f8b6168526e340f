/*
 * Serves signature settings as a StateFlow that follows whichever backend the determiner currently
 * reports, and routes writes to the account-status store when that backend is active. The flow is
 * built in onEnterScope and shared in the Mortar scope's coroutine scope, so settings must not be
 * read before that scope is entered. Reads combine the backend flow with the account-status
 * settings stream. By contrast, set checks the backend's current value only at the moment it is
 * called.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.server.settings.Backend
import com.squareup.server.settings.SettingsBackendDeterminer
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import mortar.MortarScope
import mortar.Scoped

/**
 * An implementation of [SignatureSettingsProvider] that automatically determines which backend to
 * provide the data from.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(
  LoggedInScope::class,
  boundType = SignatureSettingsProvider::class,
  ignoreQualifier = true
)
@ContributesMultibinding(LoggedInScope::class, Scoped::class)
@ForScope(LoggedInScope::class)
internal class RealSignatureSettingsProvider @Inject constructor(
  private val settingsBackendDeterminer: SettingsBackendDeterminer,
  private val accountStatusSettings: AccountStatusSettings
) : SignatureSettingsProvider, Scoped {
  /**
   * Assigned only in onEnterScope, so reading settings before the scope is entered throws because
   * this lateinit property is still unassigned.
   */
  private lateinit var _settings: StateFlow<SignatureSettings>
  override val settings get() = _settings

  override fun onEnterScope(scope: MortarScope) {
    // WhileSubscribed with no arguments collects upstream only while at least one collector is
    // present and stops as soon as the last one leaves. The initial value is read synchronously
    // for the current backend, so collectors get settings before combine has emitted anything.
    _settings = settingsBackendDeterminer.backend.toSettingsFlow()
      .stateIn(
        scope = scope.asCoroutineScope(),
        started = SharingStarted.WhileSubscribed(),
        initialValue = settingsBackendDeterminer.backend.value.getToInitialValue()
      )
  }

  override fun onExitScope() = Unit

  override fun set(settingsData: SignatureSettings) {
    when (settingsBackendDeterminer.backend.value) {
      Backend.AccountStatusBackend -> accountStatusSettings.setSignatureSettings(
        settingsData.merchantAlwaysSkipSignature,
        settingsData.merchantOptedInToSkipSignaturesForSmallPayments,
        settingsData.usePaperSignature,
        settingsData.forPaperSignaturePrintItemizedAuthSlip,
        settingsData.forPaperSignaturePrintAdditionalAuthSlip,
        settingsData.paperReceiptTipType
      )
      // Saving to the device profile backend is not supported; the change is dropped.
      Backend.DeviceProfileBackend -> Unit
    }
  }

  private fun Flow<Backend>.toSettingsFlow(): Flow<SignatureSettings> {
    val accountStatusFlow = accountStatusSettings.signatureSettingsRx2.asFlow()
    // combine emits again whenever either the backend or the account-status settings change, each
    // time pairing the latest value of both.
    return this.combine(accountStatusFlow) { backend, accountStatus ->
      when (backend) {
        Backend.AccountStatusBackend -> accountStatus
        Backend.DeviceProfileBackend -> TODO("RA-50794 - Not yet implemented")
      }
    }
  }

  private fun Backend.getToInitialValue(): SignatureSettings = when (this) {
    Backend.AccountStatusBackend -> accountStatusSettings.signatureSettings
    Backend.DeviceProfileBackend -> TODO("RA-50794 - Not yet implemented")
  }
}
