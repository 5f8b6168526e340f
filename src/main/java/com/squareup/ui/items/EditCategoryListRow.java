/*
 * A list row that shows a category name and a delete button. Its child views are found once
 * inflation finishes. Callers set the name and the two click listeners after that.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.itemsapplet.impl.R;
import com.squareup.util.Views;

/**
 * A list row that shows a category name and a delete button, each with its own click listener.
 */
public class EditCategoryListRow extends LinearLayout {
  private View deleteButton;
  private TextView nameView;

  /**
   * The cast assumes the root of category_edit_list_row is this class.
   */
  public static EditCategoryListRow inflate(ViewGroup parent) {
    return (EditCategoryListRow) Views.inflate(R.layout.category_edit_list_row, parent);
  }

  public EditCategoryListRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Child views are bound here, so the setters can only be used after inflation. Calling them
   * earlier would hit null fields.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  public void setDeleteClickListener(final OnClickListener listener) {
    deleteButton.setOnClickListener(listener);
  }

  public void setNameClickListener(final OnClickListener listener) {
    nameView.setOnClickListener(listener);
  }

  public void setCategoryName(String categoryName) {
    nameView.setText(categoryName);
  }

  private void bindViews() {
    deleteButton = Views.findById(this, R.id.category_row_delete);
    nameView = (TextView) Views.findById(this, R.id.category_row_name);
  }
}
