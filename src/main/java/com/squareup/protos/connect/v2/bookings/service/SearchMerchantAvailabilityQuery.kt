package com.squareup.protos.connect.v2.bookings.service

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** The filter of a search for a merchant's bookable availability. No caller reads a field of it: what it carries is kept as unknown fields. */
class SearchMerchantAvailabilityQuery(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchMerchantAvailabilityQuery, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is SearchMerchantAvailabilityQuery && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchMerchantAvailabilityQuery> = ProtoAdapter.newMessageAdapter(SearchMerchantAvailabilityQuery::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
