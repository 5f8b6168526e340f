package com.squareup.server.papersignature

import com.squareup.protos.client.paper_signature.CountTendersAwaitingMerchantTipRequest
import com.squareup.protos.client.paper_signature.CountTendersAwaitingMerchantTipResponse
import com.squareup.protos.client.paper_signature.ListTendersAwaitingMerchantTipRequest
import com.squareup.protos.client.paper_signature.ListTendersAwaitingMerchantTipResponse
import com.squareup.protos.client.paper_signature.SubmitTipAndSettleBatchRequest
import com.squareup.protos.client.paper_signature.SubmitTipAndSettleBatchResponse
import com.squareup.protos.client.paper_signature.SubmitTipBatchRequest
import com.squareup.protos.client.paper_signature.SubmitTipBatchResponse
import com.squareup.protos.client.paper_signature.TenderStatusRequest
import com.squareup.protos.client.paper_signature.TenderStatusResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The tenders that wait for the merchant to enter the tip written on the paper receipt: list and
 * count them, save their tips, or add the tips and settle them in one batch, then ask how far the
 * server got with them.
 */
interface PaperSignatureBatchService {
  @POST("/1.0/paper-signature/list-tenders-awaiting-merchant-tip")
  fun listTendersAwaitingMerchantTip(
    @Body request: ListTendersAwaitingMerchantTipRequest
  ): AcceptedResponse<ListTendersAwaitingMerchantTipResponse>

  @POST("/1.0/paper-signature/count-tenders-awaiting-merchant-tip")
  fun countTendersAwaitingMerchantTip(
    @Body request: CountTendersAwaitingMerchantTipRequest
  ): AcceptedResponse<CountTendersAwaitingMerchantTipResponse>

  @POST("/1.0/paper-signature/submit-tip-batch")
  fun submitTipBatch(
    @Body request: SubmitTipBatchRequest
  ): AcceptedResponse<SubmitTipBatchResponse>

  @POST("/1.0/paper-signature/submit-tip-and-settle-batch")
  fun submitTipAndSettleBatch(
    @Body request: SubmitTipAndSettleBatchRequest
  ): AcceptedResponse<SubmitTipAndSettleBatchResponse>

  @POST("/1.0/paper-signature/tender-status")
  fun tenderStatus(@Body request: TenderStatusRequest): AcceptedResponse<TenderStatusResponse>
}
