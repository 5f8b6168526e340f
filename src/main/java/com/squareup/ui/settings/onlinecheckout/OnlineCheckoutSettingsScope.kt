/*
 * Declares the singleton Mortar scope for online checkout settings inside the settings applet.
 * Building it adds the online checkout workflow runner's services to the scope. It is Parcelable,
 * and restoring it from a parcel always returns the same object instance.
 */
package com.squareup.ui.settings.onlinecheckout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.onlinestore.settings.runners.OnlineCheckoutSettingsWorkflowRunner
import com.squareup.ui.settings.InSettingsAppletScope
import mortar.MortarScope

object OnlineCheckoutSettingsScope : InSettingsAppletScope(), Parcelable {
  @JvmField val CREATOR: Parcelable.Creator<OnlineCheckoutSettingsScope> = object : Parcelable.Creator<OnlineCheckoutSettingsScope> {
    override fun createFromParcel(source: Parcel): OnlineCheckoutSettingsScope {
      // Reads and discards the int written by writeToParcel; the object holds no state, so the
      // singleton itself is returned.
      source.readInt()
      return OnlineCheckoutSettingsScope
    }

    override fun newArray(size: Int): Array<OnlineCheckoutSettingsScope?> {
      return arrayOfNulls(size)
    }
  }

  // Dagger component for services needed inside this scope/section.
  interface ParentComponent {
    fun onlineCheckoutSettingsWorkflowRunner(): OnlineCheckoutSettingsWorkflowRunner
  }

  /**
   * Starts from the parent's builder. The runner is then taken from the parent scope's Dagger
   * component and registers its services on that builder before it is returned.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val scopeBuilder = super.buildScope(parentScope)
    val component = Components.component(parentScope, ParentComponent::class.java)
    val runner = component.onlineCheckoutSettingsWorkflowRunner()
    runner.registerServices(scopeBuilder)
    return scopeBuilder
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Only a single int is written, matching the one read and ignored in createFromParcel.
    dest.writeInt(1)
  }
}
