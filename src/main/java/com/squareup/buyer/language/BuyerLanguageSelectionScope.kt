/*
 * Singleton scope that takes the workflow runner from the parent component and registers its
 * services on the new scope builder, so the bootstrap screen beneath can find it.
 */
package com.squareup.buyer.language

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

/** A light scope to set up the workflow when bootstrapping the language selection flow. */
object BuyerLanguageSelectionScope : InMainActivityScope() {
  /**
   * The parent scope's component must implement this for buildScope to obtain the runner.
   */
  interface ParentComponent {
    fun buyerLanguageSelectionWorkflowRunner(): BuyerLanguageSelectionWorkflowRunner
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    Components.componentInParent(parentScope, ParentComponent::class.java)
        .buyerLanguageSelectionWorkflowRunner()
        .registerServices(builder)
    return builder
  }

  /**
   * Restoring from a parcel reads nothing and always yields the same singleton object.
   */
  @JvmField val CREATOR: Parcelable.Creator<BuyerLanguageSelectionScope> =
    object : ContainerTreeKey.PathCreator<BuyerLanguageSelectionScope>() {
      override fun doCreateFromParcel(
        source: Parcel
      ) = BuyerLanguageSelectionScope

      override fun newArray(
        size: Int
      ): Array<BuyerLanguageSelectionScope?> = arrayOfNulls(size)
    }
}
