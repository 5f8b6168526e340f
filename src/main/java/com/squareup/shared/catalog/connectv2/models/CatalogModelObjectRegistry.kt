package com.squareup.shared.catalog.connectv2.models

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType

/**
 * Wraps Connect v2 catalog objects in the model class of their type, and reads them back from the
 * bytes [CatalogConnectV2Object.toByteArray] wrote.
 */
object CatalogModelObjectRegistry {

  /** The model of [protoObject]; a type with no model class throws IllegalArgumentException. */
  fun objectFromProtoObject(protoObject: CatalogObject): CatalogConnectV2Object =
    when (protoObject.type) {
      CatalogObjectType.ITEM -> CatalogConnectV2Item(protoObject)
      CatalogObjectType.ITEM_VARIATION -> CatalogConnectV2ItemVariation(protoObject)
      CatalogObjectType.ITEM_OPTION -> CatalogItemOption(protoObject)
      CatalogObjectType.ITEM_OPTION_VAL -> CatalogItemOptionValue(protoObject)
      CatalogObjectType.MEASUREMENT_UNIT -> CatalogMeasurementUnit(protoObject)
      CatalogObjectType.RESOURCE -> CatalogResource(protoObject)
      else -> throw IllegalArgumentException("No model for catalog object type ${protoObject.type}")
    }

  /** The model encoded in [bytes], as the type the caller expects. */
  @Suppress("UNCHECKED_CAST")
  fun <T : CatalogConnectV2Object> parse(bytes: ByteArray): T =
    objectFromProtoObject(CatalogObject.ADAPTER.decode(bytes)) as T
}
