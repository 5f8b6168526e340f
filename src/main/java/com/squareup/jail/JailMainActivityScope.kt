/*
 * Defines the singleton scope object that bootstraps the jail workflow runner, along with its
 * Dagger subcomponent and parcel support that always restores this same object.
 */
package com.squareup.jail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.jail.workflow.JailWorkflowRunner
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import dagger.Subcomponent

/**
 * Scope to bootstrap into the Jail workflow runner.
 */
@WithComponent(JailMainActivityScope.Component::class)
object JailMainActivityScope : InMainActivityScope() {

  /**
   * One component instance lives per this scope, and it inherits the workflow runner's parent
   * bindings.
   */
  @SingleIn(JailMainActivityScope::class)
  @Subcomponent
  interface Component : JailWorkflowRunner.ParentComponent

  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun jailMainActivityScopeComponent(): Component
  }

  @JvmField
  val CREATOR: Parcelable.Creator<JailMainActivityScope> =
    object : Parcelable.Creator<JailMainActivityScope> {

      override fun createFromParcel(parcel: Parcel): JailMainActivityScope {
        // Consumes the int written by writeToParcel so the parcel position stays aligned; the
        // value itself is ignored.
        parcel.readInt()
        return JailMainActivityScope
      }

      override fun newArray(size: Int): Array<JailMainActivityScope?> = arrayOfNulls(size)
    }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }
}
