/*
 * Builds a vertical section with a heading naming the dining option of the first cart item, plus
 * an inner container that holds item rows. The constructor injects dependencies, inflates the
 * layout into itself, sets the title, then looks up the container. addView(View) sends children to
 * that container, so callers add rows to the section directly.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.billhistoryui.R;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.dagger.Components;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.phrase.Phrase;
import com.squareup.text.Spannables;
import com.squareup.util.Views;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class BillHistoryItemsSection extends LinearLayout {
  private final LinearLayout itemsContainer;
  @Inject Provider<Locale> localeProvider;

  public BillHistoryItemsSection(Context context, List<CartItem> cartItems) {
    super(context);
    setOrientation(VERTICAL);

    // Injection has to happen before createTitle runs, because createTitle reads localeProvider to
    // uppercase the dining option name.
    Components.component(context, BillHistoryView.Component.class).inject(this);

    inflate(context, R.layout.bill_history_items_section, this);

    TextView title = findViewById(R.id.items_title);
    // The title uses only the first item's dining option, so the list must hold at least one item;
    // an empty list throws IndexOutOfBoundsException here.
    title.setText(createTitle(cartItems.get(0).getSelectedDiningOption()));

    itemsContainer = Views.findById(this, R.id.receipt_detail_items_container);
  }

  /**
   * itemsContainer is assigned only at the end of the constructor, so this single-argument addView
   * must not be reached before construction completes.
   */
  @Override public void addView(View child) {
    itemsContainer.addView(child);
  }

  private CharSequence createTitle(DiningOption diningOption) {
    Resources res = getResources();
    String unformattedItemsTitle = res.getString(R.string.uppercase_items_and_services);
    String unformattedDiningOption = diningOption.getName().toUpperCase(localeProvider.get());

    // The two placeholders are filled separately: the items label is set in medium weight and the
    // dining option name in regular weight.
    return Phrase.from(res, R.string.receipt_detail_items_dining_option)
        .put("items", Spannables.span(unformattedItemsTitle,
            MarketSpanKt.marketSpanFor(getContext(), MarketFont.Weight.MEDIUM)))
        .put("dining_option",
            Spannables.span(unformattedDiningOption,
                MarketSpanKt.marketSpanFor(getContext(), MarketFont.Weight.REGULAR)))
        .format();
  }
}
