// Stand-in for okio's Buffer (the maker's okio library): bytes in memory, read from the front and
// written at the back. One growable array holds them.
package okio

import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

class Buffer : BufferedSource, BufferedSink, Cloneable {
  private var data = ByteArray(0)
  private var pos = 0
  private var limit = 0

  @get:JvmName("size")
  val size: Long get() = (limit - pos).toLong()

  override val buffer: Buffer get() = this

  /** Room for byteCount more bytes at the back. */
  private fun ensure(byteCount: Int) {
    if (limit + byteCount <= data.size) return
    val live = limit - pos
    if (live + byteCount <= data.size && pos > 0) {
      System.arraycopy(data, pos, data, 0, live)
    } else {
      val grown = ByteArray(maxOf(live + byteCount, data.size * 2, 64))
      System.arraycopy(data, pos, grown, 0, live)
      data = grown
    }
    pos = 0
    limit = live
  }

  private fun take(byteCount: Long): Int {
    if (byteCount < 0 || byteCount > size) throw EOFException("wanted $byteCount, have $size")
    val start = pos
    pos += byteCount.toInt()
    if (pos == limit) {
      pos = 0
      limit = 0
    }
    return start
  }

  operator fun get(index: Long): Byte {
    if (index < 0 || index >= size) throw IndexOutOfBoundsException("index=$index size=$size")
    return data[pos + index.toInt()]
  }

  @JvmName("getByte")
  fun getByte(index: Long): Byte = get(index)

  fun clear() {
    pos = 0
    limit = 0
  }

  fun copy(): Buffer = Buffer().also { it.write(data, pos, limit - pos) }

  public override fun clone(): Buffer = copy()

  /** The bytes, left in this buffer. */
  fun snapshot(): ByteString = ByteString(data.copyOfRange(pos, limit))

  /**
   * Here offset and byteCount are not checked against size, so a range past the live bytes copies
   * stale array contents or throws from arraycopy. okio's Buffer throws
   * ArrayIndexOutOfBoundsException for any such range.
   */
  fun copyTo(out: Buffer, offset: Long = 0L, byteCount: Long = size - offset): Buffer = apply {
    out.write(data, pos + offset.toInt(), byteCount.toInt())
  }

  // Source and BufferedSource.

  override fun read(sink: Buffer, byteCount: Long): Long {
    if (size == 0L) return -1L
    val n = minOf(byteCount, size)
    sink.write(this, n)
    return n
  }

  override fun exhausted(): Boolean = size == 0L

  override fun require(byteCount: Long) {
    if (size < byteCount) throw EOFException()
  }

  override fun request(byteCount: Long): Boolean = size >= byteCount

  override fun readByte(): Byte = data[take(1)]

  override fun readShort(): Short {
    val p = take(2)
    return (((data[p].toInt() and 0xff) shl 8) or (data[p + 1].toInt() and 0xff)).toShort()
  }

  override fun readShortLe(): Short = java.lang.Short.reverseBytes(readShort())

  override fun readInt(): Int {
    val p = take(4)
    return ((data[p].toInt() and 0xff) shl 24) or
      ((data[p + 1].toInt() and 0xff) shl 16) or
      ((data[p + 2].toInt() and 0xff) shl 8) or
      (data[p + 3].toInt() and 0xff)
  }

  override fun readIntLe(): Int = Integer.reverseBytes(readInt())

  override fun readLong(): Long {
    val hi = readInt().toLong() and 0xffffffffL
    val lo = readInt().toLong() and 0xffffffffL
    return (hi shl 32) or lo
  }

  override fun readLongLe(): Long = java.lang.Long.reverseBytes(readLong())

  override fun skip(byteCount: Long) {
    take(byteCount)
  }

  override fun readByteString(): ByteString = readByteString(size)

  override fun readByteString(byteCount: Long): ByteString = ByteString(readByteArray(byteCount))

  override fun readByteArray(): ByteArray = readByteArray(size)

  override fun readByteArray(byteCount: Long): ByteArray {
    val p = take(byteCount)
    return data.copyOfRange(p, p + byteCount.toInt())
  }

  override fun read(sink: ByteArray): Int = read(sink, 0, sink.size)

