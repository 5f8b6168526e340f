package com.squareup.mortar

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import mortar.MortarScope
import mortar.Scoped

/** Ties work to the life of a mortar scope: it ends when the scope is destroyed. */
object MortarScopes {
  /** Disposes [disposable] when [scope] exits; at once when the scope is already destroyed. */
  @JvmStatic fun disposeOnExit(
    scope: MortarScope,
    disposable: Disposable
  ) {
    if (scope.isDestroyed) {
      disposable.dispose()
      return
    }
    scope.register(onExit { disposable.dispose() })
  }

  /** Registers [candidate] in [scope] when it is [Scoped]; anything else is left alone. */
  @JvmStatic fun maybeRegister(
    scope: MortarScope,
    candidate: Any?
  ) {
    if (candidate is Scoped) scope.register(candidate)
  }

  /** Completes when [scope] exits; at once when it is already destroyed. */
  @JvmStatic fun completeOnExit(scope: MortarScope): Completable = Completable.create { emitter ->
    if (scope.isDestroyed) {
      emitter.onComplete()
    } else {
      scope.register(onExit { emitter.onComplete() })
    }
  }

  /** A [Scoped] that runs [block] when its scope exits. */
  @JvmStatic fun onExit(block: () -> Unit): Scoped = object : Scoped {
    override fun onEnterScope(scope: MortarScope) = Unit

    override fun onExitScope() = block()
  }

  @JvmStatic fun asCoroutineScope(scope: MortarScope): CoroutineScope = scope.asCoroutineScope()
}

/** A [Scoped] that runs [block] when its scope exits. */
fun onExit(block: () -> Unit): Scoped = MortarScopes.onExit(block)
