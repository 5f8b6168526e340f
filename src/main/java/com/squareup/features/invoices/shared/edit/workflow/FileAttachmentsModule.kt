/*
 * Supplies the file-attachments view builder and workflow, and pulls in ServicesModule so that
 * FileAttachmentService can be injected wherever this module is installed. The view builder is
 * bound directly. The workflow is built from an InvoiceFileAttachmentReactor instead.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceFileAttachmentReactor
import com.squareup.invoices.workflow.edit.fileattachments.RealFileAttachmentsViewBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [ServicesModule::class])
abstract class FileAttachmentsModule {

  /**
   * Plain interface-to-implementation binding.
   */
  @Binds
  abstract fun provideViewFactory(
    real: RealFileAttachmentsViewBuilder
  ): FileAttachmentsViewBuilder

  companion object {

    @Provides
    fun provideWorkflow(
      reactor: InvoiceFileAttachmentReactor
    ): FileAttachmentsWorkflow = reactor.asWorkflow()
  }
}