  /**
   * The bytes are taken before arraycopy checks offset and byteCount against sink, so a bad range
   * drops them and then throws. okio's Buffer checks the range first and leaves the buffer
   * unchanged.
   */
  fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
    if (size == 0L) return -1
    val n = minOf(byteCount.toLong(), size).toInt()
    val p = take(n.toLong())
    System.arraycopy(data, p, sink, offset, n)
    return n
  }

  /**
   * With fewer bytes than sink.size, this throws EOFException and consumes nothing. okio's Buffer
   * first copies the bytes it has into sink and consumes them, then throws.
   */
  override fun readFully(sink: ByteArray) {
    val p = take(sink.size.toLong())
    System.arraycopy(data, p, sink, 0, sink.size)
  }

  override fun readAll(sink: Sink): Long {
    val n = size
    if (n > 0L) sink.write(this, n)
    return n
  }

  override fun readUtf8(): String = readString(size, Charsets.UTF_8)

  override fun readUtf8(byteCount: Long): String = readString(byteCount, Charsets.UTF_8)

  override fun readUtf8Line(): String? {
    val newline = indexOf('\n'.code.toByte())
    if (newline == -1L) return if (size == 0L) null else readUtf8()
    var line = readUtf8(newline)
    skip(1)
    if (line.endsWith("\r")) line = line.dropLast(1)
    return line
  }

  override fun readString(charset: Charset): String = readString(size, charset)

  fun readString(byteCount: Long, charset: Charset): String {
    val p = take(byteCount)
    return String(data, p, byteCount.toInt(), charset)
  }

  override fun indexOf(b: Byte): Long {
    for (i in pos until limit) if (data[i] == b) return (i - pos).toLong()
    return -1L
  }

  override fun inputStream(): InputStream = object : InputStream() {
    override fun read(): Int = if (size > 0L) readByte().toInt() and 0xff else -1
    override fun read(b: ByteArray, off: Int, len: Int): Int = this@Buffer.read(b, off, len)
    override fun available(): Int = minOf(size, Int.MAX_VALUE.toLong()).toInt()
  }

  // Sink and BufferedSink.

  override fun write(source: Buffer, byteCount: Long) {
    require(source !== this) { "source == this" }
    val p = source.take(byteCount)
    write(source.data, p, byteCount.toInt())
  }

  override fun write(byteString: ByteString): Buffer = write(byteString.data, 0, byteString.size)

  override fun write(source: ByteArray): Buffer = write(source, 0, source.size)

  override fun write(source: ByteArray, offset: Int, byteCount: Int): Buffer = apply {
    ensure(byteCount)
    System.arraycopy(source, offset, data, limit, byteCount)
    limit += byteCount
  }

  override fun write(source: Source, byteCount: Long): Buffer = apply {
    var remaining = byteCount
    while (remaining > 0L) {
      val read = source.read(this, remaining)
      if (read == -1L) throw EOFException()
      remaining -= read
    }
  }

  override fun writeAll(source: Source): Long {
    var total = 0L
    while (true) {
      val read = source.read(this, SEGMENT)
      if (read == -1L) return total
      total += read
    }
  }

  override fun writeUtf8(string: String): Buffer = write(string.toByteArray(Charsets.UTF_8))

  override fun writeString(string: String, charset: Charset): Buffer = write(string.toByteArray(charset))

  override fun writeByte(b: Int): Buffer = apply {
    ensure(1)
    data[limit++] = b.toByte()
  }

  override fun writeShort(s: Int): Buffer = writeByte(s shr 8).writeByte(s)

  override fun writeShortLe(s: Int): Buffer = writeByte(s).writeByte(s shr 8)

  override fun writeInt(i: Int): Buffer = writeByte(i shr 24).writeByte(i shr 16).writeByte(i shr 8).writeByte(i)

  override fun writeIntLe(i: Int): Buffer = writeInt(Integer.reverseBytes(i))

  override fun writeLong(v: Long): Buffer = writeInt((v ushr 32).toInt()).writeInt(v.toInt())

  override fun writeLongLe(v: Long): Buffer = writeLong(java.lang.Long.reverseBytes(v))

  override fun emit(): Buffer = this

  override fun outputStream(): OutputStream = object : OutputStream() {
    override fun write(b: Int) {
      writeByte(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
      this@Buffer.write(b, off, len)
    }
  }

  override fun timeout(): Timeout = Timeout.NONE

  override fun flush() {}

  override fun close() {}

  override fun equals(other: Any?): Boolean =
    other === this || (other is Buffer && other.snapshot() == snapshot())

  override fun hashCode(): Int = snapshot().hashCode()

  /**
   * Shows only the size, while okio's Buffer describes its contents the way snapshot().toString()
   * does.
   */
  override fun toString(): String = "Buffer(size=$size)"

  internal companion object {
    const val SEGMENT = 8192L
  }
}
