/*
 * ListView that shows the presenter's applet sections. Dagger injects the presenter in the
 * constructor; the view hands itself to the presenter when attached to a window and drops itself
 * when detached, and a private adapter pulls each row's data from the presenter by position.
 * Checkable rows come from a sidebar layout and show activation; other rows come from a plain list
 * layout. Each bound row subscribes to its section's value stream, hiding blank values, and
 * reports to the presenter once measured.
 */
package com.squareup.applet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.squareup.dagger.Components;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.pos.R;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class AppletSectionsListView extends ListView {

  private SectionsAdapter adapter;

  @Inject AppletSectionsListPresenter presenter;

  /**
   * Read once in the constructor, defaulting to false when the attribute is absent, and unboxed in
   * onMeasure.
   */
  private Boolean enableDynamicHeightCalculation;
  /**
   * Null when the style sets no value color; rows then keep their own value color.
   */
  private ColorStateList colorStateList;

  public interface Component {
    void inject(AppletSectionsListView appletListSectionsView);
  }

  public AppletSectionsListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must happen here, before onAttachedToWindow uses the presenter.
    Components.<Component>component(context, Component.class).inject(this);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppletSectionsListView);
    colorStateList = ta.getColorStateList(R.styleable.AppletSectionsListView_sq_valueColor);
    // When enabled, the list measures the full height of its rows instead of the parent's height.
    enableDynamicHeightCalculation = ta
        .getBoolean(R.styleable.AppletSectionsListView_sq_enableDynamicHeightCalculation, false);
    ta.recycle();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Positions from the click listener index the presenter's entry copy, which matches the
    // adapter's count.
    setOnItemClickListener((parent, childView, position, id) -> {
      Views.hideSoftKeyboard(parent);
      presenter.onSectionClicked(position);
    });
    presenter.takeView(this);
    if (presenter.isAppRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(this, presenter::onBackPressed);
    }
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, so the presenter stops using it first.
    presenter.dropView(this);

    super.onDetachedFromWindow();
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With dynamic height, the height spec becomes AT_MOST with a size of Integer.MAX_VALUE >> 2,
    // which leaves the two high bits free for the MeasureSpec mode. The list therefore measures
    // the full height of its rows instead of fitting its parent.
    super.onMeasure(widthMeasureSpec, enableDynamicHeightCalculation
        ? View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST)
        : heightMeasureSpec);
  }

  public void refreshAdapter() {
    // Requires createAdapter to have run first; before that, adapter is null and this throws.
    adapter.notifyDataSetChanged();
  }

  public void createAdapter() {
    // The checkable choice is read once here; the adapter keeps it until createAdapter runs again.
    adapter = new SectionsAdapter(presenter.useCheckableRows());
    setAdapter(adapter);
  }

  /** Scrolls so that the view at the given position is snapped to the top. */
  public void scrollToSection(int position) {
    setSelection(position);
  }

  private class SectionsAdapter extends BaseAdapter {

    /**
     * Fixed for the adapter's lifetime; it picks both the row layout and whether activation is
     * set.
     */
    private boolean checkableRows;

    SectionsAdapter(boolean checkableRows) {
      this.checkableRows = checkableRows;
    }

    @Override public int getCount() {
      return presenter.getSectionCount();
    }

    @Override public AppletSection getItem(int position) {
      return presenter.getEntry(position).getSection();
    }

    @Override public long getItemId(int position) {
      // Ids are positions, so they do not follow a section if the entry list changes.
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      // A recycled convertView is cast as is; both row layouts must inflate to a SmartLineRow.
      SmartLineRow row = (SmartLineRow) convertView;

      if (checkableRows) {
        if (convertView == null) {
          row = (SmartLineRow) Views.inflate(appletSidebarRow(), parent);
        }
        // Set on every bind, recycled rows included, so a previous row's activation never carries
        // over.
        row.setActivated(presenter.isSectionSelected(position));
      } else if (convertView == null) {
        row = (SmartLineRow) Views.inflate(appletListRow(), parent);
      }

      row.setTitleText(presenter.getSectionName(position));

      // Drop the subscription of a recycled row before subscribing again.
      Rx2Views.disposeOnDetachNow(row);

      // row is reassigned above and so is not effectively final; this copy lets the lambda capture
      // it.
      SmartLineRow valueRow = row;
      // The subscription is tied to the row and disposed when it detaches. Blank values hide the
      // value area; others show the text and apply the style color when one was given.
      Rx2Views.disposeOnDetach(
          row, () -> presenter.getSectionValue(position).subscribe(newValue -> {
            if (Strings.isBlank(newValue)) {
              valueRow.setValueVisible(false);
            } else {
              valueRow.setValueVisible(true);
              valueRow.setValueText(newValue);
              if (colorStateList != null) {
                valueRow.setValueColorStateList(colorStateList);
              }
            }
          }));

      // Reports the position this row was bound for, once the row has a measured size.
      Views.waitForMeasure(row, (view, width, height) -> presenter.rowDisplayed(position));
      return row;
    }
  }

  /**
   * Protected so subclasses can supply other row layouts; it is used only when rows are checkable.
   */
  protected int appletSidebarRow() {
    return com.squareup.pos.container.R.layout.applet_sidebar_row;
  }

  protected int appletListRow() {
    return com.squareup.pos.container.R.layout.applet_list_row;
  }
}
