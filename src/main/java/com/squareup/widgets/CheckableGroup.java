package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.squareup.debounce.DebouncedOnClickListener;

import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>A layout view that that can contains {@link Checkable} children. The default checked state of
 * each child is respected. In other words, a child whose checked state is true when the view is
 * added to the hierarchy will be checked (if it wasn't already).</p>
 *
 * <p>By default, CheckableGroup will act as like a {@link android.widget.RadioGroup}, only allowing
 * a single checked button. However, CheckableGroup can be set to support multiple checked items
 * by setting {@code singleChoice = false} via xml.</p>
 *
 * <p>CheckableGroup can display its contents into either 1 or 2 linear layouts (either horizontally
 * or vertically). When {@code twoColumns = true} via xml, buttons are aligned beneath each other.
 * </p>
 *
 * <p>CheckableGroup supports setting the initial checked button with an xml attribute. Use
 * {@code sqCheckedButton} to specify the button to check once the hierarchy is inflated.
 * </p>
 *
 * <p> {@code android:divider} and {@code showDividers} will apply to CheckableGroup as expected.
 */
public class CheckableGroup extends LinearLayout {

  /**
   * Interface definition for a callback to be invoked when a checked button in this group is
   * clicked.
   */
  public interface OnCheckedClickListener {

    /**
     * Called when a checked button in this group is clicked.
     *
     * @return True if the click was handled and the group should not process it further.
     */
    boolean onCheckedClicked(CheckableGroup group, int checkedId);
  }

  /**
   * Interface definition for a callback to be invoked when a button in this group has its checked
   * status changed.
   */
  public interface OnCheckedChangeListener {

    /**
     * Called when a button in this group has its checked status changed.
     *
     * @param group The group in which the checked button has changed.
     * @param checkedId The unique identifier of the changed button.
     * @param previousCheckedId The unique identifier of the previously checked button; -1 if no
     * button was previously checked or the button was unchecked.
     */
    void onCheckedChanged(CheckableGroup group, int checkedId, int previousCheckedId);
  }

  /**
   * Bundle keys for saved state. Changing them stops earlier saved state from restoring.
   */
  private static final String SUPER_STATE = "super";
  private static final String CHECKED_IDS = "checkedId";

  // holds the checked id; the normal behavior is to be in single choice mode, thus only a single
  // checked button.
  private final Set<Integer> checkedIds;

  // tracks children radio buttons checked state
  private CheckedStateTracker mChildOnCheckedChangeListener;
  // when true, mChildOnCheckedChangeListener discards checked change events
  private boolean mProtectFromCheckedChange = false;
  private OnCheckedChangeListener mOnCheckedChangeListener;
  private OnCheckedClickListener mOnCheckedClickListener;
  private PassThroughHierarchyChangeListener mPassThroughListener;

  /**
   * While true, addView passes views straight to LinearLayout, so the column layouts skip
   * checked-state tracking and column routing.
   */
  private boolean addingColumns;

  private boolean singleChoice;
  private final boolean twoColumns;

  private LinearLayout leftColumnLayout;
  private LinearLayout rightColumnLayout;

  /**
   * Set during onRestoreInstanceState so setCheckedId records ids without calling the change
   * listener.
   */
  private boolean restoringState;

  /**
   * {@inheritDoc}
   */
  public CheckableGroup(Context context, AttributeSet attrs) {
    super(context, attrs);

    // CheckableGroup works more like a group of buttons in the same radio group.
    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.CheckableGroup,
            android.R.attr.radioButtonStyle, 0);

    singleChoice = a.getBoolean(R.styleable.CheckableGroup_singleChoice, true);

    twoColumns = a.getBoolean(R.styleable.CheckableGroup_twoColumns, false);
    // The id is stored before any child exists and is only applied to a view in onFinishInflate.
    final int checkedButtonId = a.getResourceId(R.styleable.CheckableGroup_sqCheckedButton, NO_ID);

    checkedIds = new HashSet<Integer>();
    if (checkedButtonId != NO_ID) {
      checkedIds.add(checkedButtonId);
    }

    mChildOnCheckedChangeListener = new CheckedStateTracker();
    mPassThroughListener = new PassThroughHierarchyChangeListener();
    
    if (twoColumns) {
      setOrientation(HORIZONTAL);
      // Gather setup params
      int dividers = getShowDividers();
      Drawable divider = a.getDrawable(R.styleable.CheckableGroup_android_divider);
      // The divider's intrinsic height becomes the left margin of the right column, i.e. the gap
      // between the columns.
      int dividerWidth = divider != null ? divider.getIntrinsicHeight() : 0;

      // Set up the columns
      leftColumnLayout = new LinearLayout(context, null);
      leftColumnLayout.setOrientation(VERTICAL);
      leftColumnLayout.setDividerDrawable(divider);
      leftColumnLayout.setShowDividers(dividers);

      rightColumnLayout = new LinearLayout(context, null);
      rightColumnLayout.setOrientation(VERTICAL);
      rightColumnLayout.setDividerDrawable(divider);
      rightColumnLayout.setShowDividers(dividers);

      // Zero width with weight 1 on both columns gives each column half of the width.
      LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
      LayoutParams dividerParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
      dividerParams.setMargins(dividerWidth, 0, 0, 0);

      // Special case for adding the columns so we don't go through our addView checker
      addingColumns = true;
      addView(leftColumnLayout, layoutParams);
      addView(rightColumnLayout, dividerParams);
      addingColumns = false;

      // Track children added to the columns.
      leftColumnLayout.setOnHierarchyChangeListener(mPassThroughListener);
      rightColumnLayout.setOnHierarchyChangeListener(mPassThroughListener);
    } else {
      int isHorizontal = a.getBoolean(R.styleable.CheckableGroup_isHorizontal, false) ? HORIZONTAL : VERTICAL;
      setOrientation(isHorizontal);
      // Calls super because this class's override only stores a user listener.
      super.setOnHierarchyChangeListener(mPassThroughListener);
    }
    a.recycle();
  }

  /**
   * {@inheritDoc}
   */
  @Override public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
    // the user listener is delegated to our pass-through listener
    mPassThroughListener.mOnHierarchyChangeListener = listener;
  }

  /**
   * {@inheritDoc}
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The flag makes the tracker ignore the checked changes caused here, and the change listener
    // is not called for the initial ids.
    mProtectFromCheckedChange = true;
    for(Integer checkedId : checkedIds) {
      setCheckedStateForView(checkedId, true);
    }
    mProtectFromCheckedChange = false;
  }

  @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (addingColumns) {
      super.addView(child, index, params);
      return;
    }

    if (child instanceof Checkable) {
      giveIdIfNone(child);
    }

    // A child that is already checked replaces the current check in single choice mode. The old
    // view is unchecked while the tracker is muted.
    if (child instanceof Checkable && ((Checkable) child).isChecked()) {
      mProtectFromCheckedChange = true;
      if (!checkedIds.isEmpty() && singleChoice) {
        setCheckedStateForView(checkedIds.iterator().next(), false);
      }
      mProtectFromCheckedChange = false;
      setCheckedId(child.getId());
    }

    if (twoColumns) {
      // Children alternate left, right, left. Five children give 3 on the left and 2 on the right.
      // The index is ignored in this mode.
      if (leftColumnLayout.getChildCount() == rightColumnLayout.getChildCount()) {
        leftColumnLayout.addView(child, params);
      } else {
        rightColumnLayout.addView(child, params);
      }
    } else {
      super.addView(child, index, params);
    }
  }

  /** Checked state is kept by id, so every tracked child gets a unique one. */
  private static void giveIdIfNone(View child) {
    if (child.getId() == View.NO_ID) {
      child.setId(generateViewId());
    }
  }

  public void setSingleChoiceMode(boolean singleChoice) {
    // Entering single choice clears every check, since several may be set. Leaving it keeps the
    // checks.
    this.singleChoice = singleChoice;
    if (singleChoice) {
      clearChecked();
    }
  }

  /**
   * <p>Sets the selection to the radio button whose identifier is passed in parameter. Using -1 as
   * the selection identifier clears the selection; such an operation is equivalent to invoking
   * {@link #clearChecked()}.</p>
   *
   * @see #clearChecked()
   */
  public void check(int id) {
    // don't even bother
    if (id != -1 && (checkedIds.contains(id))) {
      // An id that is already checked is a no-op, and no listener is called.
      return;
    }

    // In multi choice the earlier checks stay. In single choice the set holds at most one id,
    // which is unchecked here.
    mProtectFromCheckedChange = true;
    if (!checkedIds.isEmpty() && singleChoice) {
      setCheckedStateForView(checkedIds.iterator().next(), false);
    }

    // An id of -1, or one with no Checkable view, clears all checks instead.
    boolean checkedView = id != -1 && setCheckedStateForView(id, true);
    mProtectFromCheckedChange = false;
    if (checkedView) {
      setCheckedId(id);
    } else {
      // no such button;
      clearChecked();
    }
  }

  /**
   * If a checkable view with the provided id exists, uncheck it and notify any listeners.
   * Otherwise, don't modify state.
   */
  public void uncheck(int uncheckId) {
    // False when no Checkable view has this id. Then nothing changes and no listener is called.
    if (setCheckedStateForView(uncheckId, false)) {
      checkedIds.remove(uncheckId);
      if (mOnCheckedChangeListener != null) {
        // The unchecked id is passed as checkedId, with -1 as the previous id.
        mOnCheckedChangeListener.onCheckedChanged(this, uncheckId, -1);
      }
    }
  }

  /**
   * Toggles check on the provided id. If the id is currently checked, it will be uncheck. If it is
   * unchecked, it will be checked.
   */
  public void toggle(int id) {
    if (checkedIds.contains(id)) {
      uncheck(id);
    } else {
      check(id);
    }
  }

  public void startAnimationOnCheckable(int id, Animation animation) {
    View checkable = findViewById(id);
    // findViewById searches the whole subtree, columns included. A missing id throws rather than
    // being ignored.
    if (checkable == null) {
      throw new InvalidParameterException("The checkable doesn't exist.");
    }
    checkable.startAnimation(animation);
  }

  private void setCheckedId(int id) {
    // Stays -1 in multi choice or when nothing was checked.
    int previousCheckedId = -1;
    if (singleChoice && !checkedIds.isEmpty()) {
      previousCheckedId = checkedIds.iterator().next();
      checkedIds.remove(previousCheckedId);
    }

    checkedIds.add(id);
    // The id is recorded even while restoring. Only the notification is skipped.
    if (mOnCheckedChangeListener != null && !restoringState) {
      mOnCheckedChangeListener.onCheckedChanged(this, id, previousCheckedId);
    }
  }

  /**
   * Returns whether a Checkable view with this id was found anywhere in the subtree and set.
   */
  private boolean setCheckedStateForView(int viewId, boolean checked) {
    View checkedView = findViewById(viewId);
    if (checkedView != null && checkedView instanceof Checkable) {
      ((Checkable) checkedView).setChecked(checked);
      return true;
    }
    return false;
  }

  /**
   * <p>Returns the identifiers of the checked buttons in this group. Upon empty selection, the
   * returned set is empty.</p>
   *
   * @return a copy of the ids of the checked buttons in this group
   * @see #check(int)
   * @see #clearChecked()
   */
  public Set<Integer> getCheckedIds() {
    // The empty set is immutable, and otherwise a copy is returned, so callers can never change
    // the group's state through it.
    if (checkedIds.isEmpty()) {
      return Collections.emptySet();
    }

    // don't give them our internal set, which will be modified
    return new HashSet<Integer>(checkedIds);
  }

  /**
   * <p>Returns the identifier of the selected radio button in this group. Upon empty selection, the
   * returned value is -1. Only supported when {@link #singleChoice} is true.</p>
   *
   * @return the unique id of the selected radio button in this group, or -1 if no selection.
   * @see #check(int)
   * @see #clearChecked()
   */
  public int getCheckedId() {
    // Several ids may be checked in multi choice, so there is no single answer.
    if (!singleChoice) {
      throw new IllegalStateException("Can't get single checked Id in multiChoice mode!");
    }

    if (checkedIds.isEmpty()) {
      return -1;
    }

    return checkedIds.iterator().next();
  }

  public boolean isChecked() {
    return !checkedIds.isEmpty();
  }

  /**
   * <p>Clears the selection. When the selection is cleared, no radio button in this group is
   * selected and {@link #getCheckedId()} returns -1.</p>
   *
   * @see #check(int)
   */
  public void clearChecked() {
    // Unchecks the views, then empties the set. The change listener is not called.
    mProtectFromCheckedChange = true;
    for(Integer checkedId : checkedIds) {
      setCheckedStateForView(checkedId, false);
    }
    mProtectFromCheckedChange = false;

    checkedIds.clear();
  }

  /**
   * <p>Register a callback to be invoked when the checked radio button changes in this group.</p>
   *
   * @param listener the callback to call on checked state change
   */
  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    mOnCheckedChangeListener = listener;
  }

  /**
   * <p>Get the callback that will be invoked when the checked radio button changes in this
   * group.</p>
   *
   * @return the callback to call on checked state change, or null if not registered.
   */
  public CheckableGroup.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  public void setOnCheckedClickListener(OnCheckedClickListener listener) {
    this.mOnCheckedClickListener = listener;
  }

  @Override public CheckableGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new CheckableGroup.LayoutParams(getContext(), attrs);
  }

  /**
   * Only this class's LayoutParams pass. Other params are converted before the child is added.
   */
  @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof CheckableGroup.LayoutParams;
  }

  @Override protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    // Reports this class name to accessibility services in place of LinearLayout's.
    event.setClassName(CheckableGroup.class.getName());
  }

  /**
   * {@inheritDoc}
   */
  @Override public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setClassName(CheckableGroup.class.getName());
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    Bundle bundle = new Bundle();
    bundle.putParcelable(SUPER_STATE, superState);

    // Ids are stored in the set's iteration order, which has no meaning.
    int[] checkedIdsArray = new int[checkedIds.size()];
    int i = 0;
    for(Integer checkedId : checkedIds) {
      checkedIdsArray[i] = checkedId.intValue();
      i++;
    }
    bundle.putIntArray(CHECKED_IDS, checkedIdsArray);

    return bundle;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // Assumes the state is the Bundle built by onSaveInstanceState.
    Bundle bundle = (Bundle) state;
    Parcelable superState = bundle.getParcelable(SUPER_STATE);
    super.onRestoreInstanceState(superState);

    int[] checkedIds = bundle.getIntArray(CHECKED_IDS);
    // Replays each id through check(). In single choice each call replaces the last. Ids with no
    // Checkable view clear all checks.
    restoringState = true;
    for(int checkedId : checkedIds) {
      check(checkedId);
    }
    restoringState = false;
  }

  /**
   * <p>This set of layout parameters defaults the width and the height of the children to
   * {@link android.view.ViewGroup.LayoutParams#WRAP_CONTENT} when they are not specified in the XML
   * file. Otherwise, this class uses the value read from the XML file.</p>
   *
   * @see android.widget.LinearLayout.LayoutParams for a list of all child view attributes
   */
  public static class LayoutParams extends LinearLayout.LayoutParams {

    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
    }

    public LayoutParams(int w, int h) {
      super(w, h);
    }

    public LayoutParams(int w, int h, float initWeight) {
      super(w, h, initWeight);
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
      super(p);
    }

    public LayoutParams(MarginLayoutParams source) {
      super(source);
    }

    /**
     * {@inheritDoc}
     */
    @Override protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
      // A missing layout_width or layout_height falls back to WRAP_CONTENT instead of being
      // required.
      if (a.hasValue(widthAttr)) {
        width = a.getLayoutDimension(widthAttr, "layout_width");
      } else {
        width = WRAP_CONTENT;
      }

      if (a.hasValue(heightAttr)) {
        height = a.getLayoutDimension(heightAttr, "layout_height");
      } else {
        height = WRAP_CONTENT;
      }
    }
  }

  /**
   * <p>Tracks checked state changes and clicks of the checkable children, and updates the
   * group's checked ids accordingly.</p>
   */
  private class CheckedStateTracker extends DebouncedOnClickListener
      implements CompoundButton.OnCheckedChangeListener {

    @Override public void onCheckedChanged(CompoundButton view, boolean isChecked) {
      // prevents from infinite recursion
      if (mProtectFromCheckedChange) {
        return;
      }

      mProtectFromCheckedChange = true;
      // In single choice the currently checked view is unchecked with the flag set, so its own
      // callback is ignored.
      if (!checkedIds.isEmpty() && singleChoice) {
        setCheckedStateForView(checkedIds.iterator().next(), false);
      }
      mProtectFromCheckedChange = false;

      int id = view.getId();
      setCheckedId(id);
    }

    @Override public void doClick(View v) {
      // A click on an already checked child goes first to mOnCheckedClickListener. Returning true
      // ends the handling there.
      if (checkedIds.contains(v.getId())
          && mOnCheckedClickListener != null
          && mOnCheckedClickListener.onCheckedClicked(CheckableGroup.this, v.getId())) {
        return;
      }

      // Single choice re-checking the same id is a no-op. Multi choice flips the state.
      if (singleChoice) {
        check(v.getId());
      } else {
        toggle(v.getId());
      }
    }
  }

  /**
   * <p>A pass-through listener acts upon the events and dispatches them to another listener. This
   * allows the group to set its own internal hierarchy change listener without preventing
   * the user to setup his.</p>
   */
  private class PassThroughHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {

    private OnHierarchyChangeListener mOnHierarchyChangeListener;

    /**
     * {@inheritDoc}
     */
    public void onChildViewAdded(View parent, View child) {
      // It's possible to add children on the left column or right column directly--we'll have to
      // check what sort of hierarchy change it is to set its on checked change listener.
      if (parent == CheckableGroup.this || parent == leftColumnLayout || parent == rightColumnLayout) {
        if (child instanceof Checkable) {
          giveIdIfNone(child);

          if (((Checkable) child).isChecked() && !checkedIds.contains(child.getId())) {
            mProtectFromCheckedChange = true;
            if (!checkedIds.isEmpty() && singleChoice) {
              int checkedId = checkedIds.iterator().next();
              setCheckedStateForView(checkedId, false);
            }
            mProtectFromCheckedChange = false;
            setCheckedId(child.getId());
          }

          // CompoundButtons report through their checked-change callback. Other Checkables are
          // driven by the debounced click listener.
          if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener(mChildOnCheckedChangeListener);
          } else {
            child.setOnClickListener(mChildOnCheckedChangeListener);
          }
        }
      }

      // The user listener is called for every parent, after the group's own handling.
      if (mOnHierarchyChangeListener != null) {
        mOnHierarchyChangeListener.onChildViewAdded(parent, child);
      }
    }

    /**
     * {@inheritDoc}
     */
    public void onChildViewRemoved(View parent, View child) {
      if (parent == CheckableGroup.this || parent == leftColumnLayout || parent == rightColumnLayout) {
        // Detaches the group's listener so the removed child no longer changes the group.
        if (child instanceof CompoundButton) {
          ((CompoundButton) child).setOnCheckedChangeListener(null);
        } else if (child instanceof Checkable){
          child.setOnClickListener(null);
        }

        final int id = child.getId();
        // Removing a checked child drops its id without calling the change listener.
        if (checkedIds.contains(id)) {
          setCheckedStateForView(id, false);
          checkedIds.remove(id);
        }
      }

      if (mOnHierarchyChangeListener != null) {
        mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
      }
    }
  }
}
