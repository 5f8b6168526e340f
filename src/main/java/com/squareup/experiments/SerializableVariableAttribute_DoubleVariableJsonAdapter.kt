/*
 * Maps a DoubleVariable to a JSON object of the form {"value": number} and back, using a Double
 * adapter from the given Moshi instance for the number. Both directions handle exactly one field,
 * so the options table and the name written in toJson must stay in step.
 */
package com.squareup.experiments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SerializableVariableAttribute_DoubleVariableJsonAdapter(moshi: Moshi) : JsonAdapter<SerializableVariableAttribute.DoubleVariable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "value")

  /**
   * 66 is the exact length: the 21-character prefix, the 44-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("SerializableVariableAttribute.DoubleVariable").append(')') }

  public override fun fromJson(reader: JsonReader): SerializableVariableAttribute.DoubleVariable {
    var value__: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "value" throws here instead of being kept, since the field is not
          // nullable; a second "value" key replaces the first.
          value__ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SerializableVariableAttribute.DoubleVariable(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SerializableVariableAttribute.DoubleVariable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
