package com.squareup.experiments

import com.squareup.moshi.JsonClass

/**
 * A [VariableAttribute] in the form that is written to JSON, one class per variable type, each
 * carrying its value under "value". Integers are carried as a Long.
 */
sealed class SerializableVariableAttribute {
  @JsonClass(generateAdapter = true)
  data class IntVariable(val value: Long) : SerializableVariableAttribute()

  @JsonClass(generateAdapter = true)
  data class BooleanVariable(val value: Boolean) : SerializableVariableAttribute()

  @JsonClass(generateAdapter = true)
  data class StringVariable(val value: String) : SerializableVariableAttribute()

  @JsonClass(generateAdapter = true)
  data class DoubleVariable(val value: Double) : SerializableVariableAttribute()
}
