/*
 * Defines a single, parcelable Mortar scope for quick amounts settings inside the settings applet.
 * When the scope is built, the workflow runner is taken from the parent Dagger component and
 * registers its services on the new scope.
 */
package com.squareup.ui.settings.quickamounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.quickamounts.settings.runners.QuickAmountsSettingsWorkflowRunner
import com.squareup.ui.settings.InSettingsAppletScope
import mortar.MortarScope

object QuickAmountsSettingsScope : InSettingsAppletScope() {
  @Suppress("unused")
  @JvmField
  val CREATOR = object : Parcelable.Creator<QuickAmountsSettingsScope> {
    override fun createFromParcel(parcel: Parcel): QuickAmountsSettingsScope {
      // Consumes the one int that writeToParcel wrote, keeping the parcel position aligned. It
      // always returns the same singleton.
      parcel.readInt()
      return QuickAmountsSettingsScope
    }
    override fun newArray(size: Int) = arrayOfNulls<QuickAmountsSettingsScope?>(size)
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    return super.buildScope(parentScope).apply {
      // The parent scope's component must implement ParentComponent, or the runner cannot be
      // looked up.
      val component = Components.component(parentScope, ParentComponent::class.java)
      val runner = component.quickAmountsWorkflowRunner()
      runner.registerServices(this)
    }
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    // The value written is never checked; it only keeps the parcel contents in step with
    // createFromParcel.
    out.writeInt(1)
  }

  interface ParentComponent {
    fun quickAmountsWorkflowRunner(): QuickAmountsSettingsWorkflowRunner
  }
}
