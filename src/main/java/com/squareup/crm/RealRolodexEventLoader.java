/*
 * Pages through one contact's events. The contact token set through a relay is the loader's input,
 * and fetch asks the directory service for that contact's events at the given paging key and page
 * size. toResponse wraps a successful answer's events and paging key as a success, and any other
 * answer as a failure error. Until a token is set, input emits nothing, so no request is made.
 */
package com.squareup.crm;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.datafetch.LoaderError;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.protos.client.rolodex.ListEventsForContactResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import javax.inject.Inject;

/** Loads a contact's events from the customer directory. */
public class RealRolodexEventLoader extends RolodexEventLoader {
  private final RolodexServiceHelper rolodex;
  /**
   * No default, and the latest token is replayed to a later subscriber of input(), so a token set
   * before the loader subscribes is still used.
   */
  private final BehaviorRelay<String> contactToken = BehaviorRelay.create();
  private Integer defaultPageSize;

  @Inject public RealRolodexEventLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    super(connectivityMonitor, mainScheduler, threadEnforcer);
    this.rolodex = rolodex;
  }

  @Override public void setContactToken(String token) {
    contactToken.accept(token);
  }

  @Override public void setDefaultPageSize(Integer pageSize) {
    this.defaultPageSize = pageSize;
  }

  @Override protected Observable<String> input() {
    // Setting the same token twice in a row emits nothing the second time.
    return contactToken.distinctUntilChanged();
  }

  @Override protected Single<Response<String, Event>> fetch(String input,
      PagingParams pagingParams, Consumer<Disposable> onSubscribe) {
    // Only the base loader's default size is replaced. With defaultPageSize 50, a request at
    // DEFAULT_PAGE_SIZE asks for 50, while any other requested size is sent as is. A null
    // defaultPageSize leaves every size as requested.
    int pageSize = defaultPageSize != null && pagingParams.getPageSize() == DEFAULT_PAGE_SIZE
        ? defaultPageSize : pagingParams.getPageSize();
    return rolodex.listEventsForContact(input, pagingParams.getPagingKey(), pageSize)
        .doOnSubscribe(onSubscribe)
        .map(result -> toResponse(input, pagingParams, result));
  }

  private static Response<String, Event> toResponse(String input, PagingParams pagingParams,
      SuccessOrFailure<ListEventsForContactResponse> result) {
    // Every result other than HandleSuccess maps to ShowFailureError.
    if (result instanceof SuccessOrFailure.HandleSuccess) {
      ListEventsForContactResponse response =
          ((SuccessOrFailure.HandleSuccess<ListEventsForContactResponse>) result).getResponse();
      return new Response.Success<>(input, pagingParams, response.event, response.paging_key);
    }
    return new Response.Error<>(input, pagingParams, LoaderError.ShowFailureError.INSTANCE);
  }
}
