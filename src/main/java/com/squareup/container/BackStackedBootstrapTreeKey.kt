package com.squareup.container

import mortar.MortarScope

/**
 * A key that starts something (a workflow runner, usually) when its scope is entered, and then
 * stays in the history below what it started; unlike a [BootstrapTreeKey], which is popped once it
 * has run. Not saved with the history unless a subclass says so.
 */
abstract class BackStackedBootstrapTreeKey : ContainerTreeKey(), RegistersInScope, MaybePersistent {
  final override fun register(scope: MortarScope) {
    doRegister(scope)
  }

  protected abstract fun doRegister(scope: MortarScope)

  override fun isPersistent(): Boolean = false
}
