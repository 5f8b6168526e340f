/*
 * Holds an optional start and end timestamp string as a protobuf message whose adapter is built
 * from the class by ProtoAdapter.newMessageAdapter, so the @WireField annotations in the
 * constructor are what declare tags 1 and 2. Builder and newBuilder carry both strings and the
 * unknown bytes, and build passes them back to the constructor in that order.
 */
package com.squareup.protos.connect.v2.common

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** A span of time between two RFC 3339 timestamps; either end may be open. */
public class TimeRange(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val start_at: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val end_at: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TimeRange, TimeRange.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.start_at = start_at
    builder.end_at = end_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean =
    other is TimeRange && unknownFields == other.unknownFields && start_at == other.start_at &&
      end_at == other.end_at

  /**
   * The hash is not cached: each call hashes a fresh list of the unknown bytes and both strings,
   * and a null string counts as 0 in that list hash.
   */
  public override fun hashCode(): Int = listOf(unknownFields, start_at, end_at).hashCode()

  public class Builder : Message.Builder<TimeRange, Builder>() {
    @JvmField
    public var start_at: String? = null

    @JvmField
    public var end_at: String? = null

    public fun start_at(start_at: String?): Builder = apply { this.start_at = start_at }

    public fun end_at(end_at: String?): Builder = apply { this.end_at = end_at }

    public override fun build(): TimeRange = TimeRange(start_at, end_at, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeRange> = ProtoAdapter.newMessageAdapter(TimeRange::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
