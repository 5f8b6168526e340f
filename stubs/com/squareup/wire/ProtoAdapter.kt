// Stand-in for the wire runtime's ProtoAdapter (the maker's wire library): reads, writes, sizes
// and redacts values of one type in protobuf wire format. The scalar adapters are the ones that
// WireField annotations name as "com.squareup.wire.ProtoAdapter#STRING" and so on.
package com.squareup.wire

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString
import okio.buffer
import okio.sink
import okio.source

abstract class ProtoAdapter<E>(
  @get:JvmName("fieldEncoding") val fieldEncoding: FieldEncoding,
  @get:JvmName("type") val type: KClass<*>?,
  @get:JvmName("typeUrl") val typeUrl: String?,
  @get:JvmName("syntax") val syntax: Syntax,
  @get:JvmName("identity") val identity: E?,
  @get:JvmName("sourceFile") val sourceFile: String?,
) {
  constructor(fieldEncoding: FieldEncoding, type: KClass<*>?) :
    this(fieldEncoding, type, null, Syntax.PROTO_2, null, null)

  constructor(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?) :
    this(fieldEncoding, type, typeUrl, Syntax.PROTO_2, null, null)

  constructor(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax) :
    this(fieldEncoding, type, typeUrl, syntax, null, null)

  constructor(fieldEncoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: E?) :
    this(fieldEncoding, type, typeUrl, syntax, identity, null)

  constructor(fieldEncoding: FieldEncoding, type: Class<*>) : this(fieldEncoding, type.kotlin)

  constructor(fieldEncoding: FieldEncoding, type: Class<*>, typeUrl: String?) :
    this(fieldEncoding, type.kotlin, typeUrl)

  constructor(fieldEncoding: FieldEncoding, type: Class<*>, typeUrl: String?, syntax: Syntax) :
    this(fieldEncoding, type.kotlin, typeUrl, syntax)

  constructor(fieldEncoding: FieldEncoding, type: Class<*>, typeUrl: String?, syntax: Syntax, identity: E?) :
    this(fieldEncoding, type.kotlin, typeUrl, syntax, identity, null)

  constructor(
    fieldEncoding: FieldEncoding,
    type: Class<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: E?,
    sourceFile: String?,
  ) : this(fieldEncoding, type.kotlin, typeUrl, syntax, identity, sourceFile)

  private var packedAdapter: ProtoAdapter<List<E>>? = null
  private var repeatedAdapter: ProtoAdapter<List<E>>? = null

  /** Bytes [encode] writes for value, without a tag. */
  abstract fun encodedSize(value: E): Int

  /** Bytes [encodeWithTag] writes: nothing for null. */
  open fun encodedSizeWithTag(tag: Int, value: E?): Int {
    if (value == null) return 0
    var size = encodedSize(value)
    if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) size += ProtoWriter.varint32Size(size)
    return size + ProtoWriter.tagSize(tag)
  }

  @Throws(IOException::class)
  abstract fun encode(writer: ProtoWriter, value: E)

  /** Writes value back to front; adapters that don't write backwards write it forwards. */
  @Throws(IOException::class)
  open fun encode(writer: ReverseProtoWriter, value: E) {
    writer.writeForward { forward -> encode(forward, value) }
  }

  /** Writes the tag, the length for length-delimited values, then the value; nothing for null. */
  @Throws(IOException::class)
  open fun encodeWithTag(writer: ProtoWriter, tag: Int, value: E?) {
    if (value == null) return
    writer.writeTag(tag, fieldEncoding)
    if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) writer.writeVarint32(encodedSize(value))
    encode(writer, value)
  }

  @Throws(IOException::class)
  open fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: E?) {
    if (value == null) return
    if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) {
      val before = writer.byteCount
      encode(writer, value)
      writer.writeVarint32(writer.byteCount - before)
    } else {
      encode(writer, value)
    }
    writer.writeTag(tag, fieldEncoding)
  }

  @Throws(IOException::class)
  fun encode(sink: BufferedSink, value: E) {
    encode(ProtoWriter(sink), value)
  }

  fun encode(value: E): ByteArray {
    val buffer = Buffer()
    encode(buffer, value)
    return buffer.readByteArray()
  }

  fun encodeByteString(value: E): ByteString {
    val buffer = Buffer()
    encode(buffer, value)
    return buffer.readByteString()
  }

  @Throws(IOException::class)
  fun encode(stream: OutputStream, value: E) {
    val sink = stream.sink().buffer()
    encode(sink, value)
    sink.emit()
  }

  @Throws(IOException::class)
  abstract fun decode(reader: ProtoReader): E

  @Throws(IOException::class)
  fun decode(bytes: ByteArray): E = decode(Buffer().write(bytes))

  @Throws(IOException::class)
  fun decode(bytes: ByteString): E = decode(Buffer().write(bytes))

  @Throws(IOException::class)
  fun decode(source: BufferedSource): E = decode(ProtoReader(source))

  @Throws(IOException::class)
  fun decode(stream: InputStream): E = decode(stream.source().buffer())

  /** A copy of value with its redacted fields cleared and its unknown fields dropped. */
  abstract fun redact(value: E): E

  open fun toString(value: E): String =
    if (value is Message<*, *>) Message.describe(value) else value.toString()

  /** Repeated values whose elements are written one after another in a single length-delimited field. */
  fun asPacked(): ProtoAdapter<List<E>> {
    require(fieldEncoding != FieldEncoding.LENGTH_DELIMITED) {
      "Unable to pack a length-delimited type."
    }
    return packedAdapter ?: PackedProtoAdapter(this).also { packedAdapter = it }
  }

  /** Repeated values, each written with its own tag. */
  fun asRepeated(): ProtoAdapter<List<E>> =
    repeatedAdapter ?: RepeatedProtoAdapter(this).also { repeatedAdapter = it }

  /** Raised by [EnumAdapter] when a number matches no constant; callers keep it as an unknown field. */
  class EnumConstantNotFoundException(
    @JvmField val value: Int,
    type: KClass<*>?,
  ) : IllegalArgumentException("Unknown enum tag $value for ${type?.java?.name}")

  companion object {
    private val adapters = ConcurrentHashMap<Any, ProtoAdapter<*>>()

    /** Entries written as messages of key (tag 1) and value (tag 2), one field per entry. */
    @JvmStatic
    fun <K, V> newMapAdapter(keyAdapter: ProtoAdapter<K>, valueAdapter: ProtoAdapter<V>): ProtoAdapter<Map<K, V>> =
      MapProtoAdapter(keyAdapter, valueAdapter)

    /** An adapter for [type] built from the WireField annotations on its fields. */
    @JvmStatic
    fun <M : Message<M, *>> newMessageAdapter(type: Class<M>): ProtoAdapter<M> =
      RuntimeMessageAdapter(type)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <M : Message<*, *>> get(message: M): ProtoAdapter<M> = get(message.javaClass) as ProtoAdapter<M>

    /** The ADAPTER static field of [type]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <M> get(type: Class<M>): ProtoAdapter<M> =
      adapters.getOrPut(type) {
        try {
          type.getField("ADAPTER").get(null) as ProtoAdapter<*>
        } catch (e: ReflectiveOperationException) {
          throw IllegalArgumentException("failed to access ${type.name}#ADAPTER", e)
        }
      } as ProtoAdapter<M>

    /** The adapter named "com.example.Type#FIELD", as WireField annotations name them. */
    @JvmStatic
    fun get(adapterString: String): ProtoAdapter<*> =
      adapters.getOrPut(adapterString) {
        try {
          val hash = adapterString.indexOf('#')
          val className = adapterString.substring(0, hash)
          val fieldName = adapterString.substring(hash + 1)
          Class.forName(className).getField(fieldName).get(null) as ProtoAdapter<*>
        } catch (e: ReflectiveOperationException) {
          throw IllegalArgumentException("failed to access $adapterString", e)
        }
      }

    @JvmField val BOOL: ProtoAdapter<Boolean> = ScalarAdapters.BOOL
    @JvmField val INT32: ProtoAdapter<Int> = ScalarAdapters.INT32
    @JvmField val UINT32: ProtoAdapter<Int> = ScalarAdapters.UINT32
    @JvmField val SINT32: ProtoAdapter<Int> = ScalarAdapters.SINT32
    @JvmField val FIXED32: ProtoAdapter<Int> = ScalarAdapters.FIXED32
    @JvmField val SFIXED32: ProtoAdapter<Int> = ScalarAdapters.FIXED32
    @JvmField val INT64: ProtoAdapter<Long> = ScalarAdapters.INT64
    @JvmField val UINT64: ProtoAdapter<Long> = ScalarAdapters.UINT64
    @JvmField val SINT64: ProtoAdapter<Long> = ScalarAdapters.SINT64
    @JvmField val FIXED64: ProtoAdapter<Long> = ScalarAdapters.FIXED64
    @JvmField val SFIXED64: ProtoAdapter<Long> = ScalarAdapters.FIXED64
    @JvmField val FLOAT: ProtoAdapter<Float> = ScalarAdapters.FLOAT
    @JvmField val DOUBLE: ProtoAdapter<Double> = ScalarAdapters.DOUBLE
    @JvmField val BYTES: ProtoAdapter<ByteString> = ScalarAdapters.BYTES
    /**
     * Only the proto scalar types have adapters in this stub. The public ProtoAdapter companion
     * also has adapters for well-known types, such as DURATION, INSTANT, EMPTY, STRUCT_MAP and
     * STRING_VALUE. Here, a WireField that names one of those reaches get(adapterString), where
     * the missing static field raises NoSuchFieldException, which is rethrown as
     * IllegalArgumentException.
     */
    @JvmField val STRING: ProtoAdapter<String> = ScalarAdapters.STRING
  }
}

