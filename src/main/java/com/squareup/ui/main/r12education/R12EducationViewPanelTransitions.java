/*
 * Builds a lookup table of animations for moving between ordered pairs of R12 education panels,
 * keyed by (old panel, new panel). The constructor first converts fixed dp margins to pixels in an
 * ElementValueHolder, then runs three populate methods that each register forward transitions and,
 * through buildReverseTransition, their mirrors for the opposite direction. Each PanelTransition
 * is a per-element callback: given one Element, its view and a progress value, it picks a
 * sub-window of that progress with clampMap and places, fades, shows or hides the view relative to
 * the current and next panels' active mattes using the Tweens helpers. Callers fetch a transition
 * with getTransition and get null for any pair never registered.
 */
package com.squareup.ui.main.r12education;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.squareup.readertutorial.R;
import com.squareup.ui.main.r12education.R12EducationView.Element;
import com.squareup.ui.main.r12education.R12EducationView.PanelType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import static com.squareup.ui.main.r12education.Tweens.alignBottomEdgeToBottomY;
import static com.squareup.ui.main.r12education.Tweens.alignBottomEdgeToCenterY;
import static com.squareup.ui.main.r12education.Tweens.centerX;
import static com.squareup.ui.main.r12education.Tweens.centerY;
import static com.squareup.ui.main.r12education.Tweens.clampMap;
import static com.squareup.ui.main.r12education.Tweens.fadeIn;
import static com.squareup.ui.main.r12education.Tweens.fadeOut;
import static com.squareup.ui.main.r12education.Tweens.hide;
import static com.squareup.ui.main.r12education.Tweens.rotate90;
import static com.squareup.ui.main.r12education.Tweens.show;
import static com.squareup.ui.main.r12education.Tweens.slideInLeftToAlignEdgeToCenter;
import static com.squareup.ui.main.r12education.Tweens.slideInRightToAlignCenter;
import static com.squareup.ui.main.r12education.Tweens.slideInRightToAlignEdgeToCenter;
import static com.squareup.ui.main.r12education.Tweens.slideInToAlignBottom;
import static com.squareup.ui.main.r12education.Tweens.slideOutFromAlignBottom;
import static com.squareup.ui.main.r12education.Tweens.slideOutLeftFromAlignCenter;
import static com.squareup.ui.main.r12education.Tweens.slideOutLeftFromAlignEdgeToCenter;
import static com.squareup.ui.main.r12education.Tweens.slideOutRightFromAlignCenter;
import static com.squareup.ui.main.r12education.Tweens.slideOutRightFromAlignEdgeToCenter;
import static com.squareup.ui.main.r12education.Tweens.translateCenterX;
import static com.squareup.ui.main.r12education.Tweens.translateCenterY;
import static com.squareup.util.Preconditions.nonNull;

/**
 * The table is filled entirely inside the constructor and afterwards only read through
 * getTransition.
 */
class R12EducationViewPanelTransitions {
    /**
     * Shared easing curves passed to clampMap to shape a window's progress; being static, every
     * transition in every instance uses the same three objects.
     */
    private static final Interpolator easeInOut = new AccelerateDecelerateInterpolator();
    private static final Interpolator easeOut = new DecelerateInterpolator();
    private static final Interpolator easeIn = new AccelerateInterpolator();

    /**
     * Keyed by kotlin.Pair, whose equals and hashCode compare both components, so the fresh Pair
     * built in getTransition finds the entry stored under an equal pair; insertion order is kept
     * but nothing here depends on it.
     */
    private Map<Pair<PanelType, PanelType>, PanelTransition> knownTransitions = new LinkedHashMap<>();
    /**
     * The anonymous transitions read this through the enclosing instance each time they run, not
     * when they are built, so it holds the pixel offsets for every frame.
     */
    private ElementValueHolder values;

    R12EducationViewPanelTransitions(Resources resources) {
        // Pixel values are computed once here from the display metrics at construction time; they
        // are not recomputed if the metrics change later.
        this.values = new ElementValueHolder(resources);

        // The three groups register disjoint pairs; because addTransition uses Map.put, if two
        // groups ever registered the same pair, the call that runs later here would silently
        // replace the earlier transition.
        populateStandardPanelTransitions();
        populateCountryPrefersContactlessCardsTransitions();
        populateCountryPrefersNoSwipeCardsTransitions();
    }

