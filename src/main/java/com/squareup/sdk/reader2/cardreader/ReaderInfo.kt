/*
 * Describes one card reader as an immutable value: its identity, model, connection state, serial
 * number, battery and firmware details, and supported card entry methods. Nested types give the
 * model, the connection states, the battery status, and the reason and suggested action when a
 * connection is denied. Equality and hashing are written by hand across the class and its nested
 * value types, so separate snapshots of a reader compare by value. Whether the reader can be
 * forgotten or blink follows from its model unless the caller passes those flags.
 */
package com.squareup.sdk.reader2.cardreader

/**
 * canBeForgotten and canBlink default to true only for CONTACTLESS_AND_CHIP and to false for
 * MAGSTRIPE. An explicit argument overrides either default.
 */
internal class ReaderInfo(
  val id: String,
  val model: Model,
  val state: State,
  val serialNumber: String?,
  val name: String,
  val batteryStatus: BatteryStatus?,
  val firmwareVersion: String?,
  val firmwarePercent: Int?,
  val supportedCardEntryMethods: Set<CardEntryMethod>,
  val canBeForgotten: Boolean = model == Model.CONTACTLESS_AND_CHIP,
  val canBlink: Boolean = model == Model.CONTACTLESS_AND_CHIP
) {

  enum class Model {
    /** A magnetic stripe reader */
    MAGSTRIPE,
    /** A contactless and chip reader */
    CONTACTLESS_AND_CHIP
  }

  /**
   * Every state except FailedToConnect is a singleton compared by identity. FailedToConnect is a
   * data class whose reason may be null, and two failures with equal DeniedReason values compare
   * equal.
   */
  sealed class State {
    object Disconnected : State()
    object Connecting : State()
    object UpdatingFirmware : State()
    data class FailedToConnect(val reason: DeniedReason? = null) : State()
    object Disabled : State()
    object Ready : State()
  }

  /**
   * @param percent The remaining battery percentage of the reader.
   * @param isCharging If the reader is charging.
   */
  class BatteryStatus(val percent: Int, val isCharging: Boolean) {
    /**
     * Value equality on percent and charging flag, so an unchanged battery reading compares equal
     * to the previous one.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as BatteryStatus

      if (percent != other.percent) return false
      if (isCharging != other.isCharging) return false

      return true
    }

    /**
     * Starts from the percent itself and folds in the charging flag's hash. For example, 50
     * percent while charging gives 31 * 50 + 1231 = 2781, because true hashes to 1231 on the JVM.
     */
    override fun hashCode(): Int {
      var result = percent
      result = 31 * result + isCharging.hashCode()
      return result
    }

    override fun toString(): String {
      return "BatteryStatus(percent=$percent, isCharging=$isCharging)"
    }
  }

  /**
   * Gives DeniedReason value equality over the hint and both localized strings. This lets
   * FailedToConnect states built separately with the same text compare equal.
   */
  class DeniedReason(
    val uxHint: DeniedUxHint,
    val localizedTitle: String,
    val localizedDescription: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as DeniedReason

      if (uxHint != other.uxHint) return false
      if (localizedTitle != other.localizedTitle) return false
      if (localizedDescription != other.localizedDescription) return false

      return true
    }

    override fun hashCode(): Int {
      var result = uxHint.hashCode()
      result = 31 * result + localizedTitle.hashCode()
      result = 31 * result + localizedDescription.hashCode()
      return result
    }
  }

  enum class DeniedUxHint {
    NO_SUGGESTED_ACTION,
    SUGGEST_RETRY,
    SUGGEST_ACTIVATION,
    SUGGEST_CONTACT_SUPPORT,
    COUNT
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ReaderInfo

    if (id != other.id) return false
    if (model != other.model) return false
    if (state != other.state) return false
    if (serialNumber != other.serialNumber) return false
    if (name != other.name) return false
    if (batteryStatus != other.batteryStatus) return false
    if (firmwareVersion != other.firmwareVersion) return false
    if (supportedCardEntryMethods != other.supportedCardEntryMethods) return false
    if (canBeForgotten != other.canBeForgotten) return false
    if (canBlink != other.canBlink) return false

    return true
  }

  /**
   * Hashes the same fields that equals compares, in the same order. A null serial number, battery
   * status or firmware version adds 0 before the next multiply by 31.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + model.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + (serialNumber?.hashCode() ?: 0)
    result = 31 * result + name.hashCode()
    result = 31 * result + (batteryStatus?.hashCode() ?: 0)
    result = 31 * result + (firmwareVersion?.hashCode() ?: 0)
    result = 31 * result + supportedCardEntryMethods.hashCode()
    result = 31 * result + canBeForgotten.hashCode()
    result = 31 * result + canBlink.hashCode()
    return result
  }

  override fun toString(): String {
    return "ReaderInfo(id='$id', model=$model, state=$state" +
        ", serialNumber=$serialNumber, name='$name', batteryStatus=$batteryStatus" +
        ", firmwareVersion=$firmwareVersion, supportedCardEntryMethods=$supportedCardEntryMethods" +
        ", canBeForgotten=$canBeForgotten, canBlink=$canBlink)"
  }
}
