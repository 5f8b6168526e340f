/*
 * Supplies paper-signature and receipt tip settings for the logged-in session. The base
 * ServerSettingOrSharedPreference picks where the signature flag is read from.
 * useAccountStatusSettings points it at account status unless the local-setting feature is on. In
 * that case the flag lives in a boolean shared preference, which is seeded from account status on
 * first construction. Tip type, auth-slip options and the tip warning period come from account
 * status settings or a constant whatever the feature state.
 */
package com.squareup.papersignature

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.protos.client.bills.Tender
import com.squareup.server.settings.SettingsBackendDeterminer
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Paper signature settings that mirror [AccountStatusSettings], unless the
 * USE_LOCAL_PAPER_SIGNATURE_SETTING feature is enabled, in which case a shared
 * preference is used for saving the setting locally.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class, PaperSignatureSettings::class)
internal class DeviceProfileOrLocalPaperSignatureSettings @Inject constructor(
  private val features: Features,
  private val printerStations: PrinterStations,
  private val accountSettings: AccountStatusSettings,
  @LoggedInSettings preferences: RxSharedPreferences,
  settingsBackendDeterminer: SettingsBackendDeterminer
) : ServerSettingOrSharedPreference<Boolean>(
  features,
  true,
  settingsBackendDeterminer
), PaperSignatureSettings {

  /**
   * An unset key falls back to the current account status value, so a read before seeding still
   * matches the server.
   */
  private val usePrintSignatureLocalPref: Preference<Boolean> =
    preferences.getBoolean(USE_PRINT_SIGNATURE_SETTING_LOCAL_PREFERENCE, getValueFromAccountStatusSettings())

  /**
   * Runs after the property initializer above, so the preference exists here. Seeding happens only
   * while the key is unset, so later account status changes never overwrite a stored local value.
   */
  init {
    // Seed the local preference from the account status settings if it is not set yet.
    if (!usePrintSignatureLocalPref.isSet) {
      setValueLocally(getValueFromAccountStatusSettings())
    }
  }

  override fun useAccountStatusSettings(): Boolean =
    !features.isEnabled(Features.Feature.USE_LOCAL_PAPER_SIGNATURE_SETTING)

  /**
   * The !! throws if the base class's value is null.
   */
  override fun isSignOnPrintedReceiptEnabled() = value!!

  /**
   * While account status is in control the call is ignored, so the server-backed value cannot be
   * changed from here.
   */
  override fun setSignOnPrintedReceiptEnabled(enabled: Boolean) {
    if (!useAccountStatusSettings()) {
      value = enabled
    }
  }

  /**
   * Both conditions must hold: with signing enabled but no enabled receipt-role printer station,
   * the result is false.
   */
  override fun shouldPrintReceiptToSign() =
    isSignOnPrintedReceiptEnabled() && printerStations.hasEnabledStationsForAnyRoleIn(
        PrinterStation.Role.RECEIPTS
    )

  override fun isQuickTipEnabled(): Boolean =
    accountSettings.signatureSettings.paperReceiptTipType ==
      SignatureSettings.PaperReceiptTipType.QUICK_TIP

  override fun paperSignatureTipType(): Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType =
    accountSettings.signatureSettings.paperReceiptTipType.toPaperSignatureTipType()

  override fun isAllowedWhenUsingLocal() = true

  override fun getValueFromSharedPreferences(): Boolean = usePrintSignatureLocalPref.get()

  override fun getValueFromAccountStatusSettings(): Boolean =
    accountSettings.signatureSettings.usePaperSignature

  override fun setValueLocally(usePaperSignature: Boolean) {
    usePrintSignatureLocalPref.set(usePaperSignature)
  }

  override fun getValueFromDeviceProfile(): Boolean? {
    TODO("RA-50794 - Not yet implemented")
  }

  override fun setValueInDeviceProfile(value: Boolean?) {
    TODO("RA-50858: GA scope - Settings applet can update Device Profile")
  }

  override val isIncludeItemizationOnAuthSlipEnabled: Boolean
    get() = accountSettings.signatureSettings.forPaperSignaturePrintItemizedAuthSlip

  override val isPrintAdditionalAuthSlipEnabled: Boolean
    get() = accountSettings.signatureSettings.forPaperSignaturePrintAdditionalAuthSlip

  /**
   * One day, so 86,400,000 ms.
   */
  override val tipWarnPeriodMillis: Long
    get() = TIP_WARN_PERIOD_MILLIS

  companion object {
    /**
     * Stored values are keyed by this string, so renaming it would stop existing local values from
     * being read.
     */
    const val USE_PRINT_SIGNATURE_SETTING_LOCAL_PREFERENCE = "use-print-signature-setting-local"

    /** A tip left unadjusted for a day is flagged. */
    val TIP_WARN_PERIOD_MILLIS: Long = TimeUnit.DAYS.toMillis(1)
  }
}

/** The receipt's tip layout as the tender's receipt details name it; a gratuity-free one has none. */
private fun SignatureSettings.PaperReceiptTipType.toPaperSignatureTipType():
  Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType = when (this) {
  // TRADITIONAL becomes TIP_LINE. The when covers every constant, so adding a tip type breaks
  // compilation here until it is mapped.
  SignatureSettings.PaperReceiptTipType.TRADITIONAL ->
    Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType.TIP_LINE
  SignatureSettings.PaperReceiptTipType.QUICK_TIP ->
    Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType.QUICK_TIP
  SignatureSettings.PaperReceiptTipType.GRATUITY_FREE ->
    Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType.UNSET
}
