/*
 * Builds readable names of workflow sessions for logging. A session name is its identifier's name
 * plus any render key. Parent chains are walked with visitParents and joined into one line.
 */
package com.squareup.container

import com.squareup.util.Objects
import com.squareup.util.Strings
import com.squareup.workflow1.WorkflowIdentifier
import com.squareup.workflow1.WorkflowInterceptor
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * For a session with render key "a" whose identifier renders as Foo, the result is "Foo(a)". An
 * empty key gives just "Foo".
 */
fun WorkflowInterceptor.WorkflowSession.toLoggingName(): String =
  if (renderKey.isEmpty()) {
    identifier.toLoggingName()
  } else {
    "${identifier.toLoggingName()}($renderKey)"
  }

/**
 * Names run from the nearest ancestor outward, for example "Parent < Grandparent". A root session
 * gives an empty string.
 */
fun WorkflowInterceptor.WorkflowSession.logParents(): String {
  val list = mutableListOf<String>()
  visitParents {
    list.add(it.toLoggingName())
  }
  return list.joinToString(" < ")
}

// Calls block for each ancestor session, starting with the direct parent.
tailrec fun WorkflowInterceptor.WorkflowSession.visitParents(
  block: (WorkflowInterceptor.WorkflowSession) -> Unit
) {
  // Returning here at the root means block never receives the session it started from.
  val next = parent ?: return
  block(next)
  next.visitParents(block)
}

private fun WorkflowIdentifier.toLoggingName(): String {
  return when (val type = realIdentifierType) {
    is KClass<*> -> type.toLoggingName()
    is KType -> type.toLoggingName()
    else -> Strings.stripSquarePackage(toString())
  }
}

/**
 * Type arguments are named recursively, and a star projection, which has no type, prints as "*".
 * With no arguments the angle-bracket suffix is left out. A classifier that is not a KClass falls
 * back to the stripped toString for the base name.
 */
private fun KType.toLoggingName(): String {
  if (classifier == null) {
    return Strings.stripSquarePackage(toString())
  }
  val base = (classifier as? KClass<*>)?.toLoggingName()
      ?: Strings.stripSquarePackage(toString())
  val suffix = arguments.map {
    it.type?.toLoggingName() ?: "*"
  }.takeIf {
    it.isNotEmpty()
  }?.joinToString(", ", "<", ">") ?: ""
  return "$base$suffix"
}

fun KClass<*>.toLoggingName(): String = Objects.getHumanClassName(this)
