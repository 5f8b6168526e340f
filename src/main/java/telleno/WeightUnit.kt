/*
 * Gson reads and writes each weight unit as "lb" or "oz", the same string its value holds.
 */
package telleno

import com.google.gson.annotations.SerializedName

enum class WeightUnit(val value: String) {
  @SerializedName("lb") POUNDS("lb"),
  @SerializedName("oz") OUNCES("oz")
}
