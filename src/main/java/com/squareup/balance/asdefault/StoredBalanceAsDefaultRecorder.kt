/*
 * Mortar-scoped component exposing a single assign action.
 */
package com.squareup.balance.asdefault

import mortar.Scoped

interface StoredBalanceAsDefaultRecorder : Scoped {
    fun assign()
}
