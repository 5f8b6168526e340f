/*
 * Declares the contract for a workflow runner that drives a detail searchable list, plus the
 * Mortar tree key that creates that runner. When the key's scope is built, it gets a runner
 * factory from the parent scope's ParentComponent and builds a runner for the configuration's data
 * type. It then pushes in the configuration and registers the runner as a service on the new
 * scope. getRunner later looks the runner up by NAME. Only the parent key and the data type are
 * parcelled, so a restored key rebuilds its configuration from the data type alone.
 */
package com.squareup.ui.items

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import kotlin.jvm.JvmStatic
import mortar.MortarScope

interface DetailSearchableListWorkflowRunner : PosWorkflowRunner<DetailSearchableListResult> {
  fun start()
  fun updateConfiguration(configuration: DetailSearchableListConfiguration)

  class DetailSearchableListScope(
    val parent: RegisterTreeKey,
    val configuration: DetailSearchableListConfiguration
  ) : RegisterTreeKey() {

    override fun getParentKey(): Any = parent

    // The runner receives the configuration before it is registered on the new scope, so a runner
    // found through getRunner already holds this key's configuration.
    public override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val runner = Components.component(parentScope, ParentComponent::class.java)
          .detailSearchableListWorkflowRunnerFactory()
          .build(configuration.dataType)
      runner.updateConfiguration(configuration)
      return super.buildScope(parentScope).also { runner.registerServices(it) }
    }

    override fun doWriteToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeParcelable(parent, flags)
      // Only the enum name is written; whatever else the configuration holds is lost, and CREATOR
      // rebuilds it with ofDataType.
      dest.writeString(configuration.dataType.name)
    }

    // The data type suffix gives two keys with the same parent but different data types distinct
    // scope names.
    override fun getName(): String = "${super.getName()}-${configuration.dataType}"

    interface ParentComponent {
      fun detailSearchableListWorkflowRunnerFactory(): DetailSearchableListWorkflowRunnerFactory
    }

    companion object {
      /**
       * Reads in the same order doWriteToParcel writes: parent key, then data type name. valueOf
       * throws if the stored name is not a constant of DetailSearchableListDataType.
       */
      @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { source ->
        val parent =
          source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
        val configuration = DetailSearchableListConfiguration
            .ofDataType(DetailSearchableListDataType.valueOf(source.readString()!!))
        DetailSearchableListWorkflowRunner.DetailSearchableListScope(parent, configuration)
      }
    }
  }

  interface DetailSearchableListWorkflowRunnerFactory {
    fun build(dataType: DetailSearchableListDataType): DetailSearchableListWorkflowRunner
  }

  companion object {
    val NAME: String = DetailSearchableListWorkflowRunner::class.java.name

    /**
     * The cast throws ClassCastException if the service stored under NAME is a different runner
     * type.
     */
    @JvmStatic
    fun getRunner(scope: MortarScope): DetailSearchableListWorkflowRunner =
      scope.getWorkflowRunner(NAME) as DetailSearchableListWorkflowRunner
  }
}
