package com.squareup.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import com.squareup.debounce.Debouncers;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Helpers for views: finding, showing and hiding, inflating, animating and measuring. */
public final class Views {
  /** Vibration of a swipe or an error, in milliseconds. */
  static final long VIBRATE_MILLIS = 100;

  private Views() {
  }

  /**
   * The descendant of {@code view} (or {@code view} itself) with {@code id}, cast to the type the
   * caller expects. Throws {@link IllegalArgumentException} when there is none.
   */
  /** The view of {@code activity}'s content with {@code id}; see {@link #findById(View, int)}. */
  public static <T extends View> T findById(Activity activity, @IdRes int id) {
    return findById(activity.getWindow().getDecorView(), id);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findById(View view, @IdRes int id) {
    View found = view.findViewById(id);
    if (found == null) {
      throw new IllegalArgumentException(
          "No view with id " + resourceName(view.getResources(), id) + " in " + view);
    }
    return (T) found;
  }

  private static String resourceName(Resources resources, int id) {
    try {
      return resources.getResourceName(id);
    } catch (Resources.NotFoundException e) {
      return "0x" + Integer.toHexString(id);
    }
  }

  /** The nearest tag for {@code key} on {@code view} or one of its ancestors, or null. */
  @SuppressWarnings("unchecked")
  public static <T> T findInheritedTag(View view, int key) {
    Object current = view;
    while (current instanceof View) {
      Object tag = ((View) current).getTag(key);
      if (tag != null) return (T) tag;
      current = ((View) current).getParent();
    }
    return null;
  }

  public static void setVisibleOrGone(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static void setVisibleOrInvisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public static void setVisible(View view) {
    view.setVisibility(View.VISIBLE);
  }

  public static void setGone(View view) {
    view.setVisibility(View.GONE);
  }

  public static void setInvisible(View view) {
    view.setVisibility(View.INVISIBLE);
  }

  public static boolean isVisible(View view) {
    return view.getVisibility() == View.VISIBLE;
  }

  /** Shows {@code text}, or hides the view (gone) when the text is blank. */
  public static void setTextAndVisibility(TextView view, CharSequence text) {
    view.setText(text);
    setVisibleOrGone(view, !Strings.isBlank(text));
  }

  /** Shows the string {@code textId}; a non-positive id (such as -1) hides the view instead. */
  public static void setTextAndVisibility(TextView view, @StringRes int textId) {
    if (textId <= 0) {
      view.setText(null);
      setGone(view);
    } else {
      view.setText(textId);
      setVisible(view);
    }
  }

  /** The text of {@code view} as a string. */
  public static String getValue(TextView view) {
    return view.getText().toString();
  }

  /** True when every view has text that is not blank. */
  public static boolean isSet(TextView... views) {
    return getEmptyView(views) == null;
  }

  /** The first view whose text is blank, or null when all have text. */
  public static TextView getEmptyView(TextView... views) {
    for (TextView view : views) {
      if (Strings.isBlank(view.getText())) return view;
    }
    return null;
  }

  /** Inflates {@code layoutId} with the parent's layout params, without attaching it. */
  public static <T extends View> T inflate(@LayoutRes int layoutId, ViewGroup parent) {
    return inflate(layoutId, parent, false);
  }

  /**
   * Inflates {@code layoutId} into {@code parent}. When attached, the result is the parent, as
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)} returns it.
   */
  @SuppressWarnings("unchecked")
  public static <T extends View> T inflate(@LayoutRes int layoutId, ViewGroup parent,
      boolean attachToRoot) {
    return (T) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
  }

  /** Inflates {@code layoutId} with no parent. */
  @SuppressWarnings("unchecked")
  public static <T extends View> T inflate(Context context, @LayoutRes int layoutId) {
    return (T) LayoutInflater.from(context).inflate(layoutId, null);
  }

  /**
   * Reads an enum attribute stored as the ordinal of {@code values}; {@code defaultValue} when the
   * attribute is not set.
   */
  public static <T> T getEnum(TypedArray array, int index, T[] values, T defaultValue) {
    int ordinal = array.getInt(index, -1);
    return ordinal < 0 ? defaultValue : values[ordinal];
  }

  /** As {@link #getEnum(TypedArray, int, Object[], Object)}, with the values in a list. */
  public static <T> T getEnum(TypedArray array, int index, java.util.List<T> values,
      T defaultValue) {
    int ordinal = array.getInt(index, -1);
    return ordinal < 0 ? defaultValue : values.get(ordinal);
  }

  public static float getFloatCompat(Resources resources, int id) {
    TypedValue value = new TypedValue();
    resources.getValue(id, value, true);
    return value.getFloat();
  }

  /** {@code dp} in pixels at {@code densityDpi}, rounded. */
  public static int dpToPxRounded(float dp, int densityDpi) {
    return Math.round(dp * densityDpi / DisplayMetrics.DENSITY_DEFAULT);
  }

  public static boolean isPortrait(Context context) {
    return context.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT;
  }

  /** The size of the display in pixels. */
  public static Point getDisplaySize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new Point(metrics.widthPixels, metrics.heightPixels);
  }

  /** Makes the view focusable, by touch too, or not at all. */
  public static void setFocusableReally(View view, boolean focusable) {
    view.setFocusable(focusable);
    view.setFocusableInTouchMode(focusable);
  }

  /** Limits the text to {@code maxLength} characters, replacing any earlier length limit. */
  public static void setMaxLength(TextView view, int maxLength) {
    List<InputFilter> filters = new ArrayList<>();
    for (InputFilter filter : view.getFilters()) {
      if (!(filter instanceof InputFilter.LengthFilter)) filters.add(filter);
    }
    filters.add(new InputFilter.LengthFilter(maxLength));
    view.setFilters(filters.toArray(new InputFilter[0]));
  }

  /** Sets the background resource, keeping the view's padding. */
  public static void setBackgroundResourceCompat(View view, int resId) {
    int left = view.getPaddingLeft();
    int top = view.getPaddingTop();
    int right = view.getPaddingRight();
    int bottom = view.getPaddingBottom();
    view.setBackgroundResource(resId);
    view.setPadding(left, top, right, bottom);
  }

  public static int getVerticalMargins(View view) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (!(params instanceof ViewGroup.MarginLayoutParams)) return 0;
    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
    return margins.topMargin + margins.bottomMargin;
  }

