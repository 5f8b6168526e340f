/*
 * Parcelable singleton key that the no-op section uses as its initial screen.
 */
package com.squareup.featuresuggestion

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey.PathCreator.forSingleton
import com.squareup.ui.main.RegisterTreeKey

/** Placeholder screen for the no-op feature suggestion section. */
class NoopScreen : RegisterTreeKey(), Parcelable {
  companion object {
    val INSTANCE = NoopScreen()
    /**
     * Must stay below INSTANCE, because companion properties initialize in order and forSingleton
     * needs the instance already built.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<NoopScreen> = forSingleton(INSTANCE)
  }
}
