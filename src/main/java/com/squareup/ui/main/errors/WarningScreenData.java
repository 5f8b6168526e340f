package com.squareup.ui.main.errors;

import com.squareup.glyph.GlyphTypeface;

/**
 * What a warning screen shows: a glyph or a vector drawable, a title and a message (string ids,
 * or localized text when no id is given), a default button and an optional top alternative
 * button. When {@link #timeout} is above zero, the screen acts as if a button of
 * {@link #timeoutBehavior} were pressed once that many milliseconds have passed.
 */
public final class WarningScreenData {
  public final GlyphTypeface.Glyph glyph;
  public final int vectorId;
  public final int titleId;
  public final String localizedTitle;
  public final int messageId;
  public final String localizedMessage;
  public final WarningScreenButtonConfig defaultButton;
  public final WarningScreenButtonConfig topAlternativeButton;
  public final boolean cancellable;
  public final long timeout;
  public final WarningScreenButtonConfig.ButtonBehaviorType timeoutBehavior;

  private WarningScreenData(Builder builder) {
    glyph = builder.glyph;
    vectorId = builder.vectorId;
    titleId = builder.titleId;
    localizedTitle = builder.localizedTitle;
    messageId = builder.messageId;
    localizedMessage = builder.localizedMessage;
    defaultButton = builder.defaultButton;
    topAlternativeButton = builder.topAlternativeButton;
    cancellable = builder.cancellable;
    timeout = builder.timeout;
    timeoutBehavior = builder.timeoutBehavior;
  }

  public Builder buildUpon() {
    return new Builder(this);
  }

  public static final class Builder {
    private GlyphTypeface.Glyph glyph;
    private int vectorId;
    private int titleId;
    private String localizedTitle;
    private int messageId;
    private String localizedMessage;
    private WarningScreenButtonConfig defaultButton;
    private WarningScreenButtonConfig topAlternativeButton;
    /** A warning can be cancelled unless its screen says otherwise. */
    private boolean cancellable = true;
    private long timeout;
    private WarningScreenButtonConfig.ButtonBehaviorType timeoutBehavior;

    public Builder() {
    }

    private Builder(WarningScreenData data) {
      glyph = data.glyph;
      vectorId = data.vectorId;
      titleId = data.titleId;
      localizedTitle = data.localizedTitle;
      messageId = data.messageId;
      localizedMessage = data.localizedMessage;
      defaultButton = data.defaultButton;
      topAlternativeButton = data.topAlternativeButton;
      cancellable = data.cancellable;
      timeout = data.timeout;
      timeoutBehavior = data.timeoutBehavior;
    }

    /** Shows {@code glyph}; a glyph wins over a vector. */
    public Builder glyph(GlyphTypeface.Glyph glyph) {
      this.glyph = glyph;
      return this;
    }

    public Builder vector(int vectorId) {
      this.vectorId = vectorId;
      return this;
    }

    public Builder titleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    public Builder localizedTitle(String localizedTitle) {
      this.localizedTitle = localizedTitle;
      return this;
    }

    public Builder messageId(int messageId) {
      this.messageId = messageId;
      return this;
    }

    public Builder localizedMessage(String localizedMessage) {
      this.localizedMessage = localizedMessage;
      return this;
    }

    public Builder defaultButton(WarningScreenButtonConfig defaultButton) {
      this.defaultButton = defaultButton;
      return this;
    }

    public Builder defaultButton(WarningScreenButtonConfig.ButtonBehaviorType behaviorType,
        int textId) {
      return defaultButton(WarningScreenButtonConfig.forButton(behaviorType, textId));
    }

    public Builder topAlternativeButton(WarningScreenButtonConfig topAlternativeButton) {
      this.topAlternativeButton = topAlternativeButton;
      return this;
    }

    public Builder topAlternativeButton(WarningScreenButtonConfig.ButtonBehaviorType behaviorType,
        int textId) {
      return topAlternativeButton(WarningScreenButtonConfig.forButton(behaviorType, textId));
    }

    public Builder cancellable(boolean cancellable) {
      this.cancellable = cancellable;
      return this;
    }

    /** Milliseconds after which {@link #timeoutBehavior} applies; zero means never. */
    public Builder timeout(long timeoutMillis) {
      this.timeout = timeoutMillis;
      return this;
    }

    public Builder timeoutBehavior(WarningScreenButtonConfig.ButtonBehaviorType timeoutBehavior) {
      this.timeoutBehavior = timeoutBehavior;
      return this;
    }

    public WarningScreenData build() {
      return new WarningScreenData(this);
    }
  }
}
