/*
 * Lays out a fixed grid of favorite tiles (items, discounts, categories, "all" shortcut tiles and
 * empty slots), with a delete button for every cell and, when every cell is empty, a tooltip.
 * Callers pass a row-major array of tiles built by the create* factories to setViews. setViews
 * tags each child with a ViewType and a grid Point, and onMeasure and onLayout read those tags to
 * size and place it. dispatchTouchEvent tracks the last press, schedules edit mode after a long
 * hold and starts tile drags. Drag listeners on empty tiles swap positions in the two maps and
 * report the move to the presenter. showEditMode and showSaleMode toggle the plus buttons, delete
 * buttons and tooltip.
 */
package com.squareup.orderentry;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.tutorialv2.RequestLayoutTimeout;
import com.squareup.tutorialv2.TutorialUtilities;
import com.squareup.util.Device;
import com.squareup.util.Strings;
import com.squareup.util.ToastFactory;
import com.squareup.util.Views;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FavoritePageView extends ViewGroup {
  /** Time to wait after a press before launching edit mode, in milliseconds. */
  private static final int START_EDITING_DURATION_MS = 1000;
  /**
   * Duration of the scale-out of a tile whose cell becomes empty, and the overshoot scale-in of a
   * tile filling a formerly empty cell, both in setViews.
   */
  private static final int TILE_ANIM_DURATION_MS = 200;

  // Important: these two together should be LESS THAN START_EDITING_DURATION_MS.
  private static final int MAX_EDIT_ANIM_DELAY_MS = 300;
  /**
   * Used for the plus-button and delete-button animations in both modes. With the 300 ms maximum
   * delay, the longest edit-mode animation ends after 300 + 150 = 450 ms.
   */
  private static final int EDIT_MODE_ANIM_DURATION_MS = 150;
  /**
   * Duration of the tooltip's scale-down in showEditMode and its scale-up in showSaleMode.
   */
  public static final int TOOLTIP_ANIMATION_DURATION_MS = 200;

  /**
   * Held as one instance so that removeCallbacks in clearCallback matches the exact Runnable
   * posted by postDelayed. A new method reference created at each call would not reliably be
   * removed.
   */
  private final Runnable startEditing = this::startEditing;
  private final Resources res;
  /**
   * Added to tileHeight in onMeasure for TILE_REGULAR children, and the stacked value below for
   * TILE_STACKED children, so those tiles are measured taller than empty ones.
   */
  private final int regularTileExtraHeight;
  private final int stackedTileExtraHeight;
  /**
   * Four times the platform slop. touchStill treats it as the half-width of a square around the
   * down point, so with a scaled slop of 8 px a finger may wander 32 px before the press counts as
   * a move.
   */
  private final int touchSlop;
  /**
   * Exact width and height given to every delete button in onMeasure.
   */
  private final int deleteButtonSize;
  /**
   * Added to the tooltip's bottom edge in onLayout so its arrow reaches past the row boundary.
   */
  private final int tooltipArrowHeight;

  @Inject Device device;
  @Inject FavoritePageScreen.Presenter presenter;
  @Inject ToastFactory toastFactory;

  @Inject CatalogIntegrationController catalogIntegrationController;

  /**
   * Both paddings are recomputed by updatePaddings whenever textTile changes. onMeasure uses
   * outerPadding directly for top and bottom, because it rewrites the top and bottom view padding
   * on each pass.
   */
  private int outerPadding;
  private int innerPadding;
  /**
   * Zero until setViews runs. onMeasure treats a zero count as nothing to lay out.
   */
  private int rowCount;
  private int columnCount;
  /**
   * Computed in onMeasure and reused by onLayout and the tooltip sizing, so they are only valid
   * after a measure pass.
   */
  private int tileWidth;
  private int tileHeight;

  /**
   * Non-null only when the last setViews call received nothing but empty tiles.
   */
  private View tooltipView;

  /**
   * -1 is the sentinel for "no press being tracked". cancelPressToEditMode restores it, and
   * showEditMode and dispatchTouchEvent branch on it.
   */
  private float lastDownX = -1;
  private float lastDownY = -1;

  /**
   * Selects TextTile layouts over GridTileView layouts in every factory, and the text-tile
   * paddings in updatePaddings. Tiles that already exist keep the layout they were built with.
   */
  private boolean textTile;

  /**
   * Keyed by Point(column, row). Point compares by x and y, so a freshly built Point such as the
   * one in updateChildEnabled finds the same entry.
   */
  private final HashMap<Point, View> tilesByPosition = new HashMap<>();
  /**
   * Holds one delete button per grid cell, including empty cells. Delete clicks and drags look
   * buttons up here by the same Point keys.
   */
  private final HashMap<Point, View> deleteButtonsByPosition = new HashMap<>();

  // While dragging an item from one spot to another, display an empty tile in its place and store
  // its reference so it can be removed at the end of the drag.
  private EmptyTile tempEmptyTileWhileDragging;
  /**
   * Disposed in onDetachedFromWindow. A disposed CompositeDisposable immediately disposes anything
   * added to it afterwards.
   */
  private CompositeDisposable requestLayoutDisposable = new CompositeDisposable();

  public FavoritePageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must come first, because updatePaddings reads the injected device.
    Components.component(context, FavoritePageScreen.Component.class).inject(this);

    res = getResources();
    updatePaddings();

    regularTileExtraHeight =
        res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_grid_regular_tile_extra_height);
    stackedTileExtraHeight =
        res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_grid_stacked_tile_extra_height);
    deleteButtonSize = res.getDimensionPixelSize(R.dimen.delete_button_size_with_padding);
    // Scaled by four, so ordinary finger jitter neither cancels a long press nor starts a drag.
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    tooltipArrowHeight = res.getDimensionPixelSize(R.dimen.favorite_tooltip_bottom_arrow);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Hands this view to the presenter once its inflated children exist. onDetachedFromWindow
    // drops it again.
    presenter.takeView(this);
  }

  /**
   * Sets the views to display on this page, along with the grid dimensions.
   *
   * Any previous views will be removed and new views will be added. The children are ordered by tag
   * according to their intended layout position.
   *
   * If the number of views provided does not match the grid size
   * (rowCount * columnCount) then an exception will be thrown.
   *
   * @param rowCount number of rows of children to display
   * @param columnCount number of columns of children to display
   * @param views  an array of views in the grid, the array length should equal
   *     the product of the rowCount and columnCount.
   *     The order is left-to-right and top-to-bottom
   *     The first item in the first row is views[0] followed by the 2nd item in the first row.
   *     For example,
   *     the first item in the second row is views[columnCount].
   *     Each view may have nested children.
   */
  public void setViews(int rowCount, int columnCount, View[] views) {
    this.rowCount = rowCount;
    this.columnCount = columnCount;

    // Example: 3 rows by 5 columns needs exactly 15 views, in row-major order.
    int size = rowCount * columnCount;
    if (size != views.length) {
      throw new IllegalArgumentException(
          "Received " + views.length + " views, expected " + size);
    }

    // Records, for each new index, whether the tile previously shown at that cell was empty. It
    // stays all false on the first call, so no tile animates in then.
    boolean[] wasEmpty = new boolean[views.length];
    if (getChildCount() > 0) {
      for (Map.Entry<Point, View> pointViewEntry : tilesByPosition.entrySet()) {
        Point point = pointViewEntry.getKey();
        View originalView = pointViewEntry.getValue();

        // Converts the old tile's cell back to an array index. Example: Point(2, 1) with 5 columns
        // gives 1 * 5 + 2 = 7.
        int i = (point.y * columnCount) + point.x;
        View originalNewView = views[i];
        boolean isEmpty = isEmptyTileView(originalView);

        if (!isEmpty && isEmptyTileView(originalNewView)) {
          // Transition a non-empty tile out as its spot becomes empty.
          ScaleAnimation scaleOut =
              new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                  Animation.RELATIVE_TO_SELF, 0.5f);
          AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
          AnimationSet set = new AnimationSet(true);
          set.addAnimation(scaleOut);
          set.addAnimation(fadeOut);
          set.setDuration(TILE_ANIM_DURATION_MS);
          // ViewGroup keeps a child that has a running animation drawn after removal until the
          // animation ends, so this scale-out stays visible past the removeAllViews below.
          originalView.startAnimation(set);
        }
        wasEmpty[i] = isEmpty;
      }

      // The maps and tooltip reference are cleared together with the children so that they
      // describe only the views added next.
      removeAllViews();
      tilesByPosition.clear();
      deleteButtonsByPosition.clear();
      tooltipView = null;
    }

    // The tooltip is shown only when all tiles are empty
    boolean isAllEmpty = true;

    for (int i = 0; i < views.length; i++) {
      // Example: index 7 with 5 columns gives row 1, column 2, stored as Point(2, 1) since x is
      // the column.
      int row = i / columnCount;
      int column = i % columnCount;

      View view = views[i];
      final Point point = new Point(column, row);
      // getViewPosition reads this tag in onLayout, click handlers and drag handling. The drop
      // handler rewrites it when a tile moves.
      view.setTag(R.id.favorite_view_position_tag, point);
      // Exclude tiles from the parent's saved instance state.
      view.setSaveFromParentEnabled(false);

      tilesByPosition.put(point, view);
      addView(view);

      boolean isEmptyTileView = isEmptyTileView(view);
      isAllEmpty &= isEmptyTileView;

      // Only a cell that was empty and is now filled grows in, starting from 1% scale and
      // overshooting to full size.
      if (wasEmpty[i] && !isEmptyTileView) {
        // Transition into non-empty tile view.
        view.setScaleX(.01f);
        view.setScaleY(.01f);
        ViewCompat.animate(view)
            .scaleX(1)
            .scaleY(1)
            .setInterpolator(new OvershootInterpolator())
            .setDuration(TILE_ANIM_DURATION_MS);
      }

      // Every cell gets a delete button, including empty ones. showEditMode and showSaleMode
      // decide their visibility.
      final View deleteButton = Views.inflate(R.layout.favorite_tile_delete, this);
      deleteButton.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View button) {
          // The position is read from the tag at click time, not captured from point, because the
          // drop handler retags the button when its tile moves.
          Point p = getViewPosition(button);
          presenter.onDeleteTile(p.x, p.y);
        }
      });
      deleteButton.setTag(R.id.favorite_view_position_tag, point);
      // The DELETE type makes onMeasure and onLayout size and place this view as a corner button
      // rather than a tile.
      deleteButton.setTag(R.id.favorite_view_type_tag, ViewType.DELETE);
      deleteButtonsByPosition.put(point, deleteButton);

      addView(deleteButton);
    }

    if (isAllEmpty) {
      // The tooltip is added after all tiles and buttons.
      tooltipView = Views.inflate(R.layout.favorite_page_tooltip, this);
      tooltipView.setTag(R.id.favorite_view_type_tag, ViewType.TOOLTIP);
      addView(tooltipView);
    }
  }

  public void requestLayoutsForTutorial() {
    // Each call adds one subscription, and all of them are cancelled when the view detaches.
    requestLayoutDisposable.add(TutorialUtilities.requestLayouts(this, RequestLayoutTimeout.FAST));
  }

  public void showEditMode() {
    // A tracked press means edit mode was launched by holding the grid, so the animations ripple
    // outward from that point. Without a tracked press everything appears at once.
    boolean isEditingFromTouch = lastDownX != -1;
    // The diagonal of the view bounds the distance of any cell from the press. Example: 1000 x 600
    // gives about 1166.
    final int animationMaxDistance =
        (int) Math.sqrt(getWidth() * getWidth() + getHeight() * getHeight());

    for (View tileView : tilesByPosition.values()) {
      if (isEmptyTileView(tileView)) {
        updateChildEnabled(tileView, true);
        final EmptyTile emptyTileView = (EmptyTile) tileView;
        if (isEditingFromTouch) { // launched via long-press
          float emptyTileCenterX = emptyTileView.getLeft() + emptyTileView.getWidth() / 2;
          float emptyTileCenterY = emptyTileView.getTop() + emptyTileView.getHeight() / 2;

          float xDiff = emptyTileCenterX - lastDownX;
          float yDiff = emptyTileCenterY - lastDownY;

          // This is a bit dodgy, but I couldn't come up with a better way to animate at varying
          // start delays based on proximity to the launching touch.
          long startDelay = (long) ((MAX_EDIT_ANIM_DELAY_MS
              * Math.sqrt(xDiff * xDiff + yDiff * yDiff)) / animationMaxDistance);

          // Animates through the tile's setPlusButtonSize setter, from the current size so that an
          // interrupted animation continues smoothly.
          ObjectAnimator anim = ObjectAnimator.ofFloat(emptyTileView, "plusButtonSize", new float[] {
              emptyTileView.getPlusButtonSize(), 1
          });

          anim.setDuration(EDIT_MODE_ANIM_DURATION_MS);
          anim.setStartDelay(startDelay);
          anim.start();
        } else { // launched via button
          emptyTileView.setPlusButtonSize(1);
        }
      }
    }

    // A cell's button is hidden when the tile in that cell is empty. Otherwise it is shown and,
    // after a touch launch, scaled up from zero with the same distance-based delay.
    for (Map.Entry<Point, View> pointAndView : deleteButtonsByPosition.entrySet()) {
      Point point = pointAndView.getKey();
      View deleteButton = pointAndView.getValue();
      ViewType type = (ViewType) tilesByPosition.get(point).getTag(R.id.favorite_view_type_tag);
      if (type == ViewType.TILE_EMPTY) {
        deleteButton.setVisibility(GONE);
      } else {
        // Stops any scale-down still running from showSaleMode before the button is shown again.
        deleteButton.clearAnimation();
        deleteButton.setVisibility(VISIBLE);
        if (isEditingFromTouch) {
          float buttonCenterX = deleteButton.getLeft() + deleteButton.getWidth() / 2;
          float buttonCenterY = deleteButton.getTop() + deleteButton.getHeight() / 2;

          float xDiff = buttonCenterX - lastDownX;
          float yDiff = buttonCenterY - lastDownY;

          long startDelay = (long) ((MAX_EDIT_ANIM_DELAY_MS
              * Math.sqrt(xDiff * xDiff + yDiff * yDiff)) / animationMaxDistance);

          // Scale is zeroed before the delayed animation so the button stays invisible during its
          // start delay.
          deleteButton.setScaleX(0);
          deleteButton.setScaleY(0);

          ViewCompat.animate(deleteButton)
              .setDuration(EDIT_MODE_ANIM_DURATION_MS)
              .scaleX(1)
              .scaleY(1)
              .setStartDelay(startDelay);
        }
      }
    }

    // Must run after the loops above, because they read lastDownX and lastDownY, which this call
    // resets to -1.
    cancelPressToEditMode();

    if (tooltipView != null) {
      if (isEditingFromTouch) {
        ScaleAnimation scaleOut =
            new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOut.setDuration(TOOLTIP_ANIMATION_DURATION_MS);
        scaleOut.setInterpolator(new AccelerateDecelerateInterpolator());
        tooltipView.startAnimation(scaleOut);
      }
      // The tooltip is set GONE in both branches; only a touch launch animates it first.
      tooltipView.setVisibility(GONE);
    }
  }

  public void showSaleMode(boolean animate) {
    for (View tileView : tilesByPosition.values()) {
      if (isEmptyTileView(tileView)) {
        // Empty tiles are marked disabled here, and their EnabledClickListener then ignores taps
        // while the plus button is hidden.
        updateChildEnabled(tileView, false);
        EmptyTile emptyTileView = (EmptyTile) tileView;
        if (animate) {
          ObjectAnimator anim = ObjectAnimator.ofFloat(emptyTileView, "plusButtonSize", new float[] {
              emptyTileView.getPlusButtonSize(), 0
          });
          anim.setDuration(EDIT_MODE_ANIM_DURATION_MS);
          anim.start();
        } else {
          emptyTileView.setPlusButtonSize(0);
        }
      }
    }

    // Only buttons that are currently visible animate out. clearAnimation first stops a scale-up
    // that may still be running.
    for (View deleteButton : deleteButtonsByPosition.values()) {
      deleteButton.clearAnimation();
      if (deleteButton.getVisibility() == VISIBLE) {
        if (animate) {
          ScaleAnimation scaleDownAnim =
              new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                  Animation.RELATIVE_TO_SELF, 0.5f);
          scaleDownAnim.setDuration(EDIT_MODE_ANIM_DURATION_MS);
          deleteButton.startAnimation(scaleDownAnim);
        }
        deleteButton.setVisibility(GONE);
      }
    }

    cancelPressToEditMode();

    if (tooltipView != null) {
      // The tooltip is made visible before the scale-up starts so that the animation is drawn.
      tooltipView.setVisibility(VISIBLE);
      if (animate) {
        ScaleAnimation scaleOutAnim =
            new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOutAnim.setDuration(TOOLTIP_ANIMATION_DURATION_MS);
        scaleOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        tooltipView.startAnimation(scaleOutAnim);
      }
    }
  }

  /**
   * The position tag is not set here. setViews sets it for grid cells, and dragStarted sets it for
   * the placeholder tile.
   */
  EmptyTile createEmptyView() {
    final EmptyTile emptyView =
        (EmptyTile) Views.inflate(com.squareup.widgets.pos.R.layout.favorite_empty_tile, this);
    emptyView.setTag(R.id.favorite_view_type_tag, ViewType.TILE_EMPTY);

    // Reads the position at click time because a drop can retag this empty tile to another cell.
    emptyView.setOnClickListener(new EnabledClickListener() {
      @Override public void click(View emptyView) {
        Point position = getViewPosition(emptyView);
        presenter.onEmptyViewClicked(position.x, position.y);
      }
    });

    // Only empty tiles accept drops, so a tile can move only onto an empty cell.
    setAsDropTarget(emptyView);

    return emptyView;
  }

  View createItemView(final CatalogItem item, final String imageUrl, String formattedPrice) {
    final String name = item.getName();
    final String abbr = item.getAbbreviationOrAbbreviatedName();
    final String colorOrNull = item.getColor();

    final View tileView;
    // The textTile flag chooses the layout. A gift card item gets a glyph as a text tile and price
    // text as a grid tile.
    if (textTile) {
      TextTile textTile =
          (TextTile) Views.inflate(com.squareup.widgets.pos.R.layout.favorite_text_tile, this);
      textTile.setContent(name, colorOrNull);
      if (item.isGiftCard()) {
        textTile.setGlyph(GlyphTypeface.Glyph.GIFT_CARD_SMALL);
      }
      tileView = textTile;
    } else {
      GridTileView gridTileView = (GridTileView) Views.inflate(
          com.squareup.widgets.pos.R.layout.favorite_item_icon_tile, this);
      if (item.isGiftCard()) {
        gridTileView.setGiftCard(name, colorOrNull, formattedPrice);
      } else {
        gridTileView.setItem(name, abbr, colorOrNull, imageUrl);
      }
      tileView = gridTileView;
    }

    // TILE_REGULAR makes onMeasure add regularTileExtraHeight to this tile.
    tileView.setTag(R.id.favorite_view_type_tag, ViewType.TILE_REGULAR);
    tileView.setOnClickListener(new EnabledClickListener() {
      @Override public void click(View view) {
        presenter.onItemClicked(tileView, item);
      }
    });

    // A long click starts a drag only while the presenter allows tile dragging.
    setDraggable(tileView);

    return tileView;
  }

  View createDiscountView(final CatalogDiscount catalogDiscount, CharSequence percentageText) {
    final String name = catalogDiscount.getName();

    final View tileView;
    if (textTile) {
      TextTile textTile =
          (TextTile) Views.inflate(com.squareup.widgets.pos.R.layout.favorite_text_tile, this);
      textTile.setContent(name, "");
      textTile.setGlyph(GlyphTypeface.Glyph.TAG_SMALL);
      tileView = textTile;
    } else {
      GridTileView gridTileView = (GridTileView) Views.inflate(
          com.squareup.widgets.pos.R.layout.favorite_item_icon_tile, this);
      gridTileView.setDiscount(name, percentageText.toString());
      tileView = gridTileView;
    }

    tileView.setTag(R.id.favorite_view_type_tag, ViewType.TILE_REGULAR);
    tileView.setOnClickListener(new EnabledClickListener() {
      @Override public void click(View view) {
        presenter.onDiscountClicked(tileView, catalogDiscount);
      }
    });

    setDraggable(tileView);

    return tileView;
  }

  View createMenuCategoryView(final CatalogModelCategory menuCategory) {
    final String name = menuCategory.getName();

    final View tileView;
    if (textTile) {
      TextTile textTile =
          (TextTile) Views.inflate(com.squareup.widgets.pos.R.layout.favorite_text_tile, this);
      textTile.setContent(name, menuCategory.getColor());
      textTile.setGlyph(GlyphTypeface.Glyph.STACK_SMALL);
      textTile.setStackedBackground();

      tileView = textTile;
    } else {
      GridTileView gridTileView = (GridTileView) Views.inflate(
          com.squareup.widgets.pos.R.layout.favorite_item_icon_tile, this);
      gridTileView.setCategory(name, Strings.valueOrDefault(menuCategory.getAbbreviation(),
          Strings.abbreviate(name)), menuCategory.getColor());
      gridTileView.setStackedBackground();

      tileView = gridTileView;
    }

    // Categories are TILE_STACKED, so they are measured with stackedTileExtraHeight and drawn with
    // the stacked background.
    tileView.setTag(R.id.favorite_view_type_tag, ViewType.TILE_STACKED);
    tileView.setOnClickListener(new EnabledClickListener() {
      @Override public void click(View view) {
        presenter.onCategoryClicked(menuCategory);
      }
    });

    setDraggable(tileView);

    return tileView;
  }

  View createAllItemsView(String xReportName) {
    // The tile label depends on whether the catalog integration enables the partially rolled out
    // feature. The glyph size then depends on the text-tile flag and the device size.
    String name = catalogIntegrationController.shouldShowPartiallyRolledOutFeature()
        ? getResources().getString(R.string.favorite_tile_all_items_and_services)
        : getResources().getString(R.string.favorite_tile_all_items);
    GlyphTypeface.Glyph glyph = textTile
        ? GlyphTypeface.Glyph.STACK_SMALL
        : device.isTabletAtLeast10Inches()
            ? GlyphTypeface.Glyph.STACK_LARGE
            : GlyphTypeface.Glyph.STACK_MEDIUM;
    return createStackedGlyphTile(name, glyph, xReportName, new EnabledClickListener() {
      @Override public void click(View view) {
        presenter.onAllItemsClicked();
      }
    });
  }

  View createAllDiscountsView(String xReportName) {
    String name = getResources().getString(R.string.favorite_tile_all_discounts);
    return createStackedDiscountTile(name, xReportName, new EnabledClickListener() {
      @Override public void click(View view) {
        presenter.onAllDiscountsClicked();
      }
    });
  }

  View createAllGiftCardsView() {
    String name = getResources()
        .getString(com.squareup.librarylist.R.string.item_library_all_gift_cards);
    return createStackedGiftCardTile(name, new EnabledClickListener() {
      @Override public void click(View view) {
        presenter.onAllGiftCardsClicked();
      }
    });
  }

  View createRewardsSearchView() {
    String name = getResources()
        .getString(com.squareup.librarylist.R.string.item_library_redeem_rewards);
    return createStackedRewardsCardTile(name, new EnabledClickListener() {
      @Override public void click(View view) {
        presenter.onRewardsSearchCardClicked();
      }
    });
  }

  /**
   * Shared by the "all discounts" tile. Like every stacked helper, it tags the tile TILE_STACKED
   * and makes it draggable.
   */
  private View createStackedDiscountTile(String name, String text, View.OnClickListener onClick) {
    final View tileView;
    if (textTile) {
      TextTile textTile =
          (TextTile) Views.inflate(com.squareup.widgets.pos.R.layout.favorite_text_tile, this);
      textTile.setContent(name, "");
      textTile.setGlyph(GlyphTypeface.Glyph.TAG_SMALL);
      textTile.setStackedBackground();
      tileView = textTile;
    } else {
      GridTileView gridTileView = (GridTileView) Views.inflate(
          com.squareup.widgets.pos.R.layout.favorite_item_icon_tile, this);
      gridTileView.setDiscount(name, "");
      gridTileView.setStackedBackground();
      tileView = gridTileView;
    }

    tileView.setTag(R.id.favorite_view_type_tag, ViewType.TILE_STACKED);
    tileView.setOnClickListener(onClick);

    setDraggable(tileView);

    return tileView;
  }

  private View createStackedRewardsCardTile(String name, View.OnClickListener onClick) {
    // Text tiles use the plain glyph. Grid tiles use the large glyph on 10-inch or larger tablets
    // and the medium glyph otherwise.
    GlyphTypeface.Glyph glyph = textTile
        ? GlyphTypeface.Glyph.REWARDS
        : device.isTabletAtLeast10Inches()
            ? GlyphTypeface.Glyph.REWARDS_LARGE
            : GlyphTypeface.Glyph.REWARDS_MEDIUM;
    return createStackedGlyphTile(name, glyph, onClick);
  }

  private View createStackedGiftCardTile(String name, View.OnClickListener onClick) {
    final View tileView;
    if (textTile) {
      TextTile textTile =
          (TextTile) Views.inflate(com.squareup.widgets.pos.R.layout.favorite_text_tile, this);
      textTile.setContent(name, "");
      textTile.setGlyph(GlyphTypeface.Glyph.GIFT_CARD_SMALL);
      textTile.setStackedBackground();
      tileView = textTile;
    } else {
      GridTileView gridTileView = (GridTileView) Views.inflate(
          com.squareup.widgets.pos.R.layout.favorite_item_icon_tile, this);
      gridTileView.setGiftCard(name, "", "");
      gridTileView.setStackedBackground();
      tileView = gridTileView;
    }

    tileView.setTag(R.id.favorite_view_type_tag, ViewType.TILE_STACKED);
    tileView.setOnClickListener(onClick);

    setDraggable(tileView);

    return tileView;
  }

  private View createStackedGlyphTile(
      String name, GlyphTypeface.Glyph glyph, View.OnClickListener onClick) {
    final View tileView;
    if (textTile) {
      TextTile textTile =
          (TextTile) Views.inflate(com.squareup.widgets.pos.R.layout.favorite_text_tile, this);
      textTile.setContent(name, "");
      textTile.setGlyph(glyph);
      textTile.setStackedBackground();
      tileView = textTile;
    } else {
      GridTileView gridTileView = (GridTileView) Views.inflate(
          com.squareup.widgets.pos.R.layout.favorite_item_icon_tile, this);
      gridTileView.setGlyph(name, glyph);
      gridTileView.setStackedBackground();
      tileView = gridTileView;
    }

    tileView.setTag(R.id.favorite_view_type_tag, ViewType.TILE_STACKED);
    tileView.setOnClickListener(onClick);

    setDraggable(tileView);

    return tileView;
  }

  private View createStackedGlyphTile(String name, GlyphTypeface.Glyph glyph, String text,
      View.OnClickListener onClick) {
    return createStackedGlyphTile(name, glyph, onClick);
  }

  /**
   * Placeholder tile with fixed labels. Tapping it only shows a short toast, but it can still be
   * dragged.
   */
  View createUnknownView() {
    final View tileView;
    if (textTile) {
      TextTile textTile =
          (TextTile) Views.inflate(com.squareup.widgets.pos.R.layout.favorite_text_tile, this);
      textTile.setContent(getResources().getString(R.string.favorite_tile_unknown_name), "");
      tileView = textTile;
    } else {
      GridTileView gridTileView = (GridTileView) Views.inflate(
          com.squareup.widgets.pos.R.layout.favorite_item_icon_tile, this);
      Resources res = getResources();
      gridTileView.setContent(res.getString(R.string.favorite_tile_unknown_name),
          res.getString(R.string.favorite_tile_unknown_abbrev));
      tileView = gridTileView;
    }

    tileView.setTag(R.id.favorite_view_type_tag, ViewType.TILE_REGULAR);
    tileView.setOnClickListener(new EnabledClickListener() {
      @Override public void click(View view) {
        toastFactory.showText(R.string.favorite_tile_unknown_clicked, Toast.LENGTH_SHORT);
      }
    });

    setDraggable(tileView);

    return tileView;
  }

  void setTextTile(boolean isTextTile) {
    // Affects only tiles created after this call and the paddings used by the next measure.
    this.textTile = isTextTile;
    updatePaddings();
  }

  @Override protected void onDetachedFromWindow() {
    // Removes a pending edit-mode callback before the presenter is dropped, so startEditing cannot
    // run against a detached view.
    clearCallback();
    presenter.dropView(this);
    super.onDetachedFromWindow();
    requestLayoutDisposable.dispose();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int fullWidth = MeasureSpec.getSize(widthMeasureSpec);
    int fullHeight = MeasureSpec.getSize(heightMeasureSpec);

    if (fullWidth == 0 || fullHeight == 0 || columnCount == 0 || rowCount == 0) {
      // Nothing to lay out yet; also avoids a divide by zero.
      tileWidth = 0;
      tileHeight = 0;
      setMeasuredDimension(fullWidth, fullHeight);
      return;
    }

    // Example: width 1000, left and right padding 16 each, innerPadding 8 and 5 columns give
    // usedWidth 64 and tileWidth (1000 - 64) / 5 = 187.
    int usedWidth = getPaddingLeft() + getPaddingRight() + (columnCount - 1) * innerPadding;
    int usedHeight = outerPadding + outerPadding + (rowCount - 1) * innerPadding;
    tileWidth = (fullWidth - usedWidth) / columnCount;
    tileHeight = (fullHeight - usedHeight) / rowCount;

    int paddingTop = outerPadding;
    int paddingBottom = paddingTop;

    // Example: 3 rows with tileHeight 250 and tileWidth 187 add 3 * 63 / 2 = 94 px at top and
    // bottom, and the tiles become 187 px square. Landscape long tablets keep the taller tiles.
    if (tileHeight > tileWidth && !device.isLandscapeLongTablet()) {
      // If we'd use up the full height fixing tiles to the width, instead plop some padding up top
      // to center the tiles.
      int topOffset = rowCount * (tileHeight - tileWidth) / 2;
      paddingTop += topOffset;
      paddingBottom += topOffset;
      tileHeight = tileWidth;
    }
    // Top and bottom padding are rewritten on every pass from outerPadding, so offsets do not
    // accumulate. onLayout reads the result through getPaddingTop.
    setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);

    int wSpec = MeasureSpec.makeMeasureSpec(tileWidth, MeasureSpec.EXACTLY);
    int hSpec = MeasureSpec.makeMeasureSpec(tileHeight, MeasureSpec.EXACTLY);
    // Regular and stacked tiles get exact heights taller than tileHeight by their extra amounts.
    // onLayout uses this measured height as the child's bottom edge.
    int regularHeightSpec =
        MeasureSpec.makeMeasureSpec(tileHeight + regularTileExtraHeight, MeasureSpec.EXACTLY);
    int stackedTileHeightSpec =
        MeasureSpec.makeMeasureSpec(tileHeight + stackedTileExtraHeight, MeasureSpec.EXACTLY);
    int buttonWSpec = MeasureSpec.makeMeasureSpec(deleteButtonSize, MeasureSpec.EXACTLY);
    int buttonHSpec = MeasureSpec.makeMeasureSpec(deleteButtonSize, MeasureSpec.EXACTLY);

    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);

      ViewType type = getViewType(child);
      switch (type) {
        case DELETE:
          child.measure(buttonWSpec, buttonHSpec);
          break;
        case TILE_EMPTY:
          child.measure(wSpec, hSpec);
          break;
        case TILE_REGULAR:
          child.measure(wSpec, regularHeightSpec);
          break;
        case TILE_STACKED:
          child.measure(wSpec, stackedTileHeightSpec);
          break;
        // Width is columnCount - 2 tiles plus the gaps between them plus the tooltip's own
        // padding. Example: 5 columns of 187 px with 8 px gaps give 3 * 187 + 2 * 8 = 577 plus
        // padding.
        case TOOLTIP:
          // At most 3 tiles high
          int tooltipWSpec =
              MeasureSpec.makeMeasureSpec(
                  (columnCount - 2) * tileWidth + ((columnCount - 2) - 1) * innerPadding + child.getPaddingLeft()
                      + child.getPaddingRight(), MeasureSpec.EXACTLY);
          int tooltipHSpec = MeasureSpec.makeMeasureSpec(tileHeight * 3, MeasureSpec.AT_MOST);
          child.measure(tooltipWSpec, tooltipHSpec);
          break;
        // Every child must carry a view type tag. Switching on a missing (null) tag throws
        // NullPointerException before this default is reached.
        default:
          throw new IllegalStateException("Unknown: " + type);
      }
    }
    setMeasuredDimension(fullWidth, fullHeight);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int xOffset = getPaddingLeft();
    int yOffset = getPaddingTop();
    // This is used for centering the tooltip
    int halfWidth = getMeasuredWidth() / 2;

    // Horizontal and vertical stride from one cell to the next, one tile plus one gap.
    int columnWidth = tileWidth + innerPadding;
    int rowHeight = tileHeight + innerPadding;
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);

      ViewType type = getViewType(child);
      switch (type) {
        case TILE_EMPTY:
        case TILE_REGULAR:
        case TILE_STACKED:
          Point position = getViewPosition(child);
          int xPos = position.x;
          int yPos = position.y;

          // Example: with left padding 16 and column stride 195, column 2 starts at x = 16 + 2 *
          // 195 = 406.
          int x = xOffset + (xPos * columnWidth);
          int y = yOffset + (yPos * rowHeight);
          child.layout(x, y, x + tileWidth, y + child.getMeasuredHeight());
          break;
        case DELETE:
          position = getViewPosition(child);
          xPos = position.x;
          yPos = position.y;

          x = xOffset + (xPos * columnWidth);
          y = yOffset + (yPos * rowHeight);

          // Places the button over its tile's top-left corner. The button's content is pushed left
          // and up by one third of its content size (one half on 10-inch tablets). Example:
          // measured 48 with padding 8 per side gives content 32 and splitX = x - 8 - 10.
          int childWidth = child.getMeasuredWidth() - child.getPaddingLeft() - child.getPaddingRight();
          int childHeight = child.getMeasuredHeight() - child.getPaddingTop() - child.getPaddingBottom();
          int divisor = device.isTabletAtLeast10Inches() ? 2 : 3;
          int splitX = x - child.getPaddingLeft() - childWidth / divisor;
          int splitY = y - child.getPaddingTop() - childHeight / divisor;

          child.layout(splitX, splitY, splitX + child.getMeasuredWidth(), splitY + child.getMeasuredHeight());

          break;
        case TOOLTIP:
          int tooltipWidth = child.getMeasuredWidth();
          x = halfWidth - tooltipWidth / 2;
          // The tooltip's bottom edge sits at the top of row rowCount / 2, moved down by the arrow
          // height and up by half a gap. Example: 3 rows give row 1, so the tooltip sits above the
          // second row. It is centered horizontally on halfWidth.
          y = yOffset + ((rowCount / 2) * rowHeight) + tooltipArrowHeight - (innerPadding / 2);
          child.layout(x, y - child.getMeasuredHeight(), x + tooltipWidth, y);
          break;
        default:
          throw new IllegalStateException("Unknown: " + type);
      }
    }
  }

  public void updateChildEnabled(int x, int y, boolean isEnabled) {
    // x is the column and y the row, matching the keys setViews builds. The coordinates must lie
    // inside the current grid.
    Point key = new Point(x, y);
    View view = tilesByPosition.get(key);
    updateChildEnabled(view, isEnabled);
  }

  protected void updateChildEnabled(View view, boolean isEnabled) {
    // Tiles with an enabled look stay enabled and only look disabled, so long clicks and drags
    // still reach them. EnabledClickListener then filters their taps by looksEnabled.
    if (view instanceof HasEnabledLook) {
      ((HasEnabledLook) view).setLooksEnabled(isEnabled);
    } else {
      view.setEnabled(isEnabled);
    }
  }

  @Override public boolean dispatchTouchEvent(MotionEvent event) {
    // Children receive every event first. The return value below then overrides their answer for
    // tracked gestures.
    boolean consumeEvent = super.dispatchTouchEvent(event);

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Returning true for the down event keeps later events of the gesture coming through this
        // view. Edit mode is scheduled only while in sale mode.
        lastDownX = event.getX();
        lastDownY = event.getY();
        if (presenter.inSaleMode()) {
          startPressToEditMode();
        }
        return true;

      case MotionEvent.ACTION_MOVE:
        // -1 means the press was already cancelled, either by an earlier move or by edit mode
        // starting, so only the children's result is reported.
        if (lastDownX == -1) {
          return consumeEvent;
        }
        // The first move past the slop may start a drag from the original down point.
        // cancelPressToEditMode then resets lastDownX to -1, so later moves in the gesture take
        // the branch above and no second drag starts.
        if (!touchStill((int) event.getX(), (int) event.getY())) {
          if (presenter.canDragTiles()) {
            startDraggingIfTile(lastDownX, lastDownY);
          }
          cancelPressToEditMode();
        }
        return true;

      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        if (lastDownX == -1) {
          return consumeEvent;
        }
        // Lifting or cancelling before the one-second delay removes the pending startEditing
        // callback.
        cancelPressToEditMode();
        return true;
    }
    return consumeEvent;
  }

  /**
   * Removes the pending callback and forgets the press, which returns dispatchTouchEvent to its
   * untracked branches and makes showEditMode skip the touch ripple.
   */
  protected void cancelPressToEditMode() {
    clearCallback();
    lastDownX = -1;
    lastDownY = -1;
  }

  private void updatePaddings() {
    innerPadding = textTile
        ? res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_text_tile_inner_padding)
        : res.getDimensionPixelSize(device.isLandscapeLongTablet()
            ? com.squareup.marin.R.dimen.marin_gap_grid_padding_wide
            : com.squareup.marin.R.dimen.marin_gap_grid_inner_padding);

    outerPadding = textTile
        ? res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_text_tile_outer_padding)
        : res.getDimensionPixelSize(device.isLandscapeLongTablet()
            ? com.squareup.marin.R.dimen.marin_gap_grid_padding_wide
            : com.squareup.marin.R.dimen.marin_gap_grid_outer_padding);

    // Applies outerPadding on all four sides. onMeasure later replaces top and bottom, and may add
    // a centering offset to both.
    setPadding(outerPadding, outerPadding, outerPadding, outerPadding);
  }

  private boolean touchStill(float x, float y) {
    // Bounds are half-open around the down point. Example: a press at (100, 100) with slop 32
    // stays still for x and y from 68 up to but not including 132.
    return x >= lastDownX - touchSlop
        && y >= lastDownY - touchSlop
        && x < lastDownX + touchSlop
        && y < lastDownY + touchSlop;
  }

  private void setAsDropTarget(final EmptyTile emptyView) {
    emptyView.setOnDragListener((targetView, event) -> {
      int action = event.getAction();

      // The local state is the DragLocalState passed to startDrag by startDraggingTile.
      final View draggedView = ((DragLocalState) event.getLocalState()).draggedView;

      // Drags begun on another page are refused. A false result for the drag-start event stops
      // this view from receiving further events for that drag.
      if (((DragLocalState) event.getLocalState()).pageOfDrag != FavoritePageView.this) {
        return false;
      }

      switch (action) {
        case DragEvent.ACTION_DROP:
          Point blankViewPosition = getViewPosition(emptyView);
          Point droppedViewPosition = getViewPosition(draggedView);

          // Dropping a tile back onto its own cell changes nothing.
          if (droppedViewPosition.equals(blankViewPosition)) {
            return true;
          }

          View deleteButton = deleteButtonsByPosition.remove(droppedViewPosition);

          // Swaps cells. Example: a tile at (0, 0) dropped on the empty tile at (2, 1) retags the
          // empty tile (0, 0) and the tile and its button (2, 1), updates both maps and reports
          // moveTile(0, 0, 2, 1). New Point copies keep tags from sharing mutable map keys.
          emptyView.setTag(R.id.favorite_view_position_tag, new Point(droppedViewPosition));
          emptyView.setDropTarget(false);

          Point newDroppedPosition = new Point(blankViewPosition);
          draggedView.setTag(R.id.favorite_view_position_tag, newDroppedPosition);
          deleteButton.setTag(R.id.favorite_view_position_tag, newDroppedPosition);

          deleteButtonsByPosition.put(newDroppedPosition, deleteButton);

          tilesByPosition.put(blankViewPosition, draggedView);
          tilesByPosition.put(droppedViewPosition, emptyView);

          presenter.moveTile(
              droppedViewPosition.x, droppedViewPosition.y, blankViewPosition.x, blankViewPosition.y);
          // Layout places children by their position tags, so this moves the swapped views on
          // screen.
          requestLayout();
          return true;

        case DragEvent.ACTION_DRAG_LOCATION:
          return true;

        case DragEvent.ACTION_DRAG_ENTERED:
          emptyView.setDropTarget(true);
          return true;

        case DragEvent.ACTION_DRAG_EXITED:
          emptyView.setDropTarget(false);
          return true;

        case DragEvent.ACTION_DRAG_ENDED:
          // Every empty tile that accepted the drag receives the end event. dragEnded acts only
          // once because it clears tempEmptyTileWhileDragging on the first call.
          emptyView.setDropTarget(false);
          dragEnded(draggedView);
          return true;

        case DragEvent.ACTION_DRAG_STARTED:
          // Every empty tile receives the start event. dragStarted creates only one placeholder
          // because it returns early once tempEmptyTileWhileDragging is set.
          dragStarted(draggedView);
          return true;
      }

      return false;
    });
  }

  private void dragEnded(final View draggedView) {
    if (tempEmptyTileWhileDragging == null) {
      return;
    }

    final View emptyTileView = tempEmptyTileWhileDragging;
    tempEmptyTileWhileDragging = null;
    // Removing the placeholder and restoring the tile are deferred with post until the current
    // drag event dispatch has finished. The delete button is looked up at the tile's position
    // after any drop.
    post(() -> {
      removeView(emptyTileView);
      draggedView.setVisibility(VISIBLE);
      Point droppedPosition = getViewPosition(draggedView);
      deleteButtonsByPosition.get(droppedPosition).setVisibility(VISIBLE);
      presenter.endItemDrag();
    });
  }

  private void setDraggable(View view) {
    view.setOnLongClickListener(tileView -> {
      if (presenter.canDragTiles()) {
        startDraggingTile(tileView);
        return true;
      }
      return false;
    });
  }

  private void startDraggingTile(View tileView) {
    // Carries no clip content. The drag is identified by its local state, and flags of 0 keep it
    // within this app's windows.
    ClipData data = ClipData.newPlainText("", "");
    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(tileView);
    tileView.startDrag(data, shadowBuilder, new DragLocalState(tileView, this), 0);
  }

  private void dragStarted(View draggedView) {
    if (tempEmptyTileWhileDragging != null) {
      return;
    }

    // The dragged tile's delete button must be in the map under the tile's current position.
    // Otherwise the drag cannot proceed and this throws with the map sizes for diagnosis.
    Point draggedViewPosition = getViewPosition(draggedView);
    View deleteButton = deleteButtonsByPosition.get(draggedViewPosition);

    if (deleteButton == null) {
      throw new RuntimeException(
          "Could not find delete button for view " + draggedView + " when starting drag, "
              + "on position " + draggedViewPosition
              + " deleteButtonsByPosition:" + deleteButtonsByPosition.size()
              + " tilesByPosition:" + tilesByPosition.size());
    }
    // The tile and its button are hidden rather than removed, and a placeholder empty tile with
    // its plus button shown is laid over the same cell. The placeholder is not added to
    // tilesByPosition.
    draggedView.setVisibility(INVISIBLE);
    deleteButton.setVisibility(INVISIBLE);

    tempEmptyTileWhileDragging = createEmptyView();
    tempEmptyTileWhileDragging.setPlusButtonSize(1);
    tempEmptyTileWhileDragging.setTag(R.id.favorite_view_position_tag, draggedViewPosition);

    addView(tempEmptyTileWhileDragging);
  }

  private void startPressToEditMode() {
    // Clearing first ensures that at most one startEditing callback is ever pending.
    clearCallback();
    postDelayed(startEditing, START_EDITING_DURATION_MS);
  }

  private void startEditing() {
    // If the presenter refuses edit mode, the tracked press is dropped so that later moves do not
    // start drags.
    if (!presenter.canGoToEditMode()) {
      cancelPressToEditMode();
      return;
    }

    Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    v.vibrate(50);

    // The press point is copied before presenter.startEditing, because showEditMode resets
    // lastDownX and lastDownY if it is reached during that call.
    float x = lastDownX;
    float y = lastDownY;
    presenter.startEditing();

    // Clear the press state of all children once editing has started.
    for (int i = 0, count = getChildCount(); i < count; i++) {
      View child = getChildAt(i);
      child.setPressed(false);
    }

    // A press that is still tracked and a presenter that allows dragging let the held tile start
    // dragging at once.
    if (x != -1 && presenter.canDragTiles()) {
      startDraggingIfTile(x, y);
    }
  }

  private void startDraggingIfTile(float x, float y) {
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);

      // Hit-testing uses parent coordinates, which are the same coordinates as the recorded down
      // point. Only regular and stacked tiles start a drag.
      if (!pointInView(child, x, y)) {
        continue;
      }

      ViewType type = getViewType(child);
      switch (type) {
        case TILE_REGULAR:
        case TILE_STACKED:
          startDraggingTile(child);
          break;

        case DELETE:
        case TILE_EMPTY:
        case TOOLTIP:
        default:
          break;
      }
    }
  }

  private void clearCallback() {
    removeCallbacks(startEditing);
  }

  private boolean isEmptyTileView(View view) {
    return getViewType(view) == ViewType.TILE_EMPTY;
  }

  private Point getViewPosition(View view) {
    return (Point) view.getTag(R.id.favorite_view_position_tag);
  }

  private ViewType getViewType(View view) {
    return (ViewType) view.getTag(R.id.favorite_view_type_tag);
  }

  private boolean pointInView(View view, float x, float y) {
    // Right and bottom edges are excluded, so a point on the border between two tiles belongs to
    // only one of them.
    return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
  }

  /**
   * Inner class passed as drag local state. pageOfDrag lets each drop target reject drags started
   * on another page.
   */
  private class DragLocalState {
    private View draggedView;
    private FavoritePageView pageOfDrag;

    private DragLocalState(View draggedView, FavoritePageView pageOfDrag) {
      this.draggedView = draggedView;
      this.pageOfDrag = pageOfDrag;
    }
  }

  /**
   * Every child carries one of these under the view type tag. onMeasure, onLayout and
   * startDraggingIfTile switch on it.
   */
  public enum ViewType {
    DELETE, TILE_EMPTY, TILE_REGULAR, TILE_STACKED, TOOLTIP
  }

  /**
   * Debounced click listener that drops taps on views whose enabled look is off, so tiles disabled
   * in sale mode ignore taps while still receiving long clicks.
   */
  private abstract static class EnabledClickListener extends DebouncedOnClickListener {
    @Override public final void doClick(View v) {
      if (v instanceof HasEnabledLook) {
        if (((HasEnabledLook) v).looksEnabled()) {
          click(v);
        }
      } else {
        click(v);
      }
    }

    public abstract void click(View v);
  }
}
