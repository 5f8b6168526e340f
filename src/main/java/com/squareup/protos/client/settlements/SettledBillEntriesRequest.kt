/*
 * Asks for the bill entries of one or more SettledBillEntryTokenGroup values, with tz_name sent
 * directly rather than inside RequestParams. Both fields and the unread tags pass through
 * newBuilder, the Builder setters and build unchanged, and the list is handed on by reference at
 * each step. ADAPTER reads the @WireField annotations, so groups go out as repeated tag 1 and the
 * zone name as tag 2.
 */
package com.squareup.protos.client.settlements

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for the payments of some groups of a deposit. The project's own message: its fields' tags
 * are the project's.
 */
class SettledBillEntriesRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.settlements.SettledBillEntryTokenGroup#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val settled_bill_entry_token_group: List<SettledBillEntryTokenGroup> = emptyList(),
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val tz_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SettledBillEntriesRequest, SettledBillEntriesRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.settled_bill_entry_token_group = settled_bill_entry_token_group
    builder.tz_name = tz_name
    builder.addUnknownFields(unknownFields())
  }

  override fun equals(other: Any?): Boolean =
    other is SettledBillEntriesRequest && unknownFields() == other.unknownFields() &&
    settled_bill_entry_token_group == other.settled_bill_entry_token_group &&
    tz_name == other.tz_name

  /**
   * Not cached; list hashing and equality follow element order, so the same groups in another
   * order make a different request.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), settled_bill_entry_token_group, tz_name).hashCode()

  class Builder : Message.Builder<SettledBillEntriesRequest, Builder>() {
    @JvmField
    var settled_bill_entry_token_group: List<SettledBillEntryTokenGroup> = emptyList()

    @JvmField
    var tz_name: String? = null

    fun settled_bill_entry_token_group(settled_bill_entry_token_group: List<SettledBillEntryTokenGroup>): Builder = apply { this.settled_bill_entry_token_group = settled_bill_entry_token_group }

    fun tz_name(tz_name: String?): Builder = apply { this.tz_name = tz_name }

    override fun build(): SettledBillEntriesRequest = SettledBillEntriesRequest(settled_bill_entry_token_group, tz_name, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettledBillEntriesRequest> = ProtoAdapter.newMessageAdapter(SettledBillEntriesRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
