/*
 * Builds and shows the heads-up toast for the card reader battery. toast inflates the battery
 * layout, writes the title and optional message into its text view, loads the vector image and
 * passes the view to HudToaster. spanText joins title and message through a string template when a
 * message is given, or uses the title alone, then sets the title span in medium-weight font.
 */
package com.squareup.ui.cardreader;

import android.app.Application;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.cardreader.ui.R;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.phrase.Phrase;
import com.squareup.text.Spannables;
import com.squareup.util.Views;

import javax.inject.Inject;

public class BatteryLevelToaster {

  private final Application application;
  private final HudToaster hudToaster;

  @Inject public BatteryLevelToaster(Application application, HudToaster hudToaster) {
    this.application = application;
    this.hudToaster = hudToaster;
  }

  /**
   * resource is a vector drawable id for the image, and the result is whatever hudToaster.doToast
   * returns for this view.
   */
  public boolean toast(CharSequence title, CharSequence message, int resource) {

    View hudView = View.inflate(application, R.layout.reader_battery_hud, null);
    spanContent((TextView) Views.findById(hudView, R.id.battery_message), title, message);

    final ImageView imageTitle = (ImageView) Views.findById(hudView, R.id.battery_image);
    imageTitle.setImageDrawable(
        VectorDrawableCompat.create(imageTitle.getResources(), resource,
            imageTitle.getContext().getTheme()));
    // Stores the drawable id on the view as its tag, so the image that was chosen can be read back
    // from the view.
    imageTitle.setTag(resource);

    return hudToaster.doToast(hudView, 0);
  }

  private void spanContent(TextView view, CharSequence bold, CharSequence normal) {
    final SpannableString text = spanText(view.getContext(), bold, normal);
    view.setText(text);
  }

  private SpannableString spanText(Context context, CharSequence bold, CharSequence normal) {
    // With a null message the text is only the title; otherwise the battery_level_hud_content
    // template places title and message.
    CharSequence sequence = normal != null
        ? Phrase.from(context.getResources(), R.string.battery_level_hud_content)
        .put("title", bold)
        .put("message", normal)
        .format()
        : bold;

    final SpannableString result = new SpannableString(sequence);
    // Only the title part of the text gets the medium-weight span, so the message stays in the
    // default weight.
    Spannables.spanFirst(result, bold,
        MarketSpanKt.marketSpanFor(context, MarketFont.Weight.MEDIUM));
    return result;
  }
}
