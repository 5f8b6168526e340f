package com.squareup.experiments

/** One variable of a feature test, as the server typed it. */
sealed class VariableAttribute {
  data class IntVariable(val value: Int) : VariableAttribute() {
    /** The server sends whole numbers as 64-bit. */
    constructor(value: Long) : this(value.toInt())
  }
  data class BooleanVariable(val value: Boolean) : VariableAttribute()
  data class StringVariable(val value: String) : VariableAttribute()
  data class DoubleVariable(val value: Double) : VariableAttribute()
}
