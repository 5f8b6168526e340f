// Stand-in for the wire runtime's Message (the maker's wire library): the base of generated
// protobuf messages. It holds the message's adapter and the bytes of the fields it doesn't know.
package com.squareup.wire

import java.io.IOException
import java.io.ObjectStreamException
import java.io.OutputStream
import java.io.Serializable
import okio.Buffer
import okio.BufferedSink
import okio.ByteString

abstract class Message<M : Message<M, B>, B : Message.Builder<M, B>> protected constructor(
  adapter: ProtoAdapter<M>,
  unknownFields: ByteString,
) : Serializable {
  // Nullable underneath: Gson's legacy reader makes messages without running this constructor.
  @Transient private val adapterOrNull: ProtoAdapter<M>? = adapter
  @Transient private val unknownFieldsOrNull: ByteString? = unknownFields

  /** Generated hashCode methods cache their result here; 0 means not computed yet. */
  @Transient @JvmField protected var hashCode: Int = 0

  /** Fields read from the wire that this message's schema doesn't name, as encoded bytes. */
  val unknownFields: ByteString get() = unknownFieldsOrNull ?: ByteString.EMPTY

  /** The same as [unknownFields], for callers that call it. */
  fun unknownFields(): ByteString = unknownFields

  /** A builder holding this message's values. */
  abstract fun newBuilder(): B

  @Suppress("UNCHECKED_CAST")
  fun adapter(): ProtoAdapter<M> = adapterOrNull ?: ProtoAdapter.get(javaClass) as ProtoAdapter<M>

  /** This message without its unknown fields. */
  fun withoutUnknownFields(): M = newBuilder().clearUnknownFields().build()

  @Suppress("UNCHECKED_CAST")
  override fun toString(): String = adapter().toString(this as M)

  @Suppress("UNCHECKED_CAST")
  @Throws(IOException::class)
  fun encode(sink: BufferedSink) {
    adapter().encode(sink, this as M)
  }

  @Suppress("UNCHECKED_CAST")
  fun encode(): ByteArray = adapter().encode(this as M)

  @Suppress("UNCHECKED_CAST")
  fun encodeByteString(): ByteString = adapter().encodeByteString(this as M)

  @Suppress("UNCHECKED_CAST")
  @Throws(IOException::class)
  fun encode(stream: OutputStream) {
    adapter().encode(stream, this as M)
  }

  /** Java serialization writes the encoded bytes and the class, and reads them back by decoding. */
  @Throws(ObjectStreamException::class)
  protected fun writeReplace(): Any = SerializedForm(encode(), javaClass)

  private class SerializedForm(private val bytes: ByteArray, private val messageClass: Class<*>) : Serializable {
    @Throws(ObjectStreamException::class)
    fun readResolve(): Any = try {
      ProtoAdapter.get(messageClass).decode(bytes)!!
    } catch (e: IOException) {
      throw java.io.StreamCorruptedException(e.message)
    }

    companion object {
      private const val serialVersionUID = 0L
    }
  }

  /** Collects values and unknown fields, then [build]s the message. */
  abstract class Builder<M : Message<M, B>, B : Builder<M, B>> protected constructor() {
    @Transient private var unknownFieldsBuffer: Buffer? = null
    @Transient private var unknownFieldsWriter: ProtoWriter? = null

    @Suppress("UNCHECKED_CAST")
    fun addUnknownFields(unknownFields: ByteString): B {
      if (unknownFields.size > 0) {
        prepare()
        unknownFieldsBuffer!!.write(unknownFields)
      }
      return this as B
    }

    @Suppress("UNCHECKED_CAST")
    fun addUnknownField(tag: Int, fieldEncoding: FieldEncoding, value: Any?): B {
      prepare()
      (fieldEncoding.rawProtoAdapter() as ProtoAdapter<Any>).encodeWithTag(unknownFieldsWriter!!, tag, value)
      return this as B
    }

    @Suppress("UNCHECKED_CAST")
    fun clearUnknownFields(): B {
      unknownFieldsBuffer = null
      unknownFieldsWriter = null
      return this as B
    }

    /** The unknown fields added so far, left in this builder. */
    fun buildUnknownFields(): ByteString = unknownFieldsBuffer?.snapshot() ?: ByteString.EMPTY

    abstract fun build(): M

    private fun prepare() {
      if (unknownFieldsBuffer == null) {
        unknownFieldsBuffer = Buffer()
        unknownFieldsWriter = ProtoWriter(unknownFieldsBuffer!!)
      }
    }
  }

  companion object {
    private const val serialVersionUID = 0L

    /** "Type{field=value, ...}" from the WireField fields, redacted ones shown as ██. */
    internal fun describe(message: Message<*, *>): String {
      val parts = ArrayList<String>()
      var type: Class<*>? = message.javaClass
      while (type != null && type != Message::class.java) {
        for (field in type.declaredFields) {
          val wireField = field.getAnnotation(WireField::class.java) ?: continue
          field.isAccessible = true
          val value = field.get(message) ?: continue
          if ((value is Collection<*> && value.isEmpty()) || (value is Map<*, *> && value.isEmpty())) continue
          parts += "${field.name}=${if (wireField.redacted) "██" else value}"
        }
        type = type.superclass
      }
      return parts.joinToString(", ", "${message.javaClass.simpleName}{", "}")
    }
  }
}
