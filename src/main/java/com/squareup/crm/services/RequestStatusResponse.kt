package com.squareup.crm.services

import com.squareup.protos.customers.RequestStatus
import com.squareup.server.StandardResponse
import com.squareup.wire.WireField
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * A [StandardResponse] that treats a request as successful only when the public
 * [RequestStatus] field of the proto response equals [RequestStatus.STATUS_SUCCESS].
 */
class RequestStatusResponse<T>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean {
    // Reflection runs on every call and nothing is cached. A null response fails at !! before any
    // lookup. A class without a matching field throws instead of counting as a failure.
    val statusField = findField(response!!.javaClass)
        ?: throw IllegalArgumentException(
            "When using ${RequestStatusResponse::class.simpleName}," +
                "the proto type must provide a public field of type " +
                "${RequestStatus::class.java.name}."
        )

    // A status that is null or any value other than STATUS_SUCCESS counts as failure.
    return statusField.get(response) == RequestStatus.STATUS_SUCCESS
  }

  private fun findField(clazz: Class<out T>): Field? {
    // Only fields declared on the class itself are searched, not inherited ones. If several fields
    // match, which one is returned follows declaredFields order, and the JVM does not fix that
    // order.
    clazz.declaredFields.forEach {
      if (Modifier.isPublic(it.modifiers) &&
          it.type == RequestStatus::class.java &&
          it.annotations.any { annotation -> annotation.annotationClass == WireField::class }
      ) {
        return it
      }
    }

    return null
  }
}
