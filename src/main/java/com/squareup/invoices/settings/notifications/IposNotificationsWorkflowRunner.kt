/*
 * Hosts the notifications workflow inside the POS container. The bootstrap key registers under
 * Scope, whose scope pulls the runner from the parent component and registers its services, and
 * entering the scope starts the workflow. Rendered screens are pushed onto the Flow back stack,
 * and the workflow's output pops past all workflow keys. Both subscriptions end when the scope
 * exits.
 */
package com.squareup.invoices.settings.notifications

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.ContainerTreeKey
import com.squareup.container.goBackPast
import com.squareup.container.pushStack
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.PosContainer
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

class IposNotificationsWorkflowRunner @Inject constructor(
  viewFactory: IposNotificationsViewBuilder,
  container: PosContainer,
  override val workflow1: IposNotificationsWorkflow,
  private val flow: Flow
) : WorkflowV2Runner<Unit>(
    NAME,
    container.nextHistory(),
    viewFactory
) {
  object Scope : InMainActivityScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      return super.buildScope(parentScope).apply {
        val parentComponent = Components.component(parentScope, ParentComponent::class.java)
        val workflowRunner = parentComponent.iposNotificationsWorkflowRunner()
        workflowRunner.registerServices(this)
      }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Scope> = object : ContainerTreeKey.PathCreator<Scope>() {
      override fun doCreateFromParcel(source: Parcel): Scope = Scope

      override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
    }
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
        .subscribe { screens ->
          flow.pushStack(screens)
        }
        .disposeOnExit(newScope)

    onResult()
        .subscribe {
          // The workflow has finished: leave all of its screens.
          flow.goBackPast(WorkflowTreeKey::class.java)
        }
        .disposeOnExit(newScope)
  }

  /**
   * Back-stacked bootstrap key that starts the workflow under [Scope].
   */
  object BootstrapScreen : BackStackedBootstrapTreeKey() {
    /**
     * Having Scope as parent puts this key under the scope where the runner's services are
     * registered.
     */
    override fun getParentKey() = Scope

    override fun doRegister(scope: MortarScope) {
      // Looks the runner up by NAME and makes sure its workflow is running.
      IposNotificationsWorkflowRunner.get(scope).ensureWorkflow()
    }
  }

  interface ParentComponent {
    fun iposNotificationsWorkflowRunner(): IposNotificationsWorkflowRunner
  }

  companion object {
    /**
     * The same name registers the runner and finds it in get, so the two must match.
     */
    private val NAME = IposNotificationsWorkflowRunner::class.java.name

    fun get(scope: MortarScope): IposNotificationsWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
