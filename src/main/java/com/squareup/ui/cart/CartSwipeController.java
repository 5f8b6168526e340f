/*
 * Adds swipe-left-to-delete to the cart's RecyclerView rows. ItemTouchHelper calls onChildDraw on
 * each frame of a swipe; the row's slide is capped at the width of a red Delete button, which is
 * painted into the gap that opens on the right. Three fields are shared between the draw callbacks
 * and the touch listener: currentPosition (the open row, -1 for none), currentButton and
 * previousPosition. While a row is open, taps go to a GestureDetector: a tap on the button asks
 * the presenter to remove that row, and a tap anywhere else closes the row through
 * recoverPreviousSwipe(-1).
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.common.strings.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.util.Preconditions;

class CartSwipeController extends ItemTouchHelper.SimpleCallback {

  /**
   * Set up once in the constructor. deleteTextBounds holds the measured size of the delete label
   * and is reused on every frame, both for the button width and to center the label vertically.
   */
  private final TextPaint deleteTextPaint =
      new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
  private final Rect deleteTextBounds = new Rect();

  private final GestureDetector gestureDetector;
  private final RecyclerView recyclerView;
  /**
   * currentButton is rebuilt on each swipe frame and cleared whenever the open row changes. The
   * touch listener only forwards touches while currentPosition > -1.
   */
  private DeleteButton currentButton = null;
  private int currentPosition = -1;
  private int previousPosition = -1;
  private final CartRecyclerViewPresenter presenter;

  private CartSwipeController(int dragDirs, int swipeDirs, RecyclerView recyclerView,
      CartRecyclerViewPresenter presenter) {
    super(dragDirs, swipeDirs);
    this.recyclerView = recyclerView;
    this.presenter = presenter;

    gestureDetector = new GestureDetector(recyclerView.getContext(),
        new GestureDetector.SimpleOnGestureListener() {
          // A confirmed single tap is not part of a double tap. The tap is ignored unless a button
          // exists and the open row is still laid out.
          @Override public boolean onSingleTapConfirmed(MotionEvent event) {
            if (currentButton != null && null != recyclerView.findViewHolderForAdapterPosition(
                currentPosition)) {
              if (!currentButton.onClick(event.getX(), event.getY())) {
                recoverPreviousSwipe(-1);
              }
            }
            return true;
          }
        });

    // Field initializers run before this constructor body, so onTouchListener is already assigned
    // here. setOnTouchListener replaces any listener set on the RecyclerView earlier.
    recyclerView.setOnTouchListener(onTouchListener);

    Context context = recyclerView.getContext();
    Resources resources = context.getResources();
    String deleteText = resources.getString(R.string.delete);

    deleteTextPaint.setTypeface(MarketTypeface.getTypeface(context, MarketFont.Weight.REGULAR));
    deleteTextPaint.setColor(
        ContextCompat.getColor(context, com.squareup.marin.R.color.marin_white));
    deleteTextPaint.setTextSize(
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_text_default));
    deleteTextPaint.setTextAlign(Paint.Align.CENTER);
    // The paint must have its typeface and text size set before the bounds are measured, or the
    // button would be sized from the default metrics.
    deleteTextPaint.getTextBounds(deleteText, 0, deleteText.length(), deleteTextBounds);
  }

  CartSwipeController(RecyclerView recyclerView, CartRecyclerViewPresenter presenter) {
    // Dragging is turned off (0 drag directions) and only left swipes are accepted.
    this(0, ItemTouchHelper.LEFT, recyclerView, presenter);
  }

  @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    return false;
  }

  @Override public float getSwipeEscapeVelocity(float defaultVelocity) {
    // A much lower fling velocity is enough to complete a swipe
    return 0.1f * defaultVelocity;
  }

  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // Marks the swiped row as the open one and closes whichever row was open before.
    recoverPreviousSwipe(viewHolder.getAdapterPosition());
  }

  @Override public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
      boolean isCurrentlyActive) {

    Preconditions.checkState(viewHolder instanceof CartViewHolder,
        "viewHolder expected to be CartViewHolder");
    int position = viewHolder.getAdapterPosition();
    // A negative adapter position means the row has no place in the adapter right now. Dropping
    // the button keeps a later tap from removing the wrong position.
    if (position < 0) {
      currentPosition = position;
      currentButton = null;
      return;
    }

    // Rows that refuse swiping also skip super.onChildDraw, so their item view is never moved.
    if (((CartViewHolder) viewHolder).shouldAllowSwipeToDelete()) {
      if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
        // limit the swipe distance to the width of the delete button
        View itemView = viewHolder.itemView;
        Resources resources = itemView.getResources();
        int paddingPx = resources.getDimensionPixelSize(
            com.squareup.orderentry.R.dimen.cart_swipe_controller_delete_button_padding);
        int marinCartButtonWidth =
            resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_cart_button_width);
        // Example: with a padding of 16 px and a 50 px label, the text needs 82 px, while a 100 px
        // minimum gives realDx 100. A drag of dX -300 is clamped to -100, and a drag of -40 stays
        // -40.
        int realDx =
            Math.max(paddingPx * 2 + deleteTextBounds.width(), marinCartButtonWidth);
        dX = -Math.min(-dX, realDx);
        // The button draws itself onto this frame's canvas when it is built, so its click region
        // always follows the current clamped offset.
        currentButton = new DeleteButton(deleteTextPaint, deleteTextBounds, presenter, canvas,
            itemView, dX, viewHolder.getAdapterPosition());
      }
      // ItemTouchHelper's default drawing moves the row by the clamped dX, so the row stops at the
      // button's left edge.
      super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
  }

  void recoverPreviousSwipe(int newCurrentPosition) {
    // Reopening the row that is already open does nothing, so the same row is not reset while it
    // is swiped.
    if (currentPosition == newCurrentPosition) return;
    previousPosition = currentPosition;
    currentPosition = newCurrentPosition;
    currentButton = null;

    if (previousPosition > -1) {
      // The flag is set on the old row before the change notification, so it is in place when the
      // row is rebound back to its closed state.
      RecyclerView.ViewHolder recoverRow = recyclerView //
          .findViewHolderForAdapterPosition(previousPosition);
      if (recoverRow instanceof CartViewHolder.CartItemViewHolder) {
        ((CartViewHolder.CartItemViewHolder) recoverRow).recoveringSwipe = true;
      }
      recyclerView.getAdapter().notifyItemChanged(previousPosition);
    }
  }

  private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
    @Override public boolean onTouch(View v, MotionEvent event) {
      final int action = event.getAction();
      // DOWN, UP and MOVE events are forwarded only while a row is open, which is all the detector
      // needs to recognize a tap.
      if (currentPosition > -1 && //
          (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
              || action == MotionEvent.ACTION_MOVE)) {
        gestureDetector.onTouchEvent(event); // Changes the current swipe state
      }
      // Returning false leaves the event unconsumed, so scrolling and ItemTouchHelper still handle
      // it.
      return false;
    }
  };

  /**
   * Short-lived: it is created on each swipe frame and holds the red area's bounds plus the
   * adapter position it deletes.
   */
  private static class DeleteButton {

    private final CartRecyclerViewPresenter presenter;
    private final int position;
    private final Paint paint;
    private final RectF clickRegion;

    DeleteButton(TextPaint deleteTextPaint, Rect deleteTextBounds,
        CartRecyclerViewPresenter presenter, Canvas canvas, View itemView, float dX, int position) {
      paint = new Paint();
      this.presenter = presenter;
      this.position = position;

      // the button fills the area revealed at the right edge of the row
      float right = itemView.getRight();
      // dX is negative, so the left edge is right + dX. For example, right 720 and dX -100 give a
      // region from 620 to 720, in the same parent coordinates as the tap.
      clickRegion = new RectF(dX + right, itemView.getTop(), right, itemView.getBottom());
      paint.setColor(
          ContextCompat.getColor(itemView.getContext(), com.squareup.marin.R.color.marin_red));
      canvas.drawRect(clickRegion, paint);
      // The text bounds are relative to the baseline and have a negative top. Subtracting
      // exactCenterY moves the baseline down so the glyphs sit centered in the rectangle.
      canvas.drawText(itemView.getResources().getString(R.string.delete), clickRegion.centerX(),
          clickRegion.centerY() - deleteTextBounds.exactCenterY(), deleteTextPaint);
    }

    public boolean onClick(float x, float y) {
      // Returns true and asks the presenter to remove the captured position only when the tap
      // falls inside the red area. Otherwise the caller closes the swipe.
      if (clickRegion != null && clickRegion.contains(x, y)) {
        presenter.maybeRemoveFromCart(position);
        return true;
      }
      return false;
    }
  }
}
