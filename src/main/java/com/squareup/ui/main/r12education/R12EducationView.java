/*
 * Runs a swipeable reader tutorial: a ViewPager shows panels chosen by the presenter's PanelList,
 * while illustration views that sit outside the pager are moved between panels. Each PanelType
 * inflates its own content and may add a timed animation that runs once the pager settles on it.
 * As the user drags, onPageScrolled finds the current and neighboring panel roots and their
 * mattes, and asks R12EducationViewPanelTransitions to tween every shared element by the scroll
 * offset. Injection happens in the constructor, views are bound in onFinishInflate, and listeners
 * and the adapter are wired in onAttachedToWindow. From then on, presenter.variant must be
 * non-null, because nearly every callback reads it through getVariant.
 */
package com.squareup.ui.main.r12education;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.CountryCode;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketTextView;
import com.squareup.readertutorial.R;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;
import com.squareup.viewpagerindicator.PageIndicator;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class R12EducationView extends RelativeLayout implements HandlesBack, HasSpot {
  /**
   * Length of the settle animation started in onPageScrollStateChanged when the pager goes idle on
   * a panel whose shouldOverTween returns true.
   */
  private static final int OVERTWEEN_DURATION_MSEC = 750;

  /**
   * Filled by the component injection in the constructor, so these fields are usable from
   * onFinishInflate onward.
   */
  @Inject R12EducationScreen.Presenter presenter;
  @Inject Device device;
  @Inject MerchantCountryCodeProvider countryCodeProvider;

  private TextView nextButton;
  private PageIndicator pagerIndicator;
  private ViewPager.OnPageChangeListener tweener;
  private ViewPager viewPager;

  private View r12;
  private View cable;
  private View chipCard;
  private View dotsGreen;
  private View dotsOrange;
  private View phoneApplePay;
  private View phoneR4;
  private View magCard;
  private View sticker;
  private View tapCardWithHand;
  private SquareGlyphView xButtonPhone;
  private SquareGlyphView xButtonTablet;

  private R12EducationAdapter pagerAdapter;
  /**
   * A LinkedHashMap keeps the insertion order from onAttachedToWindow, so each scroll frame tweens
   * the elements in that fixed order. The settle animation instead walks Element.values().
   */
  private final LinkedHashMap<Element, View> elementViews = new LinkedHashMap<>();
  /**
   * Non-null only while a settle animation is running. It is cleared when the animation ends or as
   * soon as the pager leaves the idle state.
   */
  private ValueAnimator activePanelOverTweenAnimator;
  private R12EducationViewPanelTransitions panelTransitions;

  /**
   * Holds the ordered sequence of panels for one run of the tutorial. The capacity of 7 matches
   * the longest list the constructor can build (welcome, charge, two card panels, swipe, video,
   * start selling); the shortest has 4 panels.
   */
  public static class PanelList {
    private final List<PanelType> panelList = new ArrayList<>(7);

    enum DuringFwup {
      DURING_BLOCKING_FWUP,
      NO_FWUP
    }

    enum PreferContactless {
      COUNTRY_PREFERS_CONTACTLESS_CARDS,
      COUNTRY_PREFERS_NO_CONTACTLESS_CARDS,
      NO_CL_PREFERENCE
    }

    enum PreferSwipe {
      COUNTRY_PREFERS_NO_SWIPE_CARDS,
      COUNTRY_PREFERS_SWIPE_CARDS
    }

    enum VideoAvailable {
      R12_EDUCATION_VIDEO_AVAILABLE,
      NO_VIDEO_URL
    }

    /**
     * Builds the list by appending in a fixed order: welcome, charge, card panels, optional swipe,
     * optional video, and start selling last. Example: NO_FWUP, NO_CL_PREFERENCE,
     * COUNTRY_PREFERS_SWIPE_CARDS and NO_VIDEO_URL give WELCOME, CHARGE, DIP, TAP_PHONE, SWIPE,
     * START_SELLING, six panels in all. Each default branch throws if the enums gain a constant
     * that is not handled here.
     */
    PanelList(DuringFwup duringBlockingFwup, PreferContactless preferCl, PreferSwipe preferSwipe,
        VideoAvailable videoAvailable) {
      switch (duringBlockingFwup) {
        case DURING_BLOCKING_FWUP:
          panelList.add(PanelType.WELCOME_DURING_BLOCKING_FWUP);
          break;
        case NO_FWUP:
          panelList.add(PanelType.WELCOME);
          break;
        default:
          throw new UnsupportedOperationException();
      }
      panelList.add(PanelType.CHARGE);
      // Contactless-preferring countries see the hand-tap panel before dipping. With no
      // preference, a phone-tap panel follows dipping. Countries that prefer no contactless see
      // only the dip panel.
      switch (preferCl) {
        case COUNTRY_PREFERS_CONTACTLESS_CARDS:
          panelList.add(PanelType.TAP_HAND);
          panelList.add(PanelType.DIP);
          break;
        case COUNTRY_PREFERS_NO_CONTACTLESS_CARDS:
          panelList.add(PanelType.DIP);
          break;
        case NO_CL_PREFERENCE:
          panelList.add(PanelType.DIP);
          panelList.add(PanelType.TAP_PHONE);
          break;
        default:
          throw new UnsupportedOperationException();
      }
      switch (preferSwipe) {
        case COUNTRY_PREFERS_SWIPE_CARDS:
          panelList.add(PanelType.SWIPE);
          break;
        case COUNTRY_PREFERS_NO_SWIPE_CARDS:
          break;
        default:
          throw new UnsupportedOperationException();
      }
      switch (videoAvailable) {
        case R12_EDUCATION_VIDEO_AVAILABLE:
          panelList.add(PanelType.VIDEO);
          break;
        case NO_VIDEO_URL:
          break;
        default:
          throw new UnsupportedOperationException();
      }
      panelList.add(PanelType.START_SELLING);
    }

    /**
     * Delegates straight to List.get, so a position outside 0 to getPanelCount() minus 1 throws
     * IndexOutOfBoundsException.
     */
    PanelType panelAt(int position) {
      return panelList.get(position);
    }

    int getPanelCount() {
      return panelList.size();
    }
  }

  /**
   * Each constant carries the id of its panel's root view, which onPageScrolled uses to find that
   * panel inside the pager. The pairs that share an id (the two welcome panels, and TAP_PHONE with
   * TAP_HAND) are never added to the same PanelList, so each id lookup finds one panel.
   */
  enum PanelType {
    WELCOME(R.id.r12_education_welcome) {
      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        View panel = inflateAndAdjust(R.layout.r12_education_panel_welcome, container);

        return panel;
      }

      @Override int getButtonText() {
        return R.string.r12_education_welcome_button;
      }

      @Override
      String getLogDetailFromPanel() {
        return "First Page (Reader Connected)";
      }
    },

    /**
     * Reuses the welcome layout and replaces its title and message with the firmware-updating
     * strings.
     */
    WELCOME_DURING_BLOCKING_FWUP(R.id.r12_education_welcome) {
      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        View panel = inflateAndAdjust(R.layout.r12_education_panel_welcome, container);

        final TextView title = Views.findById(panel, R.id.r12_education_title);
        final MessageView message = Views.findById(panel, R.id.r12_education_message);

        title.setText(R.string.r12_education_welcome_title_updating);
        message.setText(R.string.r12_education_welcome_message_updating);

        return panel;
      }

      @Override int getButtonText() {
        return R.string.r12_education_welcome_button;
      }

      @Override
      String getLogDetailFromPanel() {
        return "First Page (Reader Connected)";
      }
    },

    CHARGE(R.id.r12_education_charge) {
      @Override
      boolean shouldOverTween() {
        return true;
      }

      // Only the orange dots respond to the settle animation. Their progress is driven by
      // Tweens.clampMap of the animation fraction with bounds 0.33 and 1, and every other element
      // is left where the scroll tween placed it.
      @Override
      void overTweenElement(Element element, TransitionView elementView, float animationProgress) {
        switch (element) {
          case DOTS_ORANGE:
            elementView.setProgress(Tweens.clampMap(animationProgress, 0.33f, 1f));
            break;
          default:
            break;
        }
      }

      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        return inflateAndAdjust(R.layout.r12_education_panel_charge, container);
      }

      @Override
      String getLogDetailFromPanel() {
        return "Second Page (Charge Your Reader)";
      }
    },

    DIP(R.id.r12_education_dip) {
      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        // Gives the matte container right padding of half the chip card drawable's intrinsic
        // width. For example, a 240 px wide drawable yields 120 px of padding.
        View panel = inflateAndAdjust(R.layout.r12_education_panel_dip, container);

        Context context = container.getContext();
        Resources resources = context.getResources();
        int chipCardMatteWidth =
            resources.getDrawable(R.drawable.r12_education_chip_card).getIntrinsicWidth();
        int paddingAmount = chipCardMatteWidth / 2;

        ViewGroup matteContainer =
            Views.findById(panel, R.id.r12_education_dip_matte_container);

        matteContainer.setPadding(0, 0, paddingAmount, 0);

        return panel;
      }

      @Override
      String getLogDetailFromPanel() {
        return "Third Page (Dip a Card)";
      }
    },

    TAP_PHONE(R.id.r12_education_tap) {
      @Override
      boolean shouldOverTween() {
        return true;
      }

      // Same settle behavior as CHARGE, but it drives the green dots. TAP_HAND below does the
      // same.
      @Override
      void overTweenElement(Element element, TransitionView elementView, float animationProgress) {
        switch (element) {
          case DOTS_GREEN:
            elementView.setProgress(Tweens.clampMap(animationProgress, 0.33f, 1f));
            break;
          default:
            break;
        }
      }

      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        return inflateAndAdjust(R.layout.r12_education_panel_tap, container);
      }

      @Override
      String getLogDetailFromPanel() {
        return "Fourth Page (Tap to Pay)";
      }
    },

    TAP_HAND(R.id.r12_education_tap) {
      @Override
      boolean shouldOverTween() {
        return true;
      }

      @Override
      void overTweenElement(Element element, TransitionView elementView, float animationProgress) {
        switch (element) {
          case DOTS_GREEN:
            elementView.setProgress(Tweens.clampMap(animationProgress, 0.33f, 1f));
            break;
          default:
            break;
        }
      }

      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        return inflateAndAdjust(R.layout.r12_education_panel_tap, container);
      }

      @Override
      String getLogDetailFromPanel() {
        return "Fourth Page (Tap to Pay)";
      }
    },

    SWIPE(R.id.r12_education_swipe) {
      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        final View panel = inflateAndAdjust(R.layout.r12_education_panel_swipe, container);

        // Only AU replaces the swipe title and message; every other country keeps the layout's
        // text. Switching on a null mcc would throw NullPointerException.
        switch (mcc) {
          case AU:
            final MessageView message = Views.findById(panel, R.id.r12_education_message);
            message.setText(R.string.r12_education_swipe_message_au);

            final MarketTextView title = Views.findById(panel, R.id.r12_education_title);
            title.setText(R.string.r12_education_swipe_title_au);
            break;
        }

        return panel;
      }

      @Override
      String getLogDetailFromPanel() {
        return "Fifth Page (Swipe a Card)";
      }
    },

    VIDEO(R.id.r12_education_learn_even_more) {
      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        return inflateAndAdjust(R.layout.r12_education_panel_video, container);
      }

      @Override
      String getLogDetailFromPanel() {
        return "Sixth Page (Learn Even More)";
      }
    },

    START_SELLING(R.id.r12_education_start_selling) {
      @Override int getButtonText() {
        return R.string.r12_education_start_button;
      }

      @Override
      View buildContent(ViewGroup container, CountryCode mcc) {
        return inflateAndAdjust(R.layout.r12_education_panel_start_selling, container);
      }

      @Override
      String getLogDetailFromPanel() {
        return "Last Page (Start Selling)";
      }
    };

    /**
     * Root view id of this panel's layout, used by the scroll tweener to locate the panel inside
     * the pager.
     */
    final int panelViewId;

    PanelType(int panelViewId) {
      this.panelViewId = panelViewId;
    }

    abstract View buildContent(ViewGroup container, CountryCode mcc);

    abstract String getLogDetailFromPanel();

    /**
     * Default label for the next button. The two welcome panels and START_SELLING override it.
     */
    int getButtonText() {
      return com.squareup.common.strings.R.string.next;
    }

    /**
     * Panels that return true get the settle animation when the pager comes to rest on them; they
     * should also override overTweenElement.
     */
    boolean shouldOverTween() {
      return false;
    }

    void overTweenElement(Element element, TransitionView view, float animationProgress) {
      // Intentional no-op.
    }

    /**
     * Inflates with attachToRoot false because the adapter adds the view itself. It keeps the
     * layout's left, top and right padding and replaces the bottom padding with the sum of half
     * gutter, min height, big gap and indicator diameter. It throws if the layout lacks the matte
     * view, since the scroll tweener looks up that matte on every panel.
     */
    private static View inflateAndAdjust(int layoutId, ViewGroup container) {
      Resources resources = container.getResources();
      int diameter = resources.getDimensionPixelSize(
          com.squareup.marin.R.dimen.marin_page_indicator_default_diameter);
      int goldenGap = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_big);
      int minHeight = resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height);
      int halfGutter =
          resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
      int bottomPadding = halfGutter + minHeight + goldenGap + diameter;

      View panel = LayoutInflater.from(container.getContext())
          .inflate(layoutId, container, false);

      if (panel.findViewById(R.id.r12_education_matte) == null) {
        throw new IllegalStateException("Must have a matte on each panel!");
      }

      panel.setPadding(panel.getPaddingLeft(), panel.getPaddingTop(), panel.getPaddingRight(),
          bottomPadding);

      return panel;
    }
  }

  /**
   * Screen elements that are tweened as the panels change.
   */
  enum Element {
    R12,
    CABLE,
    CHIP_CARD,
    DOTS_GREEN,
    DOTS_ORANGE,
    PHONE_APPLE_PAY,
    PHONE_R4,
    MAG_CARD,
    STICKER,
    TAP_CARD_WITH_HAND
  }

  /**
   * Injection must come first, because panelTransitions and all later callbacks depend on the
   * injected fields.
   */
  public R12EducationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, R12EducationScreen.Component.class).inject(this);
    panelTransitions = new R12EducationViewPanelTransitions(context.getResources());
  }

  /**
   * Child views exist only after inflation finishes, so the view references are bound here rather
   * than in the constructor.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  /**
   * takeView runs before anything else here, so presenter.variant is expected to be set by this
   * point; the offscreen limit, adapter and button text all read it. The sticker image is chosen
   * per merchant country, with a generic drawable for all others.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);

    final int imageResource;
    switch (countryCodeProvider.getCountryCode()) {
      case AU:
        imageResource = R.drawable.r12_education_sticker_au;
        break;
      case CA:
        imageResource = R.drawable.r12_education_sticker_ca;
        break;
      case GB:
        imageResource = R.drawable.r12_education_sticker_gb;
        break;
      case IE:
        imageResource = R.drawable.r12_education_sticker_ie;
        break;
      case JP:
        imageResource = R.drawable.r12_education_sticker_jp;
        break;
      default:
        imageResource = R.drawable.r12_education_sticker;
    }
    ((ImageView) sticker).setImageResource(imageResource);

    // Keep all panels loaded, so a neighboring one doesn't start from scratch.
    viewPager.setOffscreenPageLimit(getVariant().getPanelCount());

    // On tablets the phone X button is hidden and the tablet one shown. On phones the layout's
    // visibility is left as is. Either button reports the panel currently shown to the presenter.
    if (device.isTablet()) {
      xButtonPhone.setVisibility(GONE);
      xButtonTablet.setVisibility(VISIBLE);
      xButtonTablet.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          int current = viewPager.getCurrentItem();
          final PanelType panelType = getVariant().panelAt(current);
          presenter.onXClicked(panelType);
        }
      });
    } else {
      xButtonPhone.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          int current = viewPager.getCurrentItem();
          final PanelType panelType = getVariant().panelAt(current);
          presenter.onXClicked(panelType);
        }
      });
    }

    nextButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onNextClicked();
      }
    });

    // Registers every shared illustration view against its Element key. Each scroll frame tweens
    // exactly the views put here.
    elementViews.put(Element.R12, r12);
    elementViews.put(Element.CABLE, cable);
    elementViews.put(Element.CHIP_CARD, chipCard);
    elementViews.put(Element.DOTS_GREEN, dotsGreen);
    elementViews.put(Element.DOTS_ORANGE, dotsOrange);
    elementViews.put(Element.PHONE_APPLE_PAY, phoneApplePay);
    elementViews.put(Element.PHONE_R4, phoneR4);
    elementViews.put(Element.MAG_CARD, magCard);
    elementViews.put(Element.STICKER, sticker);
    elementViews.put(Element.TAP_CARD_WITH_HAND, tapCardWithHand);

    // The adapter must be on the pager before the indicator is bound to it.
    pagerAdapter = new R12EducationAdapter();
    viewPager.setAdapter(pagerAdapter);
    pagerIndicator.setViewPager(viewPager);

    // Registered through the page indicator at the end of this method, not directly on the pager.
    tweener = new ViewPager.OnPageChangeListener() {
      // page is the leftmost visible panel and pageOffset its progress toward page plus 1. On the
      // last panel there is no page plus 1, so the previous panel serves as the neighbor. Example:
      // with 6 panels and page 5, last is 6, which is not less than 6, so panel 4 is used. A
      // single-panel list returns early.
      @Override public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {
        final PanelType nextPanel;
        final PanelType thisPanel = getVariant().panelAt(page);
        // Finding the panel by id in the pager relies on every panel staying instantiated, which
        // the offscreen limit set to the panel count ensures.
        ViewGroup thisPanelRoot = Views.findById(viewPager, thisPanel.panelViewId);
        final View thisPanelMatte =
            Views.findById(thisPanelRoot, R.id.r12_education_matte);
        final ViewGroup nextPanelRoot;
        final View nextPanelMatte;

        int last = page + 1;
        if (last < getVariant().getPanelCount()) {
          nextPanel = getVariant().panelAt(last);
        } else {
          if (page <= 0) {
            // No neighboring panel to tween toward.
            return;
          }
          nextPanel = getVariant().panelAt(page - 1);
        }
        nextPanelRoot = Views.findById(viewPager, nextPanel.panelViewId);
        nextPanelMatte = Views.findById(nextPanelRoot, R.id.r12_education_matte);

        // Looks up the transition for this ordered pair of panels, then hands each element the
        // offset and both panels' roots and mattes.
        R12EducationViewPanelTransitions.PanelTransition panelTransition = panelTransitions
            .getTransition(thisPanel, nextPanel);
        for (Map.Entry<Element, View> entry : elementViews.entrySet()) {
          panelTransition
              .tweenElement(entry.getKey(), entry.getValue(), pageOffset, thisPanelRoot,
                  thisPanelMatte, nextPanelRoot, nextPanelMatte);
        }
      }

      // Logs each newly selected panel and relabels the next button to match it.
      @Override public void onPageSelected(int i) {
        final PanelType panelType = getVariant().panelAt(i);
        presenter.logPanelPresented(panelType);
        nextButton.setText(panelType.getButtonText());
      }

      // Coming to rest starts a fresh settle animation when the panel asks for one. Any other
      // state (dragging or settling) cancels a running animation, so a new drag never fights it.
      @Override public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          final int current = viewPager.getCurrentItem();
          final PanelType panelType = getVariant().panelAt(current);

          if (panelType.shouldOverTween()) {
            activePanelOverTweenAnimator = ValueAnimator.ofFloat(0f, 1f);
            activePanelOverTweenAnimator.setDuration(OVERTWEEN_DURATION_MSEC);
            // On every frame it passes the animated fraction, from 0 to 1, to the panel for each
            // element whose view is a TransitionView; other views are skipped.
            activePanelOverTweenAnimator.addUpdateListener(animation -> {
              float fractionComplete = animation.getAnimatedFraction();
              for (Element e : Element.values()) {
                if (elementViews.get(e) instanceof TransitionView) {
                  TransitionView v = (TransitionView) elementViews.get(e);
                  panelType.overTweenElement(e, v, fractionComplete);
                }
              }
            });
            activePanelOverTweenAnimator.addListener(new Animator.AnimatorListener() {
              @Override public void onAnimationStart(Animator animator) {
              }

              // Clears the reference so a later state change does not cancel a finished animator.
              // cancel also reaches onAnimationEnd, which is why the null check is needed.
              @Override public void onAnimationEnd(Animator animator) {
                if (activePanelOverTweenAnimator != null) {
                  activePanelOverTweenAnimator = null;
                }
              }

              @Override public void onAnimationCancel(Animator animator) {
              }

              @Override public void onAnimationRepeat(Animator animator) {
              }
            });
            activePanelOverTweenAnimator.start();
          }
        } else {
          if (activePanelOverTweenAnimator != null) {
            activePanelOverTweenAnimator.cancel();
            activePanelOverTweenAnimator = null;
          }
        }
      }
    };
    // onPageSelected does not fire for the page shown at attach time, so that panel's label is set
    // here directly.
    initButtonText(viewPager.getCurrentItem());
    pagerIndicator.setOnPageChangeListener(tweener);
  }

  /**
   * The presenter releases this view before the superclass detaches it.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  /**
   * Consumes back by stepping one panel left. On the first panel it returns false, leaving back
   * handling to others.
   */
  @Override public boolean onBackPressed() {
    return retreatPager();
  }

  /**
   * Moves one panel right and reports whether it moved. Example: with 6 panels at position 5, the
   * next position 6 is not less than 6, so it returns false and the pager stays put.
   */
  boolean advancePager() {
    int currentPosition = viewPager.getCurrentItem();
    int nextPosition = currentPosition + 1;
    if (nextPosition < getVariant().getPanelCount()) {
      viewPager.setCurrentItem(nextPosition);
      return true;
    }
    return false;
  }

  private boolean retreatPager() {
    int currentPosition = viewPager.getCurrentItem();
    if (currentPosition > 0) {
      viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
      return true;
    }
    return false;
  }

  /**
   * Throws via Preconditions with the given message if the presenter has not set its variant.
   * Every adapter call and listener goes through this method.
   */
  private PanelList getVariant() {
    return Preconditions.nonNull(presenter.variant,
        "R12 education view variant must already be set");
  }

  private void bindViews() {
    nextButton = Views.findById(this, R.id.r12_education_next);
    viewPager = Views.findById(this, R.id.r12_education_pager);
    pagerIndicator = Views.findById(this, R.id.r12_education_pager_indicator);
    r12 = Views.findById(this, R.id.r12_education_r12);
    cable = Views.findById(this, R.id.r12_education_cable);
    dotsGreen = Views.findById(this, R.id.r12_education_dots_green);
    dotsOrange = Views.findById(this, R.id.r12_education_dots_orange);
    chipCard = Views.findById(this, R.id.r12_education_chip_card);
    phoneApplePay = Views.findById(this, R.id.r12_education_phone_apple_pay);
    phoneR4 = Views.findById(this, R.id.r12_education_phone_r4);
    magCard = Views.findById(this, R.id.r12_education_mag_card);
    sticker = Views.findById(this, R.id.r12_education_sticker);
    tapCardWithHand = Views.findById(this, R.id.r12_education_tap_card_with_hand);
    xButtonPhone = Views.findById(this, R.id.r12_education_x_phone);
    xButtonTablet = Views.findById(this, R.id.r12_education_x_tablet);
  }

  /**
   * Labels the next button for the panel at position i. The position must be valid for the current
   * variant.
   */
  private void initButtonText(final int i) {
    PanelType type = getVariant().panelAt(i);
    nextButton.setText(type.getButtonText());
  }

  /**
   * Builds pager pages from the variant. Each page's content view is also its key object, which is
   * why isViewFromObject compares by identity.
   */
  private class R12EducationAdapter extends PagerAdapter {

    @Override public int getCount() {
      return getVariant().getPanelCount();
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      final PanelType panelType = getVariant().panelAt(position);
      // The country code is read at each instantiation, so a rebuilt panel reflects the current
      // merchant country.
      View content = panelType.buildContent(container, countryCodeProvider.getCountryCode());
      container.addView(content);
      return content;
    }

    /**
     * Removes the exact view that instantiateItem added and returned.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override public boolean isViewFromObject(View view, Object o) {
      return view == o;
    }
  }
}
