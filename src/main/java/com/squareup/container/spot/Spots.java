/*
 * Holds the stock Spot transitions as public constants, each a private Spot subclass that fills in
 * the four hooks that Spot.addEnterAnimation and addExitAnimation dispatch to by direction. Hooks
 * add animators to the shared AnimatorSet through play with no before or after ordering, so they
 * start together when the set starts; an empty hook leaves its screen still.
 * RightStableActionBarSpot animates child by child through ExchangeSet and Exchangers, while the
 * other spots animate whole screens. Every subclass also keeps an INSTANCE and a CREATOR that
 * hands that INSTANCE back whenever a spot is read from a parcel.
 */
package com.squareup.container.spot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.squareup.containerconstants.R;

/**
 * Readily available screen transitions.
 */
public class Spots {
    /**
     * Each constant comes from its own new call, so it is a separate object from its class's
     * INSTANCE, which is what CREATOR returns when a spot is read from a parcel.
     */
    public static final Spot RIGHT_STABLE_ACTION_BAR = new RightStableActionBarSpot();
    /**
     * RIGHT, BELOW and GROW_OVER pass Constants.OVERLAY to Spot, while the other three keep the
     * default isOverlay of false.
     */
    public static final Spot RIGHT = new RightSpot();
    public static final Spot BELOW = new BelowSpot();
    public static final Spot HERE = new HereSpot();
    public static final Spot HERE_CROSS_FADE = new HereCrossFadeSpot();
    public static final Spot GROW_OVER = new GrowOverSpot();

    private Spots() {
    }

    private static class RightStableActionBarSpot extends Spot {
        public static final RightStableActionBarSpot INSTANCE = new RightStableActionBarSpot();
        /**
         * forSpotSingleton ignores the parcel contents, which fits Spot.writeToParcel writing
         * nothing.
         */
        public static final Parcelable.Creator<RightStableActionBarSpot> CREATOR = forSpotSingleton(INSTANCE);

        @Override
        protected void forwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView
        ) {
            // The incoming screen slides in from the right child by child, while its
            // stable_action_bar view is skipped and stays put; the duration is
            // config_shortAnimTime read through incomingView. Both screens must be ViewGroups, or
            // ExchangeSet throws IllegalStateException.
            ExchangeSet.createSet()
                    .standardDuration(incomingView)
                    .defaultExchange(Exchangers.slideInFromRight())
                    .skipExchange(R.id.stable_action_bar)
                    .start(animatorSet, hostContainer, incomingView, outgoingView);
        }

