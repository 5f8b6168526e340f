// Part of the back-end stand-in: the catalog service's object calls (`/1.0/items/catalog/get` and
// `/1.0/items/catalog/batch`), through which the item editor saves the variations of an item kept
// at several locations. They read and write the items and variations of the catalog sync
// (CatalogSyncEndpoints) as sets of attributes, each a value for all locations or for one: name,
// SKU, GTIN, ordinal, unit, pricing type, price and currency, the parent item, item options, and
// whether the object is on at a location (on everywhere unless turned off). A get answers each
// object asked for by its sync id, as last put through this service if nothing has changed it
// since, else from its synced fields with the per-location values kept. A put writes into each
// synced object the values the signed-in location sees, keeps the attributes, makes a new object
// (a `#` token, which names its sync id) with a new catalog token, and raises the catalog version,
// so the app's next sync brings the change (an object turned off at that location leaves it); a
// delete marks the objects deleted. An object that
// names an unknown token or parent is refused. The Connect v2 view of an item or variation with a
// catalog token (`connectView`, which `/v2/catalog/retrieve` answers) tells the locations it is at
// (an item's with its variations).
package com.squareup.fakeserver

import com.squareup.api.items.Item
import com.squareup.api.items.ItemOptionForItem
import com.squareup.api.items.ItemOptionValueForItemVariation
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.api.items.PricingType
import com.squareup.api.sync.ObjectId
import com.squareup.api.sync.ObjectType
import com.squareup.api.sync.ObjectWrapper
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.items.merchant.Attribute
import com.squareup.protos.items.merchant.BatchRequest
import com.squareup.protos.items.merchant.BatchResponse
import com.squareup.protos.items.merchant.CatalogObject
import com.squareup.protos.items.merchant.CatalogObjectType
import com.squareup.protos.items.merchant.DeleteResponse
import com.squareup.protos.items.merchant.GetRequest
import com.squareup.protos.items.merchant.GetResponse
import com.squareup.protos.items.merchant.InvalidCatalogObject
import com.squareup.protos.items.merchant.PutRequest
import com.squareup.protos.items.merchant.PutResponse
import com.squareup.protos.items.merchant.Response
import java.util.UUID
import com.squareup.api.items.Type as SyncType
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItem as ConnectItem
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemVariation as ConnectVariation
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject as ConnectObject
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType as ConnectType

object CatalogServiceEndpoints : Endpoints {
  // The attribute definitions served, by token.
  private const val PRICE = "SQ_1"
  private const val CURRENCY = "SQ_2"
  private const val NAME = "SQ_3"
  private const val ITEM_TYPE = "SQ_10"
  private const val GTIN = "SQ_13"
  private const val SKU = "SQ_14"
  private const val PRICING_TYPE = "SQ_15"
  private const val ENABLED = "SQ_COGS_E"
  private const val ITEM_ID = "SQ_COGS_IID"
  private const val ORDINAL = "SQ_REG_2"
  private const val UNIT = "SQ_MU_ID"
  private const val OPTION_SLOTS = 6
  private fun option(slot: Int) = "SQ_IO_$slot"
  private fun optionValue(slot: Int) = "SQ_IOV_$slot"

  private fun text(token: String, value: String?) =
    value?.takeIf { it.isNotBlank() }?.let { Attribute.Builder().definition_token(token).string_value(it).build() }

  private fun number(token: String, value: Long?) =
    value?.let { Attribute.Builder().definition_token(token).int_value(it).build() }

  /** An object's attributes by definition, then by location (null: all locations). */
  private class Values(attributes: List<Attribute>) {
    private val byDefinition = LinkedHashMap<String?, LinkedHashMap<String?, Attribute>>()

    init {
      attributes.forEach { byDefinition.getOrPut(it.definition_token) { LinkedHashMap() }[it.unit_token] = it }
    }

    /** The attribute [token] as location [unit] sees it: its own value, else the one for all. */
    fun seen(token: String, unit: String?): Attribute? = byDefinition[token]?.let { (unit?.let { u -> it[u] }) ?: it[null] }

    fun text(token: String, unit: String?): String? = seen(token, unit)?.string_value?.takeIf { it.isNotBlank() }

    fun number(token: String, unit: String?): Long? = seen(token, unit)?.int_value

    /** Whether the object is on at [unit]: on everywhere unless turned off for all or for it. */
    fun enabledAt(unit: String): Boolean = (number(ENABLED, unit) ?: 1L) == 1L

