/*
 * Listens for secure-session status updates and keeps a revocation in state shared with other
 * instances. initialize registers a listener bridge with msFactory.minesweeper. The first
 * SECURE_SESSION update after that is written to globalRevocationState and sent to POS.
 * CheckLocalSecureSessionRevokedStatus replays whatever that shared state holds.
 * resetIfInitialized removes the bridge and clears notified, but leaves the shared state revoked.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus
import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnLocalSecureSessionRevoked
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
import com.squareup.ms.AppFunction
import com.squareup.ms.AppFunctionStatusListener
import com.squareup.ms.AppFunctionStatusListenerBridge
import com.squareup.ms.MsFactory
import com.squareup.protos.client.flipper.AugmentedStatus
import com.squareup.protos.client.flipper.AugmentedStatus.UserExperienceHint.SUGGEST_ACTIVATION
import com.squareup.protos.client.flipper.AugmentedStatus.UserExperienceHint.SUGGEST_RETRY
import timber.log.Timber

/**
 * Watches the device-integrity checks for the revocation of the secure session. The first
 * revocation is recorded in [globalRevocationState] (shared by all readers) and sent to POS;
 * [CheckLocalSecureSessionRevokedStatus] sends the recorded revocation again, if there is one.
 */
internal class SecureSessionRevocationFeatureV2(
  private val posSender: SendsToPos<SecureSessionFeatureOutput>,
  private val msFactory: MsFactory,
  private val globalRevocationState: SecureSessionRevocationState,
) : AppFunctionStatusListener,
  CanReset,
  ReaderMessageHandler<LocalSecureSessionFeature, Unit, ReaderOutput> {

  /**
   * Kept so resetIfInitialized removes the same object that initialize added. It is null before
   * initialize, after a reset, or when msFactory was not initialized.
   */
  private var statusListenerBridge: AppFunctionStatusListenerBridge? = null

  /** True once a revocation was reported; later updates are only logged until a reset. */
  private var notified = false

  /**
   * Both messages answer Success(message) whether or not anything went to POS; a revocation itself
   * reaches POS only through posSender.
   */
  override fun handleMessage(
    message: LocalSecureSessionFeature,
    context: Unit,
  ): ReaderOutput {
    when (message) {
      is InitializeSecureSessionRevocationFeature -> initialize()
      is CheckLocalSecureSessionRevokedStatus -> {
        // Reads the shared state rather than notified, so a revocation recorded through another
        // holder of the same state is reported here too; when not revoked, nothing is sent.
        if (globalRevocationState.isRevoked) {
          posSender.sendResponseToPos(
            OnLocalSecureSessionRevoked(
              globalRevocationState.uxHint,
              globalRevocationState.reasonTitle,
              globalRevocationState.reasonDescription
            )
          )
        }
      }
    }
    return Success(message)
  }

  private fun initialize() {
    // Without the device-integrity checks there is nothing to watch.
    if (!msFactory.isInitialized) return
    val bridge = AppFunctionStatusListenerBridge(this)
    statusListenerBridge = bridge
    // initialize is meant to run once between resets: the field keeps only the newest bridge, and
    // reset removes only that one.
    msFactory.minesweeper.addStatusListener(bridge)
  }

  override fun resetIfInitialized() {
    statusListenerBridge?.let { msFactory.minesweeper.removeStatusListener(it) }
    statusListenerBridge = null
    // With notified cleared, the next update after a new initialize is reported again;
    // globalRevocationState is not cleared, so the check message still replays the old revocation.
    notified = false
  }

  override fun onStatusUpdate(
    appFunction: AppFunction,
    augmentedStatus: AugmentedStatus?
  ) {
    // Updates for every other app function are ignored, and are not even logged.
    if (appFunction != AppFunction.SECURE_SESSION) return
    Timber.tag("SecureSessionRevocationFeatureV2")
      .d("onStatusUpdate [%s]", if (notified) "redundant" else "first")
    if (notified) return
    // A null status or a missing field becomes an empty string; for example, a null
    // augmentedStatus gives title "", description "" and NO_SUGGESTED_ACTION.
    val title = augmentedStatus?.status?.localized_title.orEmpty()
    val description = augmentedStatus?.status?.localized_description.orEmpty()
    val hint = firstHint(augmentedStatus)
    // The shared state is written before the send, so a check message that arrives after POS hears
    // of the revocation finds it recorded.
    globalRevocationState.setRevoked(title, description, hint)
    notified = true
    posSender.sendResponseToPos(OnLocalSecureSessionRevoked(hint, title, description))
  }

  override fun onStatusUpdateInvalidData(
    err: String,
    t: Throwable
  ) {
    Timber.tag("SecureSessionRevocationFeatureV2").d(t, err)
  }

  override fun onStatusUpdateInvalidAppFunction(appFunction: Int) {
    Timber.tag("SecureSessionRevocationFeatureV2").d("Invalid AppFunction value %d", appFunction)
  }

  /** The first hint of the status; hints with no native counterpart suggest nothing. */
  private fun firstHint(augmentedStatus: AugmentedStatus?): CrSecureSessionUxHint =
    when (augmentedStatus?.ux_hint?.firstOrNull()) {
      // Only the first hint counts: [SUGGEST_ACTIVATION, SUGGEST_RETRY] maps to
      // SUGGEST_ACTIVATION. An empty or null list yields null from firstOrNull and falls to
      // NO_SUGGESTED_ACTION.
      SUGGEST_RETRY -> CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
      SUGGEST_ACTIVATION -> CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
      else -> CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
    }
}
