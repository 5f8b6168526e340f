/*
 * Two immutable view states for the issue-receipt screen share one abstract base, and only those
 * two exist because the base constructor is private. Each state is filled through its own Builder,
 * whose fields are copied into public final fields. For IssueReceiptViewData, buildUpon turns a
 * value back into a builder so a caller can change a few choices and build a new value. Both
 * states compare and hash every field, which is what lets an unchanged state be recognised as a
 * repeat.
 */
package com.squareup.activity.ui;

import com.squareup.glyph.GlyphTypeface;

import java.util.Objects;

/**
 * What the issue-receipt screen shows: the receipt choices, or, once one was taken, the state it
 * animates out to. Equal values are equal, so a repeated emission can be dropped.
 */
public abstract class IssueReceiptScreenData {

  /**
   * Private, so only the classes nested here can extend the base; a subclass anywhere else fails
   * to compile.
   */
  private IssueReceiptScreenData() {
  }

  /** The receipt choices the buyer can take. */
  public static final class IssueReceiptViewData extends IssueReceiptScreenData {
    /**
     * A string resource id for the up button; the builder leaves it at 0 unless setUpButtonTextId
     * is called.
     */
    public final int upButtonTextId;
    public final boolean inputsVisible;
    public final boolean iconGlyphVisible;
    public final boolean titleVisible;
    public final boolean emailReceiptVisible;
    /**
     * Validity is held apart from visibility, so a choice can be shown while its input is not yet
     * valid.
     */
    public final boolean emailValid;
    public final boolean smsReceiptVisible;
    public final boolean smsValid;
    public final boolean printReceiptVisible;
    public final boolean printFormalReceiptVisible;

    /**
     * Package-private: values come from Builder.build, which copies the builder's primitive fields
     * here, so later changes to the builder leave a built value unchanged.
     */
    IssueReceiptViewData(Builder builder) {
      this.upButtonTextId = builder.upButtonTextId;
      this.inputsVisible = builder.inputsVisible;
      this.iconGlyphVisible = builder.iconGlyphVisible;
      this.titleVisible = builder.titleVisible;
      this.emailReceiptVisible = builder.emailReceiptVisible;
      this.emailValid = builder.emailValid;
      this.smsReceiptVisible = builder.smsReceiptVisible;
      this.smsValid = builder.smsValid;
      this.printReceiptVisible = builder.printReceiptVisible;
      this.printFormalReceiptVisible = builder.printFormalReceiptVisible;
    }

    /** A builder holding these choices, to change some of them. */
    public Builder buildUpon() {
      // Every field is copied, so building the returned builder unchanged gives a value equal to
      // this one. A field left out here would fall back to the builder's default, for instance
      // titleVisible back to true.
      Builder builder = new Builder();
      builder.upButtonTextId = upButtonTextId;
      builder.inputsVisible = inputsVisible;
      builder.iconGlyphVisible = iconGlyphVisible;
      builder.titleVisible = titleVisible;
      builder.emailReceiptVisible = emailReceiptVisible;
      builder.emailValid = emailValid;
      builder.smsReceiptVisible = smsReceiptVisible;
      builder.smsValid = smsValid;
      builder.printReceiptVisible = printReceiptVisible;
      builder.printFormalReceiptVisible = printFormalReceiptVisible;
      return builder;
    }

    /**
     * Compares every field. A field added to the class must be added here and to hashCode too, or
     * two different states would compare equal.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      // The instanceof test also rejects null and AnimateOutViewData, so a choices state never
      // equals an animate-out state.
      if (!(o instanceof IssueReceiptViewData)) return false;
      IssueReceiptViewData that = (IssueReceiptViewData) o;
      return upButtonTextId == that.upButtonTextId
          && inputsVisible == that.inputsVisible
          && iconGlyphVisible == that.iconGlyphVisible
          && titleVisible == that.titleVisible
          && emailReceiptVisible == that.emailReceiptVisible
          && emailValid == that.emailValid
          && smsReceiptVisible == that.smsReceiptVisible
          && smsValid == that.smsValid
          && printReceiptVisible == that.printReceiptVisible
          && printFormalReceiptVisible == that.printFormalReceiptVisible;
    }

    @Override public int hashCode() {
      // Built from the same fields that equals compares, so equal values always give equal hashes.
      return Objects.hash(upButtonTextId, inputsVisible, iconGlyphVisible, titleVisible,
          emailReceiptVisible, emailValid, smsReceiptVisible, smsValid, printReceiptVisible,
          printFormalReceiptVisible);
    }

    /** Everything starts hidden and invalid except the title. */
    public static final class Builder {
      private int upButtonTextId;
      private boolean inputsVisible;
      private boolean iconGlyphVisible;
      /**
       * The only field that starts true. No setter changes it, and buildUpon copies it from a
       * value built this way, so every IssueReceiptViewData made through the builder has a visible
       * title.
       */
      private boolean titleVisible = true;
      private boolean emailReceiptVisible;
      private boolean emailValid;
      private boolean smsReceiptVisible;
      private boolean smsValid;
      private boolean printReceiptVisible;
      private boolean printFormalReceiptVisible;

