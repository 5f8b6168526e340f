/*
 * A Wire message for one job, with three optional fields that ADAPTER encodes by their @WireField
 * tags. An instance is not changed in place: newBuilder copies it into a mutable Builder, and
 * build makes a new instance. Unknown tags read from the wire pass through both steps, so they are
 * encoded again after an edit.
 */
package com.squareup.team_api.resources

import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/** One job of a team member: its title and how it is paid. */
class JobAssignment(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val job_title: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.team_api.resources.JobAssignment\$PayType#ADAPTER")
  @JvmField
  val pay_type: PayType? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val hourly_rate: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<JobAssignment, JobAssignment.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown fields are copied too, so a rebuilt message still encodes tags this class does not
   * declare.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.job_title = job_title
    builder.pay_type = pay_type
    builder.hourly_rate = hourly_rate
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count, so two messages that differ only in undeclared tags are unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is JobAssignment && unknownFields == other.unknownFields && job_title == other.job_title &&
      pay_type == other.pay_type && hourly_rate == other.hourly_rate

  /**
   * Hashes the same four values that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = listOf(unknownFields, job_title, pay_type, hourly_rate).hashCode()

  class Builder : Message.Builder<JobAssignment, Builder>() {
    @JvmField
    var job_title: String? = null

    @JvmField
    var pay_type: PayType? = null

    @JvmField
    var hourly_rate: Money? = null

    fun job_title(job_title: String?): Builder = apply { this.job_title = job_title }

    fun pay_type(pay_type: PayType?): Builder = apply { this.pay_type = pay_type }

    fun hourly_rate(hourly_rate: Money?): Builder = apply { this.hourly_rate = hourly_rate }

    override fun build(): JobAssignment = JobAssignment(job_title, pay_type, hourly_rate, buildUnknownFields())
  }

  /** How a job is paid: not at all yet, or by the hour. */
  enum class PayType(override val value: Int) : WireEnum {
    NONE(0),
    HOURLY(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PayType> =
        object : EnumAdapter<PayType>(PayType::class, Syntax.PROTO_2, NONE) {
          override fun fromValue(value: Int): PayType? = PayType.fromValue(value)
        }

      @JvmStatic
      fun fromValue(value: Int): PayType? = values().firstOrNull { it.value == value }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<JobAssignment> = ProtoAdapter.newMessageAdapter(JobAssignment::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
