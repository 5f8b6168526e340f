/*
 * Builds single-choice rows in a CheckableGroup. Each row is a TextView inflated from
 * single_choice_list_item and given an id, a label and a pressed-state background chosen by the
 * container's color, then appended to the group. The addAsRows overloads do this for every element
 * of a list or array.
 */
package com.squareup.ui;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.pos.R;

import java.util.List;

/** Utility to create CheckableGroup "table" views. */
public abstract class CheckableGroups {
  public static void addCheckableRow(LayoutInflater inflater, CheckableGroup group, int id,
      CharSequence name, boolean containerIsUltraLightGray) {
    // Inflated with the group as parent for layout params but not attached; addView below attaches
    // it.
    TextView checkableView =
        (TextView) inflater.inflate(R.layout.single_choice_list_item, group, false);
    checkableView.setId(id);
    checkableView.setText(name);
    if (containerIsUltraLightGray) {
      checkableView.setBackgroundResource(
          com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_pressed);
    } else {
      checkableView.setBackgroundResource(com.squareup.marin.R.drawable.marin_selector_list);
    }
    group.addView(checkableView);
  }

  public static void addAsRows(LayoutInflater inflater, CheckableGroup group, List<?> items,
      boolean containerIsUltraLightGray) {
    // Each row's id is its index from 0 and its text is toString(), so two calls on one group give
    // repeated ids, and a null element throws.
    for (int i = 0; i < items.size(); i++) {
      Object item = items.get(i);
      addCheckableRow(inflater, group, i, item.toString(), containerIsUltraLightGray);
    }
  }

  public static void addAsRows(LayoutInflater inflater, CheckableGroup group, Object[] items,
      boolean containerIsUltraLightGray) {
    for (int i = 0; i < items.length; i++) {
      Object item = items[i];
      addCheckableRow(inflater, group, i, item.toString(), containerIsUltraLightGray);
    }
  }
}
