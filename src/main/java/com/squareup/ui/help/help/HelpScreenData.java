/*
 * Holds the three lists the help screen renders, one per section, and is built through Builder.
 * Each list defaults to an empty list, which makes the coordinator hide that section, so a caller
 * sets only the sections it has. The lists are stored as passed, not copied.
 */
package com.squareup.ui.help.help;

import com.squareup.ui.help.HelpAppletContent;

import java.util.Collections;
import java.util.List;

/**
 * View data for the help screen.
 */
public final class HelpScreenData {
  public final List<HelpAppletContent> learnMoreContent;
  public final List<HelpAppletContent> frequentlyAskedQuestionsContent;
  public final List<HelpAppletContent> troubleshootingContent;

  /**
   * Package-private, so code outside this package has to go through Builder.
   */
  HelpScreenData(List<HelpAppletContent> learnMoreContent,
      List<HelpAppletContent> frequentlyAskedQuestionsContent,
      List<HelpAppletContent> troubleshootingContent) {
    this.learnMoreContent = learnMoreContent;
    this.frequentlyAskedQuestionsContent = frequentlyAskedQuestionsContent;
    this.troubleshootingContent = troubleshootingContent;
  }

  public static class Builder {
    /**
     * Empty defaults keep a field non-null when its setter is never called; a setter given null
     * stores null.
     */
    private List<HelpAppletContent> learnMoreContent = Collections.emptyList();
    private List<HelpAppletContent> frequentlyAskedQuestionsContent = Collections.emptyList();
    private List<HelpAppletContent> troubleshootingContent = Collections.emptyList();

    public Builder() {
    }

    /**
     * Sets learnMoreContent and, like the other setters, returns this for chaining.
     */
    public Builder setLearnMoreContentContent(
        List<HelpAppletContent> gettingStartedContent) {
      this.learnMoreContent = gettingStartedContent;
      return this;
    }

    public Builder setFrequentlyAskedQuestionsContent(
        List<HelpAppletContent> frequentlyAskedQuestionsContent) {
      this.frequentlyAskedQuestionsContent = frequentlyAskedQuestionsContent;
      return this;
    }

    public Builder setTroubleshootingContent(
        List<HelpAppletContent> troubleshootingContent) {
      this.troubleshootingContent = troubleshootingContent;
      return this;
    }

    /**
     * Reads the builder's current values, so calling build again after a setter gives a second
     * object with the new list.
     */
    public HelpScreenData build() {
      return new HelpScreenData(learnMoreContent, frequentlyAskedQuestionsContent,
          troubleshootingContent);
    }
  }
}
