/*
 * Defines the card screen for creating or editing one customer filter. It also defines the
 * screen's subcomponent, the contract each filter content view meets and the Controller that owns
 * the filter being edited. The screen key carries only its parent key through a Parcel. When the
 * view loads, Presenter reads the filter from the Controller, labels the action bar for adding or
 * saving and picks a content view by filter type and feature flags. It then feeds that view's
 * edits and validity back to the Controller and the primary button.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.applet.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.settings.server.Features;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.filters.EmptyFilterContentView;
import com.squareup.ui.crm.cards.filters.MultiOptionFilterContentView;
import com.squareup.ui.crm.cards.filters.SingleOptionFilterContentView;
import com.squareup.ui.crm.cards.filters.SingleTextFilterContentView;
import com.squareup.ui.crm.cards.filters.VisitFrequencyFilterContentView;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2TransformersKt;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(EditFilterScreen.Component.class)
public class EditFilterScreen extends RegisterTreeKey implements LayoutScreen {
  /**
   * Reads back only the parent key, with RegisterTreeKey's class loader; doWriteToParcel writes
   * that key after the superclass data, so the two must change together.
   */
  public static final Parcelable.Creator<EditFilterScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
    in -> {
      final RegisterTreeKey parentKey = in.readParcelable(RegisterTreeKey.class.getClassLoader());
      return new EditFilterScreen(parentKey);
    });

  private final RegisterTreeKey parentKey;

  public EditFilterScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_EDIT_FILTER;
  }

  @Override public int screenLayout() {
    return R.layout.crm_edit_filter_card_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }

  @Subcomponent
  public interface Component {
    void inject(EditFilterCardView view);

    void inject(EmptyFilterContentView view);

    void inject(MultiOptionFilterContentView view);

    void inject(SingleOptionFilterContentView view);

    void inject(SingleTextFilterContentView view);

    void inject(VisitFrequencyFilterContentView view);
  }

  /**
   * Contract for the content views: setFilter seeds the view with the current filter, filter emits
   * each edited filter, and isValid decides whether the primary button is enabled.
   */
  public interface ContentView {
    Observable<Filter> filter();

    void setFilter(Filter filter);

    Observable<Boolean> isValid();
  }

  static class Presenter extends ViewPresenter<EditFilterCardView> {
    private final Controller controller;
    private final Res res;
    private final Features features;
    private EditFilterScreen screen;

    @Inject Presenter(Controller controller, Res res, Features features) {
      this.controller = controller;
      this.res = res;
      this.features = features;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      screen = (EditFilterScreen) RegisterTreeKey.get(scope);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      final EditFilterCardView view = getView();
      final MarinActionBar bar = view.actionBar();

      // The up button is labelled with the current filter's display name and calls
      // dismissEditFilterCard, not the commit path.
      bar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
          controller.getFilter().getValue().display_name);
      bar.showUpButton(controller::dismissEditFilterCard);

      // A new filter gets only an Add button. An existing one gets Save plus a remove button,
      // which clears the filter to null and then commits, so the Controller sees no filter when it
      // commits the card.
      if (controller.isFilterBeingCreated()) {
        bar.setPrimaryButtonText(res.getString(com.squareup.configure.item.R.string.add));
      } else {
        bar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
        view.showRemoveFilterButton();
        Rx2Views.disposeOnDetach(view, () -> view.onRemoveFilterClicked().subscribe(unit -> {
          controller.setFilter(null);
          controller.commitEditFilterCard();
        }));
      }
      bar.showPrimaryButton(controller::commitEditFilterCard);

      final ContentView contentView = inflateContentView(view);
      // A null content view, from a filter type the switch does not list, leaves the card with no
      // content and the primary button in its default state.
      if (contentView != null) {
        contentView.setFilter(controller.getFilter().getValueOrNull());
        // Every filter the content view emits replaces the Controller's filter at once, so a
        // commit uses the latest edit; the subscription ends when the view detaches.
        Rx2Views.disposeOnDetach(view,
            () -> contentView.filter().subscribe(controller::setFilter));
        Rx2Views.disposeOnDetach(view, () -> contentView.isValid()
            .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(Boolean.TRUE))
            .subscribe(bar::setPrimaryButtonEnabled));
      }

      // Called last, after the bar and the content view are wired.
      controller.onEditFilterScreenLoaded();
    }

    private ContentView inflateContentView(EditFilterCardView view) {
      // Boolean-style types and the last-payment and no-payment types share the single-option
      // view, and text-like custom attributes use the single-text view. Enum, creation source and
      // the flag-gated group and location types use the multi-option view. When a gating feature
      // is off the type falls back to the empty view; for example, MANUAL_GROUP with
      // CRM_MANUAL_GROUP_FILTER disabled shows EmptyFilterContentView. Any type not listed returns
      // null.
      switch (controller.getFilter().getValue().type) {
        case HAS_CARD_ON_FILE:
        case HAS_LOYALTY:
        case IS_INSTANT_PROFILE:
        case CUSTOM_ATTRIBUTE_BOOLEAN:
        case FEEDBACK:
          return view.inflateSingleOptionFilterContent();
        case MANUAL_GROUP:
          return features.isEnabled(Features.Feature.CRM_MANUAL_GROUP_FILTER)
              ? view.inflateMultiOptionFilterContent()
              : view.inflateEmptyFilterContent();
        case X_PAYMENTS_IN_LAST_Y_DAYS:
          return features.isEnabled(Features.Feature.CRM_VISIT_FREQUENCY_FILTER)
              ? view.inflateVisitFrequencyFilterContent()
              : view.inflateEmptyFilterContent();
        case LAST_PAYMENT_IN_LAST_Y_DAYS:
        case NO_PAYMENT_IN_LAST_Y_DAYS:
          return view.inflateSingleOptionFilterContent();
        case CUSTOM_ATTRIBUTE_PHONE:
        case CUSTOM_ATTRIBUTE_EMAIL:
        case CUSTOM_ATTRIBUTE_TEXT:
          return view.inflateSingleTextFilterContent();
        case CUSTOM_ATTRIBUTE_ENUM:
          return view.inflateMultiOptionFilterContent();
        case HAS_VISITED_LOCATION:
          return features.isEnabled(Features.Feature.CRM_LOCATION_FILTER)
              ? view.inflateMultiOptionFilterContent()
              : view.inflateEmptyFilterContent();
        case CREATION_SOURCE_FILTER:
          return view.inflateMultiOptionFilterContent();
        case REACHABLE:
          return view.inflateEmptyFilterContent();
        default:
          return null;
      }
    }
  }

  /**
   * Owns the filter being edited; the Presenter reads it on load and writes every change back
   * through setFilter, including the null set by the remove button.
   */
  public interface Controller {
    Optional<Filter> getFilter();

    void setFilter(Filter filter);

    boolean isFilterBeingCreated();

    void onEditFilterScreenLoaded();

    void commitEditFilterCard();

    void dismissEditFilterCard();
  }
}