    /** The locations with a value of their own for [token], with it. */
    fun perLocation(token: String): Map<String, Attribute> =
      byDefinition[token].orEmpty().filterKeys { it != null }.mapKeys { it.key!! }
  }

  /** The catalog token of [wrapper] (an item or a variation), if it has one. */
  fun tokenOf(wrapper: ObjectWrapper): String? =
    (wrapper.item?.merchant_catalog_object_reference ?: wrapper.item_variation?.merchant_catalog_object_reference)
      ?.catalog_object_token

  private fun findByToken(catalog: CatalogSyncEndpoints.Catalog, token: String?): ObjectWrapper? =
    token?.let { t -> catalog.objects.values.map { it.second }.firstOrNull { it.deleted != true && tokenOf(it) == t } }

  /** The values for all locations of [wrapper]'s synced fields. */
  private fun syncedAttributes(catalog: CatalogSyncEndpoints.Catalog, wrapper: ObjectWrapper): List<Attribute> {
    wrapper.item?.let { item ->
      return listOfNotNull(text(NAME, item.name), number(ITEM_TYPE, item.type?.value?.toLong())) +
        item.item_options.take(OPTION_SLOTS).mapIndexedNotNull { slot, it -> text(option(slot), it.item_option_id) }
    }
    val variation = wrapper.item_variation ?: return emptyList()
    val parent = variation.item?.id?.let { catalog.objects[it]?.second }
    return listOfNotNull(
        text(NAME, variation.name), text(SKU, variation.sku), text(GTIN, variation.gtin),
        number(ORDINAL, variation.ordinal?.toLong()), text(UNIT, variation.measurement_unit_token),
        number(PRICING_TYPE, variation.pricing_type?.value?.toLong()),
        number(PRICE, variation.price?.amount), text(CURRENCY, variation.price?.currency_code?.name),
        text(ITEM_ID, parent?.let { tokenOf(it) } ?: variation.item?.id)
    ) + variation.item_option_values.take(OPTION_SLOTS).flatMapIndexed { slot, it ->
      listOfNotNull(text(option(slot), it.item_option_id), text(optionValue(slot), it.item_option_value_id))
    }
  }

  /**
   * [wrapper]'s attributes: as last put, if nothing has changed the object since; else its synced
   * fields with the per-location values and the on-or-off setting last put.
   */
  private fun attributes(catalog: CatalogSyncEndpoints.Catalog, wrapper: ObjectWrapper): List<Attribute> {
    val id = wrapper.object_id.id
    val (putAt, put) = catalog.serviceAttributes[id] ?: (-1L to emptyList())
    if (catalog.objects[id]?.first == putAt) return put
    val kept = put.filter { it.unit_token != null || it.definition_token == ENABLED }
    val synced = syncedAttributes(catalog, wrapper)
      .filter { a -> kept.none { it.definition_token == a.definition_token && it.unit_token == null } }
    return synced + kept
  }

  /** [wrapper] as the catalog service serves it; null for an object that is not an item or variation. */
  private fun served(catalog: CatalogSyncEndpoints.Catalog, wrapper: ObjectWrapper): CatalogObject? {
    val type = when {
      wrapper.item != null -> CatalogObjectType.ITEM
      wrapper.item_variation != null -> CatalogObjectType.ITEM_VARIATION
      else -> return null
    }
    val id = wrapper.object_id.id
    return CatalogObject.Builder().token(tokenOf(wrapper) ?: id).cogs_id(id).type(type)
      .attribute(attributes(catalog, wrapper)).build()
  }

  /**
   * The Connect v2 view of the item or variation of [catalog] with the catalog token [token]: at
   * every location but those it is off at, or only at those it is on at when off for all.
   */
  fun connectView(catalog: CatalogSyncEndpoints.Catalog, token: String): ConnectObject? {
    val wrapper = findByToken(catalog, token) ?: return null
    val values = Values(attributes(catalog, wrapper))
    val onForAll = (values.number(ENABLED, null) ?: 1L) == 1L
    val exceptions = values.perLocation(ENABLED).filterValues { (it.int_value == 1L) != onForAll }.keys.toList()
    val view = ConnectObject.Builder().id(token).is_deleted(false).present_at_all_locations(onForAll)
    if (onForAll) view.absent_at_location_ids(exceptions) else view.present_at_location_ids(exceptions)
    wrapper.item?.let { item ->
      val variations = catalog.objects.values.map { it.second }
        .filter { it.deleted != true && it.item_variation?.item?.id == wrapper.object_id.id }
        .map { ConnectObject.Builder().id(tokenOf(it) ?: it.object_id.id).type(ConnectType.ITEM_VARIATION)
          .item_variation_data(variationData(it.item_variation!!)).build() }
      return view.type(ConnectType.ITEM).item_data(ConnectItem.Builder().name(item.name).variations(variations).build()).build()
    }
    val variation = wrapper.item_variation ?: return null
    return view.type(ConnectType.ITEM_VARIATION).item_variation_data(variationData(variation)).build()
  }

