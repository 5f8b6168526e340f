// Stand-in for okio's Okio helpers (the maker's okio library): sinks and sources over files and
// streams, and buffered views of them. Java callers see these as Okio.sink(file), Okio.buffer(sink).
@file:JvmName("Okio")

package okio

import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

@JvmName("sink")
fun OutputStream.sink(): Sink = object : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    write(source.readByteArray(byteCount))
  }

  override fun flush() = this@sink.flush()

  override fun close() = this@sink.close()
}

@JvmName("source")
fun InputStream.source(): Source = object : Source {
  override fun read(sink: Buffer, byteCount: Long): Long {
    if (byteCount == 0L) return 0L
    val bytes = ByteArray(minOf(byteCount, Buffer.SEGMENT).toInt())
    val n = this@source.read(bytes)
    if (n == -1) return -1L
    sink.write(bytes, 0, n)
    return n.toLong()
  }

  override fun close() = this@source.close()
}

@JvmOverloads
@JvmName("sink")
fun File.sink(append: Boolean = false): Sink = FileOutputStream(this, append).sink()

@JvmName("appendingSink")
fun File.appendingSink(): Sink = FileOutputStream(this, true).sink()

@JvmName("source")
fun File.source(): Source = FileInputStream(this).source()

@JvmName("blackhole")
fun blackholeSink(): Sink = object : Sink {
  override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)
  override fun flush() {}
  override fun close() {}
}

@JvmName("buffer")
fun Sink.buffer(): BufferedSink = RealBufferedSink(this)

@JvmName("buffer")
fun Source.buffer(): BufferedSource = RealBufferedSource(this)

/** Writes go to [buffer] and are handed to [sink] on emit, flush and close. */
private class RealBufferedSink(private val sink: Sink) : BufferedSink {
  override val buffer = Buffer()
  private var closed = false

  private fun emitted(): BufferedSink {
    check(!closed) { "closed" }
    // Hands on the whole buffer once it reaches SEGMENT bytes, while okio hands on only complete
    // segments and keeps the partial tail.
    if (buffer.size >= Buffer.SEGMENT) emit()
    return this
  }

  override fun write(source: Buffer, byteCount: Long) {
    buffer.write(source, byteCount)
    emitted()
  }

  override fun write(byteString: ByteString) = buffer.write(byteString).let { emitted() }
  override fun write(source: ByteArray) = buffer.write(source).let { emitted() }
  override fun write(source: ByteArray, offset: Int, byteCount: Int) =
    buffer.write(source, offset, byteCount).let { emitted() }
  override fun write(source: Source, byteCount: Long) = buffer.write(source, byteCount).let { emitted() }

  override fun writeAll(source: Source): Long {
    var total = 0L
    while (true) {
      val read = source.read(buffer, Buffer.SEGMENT)
      if (read == -1L) return total
      total += read
      emitted()
    }
  }

  override fun writeUtf8(string: String) = buffer.writeUtf8(string).let { emitted() }
  override fun writeString(string: String, charset: Charset) = buffer.writeString(string, charset).let { emitted() }
  override fun writeByte(b: Int) = buffer.writeByte(b).let { emitted() }
  override fun writeShort(s: Int) = buffer.writeShort(s).let { emitted() }
  override fun writeShortLe(s: Int) = buffer.writeShortLe(s).let { emitted() }
  override fun writeInt(i: Int) = buffer.writeInt(i).let { emitted() }
  override fun writeIntLe(i: Int) = buffer.writeIntLe(i).let { emitted() }
  override fun writeLong(v: Long) = buffer.writeLong(v).let { emitted() }
  override fun writeLongLe(v: Long) = buffer.writeLongLe(v).let { emitted() }

  override fun emit(): BufferedSink {
    check(!closed) { "closed" }
    if (buffer.size > 0L) sink.write(buffer, buffer.size)
    return this
  }

  // Closing this stream does nothing, as OutputStream's default close does, while okio's stream
  // closes the BufferedSink and so hands on the buffered bytes.
  override fun outputStream(): OutputStream = object : OutputStream() {
    override fun write(b: Int) {
      writeByte(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
      this@RealBufferedSink.write(b, off, len)
    }

    override fun flush() = this@RealBufferedSink.flush()
  }

  override fun timeout(): Timeout = sink.timeout()

  override fun flush() {
    emit()
    sink.flush()
  }

  override fun close() {
    if (closed) return
    try {
      if (buffer.size > 0L) sink.write(buffer, buffer.size)
    } finally {
      closed = true
      sink.close()
    }
  }
}

/** Reads fill [buffer] from [source] as far as each read needs. */
private class RealBufferedSource(private val source: Source) : BufferedSource {
  override val buffer = Buffer()

