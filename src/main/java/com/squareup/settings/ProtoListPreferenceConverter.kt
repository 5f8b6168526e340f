package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString.Companion.decodeBase64

/**
 * Keeps a list of protos of [type] in a preference: the Base64 text of each one's encoded bytes,
 * joined by commas (a character Base64 never uses). The empty list is the empty string.
 */
class ProtoListPreferenceConverter<T : Message<T, *>>(type: Class<T>) : Preference.Converter<List<T>> {
  private val adapter: ProtoAdapter<T> = ProtoAdapter.get(type)

  override fun deserialize(serialized: String): List<T> {
    if (serialized.isEmpty()) return emptyList()
    return serialized.split(SEPARATOR).map {
      adapter.decode(requireNotNull(it.decodeBase64()) { "Not Base64: $it" })
    }
  }

  override fun serialize(value: List<T>): String =
    value.joinToString(SEPARATOR) { adapter.encodeByteString(it).base64() }

  private companion object {
    const val SEPARATOR = ","
  }
}
