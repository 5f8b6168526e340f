/*
 * Singleton Mortar scope for the rule-based taxes settings flow. Building it extends the settings
 * applet parent scope by getting the workflow runner from the parent Dagger component and letting
 * the runner register its services on the builder. Parceling writes one int, which
 * createFromParcel reads and discards before returning the same object.
 */
package com.squareup.ui.settings.rulebasedtaxes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.settings.InSettingsAppletScope
import mortar.MortarScope

object RuleBasedTaxesSettingsScope : InSettingsAppletScope() {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    val parentComponent = Components.component(parentScope, ParentComponent::class.java)
    parentComponent.ruleBasedTaxesWorkflowRunner().registerServices(builder)
    return builder
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) = out.writeInt(1)

  @JvmField
  val CREATOR: Parcelable.Creator<RuleBasedTaxesSettingsScope> =
    object : Parcelable.Creator<RuleBasedTaxesSettingsScope> {
      override fun newArray(size: Int) = arrayOfNulls<RuleBasedTaxesSettingsScope>(size)

      override fun createFromParcel(source: Parcel): RuleBasedTaxesSettingsScope {
        // The int is read so the parcel's read position moves past exactly what writeToParcel
        // wrote.
        source.readInt()
        return RuleBasedTaxesSettingsScope
      }
    }

  interface ParentComponent {
    fun ruleBasedTaxesWorkflowRunner(): RuleBasedTaxesSettingsWorkflowRunner
  }
}
