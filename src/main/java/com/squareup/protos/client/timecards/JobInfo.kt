/*
 * An immutable message holding an optional job title under tag 1. It has no builder: it is made
 * through its constructor, whose defaults leave the title null and the unknown fields empty.
 * newMessageAdapter encodes and decodes it by reading the @WireField annotation reflectively.
 * Equality and a hash recomputed on each call cover the title and the unknown fields.
 */
package com.squareup.protos.client.timecards

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** The job a timecard's shift was worked under. */
class JobInfo(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val job_title: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<JobInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is JobInfo && unknownFields == other.unknownFields &&
      job_title == other.job_title

  override fun hashCode(): Int = listOf<Any?>(unknownFields, job_title).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<JobInfo> = ProtoAdapter.newMessageAdapter(JobInfo::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
