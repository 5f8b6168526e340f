/*
 * Builds the buyer-facing action bar by inflating one of three layouts: the portrait or landscape
 * new-sale layout when the device is a tablet and the showNewSale attribute is true, otherwise the
 * plain layout with an up glyph. Each text setter hides its label when the text is blank. Some
 * button methods reach views that exist in only one of the layouts. On tablets, onMeasure lets the
 * normal RelativeLayout pass run first, then measures the total, ticket name and left flank again
 * so they share the width and all take one common height.
 */
package com.squareup.ui.buyer.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.R;

import static com.squareup.glyph.GlyphTypeface.Glyph.BACK_ARROW_LARGE;
import static com.squareup.glyph.GlyphTypeface.Glyph.CUSTOMER;
import static com.squareup.glyph.GlyphTypeface.Glyph.CUSTOMER_ADD;
import static com.squareup.util.Numbers.isOrderNumber;
import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setBackgroundResourceCompat;
import static com.squareup.util.Views.setVisibleOrGone;
import static java.lang.Math.max;
import static java.lang.Math.min;

/**
 * The RelativeLayout for the buyer-facing display.
 */
public class BuyerActionBar extends RelativeLayout {

  /**
   * Final values read from resources at construction. Together with showNewSale they pick the
   * inflated layout, and isTablet alone decides whether onMeasure does its custom pass.
   */
  private final boolean isTablet;
  private final boolean isPortrait;

  /**
   * Read from the showNewSale attribute, default false. On a tablet, true means the new-sale views
   * were inflated, which onMeasure relies on before touching leftFlank and newSaleButton.
   */
  private final boolean showNewSale;
  private final TextView total;
  private final TextView orderTicketName;
  private final TextView subtitle;
  private final TextView callToAction;

  /**
   * These four are set only in the tablet new-sale layout and stay null otherwise; upGlyphButton
   * is the reverse, set only in the plain layout. Methods that use one of these without a null
   * check must only be called in the matching configuration.
   */
  private TextView newSaleButton;
  private SquareGlyphView upGlyphButton;
  private SquareGlyphView customerButton;
  private SquareGlyphView customerAddCardButton;
  private LinearLayout leftFlank;

  /**
   * Fraction of the bar width the total may take on a tablet: 0.5 of a 1000 px bar caps it at 500
   * px.
   */
  private static final float MAX_TABLET_BLOCK_WIDTH = .5f;
  private static final int NEW_SALE_IMAGE_BACKGROUND_ID =
      R.drawable.marin_selector_black_transparent_fifty_border_white_transparent_twenty;

  public BuyerActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources resources = getResources();
    isTablet = resources.getBoolean(com.squareup.utilities.ui.R.bool.sq_is_tablet);
    isPortrait = resources.getBoolean(com.squareup.utilities.ui.R.bool.sq_is_portrait);

    TypedArray a =
        context.obtainStyledAttributes(attrs, com.squareup.ui.buyerflow.R.styleable.BuyerActionBar);

    showNewSale =
        a.getBoolean(com.squareup.ui.buyerflow.R.styleable.BuyerActionBar_showNewSale, false);

