/*
 * Singleton output that the missing-field workflow emits once its dialog is acknowledged.
 */
package com.squareup.balance.onboarding.auth.kyc.missingfield

internal object AuthMissingFieldOutput