  private fun variationData(variation: ItemVariation): ConnectVariation =
    ConnectVariation.Builder().name(variation.name).gtin(variation.gtin).build()

  /**
   * [existing] (or a new object [id] of [type]) with the values location [unit] sees in [values];
   * [parentId] is the sync id of a variation's item.
   */
  private fun written(
    existing: ObjectWrapper?, id: String, type: CatalogObjectType, values: Values, unit: String?,
    token: String, parentId: String?
  ): ObjectWrapper {
    val reference = MerchantCatalogObjectReference.Builder().catalog_object_token(token).build()
    if (type == CatalogObjectType.ITEM) {
      val item = (existing?.item?.newBuilder() ?: Item.Builder().id(id).merchant_catalog_object_reference(reference))
        .name(values.text(NAME, unit))
        .type(values.number(ITEM_TYPE, unit)?.let { Item.Type.fromValue(it.toInt()) } ?: existing?.item?.type)
        .item_options((0 until OPTION_SLOTS).mapNotNull { values.text(option(it), unit) }
          .map { ItemOptionForItem.Builder().item_option_id(it).build() })
        .build()
      return (existing?.newBuilder() ?: newWrapper(id, SyncType.ITEM)).item(item).build()
    }
    val price = values.number(PRICE, unit)?.let { amount ->
      Money(amount, values.text(CURRENCY, unit)?.let { runCatching { CurrencyCode.valueOf(it) }.getOrNull() } ?: CurrencyCode.USD)
    }
    val variation = (existing?.item_variation?.newBuilder() ?: ItemVariation.Builder().id(id).merchant_catalog_object_reference(reference))
      .name(values.text(NAME, unit))
      .sku(values.text(SKU, unit))
      .gtin(values.text(GTIN, unit))
      .ordinal(values.number(ORDINAL, unit)?.toInt())
      .measurement_unit_token(values.text(UNIT, unit))
      .pricing_type(values.number(PRICING_TYPE, unit)?.let { PricingType.fromValue(it.toInt()) })
      .price(price)
      .item_option_values((0 until OPTION_SLOTS).mapNotNull { slot ->
        values.text(option(slot), unit)?.let {
          ItemOptionValueForItemVariation.Builder().item_option_id(it).item_option_value_id(values.text(optionValue(slot), unit)).build()
        }
      })
    if (parentId != null) variation.item(ObjectId.Builder().id(parentId).type(ObjectType.Builder().type(SyncType.ITEM).build()).build())
    return (existing?.newBuilder() ?: newWrapper(id, SyncType.ITEM_VARIATION)).item_variation(variation.build()).build()
  }

  private fun newWrapper(id: String, type: SyncType): ObjectWrapper.Builder =
    ObjectWrapper.Builder().object_id(ObjectId.Builder().id(id).type(ObjectType.Builder().type(type).build()).build())

