@file:JvmName("ShowResultPropsKt")

package com.squareup.banklinking.showresult

/** True if in a state that allows for merchant to add a Debit Card to transfer funds */
fun ShowResultProps.canUseDebitCard(): Boolean =
  instantPayoutIntent && !supportsInstantTransfer
