/*
 * Streams the payment types page's subtitle and whether the page is shown.
 */
package com.squareup.ui.settings.paymenttypes

import com.squareup.ui.model.resources.PhraseModel
import kotlinx.coroutines.flow.Flow

interface PaymentTypesPageConfig {
  val subtitle: Flow<PhraseModel>
  val visibility: Flow<Boolean>
}
