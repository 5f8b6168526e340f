/*
 * A mortar presenter that keeps the bar's state as one immutable Config plus its own visible flag.
 * Each presenter setter copies the current config with buildUpon, changes one part on the Builder,
 * builds it and hands it to setConfig, which stores it and calls update. update writes the whole
 * config to the view if one is attached, and otherwise does nothing until onLoad applies it. The
 * view reports clicks through the on…Clicked methods, which run the command held by whichever
 * config is current at that moment.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.squareup.glyph.GlyphTypeface.Glyph;

import mortar.ViewPresenter;

/**
 * Drives a {@link MarinBaseActionBarView}: an up button (a glyph, a text or both), up to three
 * buttons on the right, a custom view and badges. What the bar shows is a {@link Config}; the
 * setters here change one part of the current config and show the result at once.
 */
public class MarinActionBar extends ViewPresenter<MarinBaseActionBarView> {

  /** Makes the custom view of the bar, in the bar's context. */
  public interface CustomViewFactory {
    /**
     * update calls this every time it runs while the config holds a factory, so each setConfig,
     * even one that only changes another button, makes a new custom view and hands it to the bar.
     */
    View create(Context context);
  }

  /**
   * Starts from the Builder defaults: bar shown, up button enabled, and no glyph, title, buttons,
   * custom view or commands.
   */
  private Config config = new Config.Builder().build();
  /**
   * Kept apart from Config.visible and set only by show and hide; update shows the bar only when
   * both are true, so a later setConfig cannot undo a hide().
   */
  private boolean visible = true;

  /**
   * Setters called before a view is taken only store the config, since update returns at once
   * without a view; this applies what they built once the view arrives.
   */
  @Override protected void onLoad(Bundle savedInstanceState) {
    update();
  }

  public Config getConfig() {
    return config;
  }

  /**
   * Replaces the config outright rather than merging it, and update then rewrites every part of
   * the bar, not only the part that changed.
   */
  public void setConfig(Config config) {
    this.config = config;
    update();
  }

  /** Back to an empty bar: no up button, no buttons, no title. */
  public void resetConfig() {
    // The fresh config also drops every command, so clicks run nothing until new ones are set; the
    // presenter's own visible flag is left as it is.
    setConfig(new Config.Builder().build());
  }

  public void show() {
    visible = true;
    // Sets the view's visibility directly without update, so the view shows even while the config
    // is hidden; the next update applies both flags again and hides it.
    if (hasView()) getView().setVisibility(View.VISIBLE);
  }

  public void hide() {
    visible = false;
    if (hasView()) getView().setVisibility(View.GONE);
  }

  public void showUpButton(Runnable command) {
    // Only the command changes; an up glyph shows only if one was already set, for example by
    // setUpButtonTextBackArrow.
    setConfig(config.buildUpon().showUpButton(command).build());
  }

  public void hideUpButton() {
    setConfig(config.buildUpon().hideUpButton().build());
  }

