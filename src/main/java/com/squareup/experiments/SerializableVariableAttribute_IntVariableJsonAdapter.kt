/*
 * Serializes an IntVariable as {"value": ...} and parses it back, with the number carried as a
 * Long through an adapter fetched from Moshi, so reading goes through Long parsing. Unknown names
 * are skipped, which lets input with extra keys pass without error.
 */
package com.squareup.experiments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SerializableVariableAttribute_IntVariableJsonAdapter(moshi: Moshi) : JsonAdapter<SerializableVariableAttribute.IntVariable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "value")

  /**
   * 63 matches the result length: 21 prefix characters, 41 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SerializableVariableAttribute.IntVariable").append(')') }

  public override fun fromJson(reader: JsonReader): SerializableVariableAttribute.IntVariable {
    var value__: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value__ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SerializableVariableAttribute.IntVariable(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SerializableVariableAttribute.IntVariable?) {
    // A null instance is rejected; callers that need null written as JSON null must use the
    // nullSafe() wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    longAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
