/*
 * Singleton output that the IDV rejection workflow emits when its error screen is dismissed.
 */
package com.squareup.balance.onboarding.auth.kyc.idvrejection

internal object AuthIdvRejectionOutput
