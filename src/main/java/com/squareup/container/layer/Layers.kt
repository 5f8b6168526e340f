package com.squareup.container.layer

import flow.path.Path

/**
 * True if the class of this path carries an annotation that is itself annotated with [Layer].
 */
fun Path.hasLayerAnnotation(): Boolean {
  val type = javaClass
  // Matches meta-annotations only. Layer placed directly on the class doesn't count.
  return type.annotations.any { it.annotationClass.java.isAnnotationPresent(Layer::class.java) }
}
