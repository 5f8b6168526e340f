// Part of the back-end stand-in: the catalog of each signed-in account, served to the catalog sync.
// The items service's objects come in batches of sync calls (open a session, get the objects
// changed since a version, put objects; a get asking for pages answers at most its batch size of
// them from the position its pagination token names, with the next page's token while more are
// left); Connect v2 objects are searched (the item variations put through the sync with them, by
// GTIN or unit), read, deleted and upserted; an item or variation of the sync with a catalog token
// is read as a Connect v2 object too, telling the locations it is at (CatalogServiceEndpoints, which
// also serves the catalog service's calls on the same objects). Every write raises the account's
// catalog version; a variation put without a merchant catalog token is then given one.
package com.squareup.fakeserver

import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.api.rpc.RequestBatch
import com.squareup.api.rpc.Response
import com.squareup.api.rpc.ResponseBatch
import com.squareup.api.sync.CreateSessionResponse
import com.squareup.api.sync.GetResponse
import com.squareup.api.sync.ObjectWrapper
import com.squareup.api.sync.PutResponse
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogIdMapping
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemVariation
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse
import java.util.UUID

object CatalogSyncEndpoints : Endpoints {
  /** One account's catalog: each object with the version it was last written at. */
  class Catalog {
    var version = 1L
    var nextSessionId = 1L
    val objects = LinkedHashMap<String, Pair<Long, ObjectWrapper>>()
    val connectObjects = LinkedHashMap<String, Pair<Long, CatalogObject>>()
    val upsertsByKey = HashMap<String, BatchUpsertCatalogObjectsResponse>()
    /** The attributes each object was last put with through the catalog service, with the version it was written at. */
    val serviceAttributes = HashMap<String, Pair<Long, List<com.squareup.protos.items.merchant.Attribute>>>()
  }

  class Store {
    private val catalogs = HashMap<String, Catalog>()

    @Synchronized
    fun <T> with(account: String, block: Catalog.() -> T): T =
      catalogs.getOrPut(account) { Catalog() }.block()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/items/sync", authenticated = true) { request ->
      val batch = request.proto(RequestBatch.ADAPTER)
      val responses = store(server).with(request.session!!.account) {
        batch.request.map { call ->
          val response = Response.Builder().id(call.id)
          when {
            call.create_session_request != null ->
              response.create_session_response(CreateSessionResponse(nextSessionId++))
            call.put_request != null -> {
              version++
              for (wrapper in call.put_request.objects) {
                objects[wrapper.object_id.id] = version to wrapper
              }
              response.put_response(PutResponse(version))
              // Each variation put without a merchant catalog token is then given one by the back
              // end: a later change, which the next get brings.
              val untokened = call.put_request.objects.filter {
                it.item_variation != null && it.item_variation.merchant_catalog_object_reference == null
              }
              if (untokened.isNotEmpty()) version++
              for (wrapper in untokened) {
                val reference = MerchantCatalogObjectReference.Builder()
                  .catalog_object_token(UUID.randomUUID().toString()).version(version).build()
                objects[wrapper.object_id.id] = version to wrapper.newBuilder()
                  .item_variation(wrapper.item_variation!!.newBuilder().merchant_catalog_object_reference(reference).build())
                  .build()
              }
            }
            call.get_request != null -> {
              val get = call.get_request
              val since = get.applied_server_version ?: 0L
              val changed = objects.values.filter { it.first > since }.map { it.second }
                .filter { since != 0L || it.deleted != true }
              val paged = get.use_pagination == true
              val start = if (paged) get.pagination_token?.toIntOrNull()?.coerceIn(0, changed.size) ?: 0 else 0
              val batch = get.max_batch_size?.takeIf { paged && it > 0 } ?: changed.size.toLong()
              val end = minOf(changed.size.toLong(), start + batch).toInt()
              response.get_response(
                GetResponse.Builder()
                  .current_server_version(version)
                  .objects(changed.subList(start, end))
                  .total_object_count(changed.size)
                  .pagination_token(if (end < changed.size) end.toString() else null)
                  .build()
              )
            }
            else -> throw BadRequest("empty sync call ${call.id}")
          }
          response.build()
        }
      }
      protoReply(ResponseBatch.ADAPTER, ResponseBatch(responses))
    }

