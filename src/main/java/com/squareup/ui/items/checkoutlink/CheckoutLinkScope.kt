/*
 * Builds a Mortar scope under the edit-item scope that carries the checkout-link workflow runner's
 * services. It parcels itself by writing only its parent EditItemScope. The runner comes from a
 * Dagger component that the parent scope must provide, so the parent's component has to implement
 * ParentComponent.
 */
package com.squareup.ui.items.checkoutlink

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.onlinestore.settings.runners.CheckoutLinkWorkflowRunner
import com.squareup.ui.items.EditItemScope
import com.squareup.ui.items.InEditItemScope
import mortar.MortarScope

/**
 * Scopes the [CheckoutLinkWorkflowRunner] registers services for
 * [EditItemScope].
 */
class CheckoutLinkScope(
  val parent: EditItemScope
) : InEditItemScope(parent) {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    // The runner's services are added to the builder returned by the superclass, so they sit
    // alongside the edit-item services in the same child scope.
    return super.buildScope(parentScope).also { builder ->
      val phoneCheckoutLinkWorkflowRunner = Components.component(
          parentScope,
          ParentComponent::class.java
      ).checkoutLinkScreenWorkflowRunner()

      phoneCheckoutLinkWorkflowRunner.registerServices(builder)
    }
  }

  interface ParentComponent {
    fun checkoutLinkScreenWorkflowRunner(): CheckoutLinkWorkflowRunner
  }

  companion object CREATOR : Parcelable.Creator<CheckoutLinkScope> {
    override fun createFromParcel(parcel: Parcel): CheckoutLinkScope {
      return CheckoutLinkScope(parcel.readParcelable(CheckoutLinkScope::class.java.classLoader)!!)
    }

    override fun newArray(size: Int): Array<out CheckoutLinkScope?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeParcelable(parent, flags)
  }
}
