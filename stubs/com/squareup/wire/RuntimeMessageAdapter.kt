// Part of the wire runtime stand-in (the maker's wire library): the adapter that
// ProtoAdapter.newMessageAdapter builds from a message class's WireField annotations. It makes
// messages through the class's Builder where there is one, else through its Kotlin constructor.
package com.squareup.wire

import java.lang.reflect.Field
import kotlin.reflect.KParameter
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import okio.ByteString

/**
 * Binds each WireField-annotated declared field of the message class to its tag and adapter, then
 * encodes by walking those bindings in order, with unknown fields last going front to back and
 * reversed for the back-to-front writer. Decoding collects values by field name into a map,
 * sending unmatched tags and unknown enum numbers to the reader's unknown fields, before create
 * builds the message. Redact goes through the same create, with values cleared or redacted and no
 * unknown fields.
 */
internal class RuntimeMessageAdapter<M : Message<M, *>>(private val messageType: Class<M>) :
  ProtoAdapter<M>(FieldEncoding.LENGTH_DELIMITED, messageType.kotlin) {

  private class Binding(val field: Field, val wireField: WireField) {
    val tag = wireField.tag
    val name: String = field.name
    val isMap = wireField.keyAdapter.isNotEmpty()
    val isRepeated = wireField.label.isRepeated

    private val singleAdapter: ProtoAdapter<Any?> by lazy {
      @Suppress("UNCHECKED_CAST")
      (ProtoAdapter.get(wireField.adapter) as ProtoAdapter<Any?>)
    }

    /** The adapter that encodes the field's whole value: one value, a list or a map. */
    @Suppress("UNCHECKED_CAST")
    val adapter: ProtoAdapter<Any?> by lazy {
      when {
        isMap -> ProtoAdapter.newMapAdapter(
          ProtoAdapter.get(wireField.keyAdapter) as ProtoAdapter<Any?>,
          singleAdapter,
        ) as ProtoAdapter<Any?>
        wireField.label.isPacked -> singleAdapter.asPacked() as ProtoAdapter<Any?>
        isRepeated -> singleAdapter.asRepeated() as ProtoAdapter<Any?>
        else -> singleAdapter
      }
    }

    val isMessage: Boolean by lazy {
      val type = singleAdapter.type?.java
      type != null && Message::class.java.isAssignableFrom(type)
    }

    fun get(message: Any): Any? = field.get(message)

    /** The field's value with redacted fields cleared and nested messages redacted. */
    fun redacted(value: Any?): Any? = when {
      wireField.redacted -> when {
        isMap -> emptyMap<Any?, Any?>()
        isRepeated -> emptyList<Any?>()
        else -> null
      }
      !isMessage || value == null -> value
      isMap -> (value as Map<*, *>).mapValues { singleAdapter.redact(it.value) }
      isRepeated -> (value as List<*>).map { singleAdapter.redact(it) }
      else -> singleAdapter.redact(value)
    }
  }

  private val bindings: List<Binding> by lazy {
    val result = ArrayList<Binding>()
    for (field in messageType.declaredFields) {
      val wireField = field.getAnnotation(WireField::class.java) ?: continue
      field.isAccessible = true
      result += Binding(field, wireField)
    }
    result
  }

  private val byTag: Map<Int, Binding> by lazy { bindings.associateBy { it.tag } }

  private val builderType: Class<*>? by lazy {
    try {
      Class.forName(messageType.name + "\$Builder", false, messageType.classLoader)
        .takeIf { Message.Builder::class.java.isAssignableFrom(it) }
    } catch (e: ClassNotFoundException) {
      null
    }
  }

  /** Makes the message from field values by name plus its unknown fields. */
  @Suppress("UNCHECKED_CAST")
  private fun create(values: Map<String, Any?>, unknownFields: ByteString): M {
    val builderClass = builderType
    if (builderClass != null) {
      val builder = builderClass.getDeclaredConstructor().newInstance() as Message.Builder<*, *>
      for ((name, value) in values) {
        builderClass.getField(name).set(builder, value)
      }
      builder.addUnknownFields(unknownFields)
      return builder.build() as M
    }
    val constructor = messageType.kotlin.primaryConstructor
      ?: throw IllegalStateException("No constructor for ${messageType.name}")
    constructor.isAccessible = true
    val args = HashMap<KParameter, Any?>()
    for (parameter in constructor.parameters) {
      val name = parameter.name
      when {
        name == "unknownFields" -> args[parameter] = unknownFields
        name != null && values.containsKey(name) -> {
          val value = values[name]
          if (value != null || !parameter.isOptional) args[parameter] = value
        }
      }
    }
    return constructor.callBy(args)
  }

  override fun encodedSize(value: M): Int =
    bindings.sumOf { it.adapter.encodedSizeWithTag(it.tag, it.get(value)) } + value.unknownFields.size

  override fun encode(writer: ProtoWriter, value: M) {
    for (binding in bindings) binding.adapter.encodeWithTag(writer, binding.tag, binding.get(value))
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: M) {
    writer.writeBytes(value.unknownFields)
    for (binding in bindings.asReversed()) binding.adapter.encodeWithTag(writer, binding.tag, binding.get(value))
  }

  @Suppress("UNCHECKED_CAST")
  override fun decode(reader: ProtoReader): M {
    val values = LinkedHashMap<String, Any?>()
    for (binding in bindings) {
      values[binding.name] = when {
        binding.isMap -> LinkedHashMap<Any?, Any?>()
        binding.isRepeated -> ArrayList<Any?>()
        else -> null
      }
    }
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      val binding = byTag[tag]
      if (binding == null) {
        reader.readUnknownField(tag)
        continue
      }
      try {
        val decoded = binding.adapter.decode(reader)
        when {
          binding.isMap -> (values[binding.name] as MutableMap<Any?, Any?>).putAll(decoded as Map<Any?, Any?>)
          binding.isRepeated -> (values[binding.name] as MutableList<Any?>).addAll(decoded as List<Any?>)
          else -> values[binding.name] = decoded
        }
      } catch (e: EnumConstantNotFoundException) {
        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return create(values, unknownFields)
  }

  override fun redact(value: M): M {
    val values = LinkedHashMap<String, Any?>()
    for (binding in bindings) values[binding.name] = binding.redacted(binding.get(value))
    return create(values, ByteString.EMPTY)
  }

  override fun toString(value: M): String = Message.describe(value)
}
