/*
 * Keeps the groups, the all-customers count, a failure flag and a progress flag in relays that
 * callers observe. Loads are triggered by one merged stream: an initial trigger on entering the
 * scope, refresh calls, and reconnects after a failure. Each trigger sets progress, and
 * switchMapSingle disposes any request still running when a newer one starts. onLoaded runs on the
 * main scheduler and clears progress. On success it publishes the groups (and the count when
 * present) and clears failure; otherwise it sets failure and leaves the groups as they were.
 */
package com.squareup.crm;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.protos.client.rolodex.AudienceType;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.ListGroupsResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import javax.inject.Inject;
import mortar.MortarScope;

/**
 * Loads the merchant's customer groups while its scope is alive: once on entering the scope, again
 * on {@link #refresh()}, and again when the internet comes back after a failed load. The last
 * groups loaded stay in place through later failures.
 */
public class RealRolodexGroupLoader implements RolodexGroupLoader {
  private final ConnectivityMonitor connectivityMonitor;
  private final Scheduler mainScheduler;
  private final ThreadEnforcer threadEnforcer;
  private final RolodexServiceHelper rolodex;

  /**
   * No default, so success() and the group lookups emit nothing until the first successful load;
   * after that the latest list is replayed to each new subscriber.
   */
  private final BehaviorRelay<List<Group>> groups = BehaviorRelay.create();
  private final BehaviorRelay<Integer> allCustomersCount = BehaviorRelay.create();
  /**
   * Starts false so the reconnect filter in onEnterScope has a value to read before any load has
   * ended.
   */
  private final BehaviorRelay<Boolean> failure = BehaviorRelay.createDefault(false);
  private final BehaviorRelay<Boolean> progress = BehaviorRelay.createDefault(false);
  /**
   * A PublishRelay keeps nothing, so a refresh() made while no load stream is subscribed, before
   * the scope is entered or after it exits, is lost.
   */
  private final PublishRelay<Object> refreshes = PublishRelay.create();
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Read when each load's request is built in onEnterScope, so a change affects only later loads.
   */
  private boolean includeCounts;

  @Inject public RealRolodexGroupLoader(ConnectivityMonitor connectivityMonitor,
      @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex) {
    this.connectivityMonitor = connectivityMonitor;
    this.mainScheduler = mainScheduler;
    this.threadEnforcer = threadEnforcer;
    this.rolodex = rolodex;
  }

  /** Takes effect from the next load; set it before the scope is entered to shape the first. */
  @Override public void setIncludeCounts(boolean value) {
    threadEnforcer.confine();
    includeCounts = value;
  }

  @Override public Observable<List<Group>> success() {
    return groups;
  }

  @Override public Observable<Boolean> failure() {
    return failure.distinctUntilChanged();
  }

  @Override public Observable<Boolean> progress() {
    return progress.distinctUntilChanged();
  }

  /** Known only from loads made with counts; until then nothing is emitted. */
  @Override public Observable<Integer> allCustomersCount() {
    return allCustomersCount.distinctUntilChanged();
  }

  @Override public void refresh() {
    refreshes.accept(this);
  }

  @Override public Observable<Group> success(AudienceType audienceType) {
    // Each time a list is published, this emits the first group with that audience type. A list
    // without one emits nothing for that load.
    return groups.concatMap(list -> {
      for (Group group : list) {
        if (group.audience_type == audienceType) return Observable.just(group);
      }
      return Observable.<Group>empty();
    });
  }

  @Override public Observable<Group> success(String groupToken) {
    return group(groupToken);
  }

  /** The group with the token each time the groups load; nothing while it isn't among them. */
  @Override public Observable<Group> group(String groupToken) {
    return groups.concatMap(list -> {
      for (Group group : list) {
        if (groupToken.equals(group.group_token)) return Observable.just(group);
      }
      return Observable.<Group>empty();
    });
  }

  @Override public void onEnterScope(MortarScope scope) {
    // A new load starts only on a CONNECTED state seen while the last load failed. Reconnecting
    // after a success does nothing.
    Observable<Object> reconnected = connectivityMonitor.internetState()
        .filter(state -> state == InternetState.CONNECTED && failure.getValue())
        .map(state -> (Object) state);
    // startWith makes the first load start as soon as the scope is entered. progress is set before
    // the request is made.
    disposables.add(Observable.merge(refreshes, reconnected)
        .startWith(this)
        .doOnNext(ignored -> progress.accept(true))
        .switchMapSingle(ignored -> rolodex.listGroups(null, includeCounts))
        .observeOn(mainScheduler)
        .subscribe(this::onLoaded));
  }

  @Override public void onExitScope() {
    // clear rather than dispose, so the container can take a new subscription if the scope is
    // entered again.
    disposables.clear();
  }

  private void onLoaded(SuccessOrFailure<ListGroupsResponse> result) {
    // Progress is cleared on both success and failure.
    progress.accept(false);
    if (result instanceof SuccessOrFailure.HandleSuccess) {
      ListGroupsResponse response =
          ((SuccessOrFailure.HandleSuccess<ListGroupsResponse>) result).getResponse();
      groups.accept(response.group);
      // A response without the count leaves the last known count in place, so allCustomersCount
      // keeps its value.
      if (response.total_contact_count != null) {
        allCustomersCount.accept(response.total_contact_count);
      }
      failure.accept(false);
    } else {
      failure.accept(true);
    }
  }
}
