/*
 * A Mortar bundler whose scope and bundle callbacks all do nothing, registered under the fixed key
 * "no-bundler", so it saves and restores no state.
 */
package com.squareup.orderentry.internal

import android.os.Bundle
import mortar.MortarScope
import mortar.bundler.Bundler

internal object NoBundler : Bundler {
    override fun onEnterScope(scope: MortarScope) {
        // No-op.
    }

    override fun onSave(outState: Bundle) {
        // No-op.
    }

    override fun onLoad(savedInstanceState: Bundle?) {
        // No-op.
    }

    override fun onExitScope() {
        // No-op.
    }

    override fun getMortarBundleKey(): String = "no-bundler"
}
