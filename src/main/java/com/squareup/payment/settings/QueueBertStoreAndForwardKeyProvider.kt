/*
 * Builds store-and-forward keys from the account's store-and-forward settings, one for payments
 * and one for bills. Both methods return null when the key entry or its bletchley_key_id is
 * missing.
 */
package com.squareup.payment.settings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.QueueBertStoreAndForwardKey
import com.squareup.settings.StoreAndForwardKeyProvider
import com.squareup.settings.server.AccountStatusSettings
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class QueueBertStoreAndForwardKeyProvider @Inject constructor(
  private val settings: AccountStatusSettings
) : StoreAndForwardKeyProvider {

  /**
   * Settings are read on each call, so the result reflects the current account status rather than
   * a cached key.
   */
  override fun provideStoreAndForwardKey(): QueueBertStoreAndForwardKey? =
    with(settings.storeAndForwardSettings) {
      storeAndForwardKey?.run {
        bletchley_key_id?.let {
          QueueBertStoreAndForwardKey(it, expiration, raw_certificate)
        }
      }
    }

  override fun provideStoreAndForwardBillKey(): QueueBertStoreAndForwardKey? =
    with(settings.storeAndForwardSettings) {
      storeAndForwardBillKey?.run {
        bletchley_key_id?.let {
          QueueBertStoreAndForwardKey(it, expiration, raw_certificate)
        }
      }
    }
}
