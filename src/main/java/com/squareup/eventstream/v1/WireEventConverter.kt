package com.squareup.eventstream.v1

import com.squareup.protos.eventstream.v1.Event
import com.squareup.tape.FileObjectQueue
import java.io.IOException
import java.io.OutputStream

/**
 * Converts [Event] ES1 events to streaming bytes and back, for use in conjunction with a queue.
 */
internal class WireEventConverter : FileObjectQueue.Converter<Event> {
  @Throws(IOException::class)
  override fun from(bytes: ByteArray): Event {
    // Decodes the whole array as one Event. Malformed bytes throw IOException.
    return Event.ADAPTER.decode(bytes)
  }

  @Throws(IOException::class)
  override fun toStream(o: Event, bytes: OutputStream) {
    // Encodes the event to one array and writes it. This does not flush or close the stream.
    bytes.write(Event.ADAPTER.encode(o))
  }
}
