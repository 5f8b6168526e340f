package com.squareup.messages.graphql

import kotlin.reflect.KType

/**
 * [GraphQLEngine] uses reflection to generate a string representation of the given properties
 * as a GraphQL mutation. It has limited support for parameters and properties of the given class:
 *
 * - All parameters/properties must be either primitive, List<Primitive>, or a nested class (used for e.g. input objects)
 */
interface GraphQLMutation<out R> {
  val mutationName: String

  /**
   * should return the [KType] of the response element named [mutationName].
   */
  val mutationResponseType: KType

  /**
   * Called with each top-level field name of mutationResponseType. Returning false leaves that
   * field out of the selection, while nested fields are never filtered.
   */
  fun shouldHaveFieldInResponse(fieldName: String) = true
}
