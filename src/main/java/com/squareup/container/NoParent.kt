package com.squareup.container

/**
 * Stands for the missing parent of a [WorkflowTreeKey] whose runner is registered in no key's
 * scope; asking such a key for its parent fails. It is never saved with the history.
 */
internal object NoParent : ContainerTreeKey(), MaybePersistent {
  override fun getName(): String = "NoParent"

  override fun isPersistent(): Boolean = false
}
