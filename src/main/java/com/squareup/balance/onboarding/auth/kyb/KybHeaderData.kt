package com.squareup.balance.onboarding.auth.kyb

import com.squareup.ui.model.resources.TextModel

/**
 * Model data about the UI components of the header
 */
data class KybHeaderData(
  val titleText: TextModel<CharSequence> = TextModel.empty,
  val descriptionText: TextModel<CharSequence> = TextModel.empty
)
