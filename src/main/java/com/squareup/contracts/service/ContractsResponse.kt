package com.squareup.contracts.service

import com.squareup.protos.contracts.v2.common.model.Status
import com.squareup.server.StandardResponse
import com.squareup.wire.WireField
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Contracts v2 endpoints should return a [Status][com.squareup.protos.contracts.v2.common.model.Status]
 * with success and error metadata that the client can parse and use to tailor the user experience.
 * In these cases, we consider the action successful if the Status indicates success and the endpoint
 * returns OK.
 */
class ContractsResponse<T : Any>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory) {

  /**
   * Throws IllegalArgumentException if T lacks a matching field. A present field holding null
   * counts as unsuccessful, not as an error.
   */
  override fun isSuccessful(response: T): Boolean {
    @Suppress("UNCHECKED_CAST")
    val statusField = findField(response.javaClass) ?: throw IllegalArgumentException(
        "When using ContractsResponse, the proto of type T must provide a public field of type " +
            "${Status::class.java.name}."
    )

    val status = statusField.get(response) as Status?
    return status?.success == true
  }

  /**
   * Searches only fields declared on the class itself, not inherited ones. Returns the first field
   * that is public, typed Status and annotated with WireField.
   */
  private fun findField(clazz: Class<out T>): java.lang.reflect.Field? {
    for (field in clazz.declaredFields) {
      val isPublic = Modifier.isPublic(field.modifiers)
      val isStatus = field.type == Status::class.java
      val isInjected = field.annotations.any { it.annotationClass == WireField::class }
      if (isPublic && isStatus && isInjected) {
        return field
      }
    }
    return null
  }
}
