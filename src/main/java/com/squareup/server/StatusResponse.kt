package com.squareup.server

import com.squareup.protos.client.Status
import com.squareup.wire.WireField
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * A [StandardResponse] for protos that carry a [Status]: accepted only when the public [Status]
 * field of the response has success set to true. A missing status or success counts as rejected.
 */
class StatusResponse<T>(factory: Factory<T>) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean {
    val type = response!!.javaClass
    val statusField = statusField(type)
        ?: throw IllegalArgumentException(
            "When using ${StatusResponse::class.simpleName}, the proto type must provide a " +
                "public field of type ${Status::class.java.name}: ${type.name}"
        )
    return (statusField.get(response) as Status?)?.success == true
  }

  private fun statusField(type: Class<*>): Field? =
    type.declaredFields.firstOrNull {
      Modifier.isPublic(it.modifiers) &&
          it.type == Status::class.java &&
          it.isAnnotationPresent(WireField::class.java)
    }
}
