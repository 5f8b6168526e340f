@file:JvmName("ItemStockConversionEngineExtensions")

package com.squareup.inventory.componentinventory

import com.squareup.shared.catalog.engines.ItemStockConversionEngine

/** The ids of each stock-by variation's sell-by variations, by the stock-by variation's id. */
fun ItemStockConversionEngine.sellByVariationIdListsByStockByVariationIds(): Map<String, List<String>> =
  sellByVariationsByStockByVariationIds().mapValues { (_, sellBys) -> sellBys.map { it.id } }
