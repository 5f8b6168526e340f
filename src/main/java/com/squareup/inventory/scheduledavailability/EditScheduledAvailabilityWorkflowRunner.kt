/*
 * Hosts the edit flow in Mortar navigation. BootstrapScreen sits under a Scope key built from the
 * caller's parent key. Building that scope looks up the runner through ParentComponent and
 * registers its services. Registering the bootstrap screen then fetches that runner by NAME and
 * starts it with the props and result handler.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import kotlinx.parcelize.Parcelize
import mortar.MortarScope
import org.threeten.bp.ZonedDateTime

interface EditScheduledAvailabilityWorkflowRunner :
  PosWorkflowRunner<EditScheduledAvailabilityOutput> {

  /**
   * Called with the time from an update output; a null value is passed through unchanged.
   */
  interface ResultHandler {
    fun onUpdateScheduledAvailability(soldOutExpirationTime: ZonedDateTime?)
  }

  fun startWorkflow(
    props: EditScheduledAvailabilityProps,
    resultHandler: ResultHandler
  )

  interface ParentComponent {
    fun editScheduledAvailabilityWorkflowRunner(): EditScheduledAvailabilityWorkflowRunner
  }

  @Parcelize
  class Scope(
    private val parentPath: RegisterTreeKey
  ) : RegisterTreeKey() {
    override fun getParentKey(): Any = parentPath

    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      return super.buildScope(parentScope).also {
        Components.componentInParent(parentScope, ParentComponent::class.java)
            .editScheduledAvailabilityWorkflowRunner()
            .registerServices(it)
      }
    }
  }

  @CardOverSheetScreen
  class BootstrapScreen(
    private val parentKey: RegisterTreeKey,
    private val props: EditScheduledAvailabilityProps,
    private val resultHandler: ResultHandler
  ) : BackStackedBootstrapTreeKey() {
    /**
     * Builds a new Scope on each call, wrapping the stored parent key.
     */
    override fun getParentKey(): Scope = Scope(parentKey)

    override fun doRegister(scope: MortarScope) {
      EditScheduledAvailabilityWorkflowRunner.get(scope)
          .startWorkflow(props, resultHandler)
    }
  }

  companion object {
    /**
     * The interface's fully qualified class name is the runner's lookup key, both here and in the
     * real runner's constructor.
     */
    val NAME: String = EditScheduledAvailabilityWorkflowRunner::class.java.name
    fun get(scope: MortarScope): EditScheduledAvailabilityWorkflowRunner =
      scope.getWorkflowRunner(NAME)
  }
}
