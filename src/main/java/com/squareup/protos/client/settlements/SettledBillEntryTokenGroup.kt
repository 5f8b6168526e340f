/*
 * Gathers the tokens of one settled bill entry into three repeated string fields, tags 1 to 3,
 * each an empty list when not sent. SettledBillEntriesRequest asks for entries by a list of these
 * groups, and each SettledBillEntry in the reply carries one. The lists pass by reference through
 * newBuilder, the setters and build. The reflective ADAPTER takes their tags from the @WireField
 * annotations.
 */
package com.squareup.protos.client.settlements

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The tokens of the payments a deposit settled, in one group. The project's own message: its
 * fields' tags are the project's.
 */
class SettledBillEntryTokenGroup(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val bill_entry_token: List<String> = emptyList(),
  /** The tokens of the group's payments; more than one means a split tender. */
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val payment_token: List<String> = emptyList(),
  /** The ids of the group's refunds. */
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val refund_uuid: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SettledBillEntryTokenGroup, SettledBillEntryTokenGroup.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.bill_entry_token = bill_entry_token
    builder.payment_token = payment_token
    builder.refund_uuid = refund_uuid
    builder.addUnknownFields(unknownFields())
  }

  /**
   * Equal only when the unknown bytes match and all three lists match in order; the same token
   * placed in payment_token rather than bill_entry_token makes the groups differ.
   */
  override fun equals(other: Any?): Boolean =
    other is SettledBillEntryTokenGroup && unknownFields() == other.unknownFields() &&
    bill_entry_token == other.bill_entry_token && payment_token == other.payment_token &&
    refund_uuid == other.refund_uuid

  /**
   * Worked out on each call from the unknown bytes and all three lists, the same parts equals
   * compares; nothing is cached.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), bill_entry_token, payment_token, refund_uuid).hashCode()

  class Builder : Message.Builder<SettledBillEntryTokenGroup, Builder>() {
    @JvmField
    var bill_entry_token: List<String> = emptyList()

    @JvmField
    var payment_token: List<String> = emptyList()

    @JvmField
    var refund_uuid: List<String> = emptyList()

    fun bill_entry_token(bill_entry_token: List<String>): Builder = apply { this.bill_entry_token = bill_entry_token }

    fun payment_token(payment_token: List<String>): Builder = apply { this.payment_token = payment_token }

    fun refund_uuid(refund_uuid: List<String>): Builder = apply { this.refund_uuid = refund_uuid }

    // Any list still at its emptyList default builds a group with none of that kind of token.
    override fun build(): SettledBillEntryTokenGroup =
      SettledBillEntryTokenGroup(bill_entry_token, payment_token, refund_uuid, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettledBillEntryTokenGroup> = ProtoAdapter.newMessageAdapter(SettledBillEntryTokenGroup::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
