/*
 * Declares the runner for the refresh workflow and the Mortar keys that create and start it.
 * BootstrapScreen's parent key is a Scope wrapping the caller's key. That Scope's buildScope takes
 * the runner from the parent scope's ParentComponent and registers it. When BootstrapScreen
 * registers, it looks the runner up by NAME and starts it with its props and callback. Scope
 * writes its parent key to a Parcel and reads it back through CREATOR.
 */
package com.squareup.commsplatform.modal.spos

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

interface SposCommsPlatformModalRefreshWorkflowRunner : PosWorkflowRunner<SposCommsPlatformModalOutput> {

  fun startWorkflow(
    sposCommsPlatformModalRefreshDisplayProps: SposCommsPlatformModalRefreshProps,
    onFinished: () -> Unit
  )

  class Scope(private val parentPath: RegisterTreeKey) : RegisterTreeKey() {
    override fun getParentKey(): Any = parentPath

    // Extends the superclass builder so that the runner's services are registered in the scope
    // this key creates.
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val scope = super.buildScope(parentScope)

      Components.componentInParent(parentScope, ParentComponent::class.java)
        .sposCommsPlatformModalWorkflowRunner()
        .registerServices(scope)

      return scope
    }

    companion object {
      @Suppress("UNCHECKED_CAST")
      @JvmField
      val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<ContainerTreeKey>() {
        override fun newArray(size: Int): Array<ContainerTreeKey?> =
          arrayOfNulls<Scope>(size) as Array<ContainerTreeKey?>

        override fun doCreateFromParcel(source: Parcel): ContainerTreeKey =
          Scope(source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!)
      } as Parcelable.Creator<Scope>
    }

    override fun doWriteToParcel(
      outputState: Parcel,
      flags: Int
    ) {
      super.doWriteToParcel(outputState, flags)
      // parentPath goes after the superclass data, in the slot doCreateFromParcel reads.
      outputState.writeParcelable(parentPath, flags)
    }
  }

  /**
   * Scope requires the component in the parent scope to implement this.
   */
  interface ParentComponent {
    fun sposCommsPlatformModalWorkflowRunner(): SposCommsPlatformModalRefreshWorkflowRunner
  }

  class BootstrapScreen(
    private val parentKey: RegisterTreeKey,
    private val props: SposCommsPlatformModalRefreshProps,
    private val onFinished: () -> Unit = {}
  ) : BootstrapTreeKey() {
    override fun getParentKey(): Any = Scope(parentKey)
    // Runs when the key registers, and passes the stored props and onFinished, which defaults to a
    // no-op, to the runner.
    override fun doRegister(scope: MortarScope) {
      SposCommsPlatformModalRefreshWorkflowRunner.get(scope).startWorkflow(props, onFinished)
    }
  }

  companion object {
    /**
     * The runner is registered and looked up under this class name.
     */
    val NAME = SposCommsPlatformModalRefreshWorkflowRunner::class.java.name

    fun get(scope: MortarScope): SposCommsPlatformModalRefreshWorkflowRunner =
      scope.getWorkflowRunner(NAME)
  }
}
