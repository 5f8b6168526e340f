package com.squareup.mortar

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import mortar.MortarScope

/** Ties coroutines to mortar scopes: a scope's coroutines are cancelled when it exits. */
class MortarCoroutineGlue @Inject constructor() {
  fun coroutineScope(scope: MortarScope): CoroutineScope = scope.asCoroutineScope()
}
