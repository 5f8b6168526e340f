/*
 * Serializes queued messages to and from the file queue's byte entries through the given Moshi
 * adapter.
 */
package com.squareup.cdp.internal

import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.tape.FileObjectQueue
import java.io.IOException
import java.io.OutputStream

/** Keeps queued messages as their UTF-8 JSON; from reads back what toStream wrote. */
internal class QueueEventConverter(
  private val adapter: JsonAdapter<CdpMessageJson>
) : FileObjectQueue.Converter<CdpMessageJson> {
  /**
   * When the adapter returns null for an entry (a JSON null), this throws IOException, so the
   * queue never yields a null message.
   */
  @Throws(IOException::class)
  override fun from(bytes: ByteArray): CdpMessageJson =
    adapter.fromJson(String(bytes, Charsets.UTF_8)) ?: throw IOException("Empty queue entry")

  @Throws(IOException::class)
  override fun toStream(o: CdpMessageJson, bytes: OutputStream) {
    bytes.write(adapter.toJson(o).toByteArray(Charsets.UTF_8))
  }
}
