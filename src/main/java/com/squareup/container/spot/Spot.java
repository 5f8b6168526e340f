package com.squareup.container.spot;

import android.animation.AnimatorSet;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Array;

/**
 * Describes the animations used when a screen enters or exits, for both the forward and the
 * backward direction.
 */
public abstract class Spot implements Parcelable {
  public enum Direction {
    FORWARD, BACKWARD
  }

  public static boolean SUPPRESS_ANIMATIONS_FOR_TESTS = false;

  public final boolean isOverlay;

  protected Spot() {
    this(false);
  }

  /**
   * isOverlay is fixed at construction, and the no-argument constructor makes a non-overlay spot.
   */
  protected Spot(boolean isOverlay) {
    this.isOverlay = isOverlay;
  }

  protected abstract void forwardIncomingAnimation(
      AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView);

  protected abstract void forwardOutgoingAnimation(
      AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView);

  protected abstract void backwardIncomingAnimation(
      AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView);

  protected abstract void backwardOutgoingAnimation(
      AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView);

  /**
   * Override if you require Spot to apply no decorations to existing backgrounds.
   */
  public boolean skipTemporaryBackground() {
    return false;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Nothing is written, because every creator from forSpotSingleton returns a fixed instance
   * without reading the parcel.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
  }

  /**
   * Returns {@link android.R.integer#config_shortAnimTime}, the duration used by the generic
   * {@link com.squareup.container.spot.Spot}'s.
   */
  static int shortDuration(View view) {
    // The view is needed only for access to its resources.
    return view.getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  /**
   * Appends the incoming animation for the given direction to the provided
   * {@link android.animation.AnimatorSet}.
   */
  public final void addEnterAnimation(
      AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene, Direction direction) {
    // Any direction other than FORWARD, including null, takes the backward path.
    if (direction == Direction.FORWARD) {
      forwardIncomingAnimation(animatorSet, hostContainer, incomingScene, outgoingScene);
    } else {
      backwardIncomingAnimation(animatorSet, hostContainer, incomingScene, outgoingScene);
    }
  }

  public final void addExitAnimation(
      AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene, Direction direction) {
    if (direction == Direction.FORWARD) {
      forwardOutgoingAnimation(animatorSet, hostContainer, incomingScene, outgoingScene);
    } else {
      backwardOutgoingAnimation(animatorSet, hostContainer, incomingScene, outgoingScene);
    }
  }

  static class Constants {
    /**
     * Value for {@link #isOverlay} when the spot animates on top of the previous screen.
     */
    static final boolean OVERLAY = true;

    /**
     * Duration in milliseconds of the grow animations.
     */
    static final int GROW_TIME = 110;
  }

  /**
   * Creator that always returns the given singleton instead of reading anything from the parcel.
   */
  public static <T extends Spot> Parcelable.Creator<T> forSpotSingleton(final T spotInstanceOverride) {
    return new Parcelable.Creator<T>() {
      @Override public T createFromParcel(Parcel source) {
        return spotInstanceOverride;
      }

      @Override public T[] newArray(int size) {
        // The array is created with the instance's runtime class, so callers get, for example, a
        // RightSpot[]. An Object[] cast to T[] would throw ClassCastException once assigned to
        // such a type.
        @SuppressWarnings("unchecked")
        T[] t = (T[]) Array.newInstance(spotInstanceOverride.getClass(), size);
        return t;
      }
    };
  }
}
