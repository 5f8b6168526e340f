package com.squareup.mortar

import io.reactivex.disposables.Disposable
import mortar.MortarScope

/** Disposes this subscription when [scope] exits. */
fun Disposable.disposeOnExit(scope: MortarScope) = MortarScopes.disposeOnExit(scope, this)

/** Disposes [disposable] when this scope exits. */
fun MortarScope.disposeOnExit(disposable: Disposable) = MortarScopes.disposeOnExit(this, disposable)
