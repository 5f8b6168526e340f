package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString.Companion.decodeBase64

/** Keeps a proto of [type] in a preference as the Base64 text of its encoded bytes. */
class ProtoPreferenceConverter<T : Message<T, *>>(type: Class<T>) : Preference.Converter<T> {
  private val adapter: ProtoAdapter<T> = ProtoAdapter.get(type)

  override fun deserialize(serialized: String): T =
    adapter.decode(requireNotNull(serialized.decodeBase64()) { "Not Base64: $serialized" })

  override fun serialize(value: T): String = adapter.encodeByteString(value).base64()
}
