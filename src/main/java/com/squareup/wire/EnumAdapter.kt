/*
 * Encodes and decodes WireEnum constants as 32-bit varints of their value; subclasses supply
 * fromValue to map a number back to a constant. Every public constructor ends in the protected
 * one, filling in PROTO_2 and getIdentityOrNull when syntax or identity is omitted.
 */
package com.squareup.wire

import com.squareup.wire.internal.getIdentityOrNull
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass

abstract class EnumAdapter<E : WireEnum> : ProtoAdapter<E> {
  constructor(
    type: Class<E>,
    syntax: Syntax,
    identity: E?
  ) : this(type.kotlin, syntax, identity)

  constructor(
    type: Class<E>
  ) : this(type.kotlin, Syntax.PROTO_2, getIdentityOrNull(type))

  constructor(
    type: Class<E>,
    syntax: Syntax
  ) : this(type.kotlin, syntax, getIdentityOrNull(type))

  constructor(
    type: KClass<E>
  ) : this(type, Syntax.PROTO_2, getIdentityOrNull(type.java))

  constructor(
    type: KClass<E>,
    syntax: Syntax
  ) : this(type, syntax, getIdentityOrNull(type.java))

  /**
   * Fixes the wire encoding to VARINT.
   */
  protected constructor(
    type: KClass<E>,
    syntax: Syntax,
    identity: E?
  ) : super(FieldEncoding.VARINT, type, null, syntax, identity)

  @Throws(IOException::class)
  override fun decode(reader: ProtoReader): E {
    val value = reader.readVarint32()
    // An unknown number throws EnumConstantNotFoundException rather than returning null.
    return fromValue(value) ?: throw EnumConstantNotFoundException(value, type)
  }

  override fun redact(value: E): E {
    // Redaction isn't supported for enums and always throws.
    throw UnsupportedOperationException()
  }

  /**
   * Matches encode: the size of value.value as a varint32.
   */
  override fun encodedSize(value: E): Int = ProtoWriter.varint32Size(value.value)

  @Throws(IOException::class)
  override fun encode(writer: ProtoWriter, value: E) {
    writer.writeVarint32(value.value)
  }

  /** Return the constant for [value], or null. */
  @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
  protected abstract fun fromValue(value: Int): E?
}
