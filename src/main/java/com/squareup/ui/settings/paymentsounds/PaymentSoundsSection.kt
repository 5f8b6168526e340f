package com.squareup.ui.settings.paymentsounds

import com.squareup.applet.AppletSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * Clickable section, launching the user into the Payment Sounds Section of Settings applet
 */
@SingleIn(ActivityScope::class)
class PaymentSoundsSection @Inject constructor(
  paymentSoundsAccess: PaymentSoundsAccess
) : AppletSection(paymentSoundsAccess) {
  /**
   * Opening the section enters through the bootstrap screen, which starts the settings workflow at
   * payment sounds.
   */
  override fun getInitialScreen() = PaymentSoundSettingsBootstrapScreen
}
