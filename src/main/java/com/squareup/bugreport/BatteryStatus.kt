/*
 * Turns the extras of a battery-changed Intent into a typed snapshot, mapping the BatteryManager
 * integer codes to enums and formatting the result as a text block for bug reports. The secondary
 * constructor does all parsing through the three companion mappers, each of which falls back to
 * UNKNOWN for any code it does not list.
 */
package com.squareup.bugreport

import android.content.Intent
import android.os.BatteryManager

data class BatteryStatus(
  val present: Boolean,
  val health: Health,
  val level: Int,
  val scale: Int,
  val plugged: Plugged,
  val status: Status,
  val temperature: Int,
  val voltage: Int,
  val technology: String?
) {

  /**
   * Missing extras give defaults: present false, health UNKNOWN, and 0 for level, scale, plug,
   * status, temperature and voltage, while technology becomes null.
   */
  constructor(intent: Intent) : this(
      intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false),
      Health.fromBatteryManagerHealthExtra(
          intent.getIntExtra(
              BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN
          )
      ),
      intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
      intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0),
      Plugged.fromBatteryManagerPluggedExtra(
          intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
      ),
      Status.fromBatteryManagerStatusExtra(
          intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
      ),
      intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
      intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
      intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
  )

  enum class Health {
    COLD,
    DEAD,
    GOOD,
    OVERHEAT,
    OVER_VOLTAGE,
    UNKNOWN,
    UNSPECIFIED_FAILURE;

    companion object {
      /**
       * Any code not in the six branches, including BATTERY_HEALTH_UNKNOWN itself, returns
       * UNKNOWN.
       */
      fun fromBatteryManagerHealthExtra(value: Int): Health {
        return when (value) {
          BatteryManager.BATTERY_HEALTH_COLD -> COLD
          BatteryManager.BATTERY_HEALTH_DEAD -> DEAD
          BatteryManager.BATTERY_HEALTH_GOOD -> GOOD
          BatteryManager.BATTERY_HEALTH_OVERHEAT -> OVERHEAT
          BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> OVER_VOLTAGE
          BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> UNSPECIFIED_FAILURE
          else -> UNKNOWN
        }
      }
    }
  }

  enum class Plugged {
    AC,
    USB,
    WIRELESS,
    UNKNOWN;

    companion object {
      /**
       * The extra is 0 when running on battery, which matches no branch and so reads as UNKNOWN,
       * the same as any unlisted plug type.
       */
      fun fromBatteryManagerPluggedExtra(value: Int): Plugged {
        return when (value) {
          BatteryManager.BATTERY_PLUGGED_AC -> AC
          BatteryManager.BATTERY_PLUGGED_USB -> USB
          BatteryManager.BATTERY_PLUGGED_WIRELESS -> WIRELESS
          else -> UNKNOWN
        }
      }
    }
  }

  enum class Status {
    CHARGING,
    DISCHARGING,
    FULL,
    NOT_CHARGING,
    UNKNOWN;

    companion object {
      /**
       * The default of 0 from the constructor matches no status constant and lands on UNKNOWN.
       */
      fun fromBatteryManagerStatusExtra(value: Int): Status {
        return when (value) {
          BatteryManager.BATTERY_STATUS_CHARGING -> CHARGING
          BatteryManager.BATTERY_STATUS_DISCHARGING -> DISCHARGING
          BatteryManager.BATTERY_STATUS_FULL -> FULL
          BatteryManager.BATTERY_STATUS_NOT_CHARGING -> NOT_CHARGING
          else -> UNKNOWN
        }
      }
    }
  }

  /**
   * Level is shown against scale, so level 45 with scale 100 prints "45 / 100". Temperature and
   * voltage are printed as the raw extra values, with no unit conversion.
   */
  fun toReport(): String {
    return "\nHealth:      $health" +
        "\nLevel:       $level / $scale" +
        "\nPlugged:     $plugged" +
        "\nStatus:      $status" +
        "\nTemperature: $temperature" +
        "\nVoltage:     $voltage" +
        "\nTechnology:  $technology" +
        "\nPresent:     $present\n"
  }
}
