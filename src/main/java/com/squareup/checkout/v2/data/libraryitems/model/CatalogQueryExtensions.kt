/*
 * Reified wrappers over the Class-based Catalog.Local lookups: each one passes T::class.java to
 * the matching overload, so a call reads findById<CatalogItem>(id) instead of
 * findById(CatalogItem::class.java, id).
 */
package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object
import com.squareup.shared.catalog.models.CatalogObject
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader

/**
 * Returns a non-null T. The OrNull variant below returns T? instead.
 */
inline fun <reified T : CatalogObject<*>> Catalog.Local.findById(id: String): T =
  findById(T::class.java, id)

inline fun <reified T : CatalogObject<*>> Catalog.Local.findByIdOrNull(id: String): T? =
  findByIdOrNull(T::class.java, id)

inline fun <reified T : CatalogConnectV2Object> Catalog.Local.findCatalogConnectV2Object(id: String): T? =
  findCatalogConnectV2Object(T::class.java, id)

inline fun <reified T : CatalogConnectV2Object> Catalog.Local.findCatalogConnectV2Objects(ids: List<String>): List<T> =
  findCatalogConnectV2Objects(T::class.java, ids)

inline fun <reified T : SyntheticTableReader> Catalog.Local.getSyntheticTableReader(): T? =
  getSyntheticTableReader(T::class.java)
