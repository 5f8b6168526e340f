package com.squareup.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityRecord;
import android.widget.FrameLayout;

import com.squareup.util.Views;

/**
 * Container that appends a record carrying its own content description to the
 * {@link AccessibilityEvent}s sent by its children, so that an ancestor set up with
 * {@link AccessibilityScrubberSetup} can send a scrubbed copy instead.
 *
 * The container is GONE whenever all of its children are GONE.
 */
public class AccessibilityScrubber extends FrameLayout {

  private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

  public AccessibilityScrubber(Context context, AttributeSet attrs) {
    super(context, attrs);

    // super.getContentDescription() returns any description set from XML. A null or empty one
    // falls back to the default string.
    CharSequence contentDescription = super.getContentDescription();
    String defaultContentDescription = context.getResources().getString(
        R.string.accessibility_scrubber_default_content_description);
    setContentDescription(contentDescription == null || contentDescription.length() == 0
        ? defaultContentDescription : contentDescription);

    // The listener recomputes visibility after every layout pass, so the all-children-GONE rule
    // tracks later child changes.
    onGlobalLayoutListener = this::setVisibility;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Attaching without an ancestor tagged by AccessibilityScrubberSetup fails at once rather than
    // sending unscrubbed events.
    boolean initialized = Views.findInheritedTag(this, R.id.accessibility_scrubber_setup) != null;
    if (!initialized) {
      throw new IllegalStateException("Expected an ancestor to have been initialized with " +
          AccessibilityScrubberSetup.class.getSimpleName());
    }
    getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    // Visibility is applied right away rather than waiting for the first layout pass.
    setVisibility();
  }

  @Override protected void onDetachedFromWindow() {
    // The listener is removed before super so it is not left registered on the observer after
    // detach.
    getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    super.onDetachedFromWindow();
  }

  /**
   * Appends a record with this view's content description to every event sent by a child.
   */
  @Override public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
    AccessibilityRecord record = AccessibilityRecord.obtain();
    record.setSource(this);
    // The canonical class name is the marker getPiiRecord looks for. Changing either side breaks
    // the lookup.
    record.setClassName(getClass().getCanonicalName());
    record.setContentDescription(getContentDescription());
    event.appendRecord(record);
    // The record is appended before the event moves up, so ancestors see it.
    return super.onRequestSendAccessibilityEvent(child, event);
  }

  /**
   * Returns the record appended by an {@link AccessibilityScrubber}, or null if there is none.
   */
  public static AccessibilityRecord getPiiRecord(AccessibilityEvent event) {
    // The first match wins. With nested scrubbers the innermost appends first, so its record is
    // returned.
    int last = event.getRecordCount();
    String myClassname = AccessibilityScrubber.class.getCanonicalName();
    for (int i = 0; i < last; i++) {
      AccessibilityRecord record = event.getRecord(i);
      CharSequence claimedClassname = record.getClassName();
      if (claimedClassname != null && claimedClassname.toString().equals(myClassname)) {
        return record;
      }
    }
    return null;
  }

  /**
   * Sends a copy of the given {@link AccessibilityEvent} whose content description is taken
   * from the given record instead of the original source.
   */
  public static void sendPiiScrubbedEvent(View view, AccessibilityEvent event,
      AccessibilityRecord record) {
    // Only the type, class, package, enabled flag and action are copied. The original text and
    // source are left out, so the record's description stands in for them.
    AccessibilityEvent safeEvent = AccessibilityEvent.obtain(event.getEventType());
    safeEvent.setClassName(event.getClassName());
    safeEvent.setPackageName(event.getPackageName());
    safeEvent.setEnabled(event.isEnabled());
    safeEvent.appendRecord(record);
    safeEvent.setContentDescription(record.getContentDescription());
    safeEvent.setAction(event.getAction());
    Accessibility.submitAccessibilityEvent(view.getContext(), safeEvent);
  }

  private void setVisibility() {
    // No children, or only GONE ones, gives GONE. An INVISIBLE child still makes this VISIBLE.
    int visibility = GONE;
    for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
      View childView = getChildAt(i);
      if (childView.getVisibility() != GONE) {
        visibility = VISIBLE;
        break;
      }
    }
    setVisibility(visibility);
  }

  public void setContentDescription(int resId) {
    setContentDescription(getContext().getResources().getText(resId));
  }
}
