/*
 * A coordinator layout holding the cart's RecyclerView, a dining-option view and an
 * add-fulfillment button, all driven by an injected presenter. Injection happens in the
 * constructor, and onFinishInflate builds the adapter, swipe handling and item animator, so the
 * package-level setters and scroll methods assume inflation has finished. The presenter holds this
 * view only between attach and detach. The inner animator reports every change as finished at once
 * and leaves visible effects to the entry views' own fade and pulse calls.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.orderentry.R;
import com.squareup.settings.server.Features;
import com.squareup.util.Views;

import java.util.List;

import javax.inject.Inject;

/** Shows the list of cart rows */
public class CartRecyclerView extends CoordinatorLayout {
  @Inject CartRecyclerViewPresenter presenter;
  @Inject CartEntryViewModelFactory cartEntryViewModelFactory;
  @Inject Features features;

  private RecyclerView recyclerView;
  private View diningOptions;
  private View addFulfillmentBtn;
  private final boolean isPortrait;
  private CartAdapter cartAdapter;
  private CartSwipeController cartSwipeController;

  public CartRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so presenter, features and the view model factory are set
    // before onFinishInflate uses them.
    Components.component(context, CartComponent.class).inject(this);
    isPortrait = Views.isPortrait(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The adapter is created here, not in the constructor, and every row-facing method below
    // depends on it, so those methods must not run before inflation finishes.
    cartAdapter = new CartAdapter(features, presenter, cartEntryViewModelFactory);

    recyclerView = findViewById(R.id.cart_recycler_view);
    diningOptions = findViewById(R.id.dining_option);
    addFulfillmentBtn = findViewById(R.id.add_fulfillment_button);

    cartSwipeController = new CartSwipeController(recyclerView, presenter);
    // The swipe controller gets both the list and the presenter, and ItemTouchHelper routes swipe
    // gestures on the list through it.
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(cartSwipeController);
    itemTouchHelper.attachToRecyclerView(recyclerView);
    recyclerView.setAdapter(cartAdapter);
    recyclerView.setItemAnimator(new CartItemAnimator());
    // Sets the dining option's starting visibility from the presenter before the view is attached.
    updateDiningOptionVisibility(presenter.showDiningOption());
    addFulfillmentBtn.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onAddFulfillment();
      }
    });
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override public void onDetachedFromWindow() {
    // The presenter drops the view before super detaches it, mirroring takeView running after
    // super attaches.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Rebinds every row after any size change, including the first layout pass.
    cartAdapter.notifyDataSetChanged();
  }

  boolean isPortrait() {
    return isPortrait;
  }

  void setCartItems(List<CartAdapterItem> rows) {
    cartAdapter.setCartItems(rows);
  }

  CartAdapterItem getCartItem(int position) {
    return cartAdapter.getCartItem(position);
  }

  void updateDiningOptionVisibility(boolean visible) {
    Views.setVisibleOrGone(diningOptions, visible);
  }

  void updateAddFulfillmentVisibility(boolean visible) {
    Views.setVisibleOrGone(addFulfillmentBtn, visible);
  }

  void resetDiningOptionsTranslationY() {
    diningOptions.setTranslationY(0);
  }

  void snapToLastRow() {
    recyclerView.scrollToPosition(getLastRowIndex());
  }

  void snapToLastItem() {
    // A smooth scroll is started and then immediately overridden by a direct jump to the same
    // item.
    smoothScrollToLastItem();
    recyclerView.scrollToPosition(getLastItemIndex());
  }

  void smoothScrollToLastRow() {
    smoothScrollToPosition(getLastRowIndex());
  }

  void smoothScrollToLastItem() {
    smoothScrollToPosition(getLastItemIndex());
  }

  void smoothScrollToPosition(int position) {
    recyclerView.smoothScrollToPosition(position);
  }

  void recoverPreviousSwipe(int newSwipePosition) {
    // The controller is null until onFinishInflate runs, so a call before then is ignored.
    if (cartSwipeController != null) {
      cartSwipeController.recoverPreviousSwipe(newSwipePosition);
    }
  }

  private int getLastRowIndex() {
    // List indices are zero-based.
    return cartAdapter.getItemCount() - 1;
  }

  private int getLastItemIndex() {
    // List indices are zero-based.
    return cartAdapter.getItemCount() - 1 - presenter.getFooterRowCount();
  }

  private class CartItemAnimator extends SimpleItemAnimator {

    /**
     * Removals skip animation: finishing the holder right away and returning false tells
     * RecyclerView no frame is pending, which is why runPendingAnimations has nothing to do.
     */
    @Override public boolean animateRemove(RecyclerView.ViewHolder holder) {
      dispatchRemoveFinished(holder);
      return false;
    }

    @Override public boolean animateAdd(final RecyclerView.ViewHolder holder) {
      if (holder instanceof CartViewHolder.CartItemViewHolder) {
        CartViewHolder.CartItemViewHolder cartItemViewHolder =
            (CartViewHolder.CartItemViewHolder) holder;
        // Custom-amount rows appear without fading, while other item rows and discount rows fade
        // in through their entry view.
        if (!cartItemViewHolder.isCustomAmount()) {
          CartEntryView entryView = cartItemViewHolder.getEntryView();
          entryView.fadeIn();
        }
      } else if (holder instanceof CartViewHolder.DiscountViewHolder) {
        ((CartViewHolder.DiscountViewHolder) holder).getEntryView().fadeIn();
      }
      dispatchAddFinished(holder);
      return false;
    }

    @Override public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY,
        int toX, int toY) {
      dispatchMoveFinished(holder);
      return false;
    }

    @Override public boolean animateChange(final RecyclerView.ViewHolder oldHolder,
        final RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
      if (newHolder instanceof CartViewHolder.CartItemViewHolder) {
        animateCartItem(oldHolder, newHolder);
      } else if (newHolder instanceof CartViewHolder.DiscountViewHolder) {
        animateDiscountItem(newHolder);
      }

      // Both the outgoing and incoming holders must be reported finished, or RecyclerView would
      // keep them in its change bookkeeping.
      dispatchChangeFinished(oldHolder, true);
      dispatchChangeFinished(newHolder, false);
      return false;
    }

    private void animateCartItem(RecyclerView.ViewHolder oldHolder,
        RecyclerView.ViewHolder newHolder) {
      CartViewHolder.CartItemViewHolder cartItemViewHolder =
          (CartViewHolder.CartItemViewHolder) newHolder;
      CartEntryView entryView = cartItemViewHolder.getEntryView();

      if (oldHolder instanceof CartViewHolder.CartItemViewHolder) {
        CartViewHolder.CartItemViewHolder oldCartItemViewHolder =
            (CartViewHolder.CartItemViewHolder) oldHolder;

        // If a swipe is being recovered, do no animation.
        if (oldCartItemViewHolder.recoveringSwipe) {
          // The flag is cleared so that only the first change after a swipe recovery is silent.
          oldCartItemViewHolder.recoveringSwipe = false;
          return;
        }
      }

      // Rows whose discount changed get no pulse; otherwise a committed keypad entry pulses its
      // amount and a non-custom item pulses its preserved label.
      if (!cartItemViewHolder.isDiscountChanged()) {
        if (cartItemViewHolder.isCustomAmount()) {
          if (cartItemViewHolder.isKeypadCommitted()) {
            // animate updated entry
            entryView.pulseAmount();
          }
        } else {
          // items with preserved labels pulse their label after an update.
          entryView.pulsePreservedLabel();
        }
      }
    }

    private void animateDiscountItem(RecyclerView.ViewHolder newHolder) {
      CartViewHolder.DiscountViewHolder discountViewHolder =
          (CartViewHolder.DiscountViewHolder) newHolder;
      // Discount updates pulse the title on a discount event.
      if (discountViewHolder.isDiscountEvent()) {
        discountViewHolder.getEntryView().pulseTitle();
      }
    }

    /**
     * Nothing is ever left running, so the end methods have no work and isRunning always reports
     * idle.
     */
    @Override public void endAnimation(RecyclerView.ViewHolder item) {
    }

    @Override public void endAnimations() {
    }

    @Override public boolean isRunning() {
      return false;
    }

    @Override public void runPendingAnimations() {
    }
  }
}
