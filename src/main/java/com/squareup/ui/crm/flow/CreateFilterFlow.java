/*
 * Runs the add-a-filter sequence. showFirstScreen records the parent key and existing filters,
 * clears the draft and opens ChooseFilterScreen; choosing a filter calls showEditFilterScreen,
 * which stores the draft and opens EditFilterScreen, where getFilter and setFilter read and change
 * it. commitEditFilterCard publishes the draft paired with a history transform and does not
 * navigate itself, so the subscriber has to apply the transform. The parent key, the existing
 * filters and the draft are saved and restored through the Bundler hooks.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.analytics.CustomerListFilterAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.crm.cards.ChooseFilterScreen;
import com.squareup.ui.crm.cards.EditFilterScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;

import flow.Flow;
import flow.History;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * This flow is responsible for the ChooseFilterScreen and its various
 * flows we go on when creating a filter.
 */
@CreateFilterFlow.SharedScope
public class CreateFilterFlow implements Bundler, ChooseFilterScreen.Controller, EditFilterScreen.Controller {

  private final Flow flow;
  private final CustomerListFilterAnalytics analytics;
  private final DirectoryViewAnalytics viewAnalytics;
  /**
   * The pair's second element takes a history and pops EditFilterScreen and then
   * ChooseFilterScreen from it.
   */
  private final PublishRelay<Pair<Optional<Filter>, Function1<History, History>>> onResult = PublishRelay.create();

  private RegisterTreeKey parentKey;
  private List<Filter> currentFilters;
  /**
   * Draft filter being built; empty until a filter is chosen and cleared at the start of each
   * session.
   */
  private Optional<Filter> filter = Optional.empty();

  @Inject public CreateFilterFlow(Flow flow,CustomerListFilterAnalytics analytics,DirectoryViewAnalytics viewAnalytics) {
    this.flow = flow;
    this.analytics = analytics;
    this.viewAnalytics = viewAnalytics;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState == null) return;

    parentKey = savedInstanceState.getParcelable("parentKey");
    currentFilters = Protos.loadProtos(Filter.ADAPTER, savedInstanceState, "currentFilters");
    filter = Optional.ofNullable(Protos.loadProto(Filter.ADAPTER, savedInstanceState, "filter"));
  }

  @Override public void onSave(Bundle outState) {
    outState.putParcelable("parentKey", parentKey);

    // encodeOrNull() is annotation-verboten because it can return null.
    // But we aren't nulling out any protos so we're dandy on that front.
    //noinspection ConstantConditions
    outState.putByteArray("currentFilters", ProtosPure.encodeOrNull(currentFilters));
    //noinspection ConstantConditions
    outState.putByteArray("filter", ProtosPure.encodeOrNull(filter.getValueOrNull()));
  }

  @Override public void onEnterScope(MortarScope scope) {}

  @Override public void onExitScope() {}

  @Override public void closeChooseFilterScreen() {
    Flows.goBackFrom(flow, ChooseFilterScreen.class);

    analytics.logCloseFilterScreen();
  }

  /**
   * ofNullable turns a null filter into an empty draft; the draft is stored before navigating so
   * EditFilterScreen can read it when it loads.
   */
  @Override public void showEditFilterScreen(Filter filter) {
    this.filter = Optional.ofNullable(filter);
    flow.set(new EditFilterScreen(parentKey));

    analytics.logShowEditFilterScreen(filter);
  }

  @Override public void onChooseFilterLoaded() {
    viewAnalytics.logViewChooseFilter();

  }

  @Override public List<Filter> getCurrentFilters() {
    return currentFilters;
  }

  /**
   * Always true, since this controller is only used to create filters.
   */
  @Override public boolean isFilterBeingCreated() {
    return true;
  }

  @Override public Optional<Filter> getFilter() {
    return filter;
  }

  /**
   * Replaces the draft; a null argument leaves it empty.
   */
  @Override public void setFilter(Filter filter) {
    this.filter = Optional.ofNullable(filter);
  }

  @Override public void dismissEditFilterCard() {
    Flows.goBackFrom(flow, EditFilterScreen.class);
  }

  @Override public void onEditFilterScreenLoaded() {
    // getValue relies on showEditFilterScreen having stored a filter before EditFilterScreen
    // loads.
    viewAnalytics.logViewEditFilters(filter.getValue());
  }

  /**
   * Publishes whatever draft exists, even an empty one; the subscriber decides what to do with it
   * and applies the transform.
   */
  @Override public void commitEditFilterCard() {
    Function1<History, History> oldHistoryToNewHistory = (oldHistory) -> {
      History.Builder newHistory = oldHistory.buildUpon();
      Histories.popLastScreen(newHistory, EditFilterScreen.class);
      Histories.popLastScreen(newHistory, ChooseFilterScreen.class);
      return newHistory.build();
    };
    onResult.accept(new Pair<>(filter, oldHistoryToNewHistory));

    // Analytics are logged only when there is a draft to report.
    if (filter.isPresent()) {
      analytics.logAddFilter(filter.getValue());
    }
  }

  /**
   * Clearing the draft here keeps a filter from an earlier session from carrying over.
   */
  public void showFirstScreen(RegisterTreeKey parentKey, List<Filter> currentFilters) {
    this.parentKey = parentKey;
    this.currentFilters = currentFilters;
    this.filter = Optional.empty();
    flow.set(new ChooseFilterScreen(parentKey));
  }

  public Observable<Pair<Optional<Filter>, Function1<History, History>>> onResult() {
    return onResult;
  }

  @Scope
  public @interface SharedScope {}
}
