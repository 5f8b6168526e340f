/*
 * Singleton Mortar scope key that builds on the activity applet scope and registers
 * InstrumentChangedWorkflowRunner's services into the new scope. It parcels by hand and saves no
 * state: it writes a single int marker and always restores this same object.
 */
package com.squareup.ui.instantdeposits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.activity.InActivityAppletScope
import mortar.MortarScope

/**
 * The scope where [InstrumentChangedWorkflowRunner] registers its services.
 */
object InstrumentChangedScope : InActivityAppletScope() {

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val component = Components.component(parentScope, ParentComponent::class.java)
    val runner = component.instrumentChangedWorkflowRunner()
    val builder = super.buildScope(parentScope)
    // The runner is taken from the parent scope's component, and its services are added to this
    // child builder before it is returned.
    runner.registerServices(builder)
    return builder
  }

  interface ParentComponent {
    fun instrumentChangedWorkflowRunner(): InstrumentChangedWorkflowRunner
  }

  @JvmField
  val CREATOR: Parcelable.Creator<InstrumentChangedScope> =
    object : Parcelable.Creator<InstrumentChangedScope> {
      override fun createFromParcel(parcel: Parcel): InstrumentChangedScope {
        // The int is read only to consume the marker written by writeToParcel, and its value is
        // ignored.
        parcel.readInt()
        return InstrumentChangedScope
      }

      override fun newArray(size: Int): Array<InstrumentChangedScope?> = arrayOfNulls(size)
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeInt(1)
  }
}
