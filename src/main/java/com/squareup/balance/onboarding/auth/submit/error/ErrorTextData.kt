package com.squareup.balance.onboarding.auth.submit.error

import com.squareup.ui.model.resources.TextModel

/**
 * Wrapper for the data needed to populate an [ErrorScreen].
 */
internal data class ErrorTextData(
  val header: TextModel<CharSequence>,
  val description: TextModel<CharSequence>
)
