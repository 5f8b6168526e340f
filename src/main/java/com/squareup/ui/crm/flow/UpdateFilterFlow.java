/*
 * Runs a single filter-editing screen and reports the edited filter back. showFirstScreen stores
 * the parent key and the starting filter, then opens EditFilterScreen. That screen reads and
 * replaces the filter through the Controller methods, and it ends with either
 * dismissEditFilterCard or commitEditFilterCard. Only a commit emits the current filter on
 * onResult, which may be empty, and it logs the filter when one is present.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.crm.analytics.CustomerListFilterAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.crm.cards.EditFilterScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Scope;

import mortar.MortarScope;
import mortar.bundler.Bundler;

@UpdateFilterFlow.SharedScope
public class UpdateFilterFlow implements Bundler, EditFilterScreen.Controller {

  @Scope public @interface SharedScope {}

  private final Flow flow;
  private final CustomerListFilterAnalytics analytics;
  private final DirectoryViewAnalytics viewAnalytics;
  private RegisterTreeKey parentKey;
  private final PublishRelay<Optional<Filter>> onResult = PublishRelay.create();
  /**
   * Starts empty; setFilter, showFirstScreen and onLoad wrap a null filter as empty instead of
   * storing null.
   */
  private Optional<Filter> filter = Optional.empty();

  @Inject
  public UpdateFilterFlow(Flow flow,
      CustomerListFilterAnalytics analytics,
      DirectoryViewAnalytics viewAnalytics) {
    this.flow = flow;
    this.analytics = analytics;
    this.viewAnalytics = viewAnalytics;
  }

  @Override
  public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override
  public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState == null) return;
    this.parentKey = savedInstanceState.getParcelable("parentKey");
    // ofNullable turns a filter that loads as null into an empty Optional.
    this.filter = Optional.ofNullable(Protos.loadProto(Filter.ADAPTER, savedInstanceState, "filter"));
  }

  @Override
  public void onSave(Bundle outState) {
    outState.putParcelable("parentKey", parentKey);
    // An empty filter is saved as null through encodeOrNull.
    outState.putByteArray("filter", ProtosPure.encodeOrNull(filter.getValueOrNull()));
  }

  @Override public Optional<Filter> getFilter() {
    return filter;
  }

  @Override
  public void setFilter(Filter filter) {
    this.filter = Optional.ofNullable(filter);
  }

  @Override public boolean isFilterBeingCreated() {
    return false;
  }

  @Override
  public void dismissEditFilterCard() {
    Flows.goBackFrom(flow, EditFilterScreen.class);
  }

  @Override
  public void onEditFilterScreenLoaded() {
    viewAnalytics.logViewEditFilters(filter.getValue());
  }

  @Override
  public void commitEditFilterCard() {
    // The result is emitted before navigating back, and the add-filter event is logged only when a
    // filter is present.
    onResult.accept(filter);

    Flows.goBackFrom(flow, EditFilterScreen.class);

    if (filter.isPresent()) {
      analytics.logAddFilter(filter.getValue());
    }
  }

  public void showFirstScreen(RegisterTreeKey parentKey, Filter filter) {
    this.parentKey = parentKey;
    this.filter = Optional.ofNullable(filter);

    flow.set(new EditFilterScreen(parentKey));
  }

  @Override public void onEnterScope(MortarScope scope) {
  }
  @Override public void onExitScope() { }

  public Observable<Optional<Filter>> onResult() {
    return onResult;
  }
}
