package com.squareup.cardreaders

import com.f2prateek.rx.preferences2.Preference

/**
 * What the readers are started with: whether the phone's own NFC reader (ECR) is switched on, and
 * whether the merchant may take Square card payments.
 */
data class CardreaderInitParameters(
  val ecrEnabled: Preference<Boolean>? = null,
  val eligibleForSquareCardProcessing: Boolean = true
)
