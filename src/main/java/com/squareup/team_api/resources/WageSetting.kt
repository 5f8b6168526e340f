/*
 * Holds a team member's job assignments as a Wire message, with field 1 repeated. Bytes of any
 * field it doesn't declare are carried along as unknown fields. The reflective ADAPTER reads the
 * @WireField annotations to encode and decode. newBuilder and Builder.build let a caller change
 * the list and get a new message back.
 */
package com.squareup.team_api.resources

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** A team member's jobs and their pay. */
class WageSetting(
  @field:WireField(tag = 1, adapter = "com.squareup.team_api.resources.JobAssignment#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val job_assignments: List<JobAssignment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WageSetting, WageSetting.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder gets the message's own list reference; only the setter below takes a copy.
    builder.job_assignments = job_assignments
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean =
    other is WageSetting && unknownFields == other.unknownFields && job_assignments == other.job_assignments

  override fun hashCode(): Int = listOf(unknownFields, job_assignments).hashCode()

  class Builder : Message.Builder<WageSetting, Builder>() {
    @JvmField
    var job_assignments: List<JobAssignment> = emptyList()

    // toList stores a copy, so changing the caller's list afterwards leaves the builder as it was.
    fun job_assignments(job_assignments: List<JobAssignment>): Builder =
      apply { this.job_assignments = job_assignments.toList() }

    override fun build(): WageSetting = WageSetting(job_assignments, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WageSetting> = ProtoAdapter.newMessageAdapter(WageSetting::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
