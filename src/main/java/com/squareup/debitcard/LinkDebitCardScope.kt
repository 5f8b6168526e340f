/*
 * Mortar scope key for the debit card linking flow. Building the scope looks up the parent scope's
 * component, takes its LinkDebitCardWorkflowRunner, and registers the runner's services on the new
 * scope. Only the parent key is parceled, so the scope can be rebuilt from it.
 */
package com.squareup.debitcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

class LinkDebitCardScope(private val parent: RegisterTreeKey) : RegisterTreeKey() {
  override fun getParentKey(): Any = parent

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val component = Components.component(parentScope, ParentComponent::class.java)
    val runner = component.linkDebitCardWorkflowRunner()
    return super.buildScope(parentScope).apply {
      runner.registerServices(this)
    }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The parent is the only thing written; CREATOR reads it back and builds the scope again from
    // it alone.
    parcel.writeParcelable(parent, flags)
  }

  interface ParentComponent {
    fun linkDebitCardWorkflowRunner(): LinkDebitCardWorkflowRunner
  }

  companion object {
    /**
     * The !! makes a parcel without a parent key fail on restore rather than build a scope with no
     * parent.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LinkDebitCardScope> = ContainerTreeKey.PathCreator.fromParcel { source ->
      val parent = source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
      return@fromParcel LinkDebitCardScope(parent)
    }
  }
}
