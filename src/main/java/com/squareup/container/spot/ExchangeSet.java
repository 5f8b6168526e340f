package com.squareup.container.spot;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.util.Preconditions;

import java.util.LinkedHashMap;

/**
 * ExchangeSet builds the {@link android.animation.Animator}'s for exchanging two screens and appends
 * them to a given {@link android.animation.AnimatorSet}.
 * <p/>
 * Elements are handled on a per-id basis. ExchangeSet traverses the {@link android.view.View} hierarchy
 * of the exchanging screen and animates each child with the {@link Exchanger} registered for its id,
 * or with the default {@link Exchanger}. Ids can also be skipped so they are not animated at all.
 * <p/>
 * Each resulting {@link android.animation.Animator} is added to an
 * {@link android.animation.AnimatorSet.Builder} on the provided set.
 */
public class ExchangeSet {

  /**
   * Skipped ids are stored with this null value. containsKey then tells a skip apart from an id
   * with no entry, while get returns null for both.
   */
  private static final Exchanger NO_EXCHANGE = null;

  public interface Exchanger {
    void appendAnimator(
        ViewGroup hostContainer, View incomingView, View outgoingView, AnimatorSet.Builder builder, int duration
    );
  }

  public static Builder createSet() {
    return new Builder();
  }

  public static class Builder {
    private Exchanger defaultExchange;
    private LinkedHashMap<Integer, Exchanger> exchangers = new LinkedHashMap<Integer, Exchanger>();
    /**
     * -1 means the duration is unset, and build rejects it. standardDuration or duration must
     * therefore be called before start.
     */
    private int exchangeDuration = -1;

    /**
     * Use {@link android.R.integer#config_shortAnimTime} as the duration of the
     * {@link android.animation.Animator}'s.
     */
    public Builder standardDuration(View view) {
      return duration(Spot.shortDuration(view));
    }

    Builder duration(int durationMillis) {
      this.exchangeDuration = durationMillis;
      return this;
    }

    /**
     * Provide the default {@link com.squareup.container.spot.ExchangeSet.Exchanger} for all elements not
     * explicitly defined otherwise. See {@link com.squareup.container.spot.Exchangers} for factory methods of
     * common default cases.
     */
    public Builder defaultExchange(Exchanger defaultExchange) {
      this.defaultExchange = defaultExchange;
      return this;
    }

    /**
     * Provide a view id that will not get animated.
     */
    public Builder skipExchange(int viewIdForExchange) {
      this.exchangers.put(viewIdForExchange, NO_EXCHANGE);
      return this;
    }

    /**
     * Provide a view id that should be animated with a {@link com.squareup.container.spot.ExchangeSet.Exchanger}
     * other than the default one.
     */
    public Builder exchange(int viewIdForExchange, Exchanger exchanger) {
      Preconditions.nonNull(exchanger, "Use skipExchange to skip a exchange!");
      this.exchangers.put(viewIdForExchange, exchanger);
      return this;
    }

    /**
     * Build the exchange and append its animators to the given {@link android.animation.AnimatorSet}.
     */
    public void start(
        AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView
    ) {
      // Each call builds a new ExchangeSet that shares this builder's map rather than a copy.
      build().exchangeElementsForScreens(animatorSet, hostContainer, incomingView, outgoingView);
    }

    /**
     * Create the instance.
     */
    private ExchangeSet build() {
      Preconditions.nonNull(defaultExchange, "defaultExchange");
      Preconditions.checkState(exchangeDuration != -1, "Must set a exchange duration!");
      return new ExchangeSet(defaultExchange, exchangers, exchangeDuration);
    }
  }


  private final LinkedHashMap<Integer, Exchanger> exchangers;
  private final Exchanger defaultExchange;
  private final int exchangeDuration;


  private ExchangeSet(
      Exchanger defaultExchange, LinkedHashMap<Integer, Exchanger> exchangers, int duration
  ) {
    this.exchangers = exchangers;
    this.defaultExchange = defaultExchange;
    this.exchangeDuration = duration;
  }

  private boolean hasNonDefaultExchange(int idForExchange) {
    return exchangers.containsKey(idForExchange);
  }

  private boolean hasNonDefaultNonSkipExchange(int idForExchange) {
    return exchangers.containsKey(idForExchange) && exchangers.get(idForExchange) != NO_EXCHANGE;
  }