  /** The activity that {@code view}'s context wraps. Throws when there is none. */
  public static Activity getActivity(View view) {
    Context context = view.getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) return (Activity) context;
      context = ((ContextWrapper) context).getBaseContext();
    }
    throw new IllegalStateException("No activity in the context of " + view);
  }

  public static void hideSoftKeyboard(View view) {
    InputMethodManager manager = view.getContext().getSystemService(InputMethodManager.class);
    if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /** Hides the soft keyboard when {@code view} detaches, once. */
  public static void hideSoftKeyboardOnDetach(View view) {
    onDetach(view, () -> hideSoftKeyboard(view));
  }

  public static void restartInput(View view) {
    InputMethodManager manager = view.getContext().getSystemService(InputMethodManager.class);
    if (manager != null) manager.restartInput(view);
  }

  /** True when the window of {@code view} shows the soft keyboard. */
  public static boolean isSoftKeyboardShowing(View view) {
    WindowInsets insets = view.getRootWindowInsets();
    return insets != null && insets.isVisible(WindowInsets.Type.ime());
  }

  /** Vibrates briefly, as for a swipe. */
  public static void vibrate(Context context) {
    Vibrator vibrator = context.getSystemService(Vibrator.class);
    if (vibrator == null || !vibrator.hasVibrator()) return;
    vibrator.vibrate(
        VibrationEffect.createOneShot(VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE));
  }

  /** Runs {@code action} once, the next time {@code view} detaches from its window. */
  public static void onDetach(View view, Runnable action) {
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override public void onViewAttachedToWindow(View v) {
      }

      @Override public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        action.run();
      }
    });
  }

  /** Ends {@code animator} when {@code view} detaches, so it doesn't run on a dead view. */
  public static void endOnDetach(Animator animator, View view) {
    onDetach(view, animator::end);
  }

  /** Sets a debounced click listener (see {@link Debouncers}) that runs {@code block}. */
  public static void onClickDebounced(View view, Function1<? super View, Unit> block) {
    view.setOnClickListener(Debouncers.debounce(block::invoke));
  }

  /**
   * Calls {@code callback} with the view's size once it has been measured: at once when it
   * already has been, otherwise before its next draw.
   */
  public static void waitForMeasure(View view, OnMeasuredCallback callback) {
    waitFor(view, callback, false);
  }

  /** As {@link #waitForMeasure}, but waits until the view has a height. */
  public static void waitForHeightMeasure(View view, OnMeasuredCallback callback) {
    waitFor(view, callback, true);
  }

  private static void waitFor(View view, OnMeasuredCallback callback, boolean needHeight) {
    if (isMeasured(view, needHeight)) {
      callback.onMeasured(view, view.getWidth(), view.getHeight());
      return;
    }
    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override public boolean onPreDraw() {
        if (!isMeasured(view, needHeight)) return true;
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) observer.removeOnPreDrawListener(this);
        callback.onMeasured(view, view.getWidth(), view.getHeight());
        return true;
      }
    });
  }

  private static boolean isMeasured(View view, boolean needHeight) {
    if (view.isLayoutRequested()) return false;
    return needHeight ? view.getHeight() > 0 : view.getWidth() > 0 || view.getHeight() > 0;
  }

  public static void fadeIn(View view, int durationMs) {
    fadeIn(view, 0L, durationMs);
  }

  public static void fadeIn(View view, long durationMs) {
    fadeIn(view, 0L, durationMs);
  }

  public static void fadeIn(View view, int startDelayMs, int durationMs) {
    fadeIn(view, (long) startDelayMs, (long) durationMs);
  }

  /** Shows {@code view} from transparent to opaque after {@code startDelayMs}. */
  public static void fadeIn(View view, long startDelayMs, long durationMs) {
    view.animate().cancel();
    if (view.getVisibility() != View.VISIBLE) {
      view.setAlpha(0f);
      view.setVisibility(View.VISIBLE);
    }
    view.animate().alpha(1f).setStartDelay(startDelayMs).setDuration(durationMs)
        .setListener(null);
  }

  public static void fadeOut(View view, long durationMs, Function1<? super View, Unit> endAction) {
    fadeOut(view, 0L, durationMs, endAction);
  }

  /**
   * Fades {@code view} to transparent after {@code startDelayMs}, then restores its alpha and
   * runs {@code endAction}. A cancelled fade doesn't run it.
   */
  public static void fadeOut(View view, long startDelayMs, long durationMs,
      Function1<? super View, Unit> endAction) {
    view.animate().cancel();
    float alpha = view.getAlpha();
    view.animate().alpha(0f).setStartDelay(startDelayMs).setDuration(durationMs)
        .setListener(new AnimatorListenerAdapter() {
          private boolean cancelled;

          @Override public void onAnimationCancel(Animator animation) {
            cancelled = true;
          }

          @Override public void onAnimationEnd(Animator animation) {
            view.animate().setListener(null);
            if (cancelled) return;
            view.setAlpha(alpha);
            endAction.invoke(view);
          }
        });
  }

  public static void fadeOutToGone(View view, int durationMs) {
    fadeOutToGone(view, (long) durationMs);
  }

  /** Fades {@code view} out, then makes it gone. */
  public static void fadeOutToGone(View view, long durationMs) {
    if (view.getVisibility() != View.VISIBLE) return;
    fadeOut(view, durationMs, v -> {
      v.setVisibility(View.GONE);
      return Unit.INSTANCE;
    });
  }

  public static void fadeOutToInvisible(View view, int durationMs) {
    fadeOutToInvisible(view, (long) durationMs);
  }

  /** Fades {@code view} out, then makes it invisible. */
  public static void fadeOutToInvisible(View view, long durationMs) {
    if (view.getVisibility() != View.VISIBLE) return;
    fadeOut(view, durationMs, v -> {
      v.setVisibility(View.INVISIBLE);
      return Unit.INSTANCE;
    });
  }

  /** Fades {@code from} out to gone while {@code to} fades in. */
  public static void crossFade(View from, View to, long durationMs) {
    fadeOutToGone(from, durationMs);
    fadeIn(to, durationMs);
  }

  /** True unless test instrumentation (Espresso) runs, which wants no animations. */
  public static boolean noAnimationsForInstrumentation() {
    try {
      Class.forName("androidx.test.espresso.Espresso");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /** A bitmap of the view as drawn now, or null when it has no size or memory runs out. */
  public static Bitmap tryCopyToBitmap(View view) {
    int width = view.getWidth();
    int height = view.getHeight();
    if (width <= 0 || height <= 0) return null;
    try {
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      view.draw(new Canvas(bitmap));
      return bitmap;
    } catch (OutOfMemoryError e) {
      return null;
    }
  }

  /** As {@link #tryCopyToBitmap}, wrapped in a drawable. */
  public static BitmapDrawable tryCopyToBitmapDrawable(View view) {
    Bitmap bitmap = tryCopyToBitmap(view);
    return bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap);
  }

  /** {@code bitmap} with the drawable {@code overlayId} drawn over it. */
  public static LayerDrawable createOverlaidDrawable(Resources resources, Bitmap bitmap,
      int overlayId) {
    return createOverlaidDrawable(resources, new BitmapDrawable(resources, bitmap), overlayId);
  }

  /** {@code drawable} with the drawable {@code overlayId} drawn over it. */
  public static LayerDrawable createOverlaidDrawable(Resources resources, Drawable drawable,
      int overlayId) {
    Drawable overlay = resources.getDrawable(overlayId, null);
    return new LayerDrawable(new Drawable[] { drawable, overlay });
  }

  /** Clears the backgrounds and images of the view and all its descendants. */
  public static void nullViewDrawablesRecursive(View view) {
    if (view == null) return;
    view.setBackground(null);
    if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        nullViewDrawablesRecursive(group.getChildAt(i));
      }
    }
  }

  /** Lets taps anywhere in {@code parent} go to {@code child}, once both are laid out. */
  public static void expandTouchArea(View parent, View child) {
    parent.post(() -> {
      Rect bounds = new Rect(0, 0, parent.getWidth(), parent.getHeight());
      parent.setTouchDelegate(new TouchDelegate(bounds, child));
    });
  }

  /** Clicks {@code view} when a touch on it is lifted, without waiting for the tap timeout. */
  public static void performClickOnUp(View view) {
    view.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP
          && pointInViewRaw(v, event.getRawX(), event.getRawY())) {
        v.performClick();
        return true;
      }
      return false;
    });
  }

  /** True when the screen point lies within the view. */
  public static boolean pointInViewRaw(View view, float rawX, float rawY) {
    return getLocationOfViewOnScreen(view).contains((int) rawX, (int) rawY);
  }

  /** The view's bounds in screen coordinates. */
  public static Rect getLocationOfViewOnScreen(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return new Rect(location[0], location[1], location[0] + view.getWidth(),
        location[1] + view.getHeight());
  }

  /** Fills {@code location} and {@code rect} with the view's place in its window. */
  public static Rect locationOfViewInWindow(View view, int[] location, Rect rect) {
    view.getLocationInWindow(location);
    rect.set(location[0], location[1], location[0] + view.getWidth(),
        location[1] + view.getHeight());
    return rect;
  }

  /** Asks the scrolling ancestors to bring the whole view on screen. */
  public static void scrollToVisible(View view) {
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
  }

  public static int getLeftRelativeToHost(View view, View host) {
    int left = 0;
    for (View current = view; current != host && current != null; current = parentView(current)) {
      left += current.getLeft() - current.getScrollX();
    }
    return left;
  }

  public static int getTopRelativeToHost(View view, View host) {
    int top = 0;
    for (View current = view; current != host && current != null; current = parentView(current)) {
      top += current.getTop() - current.getScrollY();
    }
    return top;
  }

  public static int getBottomRelativeToHost(View view, View host) {
    return getTopRelativeToHost(view, host) + view.getHeight();
  }

  /** Sets {@code bounds} to the view's rectangle in the coordinates of {@code host}. */
  public static void getBoundsRelativeToHost(View view, View host, Rect bounds) {
    int left = getLeftRelativeToHost(view, host);
    int top = getTopRelativeToHost(view, host);
    bounds.set(left, top, left + view.getWidth(), top + view.getHeight());
  }

  private static View parentView(View view) {
    ViewParent parent = view.getParent();
    return parent instanceof View ? (View) parent : null;
  }
}
