/*
 * Implements item syncing with an empty body, so requesting a sync for any token has no effect and
 * returns at once.
 */
package com.squareup.onlinestore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.onlinestore.api.catalog.EcomItemSyncHelper
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class NoOpEcomItemSyncHelper @Inject constructor() : EcomItemSyncHelper {
  override fun syncItemWithEcom(merchantCatalogObjectToken: String) {
  }
}
