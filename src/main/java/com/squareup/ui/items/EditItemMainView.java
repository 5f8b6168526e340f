/*
 * Shows the edit-item screen as a vertical layout whose main body is a recycler view filled by
 * EditItemMainViewRecyclerViewAdapter. The constructor injects the presenter and formatters, and
 * onFinishInflate finds the child views and builds the adapter from them. Attaching hands the view
 * to the presenter, and detaching takes it back. The presenter then calls initializeView once to
 * attach the adapter and the drag controller, and calls refreshView for later data. While a save
 * is running, the spinner replaces the content and back presses are swallowed.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.dagger.Components;
import com.squareup.edititem.R;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.tutorialv2.RequestLayoutTimeout;
import com.squareup.tutorialv2.TutorialUtilities;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import kotlin.Unit;

public class EditItemMainView extends LinearLayout implements HandlesBack, BaseEditObjectView {

  @Inject EditItemMainPresenter presenter;
  @Inject ErrorsBarPresenter errorsBarPresenter;
  @Inject PerUnitFormatter moneyFormatter;
  @Inject Res res;
  @LongDuration @Inject DurationFormatter durationFormatter;

  /**
   * Starts out disposed, so the first requestLayoutsForTutorial call and onDetachedFromWindow can
   * dispose it without a null check.
   */
  private Disposable requestLayoutDisposable = Disposables.disposed();

  private View container;
  private View errorsBar;
  private View spinnerContainer;
  private ImageView overlay;

  /**
   * Android's short animation duration in milliseconds, used for both the spinner fade-in and the
   * fade-out.
   */
  private final int transitionTime;
  private RecyclerView recyclerView;
  private EditItemMainViewRecyclerViewAdapter adapter;

  public EditItemMainView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must happen here, before onFinishInflate, because the adapter built there takes
    // the injected presenter, formatters and Res.
    Components.component(getContext(), EditItemMainScreen.Component.class).inject(this);
    transitionTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    Views.findById(this, com.squareup.marin.R.id.primary_button)
        .setTag(R.id.edit_item_save_button);
    container = Views.findById(this, R.id.container);
    errorsBar = Views.findById(this, R.id.edit_item_main_view_errors_bar);
    spinnerContainer = Views.findById(this, R.id.save_spinner_container);
    recyclerView = Views.findById(this, R.id.edit_item_main_view_recycler_view);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setAutoMeasureEnabled(true);
    recyclerView.setLayoutManager(linearLayoutManager);
    adapter = new EditItemMainViewRecyclerViewAdapter(moneyFormatter, presenter, res,
        durationFormatter);
    TutorialUtilities.setupTutorialScrollListener(recyclerView, 0, () -> {
      presenter.editItemShown();
      return Unit.INSTANCE;
    }, () -> true);
    overlay = findViewById(R.id.edit_item_main_view_variation_overlay);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Every keyboard show or hide restarts the tutorial layout requests, and the subscription is
    // disposed automatically when the view detaches.
    Rx2Views.disposeOnDetach(this, () -> Rx2Views.getOnKeyboardVisibilityChanged(this)
        .subscribe($ -> requestLayoutsForTutorial(
            RequestLayoutTimeout.KEYBOARD_VISIBILITY_CHANGE)));
    // The presenter gets the view only after all children from onFinishInflate are assigned, so
    // its calls to initializeView or showSaveSpinnerView find them set.
    presenter.takeView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
    // Cancels any pending tutorial layout request, then removes the adapter, which makes the
    // adapter dispose every row subscription in onDetachedFromRecyclerView.
    requestLayoutDisposable.dispose();
    recyclerView.setAdapter(null);
  }

  public void requestLayoutsForTutorial(RequestLayoutTimeout timeout) {
    // Disposing the previous request first keeps at most one timed layout request pending.
    requestLayoutDisposable.dispose();
    requestLayoutDisposable = TutorialUtilities.requestLayouts(this, timeout);
  }

  public void requestInitialFocus() {
    container.requestFocus();
  }

  /**
   * Back is always consumed. While the save spinner is on screen it does nothing, and otherwise
   * the presenter either confirms discarding changes or finishes.
   */
  @Override public boolean onBackPressed() {
    if (!spinnerContainer.isShown()) {
      presenter.showConfirmDiscardDialogOrFinish();
    }
    return true;
  }

  /**
   * Showing hides the content and errors bar at once and fades the spinner in. Hiding fades the
   * spinner out and restores only the content, leaving the errors bar hidden.
   */
  void showSaveSpinnerView(boolean showSpinner) {
    if (showSpinner) {
      container.setVisibility(GONE);
      errorsBar.setVisibility(GONE);
      Views.fadeIn(spinnerContainer, transitionTime);
    } else {
      Views.fadeOutToGone(spinnerContainer, transitionTime);
      container.setVisibility(VISIBLE);
    }
  }

  /**
   * Each call adds another drag touch listener, so this is for first display only, and later data
   * goes through refreshView.
   */
  void initializeView(EditItemMainPresenter.EditItemMainScreenData data) {
    adapter.updateScreenData(data);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnItemTouchListener(
        new RecyclerViewDragController(recyclerView, overlay, adapter,
            R.id.draggable_item_variation_row_drag_handle));
  }

  void refreshView(EditItemMainPresenter.EditItemMainScreenData data) {
    adapter.updateScreenData(data);
    // Rebinds every row, including the static top and bottom rows, because any screen data field
    // may have changed.
    adapter.notifyDataSetChanged();
  }

  @Override public void showMultiUnitContent() {
    // No-op.
  }

}
