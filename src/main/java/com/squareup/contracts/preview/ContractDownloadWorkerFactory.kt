/*
 * Builds a workflow worker that downloads one contract through the service helper, writes the
 * returned PDF bytes into the app's external files directory and reports a DownloadResult. A cold
 * flow emits the single service response. A map step turns a success into a saved file and its
 * content URI, and a failure into a title and body from the failure message factory. The file name
 * joins the recipient display name, the title and the number, with slashes, backslashes and NUL
 * replaced. Nothing runs until the worker's flow is collected.
 */
package com.squareup.contracts.preview

import android.app.Application
import com.squareup.common.strings.R
import com.squareup.contracts.service.ContractsServiceHelper
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.Files
import com.squareup.workflow1.TypedWorker
import com.squareup.workflow1.Worker
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Creates workers that download a contract and save the downloaded pdf in
 * the app's external files dir.
 */
class ContractDownloadWorkerFactory @Inject constructor(
  private val serviceHelper: ContractsServiceHelper,
  val context: Application,
  val failureMessageFactory: FailureMessageFactory
) {

  /**
   * contract_token must be non-null, or the !! throws when the flow is collected.
   */
  fun create(contract: ContractMetadata): Worker<DownloadResult> {
    val flow = flow {
      emit(
        serviceHelper.downloadContract(contract.contract_token!!)
      )
    }.map {
      when (it) {
        is SuccessOrFailure.HandleSuccess -> {
          // A success whose response carries no pdf yields null here, which falls through to the
          // generic DownloadError below.
          val file = it.response.pdf?.let { pdfByteString ->
            val pdfFile =
              File(
                context.getExternalFilesDir(null),
                fileNameOf(
                  "${contract.recipient.displayName.evaluate(context)}-${contract.contract_title}-${contract.contract_number}.pdf"
                )
              )
            FileOutputStream(pdfFile).use { fileOutputStream ->
              pdfByteString.write(fileOutputStream)
            }
            pdfFile
          }
          file?.let {
            Files.getUriForFile(file, context).let { uri ->
              DownloadResult.Downloaded(uri)
            }
          } ?: DownloadResult.DownloadError(
            context.resources.getString(R.string.error_default),
            context.resources.getString(R.string.devplat_error_unknown_error)
          )
        }
        is SuccessOrFailure.ShowFailure -> {
          failureMessageFactory.get(
            it, R.string.error_default
          ) { response ->
            FailureMessage.Parts(
              null, response.status?.error_message
            )
          }.let { failureMessage ->
            DownloadResult.DownloadError(
              failureMessage.title,
              failureMessage.body
            )
          }
        }
      }
    }

    return TypedWorker(typeOf<DownloadResult>(), flow)
  }

  /**
   * For example, "A/B-Lease-7.pdf" becomes "A_B-Lease-7.pdf", so the name stays a single path
   * segment.
   */
  private fun fileNameOf(name: String): String =
    name.replace('/', '_').replace('\\', '_').replace('\u0000', '_')
}
