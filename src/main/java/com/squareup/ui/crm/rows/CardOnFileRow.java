/*
 * Draws one saved card as a row built in code: the brand icon, a column with the name and expiry
 * that takes up the spare width, and a square remove button. setViewData fills the row and keeps
 * its data, so each tap on remove sends that data's card out through onUnlinkClicked.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.R;
import com.squareup.protos.client.instruments.InstrumentSummary;
import io.reactivex.Observable;

/**
 * One card kept on a customer's file: the card brand's icon, its name and last digits, when it
 * expires (highlighted once it has), and a button to take it off the file where that is allowed.
 */
public class CardOnFileRow extends LinearLayout {
  private final ImageView icon;
  private final TextView nameAndNumber;
  private final TextView expiry;
  private final TextView unlink;
  private final PublishRelay<InstrumentSummary> unlinkClicked = PublishRelay.create();
  private ViewData viewData;

  public CardOnFileRow(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // All sizes go through dp(), so the row is at least 64dp tall at any screen density.
    setMinimumHeight(dp(64));

    icon = new ImageView(context);
    icon.setId(R.id.crm_cardonfile_card_glyph);
    addView(icon, new LayoutParams(dp(40), dp(28)));

    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    // A width of zero with weight 1 gives the text column all the width left over after the icon
    // and the button.
    LayoutParams textsParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    textsParams.setMarginStart(dp(16));
    addView(texts, textsParams);

    nameAndNumber = new TextView(context);
    nameAndNumber.setId(R.id.crm_cardonfile_card_name);
    texts.addView(nameAndNumber);
    expiry = new TextView(context);
    expiry.setId(R.id.crm_cardonfile_card_status);
    texts.addView(expiry);

    unlink = new TextView(context);
    unlink.setId(R.id.crm_cardonfile_unlink_card_button);
    unlink.setText("\u2715");
    unlink.setGravity(Gravity.CENTER);
    unlink.setOnClickListener(view -> {
      // A tap that comes before setViewData sends nothing; after it, the card of the latest data
      // is sent.
      if (viewData != null) unlinkClicked.accept(viewData.instrument);
    });
    addView(unlink, new LayoutParams(dp(48), dp(48)));
  }

  public void setViewData(ViewData viewData) {
    this.viewData = viewData;
    icon.setImageResource(viewData.brandIcon);
    nameAndNumber.setText(viewData.nameAndNumber);
    expiry.setText(viewData.expiry);
    expiry.setVisibility(viewData.expiry == null ? GONE : VISIBLE);
    // The expired flag becomes the view's activated state, which colours that depend on state can
    // respond to.
    expiry.setActivated(viewData.expired);
    unlink.setVisibility(viewData.unlinkEnabled ? VISIBLE : GONE);
  }

  /** The card of this row each time its remove button is tapped. */
  public Observable<InstrumentSummary> onUnlinkClicked() {
    // Like any PublishRelay, it only passes on taps made after a subscriber joins, and it never
    // ends with an error.
    return unlinkClicked;
  }

  private int dp(int value) {
    // For example, on a screen with density 2.0, dp(64) is 128 pixels; values that are not whole
    // numbers are rounded.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics()));
  }

  /** What one row shows. {@code expiry} is null for a card that shows no expiry. */
  public static final class ViewData {
    /**
     * A drawable resource id, passed to setImageResource.
     */
    public final int brandIcon;
    public final CharSequence nameAndNumber;
    public final CharSequence expiry;
    public final boolean expired;
    public final boolean unlinkEnabled;
    public final InstrumentSummary instrument;

    public ViewData(int brandIcon, CharSequence nameAndNumber, CharSequence expiry,
        boolean expired, boolean unlinkEnabled, InstrumentSummary instrument) {
      this.brandIcon = brandIcon;
      this.nameAndNumber = nameAndNumber;
      this.expiry = expiry;
      this.expired = expired;
      this.unlinkEnabled = unlinkEnabled;
      this.instrument = instrument;
    }
  }
}
