/*
 * Reads the local catalog for each line item's catalog item and emits, once, a map from item ID to
 * image URL. Image IDs are gathered from items that have one, their image objects are fetched,
 * blank URLs are dropped, and the results are re-keyed by item ID.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.cogs.Cogs
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.shared.catalog.data.models.CatalogModelItemImage
import com.squareup.shared.catalog.models.CatalogItemImage
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import okhttp3.internal.toImmutableMap

class CogsItemImageWorker(
  val cogs: Cogs,
  val lineItems: List<LineItem>
) : Worker<Map<String, String>> {

  override fun run(): Flow<Map<String, String>> {
    return cogs.asSingle { local ->
      val catalogItemIds = lineItems.map { it.catalogItemId }
      val itemMap = local
          .readItems(catalogItemIds.filterNotNull().toSet())
      val itemIdToImageIdMap = mutableMapOf<String, String>()
      itemMap.forEach {
        // images can be null and we should not be putting them in the map
        if (it.value?.hasImage() == true) {
          // Keyed by image ID, so items sharing one image keep only the last item ID.
          itemIdToImageIdMap[it.value.imageId] = it.key
        }
      }
      val imageIdToModelObjectMap = local.findCatalogModelObjectsByTypeAndIds(
          CatalogModelItemImage::class.java,
          itemIdToImageIdMap.keys.toMutableSet()
      )
      val nonBlankImageIdToModelObjectMap = imageIdToModelObjectMap.filterValues {
        // Objects that aren't CatalogItemImage give null here and are dropped, so the later cast
        // and !! hold.
        !(it as? CatalogItemImage)?.url.isNullOrBlank()
      }
      val convertImageIdToItemIdMap = mutableMapOf<String, CatalogModelItemImage>()
      nonBlankImageIdToModelObjectMap.forEach {
        convertImageIdToItemIdMap[itemIdToImageIdMap.getValue(it.key)] = it.value
      }
      val imageIdToImageUrl = mutableMapOf<String, String>()
      convertImageIdToItemIdMap.forEach {
        imageIdToImageUrl[it.key] = (it.value as CatalogItemImage).url!!
      }

      // Line items without a catalog ID or an image are absent from the result.
      return@asSingle imageIdToImageUrl.toImmutableMap()
    }.toFlowable()
        .asFlow()
  }
}
