/*
 * Turns a StringVariable into a one-key JSON object, {"value": string}, and back, with the string
 * handled by an adapter looked up from Moshi once at construction. fromJson loops over every name
 * between beginObject and endObject, so the reader ends just past the object.
 */
package com.squareup.experiments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SerializableVariableAttribute_StringVariableJsonAdapter(moshi: Moshi) : JsonAdapter<SerializableVariableAttribute.StringVariable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "value")

  /**
   * Length 66: 21 for the prefix, 44 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("SerializableVariableAttribute.StringVariable").append(')') }

  public override fun fromJson(reader: JsonReader): SerializableVariableAttribute.StringVariable {
    var value__: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, including nested objects or arrays, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SerializableVariableAttribute.StringVariable(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SerializableVariableAttribute.StringVariable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
