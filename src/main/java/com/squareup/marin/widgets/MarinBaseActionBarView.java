/*
 * Builds an action bar by inflating the marin_action_bar layout into itself, then lets a
 * subclass-supplied presenter drive it through the package-private show, hide and set methods.
 * After inflation, onFinishInflate binds the child views, attaches debounced click listeners that
 * forward each tap to the presenter, and only then registers with it through takeView; dropView
 * undoes the registration on detach. The child view fields stay null until that binding runs, so
 * the presenter's calls are expected after takeView. Two pieces of state span several methods:
 * upTextRightPadding, reapplied whenever the up glyph is shown or hidden, and canShowBadges, which
 * gates the badge show calls.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.R;
import com.squareup.util.Strings;
import com.squareup.widgets.CheatSheet;
import com.squareup.widgets.MarinBadgeView;

import static com.squareup.util.Views.findById;

/** Shared action bar view; subclasses supply the presenter that drives it. */
public abstract class MarinBaseActionBarView extends FrameLayout implements Badgeable {
  /**
   * Empty text that the glyph setters put on a button so that only its glyph is shown.
   */
  public static final String NO_TEXT = "";

  /**
   * Called from onFinishInflate, onDetachedFromWindow and every click listener, so it must return
   * the presenter by the time inflation finishes.
   */
  protected abstract MarinActionBar getPresenter();

  /**
   * Button padding in pixels, read once in the constructor. It becomes the up text's left padding
   * while the up glyph is hidden, and its right padding while right padding is on.
   */
  private final int buttonPadding;
  /**
   * Current right padding of the up text, kept in a field so showUpGlyph and hideUpGlyph preserve
   * it when they reset the whole padding. Example: after setUpTextRightPadded(false) it is 0, and
   * hideUpGlyph then sets padding (buttonPadding, 0, 0, 0).
   */
  private int upTextRightPadding;

  private final Context context;
  private View backgroundView;
  private View upButtonContainer;
  private SquareGlyphView upGlyph;
  private TextView upText;

  private MarinBadgeView badge;
  private Button primaryButton;
  private MarinGlyphTextView secondaryButton;
  private MarinGlyphTextView thirdButton;
  private MarinGlyphTextView fourthButton;
  private FrameLayout customViewContainer;

  /**
   * Gates only the badge show methods; hideBadge ignores it, so a badge can always be cleared.
   */
  private boolean canShowBadges = true;

