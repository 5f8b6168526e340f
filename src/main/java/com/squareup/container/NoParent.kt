package com.squareup.container

/**
 * Stands for the missing parent of a [WorkflowTreeKey] whose runner is registered in no key's
 * scope; asking such a key for its parent fails.
 */
internal object NoParent : ContainerTreeKey() {
  override fun getName(): String = "NoParent"
}
