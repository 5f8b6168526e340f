package com.squareup.crm;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.settings.server.Features;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.rx2.Rx2TransformersKt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

/** Loads filter templates from the server. */
@FilterTemplateLoader.SharedScope
public class FilterTemplateLoader implements Scoped {

  // Filter types supported on the client.
  // Used for client side filtering of filter templates.
  private static Set<Filter.Type> SUPPORTED_FILTER_TEMPLATE_TYPES =
      new LinkedHashSet<>(Arrays.asList(
          Filter.Type.LAST_PAYMENT_IN_LAST_Y_DAYS,
          Filter.Type.NO_PAYMENT_IN_LAST_Y_DAYS,
          Filter.Type.CUSTOM_ATTRIBUTE_TEXT,
          Filter.Type.HAS_CARD_ON_FILE,
          Filter.Type.CUSTOM_ATTRIBUTE_PHONE,
          Filter.Type.CUSTOM_ATTRIBUTE_EMAIL,
          Filter.Type.CUSTOM_ATTRIBUTE_BOOLEAN,
          Filter.Type.CUSTOM_ATTRIBUTE_ENUM,
          Filter.Type.FEEDBACK,
          Filter.Type.HAS_LOYALTY,
          Filter.Type.CREATION_SOURCE_FILTER,
          Filter.Type.IS_INSTANT_PROFILE));

  private final Features features;

  /**
   * The shared empty list is also the initial value of results, so subscribers receive an emission
   * immediately.
   */
  public static final List<Filter> EMPTY_RESULT = Collections.emptyList();

  private final BehaviorRelay<List<Filter>> results = BehaviorRelay.createDefault(EMPTY_RESULT);
  private final BehaviorRelay<Boolean> failure = BehaviorRelay.createDefault(Boolean.FALSE);
  private final BehaviorRelay<Boolean> progress = BehaviorRelay.createDefault(Boolean.FALSE);

  /**
   * Each emission here is composed into the template request below to run it again.
   */
  private final PublishRelay<Unit> onRefresh = PublishRelay.create();

  private final RolodexServiceHelper rolodex;
  private final ConnectivityMonitor connectivityMonitor;

  @Inject FilterTemplateLoader(Features features, ConnectivityMonitor connectivityMonitor,
      RolodexServiceHelper rolodex) {
    this.features = features;
    this.connectivityMonitor = connectivityMonitor;
    this.rolodex = rolodex;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Each connectivity change is paired with the latest failure value. A reload is requested only
    // when the state is connected and the last load did not succeed. Failure changes alone never
    // trigger a reload.
    MortarScopes.disposeOnExit(scope, connectivityMonitor.internetState()
        .withLatestFrom(failure, Rx2Tuples.toPair())
        .subscribe(Rx2Tuples.expandPair((state, failure) -> {
          if (state == InternetState.CONNECTED && failure != Boolean.FALSE) {
            onRefresh.accept(Unit.INSTANCE);
          }
        })));

    // Progress goes true on subscribe and false when the request ends, whether it succeeds or
    // errors.
    MortarScopes.disposeOnExit(scope, rolodex.listFilterTemplates()
        .doOnSubscribe(disposable -> progress.accept(Boolean.TRUE))
        .doOnTerminate(() -> progress.accept(Boolean.FALSE))
        .toObservable()
        .compose(Rx2TransformersKt.resubscribeWhen(onRefresh))
        .subscribe(failureOrResponse -> failureOrResponse.handle(
            response -> {
              // A success replaces the list and clears the failure. A failure only sets the flag
              // and leaves the previous list in place.
              results.accept(response.filters);
              failure.accept(Boolean.FALSE);
            },
            failure -> this.failure.accept(Boolean.TRUE))));
  }

  /**
   * Both subscriptions are disposed through MortarScopes.disposeOnExit, so there is nothing to
   * release here.
   */
  @Override public void onExitScope() {
  }

  /**
   * An Observable that will emit the appropriate Filter templates from the server.
   * Filters are filtered by {@link #SUPPORTED_FILTER_TEMPLATE_TYPES} as well as by
   * various features in order to support or not support filter types depending on the
   * status of any required features.
   */
  public Observable<List<Filter>> results() {
    // Filtering runs on every emission, so feature flags are read at that moment. Equal
    // consecutive lists are suppressed.
    return results.map(this::filterBySupportedFilterTemplateTypes).distinctUntilChanged();
  }

  /** An Observable that emits when filters fail to load from the server. */
  public Observable<Boolean> failure() {
    return failure.distinctUntilChanged();
  }

  /** An Observable that emits when filters are being loaded from the server. */
  public Observable<Boolean> progress() {
    return progress.distinctUntilChanged();
  }

  /**
   * Returns the filters from the given list which have
   * a supported filter type, as determined by both
   * {@link #SUPPORTED_FILTER_TEMPLATE_TYPES} and as appropriate
   * for the state of the application's feature set.
   */
  List<Filter> filterBySupportedFilterTemplateTypes(List<Filter> filters) {
    // Types in the static set are always kept. Three further types are kept only when their
    // feature flag is enabled. Everything else is dropped, and the input order is preserved.
    List<Filter> result = new ArrayList<>();
    for (Filter filter : filters) {
      if (SUPPORTED_FILTER_TEMPLATE_TYPES.contains(filter.type)) {
        result.add(filter);
      } else if (features.isEnabled(Features.Feature.CRM_MANUAL_GROUP_FILTER)
          && filter.type == Filter.Type.MANUAL_GROUP) {
        result.add(filter);
      } else if (features.isEnabled(Features.Feature.CRM_LOCATION_FILTER)
          && filter.type == Filter.Type.HAS_VISITED_LOCATION) {
        result.add(filter);
      } else if (features.isEnabled(Features.Feature.CRM_VISIT_FREQUENCY_FILTER)
          && filter.type == Filter.Type.X_PAYMENTS_IN_LAST_Y_DAYS) {
        result.add(filter);
      }
    }
    return result;
  }

  @Scope public @interface SharedScope {
  }
}
