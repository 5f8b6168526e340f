/*
 * Declares how the feature suggestion workflow is started inside the main activity. The bootstrap
 * key's parent key is Scope, whose buildScope gets the runner from the activity's Dagger
 * ParentComponent and has it register its services on the new scope builder. When the bootstrap
 * key is registered, doRegister looks the runner up in its MortarScope by NAME and calls
 * startWorkflow. NAME is therefore the link between these two steps: the runner must be findable
 * under that exact name.
 */
package com.squareup.featuresuggestion

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

interface FeatureSuggestionWorkflowRunner : PosWorkflowRunner<FeatureSuggestionOutput> {
  object FeatureSuggestionBootstrapScreen : BackStackedBootstrapTreeKey() {
    override fun getParentKey(): Scope
      = Scope

    override fun doRegister(scope: MortarScope) {
      val runner: FeatureSuggestionWorkflowRunner = scope.getWorkflowRunner(NAME)
      runner.startWorkflow()
    }
  }

  object Scope : InMainActivityScope() {
    /**
     * Builds the normal main-activity scope first, then adds the runner's services to that same
     * builder before returning it.
     */
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      Components.component<ParentComponent>(parentScope)
        .featureSuggestionWorkflowRunner()
        .also { it.registerServices(builder) }
      return builder
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      // Parcel recreation always returns the Scope singleton, because the object carries no data.
      override fun doCreateFromParcel(source: Parcel) = Scope

      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
    }
  }

  /**
   * Parent component that provides an instance of the implementation to Dagger.
   */
  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun featureSuggestionWorkflowRunner(): FeatureSuggestionWorkflowRunner
  }

  fun startWorkflow()

  companion object {
    val NAME = FeatureSuggestionWorkflowRunner::class.java.name
  }
}
