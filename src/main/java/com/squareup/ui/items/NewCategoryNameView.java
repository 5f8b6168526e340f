/*
 * Layout view for the new-category screen. The constructor injects its presenter from the screen's
 * component. After inflation the view finds the name field, forwards every edit to the presenter
 * and then attaches itself, and it detaches when it leaves the window. The back button saves and
 * closes in the same order as the up button.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class NewCategoryNameView extends LinearLayout implements HandlesBack {
  @Inject NewCategoryNameScreen.Presenter presenter;
  private EditText categoryEditText;

  public NewCategoryNameView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(getContext(), NewCategoryNameScreen.Component.class)
        .inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    // Each edit, including clearing the field, sends the whole current text, so the presenter
    // always holds the field's full contents.
    categoryEditText.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String string = s.toString();
        presenter.updateCategoryName(string);
      }
    });

    // Attaches only after the listener and field are ready, so that the presenter's onLoad can
    // find the action bar inside this view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.saveCategory();
    presenter.finish();
    // Returning true marks back as handled, so the default back handling does not also pop the
    // screen after finish().
    return true;
  }

  private void bindViews() {
    categoryEditText = Views.findById(this, com.squareup.edititem.R.id.category_name);
  }
}
