/*
 * Card screen where the user reviews, adds, edits, removes and saves the customer filters being
 * built. The screen key only stores its parent key and parcels it. Its Presenter binds the card
 * view to a Controller: it renders one row per filter from modifiedFilters, compares that stream
 * with originalFilters to enable the apply button, and sends every user action back to the
 * Controller. All subscriptions are opened in onLoad and disposed when the view or a row detaches.
 * The Component injects the card view and extends the errors-bar component.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.applet.R;
import com.squareup.crm.filters.FilterHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2TransformersKt;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(ChooseFiltersScreen.Component.class)
@CardScreen
public class ChooseFiltersScreen extends RegisterTreeKey implements LayoutScreen {

  /**
   * Add is enabled only while the modified list is shorter than this: 9 filters keep it enabled,
   * 10 disable it.
   */
  static final int MAX_FILTERS_ALLOWED = 10;
  /**
   * Rebuilds the screen from the parent key that doWriteToParcel writes after the superclass data.
   */
  public static final Parcelable.Creator<ChooseFiltersScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        RegisterTreeKey parentKey = (RegisterTreeKey) in.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new ChooseFiltersScreen(parentKey);
      });

  private final RegisterTreeKey parentKey;

  public ChooseFiltersScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CHOOSE_FILTERS;
  }

  /**
   * Owns both filter lists and all navigation; the presenter keeps no filter state of its own.
   */
  public interface Controller {
    Observable<List<Filter>> originalFilters();

    Observable<List<Filter>> modifiedFilters();

    void commitChooseFiltersScreen();

    void closeChooseFiltersScreen();

    void showUpdateFilter(int filterIndex);

    void showSaveFiltersScreen();

    void showCreateFilterScreen();

    void clearModifiedFilters();

    void onChooseFiltersScreenLoaded();
  }

  static class Presenter extends ViewPresenter<ChooseFiltersCardView> {
    private final Controller controller;
    private final Res res;
    private final FilterHelper filterHelper;

    @Inject Presenter(Controller controller, Res res, FilterHelper filterHelper) {
      this.controller = controller;
      this.res = res;
      this.filterHelper = filterHelper;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
    }

    /**
     * Each subscription below is tied to the view's detach, so a new one is opened on every load
     * and none outlive the view.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ChooseFiltersCardView view = getView();

      view.actionBar().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
          res.getString(R.string.crm_filter_customers_title));
      view.actionBar().showUpButton(() -> controller.closeChooseFiltersScreen());

      view.actionBar().setPrimaryButtonText(res.getString(R.string.crm_apply_filters_label));
      view.actionBar().showPrimaryButton(() -> controller.commitChooseFiltersScreen());

      // Apply is enabled only when the edited list differs from the original, using Objects.equal
      // on the whole lists; with no edits the button stays disabled.
      Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(
          controller.originalFilters(),
          controller.modifiedFilters(),
          (original, modified) -> !Objects.equal(original, modified))
          .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(Boolean.TRUE))
          .subscribe(view.actionBar()::setPrimaryButtonEnabled));

      // Every emission rebuilds all rows from scratch, so rows never go stale after an add, edit
      // or remove.
      Rx2Views.disposeOnDetach(view, () -> controller.modifiedFilters()
          .subscribe(filters -> {
            view.removeAllFilterRows();
            // The index restarts at 0 on each rebuild, so it always equals the filter's position
            // in the list just emitted, which showUpdateFilter relies on.
            int filterIndex = 0;
            for (Filter filter : filters) {
              bind(view.addFilterRow(), filter, filterIndex++);
            }
          }));

      // Remove-all shows only when at least one filter exists; an empty list hides it.
      Rx2Views.disposeOnDetach(view, () -> controller.modifiedFilters()
          .map(filters -> !filters.isEmpty())
          .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(Boolean.TRUE))
          .subscribe(view::showRemoveAll));

      Rx2Views.disposeOnDetach(view, () -> view.onAddFilterClicked()
          .subscribe(unit -> controller.showCreateFilterScreen()));

      Rx2Views.disposeOnDetach(view, () ->
          controller.modifiedFilters()
              .map(filters -> filters.size() < MAX_FILTERS_ALLOWED)
              .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(Boolean.TRUE))
              .subscribe(view::setAddFilterEnabled));

      Rx2Views.disposeOnDetach(view, () -> view.onRemoveAllClicked()
          .subscribe(unit -> {
            // The list is cleared before the commit, so the commit applies the empty list and the
            // screen does not need a separate apply tap.
            controller.clearModifiedFilters();
            controller.commitChooseFiltersScreen();
          }));

      // Save-filters follows the same rule as remove-all: visible only when the list is not empty.
      Rx2Views.disposeOnDetach(view, () ->
          controller.modifiedFilters()
              .map(filters -> !filters.isEmpty())
              .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(Boolean.TRUE))
              .subscribe(view::showSaveFilters));

      Rx2Views.disposeOnDetach(view, () -> view.onSaveFiltersClicked()
          .subscribe(unit -> controller.showSaveFiltersScreen()));

      // Called last, after every subscription above is in place, so anything the controller emits
      // in response is seen by them.
      controller.onChooseFiltersScreenLoaded();
    }

    /**
     * The row's subscriptions are tied to the row's own detach, not the card's, so rows dropped by
     * removeAllFilterRows stop their own streams.
     */
    private void bind(SmartLineRow detailsRow, Filter filter, int filterIndex) {
      detailsRow.setTitleText(filter.display_name);
      detailsRow.setChevronVisibility(ChevronVisibility.VISIBLE);

      // The value text can change over time; repeated equal values are skipped, and the value
      // stays hidden until the first one arrives.
      Rx2Views.disposeOnDetach(detailsRow, () -> filterHelper.displayValueOf(filter)
          .distinctUntilChanged()
          .subscribe(displayValue -> {
            detailsRow.setValueText(displayValue);
            detailsRow.setValueVisible(true);
          }));

      // Clicks are debounced and mapped to the index captured at bind time; e.g. tapping the third
      // row calls showUpdateFilter(2).
      Rx2Views.disposeOnDetach(detailsRow, () -> Rx2Views.debouncedOnClicked(detailsRow)
          .map(unit -> filterIndex)
          .subscribe(controller::showUpdateFilter));
    }
  }

  /**
   * Shares the errors-bar scope and injects the card view.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(ChooseFiltersCardView view);
  }

  @Override public int screenLayout() {
    return R.layout.crm_choose_filters_card_view;
  }

  /**
   * Writes the parent key after the superclass data; CREATOR reads it back.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }
}
