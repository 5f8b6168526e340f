/*
 * Pages through the sent invoices of one customer using the AbstractLoader base, with the contact
 * token as the loader input. setContactToken pushes the token into a BehaviorRelay, and input()
 * hands that relay to the base class with repeated values dropped. fetch() turns each page request
 * into one invoice list call and maps its outcome to a Success or Error response. A token must be
 * set before refresh(), and setting it goes through the main-thread enforcer.
 */
package com.squareup.invoices;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.datafetch.LoaderError;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.invoice.ListInvoicesResponse;
import com.squareup.protos.client.invoice.StateFilter;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Scope;

/**
 * Loads the sent invoices of a customer, identified by contact token.
 */
public class InvoicesCustomerLoader extends AbstractLoader<String, InvoiceDisplayDetails> {
  @Inject public InvoicesCustomerLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer mainThreadEnforcer,
      ClientInvoiceServiceHelper invoiceService) {
    super(connectivityMonitor, mainScheduler, mainThreadEnforcer);

    this.mainThreadEnforcer = mainThreadEnforcer;
    this.invoiceService = invoiceService;
  }

  public void setContactToken(String token) {
    // Blank tokens are rejected before they reach the relay, so once a token is set the relay
    // holds a non-blank value.
    Preconditions.checkState(!Strings.isBlank(token), "contactToken cannot be blank");
    // The calling thread is checked against the main-thread enforcer before the relay emits, so
    // subscribers to input() receive the token from that thread.
    mainThreadEnforcer.confine();
    contactToken.accept(token);
  }

  @Override public void refresh() {
    // Fails fast when the relay holds no usable token, because fetch would otherwise have no
    // customer to query.
    Preconditions.checkState(!Strings.isBlank(contactToken.getValue()), "contactToken must be set.");
    super.refresh();
  }

  @Override protected Observable<String> input() {
    // distinctUntilChanged suppresses repeats, so calling setContactToken twice with the same
    // token produces one emission rather than two.
    return contactToken.distinctUntilChanged();
  }

  @Override protected Single<AbstractLoader.Response<String, InvoiceDisplayDetails>> fetch(
      final String input, final AbstractLoader.PagingParams params, final Consumer<Disposable> trackSubscription) {

    // Only the paging key, page size, the ALL_SENT state filter and the contact token are
    // supplied; the first and last arguments are passed as null.
    return invoiceService.list(
            null, params.getPagingKey(), params.getPageSize(), StateFilter.ALL_SENT, input, null)
        .doOnSubscribe(trackSubscription)
        .map(result -> {
          // Any result other than HandleSuccess becomes an Error wrapping a generic "Request
          // failed." throwable, so the details of the failed result are not passed on.
          if (result instanceof SuccessOrFailure.HandleSuccess) {
            ListInvoicesResponse response =
                (ListInvoicesResponse) ((SuccessOrFailure.HandleSuccess) result).getResponse();
            // Returns the page of invoices together with the server's paging_key, tagged with the
            // same input and paging params that produced the request.
            return new AbstractLoader.Response.Success<>(input, params, response.invoice,
                response.paging_key);
          } else {
            return new AbstractLoader.Response.Error<>(input, params,
                new LoaderError.ThrowableError(new Throwable("Request failed.")));
          }
        });
  }

  /**
   * Starts empty and holds the latest contact token; its value is read by refresh() and its stream
   * is exposed by input().
   */
  private final BehaviorRelay<String> contactToken = BehaviorRelay.create();
  private final ThreadEnforcer mainThreadEnforcer;
  private final ClientInvoiceServiceHelper invoiceService;

  @Scope
  public @interface SharedScope {
  }
}