/** The scalar adapters; scalars carry nothing to redact. */
internal object ScalarAdapters {
  private abstract class Scalar<E : Any>(encoding: FieldEncoding, type: KClass<E>, identity: E?) :
    ProtoAdapter<E>(encoding, type, null, Syntax.PROTO_2, identity) {
    override fun redact(value: E): E = throw UnsupportedOperationException()
  }

  val BOOL: ProtoAdapter<Boolean> = object : Scalar<Boolean>(FieldEncoding.VARINT, Boolean::class, false) {
    override fun encodedSize(value: Boolean) = 1
    override fun encode(writer: ProtoWriter, value: Boolean) = writer.writeVarint32(if (value) 1 else 0)
    override fun decode(reader: ProtoReader): Boolean = when (val v = reader.readVarint32()) {
      0 -> false
      1 -> true
      else -> throw IOException(String.format("Invalid boolean value 0x%02x", v))
    }
  }

  val INT32: ProtoAdapter<Int> = object : Scalar<Int>(FieldEncoding.VARINT, Int::class, 0) {
    override fun encodedSize(value: Int) = ProtoWriter.int32Size(value)
    override fun encode(writer: ProtoWriter, value: Int) = writer.writeSignedVarint32(value)
    override fun decode(reader: ProtoReader): Int = reader.readVarint32()
  }