    server.route("POST", "/v2/catalog/search", authenticated = true) { request ->
      val search = request.proto(SearchCatalogObjectsRequest.ADAPTER)
      val found = store(server).with(request.session!!.account) {
        val begin = search.begin_catalog_version ?: 0L
        val end = search.end_catalog_version ?: 0L
        // The item variations put through the items sync, by their catalog token, are found by
        // GTIN or by unit.
        val byGtinOrUnit = search.gtins.isNotEmpty() || search.measurement_unit_ids.isNotEmpty()
        val variations = objects.values.mapNotNull { (written, wrapper) ->
          val variation = wrapper.item_variation?.takeIf { byGtinOrUnit } ?: return@mapNotNull null
          Triple(written, CatalogObject.Builder().type(CatalogObjectType.ITEM_VARIATION)
            .id(variation.merchant_catalog_object_reference?.catalog_object_token ?: wrapper.object_id.id)
            .is_deleted(wrapper.deleted)
            .item_variation_data(CatalogItemVariation.Builder().name(variation.name).gtin(variation.gtin).build())
            .build(), variation.measurement_unit_token)
        }
        (connectObjects.values.map { Triple(it.first, it.second, null) } + variations)
          .filter { (written, _) -> written > begin && (end == 0L || written <= end) }
          .filter { search.measurement_unit_ids.isEmpty() || it.third in search.measurement_unit_ids }
          .map { it.second }
          .filter { search.object_types.isEmpty() || it.type in search.object_types }
          .filter { search.include_deleted_objects == true || it.is_deleted != true }
          .filter { search.gtins.isEmpty() || it.item_variation_data?.gtin in search.gtins }
          .let { objects -> search.limit?.takeIf { it > 0 }?.let { objects.take(it) } ?: objects }
      }
      protoReply(
        SearchCatalogObjectsResponse.ADAPTER,
        SearchCatalogObjectsResponse.Builder().objects(found).build()
      )
    }

    server.route("POST", "/v2/catalog/retrieve", authenticated = true) { request ->
      val retrieve = request.proto(RetrieveCatalogObjectRequest.ADAPTER)
      val found = store(server).with(request.session!!.account) {
        connectObjects[retrieve.object_id]?.second?.takeIf { it.is_deleted != true }
          ?: retrieve.object_id?.let { CatalogServiceEndpoints.connectView(this, it) }
      }
      protoReply(
        RetrieveCatalogObjectResponse.ADAPTER,
        RetrieveCatalogObjectResponse.Builder().`object`(found).build()
      )
    }

    server.route("POST", "/v2/catalog/delete", authenticated = true) { request ->
      val delete = request.proto(DeleteCatalogObjectRequest.ADAPTER)
      val deleted = store(server).with(request.session!!.account) {
        val existing = connectObjects[delete.object_id]?.second
        if (existing == null || existing.is_deleted == true) {
          emptyList()
        } else {
          version++
          connectObjects[existing.id] = version to existing.newBuilder().is_deleted(true).build()
          listOf(existing.id)
        }
      }
      protoReply(
        DeleteCatalogObjectResponse.ADAPTER,
        DeleteCatalogObjectResponse.Builder().deleted_object_ids(deleted).build()
      )
    }

    server.route("POST", "/v2/catalog/batch-upsert", authenticated = true) { request ->
      val upsert = request.proto(BatchUpsertCatalogObjectsRequest.ADAPTER)
      val response = store(server).with(request.session!!.account) {
        upsertsByKey[upsert.idempotency_key ?: ""] ?: run {
          version++
          val mappings = mutableListOf<CatalogIdMapping>()
          val saved = upsert.objects.map { sent ->
            val id = if (sent.id == null || sent.id.startsWith("#")) {
              UUID.randomUUID().toString().also { mappings += CatalogIdMapping(sent.id, it) }
            } else {
              sent.id
            }
            sent.newBuilder().id(id).build().also { connectObjects[id] = version to it }
          }
          BatchUpsertCatalogObjectsResponse.Builder().objects(saved).id_mappings(mappings).build()
            .also { if (upsert.idempotency_key != null) upsertsByKey[upsert.idempotency_key] = it }
        }
      }
      protoReply(BatchUpsertCatalogObjectsResponse.ADAPTER, response)
    }
  }
}
