/*
 * Builds, once and lazily, a Gson that adds two adapters to GsonProvider's builder: one writes
 * okio ByteString values as Base64 text, and a factory serializes concrete Wire Message classes by
 * reflection. Writing walks the message's public annotated instance fields. Reading fills the
 * public fields of its nested Builder class by name and then calls build.
 */
package com.squareup.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.wire.Message
import com.squareup.wire.WireField
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import okio.ByteString
import okio.ByteString.Companion.decodeBase64

/**
 * The [Gson] of [GsonProvider] that also reads and writes Wire messages: a message is a JSON
 * object of its set fields by name (unknown fields are dropped), read back through its builder;
 * bytes go as Base64 text.
 */
object WireGsonProvider {
  private val gson: Gson by lazy {
    GsonProvider.gsonBuilder()
        .registerTypeHierarchyAdapter(ByteString::class.java, ByteStringAdapter.nullSafe())
        .registerTypeAdapterFactory(MessageAdapterFactory)
        .create()
  }

  /** The shared instance; every call returns the same one. */
  @JvmStatic fun gson(): Gson = gson

  private object ByteStringAdapter : TypeAdapter<ByteString>() {
    override fun write(out: JsonWriter, value: ByteString) {
      out.value(value.base64())
    }

    override fun read(input: JsonReader): ByteString =
      input.nextString().decodeBase64() ?: throw IllegalStateException("Not Base64 text")
  }

  private object MessageAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
      val raw = type.rawType
      // Returning null leaves non-message types, and abstract message types, to Gson's other
      // adapters.
      if (!Message::class.java.isAssignableFrom(raw) || Modifier.isAbstract(raw.modifiers)) {
        return null
      }
      @Suppress("UNCHECKED_CAST")
      return MessageAdapter(gson, raw).nullSafe() as TypeAdapter<T>
    }
  }

  private class MessageAdapter(
    private val gson: Gson,
    messageType: Class<*>
  ) : TypeAdapter<Any>() {
    private val fields: List<Field> = messageType.fields.filter {
      it.isAnnotationPresent(WireField::class.java) && !Modifier.isStatic(it.modifiers)
    }
    /**
     * Needs each message class to have a nested class named Builder with a no-argument
     * constructor; Class.forName throws when the adapter is created for a message without one.
     */
    private val builderType: Class<*> = Class.forName(messageType.name + "\$Builder")
    private val builderFields: Map<String, Field> = builderType.fields.associateBy { it.name }

    override fun write(out: JsonWriter, value: Any) {
      out.beginObject()
      for (field in fields) {
        val fieldValue = field.get(value) ?: continue
        // Empty lists and maps are left out like nulls, so an empty repeated field and an unset
        // one write the same JSON.
        if (fieldValue is Collection<*> && fieldValue.isEmpty()) continue
        if (fieldValue is Map<*, *> && fieldValue.isEmpty()) continue
        out.name(field.name)
        gson.toJson(fieldValue, field.genericType, out)
      }
      out.endObject()
    }

    override fun read(input: JsonReader): Any {
      val builder = builderType.getDeclaredConstructor().newInstance()
      input.beginObject()
      while (input.hasNext()) {
        val field = builderFields[input.nextName()]
        // JSON names with no matching builder field, and explicit nulls, are skipped, so the
        // builder keeps its default for that field.
        if (field == null || input.peek() == JsonToken.NULL) {
          input.skipValue()
          continue
        }
        val fieldValue: Any? = gson.fromJson(input, field.genericType)
        // Lists and maps are copied into new mutable collections before they are set on the
        // builder.
        if (fieldValue is List<*>) {
          field.set(builder, fieldValue.toMutableList())
        } else if (fieldValue is Map<*, *>) {
          field.set(builder, fieldValue.toMutableMap())
        } else {
          field.set(builder, fieldValue)
        }
      }
      input.endObject()
      return (builder as Message.Builder<*, *>).build()
    }
  }
}
