/*
 * Pages through the server's merge proposals for a loader base class that supplies paging
 * parameters to fetch. input emits a single Unit, so there is one query and its pages differ only
 * by paging key. fetch asks the customer directory service for the page at that key, and
 * toResponse turns the answer into a success carrying the proposals and the response's paging key,
 * or into a failure error. totalDuplicateCount adds up the duplicates across every page in the
 * results.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.datafetch.LoaderError;
import com.squareup.protos.client.rolodex.ListMergeProposalResponse;
import com.squareup.protos.client.rolodex.MergeProposal;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.lang.annotation.Retention;
import java.util.Collections;
import javax.inject.Inject;
import javax.inject.Scope;
import kotlin.Unit;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Loads, page by page, the server's proposals to merge customers that look like one person.
 */
public class MergeProposalLoader extends AbstractLoader<Unit, MergeProposal> {
  /** Results before anything is loaded: no proposals. */
  public static final LoaderState.Results<Unit, MergeProposal> EMPTY_RESULTS =
      new LoaderState.Results<>(Unit.INSTANCE, true, Collections.emptyList(), false);

  /**
   * The customer directory service that answers each page request.
   */
  private final RolodexServiceHelper rolodex;
  private Integer defaultPageSize;

  @Inject public MergeProposalLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    super(connectivityMonitor, mainScheduler, threadEnforcer);
    this.rolodex = rolodex;
  }

  /** The size of each page; the loader's default when null. */
  public void setDefaultPageSize(Integer pageSize) {
    this.defaultPageSize = pageSize;
  }

  /** How many customers the proposals loaded so far would merge away, after each page. */
  public Observable<Integer> totalDuplicateCount() {
    // Sums across every loaded page, not only the latest. For example, page one with proposals of
    // 2 and 1 duplicates and page two with one of 3 give 6. Because of distinctUntilChanged, a new
    // results value with the same total emits nothing.
    return results().map(results -> {
      int count = 0;
      for (java.util.List<MergeProposal> page : results.getItems()) {
        for (MergeProposal proposal : page) {
          count += proposal.duplicate_contacts.size();
        }
      }
      return count;
    }).distinctUntilChanged();
  }

  /**
   * One fixed input, so a single query is paged and the paging key alone tells the requests apart.
   */
  @Override protected Observable<Unit> input() {
    return Observable.just(Unit.INSTANCE);
  }

  @Override protected Single<Response<Unit, MergeProposal>> fetch(Unit input,
      PagingParams pagingParams, Consumer<Disposable> onSubscribe) {
    // The request's Disposable is handed to onSubscribe when the request is subscribed, before any
    // answer arrives.
    return rolodex.listMergeProposals(pagingParams.getPagingKey())
        .doOnSubscribe(onSubscribe)
        .map(result -> toResponse(input, pagingParams, result));
  }

  private static Response<Unit, MergeProposal> toResponse(Unit input, PagingParams pagingParams,
      SuccessOrFailure<ListMergeProposalResponse> result) {
    // Any result that is not HandleSuccess becomes the same ShowFailureError, whatever kind of
    // failure it was.
    if (result instanceof SuccessOrFailure.HandleSuccess) {
      ListMergeProposalResponse response =
          ((SuccessOrFailure.HandleSuccess<ListMergeProposalResponse>) result).getResponse();
      return new Response.Success<>(input, pagingParams, response.merge_proposal,
          response.paging_key);
    }
    return new Response.Error<>(input, pagingParams, LoaderError.ShowFailureError.INSTANCE);
  }

  /** One loader shared by the customers applet's screens. */
  @Scope @Retention(RUNTIME) public @interface SharedScope {
  }
}
