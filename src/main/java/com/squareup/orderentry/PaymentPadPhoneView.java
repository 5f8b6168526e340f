/*
 * Phone layout for the payment pad: a keypad tab and a library tab over a sliding tab strip, with
 * a painted band behind the action bar and beside the charge and tickets buttons. The constructor
 * injects the presenter first, because the layout id, tab heights and background colour all come
 * from the presenter's screen configuration. Tab clicks go to the presenter. The public methods
 * set the selected tab, the strip offset and the slim or full tab size.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.noho.ContextExtensions;
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey;
import com.squareup.util.Views;
import com.squareup.widgets.SlidingTwoTabLayout;

import javax.inject.Inject;

public class PaymentPadPhoneView extends RelativeLayout {

  @Inject PaymentPadPhonePresenter presenter;
  private final OrderEntryScreenConfigurator.OrderEntryScreenConfiguration screenConfiguration;

  private SlidingTwoTabLayout tabLayout;
  private TextView keypadTab;
  private TextView libraryTab;
  private View chargeAndTicketsButton;
  private final int actionBarHeight;
  private final int slimTabHeight;
  private final int fullTabHeight;
  private final Paint upperSectionBackgroundPaint;

  public PaymentPadPhoneView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(getContext(), OrderEntryScreen.PhoneComponent.class).inject(this);
    screenConfiguration = presenter.getScreenConfiguration();
    inflate(context, screenConfiguration.orderEntryViewPagerId, this);
    Resources resources = getResources();
    actionBarHeight = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_action_bar_height);
    slimTabHeight = resources.getDimensionPixelSize(screenConfiguration.diminishedTabHeight);
    fullTabHeight = resources.getDimensionPixelSize(screenConfiguration.fullTabHeight);
    upperSectionBackgroundPaint = new Paint();
    upperSectionBackgroundPaint.setColor(
        ContextCompat.getColor(context, screenConfiguration.upperSectionBackgroundColor));
    // A RelativeLayout skips onDraw by default; clearing this flag lets the background rectangles
    // be painted.
    setWillNotDraw(false);
  }

  public void setSelectedTab(LegacyOrderEntryPageKey tab) {
    // Rewrites both flags only when the tabs are not already in the requested state. For KEYPAD
    // with keypad active and library inactive, nothing changes; if the library were also active,
    // both are rewritten. Any other key leaves both tabs untouched.
    if ((tab == LegacyOrderEntryPageKey.KEYPAD && (!keypadTab.isActivated() || libraryTab.isActivated()))
        || (tab == LegacyOrderEntryPageKey.LIBRARY && (!libraryTab.isActivated() || keypadTab.isActivated()))) {
      keypadTab.setActivated(tab == LegacyOrderEntryPageKey.KEYPAD);
      libraryTab.setActivated(tab == LegacyOrderEntryPageKey.LIBRARY);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    tabLayout = Views.findById(this, R.id.payment_pad_tabs);
    keypadTab = Views.findById(this, R.id.tab_keypad);
    libraryTab = Views.findById(this, R.id.tab_library);
    chargeAndTicketsButton =
        Views.findById(this, R.id.phone_payment_pad_charge_and_tickets_buttons);
    keypadTab.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onKeypadTabClicked();
      }
    });
    libraryTab.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onLibraryTabClick();
      }
    });
    // With tabs v2 configured, each tab gets its selector drawable as its top compound drawable.
    if (screenConfiguration.configureOrderEntryTabsV2) {
      keypadTab.setCompoundDrawablesWithIntrinsicBounds(null,
          ContextExtensions.getCustomDrawable(getContext(),
              R.drawable.selector_order_entry_tab_keypad),
          null, null);
      libraryTab.setCompoundDrawablesWithIntrinsicBounds(null,
          ContextExtensions.getCustomDrawable(getContext(),
              R.drawable.selector_order_entry_tab_library),
          null, null);
    }
    // Called last, so anything the presenter does with the view finds the tab fields and click
    // listeners already set.
    presenter.takeView(this);
  }

  /**
   * Three rectangles leave the charge and tickets buttons themselves unpainted. The first is a
   * full-width band of actionBarHeight at the top. The other two fill the areas left and right of
   * the buttons, from that band down to the buttons' bottom edge.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Draws the rectangle behind the action bar
    canvas.drawRect(0, 0, getRight(), actionBarHeight, upperSectionBackgroundPaint);
    // Draws the rectangle left of the charge and tickets buttons
    canvas.drawRect(0, actionBarHeight, chargeAndTicketsButton.getLeft(),
        chargeAndTicketsButton.getBottom(), upperSectionBackgroundPaint);
    // Draws the rectangle right of the charge and tickets buttons
    canvas.drawRect(chargeAndTicketsButton.getRight(), actionBarHeight, getRight(),
        chargeAndTicketsButton.getBottom(), upperSectionBackgroundPaint);
  }

  /**
   * Releases the presenter's hold on the view, pairing with takeView in onFinishInflate.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setTabsOffset(float offset) {
    tabLayout.setOffset(offset);
  }

  /**
   * INVISIBLE hides the tabs but, unlike GONE, still gives them room in layout.
   */
  public void showSlimTabs() {
    keypadTab.setVisibility(INVISIBLE);
    libraryTab.setVisibility(INVISIBLE);
    tabLayout.getLayoutParams().height = slimTabHeight;
    // Editing the layout params in place does not re-measure; requestLayout applies the new
    // height.
    tabLayout.requestLayout();
  }

  public void showFullTabs() {
    keypadTab.setVisibility(VISIBLE);
    libraryTab.setVisibility(VISIBLE);
    tabLayout.getLayoutParams().height = fullTabHeight;
    tabLayout.requestLayout();
  }
}
