package com.squareup.ui.items.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.edititem.R;
import com.squareup.marketfont.MarketTextView;
import com.squareup.text.Spannables;
import com.squareup.util.Strings;

/**
 * The row for the Item Variation in an expanded draggable item edit screen. The configuration
 * of this row will change slightly depending on the screen this row is used in.
 */
public class DraggableItemVariationRow extends DraggableVariationRow {

  /**
   * Tablet and phone layouts contain different views. Fields for views missing from the inflated
   * layout stay null, and the setters branch on which ones exist.
   */
  private MarketTextView priceViewOnTablet;
  private MarketTextView skuViewOnTablet;
  private MarketTextView priceAndSkuViewOnPhone;
  private StockCountCell stockCountCell;
  /**
   * Last sku passed to setPriceAndSkuText. setSkuTextColor uses its length to find the sku at the
   * end of the phone text.
   */
  private CharSequence skuText;

  public DraggableItemVariationRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    this.priceViewOnTablet = (MarketTextView) findViewById(R.id.draggable_item_variation_row_price);
    this.skuViewOnTablet = (MarketTextView) findViewById(R.id.draggable_item_variation_row_sku);
    this.priceAndSkuViewOnPhone =
        (MarketTextView) findViewById(R.id.draggable_item_variation_row_price_sku);
  }

  /** Sets the price and sku text to their respective views.
   * On tablet, the price and the sku go to different views.
   * On phone, they will be combined into one. */
  public void setPriceAndSkuText(CharSequence price, CharSequence sku,
      boolean shouldNameTakeExtraSpaceOnEmptySku, boolean shouldGrayOutPriceText) {
    // Tablet layout, where both views exist. The price color is reapplied on every call.
    if (priceViewOnTablet != null && skuViewOnTablet != null) {
      priceViewOnTablet.setText(price);
      priceViewOnTablet.setTextColor(getPriceTextColor(shouldGrayOutPriceText));
      // If SKU is empty, make the name field take the space of the now GONE sku field
      LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) name.getLayoutParams();
      LinearLayout.LayoutParams skuFieldParams =
          (LinearLayout.LayoutParams) skuViewOnTablet.getLayoutParams();
      // Hiding the sku moves its layout weight onto the name, and showing it takes the weight
      // back. The visibility checks stop repeated calls from adding or subtracting twice. Example:
      // name 2 and sku 1 gives name 3 while sku is gone, then 2 again.
      if (shouldNameTakeExtraSpaceOnEmptySku && Strings.isEmpty(sku)) {
        if (skuViewOnTablet.getVisibility() == View.VISIBLE) {
          nameParams.weight = nameParams.weight + skuFieldParams.weight;
          name.setLayoutParams(nameParams);
          skuViewOnTablet.setVisibility(View.GONE);
        }
      } else {
        if (skuViewOnTablet.getVisibility() == View.GONE) {
          nameParams.weight = nameParams.weight - skuFieldParams.weight;
          name.setLayoutParams(nameParams);
          skuViewOnTablet.setVisibility(View.VISIBLE);
        }
        skuViewOnTablet.setText(sku);
      }
    } else if (priceAndSkuViewOnPhone != null) {
      // Phone layout: joined as "price, sku". The separator is dropped when either part is empty,
      // and both empty clears the text.
      if (Strings.isEmpty(price)) {
        if (Strings.isEmpty(sku)) {
          priceAndSkuViewOnPhone.setText(null);
        } else {
          priceAndSkuViewOnPhone.setText(sku);
        }
      } else {
        if (Strings.isEmpty(sku)) {
          priceAndSkuViewOnPhone.setText(price);
        } else {
          priceAndSkuViewOnPhone.setText(price + ", " + sku);
        }
      }
    }

    // Kept even when empty, so setSkuTextColor then skips recoloring on phone.
    this.skuText = sku;
  }

  /** Changes the sku text to red to indicate that there is a validation error for the sku. */
  public void setSkuTextColor(boolean shouldShowRedSku) {
    if (skuViewOnTablet != null) {
      skuViewOnTablet.setTextColor(getSkuTextColor(shouldShowRedSku));
    } else if (priceAndSkuViewOnPhone != null && !Strings.isEmpty(skuText)) {
      Spannable spannable = new SpannableString(priceAndSkuViewOnPhone.getText());
      // Assumes the phone text still ends with this sku, as setPriceAndSkuText wrote it. Example:
      // "5.00, ABC" is length 9 and the sku is length 3, so the span covers 6 to 9.
      Spannables.span(spannable, spannable.length() - skuText.length(), spannable.length(),
          new ForegroundColorSpan(getSkuTextColor(shouldShowRedSku)));
      priceAndSkuViewOnPhone.setText(spannable);
    }
  }

  /**
   * Null until configureItemVariationRow has run.
   */
  public StockCountCell getStockCountCell() {
    return this.stockCountCell;
  }

  /** Configs the item variation row according to the given {@code ItemVariationRowConfiguration}. */
  public void configureItemVariationRow(ItemVariationRowConfiguration configuration) {
    // The resource id picks which stock count view this row uses. Only that view is made visible,
    // and others keep their layout visibility.
    dragHandle.setVisibility(configuration.dragHandleVisibility);
    topDivider.setVisibility(configuration.topDividerVisibility);
    name.setWeight(configuration.nameFieldWeight);
    this.stockCountCell = (StockCountCell) findViewById(configuration.stockCountCellResId);
    ((View) this.stockCountCell).setVisibility(VISIBLE);
  }

  private int getPriceTextColor(boolean shouldGrayOutText) {
    return getResources()
        .getColor(shouldGrayOutText ? com.squareup.marin.R.color.marin_medium_gray
            : com.squareup.marin.R.color.marin_dark_gray);
  }

  private int getSkuTextColor(boolean shouldShowRedSku) {
    return getResources().getColor(shouldShowRedSku ? com.squareup.marin.R.color.marin_red
        : com.squareup.marin.R.color.marin_dark_gray);
  }
}
