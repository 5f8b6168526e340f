// Part of the back-end stand-in: contracts. Each signed-in account keeps the metadata of its
// contracts; bulk get answers those of the asked tokens that it has.
package com.squareup.fakeserver

import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataRequest
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataResponse
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.protos.contracts.v2.common.model.Status

object ContractsEndpoints : Endpoints {
  class Store {
    private val accounts = HashMap<String, LinkedHashMap<String, ContractMetadata>>()

    @Synchronized
    fun <T> with(account: String, block: (MutableMap<String, ContractMetadata>) -> T): T =
      block(accounts.getOrPut(account) { LinkedHashMap() })
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /** Gives [account] the contract [metadata], kept under its token. */
  fun add(server: FakeServer, account: String, metadata: ContractMetadata) {
    store(server).with(account) { it[requireNotNull(metadata.contract_token)] = metadata }
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/contracts-api/v1/bulk-get-contract-metadata", authenticated = true) { request ->
      val body = request.proto(BulkGetContractMetadataRequest.ADAPTER)
      val found = store(server).with(request.session!!.account) { contracts ->
        body.contract_tokens.mapNotNull { contracts[it] }
      }
      protoReply(BulkGetContractMetadataResponse.ADAPTER, BulkGetContractMetadataResponse(Status(true, null), found))
    }
  }
}
