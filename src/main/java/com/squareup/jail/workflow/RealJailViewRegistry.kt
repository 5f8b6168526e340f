/*
 * Exposes the jail view builder as the JailViewRegistry bound in activity scope, delegating every
 * ViewRegistry call to the registry adapted from RealJailViewBuilder.
 */
package com.squareup.jail.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.jail.JailViewRegistry
import com.squareup.workflow.pos.asViewRegistry
import com.squareup.workflow1.ui.ViewRegistry
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = JailViewRegistry::class)
class RealJailViewRegistry @Inject constructor(
  jailViewFactory: RealJailViewBuilder
) : JailViewRegistry, ViewRegistry by jailViewFactory.asViewRegistry()
