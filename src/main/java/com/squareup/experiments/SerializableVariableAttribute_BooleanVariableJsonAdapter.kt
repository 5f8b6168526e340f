/*
 * Reads and writes a BooleanVariable as a JSON object with one known key, "value", delegating the
 * Boolean itself to an adapter taken from the Moshi instance at construction. fromJson keeps the
 * last "value" seen, skips other names and then builds the object; toJson writes the same one-key
 * shape.
 */
package com.squareup.experiments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SerializableVariableAttribute_BooleanVariableJsonAdapter(moshi: Moshi) : JsonAdapter<SerializableVariableAttribute.BooleanVariable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "value")

  /**
   * Capacity 67 is the exact result length: 21 for the prefix, 45 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("SerializableVariableAttribute.BooleanVariable").append(')') }

  public override fun fromJson(reader: JsonReader): SerializableVariableAttribute.BooleanVariable {
    var value__: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value__ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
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
    // An absent "value" key leaves value__ null, so this throws rather than defaulting to false.
    return SerializableVariableAttribute.BooleanVariable(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SerializableVariableAttribute.BooleanVariable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
