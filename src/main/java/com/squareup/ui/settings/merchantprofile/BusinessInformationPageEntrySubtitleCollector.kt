/*
 * Maps each address-validation flag to a subtitle, true to the merchant profile row value phrase
 * and false to null, forwarding exactly one value downstream per upstream value.
 */
package com.squareup.ui.settings.merchantprofile

import com.squareup.settingsapplet.R
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import kotlinx.coroutines.flow.FlowCollector

internal class BusinessInformationPageEntrySubtitleCollector(
  private val collector: FlowCollector<PhraseModel?>
) : FlowCollector<Boolean> {
  // A subtitle is only shown while the business address still requires validation.
  override suspend fun emit(value: Boolean) {
    collector.emit(
        if (value) PhraseModel(
            ResourceString(
                R.string.merchant_profile_row_value
            )
        )
        else null
    )
  }
}