        @Override
        protected void forwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView
        ) {
            // The views are passed swapped, outgoingView first, so ExchangeSet walks the outgoing
            // screen's children and each Exchanger animates them. The outgoing screen's own
            // stable_action_bar is hidden at once instead of sliding away.
            ExchangeSet.createSet()
                    .standardDuration(outgoingView)
                    .defaultExchange(Exchangers.slideOutToLeft())
                    .exchange(R.id.stable_action_bar, Exchangers.hide())
                    .start(animatorSet, hostContainer, outgoingView, incomingView);
        }

        @Override
        protected void backwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView
        ) {
            // Mirror of the forward case for going back: the returning screen enters from the
            // left, again with its action bar left in place.
            ExchangeSet.createSet()
                    .standardDuration(incomingView)
                    .defaultExchange(Exchangers.slideInFromLeft())
                    .skipExchange(R.id.stable_action_bar)
                    .start(animatorSet, hostContainer, incomingView, outgoingView);
        }

        @Override
        protected void backwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingView, View outgoingView
        ) {
            // The outgoing screen leaves to the right; the swapped arguments and the instant hide
            // of its action bar work as in forwardOutgoingAnimation.
            ExchangeSet.createSet()
                    .standardDuration(outgoingView)
                    .defaultExchange(Exchangers.slideOutToRight())
                    .exchange(R.id.stable_action_bar, Exchangers.hide())
                    .start(animatorSet, hostContainer, outgoingView, incomingView);
        }

        /**
         * Opts out of the temporary background decoration in both directions; no other spot here
         * overrides Spot's false.
         */
        @Override
        public boolean skipTemporaryBackground() {
            return true;
        }
    }

    /**
     * Slides whole screens horizontally by their own width rather than the host's: going forward,
     * content moves left, and going back, it moves right.
     */
    private static class RightSpot extends Spot {
        public static final RightSpot INSTANCE = new RightSpot();
        public static final Parcelable.Creator<RightSpot> CREATOR = forSpotSingleton(INSTANCE);

        private RightSpot() {
            super(Constants.OVERLAY);
        }

        @Override
        protected void forwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // For a screen 1080 px wide, translationX goes from 1080 to 0, bringing it in from the
            // right edge; the width is read now, so a screen not yet laid out reports 0 and does
            // not move.
            Animator anim = ObjectAnimator.ofFloat(incomingScene, View.TRANSLATION_X,
                    incomingScene.getWidth(), 0);
            anim.setDuration(Spot.shortDuration(incomingScene));
            animatorSet.play(anim);
        }

        @Override
        protected void forwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // Leaves toward the left, from 0 to -width, moving the same way as the incoming
            // screen.
            Animator anim =
                    ObjectAnimator.ofFloat(outgoingScene, View.TRANSLATION_X, 0,
                            -outgoingScene.getWidth());
            anim.setDuration(Spot.shortDuration(outgoingScene));
            animatorSet.play(anim);
        }

        @Override
        protected void backwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // Going back, the incoming screen enters from the left, from -width to 0.
            Animator anim = ObjectAnimator.ofFloat(incomingScene, View.TRANSLATION_X,
                    -incomingScene.getWidth(), 0);
            anim.setDuration(Spot.shortDuration(incomingScene));
            animatorSet.play(anim);
        }

        @Override
        protected void backwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // The outgoing screen leaves to the right, from 0 to width.
            Animator anim =
                    ObjectAnimator.ofFloat(outgoingScene, View.TRANSLATION_X, 0,
                            outgoingScene.getWidth());
            anim.setDuration(Spot.shortDuration(outgoingScene));
            animatorSet.play(anim);
        }
    }

    /**
     * Only the covering screen animates: it grows and fades in going forward and shrinks and fades
     * out going back, while the screen beneath has empty hooks and stays still.
     */
    private static class GrowOverSpot extends Spot {
        public static final GrowOverSpot INSTANCE = new GrowOverSpot();
        public static final Parcelable.Creator<GrowOverSpot> CREATOR = forSpotSingleton(INSTANCE);

        private GrowOverSpot() {
            super(Constants.OVERLAY);
        }

        @Override
        protected void forwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // Duration and interpolator are set on the whole set, not on each animator, so the
            // three animators below share the 110 ms GROW_TIME and the accelerating curve instead
            // of config_shortAnimTime.
            animatorSet.setDuration(Constants.GROW_TIME);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.play(ObjectAnimator.ofFloat(incomingScene, View.ALPHA, 0, 1));
            // Scales from 85% to full size, so together with the fade the screen appears to grow
            // into place.
            animatorSet.play(ObjectAnimator.ofFloat(incomingScene, View.SCALE_X, 0.85f, 1));
            animatorSet.play(ObjectAnimator.ofFloat(incomingScene, View.SCALE_Y, 0.85f, 1));
            // The pivot is set to the centre from the current size, e.g. (540, 960) for a 1080 by
            // 1920 screen, so the scale grows evenly outward.
            incomingScene.setPivotX(incomingScene.getWidth() * 0.5f);
            incomingScene.setPivotY(incomingScene.getHeight() * 0.5f);
        }

        /**
         * Empty: the screen underneath stays where it is while the new one grows over it.
         */
        @Override
        protected void forwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
        }

        /**
         * Empty: the screen revealed when the covering one is dismissed is already in place.
         */
        @Override
        protected void backwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
        }

        @Override
        protected void backwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // Reverse of forwardIncomingAnimation, with the same 110 ms and curve: alpha goes from
            // 1 to 0 and scale from 1 to 0.85 around the centre.
            animatorSet.setDuration(Constants.GROW_TIME);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.play(ObjectAnimator.ofFloat(outgoingScene, View.ALPHA, 1, 0));
            animatorSet.play(ObjectAnimator.ofFloat(outgoingScene, View.SCALE_X, 1, 0.85f));
            animatorSet.play(ObjectAnimator.ofFloat(outgoingScene, View.SCALE_Y, 1, 0.85f));
            outgoingScene.setPivotX(outgoingScene.getWidth() * 0.5f);
            outgoingScene.setPivotY(outgoingScene.getHeight() * 0.5f);
        }
    }

    /**
     * Overlay that slides vertically: the new screen rises from below, and going back it drops
     * away, while the screen beneath is never animated.
     */
    private static class BelowSpot extends Spot {
        public static final BelowSpot INSTANCE = new BelowSpot();
        public static final Parcelable.Creator<BelowSpot> CREATOR = forSpotSingleton(INSTANCE);

        private BelowSpot() {
            super(Constants.OVERLAY);
        }

        @Override
        protected void forwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // translationY runs from the screen's own height to 0, e.g. 1920 to 0, so the screen
            // starts just below its final place.
            Animator anim = ObjectAnimator.ofFloat(incomingScene, View.TRANSLATION_Y,
                    incomingScene.getHeight(), 0);
            anim.setDuration(Spot.shortDuration(incomingScene));
            animatorSet.play(anim);
        }

        /**
         * Empty: the covered screen does not move.
         */
        @Override
        protected void forwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
        }

        /**
         * Empty: the screen revealed when going back is already in place.
         */
        @Override
        protected void backwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
        }

        @Override
        protected void backwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // Running from 0 to the height moves the screen down by one full height, out of view
            // below its place.
            Animator anim = ObjectAnimator.ofFloat(outgoingScene, View.TRANSLATION_Y, 0,
                    outgoingScene.getHeight());
            anim.setDuration(Spot.shortDuration(outgoingScene));
            animatorSet.play(anim);
        }
    }

    /**
     * Leaves both screens in place without any animation.
     */
    private static class HereSpot extends Spot {
        /**
         * Every hook here adds nothing, so this spot contributes no animators to the set.
         */
        public static final HereSpot INSTANCE = new HereSpot();
        public static final Parcelable.Creator<HereSpot> CREATOR = forSpotSingleton(INSTANCE);

        @Override
        protected void forwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
        }

        @Override
        protected void forwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
        }

        @Override
        protected void backwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
        }

        @Override
        protected void backwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
        }
    }

    /**
     * Nothing moves; the incoming and outgoing screens cross-fade in place, in both directions.
     */
    private static class HereCrossFadeSpot extends Spot {
        public static final HereCrossFadeSpot INSTANCE = new HereCrossFadeSpot();
        public static final Parcelable.Creator<HereCrossFadeSpot> CREATOR = forSpotSingleton(INSTANCE);

        @Override
        protected void forwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // Incoming alpha goes from 0 to 1 while forwardOutgoingAnimation takes the outgoing
            // screen from 1 to 0, each over config_shortAnimTime, so the two fades run at the same
            // time and cross.
            Animator anim = ObjectAnimator.ofFloat(incomingScene, View.ALPHA, 0, 1);
            anim.setDuration(Spot.shortDuration(incomingScene));
            animatorSet.play(anim);
        }


        @Override
        protected void forwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            Animator anim = ObjectAnimator.ofFloat(outgoingScene, View.ALPHA, 1, 0);
            anim.setDuration(Spot.shortDuration(outgoingScene));
            animatorSet.play(anim);
        }

        @Override
        protected void backwardIncomingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            // Going back reuses the forward animators, so the cross-fade looks the same in both
            // directions.
            forwardIncomingAnimation(animatorSet, hostContainer, incomingScene, outgoingScene);
        }

        @Override
        protected void backwardOutgoingAnimation(
                AnimatorSet animatorSet, ViewGroup hostContainer, View incomingScene, View outgoingScene
        ) {
            forwardOutgoingAnimation(animatorSet, hostContainer, incomingScene, outgoingScene);
        }
    }

}