      public Builder setUpButtonTextId(int upButtonTextId) {
        this.upButtonTextId = upButtonTextId;
        return this;
      }

      public Builder setInputsVisible(boolean inputsVisible) {
        this.inputsVisible = inputsVisible;
        return this;
      }

      public Builder setIconGlyphVisible(boolean iconGlyphVisible) {
        this.iconGlyphVisible = iconGlyphVisible;
        return this;
      }

      public Builder setEmailReceiptVisible(boolean emailReceiptVisible) {
        this.emailReceiptVisible = emailReceiptVisible;
        return this;
      }

      public Builder setEmailValid(boolean emailValid) {
        this.emailValid = emailValid;
        return this;
      }

      public Builder setSmsReceiptVisible(boolean smsReceiptVisible) {
        this.smsReceiptVisible = smsReceiptVisible;
        return this;
      }

      public Builder setSmsValid(boolean smsValid) {
        this.smsValid = smsValid;
        return this;
      }

      public Builder setPrintReceiptVisible(boolean printReceiptVisible) {
        this.printReceiptVisible = printReceiptVisible;
        return this;
      }

      public Builder setPrintFormalReceiptVisible(boolean printFormalReceiptVisible) {
        this.printFormalReceiptVisible = printFormalReceiptVisible;
        return this;
      }

      /**
       * Each call makes a new value from the builder's current fields, so one builder can build
       * several states in turn.
       */
      public IssueReceiptViewData build() {
        return new IssueReceiptViewData(this);
      }
    }
  }

  /** The state after a receipt was sent: its icon and title, with the choices disabled. */
  public static final class AnimateOutViewData extends IssueReceiptScreenData {
    /**
     * Stays null when setGlyph is never called. equals compares it by reference, and Objects.hash
     * accepts the null.
     */
    public final GlyphTypeface.Glyph iconGlyph;
    public final boolean iconGlyphVisible;
    /**
     * A string resource id for the title, 0 until setTitleText is called.
     */
    public final int titleText;
    public final boolean titleVisible;
    /**
     * Unlike the choices state, these flags enable the choices rather than show them. The builder
     * leaves all of them false unless set.
     */
    public final boolean emailReceiptEnabled;
    public final boolean smsReceiptEnabled;
    public final boolean printReceiptEnabled;

    AnimateOutViewData(Builder builder) {
      this.iconGlyph = builder.iconGlyph;
      this.iconGlyphVisible = builder.iconGlyphVisible;
      this.titleText = builder.titleText;
      this.titleVisible = builder.titleVisible;
      this.emailReceiptEnabled = builder.emailReceiptEnabled;
      this.smsReceiptEnabled = builder.smsReceiptEnabled;
      this.printReceiptEnabled = builder.printReceiptEnabled;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof AnimateOutViewData)) return false;
      AnimateOutViewData that = (AnimateOutViewData) o;
      return iconGlyph == that.iconGlyph
          && iconGlyphVisible == that.iconGlyphVisible
          && titleText == that.titleText
          && titleVisible == that.titleVisible
          && emailReceiptEnabled == that.emailReceiptEnabled
          && smsReceiptEnabled == that.smsReceiptEnabled
          && printReceiptEnabled == that.printReceiptEnabled;
    }

    @Override public int hashCode() {
      return Objects.hash(iconGlyph, iconGlyphVisible, titleText, titleVisible,
          emailReceiptEnabled, smsReceiptEnabled, printReceiptEnabled);
    }

    /**
     * Unlike IssueReceiptViewData.Builder, every field here starts at null, false or 0, so the
     * title and the icon stay hidden unless they are set.
     */
    public static final class Builder {
      private GlyphTypeface.Glyph iconGlyph;
      private boolean iconGlyphVisible;
      private int titleText;
      private boolean titleVisible;
      private boolean emailReceiptEnabled;
      private boolean smsReceiptEnabled;
      private boolean printReceiptEnabled;

      public Builder setGlyph(GlyphTypeface.Glyph iconGlyph) {
        this.iconGlyph = iconGlyph;
        return this;
      }

      public Builder setIconGlyphVisible(boolean iconGlyphVisible) {
        this.iconGlyphVisible = iconGlyphVisible;
        return this;
      }

      public Builder setTitleText(int titleText) {
        this.titleText = titleText;
        return this;
      }

      public Builder setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
      }

      public Builder setEmailReceiptEnabled(boolean emailReceiptEnabled) {
        this.emailReceiptEnabled = emailReceiptEnabled;
        return this;
      }

      public Builder setSmsReceiptEnabled(boolean smsReceiptEnabled) {
        this.smsReceiptEnabled = smsReceiptEnabled;
        return this;
      }

      public Builder setPrintReceiptEnabled(boolean printReceiptEnabled) {
        this.printReceiptEnabled = printReceiptEnabled;
        return this;
      }

      /**
       * No field is checked, so an unset glyph or title reaches the value as null or 0.
       */
      public AnimateOutViewData build() {
        return new AnimateOutViewData(this);
      }
    }
  }
}
