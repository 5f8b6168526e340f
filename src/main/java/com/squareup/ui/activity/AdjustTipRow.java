/*
 * Shows one tender's title, tip editor and adjust button, and passes edits and button presses to
 * AdjustTipsSectionPresenter. The constructor injects the presenter from the
 * BillHistoryDetailScreen component found through the context, so the row must be inflated under
 * that scope. onFinishInflate binds the child views and starts listening for tip changes. Callers
 * then set the tender id and call setupAdjustButton, because tip changes, confirm text and button
 * actions all pass tenderId to the presenter.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.dagger.Components;
import com.squareup.protos.common.Money;
import com.squareup.ui.ConfirmableButton;
import com.squareup.util.Views;

import javax.inject.Inject;

/** One row of the {@link AdjustTipsSection}. */
public class AdjustTipRow extends LinearLayout {
  @Inject AdjustTipsSectionPresenter presenter;

  /**
   * Identifies the tender this row edits; it is null until setTenderId is called and is passed to
   * every presenter call that takes an id.
   */
  private String tenderId;

  private TextView titleView;
  private QuickTipEditor quickTipEditor;
  private ConfirmableButton adjustButton;

  public AdjustTipRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    BillHistoryDetailScreen.Component component =
        Components.component(context, BillHistoryDetailScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    quickTipEditor.setAmountTextBackground(null);
    quickTipEditor.setHorizontalGravity(Gravity.LEFT);
    quickTipEditor.setOnTipAmountListener(new QuickTipEditorPresenter.TipAmountListener() {
      @Override public void onTipAmountChanged(Long tipAmount) {
        tipAmountChanged(tipAmount);
      }

      @Override public void onKeyboardActionNextClicked() {
      }
    });
  }

  public String getTenderId() {
    return tenderId;
  }

  public void setTenderId(String tenderId) {
    this.tenderId = tenderId;
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setTitleTextColor(int resourceId) {
    titleView.setTextColor(getResources().getColorStateList(resourceId));
  }

  public Money getTipAmount() {
    return quickTipEditor.getTipAmount();
  }

  public void updateQuickTipEditor(TenderHistory tender) {
    quickTipEditor.setTenderHistory(tender);
  }

  public void setAdjustButtonEnabled(boolean enabled) {
    adjustButton.setEnabled(enabled);
  }

  public void updateConfirmText() {
    adjustButton.setConfirmText(presenter.getAdjustButtonConfirmText(tenderId));
  }

  /**
   * Only one action is bound. With canSaveTipsWithoutSettling, a single initial click saves;
   * otherwise settling runs on the button's confirm step. In both cases the presenter is told
   * first and the soft keyboard is hidden afterwards.
   */
  public void setupAdjustButton(boolean canSaveTipsWithoutSettling) {
    adjustButton.setInitialText(presenter.getAdjustButtonInitialText());
    if (canSaveTipsWithoutSettling) {
      adjustButton.setOnInitialClickListener(() -> {
        presenter.onSaveClicked(this);
        Views.hideSoftKeyboard(quickTipEditor);
      });
    } else {
      adjustButton.setOnConfirmListener(() -> {
        presenter.onSettleConfirmClicked(this);
        Views.hideSoftKeyboard(quickTipEditor);
      });
    }
  }

  /**
   * The presenter is told first, then the editor is refreshed from presenter.requireTender, and
   * then the button state and confirm text are recomputed. For example, a null amount disables the
   * button even if the tender's tip has changed.
   */
  private void tipAmountChanged(Long suggestedTipAmount) {
    presenter.onTipAmountChanged(tenderId, suggestedTipAmount, quickTipEditor.isQuickTipOptionUsed());
    quickTipEditor.setTenderHistory(presenter.requireTender(tenderId));
    setAdjustButtonEnabled(suggestedTipAmount != null && presenter.tenderHasChangedTip(tenderId));
    updateConfirmText();
  }

  /**
   * These ids must exist in the inflated layout. Until this runs, the view fields are null, so the
   * setters fail if called before onFinishInflate.
   */
  private void bindViews() {
    titleView = Views.findById(this, R.id.receipt_detail_tender_tip_title);
    quickTipEditor = Views.findById(this, R.id.receipt_detail_quicktip_editor);
    adjustButton = Views.findById(this, R.id.receipt_detail_add_tip_button);
  }
}
