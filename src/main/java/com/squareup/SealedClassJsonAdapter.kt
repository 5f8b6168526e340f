package com.squareup

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Gson adapter for a sealed class [T] whose subclasses are nested in it: each value is written as
 * its own fields plus a "type" naming its subclass, and read back as that subclass (an object
 * subclass reads back as its single instance).
 */
abstract class SealedClassJsonAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {
  private val sealedClass: Class<*> =
    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>

  override fun serialize(
    src: T,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    val json = context.serialize(src, src.javaClass) as? JsonObject ?: JsonObject()
    json.addProperty(TYPE, src.javaClass.simpleName)
    return json
  }

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): T {
    val typeName = json.asJsonObject.get(TYPE)?.asString
        ?: throw JsonParseException("No $TYPE in $json")
    val subclass = sealedClass.declaredClasses.firstOrNull {
      sealedClass.isAssignableFrom(it) && it.simpleName == typeName
    } ?: throw JsonParseException("${sealedClass.name} has no subclass $typeName")
    val instance = subclass.declaredFields.firstOrNull { it.name == "INSTANCE" }?.get(null)
    @Suppress("UNCHECKED_CAST")
    return (instance ?: context.deserialize(json, subclass)) as T
  }

  private companion object {
    const val TYPE = "type"
  }
}
