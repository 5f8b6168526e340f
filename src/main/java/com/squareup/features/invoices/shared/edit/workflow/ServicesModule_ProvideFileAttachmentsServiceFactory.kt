/*
 * Dagger factory behind ServicesModule.provideFileAttachmentsService. get() resolves a
 * ServiceCreator from its Provider and hands it to the static method. That method calls the module
 * and throws if the result is null.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.api.ServiceCreator
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Holds a Provider, so the ServiceCreator is looked up only when get() runs.
 */
class ServicesModule_ProvideFileAttachmentsServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<FileAttachmentService> {
  /**
   * Each call asks serviceCreator.create for the service again. Nothing is memoized in this class.
   */
  override fun get(): FileAttachmentService = provideFileAttachmentsService(serviceCreator.get())

  companion object {
    @JvmStatic
    fun create(
      serviceCreator: Provider<ServiceCreator>
    ): ServicesModule_ProvideFileAttachmentsServiceFactory =
        ServicesModule_ProvideFileAttachmentsServiceFactory(serviceCreator)

    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    @JvmStatic
    fun provideFileAttachmentsService(serviceCreator: ServiceCreator): FileAttachmentService =
        Preconditions.checkNotNull(
            ServicesModule.provideFileAttachmentsService(serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
