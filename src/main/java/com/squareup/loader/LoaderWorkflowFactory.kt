package com.squareup.loader

import android.os.Parcelable

/** Makes [LoaderWorkflow]s that load their pages through the given [dataLoader]. */
interface LoaderWorkflowFactory {
  fun <InputType : Any, ItemType : Parcelable> createLoaderWorkflow(
    dataLoader: suspend (LoaderRequest<InputType>) -> LoaderResponse<ItemType>
  ): LoaderWorkflow<InputType, ItemType>
}
