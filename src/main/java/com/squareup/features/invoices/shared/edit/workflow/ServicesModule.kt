/*
 * Provides FileAttachmentService by asking the authenticated ServiceCreator to build an
 * implementation of that interface.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentService
import dagger.Module
import dagger.Provides

/**
 * Declared as an object, so Dagger can call its provider without creating a module instance.
 */
@Module
object ServicesModule {
  @Provides
  fun provideFileAttachmentsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): FileAttachmentService {
    // The @RetrofitAuthenticated qualifier selects which ServiceCreator builds this service.
    return serviceCreator.create(FileAttachmentService::class.java)
  }
}
