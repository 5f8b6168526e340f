/*
 * Declares a Retrofit interface with a multipart upload carrying a description part, and a
 * download by token that returns the raw response body.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments

import com.squareup.server.AcceptedResponse
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.invoices.InvoiceFileUploadResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FileAttachmentService {
  /**
   * The file part is nullable, and Retrofit leaves out a null part, so a call may send only the
   * description.
   */
  @Multipart
  @POST("/invoices/attachments")
  fun upload(
    @Part file: MultipartBody.Part?,
    @Part(value = "fileDescription") description: String
  ): SimpleStandardResponse<InvoiceFileUploadResponse>

  /**
   * The token fills the attachment_token path segment.
   */
  @GET("/invoices/attachments/{attachment_token}")
  fun download(@Path("attachment_token") attachmentToken: String): AcceptedResponse<ResponseBody>
}
