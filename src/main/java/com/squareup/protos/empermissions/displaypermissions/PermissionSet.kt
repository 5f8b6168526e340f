/*
 * A Kotlin Wire message with two optional strings, token at tag 1 and name at tag 2. Equality and
 * hashing compare those fields plus the unknown-field bytes. The companion adapter is built by
 * reflection over the annotated fields.
 */
package com.squareup.protos.empermissions.displaypermissions

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A named set of permissions that team members are given. The project's own message: its fields'
 * tags are the project's.
 */
class PermissionSet(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val token: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PermissionSet, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this class, so this hidden override only throws; instances come from the
   * constructor.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is PermissionSet && unknownFields() == other.unknownFields() &&
    token == other.token &&
    name == other.name

  /**
   * Recomputed on every call rather than cached.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), token, name).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PermissionSet> =
      ProtoAdapter.newMessageAdapter(PermissionSet::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
