/*
 * Turns EventstreamV2Event protos into bytes and back with the Wire adapter, so the file-backed
 * queue can store and reload them.
 */
package com.squareup.eventstream.v2

import com.squareup.protos.sawmill.EventstreamV2Event
import com.squareup.tape.FileObjectQueue
import java.io.IOException
import java.io.OutputStream

class WireEventConverter : FileObjectQueue.Converter<EventstreamV2Event> {
  @Throws(IOException::class)
  override fun from(bytes: ByteArray): EventstreamV2Event {
    return EventstreamV2Event.ADAPTER.decode(bytes)
  }

  @Throws(IOException::class)
  override fun toStream(
    o: EventstreamV2Event,
    bytes: OutputStream
  ) {
    // Writes the whole encoded message in one call; no length prefix or framing is added here.
    bytes.write(EventstreamV2Event.ADAPTER.encode(o))
  }
}
