/*
 * A base layout for screens that ask the user to choose one item from a list of categories shown
 * as radio rows. Subclasses call setCategories to fill the radio group from a list, then read the
 * choice back with getSelected. Title, subtitle, selection listener, action bar and a warning
 * popup are exposed to them.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.CheckableGroups;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.MessageView;

import java.util.List;

abstract class BaseCategoryView<T> extends LinearLayout {
  private MessageView title;
  private MessageView subtitle;
  private CheckableGroup radios;
  /**
   * Null until setCategories is called; getSelected returns null until then.
   */
  private List<T> categories;
  private final WarningPopup warningPopup;

  BaseCategoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    warningPopup = new WarningPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    title = Views.findById(this, R.id.title);
    subtitle = Views.findById(this, R.id.subtitle);
    radios = Views.findById(this, R.id.radios);
  }

  protected WarningPopup getWarningPopup() {
    return warningPopup;
  }

  protected List<T> getCategories() {
    return categories;
  }

  /**
   * Uses the radio group's checked id as an index into categories, so it holds only while row ids
   * match list positions. With [A, B, C] and id 1 it returns B; an id of -1 means nothing is
   * checked and gives null.
   */
  protected T getSelected() {
    if (categories == null) {
      return null;
    }
    int selected = radios.getCheckedId();
    return selected == -1 ? null : categories.get(selected);
  }

  /**
   * Old rows are removed first so that a second call replaces the list rather than adding to it,
   * which keeps ids and positions in step.
   */
  protected void setCategories(List<T> categories) {
    this.categories = categories;
    radios.removeAllViews();
    CheckableGroups.addAsRows(LayoutInflater.from(getContext()), radios, categories, true);
  }

  protected void setCategorySelectedListener(CheckableGroup.OnCheckedChangeListener listener) {
    radios.setOnCheckedChangeListener(listener);
  }

  protected void setTitle(int title) {
    this.title.setText(title);
  }

  protected void setTitle(String title) {
    this.title.setText(title);
  }

  protected void setSubtitle(int subtitleId) {
    subtitle.setText(subtitleId);
  }

  /**
   * The index is passed as a checked id, following the same id-equals-position rule that
   * getSelected relies on.
   */
  protected void setSelectedIndex(int index) {
    radios.check(index);
  }

  public void hideSubtitle() {
    subtitle.setVisibility(GONE);
  }

  public MarinActionBar getActionBar() {
    return ((ActionBarView) Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar)).getPresenter();
  }
}
