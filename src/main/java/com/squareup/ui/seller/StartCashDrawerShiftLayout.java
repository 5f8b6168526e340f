/*
 * Hosts the order-entry content as child 0 and, while the presenter asks for it, a start-drawer
 * dialog as child 1, centered against a screen-height panel. While the dialog is up, drawing clips
 * the dialog out of the content and paints a scrim over the rest of the content, except the drawer
 * and employee-lock buttons. Touch interception also swallows presses outside those three areas.
 * The button bounds are captured once each button has been measured. The presenter attaches at the
 * end of inflation, detaches when the view leaves the window, and drives showDialog, dismissDialog
 * and the starting-cash text.
 */
package com.squareup.ui.seller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.R;
import com.squareup.marketfont.MarketButton;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.money.WholeUnitAmountScrubber;
import com.squareup.orderentry.OrderEntryDrawerButton;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.util.ScreenParameters;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;

import javax.inject.Inject;

/**
 * Layout that shows the start drawer dialog over its static content, dimming everything but the
 * dialog, the drawer button and the employee lock button.
 */
public class StartCashDrawerShiftLayout extends ViewGroup {
  /**
   * Static content plus at most one dialog; showDialog uses this count to detect and remove an
   * earlier dialog before adding a new one.
   */
  private static final int MAX_CHILD_COUNT = 2;
  private static final int STATIC_CONTENT_INDEX = 0;
  private static final int DIALOG_INDEX = 1;

  @Inject StartCashDrawerShiftPresenter presenter;
  @Inject PriceLocaleHelper priceLocaleHelper;
  private SelectableEditText startingCashView;

  private View staticContent;
  private View dialogView;

  private OrderEntryDrawerButton drawerButton;

  private View employeeLockButton;

  /**
   * Bounds in this layout's coordinates, shared by drawing and touch handling; the button rects
   * stay empty until their buttons are measured, so until then they exclude nothing and match no
   * touch.
   */
  private final Rect dialogRect = new Rect();
  private final Rect appletsDrawerButtonRect = new Rect();
  private final Rect employeeLockButtonRect = new Rect();

  /**
   * Full screen height in pixels, read once; onLayout centers the dialog against this rather than
   * against the layout's own height.
   */
  private final int panelHeight;
  private final int scrimColor;

  private MarketButton startButton;

  /**
   * Factor from 0 to 1 applied to the scrim color's own alpha; showDialog sets 1 and dismissDialog
   * sets 0, which turns the scrim off.
   */
  private float scrimOpacity = 0f;
  /**
   * True only between showDialog and dismissDialog.
   */
  private boolean interceptSideTouchEvents;

  public StartCashDrawerShiftLayout(Context context) {
    this(context, null);
  }

  public StartCashDrawerShiftLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StartCashDrawerShiftLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Fills presenter and priceLocaleHelper before any later step reads them.
    Components.component(context, OrderEntryScreen.BaseComponent.class).inject(this);

    panelHeight = ScreenParameters.getScreenDimens(getContext()).y;
    scrimColor = getResources().getColor(R.color.marin_screen_scrim);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    staticContent = getChildAt(STATIC_CONTENT_INDEX);

    // drawChild relies on clipRect with Region.Op.DIFFERENCE, so drawing goes through a software
    // layer to keep those clips applied.
    setLayerType(LAYER_TYPE_SOFTWARE, null);

    drawerButton = Views.findById(this, com.squareup.orderentry.R.id.drawer_button);
    // Bounds are stored relative to this layout so they can be compared directly with touch
    // coordinates and used as clip rects.
    Views.waitForMeasure(drawerButton, (view, width, height) -> Views.getBoundsRelativeToHost(drawerButton, StartCashDrawerShiftLayout.this,
        appletsDrawerButtonRect));

    employeeLockButton = Views.findById(this, com.squareup.orderentry.R.id.employee_lock_button);
    Views.waitForMeasure(employeeLockButton, (view, width, height) -> Views.getBoundsRelativeToHost(employeeLockButton, StartCashDrawerShiftLayout.this,
        employeeLockButtonRect));

    // Comes last because the presenter may call showDialog right away, and showDialog uses
    // drawerButton and the layout's children.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);

    // The content is measured from its own layout params against the full parent spec, with no
    // padding taken off.
    staticContent.measure(
        getChildMeasureSpec(widthMeasureSpec, 0, staticContent.getLayoutParams().width),
        getChildMeasureSpec(heightMeasureSpec, 0, staticContent.getLayoutParams().height));

    if (dialogView != null) {
      // The dialog's layout-param width is used as an exact pixel width, and its height may grow
      // up to the layout's height.
      int modalBodyWithSpec = MeasureSpec.makeMeasureSpec(dialogView.getLayoutParams().width,
          MeasureSpec.EXACTLY);
      int modalBodyHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
      dialogView.measure(modalBodyWithSpec, modalBodyHeightSpec);
    }