  /** Puts [put]'s objects into [catalog] as location [unit] sees them, or refuses them all. */
  private fun put(catalog: CatalogSyncEndpoints.Catalog, unit: String?, put: PutRequest): PutResponse {
    val sent = put.catalog_object.filter {
      it.type == CatalogObjectType.ITEM || it.type == CatalogObjectType.ITEM_VARIATION
    }
    // The sync id and token each sent object is written under.
    val created = sent.filter { it.token?.startsWith("#") == true }
      .associate { it.token!! to (it.token.drop(1) to UUID.randomUUID().toString()) }
    fun idOf(token: String?): String? = created[token]?.first ?: findByToken(catalog, token)?.object_id?.id
      ?: token?.takeIf { t -> catalog.objects[t]?.second?.let { it.deleted != true } == true }
    val invalid = mutableListOf<InvalidCatalogObject>()
    for (sentObject in sent) {
      if (idOf(sentObject.token) == null) {
        invalid += InvalidCatalogObject(sentObject, InvalidCatalogObject.Reason.BROKEN_OBJECT_REFERENCE)
      } else if (sentObject.type == CatalogObjectType.ITEM_VARIATION &&
        created.containsKey(sentObject.token) && idOf(Values(sentObject.attribute).text(ITEM_ID, null)) == null) {
        invalid += InvalidCatalogObject(sentObject, InvalidCatalogObject.Reason.BROKEN_OBJECT_REFERENCE)
      }
    }
    if (invalid.isNotEmpty()) {
      return PutResponse.Builder().status(PutResponse.Status.INVALID_OBJECTS).invalid_catalog_object(invalid).build()
    }
    val version = ++catalog.version
    val saved = sent.map { sentObject ->
      val id = idOf(sentObject.token)!!
      val token = created[sentObject.token]?.second ?: sentObject.token!!
      val values = Values(sentObject.attribute)
      val parentId = if (sentObject.type == CatalogObjectType.ITEM_VARIATION) idOf(values.text(ITEM_ID, null)) else null
      val existing = catalog.objects[id]?.second?.takeIf { it.deleted != true }
      val wrapper = written(existing, id, sentObject.type, values, unit, token, parentId)
      // An object turned off at the signed-in location leaves its catalog there.
      catalog.objects[id] = version to if (unit != null && !values.enabledAt(unit)) wrapper.newBuilder().deleted(true).build() else wrapper
      val stored = sentObject.attribute.map {
        if (it.definition_token == ITEM_ID) it.newBuilder().string_value(tokenFor(catalog, created, it.string_value)).build() else it
      }
      catalog.serviceAttributes[id] = version to stored
      sentObject.newBuilder().token(token).cogs_id(id).attribute(stored).build()
    }
    return PutResponse.Builder().status(PutResponse.Status.SUCCESS).catalog_object(saved)
      .modification_timestamp(version).build()
  }

  /** The catalog token [token] stands for: a new object's, or itself. */
  private fun tokenFor(
    catalog: CatalogSyncEndpoints.Catalog, created: Map<String, Pair<String, String>>, token: String?
  ): String? = created[token]?.second ?: token.takeIf { findByToken(catalog, it) != null } ?: token

  /** Marks deleted the objects of [catalog] with [tokens]; answers the tokens deleted. */
  private fun delete(catalog: CatalogSyncEndpoints.Catalog, tokens: List<String>): List<String> {
    val found = tokens.mapNotNull { token ->
      (findByToken(catalog, token) ?: catalog.objects[token]?.second?.takeIf { it.deleted != true })?.let { token to it }
    }
    if (found.isEmpty()) return emptyList()
    val version = ++catalog.version
    for ((_, wrapper) in found) {
      catalog.objects[wrapper.object_id.id] = version to wrapper.newBuilder().deleted(true).build()
    }
    return found.map { it.first }
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/items/catalog/get", authenticated = true) { request ->
      val get = request.proto(GetRequest.ADAPTER)
      val found = CatalogSyncEndpoints.store(server).with(request.session!!.account) {
        get.query.mapNotNull { query ->
          query.cogs_id?.id?.let { objects[it]?.second }?.takeIf { it.deleted != true }?.let { served(this, it) }
        }
      }
      protoReply(GetResponse.ADAPTER, GetResponse.Builder().catalog_object(found).build())
    }
    server.route("POST", "/1.0/items/catalog/batch", authenticated = true) { request ->
      val batch = request.proto(BatchRequest.ADAPTER)
      val session = request.session!!
      // The location signed in at: the session's, else the account's first, as the account status tells.
      val units = AuthEndpoints.store(server).units(session.account)
      val unit = (units.firstOrNull { it.unit_token == session.unit } ?: units.firstOrNull())?.unit_token ?: session.unit
      val responses = CatalogSyncEndpoints.store(server).with(session.account) {
        batch.request.map { call ->
          when {
            call.put_request != null -> Response.Builder().put_response(put(this, unit, call.put_request)).build()
            call.delete_request != null -> Response.Builder().delete_response(
              DeleteResponse.Builder().catalog_object_token(delete(this, call.delete_request.catalog_object_token)).build()
            ).build()
            else -> throw BadRequest("empty catalog call")
          }
        }
      }
      protoReply(BatchResponse.ADAPTER, BatchResponse.Builder().response(responses).build())
    }
  }
}
