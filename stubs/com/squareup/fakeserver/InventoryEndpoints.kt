// Part of the back-end stand-in: stock kept per account, location (unit token) and variation token.
// `/1.0/inventory/get` answers the in-stock counts of the variations asked for (those never counted
// are left out); `/1.0/inventory/batch-adjust` sets the counts sent (a recount), applies each
// adjustment (received and returned stock add, damage, theft and loss take away, a canceled sale
// leaves the count) and keeps the availabilities sent. `store(server).counts(account)` reads the
// counts back.
package com.squareup.fakeserver

import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.BatchAdjustVariationInventoryResponse
import com.squareup.protos.client.GetVariationInventoryRequest
import com.squareup.protos.client.GetVariationInventoryResponse
import com.squareup.protos.client.InventoryAdjustmentReason
import com.squareup.protos.client.InventoryAvailability
import com.squareup.protos.client.InventoryCount
import com.squareup.protos.client.State
import com.squareup.protos.client.Status
import java.math.BigDecimal

object InventoryEndpoints : Endpoints {
  class Store {
    private val counts = HashMap<Triple<String, String?, String>, BigDecimal>()
    private val availabilities = HashMap<Triple<String, String?, String>, InventoryAvailability>()

    /** The account's counts by variation token (at any location). */
    @Synchronized
    fun counts(account: String): Map<String, BigDecimal> =
      counts.filterKeys { it.first == account }.mapKeys { it.key.third }

    @Synchronized
    internal fun get(account: String, request: GetVariationInventoryRequest): List<InventoryCount> =
      request.variation_token.mapNotNull { token ->
        counts[Triple(account, request.unit_token, token)]?.let {
          InventoryCount.Builder()
            .unit_token(request.unit_token)
            .variation_token(token)
            .current_quantity_decimal(it.toPlainString())
            .state(State.IN_STOCK)
            .build()
        }
      }

    @Synchronized
    internal fun adjust(account: String, request: BatchAdjustVariationInventoryRequest) {
      for (count in request.counts) {
        counts[Triple(account, count.unit_token, count.variation_token)] =
          BigDecimal(count.current_quantity_decimal)
      }
      for (adjustment in request.adjustments) {
        val key = Triple(account, adjustment.unit_token, adjustment.variation_token)
        val delta = BigDecimal(adjustment.adjust_quantity_decimal)
        val before = counts[key] ?: BigDecimal.ZERO
        counts[key] = when (adjustment.reason) {
          InventoryAdjustmentReason.RECEIVED, InventoryAdjustmentReason.RETURNED -> before + delta
          InventoryAdjustmentReason.DAMAGED, InventoryAdjustmentReason.THEFT,
          InventoryAdjustmentReason.LOST -> before - delta
          // A sale canceled without a restock: its items are not back in stock.
          InventoryAdjustmentReason.CANCELED_SALE -> continue
          else -> throw BadRequest("no adjustment reason for ${adjustment.variation_token}")
        }
      }
      for (availability in request.availabilities) {
        availabilities[Triple(account, availability.unit_token, availability.variation_token)] = availability
      }
    }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  private val OK = Status(true, null, null)

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/inventory/get", authenticated = true) { request ->
      val get = request.proto(GetVariationInventoryRequest.ADAPTER)
      val found = store(server).get(request.session!!.account, get)
      protoReply(
        GetVariationInventoryResponse.ADAPTER,
        GetVariationInventoryResponse.Builder().status(OK).current_counts(found).build()
      )
    }

    server.route("POST", "/1.0/inventory/batch-adjust", authenticated = true) { request ->
      val adjust = request.proto(BatchAdjustVariationInventoryRequest.ADAPTER)
      store(server).adjust(request.session!!.account, adjust)
      protoReply(
        BatchAdjustVariationInventoryResponse.ADAPTER,
        BatchAdjustVariationInventoryResponse.Builder().status(OK).build()
      )
    }
  }
}