  val UINT32: ProtoAdapter<Int> = object : Scalar<Int>(FieldEncoding.VARINT, Int::class, 0) {
    override fun encodedSize(value: Int) = ProtoWriter.varint32Size(value)
    override fun encode(writer: ProtoWriter, value: Int) = writer.writeVarint32(value)
    override fun decode(reader: ProtoReader): Int = reader.readVarint32()
  }

  val SINT32: ProtoAdapter<Int> = object : Scalar<Int>(FieldEncoding.VARINT, Int::class, 0) {
    override fun encodedSize(value: Int) = ProtoWriter.varint32Size(ProtoWriter.encodeZigZag32(value))
    override fun encode(writer: ProtoWriter, value: Int) = writer.writeVarint32(ProtoWriter.encodeZigZag32(value))
    override fun decode(reader: ProtoReader): Int = ProtoWriter.decodeZigZag32(reader.readVarint32())
  }

  val FIXED32: ProtoAdapter<Int> = object : Scalar<Int>(FieldEncoding.FIXED32, Int::class, 0) {
    override fun encodedSize(value: Int) = 4
    override fun encode(writer: ProtoWriter, value: Int) = writer.writeFixed32(value)
    override fun decode(reader: ProtoReader): Int = reader.readFixed32()
  }

  val INT64: ProtoAdapter<Long> = object : Scalar<Long>(FieldEncoding.VARINT, Long::class, 0L) {
    override fun encodedSize(value: Long) = ProtoWriter.varint64Size(value)
    override fun encode(writer: ProtoWriter, value: Long) = writer.writeVarint64(value)
    override fun decode(reader: ProtoReader): Long = reader.readVarint64()
  }

