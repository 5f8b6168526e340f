package com.squareup.container

import android.os.Parcelable

/**
 * Shown in place of a [BootstrapTreeKey] that has just run, until what it started pushes its own
 * screens; it shows nothing and is never saved.
 */
object WaitForBootstrap : ContainerTreeKey(), MaybePersistent {
  override fun isPersistent(): Boolean = false

  override fun getName(): String = "WaitForBootstrap"

  override fun toString(): String = "WaitForBootstrap"

  @JvmField
  val CREATOR: Parcelable.Creator<WaitForBootstrap> = PathCreator.forSingleton(WaitForBootstrap)
}
