// Stand-in for the wire runtime's FieldEncoding (the maker's wire library): protobuf wire types.
package com.squareup.wire

enum class FieldEncoding(internal val value: Int) {
  VARINT(0),
  FIXED64(1),
  LENGTH_DELIMITED(2),
  FIXED32(5);

  /** The adapter that reads and writes a value of this wire type as is (unsigned, raw bytes). */
  fun rawProtoAdapter(): ProtoAdapter<*> = when (this) {
    VARINT -> ProtoAdapter.UINT64
    FIXED32 -> ProtoAdapter.FIXED32
    FIXED64 -> ProtoAdapter.FIXED64
    LENGTH_DELIMITED -> ProtoAdapter.BYTES
  }

  internal companion object {
    fun get(value: Int): FieldEncoding = when (value) {
      0 -> VARINT
      1 -> FIXED64
      2 -> LENGTH_DELIMITED
      5 -> FIXED32
      else -> throw java.net.ProtocolException("Unexpected FieldEncoding: $value")
    }
  }
}