  public void setUpButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setUpButtonEnabled(enabled).build());
  }

  public void setUpButtonGlyphAndText(Glyph glyph, CharSequence text) {
    setConfig(config.buildUpon().setUpButtonGlyphAndText(glyph, text).build());
  }

  public void setUpButtonTextBackArrow(CharSequence text) {
    setConfig(config.buildUpon().setUpButtonTextBackArrow(text).build());
  }

  public void setUpButtonTextX(CharSequence text) {
    // Like setUpButtonGlyphAndText, this resets any custom description, so update falls back to
    // the view's tooltip for the X glyph.
    setConfig(config.buildUpon().setUpButtonGlyphAndText(Glyph.X, text).build());
  }

  public void setTitleNoUpButton(CharSequence title) {
    // The glyph and its description go, but the up command stays in the config, so
    // onUpButtonClicked still runs it if the view reports an up click.
    setConfig(config.buildUpon().setTitleNoUpButton(title).build());
  }

  public void showPrimaryButton(Runnable command) {
    setConfig(config.buildUpon().showPrimaryButton(command).build());
  }

  public void hidePrimaryButton() {
    // The command is cleared, so a later showPrimaryButton must pass it again; the text and
    // enabled state stay.
    setConfig(config.buildUpon().hidePrimaryButton().build());
  }

  public void setPrimaryButtonText(CharSequence text) {
    setConfig(config.buildUpon().setPrimaryButtonText(text).build());
  }

  public void setPrimaryButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setPrimaryButtonEnabled(enabled).build());
  }

  public void showSecondaryButton(Runnable command) {
    setConfig(config.buildUpon().showSecondaryButton(command).build());
  }

  public void hideSecondaryButton() {
    setConfig(config.buildUpon().hideSecondaryButton().build());
  }

  public void setSecondaryButtonTextNoGlyph(CharSequence text) {
    setConfig(config.buildUpon().setSecondaryButtonTextNoGlyph(text).build());
  }

  public void setSecondaryButtonGlyphNoText(Glyph glyph, CharSequence contentDescription) {
    setConfig(config.buildUpon().setSecondaryButtonGlyphNoText(glyph, contentDescription).build());
  }

  public void setSecondaryButtonEnabled(boolean enabled) {
    setConfig(config.buildUpon().setSecondaryButtonEnabled(enabled).build());
  }

  public void showThirdButton(Runnable command) {
    setConfig(config.buildUpon().showThirdButton(command).build());
  }

  public void setThirdButtonGlyphNoText(Glyph glyph, CharSequence contentDescription) {
    setConfig(config.buildUpon().setThirdButtonGlyphNoText(glyph, contentDescription).build());
  }

  void onUpButtonClicked() {
    // Each handler reads the command from the config current at click time, so a command replaced
    // by a setter takes effect on the next click.
    run(config.upCommand);
  }

  void onPrimaryButtonClicked() {
    run(config.primaryCommand);
  }

  void onSecondaryButtonClicked() {
    run(config.secondaryCommand);
  }

  void onThirdButtonClicked() {
    run(config.thirdCommand);
  }

  void onFourthButtonClicked() {
    run(config.fourthCommand);
  }

  void onCustomViewClicked() {
    run(config.customViewCommand);
  }

  private static void run(Runnable command) {
    // A null command, as after resetConfig or a hide call on that button, makes the click do
    // nothing.
    if (command != null) command.run();
  }

  private void update() {
    // Hidden parts are hidden explicitly on each run, so nothing shown by an earlier config
    // lingers; a few steps below act only when a value is set and so keep the earlier state
    // instead.
    if (!hasView()) return;
    MarinBaseActionBarView view = getView();
    Config c = config;
    // Example: visible true but c.visible false gives GONE; both must be true for VISIBLE.
    view.setVisibility(visible && c.visible ? View.VISIBLE : View.GONE);
    // 0 makes no call, so moving from a config with a background to one with 0 keeps the earlier
    // background on the view.
    if (c.backgroundResId != 0) view.setBackgroundResource(c.backgroundResId);

    // The up button: a glyph, a text, or both; with neither it is hidden.
    if (c.upGlyph != null) {
      // A null description, as left by setUpButtonGlyphAndText or setUpButtonTextBackArrow, is
      // replaced by the view's tooltip for that glyph; only setUpButtonGlyphNoText and
      // setContentDescription supply one.
      view.setUpGlyph(c.upGlyph, c.upGlyphDescription != null
          ? c.upGlyphDescription : view.getUpButtonTooltip(c.upGlyph));
      // Like the background, a color of 0 makes no call and leaves whatever color an earlier
      // config set.
      if (c.upGlyphColor != 0) view.setUpGlyphColor(c.upGlyphColor);
      view.showUpGlyph();
    } else {
      view.clearUpGlyph();
      view.hideUpGlyph();
    }
    // The text is passed on even when null, then shown only if it has at least one character, so
    // an empty title hides the text just as null does.
    view.setUpText(c.upText);
    if (c.upText != null && c.upText.length() > 0) {
      view.showUpText();
    } else {
      view.hideUpText();
    }
    view.setUpTextRightPadded(c.upTextRightPadded);
    // Centering is applied only when true; with false update makes no centering call at all.
    if (c.upTextCentered) view.setUpCenteredText();
    // The enabled state is set even when both the glyph and the text are hidden.
    view.setUpButtonEnabled(c.upEnabled);

    if (c.primaryVisible) {
      // Text and enabled state are set before the button is shown, so it appears with its new
      // values; a null text is passed on as it is.
      view.setPrimaryButtonText(c.primaryText);
      view.setPrimaryButtonEnabled(c.primaryEnabled);
      view.showPrimaryButton();
    } else {
      view.hidePrimaryButton();
    }

    if (c.secondaryVisible) {
      // A glyph wins over text; setSecondaryButtonTextNoGlyph clears the glyph so that the text
      // branch runs.
      if (c.secondaryGlyph != null) {
        view.setSecondaryButtonGlyph(c.secondaryGlyph, c.secondaryDescription);
      } else {
        view.setSecondaryButtonText(c.secondaryText);
      }
      // 0 makes no call and leaves the text color an earlier config set.
      if (c.secondaryTextColor != 0) view.setSecondaryButtonTextColor(c.secondaryTextColor);
      view.setSecondaryButtonEnabled(c.secondaryEnabled);
      view.showSecondaryButton();
    } else {
      view.hideSecondaryButton();
    }

    // Same pattern as the secondary button: the glyph when one is set, otherwise the text, then
    // the enabled state and show.
    if (c.thirdVisible) {
      if (c.thirdGlyph != null) {
        view.setThirdButtonGlyph(c.thirdGlyph, c.thirdDescription);
      } else {
        view.setThirdButtonText(c.thirdText);
      }
      view.setThirdButtonEnabled(c.thirdEnabled);
      view.showThirdButton();
    } else {
      view.hideThirdButton();
    }
    // The fourth button is hidden on every update, whatever the config holds.
    view.hideFourthButton();

    if (c.customViewFactory != null) {
      // The factory runs with the view's context, and the enabled state and visibility are applied
      // after the new view is set.
      view.setCustomView(c.customViewFactory.create(view.getContext()), c.customViewDescription);
      view.setCustomViewEnabled(c.customViewEnabled);
      // A factory set without showCustomView leaves customViewVisible false, so the view is made
      // but stays hidden.
      if (c.customViewVisible) {
        view.showCustomView();
      } else {
        view.hideCustomView();
      }
    } else {
      // With no factory the old custom view and its description are cleared, not just hidden.
      view.setCustomView(null, null);
      view.hideCustomView();
    }
  }

  /** What the bar shows. Make one with a {@link Builder}, or change one with buildUpon. */
  public static final class Config {
    final boolean visible;
    final int backgroundResId;

    final Glyph upGlyph;
    final CharSequence upGlyphDescription;
    final int upGlyphColor;
    final CharSequence upText;
    final boolean upTextRightPadded;
    final boolean upTextCentered;
    /**
     * Public, unlike the other fields, so code outside the package can read whether up is enabled.
     */
    public final boolean upEnabled;
    final Runnable upCommand;

    final boolean primaryVisible;
    final CharSequence primaryText;
    final boolean primaryEnabled;
    final Runnable primaryCommand;

    final boolean secondaryVisible;
    final CharSequence secondaryText;
    final Glyph secondaryGlyph;
    final CharSequence secondaryDescription;
    final int secondaryTextColor;
    final boolean secondaryEnabled;
    final Runnable secondaryCommand;

    final boolean thirdVisible;
    final CharSequence thirdText;
    final Glyph thirdGlyph;
    final CharSequence thirdDescription;
    final boolean thirdEnabled;
    final Runnable thirdCommand;

    final Runnable fourthCommand;

    final CustomViewFactory customViewFactory;
    final CharSequence customViewDescription;
    final boolean customViewVisible;
    final boolean customViewEnabled;
    final Runnable customViewCommand;

    /**
     * Copies every Builder field into final fields, so a built Config never changes and can be
     * kept while the presenter moves on to newer ones.
     */
    private Config(Builder b) {
      visible = b.visible;
      backgroundResId = b.backgroundResId;
      upGlyph = b.upGlyph;
      upGlyphDescription = b.upGlyphDescription;
      upGlyphColor = b.upGlyphColor;
      upText = b.upText;
      upTextRightPadded = b.upTextRightPadded;
      upTextCentered = b.upTextCentered;
      upEnabled = b.upEnabled;
      upCommand = b.upCommand;
      primaryVisible = b.primaryVisible;
      primaryText = b.primaryText;
      primaryEnabled = b.primaryEnabled;
      primaryCommand = b.primaryCommand;
      secondaryVisible = b.secondaryVisible;
      secondaryText = b.secondaryText;
      secondaryGlyph = b.secondaryGlyph;
      secondaryDescription = b.secondaryDescription;
      secondaryTextColor = b.secondaryTextColor;
      secondaryEnabled = b.secondaryEnabled;
      secondaryCommand = b.secondaryCommand;
      thirdVisible = b.thirdVisible;
      thirdText = b.thirdText;
      thirdGlyph = b.thirdGlyph;
      thirdDescription = b.thirdDescription;
      thirdEnabled = b.thirdEnabled;
      thirdCommand = b.thirdCommand;
      fourthCommand = b.fourthCommand;
      customViewFactory = b.customViewFactory;
      customViewDescription = b.customViewDescription;
      customViewVisible = b.customViewVisible;
      customViewEnabled = b.customViewEnabled;
      customViewCommand = b.customViewCommand;
    }

    public Builder buildUpon() {
      // The Builder gets a copy of every field; changing it leaves this config as it was.
      return new Builder(this);
    }

    /** The up button's text (the title of the bar), or null. */
    public CharSequence getUpText() {
      return upText;
    }

    public static final class Builder {
      /**
       * Defaults: bar shown, up text right padded, every enabled flag true, every button and the
       * custom view hidden, colors and background 0.
       */
      private boolean visible = true;
      private int backgroundResId;

      private Glyph upGlyph;
      private CharSequence upGlyphDescription;
      private int upGlyphColor;
      private CharSequence upText;
      private boolean upTextRightPadded = true;
      private boolean upTextCentered;
      private boolean upEnabled = true;
      private Runnable upCommand;

      private boolean primaryVisible;
      private CharSequence primaryText;
      private boolean primaryEnabled = true;
      private Runnable primaryCommand;

      private boolean secondaryVisible;
      private CharSequence secondaryText;
      private Glyph secondaryGlyph;
      private CharSequence secondaryDescription;
      private int secondaryTextColor;
      private boolean secondaryEnabled = true;
      private Runnable secondaryCommand;

      private boolean thirdVisible;
      private CharSequence thirdText;
      private Glyph thirdGlyph;
      private CharSequence thirdDescription;
      private boolean thirdEnabled = true;
      private Runnable thirdCommand;

      private Runnable fourthCommand;

      private CustomViewFactory customViewFactory;
      private CharSequence customViewDescription;
      private boolean customViewVisible;
      private boolean customViewEnabled = true;
      private Runnable customViewCommand;

      public Builder() {
      }

      /**
       * Must copy every Config field: one left out here would fall back to its default on each
       * presenter setter call, since all of them go through buildUpon.
       */
      private Builder(Config c) {
        visible = c.visible;
        backgroundResId = c.backgroundResId;
        upGlyph = c.upGlyph;
        upGlyphDescription = c.upGlyphDescription;
        upGlyphColor = c.upGlyphColor;
        upText = c.upText;
        upTextRightPadded = c.upTextRightPadded;
        upTextCentered = c.upTextCentered;
        upEnabled = c.upEnabled;
        upCommand = c.upCommand;
        primaryVisible = c.primaryVisible;
        primaryText = c.primaryText;
        primaryEnabled = c.primaryEnabled;
        primaryCommand = c.primaryCommand;
        secondaryVisible = c.secondaryVisible;
        secondaryText = c.secondaryText;
        secondaryGlyph = c.secondaryGlyph;
        secondaryDescription = c.secondaryDescription;
        secondaryTextColor = c.secondaryTextColor;
        secondaryEnabled = c.secondaryEnabled;
        secondaryCommand = c.secondaryCommand;
        thirdVisible = c.thirdVisible;
        thirdText = c.thirdText;
        thirdGlyph = c.thirdGlyph;
        thirdDescription = c.thirdDescription;
        thirdEnabled = c.thirdEnabled;
        thirdCommand = c.thirdCommand;
        fourthCommand = c.fourthCommand;
        customViewFactory = c.customViewFactory;
        customViewDescription = c.customViewDescription;
        customViewVisible = c.customViewVisible;
        customViewEnabled = c.customViewEnabled;
        customViewCommand = c.customViewCommand;
      }

      /** The bar shows (the default) under this config. */
      public Builder show() {
        visible = true;
        return this;
      }

      /** The bar is gone under this config. */
      public Builder hide() {
        visible = false;
        return this;
      }

      /** The bar's background drawable; 0 (the default) leaves the one the bar has. */
      public Builder setBackground(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        return this;
      }

      /** Up clicks run {@code command}. */
      public Builder showUpButton(Runnable command) {
        // Only the command is set; the glyph, text and enabled state stay as they are.
        upCommand = command;
        return this;
      }

      /** No up glyph and no up command; the title text stays. */
      public Builder hideUpButton() {
        upGlyph = null;
        upGlyphDescription = null;
        upCommand = null;
        return this;
      }

      public Builder setUpButtonEnabled(boolean enabled) {
        upEnabled = enabled;
        return this;
      }

      public Builder setUpButtonGlyphAndText(Glyph glyph, CharSequence text) {
        upGlyph = glyph;
        // The description is reset, so update uses the view's tooltip for this glyph.
        upGlyphDescription = null;
        upText = text;
        return this;
      }

      public Builder setUpButtonTextBackArrow(CharSequence text) {
        // Same as setUpButtonGlyphAndText with Glyph.BACK_ARROW, so it also clears the
        // description.
        return setUpButtonGlyphAndText(Glyph.BACK_ARROW, text);
      }

      /** Another up glyph; the up text, description and command stay. */
      public Builder updateUpButtonGlyph(Glyph glyph) {
        upGlyph = glyph;
        return this;
      }

      /** A glyph alone, described by {@code contentDescription}. */
      public Builder setUpButtonGlyphNoText(Glyph glyph, CharSequence contentDescription) {
        upGlyph = glyph;
        upGlyphDescription = contentDescription;
        upText = null;
        return this;
      }

      public Builder setUpButtonGlyphColor(int colorRes) {
        // Passed to the view's setUpGlyphColor; 0 makes update skip the call.
        upGlyphColor = colorRes;
        return this;
      }

      public Builder setUpButtonTextRightPadded(boolean rightPadded) {
        upTextRightPadded = rightPadded;
        return this;
      }

      public Builder setUpButtonTextCentered(boolean centered) {
        upTextCentered = centered;
        return this;
      }

      /** The title beside the up button; the up glyph stays. */
      public Builder setTitle(CharSequence title) {
        upText = title;
        return this;
      }

      /** What accessibility services say for the up button. */
      public Builder setContentDescription(CharSequence description) {
        upGlyphDescription = description;
        return this;
      }

      /** A title with no up glyph. */
      public Builder setTitleNoUpButton(CharSequence title) {
        upGlyph = null;
        upGlyphDescription = null;
        upText = title;
        return this;
      }

      public Builder showPrimaryButton(Runnable command) {
        primaryVisible = true;
        primaryCommand = command;
        return this;
      }

      public Builder hidePrimaryButton() {
        primaryVisible = false;
        // Clearing the command as well means a click reported for the hidden button runs nothing.
        primaryCommand = null;
        return this;
      }

      public Builder setPrimaryButtonText(CharSequence text) {
        primaryText = text;
        return this;
      }

      public Builder setPrimaryButtonEnabled(boolean enabled) {
        primaryEnabled = enabled;
        return this;
      }

      public Builder showSecondaryButton(Runnable command) {
        secondaryVisible = true;
        secondaryCommand = command;
        return this;
      }

      public Builder hideSecondaryButton() {
        secondaryVisible = false;
        secondaryCommand = null;
        return this;
      }

      public Builder setSecondaryButtonTextNoGlyph(CharSequence text) {
        // Text and glyph are exclusive: setting text clears the glyph and description, since
        // update draws the glyph whenever one is set.
        secondaryText = text;
        secondaryGlyph = null;
        secondaryDescription = null;
        return this;
      }

      public Builder setSecondaryButtonGlyphNoText(Glyph glyph, CharSequence contentDescription) {
        secondaryGlyph = glyph;
        secondaryDescription = contentDescription;
        // Clears the text; the glyph and description then take over in update.
        secondaryText = null;
        return this;
      }

      public Builder setSecondaryButtonTextColors(int colorRes) {
        // Passed to the view's setSecondaryButtonTextColor; 0 makes update skip the call.
        secondaryTextColor = colorRes;
        return this;
      }

      public Builder setSecondaryButtonEnabled(boolean enabled) {
        secondaryEnabled = enabled;
        return this;
      }

      public Builder showThirdButton(Runnable command) {
        thirdVisible = true;
        thirdCommand = command;
        return this;
      }

      public Builder setThirdButtonGlyphNoText(Glyph glyph, CharSequence contentDescription) {
        thirdGlyph = glyph;
        thirdDescription = contentDescription;
        thirdText = null;
        return this;
      }

      /** The custom view, made when the bar shows this config, and its description. */
      public Builder setCustomView(CustomViewFactory factory, CharSequence contentDescription) {
        // The factory is stored, not called; update calls it each time it applies the config.
        customViewFactory = factory;
        customViewDescription = contentDescription;
        return this;
      }

      public Builder showCustomView(Runnable command) {
        // Sets no factory; without one update clears and hides the custom view even though this
        // flag is true.
        customViewVisible = true;
        customViewCommand = command;
        return this;
      }

      /** The custom view is hidden and its clicks run nothing; its factory stays. */
      public Builder hideCustomView() {
        customViewVisible = false;
        customViewCommand = null;
        return this;
      }

      public Builder setCustomViewEnabled(boolean enabled) {
        customViewEnabled = enabled;
        return this;
      }

      public Config build() {
        // Each build copies the Builder's fields, so the Builder can go on changing or build again
        // without touching configs already built.
        return new Config(this);
      }
    }
  }
}
