/*
 * Shows the merchant location's email in a strip along the bottom of the screen when the injected
 * Impersonating flag is true. The flag is fixed at construction. onAttached builds a text view
 * inside a FrameLayout, puts it in a full-width dialog window that takes neither focus nor
 * touches, and shows it through the DialogDestroyer for the given context.
 */
package com.squareup.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.DialogDestroyer;
import com.squareup.widgets.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Inject;
import javax.inject.Qualifier;

public class ImpersonatingBanner {
  private final AccountStatusSettings accountStatusSettings;
  private final boolean isImpersonating;

  @Inject ImpersonatingBanner(AccountStatusSettings accountStatusSettings,
      @Impersonating boolean isImpersonating) {
    this.accountStatusSettings = accountStatusSettings;
    this.isImpersonating = isImpersonating;
  }

  void onAttached(Context context) {
    // With the flag false, nothing is built and no dialog appears.
    if (!isImpersonating) {
      return;
    }
    FrameLayout container = new FrameLayout(context);
    MarketTextView bannerText = new MarketTextView(context);
    bannerText.setText(accountStatusSettings.getMerchantLocationSettings().getEmail());
    bannerText.setGravity(Gravity.CENTER);
    bannerText.setWeight(MarketFont.Weight.MEDIUM);
    bannerText.setTextColor(0xFFFFFFFF);
    // getDimensionPixelSize already returns pixels, so the size is set with the px unit to avoid
    // scaling it a second time.
    final int bannerTextHeight = context.getResources().getDimensionPixelSize(R.dimen.text_android_small);
    bannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, bannerTextHeight);
    bannerText.setBackgroundColor(0xFFE52817);  // todo: use color when switching to resources
    // Alpha 0.8 leaves the whole view, text and background together, 80% opaque.
    bannerText.setAlpha(0.8f); // todo: use (actual alpha?) resource if really using alpha
    container.addView(bannerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    final Dialog dialog = new Dialog(context, com.squareup.noho.R.style.Theme_Noho_Dialog_NoBackground_NoDim);
    dialog.setContentView(container);
    Window window = dialog.getWindow();
    // Without these flags the banner window would take focus and touches from the activity beneath
    // it.
    window.addFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    window.setGravity(Gravity.BOTTOM);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // todo: set color via theme
    // todo: limit height

    DialogDestroyer.get(context).show(dialog);
  }

  @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD }) @Qualifier
  public @interface Impersonating {
  }

}
