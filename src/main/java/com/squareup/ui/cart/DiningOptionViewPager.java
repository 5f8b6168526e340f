/*
 * Shows the cart's dining options as a horizontally swipeable pager that wraps around.
 * DiningOptionViewPagerPresenter supplies the option list and current index, and this view
 * registers with it after inflation and unregisters on detach. The adapter adds one ghost page at
 * each end; page p shows option (p - 1) mod count, and when a swipe settles on a ghost the pager
 * jumps without animation to the real page it mirrors. Selecting a page writes that option back
 * through the presenter, and a border is drawn over the pages after they draw.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.R;
import com.squareup.marin.widgets.BorderPainter;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.ui.main.FixScrollOffsetPageChangeListener;
import com.squareup.util.Views;

import javax.inject.Inject;

public class DiningOptionViewPager extends ViewPager {
  /**
   * Filled by CartComponent injection in the constructor, so it is ready by onFinishInflate.
   */
  @Inject DiningOptionViewPagerPresenter presenter;
  private final BorderPainter borderPainter;

  public DiningOptionViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, CartComponent.class).inject(this);

    Resources res = getResources();
    borderPainter = new BorderPainter(this, R.dimen.marin_divider_width_1px);
    borderPainter.addBorder(8);
    // Borders get horizontal insets of half the cart item gutter only on tablets in portrait;
    // otherwise no insets are set here.
    if (res.getBoolean(com.squareup.utilities.ui.R.bool.sq_is_tablet) && Views.isPortrait(context)) {
      borderPainter
          .setHorizontalInsets(res.getDimensionPixelSize(R.dimen.marin_cart_item_gutter_half));
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Mortar calls the presenter's onLoad from takeView, and onLoad installs the adapter when the
    // transaction has a dining option.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before the superclass detaches so the presenter stops calling back into a leaving
    // view.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Wraps the delegate in a listener that fixes bogus scroll offsets when scroll state changes.
   */
  @Override public void setOnPageChangeListener(final OnPageChangeListener delegate) {
    // The adapter's own listener also passes through here, so it too is wrapped.
    super.setOnPageChangeListener(new FixScrollOffsetPageChangeListener(this, delegate));
  }

  @Override public void dispatchDraw(Canvas canvas) {
    // Borders are drawn after the children so they sit on top of the pages.
    super.dispatchDraw(canvas);
    borderPainter.drawBorders(canvas);
  }

  void installAdapter() {
    // Constructing the adapter also registers its page change listener on this pager.
    setAdapter(new DiningOptionPagerAdapter());

    // Dim the page as it is moved off screen and lessen the distance it travels horizontally.
    setPageTransformer(/* reverseDrawingOrder = */ false, (page, position) -> {
      // Pages a full width or more away are reset, so a page dimmed mid-swipe is restored before
      // it is shown again.
      if (position <= -1.0f || position >= 1.0f) {
        page.setAlpha(1);
        page.setTranslationX(0);
      } else {
        // offset by -(1/2)x
        page.setTranslationX(((page.getWidth() * -position) / 2f));
        page.setAlpha(Math.max(0, 1.0f - Math.abs(position * 1.1f)));
      }
    });

    // +1 because we have an extra item as the first page that effectively behaves like the last.
    setCurrentItem(presenter.currentDiningOptionIndex() + 1);
  }

  void updateAdapter() {
    if (getAdapter() != null) {
      // getItemPosition returns POSITION_NONE, so this rebuilds every page with the refreshed
      // names.
      getAdapter().notifyDataSetChanged();
      // +1 to account for the dummy page in the view pager
      setCurrentItem(presenter.currentDiningOptionIndex() + 1, /* smoothScroll = */ false);
    } else {
      // Reached when onLoad skipped installing because the transaction had no dining option at
      // that time.
      installAdapter();
    }
  }

  private class DiningOptionPagerAdapter extends PagerAdapter {

    DiningOptionPagerAdapter() {
      // This goes through the overridden setOnPageChangeListener, so it is wrapped in
      // FixScrollOffsetPageChangeListener.
      setOnPageChangeListener(new OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        }

        @Override public void onPageSelected(int position) {
          // Ghost pages map to the option they mirror, so landing on one selects the right option
          // before the idle handler moves to its real page.
          int realPosition = getRealDiningOptionPosition(position);
          presenter.setCurrentDiningOption(realPosition);
        }

        @Override public void onPageScrollStateChanged(int state) {
          // The wrap waits until scrolling is idle, so it happens only after the swipe has
          // finished.
          if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
          }

          int count = getCount();
          int position = getCurrentItem();
          // Example with three options (five pages): resting on page 0 jumps to page 3, the real
          // last option, and resting on page 4 jumps to page 1, the real first option; no
          // animation is used, so the jump isn't seen.
          if (position == 0) {
            setCurrentItem(count - 2, false);
          } else if (position == count - 1) {
            setCurrentItem(1, false);
          }
        }
      });
    }

    @Override public int getCount() {
      // +2 because we draw two ghost views of the items on the ends to make the
      // pager continuous.
      return presenter.diningOptionCount() + 2;
    }

    @Override public Object instantiateItem(ViewGroup container, final int position) {
      TextView textView = new MarketTextView(getContext(), null);

      Resources res = getResources();
      // getDimension returns pixels while setTextSize without a unit takes scaled pixels, so
      // dividing by density converts it back; 48px at density 3 gives 16.
      float heightDp =
          res.getDimension(R.dimen.marin_text_section_header) / res.getDisplayMetrics().density;
      textView.setTextSize(heightDp);

      int realPosition = getRealDiningOptionPosition(position);
      String optionName = presenter.getDiningOptionDisplayName(realPosition);
      textView.setText(optionName);

      textView.setGravity(Gravity.CENTER);
      Typeface typeface =
          MarketTypeface.getTypeface(container.getContext(), MarketFont.Weight.MEDIUM);
      textView.setTypeface(typeface);

      textView.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          // Tapping a page scrolls to the page after it; from the last real page this lands on the
          // trailing ghost, which the idle handler then wraps to page 1.
          setCurrentItem(position + 1, true);
        }
      });

      container.addView(textView);
      return textView;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    private int getRealDiningOptionPosition(int position) {
      int realCount = presenter.diningOptionCount();
      // Adding realCount before the modulo keeps page 0 from giving -1: with three options page 0
      // maps to 2, pages 1 to 3 map to 0 to 2, and page 4 maps to 0. A refresh always leaves the
      // current option in the list, so realCount is at least 1 after one.
      return (position - 1 + realCount) % realCount;
    }

    @Override public int getItemPosition(Object object) {
      // Every page counts as changed, so notifyDataSetChanged recreates them all.
      return POSITION_NONE;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }
}