  override fun read(sink: Buffer, byteCount: Long): Long {
    if (buffer.size == 0L && source.read(buffer, Buffer.SEGMENT) == -1L) return -1L
    return buffer.read(sink, byteCount)
  }

  override fun exhausted(): Boolean = buffer.exhausted() && source.read(buffer, Buffer.SEGMENT) == -1L

  override fun request(byteCount: Long): Boolean {
    while (buffer.size < byteCount) {
      if (source.read(buffer, Buffer.SEGMENT) == -1L) return false
    }
    return true
  }

  override fun require(byteCount: Long) {
    if (!request(byteCount)) throw EOFException()
  }

  private fun all(): Buffer = buffer.also { while (source.read(it, Buffer.SEGMENT) != -1L) Unit }

  override fun readByte(): Byte = require(1).let { buffer.readByte() }
  override fun readShort(): Short = require(2).let { buffer.readShort() }
  override fun readShortLe(): Short = require(2).let { buffer.readShortLe() }
  override fun readInt(): Int = require(4).let { buffer.readInt() }
  override fun readIntLe(): Int = require(4).let { buffer.readIntLe() }
  override fun readLong(): Long = require(8).let { buffer.readLong() }
  override fun readLongLe(): Long = require(8).let { buffer.readLongLe() }
  override fun skip(byteCount: Long) = require(byteCount).let { buffer.skip(byteCount) }
  override fun readByteString(): ByteString = all().readByteString()
  override fun readByteString(byteCount: Long): ByteString = require(byteCount).let { buffer.readByteString(byteCount) }
  override fun readByteArray(): ByteArray = all().readByteArray()
  override fun readByteArray(byteCount: Long): ByteArray = require(byteCount).let { buffer.readByteArray(byteCount) }

  override fun read(sink: ByteArray): Int {
    if (buffer.size == 0L && source.read(buffer, Buffer.SEGMENT) == -1L) return -1
    return buffer.read(sink)
  }

  /**
   * With too few bytes, this throws EOFException before copying anything, while okio first copies
   * what it can into sink and then throws.
   */
  override fun readFully(sink: ByteArray) = require(sink.size.toLong()).let { buffer.readFully(sink) }

  override fun readAll(sink: Sink): Long = all().readAll(sink)
  override fun readUtf8(): String = all().readUtf8()
  override fun readUtf8(byteCount: Long): String = require(byteCount).let { buffer.readUtf8(byteCount) }

  override fun readUtf8Line(): String? {
    while (buffer.indexOf('\n'.code.toByte()) == -1L) {
      if (source.read(buffer, Buffer.SEGMENT) == -1L) break
    }
    return buffer.readUtf8Line()
  }

  override fun readString(charset: Charset): String = all().readString(charset)

  override fun indexOf(b: Byte): Long {
    while (true) {
      val i = buffer.indexOf(b)
      if (i != -1L) return i
      if (source.read(buffer, Buffer.SEGMENT) == -1L) return -1L
    }
  }

  /**
   * Closing this stream does nothing and available() stays 0, as InputStream's defaults give.
   * okio's stream closes the source and reports the buffered byte count.
   */
  override fun inputStream(): InputStream = object : InputStream() {
    override fun read(): Int = if (request(1)) buffer.readByte().toInt() and 0xff else -1
    override fun read(b: ByteArray, off: Int, len: Int): Int {
      if (!request(1)) return -1
      return buffer.read(b, off, len)
    }
  }

  override fun timeout(): Timeout = source.timeout()

  /**
   * No closed flag is kept and buffer is not cleared, so later reads can still return buffered
   * bytes. okio's RealBufferedSource throws IllegalStateException for any read after close.
   */
  override fun close() = source.close()
}

/** A ByteString holding a copy of these bytes. */
@JvmName("toByteString")
fun ByteArray.toByteString(): ByteString = ByteString(copyOf())
