/*
 * Extension helpers that read the @Master annotation on a Path's class and the section class from
 * a tree key's InSection element.
 */
@file:JvmName("Masters")

package com.squareup.container

import com.squareup.container.layer.InSection
import com.squareup.container.layer.Master
import com.squareup.util.Objects
import flow.path.Path

inline fun Path.isMasterScreen(): Boolean = Objects.isAnnotated(this, Master::class.java)

inline fun Path.getMasterAnnotation(): Master {
  return javaClass.getAnnotation(Master::class.java) ?: throw IllegalArgumentException("@Master required")
}

inline fun Path.isMasterRequiringDetail(): Boolean {
  // The isMasterScreen check runs first, so getMasterAnnotation is never reached for paths without
  // @Master and cannot throw there.
  return isMasterScreen() && !getMasterAnnotation().existsWithoutDetail
}

inline fun ContainerTreeKey.getSection(): Class<*>? {
  return elementOfType<InSection>(InSection::class.java)?.section
}
