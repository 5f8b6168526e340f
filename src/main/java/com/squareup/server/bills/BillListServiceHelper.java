/*
 * Wraps BillListService calls. Each method builds a request proto from its arguments, calls the
 * matching service method and converts the reply with successOrFailure() into a Single of
 * SuccessOrFailure. The one injected service is shared by every call. The overload of
 * getBillFamilies without unit tokens hands off to the full overload. Only getBill checks its
 * argument before building the request.
 */
package com.squareup.server.bills;

import com.squareup.protos.client.bills.GetBillByTenderServerIdRequest;
import com.squareup.protos.client.bills.GetBillByTenderServerIdResponse;
import com.squareup.protos.client.bills.GetBillFamiliesRequest;
import com.squareup.protos.client.bills.GetBillFamiliesResponse;
import com.squareup.protos.client.bills.GetResidualBillRequest;
import com.squareup.protos.client.bills.GetResidualBillResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.util.Preconditions;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("CheckReturnValue")
public class BillListServiceHelper {

  private final BillListService service;

  @Inject public BillListServiceHelper(BillListService service) {
    this.service = service;
  }

  /**
   * The id goes through Preconditions.nonBlank before it reaches the builder, so a failing check
   * stops here and no request is built or sent.
   */
  public Single<SuccessOrFailure<GetBillByTenderServerIdResponse>> getBill(String tenderServerId) {
    GetBillByTenderServerIdRequest request =
        new GetBillByTenderServerIdRequest.Builder()
            .tender_server_id(Preconditions.nonBlank(tenderServerId, "tenderServerId"))
            .build();
    return service.getBill(request).successOrFailure();
  }

  public Single<SuccessOrFailure<GetBillFamiliesResponse>> getBillFamilies(
      String token,
      GetBillFamiliesRequest.Query query,
      int limit,
      String paginationToken,
      boolean excludeRelatedBills) {
    // Passes an empty list rather than null for the unit tokens, so the full overload always gets
    // a list.
    return getBillFamilies(token, Collections.emptyList(), query, limit, paginationToken,
        excludeRelatedBills);
  }

  public Single<SuccessOrFailure<GetBillFamiliesResponse>> getBillFamilies(
      String merchantToken,
      List<String> unitTokens,
      GetBillFamiliesRequest.Query query,
      int limit,
      String paginationToken,
      boolean excludeRelatedBills) {
    // Every argument is copied into the builder as given, with no checks here; the limit and
    // pagination token are forwarded unchanged.
    GetBillFamiliesRequest request = new GetBillFamiliesRequest.Builder()
        .merchant_token(merchantToken)
        .unit_token(unitTokens)
        .query(query)
        .limit(limit)
        .pagination_token(paginationToken)
        .exclude_related_bills(excludeRelatedBills)
        .build();
    return service.getBillFamilies(request).successOrFailure();
  }

  public Single<SuccessOrFailure<GetResidualBillResponse>> getResidualBill(String billServerToken,
      String billUnitToken) {
    // Both tokens are passed through unchecked, unlike the tender id in getBill.
    GetResidualBillRequest request = new GetResidualBillRequest.Builder()
        .bill_server_token(billServerToken)
        .bill_unit_token(billUnitToken)
        .build();
    return service.getResidualBill(request).successOrFailure();
  }
}
