// Part of the back-end stand-in: contracts. Each signed-in account keeps the metadata of its
// contracts, in the order they were given, with the PDF of each that has one. Bulk get answers
// those of the asked tokens that it has. The list (list-contracts) keeps those in the asked
// statuses whose title, number or recipient's name or email holds the query (ignoring case), in
// pages of the asked limit, the cursor being where the next page starts. Download answers a
// contract's PDF, refusing an unknown contract or one without a document.
package com.squareup.fakeserver

import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataRequest
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataResponse
import com.squareup.protos.contracts.v2.common.api.DownloadContractRequest
import com.squareup.protos.contracts.v2.common.api.DownloadContractResponse
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.protos.contracts.v2.common.model.Status
import com.squareup.protos.contracts.v2.merchant.api.ListContractsRequest
import com.squareup.protos.contracts.v2.merchant.api.ListContractsResponse
import okio.ByteString

object ContractsEndpoints : Endpoints {
  class Store {
    private val accounts = HashMap<String, LinkedHashMap<String, ContractMetadata>>()
    private val documents = HashMap<String, ByteString>()

    @Synchronized
    fun <T> with(account: String, block: (MutableMap<String, ContractMetadata>) -> T): T =
      block(accounts.getOrPut(account) { LinkedHashMap() })

    /** Keeps [pdf] as the document of [account]'s contract [token]. */
    @Synchronized
    fun setDocument(account: String, token: String, pdf: ByteString) {
      documents["$account/$token"] = pdf
    }

    @Synchronized
    fun document(account: String, token: String): ByteString? = documents["$account/$token"]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /** Gives [account] the contract [metadata], kept under its token, with its [pdf] if given. */
  fun add(server: FakeServer, account: String, metadata: ContractMetadata, pdf: ByteString? = null) {
    val token = requireNotNull(metadata.contract_token)
    store(server).with(account) { it[token] = metadata }
    pdf?.let { store(server).setDocument(account, token, it) }
  }

  private fun ContractMetadata.matches(query: String?): Boolean =
    query.isNullOrBlank() ||
      listOf(contract_title, contract_number, recipient?.name, recipient?.email)
        .any { it?.contains(query.trim(), ignoreCase = true) == true }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/contracts-api/v1/bulk-get-contract-metadata", authenticated = true) { request ->
      val body = request.proto(BulkGetContractMetadataRequest.ADAPTER)
      val found = store(server).with(request.session!!.account) { contracts ->
        body.contract_tokens.mapNotNull { contracts[it] }
      }
      protoReply(BulkGetContractMetadataResponse.ADAPTER, BulkGetContractMetadataResponse(Status(true, null), found))
    }
    server.route("POST", "/1.0/contracts-api/v1/list-contracts", authenticated = true) { request ->
      val body = request.proto(ListContractsRequest.ADAPTER)
      val all = store(server).with(request.session!!.account) { contracts ->
        contracts.values.filter {
          (body.statuses.isEmpty() || it.status in body.statuses) && it.matches(body.query_string)
        }
      }
      val from = body.pagination?.cursor?.toIntOrNull() ?: 0
      val page = all.drop(from).take(body.pagination?.limit ?: all.size)
      val next = (from + page.size).takeIf { it < all.size }?.toString()
      protoReply(ListContractsResponse.ADAPTER, ListContractsResponse(Status(true, null), page, next))
    }
    server.route("POST", "/1.0/contracts-api/v1/download-contract", authenticated = true) { request ->
      val token = request.proto(DownloadContractRequest.ADAPTER).contract_token.orEmpty()
      val account = request.session!!.account
      val known = store(server).with(account) { token in it }
      val pdf = store(server).document(account, token)
      val status = when {
        !known -> Status(false, "This contract was not found.")
        pdf == null -> Status(false, "This contract has no document to download.")
        else -> Status(true, null)
      }
      protoReply(DownloadContractResponse.ADAPTER, DownloadContractResponse(status, pdf))
    }
  }
}
