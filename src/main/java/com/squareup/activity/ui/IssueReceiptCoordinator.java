/*
 * Wires a receipt screen's email, SMS and print controls to an EventHandler and renders a stream
 * of IssueReceiptScreenData in the buyer's language. attach binds the view fields first, then
 * installs listeners, then subscribes to the screen data combined with the buyer's locale override
 * factory until the view detaches. IssueReceiptViewData shows the inputs. A change from that to
 * AnimateOutViewData slides and fades the bottom panel away, shows a finished state, and turns
 * taps anywhere into a back press. Factory holds the injected services, so a caller only passes
 * the data stream and the handler.
 */
package com.squareup.activity.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.CountryCode;
import com.squareup.address.CountryResources;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.buyer.language.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.locale.LocaleFormatter;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketTextView;
import com.squareup.text.EmailScrubber;
import com.squareup.text.PhoneNumberScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.ui.library.GlyphButtonAutoCompleteEditText;
import com.squareup.ui.library.GlyphButtonEditText;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Rx2Tuples;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.EmailAutoCompleteFilterAdapter;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.ScalingTextView;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Hosts a receipt confirmation page, with a number of digital receipt options.
 */
public class IssueReceiptCoordinator extends Coordinator {
  /**
   * Callbacks the coordinator makes on user input. The text-changed methods receive the field text
   * after the scrubbing watcher has run. onBackPressed is reached from hardware back, the action
   * bar up button and the click-anywhere finished state.
   */
  public interface EventHandler {
    void languageSelectionClicked();

    void onBackPressed();

    void onEmailTextChanged(String text);

    /**
     * Called when the top panel's slide ends, after the bottom panel has been set to GONE.
     */
    void onReceiptAnimationEnd();

    void onSmsTextChanged(String text);

    void printFormalReceipt();

    void printReceipt();

    // Initiate sending email
    void sendEmailReceipt();

    // Initiate sending SMS
    void sendSmsReceipt();
  }

  /**
   * Holds the injected services so a coordinator can be made per screen from just a data stream
   * and a handler.
   */
  public static class Factory {
    private final Device device;
    private final PhoneNumberScrubber phoneNumberScrubber;
    private final MerchantCountryCodeProvider countryCodeProvider;
    private final BuyerLocaleOverride buyerLocaleOverride;

    @Inject public Factory(Device device, PhoneNumberScrubber phoneNumberScrubber,
        MerchantCountryCodeProvider countryCodeProvider, BuyerLocaleOverride buyerLocaleOverride) {

      this.device = device;
      this.phoneNumberScrubber = phoneNumberScrubber;
      this.countryCodeProvider = countryCodeProvider;
      this.buyerLocaleOverride = buyerLocaleOverride;
    }

    /**
     * Each call builds a new coordinator that shares this factory's services.
     */
    public IssueReceiptCoordinator create(Observable<IssueReceiptScreenData> screenData,
        EventHandler eventHandler) {
      return new IssueReceiptCoordinator(device, screenData, eventHandler, phoneNumberScrubber,
          countryCodeProvider, buyerLocaleOverride);
    }
  }

  private final EventHandler eventHandler;
  private final Device device;
  /**
   * Subscribed to in attach; its items, paired with the latest locale override factory, drive
   * receiveScreenData.
   */
  private final Observable<IssueReceiptScreenData> screenData;

  private MarketTextView switchLanguageButton;
  private View bottomPanel;
  private View contentView;
  private View topPanel;
  private GlyphButtonAutoCompleteEditText emailReceipt;
  private GlyphButtonEditText smsReceipt;
  private MessageView digitalReceiptHintView;
  private MessageView emailDisclaimer;
  private MessageView smsDisclaimer;
  private ActionBarView actionBarView;
  private ViewGroup frame;
  private ScalingTextView title;
  private MessageView subtitle;
  private SquareGlyphView icon;
  private TextView printReceipt;
  private TextView printFormalReceipt;

