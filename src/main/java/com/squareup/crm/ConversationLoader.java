/*
 * Supplies AbstractLoader with pages of conversation list items from the dialogue service. Its
 * input is a single Unit, so there is one fixed query with no filter or search term. For each
 * page, fetch sends the paging key and page size from PagingParams to listConversations and
 * converts the SuccessOrFailure result into a Response. A success carries the page's items and the
 * server's next paging key, and every failure becomes the same show-failure error.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.DialogueServiceHelper;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.datafetch.LoaderError;
import com.squareup.protos.client.dialogue.ConversationListItem;
import com.squareup.protos.client.dialogue.ListConversationsResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import javax.inject.Inject;
import kotlin.Unit;

/**
 * Loads, page by page, the seller's conversations with customers, newest first as the server
 * lists them.
 */
public class ConversationLoader extends AbstractLoader<Unit, ConversationListItem> {
  private final DialogueServiceHelper dialogue;

  @Inject public ConversationLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
      DialogueServiceHelper dialogue) {
    // The base loader receives connectivity, the main scheduler and the main-thread enforcer, and
    // drives the paging.
    super(connectivityMonitor, mainScheduler, threadEnforcer);
    this.dialogue = dialogue;
  }

  @Override protected Observable<Unit> input() {
    // Emits once, so the loader always has the same single input.
    return Observable.just(Unit.INSTANCE);
  }

  @Override protected Single<Response<Unit, ConversationListItem>> fetch(Unit input,
      PagingParams pagingParams, Consumer<Disposable> onSubscribe) {
    // doOnSubscribe hands the request's Disposable to the caller's onSubscribe as soon as the call
    // is subscribed.
    return dialogue.listConversations(pagingParams.getPagingKey(), pagingParams.getPageSize())
        .doOnSubscribe(onSubscribe)
        .map(result -> toResponse(input, pagingParams, result));
  }

  private static Response<Unit, ConversationListItem> toResponse(Unit input,
      PagingParams pagingParams, SuccessOrFailure<ListConversationsResponse> result) {
    if (result instanceof SuccessOrFailure.HandleSuccess) {
      ListConversationsResponse response =
          ((SuccessOrFailure.HandleSuccess<ListConversationsResponse>) result).getResponse();
      // The server's paging_key is passed on as the key for the next page, alongside this page's
      // items.
      return new Response.Success<>(input, pagingParams, response.items, response.paging_key);
    }
    // Every failure maps to ShowFailureError, so the failure's details from the service are not
    // passed on.
    return new Response.Error<>(input, pagingParams, LoaderError.ShowFailureError.INSTANCE);
  }
}
