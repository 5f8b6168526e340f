/*
 * Lists the genders a proto2 Wire enum can carry and decodes their integers through one adapter
 * whose default is UNKNOWN.
 */
package squareup.onboard.activation.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The gender an identity document (such as a passport) shows. */
enum class Gender(override val value: Int) : WireEnum {
  UNKNOWN(0),
  MALE(1),
  FEMALE(2),
  UNSPECIFIED(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Gender> =
      object : EnumAdapter<Gender>(Gender::class, Syntax.PROTO_2, UNKNOWN) {
        override fun fromValue(value: Int): Gender? = Gender.fromValue(value)
      }

    @JvmStatic
    fun fromValue(value: Int): Gender? = values().firstOrNull { it.value == value }
  }
}
