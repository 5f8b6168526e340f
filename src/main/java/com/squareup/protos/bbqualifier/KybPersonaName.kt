/*
 * Holds a three-part name as a Parcelable Wire message that KybPersona embeds at tag 3. Kotlin
 * code derives changed names with copy, and CREATOR rebuilds parceled instances by decoding
 * through ADAPTER.
 */
package com.squareup.protos.bbqualifier

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * A person's legal name. The project's own message: its fields' tags are the project's.
 */
class KybPersonaName(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val first_name: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val middle_name: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val last_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<KybPersonaName, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Each part compares exactly, so a null middle name and an empty one are unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is KybPersonaName && unknownFields() == other.unknownFields() &&
      first_name == other.first_name &&
      middle_name == other.middle_name &&
      last_name == other.last_name

  override fun hashCode(): Int = listOf(unknownFields(), first_name, middle_name, last_name).hashCode()

  /**
   * Passing only one part keeps the other two and any unrecognized bytes. For example,
   * copy(last_name = "X") leaves the first and middle names untouched.
   */
  fun copy(
    first_name: String? = this.first_name,
    middle_name: String? = this.middle_name,
    last_name: String? = this.last_name,
    unknownFields: ByteString = this.unknownFields()
  ): KybPersonaName = KybPersonaName(first_name, middle_name, last_name, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybPersonaName> = ProtoAdapter.newMessageAdapter(KybPersonaName::class.java)

    private const val serialVersionUID: Long = 0L

    // Needs ADAPTER to be set already, which holds because ADAPTER is declared first in the
    // companion.
    @JvmField
    val CREATOR: Parcelable.Creator<KybPersonaName> = AndroidMessage.newCreator<KybPersonaName, Nothing>(ADAPTER)

  }
}
