/*
 * Three nested Wire messages form a chain: Global holds SquareSettings, which holds
 * AndroidSettings, which holds an AccountStatusValidationLevel. Each level has one tag-1 field
 * plus the bytes of any fields it does not recognise. Each ADAPTER is built by reflection from the
 * WireField annotations, and each annotation names the next level's ADAPTER, so a field's tag and
 * its adapter string must stay in step with the class they point to. Equality, hashing and text
 * cover the known field and the unknown bytes, and the hash is computed once and cached in the
 * base class. Instances are made only through their constructors.
 */
package com.squareup.server.account.status

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** Account-status settings that apply to every account, beside the account's own. */
class Global(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.server.account.status.Global\$SquareSettings#ADAPTER"
  )
  val squareSettings: SquareSettings = SquareSettings(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Global, Nothing>(ADAPTER, unknownFields) {
  /**
   * Kotlin code builds these messages with the constructor, so newBuilder only throws, and hiding
   * it keeps Kotlin callers from reaching it.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Global) return false
    return unknownFields == other.unknownFields &&
      squareSettings == other.squareSettings
  }

  override fun hashCode(): Int {
    // super.hashCode stays zero until the first call stores a result, so a hash that itself comes
    // out as zero is worked out again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + squareSettings.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // squareSettings defaults to an empty SquareSettings and cannot be null, so it always appears:
    // Global() prints as "Global{squareSettings=SquareSettings{}}".
    result += "squareSettings=$squareSettings"
    return result.joinToString(prefix = "Global{", separator = ", ", postfix = "}")
  }

  /** The settings of the seller apps, per platform. */
  class SquareSettings(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.Global\$AndroidSettings#ADAPTER"
    )
    val androidSettings: AndroidSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SquareSettings, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SquareSettings) return false
      return unknownFields == other.unknownFields &&
        androidSettings == other.androidSettings
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // When androidSettings is null, Kotlin's hashCode on a nullable value gives 0, so an
        // absent field adds nothing after the multiply by 37.
        result = result * 37 + androidSettings.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (androidSettings != null) result += "androidSettings=$androidSettings"
      return result.joinToString(prefix = "SquareSettings{", separator = ", ", postfix = "}")
    }

    companion object {
      /** Built from the WireField annotations above. */
      @JvmField
      val ADAPTER: ProtoAdapter<SquareSettings> = ProtoAdapter.newMessageAdapter(SquareSettings::class.java)

      /**
       * Message is serializable, and this value fixes the serialized version of the class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /** The settings of the Android app. */
  class AndroidSettings(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.AccountStatusValidationLevel#ADAPTER"
    )
    val validationLevel: AccountStatusValidationLevel? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AndroidSettings, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AndroidSettings) return false
      return unknownFields == other.unknownFields &&
        validationLevel == other.validationLevel
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + validationLevel.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only a set validationLevel is printed, so AndroidSettings() prints as "AndroidSettings{}".
      if (validationLevel != null) result += "validationLevel=$validationLevel"
      return result.joinToString(prefix = "AndroidSettings{", separator = ", ", postfix = "}")
    }

    companion object {
      /** Built from the WireField annotations above. */
      @JvmField
      val ADAPTER: ProtoAdapter<AndroidSettings> = ProtoAdapter.newMessageAdapter(AndroidSettings::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Global's adapter reads and writes tag 1 through SquareSettings.ADAPTER, because the annotation
   * on squareSettings names that adapter.
   */
  companion object {
    /** Built from the WireField annotations above. */
    @JvmField
    val ADAPTER: ProtoAdapter<Global> = ProtoAdapter.newMessageAdapter(Global::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
