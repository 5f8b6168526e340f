/*
 * Three outputs the review workflow emits: going back, going on, or editing the shown business
 * row.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.review

sealed interface ReviewBusinessInfoOutput {
  object Back : ReviewBusinessInfoOutput
  object Next : ReviewBusinessInfoOutput
  object Edit : ReviewBusinessInfoOutput
}
