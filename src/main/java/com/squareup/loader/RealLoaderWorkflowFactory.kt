/*
 * Binds LoaderWorkflowFactory in the app scope, building a new RealLoaderWorkflow for each call
 * from the caller's loader function and the shared injected connectivity monitor.
 */
package com.squareup.loader

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.AppScope
import javax.inject.Inject

@ContributesBinding(scope = AppScope::class)
class RealLoaderWorkflowFactory @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
) : LoaderWorkflowFactory {

  override fun <InputType : Any, ItemType : Parcelable> createLoaderWorkflow(
    dataLoader: suspend (LoaderRequest<InputType>) -> LoaderResponse<ItemType>
  ): LoaderWorkflow<InputType, ItemType> {
    return RealLoaderWorkflow(
        connectivityMonitor = connectivityMonitor,
        dataLoader = dataLoader
    )
  }
}
