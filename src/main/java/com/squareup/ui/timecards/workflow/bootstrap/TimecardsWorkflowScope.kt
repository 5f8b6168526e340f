/*
 * Defines a singleton container key that builds the timecards Mortar scope: it fetches the
 * TimecardsWorkflowRunner from the parent scope's component and registers its services on the new
 * scope builder, which lets TimecardsWorkflowRunner.get find it later.
 */
package com.squareup.ui.timecards.workflow.bootstrap

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

object TimecardsWorkflowScope : InMainActivityScope() {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val timecardsWorkflowRunner = Components.component(parentScope, ParentComponent::class.java)
        .timecardsWorkflowRunner()
    return super.buildScope(parentScope)
        .also { timecardsWorkflowRunner.registerServices(it) }
  }

  @JvmField @Suppress("unused")
  val CREATOR: Parcelable.Creator<TimecardsWorkflowScope> =
    ContainerTreeKey.PathCreator.forSingleton(TimecardsWorkflowScope)

  interface ParentComponent {
    fun timecardsWorkflowRunner(): TimecardsWorkflowRunner
  }
}
