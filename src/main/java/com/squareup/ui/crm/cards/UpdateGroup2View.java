/*
 * Android view for the group-update card that exposes its widgets to the presenter as small
 * methods and Rx streams. The presenter is injected from the screen component during construction,
 * and the children are looked up once inflation finishes. The view hands itself to the presenter
 * on window attach and takes itself back on detach, so the presenter's view bindings last only
 * while the view is attached. Name edits flow out as trimmed text, and delete is reported only
 * after the confirm button's confirmation.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.XableEditText;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class UpdateGroup2View extends LinearLayout {

  @Inject UpdateGroup2Screen.Presenter presenter;

  /**
   * Feeds groupName() with the trimmed text after each edit.
   */
  private final PublishRelay<String> onGroupNameChanged = PublishRelay.create();
  /**
   * Fires only on the delete button's confirm step, not on its first tap.
   */
  private final PublishRelay<Unit> onDeleteGroupConfirmed = PublishRelay.create();

  private View progressBar;
  private XableEditText groupName;

  private LinearLayout filterList;
  private MarketButton addFilter;
  private ConfirmButton deleteGroup;

  /**
   * The system's short animation duration, used for the progress bar fade-in.
   */
  private final int shortAnimTimeMs;

  public UpdateGroup2View(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so the presenter is set before onAttachedToWindow
    // calls takeView.
    Components.component(context, UpdateGroup2Screen.Component.class).inject(this);
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    groupName = Views.findById(this, R.id.crm_group_name);
    filterList = Views.findById(this, R.id.crm_filter_list);
    addFilter = Views.findById(this, R.id.crm_add_filter);
    deleteGroup = Views.findById(this, R.id.crm_delete_group);
    progressBar = Views.findById(this, R.id.crm_progress_bar);

    groupName.getEditText().addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        onGroupNameChanged.accept(s.toString().trim());
      }
    });

    deleteGroup.setOnConfirmListener(() -> onDeleteGroupConfirmed.accept(Unit.INSTANCE));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void showProgressBar(boolean show) {
    if (show) {
      Views.fadeIn(progressBar, shortAnimTimeMs);
    } else {
      // Hiding is immediate; only showing animates.
      progressBar.setVisibility(GONE);
    }
  }

  MarinActionBar actionBar() {
    return ActionBarView.findIn(this);
  }

  Observable<String> groupName() {
    // Defer so the current name is read at subscription time.
    return Observable.defer(() -> onGroupNameChanged.startWith(getGroupName()));
  }

  String getGroupName() {
    // Trimmed, so a name of only spaces reads as empty and keeps save disabled.
    return groupName.getText().toString().trim();
  }

  void setGroupName(String group) {
    groupName.setText(group);
  }

  Observable<Unit> onAddFilterClicked() {
    return Rx2Views.debouncedOnClicked(addFilter);
  }

  void disableAddFilter() {
    addFilter.setEnabled(false);
  }

  Observable<Unit> onDeleteGroupClicked() {
    return onDeleteGroupConfirmed;
  }

  void setDeleteGroupEnabled(boolean enabled) {
    deleteGroup.setEnabled(enabled);
  }

  void showAddFilter() {
    addFilter.setVisibility(VISIBLE);
  }

  void showFilters() {
    filterList.setVisibility(VISIBLE);
  }

  SmartLineRow addFilterRow() {
    // Rows are appended in call order, matching the indices the presenter binds to them.
    SmartLineRow row = Views.inflate(com.squareup.widgets.pos.R.layout.smart_line_row, filterList);
    filterList.addView(row);
    return row;
  }
}