    if (isTablet && showNewSale) {
      if (isPortrait) {
        inflate(context, com.squareup.ui.buyerflow.R.layout.buyer_flow_action_bar_new_sale_portrait,
            this);
      } else {
        inflate(context, com.squareup.ui.buyerflow.R.layout.buyer_flow_action_bar_new_sale, this);
      }
      newSaleButton =
          findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_new_sale_button);
      customerButton =
          findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_customer_button);
      customerAddCardButton =
          findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_customer_add_card_button);
      leftFlank = findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_left_flank);
    } else {
      inflate(context, com.squareup.ui.buyerflow.R.layout.buyer_flow_action_bar, this);
      upGlyphButton = findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_up_glyph);
    }

    total = findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_total);
    orderTicketName = findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_name);
    subtitle = findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_subtitle);
    callToAction = findById(this, com.squareup.ui.buyerflow.R.id.buyer_actionbar_call_to_action);

    setCallToAction(a.getString(com.squareup.ui.buyerflow.R.styleable.BuyerActionBar_callToAction));

    // The callToAction attribute is read above before this recycle, since a recycled TypedArray
    // must not be read again.
    a.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The RelativeLayout pass measures every child first; the code below reads those measured
    // sizes and then measures chosen children again.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Only tablets get the custom measurement.
    if (!isTablet) {
      return;
    }

    final int maxHeight = getResources().getDimensionPixelSize(R.dimen.marin_min_height);
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    final int mostWidth = MeasureSpec.EXACTLY;

    final int rightSectionWidth = (int) (width * MAX_TABLET_BLOCK_WIDTH);

    int childWidth;
    int childHeightSpec;
    int childWidthSpec;

    childWidth = rightSectionWidth;
    // getChildMeasureSpec with a non-negative child size returns an EXACTLY spec of that size, so
    // every spec built here fixes a child to exactly childWidth or the computed height.
    childWidthSpec = getChildMeasureSpec(mostWidth, 0, childWidth);
    int newSaleHeight = showNewSale ? leftFlank.getMeasuredHeight() : 0;
    // Example: total 60 px, name 80 px and flank 70 px with a 64 px cap give every child an exact
    // height of 64 px.
    childHeightSpec = getChildMeasureSpec(mostWidth, 0,
        min(maxHeight, max(total.getMeasuredHeight(),
            max(newSaleHeight, orderTicketName.getMeasuredHeight()))));

    // The total is limited to half the bar: in a 1000 px bar a total measured at 600 px is
    // measured again at 500 px, while one of 300 px keeps 300 px.
    setMeasurements(total, childWidth, childWidthSpec, childHeightSpec);

    // The ticket name gets half of what the total leaves: a 1000 px bar with a 500 px total gives
    // 250 px.
    childWidth = (width - total.getMeasuredWidth()) / 2;
    childWidthSpec = getChildMeasureSpec(mostWidth, 0, childWidth);

    if (orderTicketName.getVisibility() != View.GONE) {
      setMeasurements(orderTicketName, childWidth, childWidthSpec, childHeightSpec);
    }

    // With both the new-sale and add-card buttons showing, the flank and the name each get up to
    // half the bar, and the total is then limited to the space left for it.
    if (showNewSale && newSaleButton.getVisibility() != GONE &&
        customerAddCardButton.getVisibility() != GONE) {
      childWidth = width / 2; // Half of the action bar.
      childWidthSpec = getChildMeasureSpec(mostWidth, 0, childWidth);
      setMeasurements(leftFlank, childWidth, childWidthSpec, childHeightSpec);
      setMeasurements(orderTicketName, childWidth, childWidthSpec, childHeightSpec);
      // In landscape, the left flank's width is reserved on both sides.
      childWidth = isPortrait ? width : width - 2 * leftFlank.getMeasuredWidth();
      childWidthSpec = getChildMeasureSpec(mostWidth, 0, childWidth);
      setMeasurements(total, childWidth, childWidthSpec, childHeightSpec);
    } else if (showNewSale && newSaleButton.getVisibility() != GONE) {
      // Without the add-card button, the flank is limited to the half-of-remainder width from the
      // ticket name step.
      setMeasurements(leftFlank, childWidth, childWidthSpec, childHeightSpec);
    }
  }

  /**
   * Measures child again at the given height. It keeps the child's current measured width unless
   * that exceeds widthLeft, in which case it uses childWidthSpec. With the specs the callers
   * build, this only ever narrows a child and never widens it.
   */
  private void setMeasurements(View child, int widthLeft, int childWidthSpec, int childHeightSpec) {
    int childWidth = child.getMeasuredWidth();
    if (childWidth > widthLeft) {
      child.measure(childWidthSpec, childHeightSpec);
    } else {
      int spec = MeasureSpec.EXACTLY;
      int childActualWidthSpec = getChildMeasureSpec(spec, 0, childWidth);
      child.measure(childActualWidthSpec, childHeightSpec);
    }
  }

  /**
   * Each text setter follows the same rule: blank text makes the view GONE, so it takes no space;
   * any other text makes it VISIBLE.
   */
  public void setTotal(CharSequence formattedTotal) {
    total.setText(formattedTotal);
    total.setVisibility(isBlank(formattedTotal) ? GONE : VISIBLE);
  }

  public void setSubtitle(CharSequence text) {
    subtitle.setText(text);
    subtitle.setVisibility(isBlank(text) ? GONE : VISIBLE);
  }

  public void setCallToAction(CharSequence text) {
    callToAction.setText(text);
    callToAction.setVisibility(isBlank(text) ? GONE : VISIBLE);
  }

  /**
   * order must not be null, since toString is called on it. On tablets, a name that is an order
   * number switches to the checkout headline size, given in pixels.
   */
  public void setTicketName(CharSequence order) {
    orderTicketName.setText(order);
    orderTicketName.setVisibility(isBlank(order) ? GONE : VISIBLE);

    if (isTablet && isOrderNumber(order.toString())) {
      orderTicketName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
          .getDimensionPixelSize(com.squareup.ui.buyerflow.R.dimen.text_checkout_headline));
    }
  }

  public void setOnCustomerClicked(DebouncedOnClickListener listener) {
    customerButton.setOnClickListener(listener);
  }

  /**
   * Always makes the button visible. It shows CUSTOMER when hasCustomer is true and CUSTOMER_ADD
   * otherwise.
   */
  public void showCustomerButton(boolean hasCustomer) {
    customerButton.setVisibility(VISIBLE);
    customerButton.setGlyph(hasCustomer ? CUSTOMER : CUSTOMER_ADD);
  }

  public void setOnCustomerAddCardClicked(DebouncedOnClickListener listener) {
    customerAddCardButton.setOnClickListener(listener);
  }

  public void showCustomerAddCardButton(boolean show) {
    setVisibleOrGone(customerAddCardButton, show);
  }

  public void setOnUpGlyphClicked(DebouncedOnClickListener listener) {
    upGlyphButton.setOnClickListener(listener);
  }

  public void setOnNewSaleClicked(DebouncedOnClickListener listener) {
    newSaleButton.setOnClickListener(listener);
  }

  public void setNewSaleButtonText(String text) {
    newSaleButton.setText(text);
  }

  /**
   * Turns the labels white and gives the buttons the translucent selector background.
   * newSaleButton is used without a check, so this only works in the new-sale layout; the customer
   * buttons have null checks.
   */
  public void setAppearanceForImageBackground() {
    int white = getResources().getColor(R.color.marin_white);
    this.newSaleButton.setTextColor(white);
    this.total.setTextColor(white);
    this.subtitle.setTextColor(white);
    this.orderTicketName.setTextColor(white);
    this.callToAction.setTextColor(white);
    setBackgroundResourceCompat(this.newSaleButton, NEW_SALE_IMAGE_BACKGROUND_ID);

    if (customerButton != null) {
      customerButton.setGlyphColor(white);
      // Setting the current glyph again re-applies it after the color change.
      customerButton.setGlyph(customerButton.getGlyph());
      setBackgroundResourceCompat(this.customerButton, NEW_SALE_IMAGE_BACKGROUND_ID);
    }
    if (customerAddCardButton != null) {
      customerAddCardButton.setGlyphColor(white);
      customerAddCardButton.setGlyph(customerAddCardButton.getGlyph());
      setBackgroundResourceCompat(this.customerAddCardButton, NEW_SALE_IMAGE_BACKGROUND_ID);
    }
  }

  public void showBackArrow() {
    upGlyphButton.setGlyph(BACK_ARROW_LARGE);
  }

  /**
   * Fills out with the button's hit rectangle, which is in the coordinates of the button's parent.
   */
  public void getNewSaleButtonRect(Rect out) {
    newSaleButton.getHitRect(out);
  }

  public TextView getNewSaleButton() {
    return newSaleButton;
  }

  public void getSaveCardButtonRect(Rect out) {
    customerAddCardButton.getHitRect(out);
  }

  public void hideUpButton() {
    setVisibleOrGone(upGlyphButton, false);
  }
}
