/*
 * Distance unit enum whose only constant, INCHES, is named "in" for Gson and for symbol lookup.
 */
package telleno

import com.google.gson.annotations.SerializedName

enum class DistanceUnit(val unitSymbol: String) {
  @SerializedName("in") INCHES("in");

  companion object {
    /**
     * Gives null for a null or unmatched symbol.
     */
    fun findBySymbol(symbol: String?): DistanceUnit? =
      values().firstOrNull { it.unitSymbol == symbol }
  }
}
