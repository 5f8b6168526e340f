/*
 * Holds a reply made of a Status and an optional Step, both encoded by the reflective ADAPTER from
 * their @WireField tags. Status defaults to one built with nothing set, so it is never null.
 */
package com.squareup.protos.client.onboard

import com.squareup.protos.client.Status
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** The next step of the flow. The project's own message: its fields' tags are the project's. */
class NextResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.Status#ADAPTER")
  @JvmField
  val status: Status = Status.Builder().build(),
  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.onboard.Step#ADAPTER")
  @JvmField
  val step: Step? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NextResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This type has no Builder, so newBuilder only throws AssertionError and is hidden from Kotlin
   * callers. New values are made through the constructor with named arguments.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is NextResponse && unknownFields() == other.unknownFields() &&
    status == other.status &&
    step == other.step

  override fun hashCode(): Int = listOf<Any?>(unknownFields(), status, step).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NextResponse> = ProtoAdapter.newMessageAdapter(NextResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
