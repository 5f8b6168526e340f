/*
 * Dagger factory behind FileAttachmentsModule.provideWorkflow. Its instance get() pulls a reactor
 * from the held Provider and passes it to the static provideWorkflow. That method calls the
 * module's companion and rejects a null result.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceFileAttachmentReactor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Keeps a Provider instead of a reactor, so the reactor is resolved only when get() runs.
 */
class FileAttachmentsModule_Companion_ProvideWorkflowFactory(
  private val reactor: Provider<InvoiceFileAttachmentReactor>
) : Factory<FileAttachmentsWorkflow> {
  /**
   * Each call fetches a reactor and runs asWorkflow() on it again. No workflow is cached here.
   */
  override fun get(): FileAttachmentsWorkflow = provideWorkflow(reactor.get())

  companion object {
    // Static entry point that Dagger components use to obtain this factory.
    @JvmStatic
    fun create(
      reactor: Provider<InvoiceFileAttachmentReactor>
    ): FileAttachmentsModule_Companion_ProvideWorkflowFactory =
        FileAttachmentsModule_Companion_ProvideWorkflowFactory(reactor)

    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of letting null reach a non-null consumer.
    @JvmStatic
    fun provideWorkflow(reactor: InvoiceFileAttachmentReactor): FileAttachmentsWorkflow = Preconditions.checkNotNull(
        FileAttachmentsModule.provideWorkflow(reactor),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
