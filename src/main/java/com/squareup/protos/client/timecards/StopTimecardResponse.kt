/*
 * Three nested immutable messages, each made only through its constructor. The outer response has
 * no known fields and compares only its unknown fields. WorkdayShiftSummary holds a repeated list
 * of JobSummary under tag 1, and each JobSummary holds a JobInfo, start and stop DateTime values
 * and a paid-seconds count. Each class gets its adapter from newMessageAdapter, which reads the
 * @WireField annotations reflectively, so those tags and adapter names define the wire format.
 */
package com.squareup.protos.client.timecards

import com.squareup.protos.common.time.DateTime
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** The answer to clocking an employee out. No caller reads a field of it; its summary type is nested here. */
class StopTimecardResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StopTimecardResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers. A Java caller reaching it gets an AssertionError, because these
   * messages have no builder.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is StopTimecardResponse && unknownFields == other.unknownFields

  override fun hashCode(): Int = listOf<Any?>(unknownFields).hashCode()

  /** The shifts an employee worked in the workday that clocking out ended. */
  class WorkdayShiftSummary(
    @field:WireField(tag = 1, adapter = "com.squareup.protos.client.timecards.StopTimecardResponse\$WorkdayShiftSummary\$JobSummary#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val job_summaries: List<JobSummary> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<WorkdayShiftSummary, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    // List equality depends on order, so the same job summaries in a different order make two
    // messages unequal.
    override fun equals(other: Any?): Boolean =
      other is WorkdayShiftSummary && unknownFields == other.unknownFields &&
      job_summaries == other.job_summaries

    // This hash is not cached. It is recomputed on each call from a list of the unknown fields and
    // the job summaries.
    override fun hashCode(): Int = listOf<Any?>(unknownFields, job_summaries).hashCode()

    /** One shift of the workday: its job, its clock-in and clock-out and its paid time. */
    class JobSummary(
      @field:WireField(tag = 1, adapter = "com.squareup.protos.client.timecards.JobInfo#ADAPTER")
      @JvmField
      val job_info: JobInfo? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.protos.common.time.DateTime#ADAPTER")
      @JvmField
      val start_zoned_date_time: DateTime? = null,
      @field:WireField(tag = 3, adapter = "com.squareup.protos.common.time.DateTime#ADAPTER")
      @JvmField
      val stop_zoned_date_time: DateTime? = null,
      @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
      @JvmField
      val paid_seconds: Long? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<JobSummary, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing = throw AssertionError()

      // A null paid_seconds is not equal to 0, and a null DateTime is not equal to a set one,
      // because each field is compared with Kotlin's null-aware ==.
      override fun equals(other: Any?): Boolean =
        other is JobSummary && unknownFields == other.unknownFields &&
      job_info == other.job_info &&
      start_zoned_date_time == other.start_zoned_date_time &&
      stop_zoned_date_time == other.stop_zoned_date_time &&
      paid_seconds == other.paid_seconds

      override fun hashCode(): Int = listOf<Any?>(unknownFields, job_info, start_zoned_date_time, stop_zoned_date_time, paid_seconds).hashCode()

      companion object {
        // The job_summaries annotation finds this adapter through the nested class's binary name,
        // with $ separators written as \$ in the Kotlin string. Renaming or moving JobSummary
        // means changing that string too.
        @JvmField
        val ADAPTER: ProtoAdapter<JobSummary> = ProtoAdapter.newMessageAdapter(JobSummary::class.java)

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<WorkdayShiftSummary> = ProtoAdapter.newMessageAdapter(WorkdayShiftSummary::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StopTimecardResponse> = ProtoAdapter.newMessageAdapter(StopTimecardResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
