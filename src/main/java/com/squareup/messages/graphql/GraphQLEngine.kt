/*
 * Builds GraphQL query and mutation strings by reflecting over declared fields, then decodes JSON
 * replies with the injected Gson. Non-null fields on a query or mutation object become arguments,
 * and fields of the response type become the selection set, recursing into nested classes. Parsing
 * walks from "data" through an optional parent object to the element named after the query or
 * mutation, then deserializes it into the response KType. Field lists are cached per class in a
 * map that persists across calls.
 */
package com.squareup.messages.graphql

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import kotlin.reflect.KType
import kotlin.reflect.javaType

private const val RESPONSE_DATA_OBJECT_NAME = "data"

@OptIn(ExperimentalStdlibApi::class)
class GraphQLEngine @Inject constructor(@GraphQLGson private val gson: Gson) {

  /**
   * Queries are grouped by parentType in first-seen order, and each non-blank parent wraps its
   * queries. Example: a "user" query with parent "booking", argument id = 1 and a response with
   * field name renders as "{ booking { user(id: 1) { name } } }".
   */
  fun render(vararg queries: GraphQLQuery<*>): String = queries
      .groupByTo(mutableMapOf()) { it.parentType }
      .map { (parentType, field) ->
        val prefix = if (parentType.isNotBlank()) "$parentType { " else ""
        val postfix = if (parentType.isNotBlank()) " }" else ""
        val subQueries = field.joinToString(separator = " ", prefix = prefix, postfix = postfix) {
          "${it.queryName}${renderParameters(it, "(", ")")} " +
              renderQuery(it.queryResponseType.javaType, it::shouldHaveFieldInResponse)
        }

        subQueries
      }
      .joinToString(separator = " ", prefix = "{ ", postfix = " }")

  fun <R> parseResponse(query: GraphQLQuery<R>, response: String): R =
    parseResponseFromJson(query.queryResponseType, response, query.queryName, query.parentType)

  fun render(mutation: GraphQLMutation<*>): String =
    "mutation { " + mutation.mutationName +
        renderParameters(mutation, "(", ")") + " " +
        renderQuery(type= mutation.mutationResponseType.javaType, filter = mutation::shouldHaveFieldInResponse) +
        " }"

  fun <R> parseResponse(mutation: GraphQLMutation<R>, response: String): R =
    parseResponseFromJson(mutation.mutationResponseType, response, mutation.mutationName)

  /**
   * Returns an empty string when no field yields a value, so no empty "()" or "{ }" is emitted.
   */
  private fun renderParameters(
    instance: Any,
    prefix: String,
    postfix: String
  ): String = getProperties(instance::class.java)
      .mapNotNull { asParameterNameAndValue(it, instance) }
      .takeIf { it.isNotEmpty() }
      ?.joinToString(separator = ", ", prefix = prefix, postfix = postfix)
      .orEmpty()

  private fun asParameterNameAndValue(
    field: Field,
    instance: Any
  ): String? {
    field.isAccessible = true

    // Null fields are left out of the argument list entirely rather than sent as null.
    val value = field[instance] ?: return null
    val valueAsString = when {
      // Backslashes are escaped before quotes, so the backslashes added for quotes are not escaped
      // twice: a"b becomes "a\"b".
      value::class.javaObjectType == String::class.java ->
        "\"${(value as String).replace("\\", "\\\\").replace("\"", "\\\"")}\""
      value::class.javaObjectType.isBoxedPrimitive() -> "$value"
      else -> renderParameters(value, "{ ", " }").takeIf { it.isNotEmpty() } ?: return null
    }

    return "${field.name}: $valueAsString"
  }

  private fun renderQuery(
    type: Type,
    filter: (String) -> Boolean = { true }
  ): String {
    // A parameterized response type such as List<User> selects the fields of its single type
    // argument. The filter applies only at this top level; nested levels keep every field.
    return getProperties(type.genericTypeArgument ?: type as Class<*>)
        .filter { filter(it.name) }
        .joinToString(separator = " ", prefix = "{ ", postfix = " }") { field ->
          field.isAccessible = true
          val fieldType = field.type
          // Arrays and fields declared exactly as List or ArrayList are selected through their
          // element type.
          val arrayType = when {
            fieldType.isArray -> fieldType.componentType
            fieldType.isSupportedList() -> field.singleGenericTypeArgument()
            else -> null
          }

          // Primitive, enum and String fields, or lists of them, appear by name alone; anything
          // else recurses, e.g. "address { street }".
          val subQuery =
            if (fieldType.isBoxedPrimitive() || arrayType?.isBoxedPrimitive() == true) {
              field.name
            } else {
              "${field.name} ${renderQuery(arrayType ?: fieldType)}"
            }

          subQuery
        }
  }

  private fun <T> parseResponseFromJson(
    type: KType,
    token: String,
    queryName: String,
    parent: String = ""
  ): T {
    val responseJson: JsonObject = gson.fromJson(token, JsonObject::class.java)
    val dataObject = responseJson.requireObject(RESPONSE_DATA_OBJECT_NAME)
    // Queries with a parent expect the reply shaped like {"data":{"booking":{"user":{…}}}}. A
    // missing object or element raises IllegalStateException.
    val objectWithActualResponse = if (parent.isNotBlank()) dataObject.requireObject(parent) else dataObject

    val serverResponse: JsonElement = objectWithActualResponse.get(queryName) ?: error("Couldn't find $queryName element!")
    return gson.fromJson(serverResponse, type.javaType)
  }

  /**
   * Filled lazily by getProperties; a class's field list is computed only on its first lookup.
   */
  private val propertyCache: MutableMap<Class<*>, List<Field>> = mutableMapOf()
  private fun getProperties(cls: Class<*>): List<Field> =
    propertyCache[cls] ?: (cls.declaredFields
        // skip static and transient fields
        .filterNot { Modifier.isStatic(it.modifiers) || Modifier.isTransient(it.modifiers) })
        .also { propertyCache[cls] = it }

  /**
   * Enums and String count as leaf values here, so they are never expanded into sub-selections or
   * nested input objects.
   */
  private fun Class<*>.isBoxedPrimitive(): Boolean =
    this.isPrimitive || this.isEnum || this in setOf(
        Boolean::class.javaObjectType,
        Int::class.javaObjectType,
        Char::class.javaObjectType,
        Byte::class.javaObjectType,
        Short::class.javaObjectType,
        Double::class.javaObjectType,
        Long::class.javaObjectType,
        Float::class.javaObjectType,
        String::class.java
    )

  private fun Class<*>.isSupportedList(): Boolean = this in setOf(List::class.java, ArrayList::class.java)

  private fun JsonObject.requireObject(name: String): JsonObject =
    get(name) as? JsonObject ?: error("Object $name doesn't exist in $this")

  /**
   * Null unless the type is parameterized with exactly one argument that is a plain Class.
   */
  private val Type.genericTypeArgument: Class<*>?
    get() {
      val pType = this as? ParameterizedType ?: return null
      return pType.actualTypeArguments.singleOrNull() as? Class<*>
    }

  private fun Field.singleGenericTypeArgument(): Class<*> {
    return genericType.genericTypeArgument ?: error("${genericType} doesn't have a single generic argument")
  }
}
