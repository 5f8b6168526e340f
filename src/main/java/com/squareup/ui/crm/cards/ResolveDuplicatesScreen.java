/*
 * Defines a non-persistent card screen for resolving duplicate customers, with its layout,
 * analytics name and a Presenter that wires its action bar. The up button refreshes the merge
 * proposal loader and then closes the screen through the Controller. The merge button's enabled
 * state and the count sent on merge both come from the loader's total duplicate count and the
 * list's unchecked count. The Component injects the card view and extends the errors bar and merge
 * proposal list components, so those child views can be injected from the same subcomponent.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.applet.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.dedupe.MergeProposalListView;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2TransformersKt;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(ResolveDuplicatesScreen.Component.class)
public class ResolveDuplicatesScreen extends RegisterTreeKey implements LayoutScreen,
    MaybePersistent {

  /**
   * getParentKey returns this key, which places the card under whichever key created it.
   */
  private final RegisterTreeKey parentKey;

  public ResolveDuplicatesScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override
  public Object getParentKey() {
    return parentKey;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_RESOLVE_DUPLICATES;
  }

  @Override
  public int screenLayout() {
    return R.layout.crm_resolve_duplicates_card_view;
  }

  @Override
  public boolean isPersistent() {
    return false;
  }

  /**
   * Navigation callbacks used by the Presenter. showMergingDuplicatesScreen receives
   * totalDuplicateCount minus uncheckedCount as they stood when merge was clicked.
   */
  public interface Controller {
    void showMergingDuplicatesScreen(int numDuplicates);

    void closeResolveDuplicatesScreen();
  }

  @SuppressWarnings("WeakerAccess")
  static class Presenter extends ViewPresenter<ResolveDuplicatesCardView> {
    private final Controller controller;
    private final Res res;
    private final MergeProposalLoader mergeProposalLoader;

    /**
     * Merge clicks go into this relay so they can be joined with the latest counts below, instead
     * of reading the counts inside the click handler.
     */
    private final PublishRelay<Unit> onMergeClicked = PublishRelay.create();

    @Inject
    Presenter(Controller controller, Res res, MergeProposalLoader mergeProposalLoader) {
      this.controller = controller;
      this.res = res;
      this.mergeProposalLoader = mergeProposalLoader;
    }

    @Override
    protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      ResolveDuplicatesCardView view = getView();

      MarinActionBar actionBar = view.actionBar();
      actionBar.setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.X, res.getString(R.string.crm_resolve_duplicates_title));
      actionBar.showUpButton(() -> {
        mergeProposalLoader.refresh();
        controller.closeResolveDuplicatesScreen();
      });
      actionBar.setPrimaryButtonText(
          res.getString(com.squareup.crmviewcustomer.R.string.crm_merge_label));
      // The enabled state is set by the combineLatest below. With a total of 5 and 2 unchecked,
      // the button is on. With 5 unchecked, or while the list reports busy, it is off.
      actionBar.showPrimaryButton(() -> onMergeClicked.accept(Unit.INSTANCE));

      // enable the merge button if there are checked merge proposals.
      Rx2Views.disposeOnDetach(view,
          () -> Observable.combineLatest(
              view.mergeProposals().isBusy(),
              mergeProposalLoader.totalDuplicateCount(),
              view.mergeProposals().uncheckedCount(),
              (busy, totalCount, uncheckedCount)
                  -> !busy && totalCount > uncheckedCount)
              .compose(Rx2TransformersKt.distinctUntilChangedWithFirstValueToSkip(true))
              .subscribe(actionBar::setPrimaryButtonEnabled));

      // withLatestFrom emits only after both count streams have produced a value, so a click
      // before then is dropped. With a total of 5 and 2 unchecked, the controller receives 3.
      Rx2Views.disposeOnDetach(view,
          () -> onMergeClicked.withLatestFrom(
              mergeProposalLoader.totalDuplicateCount(),
              view.mergeProposals().uncheckedCount(),
              (unit, totalCount, uncheckedCount) -> totalCount - uncheckedCount)
              .subscribe(controller::showMergingDuplicatesScreen));
    }
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component,
      MergeProposalListView.Component {
    void inject(ResolveDuplicatesCardView view);
  }
}
