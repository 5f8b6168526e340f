package com.squareup.leakcanary

import leakcanary.AppWatcher
import leakcanary.ObjectWatcher
import mortar.MortarScope
import mortar.Scoped

/**
 * An object watcher that registers with a scope's [Scoped.onExitScope] and expects the watched
 * object to become weakly reachable once that scope is exited.
 */
class ScopedObjectWatcher private constructor(private val objectWatcher: ObjectWatcher) {

  /**
   * Adds a watcher to a scope given a reference of an object to be checked for leaks.
   */
  fun watch(
    scope: MortarScope,
    ref: Any
  ) = scope.register(object : Scoped {
    // The check starts only when the scope exits. The scope name in the description tells leak
    // reports which scope held ref.
    override fun onExitScope() = objectWatcher.expectWeaklyReachable(
        ref, ref.javaClass.name + " in " + scope.name
    )

    // Nothing to do on entry.
    override fun onEnterScope(scope: MortarScope) = Unit
  })

  companion object {
    // The class name serves as a stable, unique service key.
    private val SERVICE_NAME: String = ScopedObjectWatcher::class.java.name

    /**
     * Registers a watcher as a service on the scope builder.
     */
    @JvmStatic
    fun addService(builder: MortarScope.Builder) {
      // All scopes share the process-wide object watcher.
      val watcher = ScopedObjectWatcher(AppWatcher.objectWatcher)
      builder.withService(SERVICE_NAME, watcher)
    }

    /**
     * Looks up the watcher in the scope and watches [ref]. There must be one already registered
     * for the scope, or it cannot be found.
     */
    @JvmStatic
    fun watchForLeaks(
      scope: MortarScope,
      ref: Any
    ) = (scope.getService<ScopedObjectWatcher>(SERVICE_NAME)).watch(scope, ref)
  }
}