  val UINT64: ProtoAdapter<Long> = object : Scalar<Long>(FieldEncoding.VARINT, Long::class, 0L) {
    override fun encodedSize(value: Long) = ProtoWriter.varint64Size(value)
    override fun encode(writer: ProtoWriter, value: Long) = writer.writeVarint64(value)
    override fun decode(reader: ProtoReader): Long = reader.readVarint64()
  }

  val SINT64: ProtoAdapter<Long> = object : Scalar<Long>(FieldEncoding.VARINT, Long::class, 0L) {
    override fun encodedSize(value: Long) = ProtoWriter.varint64Size(ProtoWriter.encodeZigZag64(value))
    override fun encode(writer: ProtoWriter, value: Long) = writer.writeVarint64(ProtoWriter.encodeZigZag64(value))
    override fun decode(reader: ProtoReader): Long = ProtoWriter.decodeZigZag64(reader.readVarint64())
  }

  val FIXED64: ProtoAdapter<Long> = object : Scalar<Long>(FieldEncoding.FIXED64, Long::class, 0L) {
    override fun encodedSize(value: Long) = 8
    override fun encode(writer: ProtoWriter, value: Long) = writer.writeFixed64(value)
    override fun decode(reader: ProtoReader): Long = reader.readFixed64()
  }

  val FLOAT: ProtoAdapter<Float> = object : Scalar<Float>(FieldEncoding.FIXED32, Float::class, 0f) {
    override fun encodedSize(value: Float) = 4
    override fun encode(writer: ProtoWriter, value: Float) = writer.writeFixed32(value.toRawBits())
    override fun decode(reader: ProtoReader): Float = Float.fromBits(reader.readFixed32())
  }

  val DOUBLE: ProtoAdapter<Double> = object : Scalar<Double>(FieldEncoding.FIXED64, Double::class, 0.0) {
    override fun encodedSize(value: Double) = 8
    override fun encode(writer: ProtoWriter, value: Double) = writer.writeFixed64(value.toRawBits())
    override fun decode(reader: ProtoReader): Double = Double.fromBits(reader.readFixed64())
  }

  val BYTES: ProtoAdapter<ByteString> =
    object : Scalar<ByteString>(FieldEncoding.LENGTH_DELIMITED, ByteString::class, ByteString.EMPTY) {
      override fun encodedSize(value: ByteString) = value.size
      override fun encode(writer: ProtoWriter, value: ByteString) = writer.writeBytes(value)
      override fun encode(writer: ReverseProtoWriter, value: ByteString) = writer.writeBytes(value)
      override fun decode(reader: ProtoReader): ByteString = reader.readBytes()
    }

  val STRING: ProtoAdapter<String> = object : Scalar<String>(FieldEncoding.LENGTH_DELIMITED, String::class, "") {
    override fun encodedSize(value: String) = ProtoWriter.utf8Size(value)
    override fun encode(writer: ProtoWriter, value: String) = writer.writeString(value)
    override fun encode(writer: ReverseProtoWriter, value: String) = writer.writeString(value)
    override fun decode(reader: ProtoReader): String = reader.readString()
  }
}

/** Each element written with its own tag; decode returns the one element read. */
private class RepeatedProtoAdapter<E>(private val element: ProtoAdapter<E>) :
  ProtoAdapter<List<E>>(element.fieldEncoding, List::class, null, element.syntax, null, null) {
  override fun encodedSize(value: List<E>): Int =
    throw UnsupportedOperationException("Repeated values can only be sized with a tag.")

  override fun encodedSizeWithTag(tag: Int, value: List<E>?): Int =
    value?.sumOf { element.encodedSizeWithTag(tag, it) } ?: 0

  override fun encode(writer: ProtoWriter, value: List<E>) =
    throw UnsupportedOperationException("Repeated values can only be encoded with a tag.")

  override fun encode(writer: ReverseProtoWriter, value: List<E>) =
    throw UnsupportedOperationException("Repeated values can only be encoded with a tag.")

  override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: List<E>?) {
    value?.forEach { element.encodeWithTag(writer, tag, it) }
  }

  override fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: List<E>?) {
    value?.asReversed()?.forEach { element.encodeWithTag(writer, tag, it) }
  }

  override fun decode(reader: ProtoReader): List<E> = listOf(element.decode(reader))

  override fun redact(value: List<E>): List<E> = value.map { element.redact(it) }
}

