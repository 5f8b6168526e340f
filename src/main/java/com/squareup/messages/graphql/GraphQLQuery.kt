package com.squareup.messages.graphql

import kotlin.reflect.KType

/**
 * [GraphQLEngine] uses reflection to generate a string representation of the given properties
 * as a GraphQL query. It has limited support for parameters and properties of the given class:
 *
 * - All parameters/properties must be either primitive, List<Primitive>, or a nested class (used for e.g. input objects)
 */
interface GraphQLQuery<out R> {
  /**
   * return the root query (e.g. user)
   */
  val queryName: String

  /**
   * return the parent query, e.g. for:
   *
   * query {
   *  booking {
   *   user {
   *    ...
   *   }
   *  }
   * }
   *
   * parentType would be booking, and [queryName] would be "user"
   */
  val parentType: String get() = ""

  /**
   * should return the [KType] of the response element named [queryName].
   */
  val queryResponseType: KType

  /**
   * Called with each top-level field name of queryResponseType, and false omits that field. The
   * response is read from "data", then parentType when non-blank, then queryName.
   */
  fun shouldHaveFieldInResponse(fieldName: String) = true
}
