package com.squareup.protos.sparseupdates

import com.squareup.wire.Message
import com.squareup.wire.WireField
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Compares the top-level fields of two messages, read through their [WireField] annotations: a
 * field that kept its value is unset in the sparse message; a field that was set and now isn't
 * is named for clearing. Repeated and map fields count as unset when empty.
 */
class DefaultSparseUpdater : SparseUpdater {
  @Throws(ReflectiveOperationException::class)
  override fun <Proto : Message<Proto, Builder>, Builder : Message.Builder<Proto, Builder>> calculateSparseUpdate(
    previous: Proto?,
    current: Proto
  ): SparseUpdater.SparseUpdate<Proto> {
    if (previous == null) return SparseUpdater.SparseUpdate(current, emptyList())

    val builder = current.newBuilder()
    val fieldsToClear = mutableListOf<String>()
    for (field in wireFields(current.javaClass)) {
      field.isAccessible = true
      val before = field.get(previous)
      val after = field.get(current)
      if (before == after) {
        val builderField = builder.javaClass.getField(field.name)
        builderField.set(builder, unsetValue(field))
      } else if (isUnset(after) && !isUnset(before)) {
        fieldsToClear += field.getAnnotation(WireField::class.java).declaredName.ifEmpty { field.name }
      }
    }
    return SparseUpdater.SparseUpdate(builder.build(), fieldsToClear)
  }

  private fun wireFields(type: Class<*>): List<Field> =
    type.declaredFields.filter {
      !Modifier.isStatic(it.modifiers) && it.isAnnotationPresent(WireField::class.java)
    }

  private fun unsetValue(field: Field): Any? {
    val annotation = field.getAnnotation(WireField::class.java)
    return when {
      annotation.keyAdapter.isNotEmpty() -> emptyMap<Any, Any>()
      annotation.label.isRepeated -> emptyList<Any>()
      else -> null
    }
  }

  private fun isUnset(value: Any?): Boolean = when (value) {
    null -> true
    is Collection<*> -> value.isEmpty()
    is Map<*, *> -> value.isEmpty()
    else -> false
  }
}