/** Elements written one after another in one length-delimited field; decode returns one element. */
private class PackedProtoAdapter<E>(private val element: ProtoAdapter<E>) :
  ProtoAdapter<List<E>>(FieldEncoding.LENGTH_DELIMITED, List::class, null, element.syntax, emptyList(), null) {
  override fun encodedSize(value: List<E>): Int = value.sumOf { element.encodedSize(it) }

  override fun encodedSizeWithTag(tag: Int, value: List<E>?): Int =
    if (value.isNullOrEmpty()) 0 else super.encodedSizeWithTag(tag, value)

  override fun encode(writer: ProtoWriter, value: List<E>) {
    value.forEach { element.encode(writer, it) }
  }

  override fun encode(writer: ReverseProtoWriter, value: List<E>) {
    value.asReversed().forEach { element.encode(writer, it) }
  }

  override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: List<E>?) {
    if (!value.isNullOrEmpty()) super.encodeWithTag(writer, tag, value)
  }

  override fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: List<E>?) {
    if (!value.isNullOrEmpty()) super.encodeWithTag(writer, tag, value)
  }

  override fun decode(reader: ProtoReader): List<E> = listOf(element.decode(reader))

  override fun redact(value: List<E>): List<E> = value
}

/** Each entry is one length-delimited field holding key (tag 1) and value (tag 2). */
private class MapProtoAdapter<K, V>(
  private val keyAdapter: ProtoAdapter<K>,
  private val valueAdapter: ProtoAdapter<V>,
) : ProtoAdapter<Map<K, V>>(FieldEncoding.LENGTH_DELIMITED, Map::class, null, valueAdapter.syntax, null, null) {
  private fun entrySize(key: K, value: V): Int =
    keyAdapter.encodedSizeWithTag(1, key) + valueAdapter.encodedSizeWithTag(2, value)

  override fun encodedSize(value: Map<K, V>): Int =
    throw UnsupportedOperationException("Maps can only be sized with a tag.")

  override fun encodedSizeWithTag(tag: Int, value: Map<K, V>?): Int {
    if (value == null) return 0
    var size = 0
    for ((k, v) in value) {
      val entry = entrySize(k, v)
      size += ProtoWriter.tagSize(tag) + ProtoWriter.varint32Size(entry) + entry
    }
    return size
  }

  override fun encode(writer: ProtoWriter, value: Map<K, V>) =
    throw UnsupportedOperationException("Maps can only be encoded with a tag.")

  override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: Map<K, V>?) {
    if (value == null) return
    for ((k, v) in value) {
      writer.writeTag(tag, FieldEncoding.LENGTH_DELIMITED)
      writer.writeVarint32(entrySize(k, v))
      keyAdapter.encodeWithTag(writer, 1, k)
      valueAdapter.encodeWithTag(writer, 2, v)
    }
  }

  override fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: Map<K, V>?) {
    if (value == null) return
    for ((k, v) in value.entries.reversed()) {
      val before = writer.byteCount
      valueAdapter.encodeWithTag(writer, 2, v)
      keyAdapter.encodeWithTag(writer, 1, k)
      writer.writeVarint32(writer.byteCount - before)
      writer.writeTag(tag, FieldEncoding.LENGTH_DELIMITED)
    }
  }

  /** One entry. A missing key or value takes its adapter's default (0, "", false, ...). */
  override fun decode(reader: ProtoReader): Map<K, V> {
    var key: K? = null
    var value: V? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> key = keyAdapter.decode(reader)
        2 -> value = valueAdapter.decode(reader)
        else -> reader.skip()
      }
    }
    reader.endMessage(token)
    val k = key ?: keyAdapter.identity ?: throw IllegalStateException("Map entry with null key")
    val v = value ?: valueAdapter.identity ?: throw IllegalStateException("Map entry with null value")
    return mapOf(k to v)
  }

  override fun redact(value: Map<K, V>): Map<K, V> = value.mapValues { valueAdapter.redact(it.value) }
}
