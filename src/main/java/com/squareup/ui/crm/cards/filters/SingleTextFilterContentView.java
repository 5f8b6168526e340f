/*
 * A linear layout holding one editable text field for a text filter, with the filter contract
 * passed through to its presenter. onFinishInflate finds the field and forwards every text change
 * into a relay. The presenter subscribes to that relay through onTextChanged and pushes hint, text
 * and input type back through showHint, showText and setInputType. The presenter is injected in
 * the constructor and is taken and dropped on attach and detach.
 */
package com.squareup.ui.crm.cards.filters;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.ui.crm.cards.EditFilterScreen;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SingleTextFilterContentView extends LinearLayout implements EditFilterScreen.ContentView {
  /**
   * A publish relay keeps no value, so text changes made while nothing is subscribed are dropped
   * rather than replayed later.
   */
  private final PublishRelay<String> onTextChanged = PublishRelay.create();

  @Inject SingleTextFilterContentPresenter presenter;
  private XableEditText editText;

  public SingleTextFilterContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, EditFilterScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    editText = (XableEditText) Views.findById(this, R.id.crm_text_field);
    editText.getEditText().addTextChangedListener(new EmptyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Sends the raw text; trimming and removing repeats happen in the presenter.
        onTextChanged.accept(s.toString());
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

  @Override
  public void setFilter(Filter filter) {
    presenter.setFilter(filter);
  }

  @Override
  public Observable<Filter> filter() {
    return presenter.filter();
  }

  @Override
  public Observable<Boolean> isValid() {
    return presenter.isValid();
  }

  Observable<String> onTextChanged() {
    return onTextChanged;
  }

  void showHint(String hint) {
    editText.setHint(hint);
  }

  void showText(String text) {
    editText.setText(text);
  }

  void setInputType(int inputType) {
    editText.getEditText().setInputType(inputType);
  }
}
