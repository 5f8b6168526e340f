/*
 * Turns NFC reader mode on for whichever activity is currently resumed and off when none is
 * resumed or the scope ends. It works only when the reader-mode feature is enabled and the adapter
 * supports NFC. The last enabled activity is held weakly so it can be switched off later. Each
 * change pushes the enabled state, and each tapped tag, into the shared tag detector and reports
 * it to analytics.
 */
package com.squareup.cardreaders

import android.app.Activity
import android.nfc.NfcAdapter
import android.os.Bundle
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.mortar.disposeOnExit
import com.squareup.nfcutils.NfcAdapterShim
import com.squareup.nfcutils.NfcAdapterShim.NfcReaderModeResult
import com.squareup.settings.server.Features
import com.squareup.util.ForegroundActivityProvider
import java.lang.ref.WeakReference
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * Responsible for listening for changes in current Activity and enabling / disabling [NfcAdapter]
 * reader mode for the corresponding Activity.
 */
@ContributesMultibinding(scope = ActivityScope::class)
@ForScope(ActivityScope::class)
internal class NfcReaderModeEnabler @Inject constructor(
  private val nfcAdapter: NfcAdapterShim,
  private val foregroundActivityProvider: ForegroundActivityProvider,
  private val realNfcTagDetector: RealNfcTagDetector,
  private val features: Features,
  private val nfcReaderModeAnalytics: NfcReaderModeAnalytics,
) : Scoped {

  /**
   * Weak, so the enabler never keeps a finished activity alive; null or cleared means there is
   * nothing to disable.
   */
  private var enabledReaderModeActivity: WeakReference<Activity>? = null

  override fun onEnterScope(scope: MortarScope) {
    // With the feature off or no NFC hardware, nothing subscribes and reader mode is never
    // touched.
    if (!(features.isEnabled(Features.Feature.ENABLE_READER_MODE) && nfcAdapter.supportsNfc())) {
      return
    }

    // Each resumed-activity emission enables reader mode for that activity, and an empty value
    // disables it. Disposing the subscription on scope exit also disables it, so reader mode does
    // not outlive the scope.
    foregroundActivityProvider.resumedActivity()
      .doOnDispose { disableReaderMode() }
      .subscribe { activityOrNull ->
        activityOrNull.valueOrNull?.also { newActivity ->
          enableReaderMode(newActivity)
        } ?: run {
          disableReaderMode()
        }
      }
      .disposeOnExit(scope)
  }

  /**
   * Teardown happens through the subscription tied to the scope, so there is nothing to do here.
   */
  override fun onExitScope() = Unit

  private fun enableReaderMode(newActivity: Activity) {
    // Turns off any earlier activity first, so at most one activity holds reader mode at a time.
    disableReaderMode()
    Timber.tag("NfcReaderModeEnabler").d("Enabling reader mode for activity: %s", newActivity)
    enabledReaderModeActivity = WeakReference(newActivity)
    // Polls only for NFC-A and NFC-B tags, with no platform sound and no NDEF check on discovery.
    val flags =
      NfcAdapter.FLAG_READER_NFC_A or
        NfcAdapter.FLAG_READER_NFC_B or
        NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS or
        NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK

    val extras = Bundle().apply {
      // Presence check delay of 25 ms.
      putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 25)
    }

    // This enables the NFC reader service mode.
    val result = nfcAdapter.enableReaderMode(
        newActivity,
        flags,
        extras
      ) { tag ->
        // Callback that executes when an NFC tag is tapped.
        Timber.tag("NfcReaderModeEnabler").d("Tag detected: %s", tag)
        nfcReaderModeAnalytics.tagDiscovered(tag)
        realNfcTagDetector._tags.accept(tag)
      }
    // A failed enable marks the detector as disabled, even though the reference to the activity is
    // still kept.
    realNfcTagDetector._isEnabled.accept(result is NfcReaderModeResult.Success)
    nfcReaderModeAnalytics.enablingReaderMode(newActivity.hashCode(), result)
  }

  private fun disableReaderMode() {
    // Does nothing when no activity was recorded or it has been garbage collected.
    enabledReaderModeActivity?.get()?.also { enabledReaderModeActivity ->
      Timber.tag("NfcReaderModeEnabler")
        .d("Disabling reader mode for activity: %s", enabledReaderModeActivity)

      // The activity may already be destroyed. A destroyed activity cannot be used to disable
      // reader mode, so we skip the attempt and report it as succeeded.
      if (enabledReaderModeActivity.isDestroyed) {
        realNfcTagDetector._isEnabled.accept(false)
        nfcReaderModeAnalytics.disablingReaderMode(enabledReaderModeActivity.hashCode(), NfcReaderModeResult.Success)
        this.enabledReaderModeActivity = null
        return
      }

      // The reference and the detector state are cleared whether the adapter reports success or
      // failure.
      val result = nfcAdapter.disableReaderMode(enabledReaderModeActivity)
      nfcReaderModeAnalytics.disablingReaderMode(enabledReaderModeActivity.hashCode(), result)
      this.enabledReaderModeActivity = null
      realNfcTagDetector._isEnabled.accept(false)
    }
  }
}
