/*
 * Defines a parameterless Mortar scope object. When the scope is built, it fetches the dialog
 * workflow runner from the parent scope's component and lets the runner register its services on
 * the new scope builder. Parceling writes a single int, and reading discards it, always returning
 * the same object.
 */
package com.squareup.crm.profile.dialogs

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

/**
 * Scope that registers the services of [FieldHelpDialogWorkflowRunner].
 */
object FieldHelpDialogScope : InMainActivityScope() {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner = Components.component(parentScope, ParentComponent::class.java)
        .fieldHelpDialogWorkflowRunner()

    // Services are registered on the builder from the base scope, so they come with the scope when
    // it is built.
    return super.buildScope(parentScope).apply {
      runner.registerServices(this)
    }
  }

  /**
   * Implemented by the parent scope's component to supply the runner.
   */
  interface ParentComponent {
    fun fieldHelpDialogWorkflowRunner(): FieldHelpDialogWorkflowRunner
  }

  @JvmField
  val CREATOR = object : Parcelable.Creator<FieldHelpDialogScope> {
    override fun newArray(size: Int): Array<FieldHelpDialogScope?> = arrayOfNulls(size)
    override fun createFromParcel(source: Parcel): FieldHelpDialogScope {
      // This read consumes the int that writeToParcel writes, keeping the parcel position in step;
      // its value is not used.
      @Suppress("UNUSED_VARIABLE")
      val ignored = source.readInt()
      return FieldHelpDialogScope
    }
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(1)
  }
}
