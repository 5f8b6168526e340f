package com.squareup.debounce;

import android.view.View;
import android.widget.AdapterView;

/**
 * Use this class with the subclasses of {@link DebouncedOnClickListener},
 * {@link DebouncedOnItemClickListener}, and {@link DebouncedOnEditorActionListener} to eliminate
 * application code affected by bouncy Android views.
 *
 * <p>Before: anti-pattern that separates debouncing from triggered action.
 * <pre>
 * public pubilc void onCreate() {
 *   ...
 *   setOnClickListener(okListener);
 * }
 *
 * private final View.OnClickListener okListener = new View.OnClickListener() {
 *   &#64;Override public void onClick(View view) {
 *     // Guard against extra button taps.
 *     if (view.getHandler() != null) {
 *       view.getHandler().removeCallbacks(enableAgain);
 *     }
 *
 *     if (!enabled) {
 *       return;
 *     }
 *
 *     enabled = false;
 *     // reset 'debounce' after a throttling.
 *     view.post(enableAgain);
 *
 *     // Legitimate action we want to do just once.
 *     doSomethingOnlyOnce();
 *   }
 * };
 *
 * private final Runnable enableAgain = new Runnable() {
 *   &#64;Override public void run() {
 *     enabled = true;
 *   }
 * };
 * </pre>
 *
 * <p>After: single point of method declaration.
 * <pre>
 * public pubilc void onCreate() {
 *   ...
 *   setOnClickListener(debounce(new View.OnClickListener() {
 *       &#64;Override public void onClick(View view) {
 *         // Guard against extra button taps.
 *
 *         // Legitimate action we want to do just once.
 *         doSomethingOnlyOnce();
 *       }
 *     }));
 * }
 * </pre>
 *
 */
public final class Debouncers {
  /**
   * One switch is shared by every debounced listener in the process. After any one fires, all the
   * others are refused until enableAgain runs. It is volatile so a read sees the latest write.
   */
  private static volatile boolean enabled = true;

  /**
   * Posted rather than run at once. The switch therefore stays off until the main-thread queue
   * reaches this runnable, so taps already queued behind the first are rejected.
   */
  private static final Runnable enableAgain = new Runnable() {
    @Override public void run() {
      enabled = true;
    }
  };

  /**
   * Return true if the a subsequent call to {@link #attemptPerform(android.view.View)}
   * would succeed and post turn {@link #enableAgain}
   * to undo the effects of performing the debounced action.
   */
  public static boolean canPerform() {
    // Only reads the switch. Unlike attemptPerform, it neither turns it off nor posts a reset.
    return enabled;
  }

  /**
   * Sets the global {@link #enabled} switch directly; meant for tests.
   */
  public static void setEnabledForTesting(boolean value) {
    enabled = value;
  }

  /**
   * The set of debounced actions in the application shares a global {@link #enabled}
   * switch. If the switch is on, this method turns it off, posts a {@code Runnable} to the view
   * which resets the switch to {@code true}, and returns true. Otherwise it returns false.
   */
  public static boolean attemptPerform(View view) {
    if (enabled) {
      enabled = false;
      // If this posted runnable never runs, enabled stays false and every debounced action keeps
      // being refused. setEnabledForTesting is the only other way to turn it back on.
      view.post(enableAgain);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Factory method returns a {@link DebouncedOnClickListener} view listener. Use it
   * wherever you would have a {@link View.OnClickListener}.
   * <p/>
   * The view it's attached to is used for the
   * Handler so it can dispatch a callback to reset the
   * debouncing switch.
   */
  public static DebouncedOnClickListener debounce(final View.OnClickListener listener) {
    return new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        listener.onClick(v);
      }
    };
  }

  /**
   * Factory method returns a {@link DebouncedOnItemClickListener} AdapterView.OnItemClickListener.
   * Use it wherever you would have an {@link AdapterView.OnItemClickListener}.
   */
  public static DebouncedOnItemClickListener debounceItemClick(final AdapterView.OnItemClickListener listener) {
    return new DebouncedOnItemClickListener() {
      @Override public void doItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemClick(parent, view, position, id);
      }
    };
  }

  /**
   * Factory method returns a OnClickListener for views.
   */
  public static DebouncedOnClickListener debounceRunnable(final Runnable action) {
    return new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        action.run();
      }
    };
  }

  private Debouncers() {
    // Throwing here makes even reflective instantiation fail; the class holds only static state.
    throw new AssertionError();
  }
}