    setMeasuredDimension(width, height);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // The ViewGroup is laid out with its measured height, but the dialog is shown
    // as if it was rendered on a panel of height panelHeight.
    // So, to center the dialog, we take the panel's half height and then offset
    // for the difference between the panel's and the layout's height.
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    int centerX = width / 2;
    // For example, panelHeight 1000 and height 800 give 500 - 200 = 300, which is the screen's
    // midpoint in layout coordinates when the layout fills the bottom of the screen.
    int centerY = panelHeight / 2 - (panelHeight - height);

    staticContent.layout(0, 0, width, height);
    if (dialogView != null) {
      int dialogWidth = dialogView.getMeasuredWidth();
      int dialogHeight = dialogView.getMeasuredHeight();
      int dialogLeft = centerX - dialogWidth / 2;
      int dialogTop = centerY - dialogHeight / 2;
      // Kept for the clip in drawChild and the hit test in onInterceptTouchEvent.
      dialogRect.set(dialogLeft, dialogTop, dialogLeft + dialogWidth, dialogTop + dialogHeight);
      dialogView.layout(dialogRect.left, dialogRect.top, dialogRect.right, dialogRect.bottom);
    }
  }

  @Override protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    boolean isStaticContent = child == staticContent;

    int state = canvas.save();
    // The content is not drawn beneath a visible dialog, and this clip stays in force for the
    // scrim below as well.
    if (isStaticContent && dialogView != null && dialogView.getVisibility() == VISIBLE) {
      canvas.clipRect(dialogRect, Region.Op.DIFFERENCE);
    }
    boolean more = super.drawChild(canvas, child, drawingTime);

    // An opaque white scrim color is treated as no scrim at all.
    if (isStaticContent && scrimOpacity > 0 && scrimColor != 0xFFFFFFFF) {
      // Keep the drawer button and employee lock uncovered by the scrim
      canvas.clipRect(appletsDrawerButtonRect, Region.Op.DIFFERENCE);
      canvas.clipRect(employeeLockButtonRect, Region.Op.DIFFERENCE);

      // Example: an alpha byte of 0x80 with opacity 0.5 gives 128 * 0.5 = 64; the color's RGB bits
      // are kept and the new alpha goes into the top byte, because & binds before |.
      int baseAlpha = (scrimColor & 0xff000000) >>> 24;
      int scrimAlpha = (int) (baseAlpha * scrimOpacity);
      int finalColor = scrimColor & 0xFFFFFF | (scrimAlpha << 24);
      canvas.drawColor(finalColor);
    }

    // Undoes the clips so that the dialog child is drawn whole.
    canvas.restoreToCount(state);
    return more;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Returning true takes the gesture away from the children, so while the dialog is up only the
    // dialog and the two buttons can be pressed.
    if (interceptSideTouchEvents) {
      int x = (int) ev.getX();
      int y = (int) ev.getY();

      boolean insideDialog = dialogRect.contains(x, y);
      boolean insideAppletsDrawerButton = appletsDrawerButtonRect.contains(x, y);
      boolean insideEmployeeLock = employeeLockButtonRect.contains(x, y);

      if (!(insideDialog || insideAppletsDrawerButton
          || insideEmployeeLock)) {
        return true;
      }
    }

    return super.onInterceptTouchEvent(ev);
  }

  public void showDialog() {
    // Drops an earlier dialog so the child count stays at two.
    if (getChildCount() == MAX_CHILD_COUNT) {
      removeViewAt(DIALOG_INDEX);
    }

    interceptSideTouchEvents = true;
    dialogView = Views.inflate(com.squareup.orderentry.R.layout.start_drawer_modal, this);
    // Clickable so that touches on empty parts of the dialog are consumed by it rather than
    // reaching what lies behind.
    dialogView.setClickable(true);

    startingCashView = Views.findById(dialogView, com.squareup.orderentry.R.id.start_drawer_starting_cash);
    priceLocaleHelper.configure(startingCashView, WholeUnitAmountScrubber.ZeroState.NOT_BLANKABLE);

    startButton = Views.findById(dialogView, com.squareup.orderentry.R.id.start_drawer_button);
    startButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // The text is read at click time, so whatever was typed or restored is what gets parsed
        // into Money.
        String amountText = startingCashView.getText().toString();
        Views.hideSoftKeyboard(dialogView);
        presenter.startCashDrawerShift(priceLocaleHelper.extractMoney(amountText));
      }
    });
    addView(dialogView);

    scrimOpacity = 1f;
    drawerButton.setShowingThroughScrim(true);
  }

  public void dismissDialog() {
    interceptSideTouchEvents = false;

    // dialogRect keeps its last bounds, but with dialogView null and interception off it is no
    // longer consulted.
    removeView(dialogView);

    dialogView = null;

    scrimOpacity = 0f;
    drawerButton.setShowingThroughScrim(false);
  }

  public boolean isShowingDialog() {
    return dialogView != null;
  }

  public void setDefaultStartingCash(String defaultStartingCash) {
    // Only valid after showDialog, which is where startingCashView is set.
    startingCashView.setText(defaultStartingCash);
  }

  public String getStartingCashAmount() {
    return startingCashView.getText().toString();
  }
}
