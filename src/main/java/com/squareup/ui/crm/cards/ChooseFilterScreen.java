/*
 * Defines a card screen that lists filter templates not already applied, lets the user narrow them
 * with a search box, and opens the edit screen for the one tapped. Its Presenter drives
 * ChooseFilterCardView from the FilterTemplateLoader's results, failure and progress streams,
 * while a Controller supplies the current filters and performs navigation. Each row's visibility
 * follows the search text, and a shared counter of visible rows decides when the no-match message
 * appears. Every subscription is tied to the lifetime of the view or the row and is disposed on
 * detach.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerKt;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.crm.FilterTemplateLoader;
import com.squareup.crm.applet.R;
import com.squareup.crm.filters.FilterHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2TransformersKt;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen
@WithComponent(ChooseFilterScreen.Component.class)
public class ChooseFilterScreen extends RegisterTreeKey implements LayoutScreen, HasSpot {
  private final RegisterTreeKey parentKey;

  public ChooseFilterScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.crm_choose_filter_card_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CHOOSE_FILTER;
  }

  /**
   * Tablets get GROW_OVER; any other device gets BELOW.
   */
  @Override public Spot getSpot(Context context) {
    return ContainerKt.getDevice(context).isTablet() ? Spots.GROW_OVER : Spots.BELOW;
  }

  /**
   * Reads only the parent key, matching the single value doWriteToParcel adds after the superclass
   * data.
   */
  public static final Parcelable.Creator<ChooseFilterScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inState -> {
        RegisterTreeKey parentKey = inState.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new ChooseFilterScreen(parentKey);
      });

  @Override protected void doWriteToParcel(Parcel outState, int flags) {
    super.doWriteToParcel(outState, flags);
    outState.writeParcelable(parentKey, flags);
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent public interface Component extends ErrorsBarView.Component {
    void inject(ChooseFilterCardView chooseFilterCardView);
  }

  static class Presenter extends ViewPresenter<ChooseFilterCardView> {
    private final Controller controller;
    private final Res res;
    private final ErrorsBarPresenter errorsBar;
    private final FilterTemplateLoader filterLoader;
    private final FilterHelper filterHelper;

    // tracks how many filters are visible post-search
    // only start showing the empty message when this is == 0 (= all filters are invisible)
    private BehaviorRelay<Integer> numberOfVisibleFilters = BehaviorRelay.createDefault(0);

    @Inject Presenter(Controller controller, Res res, FilterTemplateLoader filterLoader,
        FilterHelper filterHelper, ErrorsBarPresenter errorsBar) {
      this.controller = controller;
      this.res = res;
      this.filterLoader = filterLoader;
      this.filterHelper = filterHelper;
      this.errorsBar = errorsBar;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ChooseFilterCardView view = getView();

      MarinActionBar actionBar = view.actionBar();
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
          res.getString(R.string.crm_choose_filters_title));
      actionBar.showUpButton(controller::closeChooseFilterScreen);

      // Rows are rebuilt on each result, and the counter is reset to the list size because every
      // new row starts visible; with 3 remaining templates the counter becomes 3.
      Rx2Views.disposeOnDetach(view, () -> filterLoader.results()
          .compose(filterHelper.excludeFilterTemplates(controller.getCurrentFilters()))
          .subscribe(filters -> {
            view.removeAllFilterRows();
            numberOfVisibleFilters.accept(filters.size());
            for (Filter filter : filters) {
              bind(view.addFilterRow(), filter, view);
            }
          }));

      // On failure the rows are cleared and an error goes to the errors bar; a later non-failure
      // emission removes it.
      Rx2Views.disposeOnDetach(view, () -> filterLoader.failure()
          .subscribe(hasErrors -> {
            if (hasErrors) {
              view.removeAllFilterRows();
              errorsBar.addError("", res.getString(R.string.crm_failed_to_load_filters));
            } else {
              errorsBar.removeError("");
            }
          }));

      // The container and the progress bar are shown alternately, so the list is hidden while
      // loading.
      Rx2Views.disposeOnDetach(view, () -> filterLoader.progress()
          .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(false))
          .subscribe(isBusy -> {
            view.showFilterContainer(!isBusy);
            view.showProgress(isBusy);
          }));

      // The message shows only when templates exist, none is visible and the search is not blank.
      // For example, with templates "Age", "City" and "Visits" and search "z", all three rows
      // hide, the counter drops from 3 to 0 and the message appears. An empty template list never
      // shows it.
      Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(filterLoader.results(),
          numberOfVisibleFilters, view.searchText(), (filters, numberOfVisibleFilterss, searchText)
              -> {
            return (!filters.isEmpty()
                && numberOfVisibleFilterss == 0
                && !Strings.isBlank(searchText));
          }).compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(false))
          .subscribe(view::showSearchEmptyMessage));

      controller.onChooseFilterLoaded();
    }

    /**
     * Sets up one row: title, chevron, search-driven visibility and click handling, with each
     * subscription disposed when the row detaches.
     */
    private void bind(SmartLineRow row, Filter filter, ChooseFilterCardView view) {
      row.setTitleText(filter.display_name);
      row.setChevronVisibility(ChevronVisibility.VISIBLE);

      // The name and the search are both lowercased with Locale.ROOT, making the substring match
      // case-insensitive and independent of the device locale, so "CI" matches "City". The counter
      // starts at the list size, so only later visibility changes move it: each switch to GONE
      // subtracts one and each switch back to VISIBLE adds one.
      String lowercaseName = filter.display_name.toLowerCase(Locale.ROOT);

      // Show only the rows matching the search.
      Rx2Views.disposeOnDetach(row, () -> view.searchText()
          .map(search -> Strings.isBlank(search) || lowercaseName.contains(
              search.toLowerCase(Locale.ROOT)) ? View.VISIBLE : View.GONE)
          .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(View.VISIBLE))
          .doOnNext(visibility -> numberOfVisibleFilters.accept(
              numberOfVisibleFilters.getValue()
                  + (visibility == View.VISIBLE ? 1 : -1)))
          .subscribe(row::setVisibility));

      // Tapping a row hands its filter to the controller to open the edit screen.
      Rx2Views.disposeOnDetach(row, () -> Rx2Views.debouncedOnClicked(row)
          .subscribe(unit -> controller.showEditFilterScreen(filter)));
    }
  }

  /**
   * Supplied from outside; getCurrentFilters is read on each onLoad to exclude filters already
   * applied.
   */
  public interface Controller {
    List<Filter> getCurrentFilters();

    void showEditFilterScreen(Filter filter);

    void onChooseFilterLoaded();

    void closeChooseFilterScreen();
  }
}
