/*
 * Renders the payment sounds row in the checkout options group of the settings list, showing on or
 * off from the card network sounds setting. The current text is read once on demand, while the
 * observable version re-maps every emitted value through the same helper. Clicks log an analytics
 * event.
 */
package com.squareup.ui.settings.paymentsounds

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.ui.settings.SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS
import com.squareup.util.Device
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The clickable list entry which launches the Payment Sounds Section of Settings.
 */
class PaymentSoundsListEntry @Inject constructor(
  private val paymentSoundSettings: PaymentSoundSettings,
  private val analytics: Analytics,
  section: PaymentSoundsSection,
  res: Res,
  device: Device
) : SettingsAppletSectionsListEntry(
  section, CHECKOUT_OPTIONS, PAYMENT_SOUNDS_TITLE_ID, res, device
) {

  override fun getValueText() = getPaymentSoundsText(paymentSoundSettings.allowCardNetworkSounds)

  override fun getValueTextObservable(): Observable<String> =
    paymentSoundSettings.allowCardNetworkSoundsObservable.map { getPaymentSoundsText(it) }

  /**
   * The short text is identical to the full on/off text.
   */
  override fun getShortValueText(): String = getValueText()

  override fun logClickEvent() {
    analytics.logEvent(ClickEvent(SETTINGS_PAYMENT_SOUNDS))
  }

  /**
   * Maps true to the on string and false to the off string; for example, a setting of false shows
   * the off label.
   */
  private fun getPaymentSoundsText(allowCardNetworkSounds: Boolean): String {
    return if (allowCardNetworkSounds) {
      res.getString(R.string.payment_sounds_list_entry_on)
    } else {
      res.getString(R.string.payment_sounds_list_entry_off)
    }
  }

  companion object {
    private const val SETTINGS_PAYMENT_SOUNDS = "Settings Payment Sounds"
    @JvmField val PAYMENT_SOUNDS_TITLE_ID = R.string.payment_sounds_list_entry_title
  }
}
