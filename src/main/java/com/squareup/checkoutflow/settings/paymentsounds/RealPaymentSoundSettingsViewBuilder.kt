/*
 * Injects a view builder that passes PaymentSoundSettingsLayoutRunner to BasePosViewBuilder, so
 * the payment sound settings screen can be built as a view.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, PaymentSoundSettingsViewBuilder::class)
class RealPaymentSoundSettingsViewBuilder @Inject constructor() :
  BasePosViewBuilder(
    PaymentSoundSettingsLayoutRunner
  ), PaymentSoundSettingsViewBuilder
