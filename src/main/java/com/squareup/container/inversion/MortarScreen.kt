/*
 * Base for screens keyed by a ContainerTreeKey, whose key must pass a parcel check at
 * construction. The key's name serves as the compatibility key. As a result, two screens of the
 * same class with same-named keys count as equal and share a hash code.
 */
package com.squareup.container.inversion

import android.content.Context
import com.squareup.container.CompoundContainerViewFactory
import com.squareup.container.ContainerTreeKey
import com.squareup.container.ContainerTreeKeyViewFactory
import com.squareup.container.ContainerViewFactory
import com.squareup.container.createContextOrNull
import com.squareup.container.ParcelableTester
import com.squareup.container.WorkflowRunnerViewFactory
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.compatible

/**
 * Base class for screens that wrap a [ContainerTreeKey].
 */
abstract class MortarScreen(
  val key: ContainerTreeKey
) : Compatible {
  init {
    ParcelableTester.assertScreenCanBeParceled(key)
  }

  // Screens are compatible when their keys share the same name.
  override val compatibilityKey: String = key.name

  final override fun toString(): String = "${javaClass.simpleName}($key)"

  internal fun createContextOrNull(parent: Context): Context? =
    key.createContextOrNull(parent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    // Only reached for two instances of the exact same class; equality then rests on compatible,
    // which uses compatibilityKey, keeping it in step with hashCode.
    return compatible(this, other as MortarScreen)
  }

  override fun hashCode(): Int = compatibilityKey.hashCode()

  companion object {
    val viewFactory: ContainerViewFactory =
      CompoundContainerViewFactory(listOf(WorkflowRunnerViewFactory(), ContainerTreeKeyViewFactory()))
  }
}
