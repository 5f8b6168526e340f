/*
 * Binds PosBuild to RealPosBuild and exposes the register version name and code from it as a
 * qualified String and Int.
 */
package com.squareup.android.util

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.util.PosBuild
import com.squareup.util.PosSdkVersionCode
import com.squareup.util.PosSdkVersionName
import dagger.Binds
import dagger.Module
import dagger.Provides

/** This build's facts ([RealPosBuild]), and the point of sale's version from them. */
@Module
@ContributesTo(AppScope::class)
abstract class PosBuildModule {
  @Binds abstract fun bindPosBuild(posBuild: RealPosBuild): PosBuild

  companion object {
    @Provides @PosSdkVersionName
    fun providePosSdkVersionName(posBuild: PosBuild): String = posBuild.registerVersionName

    /**
     * Unscoped, so each injection reads the code again from whichever PosBuild is bound.
     */
    @Provides @PosSdkVersionCode
    fun providePosSdkVersionCode(posBuild: PosBuild): Int = posBuild.registerVersionCode
  }
}