    /**
     * Direction matters: (CHARGE, DIP) and (DIP, CHARGE) are separate entries. Map.get returns
     * null for any pair not registered, including old equal to new, which no populate method adds.
     */
    PanelTransition getTransition(PanelType oldPanel, PanelType newPanel) {
        return knownTransitions.get(new Pair<>(oldPanel, newPanel));
    }

    /**
     * Both panels go through nonNull with a descriptive label before the key is built; registering
     * an existing pair again overwrites its transition.
     */
    private void addTransition(PanelType old, PanelType new_, PanelTransition panelTransition) {
        knownTransitions.put(
                new Pair<>(
                        nonNull(old, "old R12 education panel"),
                        nonNull(new_, "new R12 education panel")
                ),
                panelTransition
        );
    }

    // Plays the given transition backwards, with the current and next panels swapped.
    private static PanelTransition buildReverseTransition(final PanelTransition panelTransition) {
        // Frames of the reverse run are the forward frames read backwards: at proportionDone 0.2
        // the wrapped transition is asked for its 0.8 frame. A forward window such as 0.75–1
        // therefore occupies 0–0.25 of the reverse run, so an element that entered last now leaves
        // first.
        return new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float proportionDone, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                // Current and next arguments are passed in swapped positions, so
                // currentActivePanelMatte inside the wrapped transition is this call's next matte
                // and vice versa.
                panelTransition.tweenElement(element, parent, 1.0f - proportionDone, nextPanel, nextActivePanelMatte,
                        currentPanel, currentActivePanelMatte);
            }
        };
    }

    /**
     * Registers the main sequence WELCOME or WELCOME_DURING_BLOCKING_FWUP to CHARGE to DIP, DIP to
     * TAP_PHONE or TAP_HAND, either of those to SWIPE, SWIPE to VIDEO or START_SELLING, and VIDEO
     * to START_SELLING, each with its reverse.
     */
    private void populateStandardPanelTransitions() {
        // The reader moves and turns over the first three quarters, the cable fades and slides in
        // over the last quarter, and the orange dots fade in only over the final five percent.
        PanelTransition welcomeToCharge = new PanelTransition() {
            @Override
            public void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                // Elements not named in a case are hidden by the default branch on every call, so
                // leftover elements from other panels do not show during this transition.
                switch (element) {
                    case DOTS_ORANGE:
                        fadeIn(parent, clampMap(done, 0.95f, 1.0f, easeOut));
                        break;
                    case CABLE:
                        // Fade and slide share one eased value t from the 0.75–1 window of done,
                        // so the cable's opacity and position move together.
                        float t = clampMap(done, 0.75f, 1f, easeOut);
                        fadeIn(parent, t);
                        // Vertical alignment is taken against the next panel's matte, the one the
                        // cable ends in.
                        centerY(parent, nextActivePanelMatte);
                        slideInLeftToAlignEdgeToCenter(parent, nextActivePanelMatte, values.cableMargin, t);
                        break;
                    case R12:
                        // The parameter done is overwritten with the eased 0–0.75 window; any code
                        // added later in this case sees the windowed value, not the raw progress.
                        // The change is local to this call, since Java passes the float by value.
                        done = clampMap(done, 0, 0.75f, easeInOut);
                        show(parent);
                        centerX(parent, nextActivePanelMatte);
                        translateCenterY(parent, currentActivePanelMatte, nextActivePanelMatte, done);
                        // Rotation uses the same windowed value as the vertical move, so both run
                        // in step.
                        rotate90(parent, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };

        addTransition(PanelType.WELCOME, PanelType.CHARGE, welcomeToCharge);
        // One welcomeToCharge object backs both WELCOME variants and both reverses, so a change to
        // it alters all four entries.
        addTransition(PanelType.CHARGE, PanelType.WELCOME, buildReverseTransition(welcomeToCharge));
        addTransition(PanelType.WELCOME_DURING_BLOCKING_FWUP, PanelType.CHARGE, welcomeToCharge);
        addTransition(PanelType.CHARGE, PanelType.WELCOME_DURING_BLOCKING_FWUP,
                buildReverseTransition(welcomeToCharge));

        // The orange dots leave within the first five percent and the cable over the first half,
        // while the reader travels between mattes over 0.15–0.9 and the chip card slides in over
        // 0.25–1.
        PanelTransition chargeToDip = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                switch (element) {
                    case CHIP_CARD:
                        float t = clampMap(done, 0.25f, 1f, easeOut);
                        show(parent);
                        centerY(parent, nextActivePanelMatte);
                        // The chip card's offset is chipCardMargin, which ElementValueHolder
                        // derives from the reader drawable's width.
                        slideInRightToAlignCenter(parent, nextActivePanelMatte, nextPanel, values.chipCardMargin, t);
                        break;
                    case DOTS_ORANGE:
                        fadeOut(parent, clampMap(done, 0f, 0.05f, easeIn));
                        break;
                    case CABLE:
                        // t was declared in the CHIP_CARD case; Java switch cases share one scope,
                        // so it is visible here and is assigned before use.
                        t = clampMap(done, 0f, 0.5f, easeIn);
                        fadeOut(parent, t);
                        centerY(parent, currentActivePanelMatte);
                        // The cable leaves from the current matte with the same cableMargin it
                        // entered with in welcomeToCharge, eased in over the first half of done.
                        slideOutLeftFromAlignEdgeToCenter(parent, currentActivePanelMatte, values.cableMargin, t);
                        break;
                    case R12:
                        show(parent);
                        // The reader's X and Y translations share this one windowed value, so both
                        // axes progress in step between the current and next mattes.
                        done = clampMap(done, 0.15f, 0.9f);
                        translateCenterY(parent, currentActivePanelMatte, nextActivePanelMatte, done);
                        translateCenterX(parent, currentActivePanelMatte, nextActivePanelMatte, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.CHARGE, PanelType.DIP, chargeToDip);
        addTransition(PanelType.DIP, PanelType.CHARGE, buildReverseTransition(chargeToDip));

        // The chip card exits right within the first third, the reader moves between mattes over
        // 0.1–0.85, the Apple Pay phone slides in over the second half, and the green dots fade in
        // over the last five percent.
        PanelTransition dipToTapPhone = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                // travelDone only copies done; t holds the windowed value each case uses.
                float t, travelDone;
                switch (element) {
                    case CHIP_CARD:
                        travelDone = done;
                        // The chip card is placed against the current matte and panel because it
                        // is leaving the DIP panel.
                        t = clampMap(travelDone, 0f, 0.33f, easeIn);

                        show(parent);
                        centerY(parent, currentActivePanelMatte);
                        slideOutRightFromAlignCenter(parent, currentActivePanelMatte, currentPanel,
                                values.chipCardMargin, t);
                        break;
                    case DOTS_GREEN:
                        fadeIn(parent, clampMap(done, 0.95f, 1f, easeOut));
                        break;
                    case PHONE_APPLE_PAY:
                        travelDone = done;
                        t = clampMap(travelDone, 0.5f, 1f, easeOut);
                        show(parent);
                        // Both offsets for the phone come from ElementValueHolder and are passed
                        // negated; the bottom edge is aligned to the next matte's vertical centre
                        // before the horizontal slide is applied.
                        alignBottomEdgeToCenterY(parent, nextActivePanelMatte,
                                -values.phoneApplePayBottomMargin);
                        slideInRightToAlignEdgeToCenter(parent, nextActivePanelMatte, nextPanel,
                                -values.phoneApplePayLeftMargin, t);
                        break;
                    case R12:
                        show(parent);
                        // A plain window without an interpolator; t feeds both axes so the
                        // reader's X and Y moves stay in step.
                        t = clampMap(done, 0.1f, 0.85f);
                        translateCenterY(parent, currentActivePanelMatte, nextActivePanelMatte, t);
                        translateCenterX(parent, currentActivePanelMatte, nextActivePanelMatte, t);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.DIP, PanelType.TAP_PHONE, dipToTapPhone);
        addTransition(PanelType.TAP_PHONE, PanelType.DIP, buildReverseTransition(dipToTapPhone));

        // Reuses dipToTapPhone for every element except the two tap visuals: the card in hand
        // enters over the same 0.5–1 window as the phone but with its own margins, and
        // PHONE_APPLE_PAY is hidden explicitly because the delegate would otherwise show and slide
        // it in.
        PanelTransition dipToTapHand = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t, travelDone;
                switch (element) {
                    case TAP_CARD_WITH_HAND:
                        travelDone = done;
                        t = clampMap(travelDone, 0.5f, 1f, easeOut);

                        show(parent);
                        alignBottomEdgeToCenterY(parent, nextActivePanelMatte,
                                -values.tapCardWithHandBottomMargin);

                        slideInRightToAlignEdgeToCenter(parent, nextActivePanelMatte, nextPanel,
                                -values.tapCardWithHandLeftMargin, t);
                        break;
                    case PHONE_APPLE_PAY:
                        hide(parent);
                        break;
                    default:
                        // dipToTapPhone is a captured local, so it must be declared above this
                        // object; the delegate's own default branch still hides every element it
                        // does not name.
                        dipToTapPhone.tweenElement(element, parent, done, currentPanel,
                                currentActivePanelMatte, nextPanel, nextActivePanelMatte);
                }
            }
        };
        addTransition(PanelType.DIP, PanelType.TAP_HAND, dipToTapHand);
        addTransition(PanelType.TAP_HAND, PanelType.DIP, buildReverseTransition(dipToTapHand));

        // The green dots, the Apple Pay phone and the reader all leave over the first half, the R4
        // phone moves into place over 0.25–0.75, and the magstripe card enters over the last
        // quarter.
        PanelTransition tapPhoneToSwipe = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t, travelDone;
                switch (element) {
                    case DOTS_GREEN:
                        // Fading the dots over the first half, eased in, keeps them visible
                        // longest at the start and gone by the midpoint.
                        fadeOut(parent, clampMap(done, 0f, 0.5f, easeIn));
                        break;
                    case PHONE_APPLE_PAY:
                        travelDone = done;
                        t = clampMap(travelDone, 0f, 0.5f, easeIn);
                        show(parent);
                        alignBottomEdgeToCenterY(parent, currentActivePanelMatte,
                                -values.phoneApplePayBottomMargin);
                        slideOutRightFromAlignEdgeToCenter(parent, currentActivePanelMatte,
                                currentPanel,
                                -values.phoneApplePayLeftMargin, t);
                        break;
                    case PHONE_R4:
                        travelDone = done;
                        // A linear window in the middle half, so the R4 phone's entrance overlaps
                        // the end of the reader's exit and the start of the magstripe card's
                        // entrance.
                        t = clampMap(travelDone, 0.25f, 0.75f);
                        show(parent);
                        centerX(parent, nextActivePanelMatte);
                        // The R4 phone is centred horizontally on the next matte before the bottom
                        // slide, with phoneR4BottomMargin as its bottom offset.
                        slideInToAlignBottom(parent, nextActivePanelMatte, values.phoneR4BottomMargin, t);
                        break;
                    case R12:
                        show(parent);
                        done = clampMap(done, 0, 0.5f);
                        centerY(parent, currentActivePanelMatte);
                        // A margin of 0 is passed here, whereas the chip card's slides use
                        // chipCardMargin.
                        slideOutLeftFromAlignCenter(parent, currentActivePanelMatte, 0, done);
                        break;
                    case MAG_CARD:
                        // done is overwritten with the 0.75–1 window, so the magstripe card's
                        // slide only progresses in the final quarter.
                        done = clampMap(done, 0.75f, 1f);
                        show(parent);
                        alignBottomEdgeToBottomY(parent, nextActivePanelMatte);
                        slideInRightToAlignCenter(parent, nextActivePanelMatte, nextPanel, 0, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.TAP_PHONE, PanelType.SWIPE, tapPhoneToSwipe);
        addTransition(PanelType.SWIPE, PanelType.TAP_PHONE, buildReverseTransition(tapPhoneToSwipe));

        // Mirrors dipToTapHand on the way out: the card in hand leaves over the phone's 0–0.5 exit
        // window with its own margins, PHONE_APPLE_PAY is hidden, and every other element is
        // delegated to tapPhoneToSwipe.
        PanelTransition tapHandToSwipe = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t, travelDone;
                switch (element) {
                    case TAP_CARD_WITH_HAND:
                        travelDone = done;
                        t = clampMap(travelDone, 0f, 0.5f, easeIn);

                        show(parent);
                        alignBottomEdgeToCenterY(parent, currentActivePanelMatte,
                                -values.tapCardWithHandBottomMargin);

                        slideOutRightFromAlignEdgeToCenter(parent, currentActivePanelMatte,
                                currentPanel,
                                -values.tapCardWithHandLeftMargin, t);
                        break;
                    case PHONE_APPLE_PAY:
                        hide(parent);
                        break;
                    default:
                        // Delegation means the green dots, reader, R4 phone and magstripe card
                        // animate exactly as in tapPhoneToSwipe.
                        tapPhoneToSwipe.tweenElement(element, parent, done, currentPanel,
                                currentActivePanelMatte, nextPanel, nextActivePanelMatte);
                }
            }
        };
        addTransition(PanelType.TAP_HAND, PanelType.SWIPE, tapHandToSwipe);
        addTransition(PanelType.SWIPE, PanelType.TAP_HAND, buildReverseTransition(tapHandToSwipe));

        // Only the magstripe card (first quarter) and the R4 phone (0.25–0.75) animate; everything
        // else, including the reader, is hidden on every call.
        PanelTransition swipeToVideo = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t;
                switch (element) {
                    case MAG_CARD:
                        t = clampMap(done, 0f, 0.25f);
                        show(parent);
                        // The card stays bottom-aligned with the current matte while it slides out
                        // left.
                        alignBottomEdgeToBottomY(parent, currentActivePanelMatte);
                        slideOutLeftFromAlignCenter(parent, currentActivePanelMatte, 0, t);
                        break;
                    case PHONE_R4:
                        t = clampMap(done, 0.25f, 0.75f);

                        show(parent);
                        centerX(parent, currentActivePanelMatte);
                        slideOutFromAlignBottom(parent, currentActivePanelMatte, values.phoneR4BottomMargin, t);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.SWIPE, PanelType.VIDEO, swipeToVideo);
        addTransition(PanelType.VIDEO, PanelType.SWIPE, buildReverseTransition(swipeToVideo));


        // The same exits as swipeToVideo, plus the sticker entering against the next matte and
        // panel, with its fade over the 0.33–1 window.
        PanelTransition swipeToStartSelling = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t;
                switch (element) {
                    case STICKER:
                        t = clampMap(done, 0.33f, 1f);
                        fadeIn(parent, t);
                        centerY(parent, nextActivePanelMatte);
                        slideInRightToAlignCenter(parent, nextActivePanelMatte, nextPanel, 0, done);
                        break;
                    case MAG_CARD:
                        t = clampMap(done, 0f, 0.25f);
                        show(parent);
                        alignBottomEdgeToBottomY(parent, currentActivePanelMatte);
                        slideOutLeftFromAlignCenter(parent, currentActivePanelMatte, 0, t);
                        break;
                    case PHONE_R4:
                        t = clampMap(done, 0.25f, 0.75f);

                        show(parent);
                        centerX(parent, currentActivePanelMatte);
                        slideOutFromAlignBottom(parent, currentActivePanelMatte, values.phoneR4BottomMargin, t);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.SWIPE, PanelType.START_SELLING, swipeToStartSelling);
        addTransition(PanelType.START_SELLING, PanelType.SWIPE, buildReverseTransition(swipeToStartSelling));

        // Only the sticker animates; every other element, including any shown on the VIDEO panel,
        // is hidden on every call.
        PanelTransition videoToStartSelling = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t;
                switch (element) {
                    case STICKER:
                        t = clampMap(done, 0.33f, 1f);

                        fadeIn(parent, t);
                        centerY(parent, nextActivePanelMatte);
                        slideInRightToAlignCenter(parent, nextActivePanelMatte, nextPanel, 0, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.VIDEO, PanelType.START_SELLING, videoToStartSelling);
        addTransition(PanelType.START_SELLING, PanelType.VIDEO, buildReverseTransition(videoToStartSelling));
    }

    /**
     * Registers direct links for layouts that skip steps: CHARGE straight to TAP_HAND or
     * TAP_PHONE, and DIP straight to SWIPE, each with its reverse.
     */
    private void populateCountryPrefersContactlessCardsTransitions() {
        // Combines chargeToDip's exits (orange dots, cable and reader travel, with the same
        // windows) with dipToTapHand's hand-card entrance, and fades the green dots in over the
        // last five percent.
        PanelTransition chargeToTapHand = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t;
                switch (element) {
                    case DOTS_ORANGE:
                        fadeOut(parent, clampMap(done, 0f, 0.05f, easeIn));
                        break;
                    case DOTS_GREEN:
                        fadeIn(parent, clampMap(done, 0.95f, 1f, easeOut));
                        break;
                    case CABLE:
                        t = clampMap(done, 0f, 0.5f, easeIn);
                        fadeOut(parent, t);
                        centerY(parent, currentActivePanelMatte);
                        slideOutLeftFromAlignEdgeToCenter(parent, currentActivePanelMatte,
                                values.cableMargin, t);
                        break;
                    case R12:
                        show(parent);
                        // Same 0.15–0.9 window as the reader in chargeToDip, here between the
                        // CHARGE matte and the next matte.
                        t = clampMap(done, 0.15f, 0.9f);
                        translateCenterY(parent, currentActivePanelMatte, nextActivePanelMatte, t);
                        translateCenterX(parent, currentActivePanelMatte, nextActivePanelMatte, t);
                        break;
                    case TAP_CARD_WITH_HAND:
                        t = clampMap(done, 0.5f, 1f, easeOut);
                        show(parent);
                        alignBottomEdgeToCenterY(parent, nextActivePanelMatte,
                                -values.tapCardWithHandBottomMargin);
                        slideInRightToAlignEdgeToCenter(parent, nextActivePanelMatte, nextPanel,
                                -values.tapCardWithHandLeftMargin, t);
                        break;
                    default:
                        hide(parent);
                }
            }
        };

        addTransition(PanelType.CHARGE, PanelType.TAP_HAND, chargeToTapHand);
        addTransition(PanelType.TAP_HAND, PanelType.CHARGE, buildReverseTransition(chargeToTapHand));

        // Delegates to chargeToTapHand for shared motion, hides the card in hand that the delegate
        // would slide in, and brings in the Apple Pay phone over the second half instead.
        PanelTransition chargeToTapPhone = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t, travelDone;
                switch (element) {
                    case PHONE_APPLE_PAY:
                        travelDone = done;
                        t = clampMap(travelDone, 0.5f, 1f, easeOut);
                        show(parent);
                        alignBottomEdgeToCenterY(parent, nextActivePanelMatte,
                                -values.phoneApplePayBottomMargin);
                        slideInRightToAlignEdgeToCenter(parent, nextActivePanelMatte, nextPanel,
                                -values.phoneApplePayLeftMargin, t);
                        break;
                    case TAP_CARD_WITH_HAND:
                        hide(parent);
                        break;
                    default:
                        // chargeToTapHand must be declared above this object because it is
                        // captured here.
                        chargeToTapHand.tweenElement(element, parent, done, currentPanel,
                                currentActivePanelMatte, nextPanel, nextActivePanelMatte);
                }
            }
        };
        addTransition(PanelType.CHARGE, PanelType.TAP_PHONE, chargeToTapPhone);
        addTransition(PanelType.TAP_PHONE, PanelType.CHARGE, buildReverseTransition(chargeToTapPhone));

        // Like tapPhoneToSwipe, but the chip card exits right within the first third in place of
        // the phone, and with no dots case any dots are hidden.
        PanelTransition dipToSwipe = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t;
                switch (element) {
                    case CHIP_CARD:
                        // Reassigning done affects only this call; each element gets its own
                        // tweenElement call with the raw progress.
                        done = clampMap(done, 0, 0.33f, easeIn);
                        show(parent);
                        centerY(parent, currentActivePanelMatte);
                        slideOutRightFromAlignCenter(parent, currentActivePanelMatte, currentPanel,
                                values.chipCardMargin, done);
                        break;
                    case PHONE_R4:
                        t = clampMap(done, 0.25f, 0.75f);

                        show(parent);
                        centerX(parent, nextActivePanelMatte);
                        slideInToAlignBottom(parent, nextActivePanelMatte, values.phoneR4BottomMargin, t);
                        break;
                    case R12:
                        show(parent);
                        done = clampMap(done, 0, 0.5f);
                        centerY(parent, currentActivePanelMatte);
                        slideOutLeftFromAlignCenter(parent, currentActivePanelMatte, 0, done);
                        break;
                    case MAG_CARD:
                        done = clampMap(done, 0.75f, 1f);
                        show(parent);
                        alignBottomEdgeToBottomY(parent, nextActivePanelMatte);
                        slideInRightToAlignCenter(parent, nextActivePanelMatte, nextPanel, 0, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };

        addTransition(PanelType.DIP, PanelType.SWIPE, dipToSwipe);
        addTransition(PanelType.SWIPE, PanelType.DIP, buildReverseTransition(dipToSwipe));

    }

    /**
     * Registers links for layouts without the SWIPE step: TAP_PHONE or DIP directly to VIDEO or
     * START_SELLING, each with its reverse.
     */
    private void populateCountryPrefersNoSwipeCardsTransitions() {
        // Uses tapPhoneToSwipe's exits for the green dots, phone and reader, and the sticker
        // entrance from swipeToStartSelling; PHONE_R4 and MAG_CARD fall to the default branch and
        // are hidden.
        PanelTransition tapPhoneToStartSelling = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t, travelDone;
                switch (element) {
                    case DOTS_GREEN:
                        fadeOut(parent, clampMap(done, 0f, 0.5f, easeIn));
                        break;
                    case PHONE_APPLE_PAY:
                        travelDone = done;
                        t = clampMap(travelDone, 0f, 0.5f, easeIn);

                        show(parent);
                        alignBottomEdgeToCenterY(parent, currentActivePanelMatte,
                                -values.phoneApplePayBottomMargin);
                        slideOutRightFromAlignEdgeToCenter(parent, currentActivePanelMatte,
                                currentPanel,
                                -values.phoneApplePayLeftMargin, t);
                        break;
                    case R12:
                        show(parent);
                        done = clampMap(done, 0, 0.5f);
                        centerY(parent, currentActivePanelMatte);
                        slideOutLeftFromAlignCenter(parent, currentActivePanelMatte, 0, done);
                        break;
                    case STICKER:
                        t = clampMap(done, 0.33f, 1f);
                        fadeIn(parent, t);
                        centerY(parent, nextActivePanelMatte);
                        slideInRightToAlignCenter(parent, nextActivePanelMatte, nextPanel, 0, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };

        addTransition(PanelType.TAP_PHONE, PanelType.START_SELLING, tapPhoneToStartSelling);
        addTransition(PanelType.START_SELLING, PanelType.TAP_PHONE,
                buildReverseTransition(tapPhoneToStartSelling));

        // The same exits as tapPhoneToStartSelling with no entrance, so the VIDEO side brings in
        // no element.
        PanelTransition tapPhoneToVideo = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t, travelDone;
                switch (element) {
                    case DOTS_GREEN:
                        fadeOut(parent, clampMap(done, 0f, 0.5f, easeIn));
                        break;
                    case PHONE_APPLE_PAY:
                        travelDone = done;
                        t = clampMap(travelDone, 0f, 0.5f, easeIn);

                        show(parent);
                        alignBottomEdgeToCenterY(parent, currentActivePanelMatte,
                                -values.phoneApplePayBottomMargin);
                        slideOutRightFromAlignEdgeToCenter(parent, currentActivePanelMatte,
                                currentPanel,
                                -values.phoneApplePayLeftMargin, t);
                        break;
                    case R12:
                        show(parent);
                        done = clampMap(done, 0, 0.5f);
                        centerY(parent, currentActivePanelMatte);
                        slideOutLeftFromAlignCenter(parent, currentActivePanelMatte, 0, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.TAP_PHONE, PanelType.VIDEO, tapPhoneToVideo);
        addTransition(PanelType.VIDEO, PanelType.TAP_PHONE, buildReverseTransition(tapPhoneToVideo));

        // The chip card exits right over the first third and the reader exits left over the first
        // half; every other element is hidden.
        PanelTransition dipToVideo = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                switch (element) {
                    case CHIP_CARD:
                        done = clampMap(done, 0, 0.33f, easeIn);
                        show(parent);
                        centerY(parent, currentActivePanelMatte);
                        slideOutRightFromAlignCenter(parent, currentActivePanelMatte, currentPanel,
                                values.chipCardMargin, done);
                        break;
                    case R12:
                        show(parent);
                        done = clampMap(done, 0, 0.5f);
                        centerY(parent, currentActivePanelMatte);
                        slideOutLeftFromAlignCenter(parent, currentActivePanelMatte, 0, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.DIP, PanelType.VIDEO, dipToVideo);
        addTransition(PanelType.VIDEO, PanelType.DIP, buildReverseTransition(dipToVideo));

        // The exits of dipToVideo, plus the sticker entering against the next matte and panel,
        // fading over 0.33–1.
        PanelTransition dipToStartSelling = new PanelTransition() {
            @Override
            void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                    View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte) {
                float t;
                switch (element) {
                    case CHIP_CARD:
                        done = clampMap(done, 0, 0.33f, easeIn);
                        show(parent);
                        centerY(parent, currentActivePanelMatte);
                        slideOutRightFromAlignCenter(parent, currentActivePanelMatte, currentPanel,
                                values.chipCardMargin, done);
                        break;
                    case R12:
                        show(parent);
                        done = clampMap(done, 0, 0.5f);
                        centerY(parent, currentActivePanelMatte);
                        slideOutLeftFromAlignCenter(parent, currentActivePanelMatte, 0, done);
                        break;
                    case STICKER:
                        t = clampMap(done, 0.33f, 1f);

                        fadeIn(parent, t);
                        centerY(parent, nextActivePanelMatte);
                        slideInRightToAlignCenter(parent, nextActivePanelMatte, nextPanel, 0, done);
                        break;
                    default:
                        hide(parent);
                }
            }
        };
        addTransition(PanelType.DIP, PanelType.START_SELLING, dipToStartSelling);
        addTransition(PanelType.START_SELLING, PanelType.DIP,
                buildReverseTransition(dipToStartSelling));
    }

    /**
     * One transition's contract: tweenElement receives one Element at a time with its view
     * (parent), the progress done, and the current and next panels with their active mattes. The
     * implementations here call show, hide or a fade in each branch and keep no state between
     * calls, so one instance can back several map entries and be wrapped by
     * buildReverseTransition.
     */
    static abstract class PanelTransition {
        abstract void tweenElement(Element element, View parent, float done, ViewGroup currentPanel,
                View currentActivePanelMatte, ViewGroup nextPanel, View nextActivePanelMatte);
    }

    /**
     * Converts the fixed dp constants to whole pixels for the display density once, at
     * construction; the fields are final, so the values stay fixed for the life of the transitions
     * object.
     */
    private static class ElementValueHolder {
        /**
         * Sizes in density-independent pixels; each is converted to pixels in the constructor
         * below.
         */
        private static final int PHONE_APPLE_PAY_LEFT_MARGIN_DP = 41;
        private static final int PHONE_APPLE_PAY_BOTTOM_MARGIN_DP = 44;
        private static final int TAP_CARD_WITH_HAND_LEFT_MARGIN_DP = 30;
        private static final int TAP_CARD_WITH_HAND_BOTTOM_MARGIN_DP = 20;
        private static final int PHONE_R4_BOTTOM_MARGIN_DP = 105;
        private static final int CABLE_MARGIN_DP = 75;
        /**
         * Pixel offsets read by the transition callbacks when placing elements against the mattes
         * and panels.
         */
        final int phoneApplePayLeftMargin;
        final int phoneApplePayBottomMargin;
        final int tapCardWithHandLeftMargin;
        final int tapCardWithHandBottomMargin;
        final int chipCardMargin;
        final int phoneR4BottomMargin;
        final int cableMargin;

        /**
         * applyDimension with COMPLEX_UNIT_DIP scales by the display density, and each int cast
         * truncates rather than rounds.
         */
        private ElementValueHolder(Resources resources) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            this.phoneApplePayLeftMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            PHONE_APPLE_PAY_BOTTOM_MARGIN_DP, displayMetrics);
            this.phoneApplePayBottomMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            PHONE_APPLE_PAY_LEFT_MARGIN_DP, displayMetrics);
            this.tapCardWithHandLeftMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            TAP_CARD_WITH_HAND_BOTTOM_MARGIN_DP, displayMetrics);
            this.tapCardWithHandBottomMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            TAP_CARD_WITH_HAND_LEFT_MARGIN_DP, displayMetrics);
            this.phoneR4BottomMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            PHONE_R4_BOTTOM_MARGIN_DP, displayMetrics);
            // Worked example: CABLE_MARGIN_DP 75 at density 1.5 gives 112.5, stored as 112; at
            // density 2.0 it gives exactly 150.
            this.cableMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    CABLE_MARGIN_DP, displayMetrics);
            // Half the width of the reader image.
            this.chipCardMargin = resources.getDrawable(R.drawable.r12_education_r12)
                    .getIntrinsicWidth() / 2;
        }
    }
}
