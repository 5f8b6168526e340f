// Part of the back-end stand-in: the items service's SKU generation
// (`/api/v3/itemsfe/generate-sku-values`), which the item editor asks for when automatic SKUs are
// on. Each account numbers its SKUs itself, so a SKU is handed out once: a request gets the next
// `count` numbers (1 to 100), eight digits each. A request for another count is refused.
package com.squareup.fakeserver

import com.squareup.protos.items.merchant.GenerateSkuValuesRequest
import com.squareup.protos.items.merchant.GenerateSkuValuesResponse

object AutoSkuEndpoints : Endpoints {
  const val MAX_COUNT = 100

  class Store {
    private val issued = HashMap<String, Int>()

    /** The next [count] SKUs of [account]. */
    @Synchronized
    fun next(account: String, count: Int): List<String> {
      val first = issued[account] ?: 0
      issued[account] = first + count
      return (first + 1..first + count).map { String.format("%08d", it) }
    }

    /** How many SKUs [account] has been given. */
    @Synchronized
    fun issued(account: String): Int = issued[account] ?: 0
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/api/v3/itemsfe/generate-sku-values", authenticated = true) { request ->
      val count = request.proto(GenerateSkuValuesRequest.ADAPTER).count ?: 1
      if (count !in 1..MAX_COUNT) throw BadRequest("count must be 1 to $MAX_COUNT")
      val skus = store(server).next(request.session!!.account, count)
      protoReply(GenerateSkuValuesResponse.ADAPTER, GenerateSkuValuesResponse.Builder().skus(skus).build())
    }
  }
}
