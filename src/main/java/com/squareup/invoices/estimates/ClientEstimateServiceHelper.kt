/*
 * Wraps ClientEstimateService so callers pass plain values or an Estimate instead of building
 * proto requests. Each method builds one request, sends it and returns the call as a Single of
 * SuccessOrFailure via the successOrFailure extension. Deliver, save-draft and preview first pass
 * the estimate through EstimatePreparer.prepareForDeliverOrSave. Clone sends the estimate as
 * given, and archive and unarchive send only its id pair and version.
 */
package com.squareup.invoices.estimates

import com.squareup.protos.client.IdPair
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
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.GetEstimateDefaultsRequest
import com.squareup.protos.client.estimate.GetEstimateDefaultsResponse
import com.squareup.protos.client.estimate.GetEstimatePreviewRequest
import com.squareup.protos.client.estimate.GetEstimatePreviewResponse
import com.squareup.protos.client.estimate.GetEstimateRequest
import com.squareup.protos.client.estimate.GetEstimateResponse
import com.squareup.protos.client.estimate.ListEstimatesRequest
import com.squareup.protos.client.estimate.ListEstimatesRequest.StateFilter
import com.squareup.protos.client.estimate.ListEstimatesResponse
import com.squareup.protos.client.estimate.SaveDraftEstimateRequest
import com.squareup.protos.client.estimate.SaveDraftEstimateResponse
import com.squareup.protos.client.estimate.UnarchiveEstimateRequest
import com.squareup.protos.client.estimate.UnarchiveEstimateResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.invoices.ClientEstimateService
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no state of its own, so the order of calls is up to the caller.
 */
