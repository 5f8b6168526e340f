package com.squareup.protos.rewards

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** The merchant's active reward balances. The project's own message: no file of the app reads or sets a field, so it has none. */
class GetActiveBalancesV2Response(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetActiveBalancesV2Response, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is GetActiveBalancesV2Response && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = listOf<Any?>(unknownFields()).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetActiveBalancesV2Response> = ProtoAdapter.newMessageAdapter(GetActiveBalancesV2Response::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
