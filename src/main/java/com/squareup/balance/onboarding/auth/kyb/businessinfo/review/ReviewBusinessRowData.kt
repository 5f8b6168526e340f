package com.squareup.balance.onboarding.auth.kyb.businessinfo.review

import com.squareup.ui.model.resources.TextModel

/**
 * Model for business name and address shown on Review Business Information
 */
data class ReviewBusinessRowData(
  val label: TextModel<CharSequence>,
  val description: TextModel<CharSequence>,
  val onClick: () -> Unit
)
