/*
 * Hooks the modal display workflow runner into a mortar scope tree. A Scope key builds a scope
 * whose builder receives the services of a runner taken from a dagger parent component. A
 * BootstrapScreen key nested under that Scope looks the runner up by NAME and starts the workflow
 * with its props and callback.
 */
package com.squareup.commsplatform.modal.spos

import android.os.Parcel
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

/**
 * Runs the comms platform modal display workflow within its own mortar scope.
 */
interface SposCommsPlatformModalDisplayWorkflowRunner : PosWorkflowRunner<SposCommsPlatformModalOutput> {

  fun startWorkflow(
    sposCommsPlatformModalDisplayProps: SposCommsPlatformModalDisplayProps,
    onFinished: () -> Unit
  )

  interface ParentComponent {
    fun sposCommsPlatformModalDisplayWorkflowRunner(
    ): SposCommsPlatformModalDisplayWorkflowRunner
  }

  companion object {
    /**
     * Key that get uses to look up the runner; it is the interface's fully qualified class name.
     */
    val NAME: String = SposCommsPlatformModalDisplayWorkflowRunner::class.java.name

    fun get(scope: MortarScope): SposCommsPlatformModalDisplayWorkflowRunner =
      getWorkflowRunner(scope, NAME)
  }

  /**
   * Only parentKey goes into building the scope; onFinished defaults to a no-op callback.
   */
  class BootstrapScreen(
    private val parentKey: RegisterTreeKey,
    private val props: SposCommsPlatformModalDisplayProps,
    private val onFinished: () -> Unit = {}
  ) : BootstrapTreeKey() {
    // Because of this nesting, the runner's services are registered on an ancestor scope before
    // doRegister looks the runner up.
    override fun getParentKey(): Scope = Scope(parentKey)

    override fun doRegister(scope: MortarScope) =
      SposCommsPlatformModalDisplayWorkflowRunner.get(scope).startWorkflow(props, onFinished)
  }

  class Scope(private val parentPath: RegisterTreeKey) : RegisterTreeKey() {
    override fun getParentKey(): Any = parentPath

    override fun buildScope(
      parentScope: MortarScope
    ): MortarScope.Builder {
      val builder = super.buildScope(parentScope)
      // The runner comes from the parent scope's dagger component, not from this scope.
      val runner = Components.componentInParent(parentScope, ParentComponent::class.java)
          .sposCommsPlatformModalDisplayWorkflowRunner()
      runner.registerServices(builder)
      return builder
    }

    override fun doWriteToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      super.doWriteToParcel(parcel, flags)
      // Written after the superclass data; CREATOR reads it back, and a missing value fails the !!
      // with a NullPointerException.
      parcel.writeParcelable(parentPath, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : ContainerTreeKey.PathCreator<Scope>() {
        override fun doCreateFromParcel(source: Parcel): Scope =
          Scope(
              source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
      }
    }
  }
}
