package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the payment sound settings screens. */
interface PaymentSoundSettingsViewBuilder : PosViewBuilder
