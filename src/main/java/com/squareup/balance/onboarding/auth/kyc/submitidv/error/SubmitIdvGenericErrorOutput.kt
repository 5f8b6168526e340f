/*
 * Data-free output the generic IDV error workflow emits on any screen event.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.error

internal object SubmitIdvGenericErrorOutput