class ClientEstimateServiceHelper @Inject constructor(
  private val service: ClientEstimateService,
  private val preparer: EstimatePreparer
) {

  /**
   * The filter, query, paging key and limit are copied onto the request unchanged, so a null
   * query, paging key or limit leaves that field empty on the request.
   */
  fun listEstimates(
    stateFilter: StateFilter,
    query: String?,
    pagingKey: String?,
    limit: Int?
  ): Single<SuccessOrFailure<ListEstimatesResponse>> {
    val request = ListEstimatesRequest.Builder()
        .state_filter(stateFilter)
        .query(query)
        .paging_key(pagingKey)
        .limit(limit)
        .build()

    return service.listEstimates(request).successOrFailure()
  }

  /**
   * The token is sent as the server id of an IdPair, with no client id, so this lookup works only
   * for estimates the server already knows.
   */
  fun getEstimate(
    estimateToken: String
  ): Single<SuccessOrFailure<GetEstimateResponse>> {
    val request = GetEstimateRequest.Builder()
        .id_pair(IdPair.Builder().server_id(estimateToken).build())
        .build();

    return service.getEstimate(request).successOrFailure()
  }

  /**
   * sendUpdates sets whether the server is asked to email an update to recipients.
   */
  fun deliverEstimate(
    estimate: Estimate,
    sendUpdates: Boolean
  ): Single<SuccessOrFailure<DeliverEstimateResponse>> {
    val request = DeliverEstimateRequest.Builder()
        .estimate(preparer.prepareForDeliverOrSave(estimate))
        .send_update_email_to_recipients(sendUpdates)
        .build()

    return service.deliverEstimate(request).successOrFailure()
  }

  /**
   * Like getEstimate, the estimate is named only by its server token. Its version and the package
   * token go with the request.
   */
  fun convertToInvoice(
    estimateToken: String,
    packageToken: String,
    estimateVersion: Int
  ): Single<SuccessOrFailure<ConvertEstimateToInvoiceResponse>> {
    val request = ConvertEstimateToInvoiceRequest.Builder()
        .token_pair(IdPair.Builder().server_id(estimateToken).build())
        .version(estimateVersion)
        .package_token(packageToken)
        .build()

    return service.convertEstimateToInvoice(request).successOrFailure()
  }

  /**
   * Uses the same preparation step as deliver and preview, so a saved draft and a delivered
   * estimate carry the same adjusted fields.
   */
  fun saveDraft(estimate: Estimate): Single<SuccessOrFailure<SaveDraftEstimateResponse>> {
    val request = SaveDraftEstimateRequest.Builder()
        .estimate(preparer.prepareForDeliverOrSave(estimate))
        .build()

    return service.saveDraftEstimate(request).successOrFailure()
  }

  /**
   * Takes a full IdPair rather than a bare token, so the caller passes the pair exactly as held on
   * the estimate.
   */
  fun deleteDraft(
    estimateTokenPair: IdPair
  ): Single<SuccessOrFailure<DeleteDraftEstimateResponse>> {
    val request = DeleteDraftEstimateRequest.Builder()
        .token_pair(estimateTokenPair)
        .build()
    return service.deleteDraftEstimate(request).successOrFailure()
  }

  /**
   * The IdPair, version and notify flag are taken from the caller as separate values, not read
   * from an Estimate.
   */
  fun cancelEstimate(
    estimateTokenPair: IdPair,
    sendEmailToRecipients: Boolean,
    version: Int
  ): Single<SuccessOrFailure<CancelEstimateResponse>> {
    val request = CancelEstimateRequest.Builder()
        .token_pair(estimateTokenPair)
        .version(version)
        .send_email_to_recipients(sendEmailToRecipients)
        .build()
    return service.cancelEstimate(request).successOrFailure()
  }

  /**
   * Sends the same token pair, version and notify flag as cancel, plus the package token.
   */
  fun acceptEstimate(
    estimateTokenPair: IdPair,
    sendEmailToRecipients: Boolean,
    version: Int,
    packageToken: String
  ): Single<SuccessOrFailure<AcceptEstimateResponse>> {
    val request = AcceptEstimateRequest.Builder()
        .token_pair(estimateTokenPair)
        .send_email_to_recipients(sendEmailToRecipients)
        .version(version)
        .package_token(packageToken)
        .build()
    return service.acceptEstimate(request).successOrFailure()
  }

  /**
   * Sends an empty request; the call takes no parameters.
   */
  fun getEstimateDefaults(): Single<SuccessOrFailure<GetEstimateDefaultsResponse>> {
    return service.getEstimateDefaults(GetEstimateDefaultsRequest.Builder().build())
        .successOrFailure()
  }

  /**
   * Reads the id pair and version from the given estimate, so the caller must pass the estimate as
   * last loaded for the version to match what it holds.
   */
  fun archiveEstimate(estimate: Estimate): Single<SuccessOrFailure<ArchiveEstimateResponse>> {
    val request = ArchiveEstimateRequest.Builder()
        .id_pair(estimate.id_pair)
        .version(estimate.version)
        .build()
    return service.archiveEstimate(request).successOrFailure()
  }

  /**
   * Mirrors archiveEstimate, building its request from the same two fields.
   */
  fun unarchiveEstimate(estimate: Estimate): Single<SuccessOrFailure<UnarchiveEstimateResponse>> {
    val request = UnarchiveEstimateRequest.Builder()
        .id_pair(estimate.id_pair)
        .version(estimate.version)
        .build()
    return service.unarchiveEstimate(request).successOrFailure()
  }

  /**
   * The estimate goes into the request without the preparer step used by deliver, save and
   * preview.
   */
  fun cloneEstimate(estimate: Estimate): Single<SuccessOrFailure<CloneEstimateResponse>> {
    val request = CloneEstimateRequest.Builder()
        .estimate(estimate)
        .build()
    return service.cloneEstimate(request).successOrFailure()
  }

  /**
   * Previewing prepares the estimate the same way as deliver and save.
   */
  fun previewEstimate(
    estimate: Estimate
  ): Single<SuccessOrFailure<GetEstimatePreviewResponse>> {
    val request = GetEstimatePreviewRequest.Builder()
        .estimate(preparer.prepareForDeliverOrSave(estimate))
        .build()

    return service.previewEstimate(request).successOrFailure()
  }
}
