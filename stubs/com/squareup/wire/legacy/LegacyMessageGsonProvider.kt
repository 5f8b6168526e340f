// Stand-in for the wire runtime's LegacyMessageGsonProvider (the maker's wire library): a Gson that
// reads and writes messages field by field, as JSON was written before messages went as bytes.
package com.squareup.wire.legacy

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import okio.ByteString
import okio.ByteString.Companion.decodeBase64

object LegacyMessageGsonProvider {
  /** ByteString values go as Base64 text. */
  private object ByteStringAdapter : TypeAdapter<ByteString>() {
    override fun write(out: JsonWriter, value: ByteString?) {
      if (value == null) out.nullValue() else out.value(value.base64())
    }

    override fun read(input: JsonReader): ByteString? {
      if (input.peek() == JsonToken.NULL) {
        input.nextNull()
        return null
      }
      return input.nextString().decodeBase64()
    }
  }

  private val gson: Gson by lazy {
    GsonBuilder()
      .registerTypeHierarchyAdapter(ByteString::class.java, ByteStringAdapter.nullSafe())
      .disableHtmlEscaping()
      .create()
  }

  @JvmStatic
  fun gson(): Gson = gson
}
