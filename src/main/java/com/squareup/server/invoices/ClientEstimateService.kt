/*
 * Describes the estimate endpoints of the invoices API as Retrofit calls. Every method POSTs its
 * request proto as the body to a path under /1.0/invoices/estimates and wraps the reply in
 * StatusResponse. Reads such as listing and fetching also go through POST, so their parameters
 * travel in the body rather than the URL. Every method except getEstimateDefaults adds the
 * X-Square-Gzip: true header.
 */
package com.squareup.server.invoices

import com.squareup.protos.client.estimate.AcceptEstimateRequest
import com.squareup.protos.client.estimate.AcceptEstimateResponse
import com.squareup.protos.client.estimate.ArchiveEstimateRequest
import com.squareup.protos.client.estimate.ArchiveEstimateResponse
import com.squareup.protos.client.estimate.CancelEstimateRequest
import com.squareup.protos.client.estimate.CancelEstimateResponse
import com.squareup.protos.client.estimate.CloneEstimateRequest
import com.squareup.protos.client.estimate.CloneEstimateResponse
import com.squareup.protos.client.estimate.ConvertEstimateToInvoiceRequest
import com.squareup.protos.client.estimate.ConvertEstimateToInvoiceResponse
import com.squareup.protos.client.estimate.DeleteDraftEstimateRequest
import com.squareup.protos.client.estimate.DeleteDraftEstimateResponse
import com.squareup.protos.client.estimate.DeliverEstimateRequest
import com.squareup.protos.client.estimate.DeliverEstimateResponse
import com.squareup.protos.client.estimate.GetEstimateDefaultsRequest
import com.squareup.protos.client.estimate.GetEstimateDefaultsResponse
import com.squareup.protos.client.estimate.GetEstimatePreviewRequest
import com.squareup.protos.client.estimate.GetEstimatePreviewResponse
import com.squareup.protos.client.estimate.GetEstimateRequest
import com.squareup.protos.client.estimate.GetEstimateResponse
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.protos.client.estimate.ListEstimatesResponse
import com.squareup.protos.client.estimate.SaveDraftEstimateRequest
import com.squareup.protos.client.estimate.SaveDraftEstimateResponse
import com.squareup.protos.client.estimate.UnarchiveEstimateRequest
import com.squareup.protos.client.estimate.UnarchiveEstimateResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ClientEstimateService {

  /**
   * Like every path here, this one begins with a slash, so Retrofit resolves it against the host
   * root of the base URL instead of appending it to the base URL's path.
   */
  @POST("/1.0/invoices/estimates/get-estimate-defaults")
  fun getEstimateDefaults(@Body request: GetEstimateDefaultsRequest):
      StatusResponse<GetEstimateDefaultsResponse>

  /**
   * Gets a collection of estimates.
   */
  @POST("/1.0/invoices/estimates/list-estimates")
  @Headers("X-Square-Gzip: true")
  fun listEstimates(@Body request: ListEstimatesRequest):
      StatusResponse<ListEstimatesResponse>

  @POST("/1.0/invoices/estimates/get-estimate")
  @Headers("X-Square-Gzip: true")
  fun getEstimate(@Body request: GetEstimateRequest):
      StatusResponse<GetEstimateResponse>

  /**
   * The Kotlin name previewEstimate differs from the endpoint name get-estimate-preview, so
   * searching by either one alone misses the other.
   */
  @POST("/1.0/invoices/estimates/get-estimate-preview")
  @Headers("X-Square-Gzip: true")
  fun previewEstimate(@Body request: GetEstimatePreviewRequest):
      StatusResponse<GetEstimatePreviewResponse>

  @POST("/1.0/invoices/estimates/accept-estimate")
  @Headers("X-Square-Gzip: true")
  fun acceptEstimate(@Body request: AcceptEstimateRequest):
      StatusResponse<AcceptEstimateResponse>

  /**
   * Saving and deleting a draft use separate paths, each with its own request and response pair.
   */
  @POST("/1.0/invoices/estimates/save-draft-estimate")
  @Headers("X-Square-Gzip: true")
  fun saveDraftEstimate(@Body request: SaveDraftEstimateRequest):
      StatusResponse<SaveDraftEstimateResponse>

  @POST("/1.0/invoices/estimates/delete-draft-estimate")
  @Headers("X-Square-Gzip: true")
  fun deleteDraftEstimate(@Body request: DeleteDraftEstimateRequest):
      StatusResponse<DeleteDraftEstimateResponse>

  @POST("/1.0/invoices/estimates/clone-estimate")
  @Headers("X-Square-Gzip: true")
  fun cloneEstimate(@Body request: CloneEstimateRequest):
      StatusResponse<CloneEstimateResponse>

  /**
   * Cancel, deliver, archive and unarchive each have their own request and response types, so
   * adding a field to one leaves the others unchanged.
   */
  @POST("/1.0/invoices/estimates/cancel-estimate")
  @Headers("X-Square-Gzip: true")
  fun cancelEstimate(@Body request: CancelEstimateRequest):
      StatusResponse<CancelEstimateResponse>

  @POST("/1.0/invoices/estimates/deliver-estimate")
  @Headers("X-Square-Gzip: true")
  fun deliverEstimate(@Body request: DeliverEstimateRequest):
      StatusResponse<DeliverEstimateResponse>

  @POST("/1.0/invoices/estimates/archive-estimate")
  @Headers("X-Square-Gzip: true")
  fun archiveEstimate(@Body request: ArchiveEstimateRequest):
      StatusResponse<ArchiveEstimateResponse>

  /**
   * Unarchiving is a separate endpoint rather than a flag on the archive request, so undoing an
   * archive takes this distinct call.
   */
  @POST("/1.0/invoices/estimates/unarchive-estimate")
  @Headers("X-Square-Gzip: true")
  fun unarchiveEstimate(@Body request: UnarchiveEstimateRequest):
      StatusResponse<UnarchiveEstimateResponse>

  /**
   * Returns StatusResponse like the rest, so callers handle success and failure here the same way
   * as for the other estimate calls.
   */
  @POST("/1.0/invoices/estimates/convert-estimate-to-invoice")
  @Headers("X-Square-Gzip: true")
  fun convertEstimateToInvoice(@Body request: ConvertEstimateToInvoiceRequest):
      StatusResponse<ConvertEstimateToInvoiceResponse>

}
