/*
 * A single-method contract that syncs one catalog object, given by its token.
 */
package com.squareup.onlinestore.api.catalog

interface EcomItemSyncHelper {
  fun syncItemWithEcom(merchantCatalogObjectToken: String)
}
