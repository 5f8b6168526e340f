package com.squareup.container

import flow.Direction
import mortar.MortarScope

/**
 * A key that starts something (a workflow runner, usually) when its scope is entered, and then
 * stays in the history below what it started; unlike a [BootstrapTreeKey], it is not popped once
 * it has run. Its own scope destroys itself as soon as [doRegister] has run, like a
 * [BootstrapTreeKey]'s. It can only be run under a scope built [withBootstrapKeySupport]. Not saved
 * with the history unless a subclass says so.
 */
abstract class BackStackedBootstrapTreeKey : ContainerTreeKey(), RegistersInScope, MaybePersistent {
  final override fun register(scope: MortarScope) {
    try {
      check(scope.hasService(SUPPORT_SERVICE_NAME)) {
        "$this must be run under a scope built withBootstrapKeySupport()."
      }
      doRegister(scope)
    } finally {
      scope.destroy()
    }
  }

  protected abstract fun doRegister(scope: MortarScope)

  /** The direction to go to this key in, in place of the one the traversal has; null keeps it. */
  open fun getDirectionOverride(): Direction? = null

  override fun isPersistent(): Boolean = false

  companion object {
    private val SUPPORT_SERVICE_NAME = BackStackedBootstrapTreeKey::class.java.name + ".support"

    /** Lets [BackStackedBootstrapTreeKey]s be run in the scope built, and in its children. */
    fun MortarScope.Builder.withBootstrapKeySupport(): MortarScope.Builder =
      withService(SUPPORT_SERVICE_NAME, true)
  }
}
