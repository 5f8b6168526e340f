/*
 * Card view where the user names a group built from the current filters. After inflation it binds
 * the name field and forwards every text change through a relay. It attaches to its injected
 * presenter while it is in a window. The presenter gets the action bar and the name stream from
 * this view and writes the starting name back through showGroupName.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SaveFiltersCardView extends LinearLayout {
  @Inject SaveFiltersScreen.Presenter presenter;

  private XableEditText groupName;

  /**
   * A PublishRelay keeps no value, so text changes made before the presenter subscribes are not
   * replayed to it.
   */
  private final PublishRelay<String> onGroupNameChanged = PublishRelay.create();

  public SaveFiltersCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, SaveFiltersScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    groupName = Views.findById(this, R.id.crm_group_name);
    groupName.getEditText().addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        // Sends the raw, untrimmed text; subscribers do any trimming.
        onGroupNameChanged.accept(s.toString());
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Looks up the action bar inside this view on every call instead of caching it.
   */
  MarinActionBar actionBar() {
    return ActionBarView.findIn(this);
  }

  Observable<String> onGroupNameChanged() {
    return onGroupNameChanged;
  }

  void showGroupName(String name) {
    groupName.setText(name);
  }
}
