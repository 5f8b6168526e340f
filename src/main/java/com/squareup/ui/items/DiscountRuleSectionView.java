/*
 * Shows a titled section whose rows come from a list of RuleRowItem, rendered by a RecyclerView as
 * DiscountRuleRow views. The whole section stays GONE until setData receives a non-empty list and
 * is hidden again when a later list is empty. The title and padding come from XML attributes.
 * Padding falls back to gutter sizes when none is given. The adapter keeps the caller's list as is
 * and rebinds every row on each setData.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.editdiscount.R;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a list of {@link RuleRowItem RuleRowItem}
 * as a number of {@link DiscountRuleRow DiscountRuleRow}s. Has a section
 * title displayed above the rows.
 */
public class DiscountRuleSectionView extends LinearLayout {
  private MarketTextView title;

  /**
   * Created at field initialization, before the constructor body runs, so the constructor can
   * attach it to the list.
   */
  private RulesAdapter adapter = new RulesAdapter();

  class RuleRowViewHolder extends RecyclerView.ViewHolder {
    DiscountRuleRow row;

    RuleRowViewHolder(View itemView) {
      super(itemView);
      row = (DiscountRuleRow) itemView;
    }

    /**
     * The first row gets border 2 added. Nothing removes it later, which is why position 0 has its
     * own view type.
     */
    void bind(int pos, RuleRowItem ruleRowData) {
      if (pos == 0) {
        row.addBorder(2);
      }
      row.setRowKey(ruleRowData.key);
      row.setRowVal(ruleRowData.value);
      // A color of 0 means no strip.
      row.setColorStrip(
          ruleRowData.colorStripColor == 0 ? -1
              : ruleRowData.colorStripColor);
    }
  }

  class RulesAdapter extends RecyclerView.Adapter<RuleRowViewHolder> {
    private List<RuleRowItem> data = new ArrayList<>();

    @Override public RuleRowViewHolder onCreateViewHolder(ViewGroup parent, int i) {
      return new RuleRowViewHolder(Views.inflate(R.layout.discount_rule_row, parent));
    }

    @Override public void onBindViewHolder(RuleRowViewHolder ruleRowViewHolder, int i) {
      ruleRowViewHolder.bind(i, data.get(i));
    }

    @Override public int getItemCount() {
      return data.size();
    }

    /**
     * Position 0 is view type 1 and every other row is type 0. RecyclerView therefore reuses the
     * holder that got the extra border only at position 0, and other rows never inherit it.
     */
    @Override public int getItemViewType(int position) {
      return position == 0 ? 1 : 0;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, and shows the section only when the list
     * has rows. A null list fails on size here.
     */
    public void setData(List<RuleRowItem> data) {
      this.data = data;
      Views.setVisibleOrGone(DiscountRuleSectionView.this, data.size() > 0);
      notifyDataSetChanged();
    }
  }

  public DiscountRuleSectionView(Context context) {
    this(context, null);
  }

  public DiscountRuleSectionView(Context context, AttributeSet attrs) {
    this(context, attrs, 0 /* defStyleAttr */);
  }

  public DiscountRuleSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Views.inflate(R.layout.discount_rule_section_view, this, true);

    // Padding uses the android padding attributes when present. Otherwise it falls back to the
    // full gutter on the left and right and half the gutter on the top and bottom.
    TypedArray attributes =
        context.obtainStyledAttributes(attrs, R.styleable.DiscountRuleSectionView);
    title = (MarketTextView) Views.findById(this, R.id.discount_bundle_title);
    title.setText(attributes.getString(R.styleable.DiscountRuleSectionView_sectionTitle));

    final Resources resources = context.getResources();
    int defaultVertical = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
    int defaultHorizontal = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter);
    setPadding(
        attributes.getDimensionPixelSize(R.styleable.DiscountRuleSectionView_android_paddingLeft, defaultHorizontal),
        attributes.getDimensionPixelSize(R.styleable.DiscountRuleSectionView_android_paddingTop, defaultVertical),
        attributes.getDimensionPixelSize(R.styleable.DiscountRuleSectionView_android_paddingRight, defaultHorizontal),
        attributes.getDimensionPixelSize(R.styleable.DiscountRuleSectionView_android_paddingBottom, defaultVertical));
    // Recycled only after the title and all four padding values have been read.
    attributes.recycle();

    setOrientation(VERTICAL);

    RecyclerView list = (RecyclerView) Views.findById(this, R.id.discount_bundle_list);
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    list.setAdapter(adapter);

    // The list then takes no part in nested scrolling, so an enclosing scrolling parent does the
    // scrolling.
    list.setNestedScrollingEnabled(false);

    // Hide on startup, set visible only if there are rows
    setVisibility(View.GONE);
  }

  /**
   * True before any rows are shown and for an empty list. The null check also covers a null list
   * that was stored directly in the adapter.
   */
  public boolean isEmpty() {
    return adapter.data == null || adapter.data.size() == 0;
  }

  public void setTitle(String title) {
    this.title.setText(title);
  }

  public void setData(List<RuleRowItem> data) {
    adapter.setData(data);
  }
}
