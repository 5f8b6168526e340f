package com.squareup.mortar

import android.os.Bundle
import mortar.MortarScope
import mortar.bundler.Bundler

/** A [Bundler] under [bundleKey] whose methods do nothing until overridden. */
abstract class BundlerAdapter(private val bundleKey: String) : Bundler {
  override fun getMortarBundleKey(): String = bundleKey

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onLoad(savedInstanceState: Bundle?) = Unit

  override fun onSave(outState: Bundle) = Unit

  override fun onExitScope() = Unit
}
