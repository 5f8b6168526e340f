// Stand-in for okio's Source, Sink and Timeout (the maker's okio library).
package okio

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/** Supplies bytes: [read] moves up to byteCount bytes into sink and returns how many, or -1 at the end. */
interface Source : Closeable {
  @Throws(IOException::class)
  fun read(sink: Buffer, byteCount: Long): Long

  fun timeout(): Timeout = Timeout.NONE
}

/** Receives bytes: [write] moves byteCount bytes out of source. */
interface Sink : Closeable, Flushable {
  @Throws(IOException::class)
  fun write(source: Buffer, byteCount: Long)

  fun timeout(): Timeout = Timeout.NONE
}

/** Deadlines are not kept by this stand-in; the calls are accepted and remembered. */
open class Timeout {
  private var timeoutNanos = 0L

  open fun timeout(timeout: Long, unit: java.util.concurrent.TimeUnit): Timeout = apply {
    timeoutNanos = unit.toNanos(timeout)
  }

  open fun timeoutNanos(): Long = timeoutNanos

  companion object {
    @JvmField
    val NONE: Timeout = object : Timeout() {
      override fun timeout(timeout: Long, unit: java.util.concurrent.TimeUnit): Timeout = this
    }
  }
}

/** Forwards to [delegate]; subclasses override what they watch. */
abstract class ForwardingSource(@get:JvmName("delegate") val delegate: Source) : Source {
  override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)
  override fun timeout(): Timeout = delegate.timeout()
  override fun close() = delegate.close()
}

/** Forwards to [delegate]; subclasses override what they watch. */
abstract class ForwardingSink(@get:JvmName("delegate") val delegate: Sink) : Sink {
  override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)
  override fun flush() = delegate.flush()
  override fun timeout(): Timeout = delegate.timeout()
  override fun close() = delegate.close()
}
