/*
 * Loads the merchant's recent orders, at most 10 per request, and exposes the latest result as a
 * stream of Snapshots for the life of its Mortar scope. Entering the scope wires refresh signals
 * to the orders service and triggers a first load. Each reload() emits a refresh, a newer refresh
 * replaces any request still pending, and the outcome becomes a Snapshot held in a relay that
 * replays the latest value to new subscribers. Failures become a Snapshot flagged as an error with
 * no orders.
 */
package com.squareup.ui.help.orders;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.dagger.SingleIn;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.solidshop.GetOrderStatusRequest;
import com.squareup.protos.client.solidshop.GetOrderStatusResponse;
import com.squareup.protos.client.solidshop.Order;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.orders.OrdersService;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

@SingleIn(OrderHistoryScreen.class)
public class OrderHistory implements Scoped {

  /**
   * Empty response used only as a failure marker; toSnapshot compares it by identity, so a real
   * empty response is never taken for an error.
   */
  private static final GetOrderStatusResponse ERROR_SENTINEL =
      new GetOrderStatusResponse.Builder().build();

  public static class Snapshot {
    final boolean hasError;
    final List<Order> orders;

    private Snapshot(boolean hasError, List<Order> orders) {
      this.hasError = hasError;
      this.orders = orders;
    }

    static Snapshot toSnapshot(GetOrderStatusResponse response) {
      // A null response yields an empty snapshot with no error flag.
      if (response == null) {
        return new Snapshot(false, Collections.emptyList());
      }
      if (response == ERROR_SENTINEL) {
        return new Snapshot(true, Collections.emptyList());
      }
      return new Snapshot(false, response.order);
    }
  }

  private final BehaviorRelay<Snapshot> orderHistory = BehaviorRelay.create();
  private final PublishRelay<Unit> onRefresh = PublishRelay.create();

  private final OrdersService ordersService;
  private final GetOrderStatusRequest request =
      new GetOrderStatusRequest.Builder().max_orders_to_retrieve(10).build();

  @Inject OrderHistory(OrdersService ordersService) {
    this.ordersService = ordersService;
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope,
        onRefresh
            .switchMapSingle(unit -> ordersService.getOrders(request)
                .successOrFailure()
                .map(response -> {
                  if (response instanceof SuccessOrFailure.HandleSuccess) {
                    // noinspection ConstantConditions
                    return response.getOkayResponse();
                  }
                  return ERROR_SENTINEL;
                })
                .map(Snapshot::toSnapshot))
            .subscribe(orderHistory));
    // Must follow the subscription: onRefresh is a PublishRelay, so a refresh accepted before it
    // would be lost.
    reload();
  }

  @Override public void onExitScope() {
  }

  /**
   * The BehaviorRelay replays the last snapshot to each new subscriber; nothing is emitted before
   * the first response arrives.
   */
  Observable<Snapshot> snapshot() {
    return orderHistory;
  }

  public void reload() {
    onRefresh.accept(Unit.INSTANCE);
  }
}
