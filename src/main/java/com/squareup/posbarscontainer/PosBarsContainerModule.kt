/*
 * Binds the real container view registry and the tutorial-tips binding to their interfaces in the
 * activity scope, so injection sites receive these implementations.
 */
package com.squareup.posbarscontainer

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module

@ContributesTo(ActivityScope::class)
@Module
abstract class PosBarsContainerModule {
  @Binds
  abstract fun bindRealPosBarsContainerViewRegistry(
    viewRegistry: RealPosBarsContainerViewRegistry
  ): PosBarsContainerViewRegistry

  @Binds
  abstract fun bindRealWithTutorialTipsBinding(
    binding: RealWithTutorialTipsBinding
  ): WithTutorialTips.Binding
}
