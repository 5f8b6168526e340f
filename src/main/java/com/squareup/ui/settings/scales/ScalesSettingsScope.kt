/*
 * Singleton Mortar scope for the scales settings screens. When built, it registers the services of
 * a ScalesWorkflowRunner obtained from the parent Dagger component. Parceling writes a single int
 * and reading discards it, so every restore yields this same object.
 */
package com.squareup.ui.settings.scales

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.settings.InSettingsAppletScope
import mortar.MortarScope

/**
 * Scope that registers the [ScalesWorkflowRunner] services for the scales settings screens.
 */
object ScalesSettingsScope : InSettingsAppletScope(), Parcelable {

  @JvmField val CREATOR = object : Parcelable.Creator<ScalesSettingsScope> {
    override fun createFromParcel(source: Parcel): ScalesSettingsScope {
      // The int is read only to consume what writeToParcel wrote; its value is ignored.
      source.readInt()
      return ScalesSettingsScope
    }

    override fun newArray(size: Int): Array<ScalesSettingsScope?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(1)
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    return super.buildScope(parentScope).also { scopeBuilder: MortarScope.Builder ->
      val component = Components.component(parentScope, ParentComponent::class.java)
      component.scalesWorkflowRunner().registerServices(scopeBuilder)
    }
  }

  interface ParentComponent {
    fun scalesWorkflowRunner(): ScalesWorkflowRunner
  }
}