  /**
   * Made per coordinator in the constructor, unlike the injected phone number scrubber.
   */
  private final EmailScrubber emailScrubber;
  private final MerchantCountryCodeProvider countryCodeProvider;
  private final BuyerLocaleOverride buyerLocaleOverride;
  private final PhoneNumberScrubber phoneNumberScrubber;

  IssueReceiptCoordinator(Device device, Observable<IssueReceiptScreenData> screenData,
      EventHandler eventHandler, PhoneNumberScrubber phoneNumberScrubber,
      MerchantCountryCodeProvider countryCodeProvider, BuyerLocaleOverride buyerLocaleOverride) {
    this.device = device;
    this.eventHandler = eventHandler;
    this.screenData = screenData;
    this.phoneNumberScrubber = phoneNumberScrubber;
    this.emailScrubber = new EmailScrubber();
    this.countryCodeProvider = countryCodeProvider;
    this.buyerLocaleOverride = buyerLocaleOverride;
  }

  @Override public void attach(View view) {
    super.attach(view);

    // Must run first, because every later step in attach reads the fields it sets.
    bindViews(view);

    // Keeps title and subtitle text across view state save and restore, even though the text is
    // set in code.
    title.setFreezesText(true);
    subtitle.setFreezesText(true);

    // Frame taps do nothing until showReceiptFinishedState turns on click-anywhere-to-continue.
    frame.setClickable(false);

    // Phones in landscape drop the icon; tablets keep it in any orientation.
    if (!device.isTablet() && !Views.isPortrait(view.getContext())) {
      // short screen on a phone. we're cramped for space!
      icon.setVisibility(View.GONE);
    }

    switchLanguageButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        eventHandler.languageSelectionClicked();
      }
    });

    // The scrubbing watcher runs first through super, so on every edit the handler gets the field
    // text as it stands after scrubbing.
    smsReceipt.addTextChangedListener(new ScrubbingTextWatcher(phoneNumberScrubber, smsReceipt) {
      @Override public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        eventHandler.onSmsTextChanged(editable.toString());
      }
    });
    smsReceipt.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        eventHandler.sendSmsReceipt();
      }
    });
    // Returns true only for the Send action, which consumes it. Any other IME action returns false
    // and gets default handling.
    smsReceipt.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          eventHandler.sendSmsReceipt();
          return true;
        }

        return false;
      }
    });

    emailReceipt.addTextChangedListener(
        new ScrubbingTextWatcher(emailScrubber, emailReceipt) {
          @Override public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            eventHandler.onEmailTextChanged(editable.toString());
          }
        });
    // Email suggestions use the buyer's resources as they are when attach runs.
    emailReceipt.setAutoCompleteAdapter(
        new EmailAutoCompleteFilterAdapter(view.getContext(), buyerLocaleOverride.getBuyerRes()));

    emailReceipt.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        eventHandler.sendEmailReceipt();
      }
    });
    emailReceipt.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          eventHandler.sendEmailReceipt();
          return true;
        }

        return false;
      }
    });

    printReceipt.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        eventHandler.printReceipt();
      }
    });

    printFormalReceipt.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        eventHandler.printFormalReceipt();
      }
    });

    // Hardware back reaches the same handler method as the up button and click-to-continue.
    HandlesBack.Helper.setBackHandler(view, eventHandler::onBackPressed);

    // scan with no seed emits the first item unchanged, then each later item. The accumulator
    // fires animateOut only on a change from IssueReceiptViewData to AnimateOutViewData. So a
    // repeated AnimateOutViewData, or one that arrives first, shows the finished state without
    // animating.
    Observable<IssueReceiptScreenData> screenDataWithAnimateOut = screenData.scan((previous, current) -> {
      if ((previous instanceof IssueReceiptScreenData.IssueReceiptViewData)
          && (current instanceof IssueReceiptScreenData.AnimateOutViewData)) {
        animateOut();
      }
      return current;
    });
    Observable<LocaleOverrideFactory> localeOverrideFactories = buyerLocaleOverride.localeOverrideFactory();
    // combineLatest renders nothing until both streams have emitted, then renders again when
    // either emits, so a language change redraws the latest screen data. The subscription is
    // disposed when the view detaches.
    Rx2Views.disposeOnDetach(view, () ->
        Observable.combineLatest(screenDataWithAnimateOut, localeOverrideFactories, Pair::new)
            .subscribe(Rx2Tuples.expandPair((viewData, localeOverrideFactory) ->
                receiveScreenData(viewData, localeOverrideFactory))));
  }

  /**
   * Dispatches on the concrete data type; any subtype other than the two handled throws
   * IllegalStateException.
   */
  private void receiveScreenData(IssueReceiptScreenData viewData,
      LocaleOverrideFactory localeOverrideFactory) {
    if (viewData instanceof IssueReceiptScreenData.IssueReceiptViewData) {
      updateView((IssueReceiptScreenData.IssueReceiptViewData) viewData, localeOverrideFactory);
    } else if (viewData instanceof IssueReceiptScreenData.AnimateOutViewData) {
      showReceiptFinishedState((IssueReceiptScreenData.AnimateOutViewData) viewData,
          localeOverrideFactory.getRes());
    } else {
      throw new IllegalStateException(
          String.format(Locale.US, "Wondrous new screen data class: %s", viewData.getClass()));
    }
  }

  /**
   * Shows the icon and title from the data and enables the fields and paper receipt per the data.
   * The formal receipt is always disabled here. Taps anywhere then continue.
   */
  private void showReceiptFinishedState(IssueReceiptScreenData.AnimateOutViewData viewData,
      Res buyerRes) {
    icon.setGlyph(viewData.iconGlyph);
    Views.setVisibleOrGone(icon, viewData.iconGlyphVisible);

    // titleText is a string resource id, resolved with the buyer's resources.
    title.setText(buyerRes.getString(viewData.titleText));
    Views.setVisibleOrGone(title, viewData.titleVisible);

    emailReceipt.getEditText().setEnabled(viewData.emailReceiptEnabled);
    smsReceipt.getEditText().setEnabled(viewData.smsReceiptEnabled);
    printReceipt.setEnabled(viewData.printReceiptEnabled);
    printFormalReceipt.setEnabled(false);

    enableClickAnywhereToContinue();
  }

  private void updateView(IssueReceiptScreenData.IssueReceiptViewData viewData,
      LocaleOverrideFactory localeOverrideFactory) {
    Views.setVisibleOrGone(bottomPanel, viewData.inputsVisible);

    // With inputs hidden, only the bottom panel changes. Icon, title, texts, action bar and fields
    // keep whatever they last showed.
    if (!viewData.inputsVisible) {
      return;
    }

    Views.setVisibleOrGone(icon, viewData.iconGlyphVisible);
    Views.setVisibleOrGone(title, viewData.titleVisible);
    // The subtitle follows titleVisible; it has no flag of its own.
    Views.setVisibleOrGone(subtitle, viewData.titleVisible);
    updateText(localeOverrideFactory.getLocaleFormatter(), localeOverrideFactory.getRes());
    setActionBarConfig(viewData.upButtonTextId, localeOverrideFactory.getRes());

    // The field's button is enabled only for valid input, while a separate flag controls the
    // field's visibility.
    emailReceipt.setButtonEnabled(viewData.emailValid);
    Views.setVisibleOrGone(emailReceipt, viewData.emailReceiptVisible);

    smsReceipt.setButtonEnabled(viewData.smsValid);
    Views.setVisibleOrGone(smsReceipt, viewData.smsReceiptVisible);

    // Each print button uses its visibility flag for its enabled state too, so a hidden button is
    // also disabled.
    printReceipt.setEnabled(viewData.printReceiptVisible);
    Views.setVisibleOrGone(printReceipt, viewData.printReceiptVisible);

    printFormalReceipt.setEnabled(viewData.printFormalReceiptVisible);
    Views.setVisibleOrGone(printFormalReceipt, viewData.printFormalReceiptVisible);

  }

  /**
   * Fills every buyer-facing label from the buyer's locale resources and formatter, with
   * disclaimers chosen by the merchant's country.
   */
  private void updateText(final LocaleFormatter buyerLocaleFormatter, Res buyerRes) {
    switchLanguageButton.setText(buyerLocaleFormatter.displayLanguage());
    switchLanguageButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
        buyerRes.getDrawable(R.drawable.buyer_language_icon), null, null, null);

    CountryCode countryCode = countryCodeProvider.getCountryCode();

    smsDisclaimer.setText(
        buyerRes.getString(CountryResources.smsReceiptDisclaimerId(countryCode)));
    emailDisclaimer.setText(
        buyerRes.getString(CountryResources.emailReceiptDisclaimerId(countryCode)));

    String generalDisclaimer = buyerRes.getString(
        CountryResources.generalReceiptDisclaimerId(countryCode));
    // An empty general disclaimer for the country hides the hint view instead of showing blank
    // text.
    if (Strings.isEmpty(generalDisclaimer)) {
      digitalReceiptHintView.setVisibility(View.GONE);
    } else {
      digitalReceiptHintView.setText(generalDisclaimer);
      digitalReceiptHintView.setVisibility(View.VISIBLE);
    }

    printReceipt.setText(buyerRes.getString(com.squareup.activity.R.string.receipt_paper));
    printFormalReceipt.setText(buyerRes.getString(com.squareup.activity.R.string.receipt_paper_formal));
    smsReceipt.setHint(buyerRes.getString(com.squareup.activity.R.string.receipt_sms));
    emailReceipt.setHint(buyerRes.getString(com.squareup.activity.R.string.receipt_email));
  }

  private void setActionBarConfig(int upButtonTextId, Res buyerRes) {
    // Rebuilt on each update with an X up button labelled from upButtonTextId in the buyer's
    // language; tapping it calls onBackPressed.
    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, buyerRes.getString(upButtonTextId))
        .setUpButtonEnabled(true)
        .showUpButton(eventHandler::onBackPressed);
    actionBarView.getPresenter().setConfig(builder.build());
  }

  // A tap on the frame, icon or title continues past this screen.
  private void enableClickAnywhereToContinue() {
    // One listener shared by the three views, routing taps to onBackPressed.
    DebouncedOnClickListener continueListener = new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        eventHandler.onBackPressed();
      }
    };

    // Each of these views is made clickable explicitly.
    frame.setClickable(true);
    icon.setClickable(true);
    title.setClickable(true);

    // setOnClickListener replaces any earlier listener, so running this on each finished-state
    // emission does not stack listeners.
    frame.setOnClickListener(continueListener);
    icon.setOnClickListener(continueListener);
    title.setOnClickListener(continueListener);
  }

  private void animateOut() {
    // The keyboard is hidden before the panels move away from the field.
    Views.hideSoftKeyboard(emailReceipt.getEditText());

    // Nothing to animate when the bottom panel has no height.
    float measuredHeight = bottomPanel.getMeasuredHeight();
    // Example: a bottom panel measured at 400 px gives a yDelta of 200, so both panels travel 200
    // px down.
    float yDelta = measuredHeight / 2;

    // A panel measured at zero height skips the animation, and with it this method's
    // onReceiptAnimationEnd callback.
    if (yDelta == 0) {
      return;
    }

    // We want to stretch the top panel down to cover the bottom panel as it slides down.
    convertTopPanelToFixedHeight((int) yDelta);

    // These properties move both panels (vertically) at the same time.
    PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
    // The same holder drives both panels, so they move in step. Only the bottom panel also fades,
    // from alpha 1 to 0.
    PropertyValuesHolder translationHolder =
        PropertyValuesHolder.ofFloat("translationY", 0, yDelta);

    List<Animator> animators = new ArrayList<>();
    animators.add(ObjectAnimator.ofPropertyValuesHolder(bottomPanel, alphaHolder, translationHolder));

    // Only the top animator carries the end listener. The set plays both with one duration, so its
    // end marks the end of the whole animation.
    ObjectAnimator topAnimator = ObjectAnimator.ofPropertyValuesHolder(topPanel, translationHolder);
    // Ties this animator to contentView detaching through Views.endOnDetach.
    Views.endOnDetach(topAnimator, contentView);
    topAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animator) {
        // The frame height is pinned before the bottom panel is removed, so the frame keeps its
        // size once the panel stops taking space.
        forceFrameLayoutHeight();

        // finalize the disappearing act!
        bottomPanel.setVisibility(View.GONE);

        eventHandler.onReceiptAnimationEnd();
      }
    });
    animators.add(topAnimator);

    AnimatorSet animatorSet = new AnimatorSet();
    // The duration applies to each animator in the set.
    animatorSet.setDuration(300L);
    animatorSet.playTogether(animators);

    animatorSet.start();
  }

  /**
   * Gives the top panel a fixed height, grown by twice the given margin, with negative top and
   * bottom margins of that size, and drops its weight to zero.
   */
  private void convertTopPanelToFixedHeight(int blackMargin) {
    // Casts to LinearLayout.LayoutParams, so topPanel must sit in a LinearLayout.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topPanel.getLayoutParams();

    // Example: a 600 px panel with a margin of 200 becomes 1000 px tall, with -200 px top and
    // bottom margins. It still takes 600 px in the layout but covers 200 px past each edge.
    params.height = topPanel.getHeight() + blackMargin * 2;
    params.topMargin = params.bottomMargin = -blackMargin;
    // Zero weight makes the LinearLayout use the fixed height instead of sharing out spare space.
    params.weight = 0;

    topPanel.setLayoutParams(params);
  }

  /**
   * Forces the frame layout to the full height of the content view.
   */
  private void forceFrameLayoutHeight() {
    ViewGroup.LayoutParams params = frame.getLayoutParams();

    // Uses the content view's current laid-out height, which is zero if layout has not happened
    // yet.
    params.height = contentView.getHeight();

    frame.setLayoutParams(params);
  }

  private void bindViews(View view) {
    // The action bar id comes from the container constants resources; all the others come from the
    // activity module's resources.
    actionBarView = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar);
    bottomPanel = Views.findById(view, com.squareup.activity.R.id.bottom_panel);
    emailReceipt = Views.findById(view, com.squareup.activity.R.id.email_receipt_field);
    emailDisclaimer = Views.findById(view, com.squareup.activity.R.id.email_disclaimer);
    frame = Views.findById(view, com.squareup.activity.R.id.frame);
    icon = Views.findById(view, com.squareup.activity.R.id.glyph);
    printReceipt = Views.findById(view, com.squareup.activity.R.id.print_receipt_button);
    printFormalReceipt = Views.findById(view, com.squareup.activity.R.id.print_formal_receipt_button);
    contentView = Views.findById(view, com.squareup.activity.R.id.content_view);
    subtitle = Views.findById(view, com.squareup.activity.R.id.issue_receipt_subtitle);
    smsReceipt = Views.findById(view, com.squareup.activity.R.id.sms_receipt_field);
    smsDisclaimer = Views.findById(view, com.squareup.activity.R.id.sms_disclaimer);
    title = Views.findById(view, com.squareup.activity.R.id.title);
    topPanel = Views.findById(view, com.squareup.activity.R.id.top_panel);
    digitalReceiptHintView = Views.findById(view, com.squareup.activity.R.id.receipt_digital_hint);
    switchLanguageButton = Views.findById(view, com.squareup.activity.R.id.switch_language_button);
  }
}