  /**
   * Inflating with this view as root attaches the layout's children here. The public constructor
   * passes the marinActionBarStyle theme attribute as the default style.
   */
  private MarinBaseActionBarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    inflate(context, R.layout.marin_action_bar, this);
    buttonPadding =
        getResources().getDimensionPixelSize(R.dimen.marin_action_bar_button_padding);
    upTextRightPadding = buttonPadding;
  }

  public MarinBaseActionBarView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.marinActionBarStyle);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding comes before takeView because the presenter may call setters right away, and those
    // touch the bound views.
    bindViews();

    getPresenter().takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    getPresenter().dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void setBackgroundResource(int resid) {
    // Sends the background to the inner background view instead of this frame.
    backgroundView.setBackgroundResource(resid);
  }

  void showUpGlyph() {
    upButtonContainer.setVisibility(VISIBLE);

    // With the glyph visible the up text gets no left padding; hideUpGlyph restores buttonPadding
    // on the left.
    upText.setPadding(0, 0, upTextRightPadding, 0);
  }

  void hideUpGlyph() {
    upButtonContainer.setVisibility(GONE);

    upText.setPadding(buttonPadding, 0, upTextRightPadding, 0);
  }

  void setUpButtonEnabled(boolean enabled) {
    upButtonContainer.setEnabled(enabled);
  }

  void showUpText() {
    upText.setVisibility(VISIBLE);
  }

  void hideUpText() {
    // INVISIBLE keeps the text's layout space, unlike the GONE used for the buttons.
    upText.setVisibility(INVISIBLE);
  }

  void setUpText(CharSequence title) {
    upText.setText(title);
  }

  void setUpTextColor(@ColorInt int color) {
    upText.setTextColor(color);
  }

  void setUpTextRightPadded(boolean rightPadded) {
    // Other paddings are read back and kept, so only the right side changes.
    upTextRightPadding = rightPadded ? buttonPadding : 0;
    upText.setPadding(upText.getPaddingLeft(), upText.getPaddingTop(), upTextRightPadding,
        upText.getPaddingBottom());
  }

  void setUpCenteredText() {
    upText.setGravity(Gravity.CENTER);
  }

  void setUpGlyph(Glyph glyph, CharSequence contentDescription) {
    upGlyph.setGlyph(glyph);

    // The content description is set before CheatSheet.setup; clearUpGlyph removes both again.
    upButtonContainer.setContentDescription(contentDescription);
    CheatSheet.setup(upButtonContainer);
  }

  void setUpGlyphColor(@ColorRes int color) {
    upGlyph.setGlyphColorRes(color);
  }

  void clearUpGlyph() {
    CheatSheet.remove(upButtonContainer);
    upButtonContainer.setContentDescription(null);
    upGlyph.setImageDrawable(null);
  }

  /**
   * Returns the localized description for the X, back arrow or burger glyph; any other glyph, or
   * null, yields null.
   */
  CharSequence getUpButtonTooltip(Glyph glyph) {
    if (glyph == null) return null;

    int resId;
    switch (glyph) {
      case X:
        resId = R.string.content_description_navigate_x_button;
        break;
      case BACK_ARROW:
        resId = R.string.content_description_navigate_up_button;
        break;
      case BURGER:
        resId = R.string.content_description_navigate_burger_button;
        break;
      default:
        return null;
    }

    return getResources().getString(resId);
  }

  // Badgeable

  @Override public void hideBadge() {
    badge.hideBadge();
  }

  @Override public void showBadge(CharSequence message) {
    // When badges are disabled, the message is dropped rather than queued.
    if (canShowBadges) badge.showBadge(message);
  }

  @Override public void showHighPriorityBadge(CharSequence message) {
    if (canShowBadges) badge.showHighPriorityBadge(message);
  }

  @Override public void showFatalPriorityBadge() {
    if (canShowBadges) badge.showFatalPriorityBadge();
  }

  void canShowBadges(boolean canShowBadges) {
    // Turning badges off does not hide a badge already on screen; only later show calls are
    // skipped.
    this.canShowBadges = canShowBadges;
  }

  void showPrimaryButton() {
    primaryButton.setVisibility(VISIBLE);
  }

  void hidePrimaryButton() {
    primaryButton.setVisibility(GONE);
  }

  void setPrimaryButtonEnabled(boolean enabled) {
    primaryButton.setEnabled(enabled);
  }

  void setPrimaryButtonText(CharSequence primaryButtonText) {
    primaryButton.setText(primaryButtonText);
  }

  void showSecondaryButton() {
    secondaryButton.setVisibility(VISIBLE);
  }

  void hideSecondaryButton() {
    secondaryButton.setVisibility(GONE);
  }

  void setSecondaryButtonEnabled(boolean enabled) {
    secondaryButton.setEnabled(enabled);
  }

  void setSecondaryButtonText(CharSequence secondaryButtonText) {
    secondaryButton.setText(secondaryButtonText);
    // Blank text leaves glyphs and widths as they are; non-blank text switches the button to text
    // mode by removing glyphs and applying the minimum button width.
    if (!Strings.isBlank(secondaryButtonText)) {
      secondaryButton.removeAllGlyphs();
      int width = context.getResources()
          .getDimensionPixelSize(R.dimen.marin_action_bar_button_min_width);
      // View and TextView each keep their own minimum width, so both are set to make the limit
      // hold.
      secondaryButton.setMinimumWidth(width);
      secondaryButton.setMinWidth(width);
    }
  }

  void setSecondaryButtonTextColor(@ColorRes int color) {
    // A color state list is loaded, so the resource may be a selector; the background setter uses
    // a single color instead.
    secondaryButton.setTextColor(ContextCompat.getColorStateList(context, color));
  }

  void setSecondaryButtonBackgroundColor(@ColorRes int color) {
    secondaryButton.setBackgroundColor(context.getResources().getColor(color));
  }

  void setSecondaryButtonGlyph(Glyph glyph, CharSequence contentDescription) {
    // Switches the button to glyph-only mode: text cleared, drawable padding and both minimum
    // widths set to 0, which undoes setSecondaryButtonText.
    secondaryButton.setGlyph(glyph, 0);
    secondaryButton.setContentDescription(contentDescription);
    CheatSheet.setup(secondaryButton);
    secondaryButton.setCompoundDrawablePadding(0); // If it has a glyph there should be no padding
    secondaryButton.setText(NO_TEXT);
    secondaryButton.setMinimumWidth(0);
    secondaryButton.setMinWidth(0);
  }

  void showThirdButton() {
    // Clickability is switched together with visibility for this button only.
    thirdButton.setClickable(true);
    thirdButton.setVisibility(VISIBLE);
  }

  void hideThirdButton() {
    thirdButton.setClickable(false);
    thirdButton.setVisibility(GONE);
  }

  void setThirdButtonEnabled(boolean enabled) {
    thirdButton.setEnabled(enabled);
  }

  void setThirdButtonText(CharSequence thirdButtonText) {
    thirdButton.setText(thirdButtonText);
    if (!Strings.isBlank(thirdButtonText)) {
      thirdButton.removeAllGlyphs();
      int width = context.getResources()
          .getDimensionPixelSize(R.dimen.marin_action_bar_button_min_width);
      thirdButton.setMinimumWidth(width);
      thirdButton.setMinWidth(width);
    }
  }

  void setThirdButtonGlyph(Glyph glyph, CharSequence contentDescription) {
    thirdButton.setGlyph(glyph, 0);
    thirdButton.setContentDescription(contentDescription);
    CheatSheet.setup(thirdButton);
    thirdButton.setCompoundDrawablePadding(0); // If it has a glyph there should be no padding
    thirdButton.setText(NO_TEXT);
    thirdButton.setMinimumWidth(0);
    thirdButton.setMinWidth(0);
  }

  void showFourthButton() {
    fourthButton.setVisibility(VISIBLE);
  }

  void hideFourthButton() {
    fourthButton.setVisibility(GONE);
  }

  void setFourthButtonEnabled(boolean enabled) {
    fourthButton.setEnabled(enabled);
  }

  void setFourthButtonGlyph(Glyph glyph, CharSequence contentDescription) {
    fourthButton.setGlyph(glyph, 0);
    fourthButton.setContentDescription(contentDescription);
    CheatSheet.setup(fourthButton);
    fourthButton.setCompoundDrawablePadding(0); // If it has a glyph there should be no padding
    fourthButton.setText(NO_TEXT);
    fourthButton.setMinimumWidth(0);
    fourthButton.setMinWidth(0);
  }

  void showCustomView() {
    customViewContainer.setVisibility(VISIBLE);
  }

  void hideCustomView() {
    customViewContainer.setVisibility(GONE);
  }

  void setCustomView(View customView, CharSequence contentDescription) {
    // Any previous custom view is removed first. A null view just empties the container and leaves
    // the earlier content description in place.
    customViewContainer.removeAllViews();
    if (customView != null) {
      customViewContainer.addView(customView);

      customViewContainer.setContentDescription(contentDescription);
      CheatSheet.setup(customViewContainer);
    }
  }

  void setCustomViewEnabled(boolean enabled) {
    // Enabling a ViewGroup does not reach its children, so each direct child is set too.
    customViewContainer.setEnabled(enabled);
    for (int i = 0; i < customViewContainer.getChildCount(); i++) {
      customViewContainer.getChildAt(i).setEnabled(enabled);
    }
  }

  private void bindViews() {
    // Looked up with plain findViewById because the field is typed as View.
    upButtonContainer = findViewById(R.id.up_button);
    upGlyph = findById(this, R.id.up_button_glyph);
    upText = findById(this, R.id.up_text);
    badge = findById(this, R.id.badge_view);
    primaryButton = findById(this, R.id.primary_button);
    secondaryButton = findById(this, R.id.secondary_button);
    thirdButton = findById(this, R.id.third_button);
    fourthButton = findById(this, R.id.fourth_button);
    customViewContainer = findById(this, R.id.actionbar_custom_view_container);
    backgroundView = findById(this, R.id.marin_action_bar_background);

    // Each listener calls getPresenter() at click time instead of caching the presenter.
    upButtonContainer.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        getPresenter().onUpButtonClicked();
      }
    });
    primaryButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        getPresenter().onPrimaryButtonClicked();
      }
    });
    secondaryButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        getPresenter().onSecondaryButtonClicked();
      }
    });

    thirdButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        getPresenter().onThirdButtonClicked();
      }
    });

    fourthButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        getPresenter().onFourthButtonClicked();
      }
    });
    customViewContainer.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        getPresenter().onCustomViewClicked();
      }
    });
  }
}
