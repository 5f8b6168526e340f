/*
 * For each account status settings value, forwards whether the merchant profile can be published,
 * which becomes the page's visibility; nothing is dropped or deduplicated.
 */
package com.squareup.ui.settings.merchantprofile

import com.squareup.settings.server.AccountStatusSettings
import kotlinx.coroutines.flow.FlowCollector

internal class BusinessInformationPageEntryVisibilityCollector(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<AccountStatusSettings> {
  override suspend fun emit(value: AccountStatusSettings) {
    collector.emit(value.canPublishMerchantProfile())
  }
}