  private boolean shouldSkipExchange(int idForExchange) {
    return exchangers.containsKey(idForExchange) && exchangers.get(idForExchange) == NO_EXCHANGE;
  }

  /**
   * The skip check has to come first, because a skipped id also maps to null and would otherwise
   * fall through to the default exchanger.
   */
  private Exchanger getExchange(int idForExchange) {
    if (shouldSkipExchange(idForExchange)) {
      throw new IllegalStateException("Should never attempt to access exchangers for a skip id!");
    }
    Exchanger exchanger = exchangers.get(idForExchange);
    return exchanger == null ? defaultExchange : exchanger;
  }

  private void exchangeElementsForScreens(AnimatorSet animators, ViewGroup hostContainer, View exchangingView, View opposingView) {
    if (!(exchangingView instanceof ViewGroup) || !(opposingView instanceof ViewGroup)) {
      throw new IllegalStateException("exchangeElements must start with ViewGroups");
    }
    AnimatorSet.Builder animatorSetBuilder = createAnimatorSetBuilder(animators);
    // With no per-id entries there is nothing to look for in the tree, so the default exchanger
    // moves the whole screen as one view.
    if (exchangers.isEmpty()) {
      defaultExchange.appendAnimator(hostContainer, exchangingView, opposingView, animatorSetBuilder, exchangeDuration);
    } else {
      moveTreeElements(hostContainer, (ViewGroup) exchangingView, (ViewGroup) opposingView,
          animatorSetBuilder, exchangeDuration);
    }
  }

  /**
   * @param hostContainer the base view for this exchange. Exchangers use it as a reference to
   *                      calculate the necessary translationX and translationY values.
   */
  private void moveTreeElements(
      ViewGroup hostContainer, ViewGroup exchangingView, ViewGroup opposingView, AnimatorSet.Builder builder, int exchangeDuration
  ) {
    // Each child gets one of four outcomes. A child with no entry but with configured descendants
    // is descended into. A child with no entry and none below it is moved as a unit by the default
    // exchanger. A child with a non-skip entry uses its own exchanger. A skipped child adds no
    // animator, so it and its whole subtree stay where they are.
    for (int i = 0; i < exchangingView.getChildCount(); i++) {
      View child = exchangingView.getChildAt(i);
      int idForExchange = child.getId();
      if (!hasNonDefaultExchange(idForExchange)) {
        if (treeHasChildWithNonDefaultExchange(child)) {
          // The cast holds because the tree check returns false for anything that is not a
          // ViewGroup. The opposing root is passed on unchanged, since findViewById searches its
          // whole tree.
          moveTreeElements(hostContainer, (ViewGroup) child, opposingView, builder, exchangeDuration);
        } else {
          Exchanger exchange = getExchange(idForExchange);
          // This may be null when the opposing screen has no view with this id, so exchangers must
          // accept a null outgoing view.
          View outgoingView = opposingView.findViewById(idForExchange);
          exchange.appendAnimator(hostContainer, child, outgoingView, builder, exchangeDuration);
        }
      } else if (hasNonDefaultNonSkipExchange(idForExchange)) {
        Exchanger exchange = getExchange(idForExchange);
        View outgoingView = opposingView.findViewById(idForExchange);
        exchange.appendAnimator(hostContainer, child, outgoingView, builder, exchangeDuration);
      }
    }
  }

  /**
   * Only descendants are checked, not the view itself, because the caller has already looked up
   * its id.
   */
  private boolean treeHasChildWithNonDefaultExchange(View child) {
    if (!(child instanceof ViewGroup)) {
      return false;
    }
    ViewGroup childViewGroup = (ViewGroup) child;
    for (int i = 0; i < childViewGroup.getChildCount(); i++) {
      View grandChild = childViewGroup.getChildAt(i);
      if (hasNonDefaultExchange(grandChild.getId())) {
        return true;
      }
      if (treeHasChildWithNonDefaultExchange(grandChild)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Seeds the {@link AnimatorSet} with a zero-length animator so that an
   * {@link android.animation.AnimatorSet.Builder} is available to add the exchange animators with.
   */
  private static AnimatorSet.Builder createAnimatorSetBuilder(AnimatorSet animatorSet) {
    // AnimatorSet hands out a Builder only from play(), so a zero-length animator serves as the
    // anchor. Everything added with with() starts together with it.
    ValueAnimator builderKicker = ValueAnimator.ofInt(0).setDuration(0);
    return animatorSet.play(builderKicker);
  }
}
