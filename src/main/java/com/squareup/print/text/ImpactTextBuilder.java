/*
 * Lays out fixed-width character rows for a dot-matrix printer and collects them in a
 * RenderedRowsBuilder, which render() returns. Each public layout method appends one or more
 * complete rows, each ending with appendNewline. Spaces used for alignment go in through
 * appendControlSequence as raw characters and carry no style; visible text goes through
 * appendText, which adds defaultStyle. Text is wrapped by wrapToLines: it splits on newlines, then
 * packs words greedily and cuts any word longer than the width into chunks. setDefaultStyle only
 * affects text appended after it is called.
 */
package com.squareup.print.text;

import android.text.Layout;

import com.squareup.printers.RenderedRows;
import com.squareup.printers.Style;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Builds dot-matrix text printing rows. */
public class ImpactTextBuilder {
  /* Minimum padding between two columns of text. */
  private static final int MINIMUM_COLUMN_PADDING = 1;
  /* Padding lines at the top on a ticket. */
  private static final int TICKET_TOP_PADDING_LINES = 5;
  /** Padding inserted between the quantity column and the item name column. */
  private static final int TICKET_ITEM_COLUMN_PADDING = 1;
  /**
   * Counted once inside the quantity column width and subtracted again from the width left for the
   * name.
   */
  private static final int TICKET_ITEM_MARGIN = 1;
  /**
   * Vertical height of one printed line, used by linesToInches.
   */
  private static final float STAR_SP_LINE_HEIGHT_INCHES_VERTICAL = (float) 1 / 6;
  private static final char DIVIDER_CHAR = '-';
  private static final char SPACE_CHAR = ' ';

  /**
   * Characters per row; full-width wrapping, centring and dividers all measure against it.
   */
  private final int maxLineLength;
  private final RenderedRowsBuilder renderedRowsBuilder;
  /**
   * When non-null, added to the style set of every text run; null leaves the requested styles
   * unchanged.
   */
  private Style defaultStyle;

  public ImpactTextBuilder(int maxLineLength) {
    this.maxLineLength = maxLineLength;
    renderedRowsBuilder = new RenderedRowsBuilder();
  }

  public void setDefaultStyle(Style style) {
    defaultStyle = style;
  }

  /** Ends the current row. */
  public void appendNewline() {
    renderedRowsBuilder.addNewLine();
  }

  public void ticketTopPadding() {
    // The five newlines are sent as raw characters rather than through appendNewline.
    appendControlSequence(repeating('\n', TICKET_TOP_PADDING_LINES));
  }

  /**
   * Add the {@code leftText} flush left. If {@code rightText} can fit on the same row, add it
   * flush right. If not both fit on the same row, the two pieces of text are rendered on successive
   * rows.
   */
  public void twoColumnsLeftExpandingText(String leftText, String rightText) {
    // Example: width 32 and right text "$4.50" give maxLeft 27; a 26-char left text fits with
    // 32-26-5 = 1 space between, while a 27-char one falls to the branch below.
    int maxLeftLineLength = maxLineLength - rightText.length();
    if (leftText.length() + MINIMUM_COLUMN_PADDING <= maxLeftLineLength) {
      int padding = maxLineLength - leftText.length() - rightText.length();
      twoColumnsWithCenterPadding(leftText, rightText, padding);
    } else {
      // Both texts are wrapped at full width and left-aligned, so the right text starts its own
      // row flush left.
      fullWidthLeftAlignedWrappedText(leftText);
      fullWidthLeftAlignedWrappedText(rightText);
    }
  }

  /**
   * Renders a line item on a ticket: the right-aligned quantity and times sign, followed by the
   * item name. The unit quantity, modifiers and variations, and note are wrapped beneath the name.
   */
  public void ticketQuantityAndItem(String quantity, int quantityColumnWidth,
      String unitQuantity, String times, String name, List<String> modifiersAndVariations,
      String itemNote) {
    Preconditions.nonBlank(quantity, "quantity");
    Preconditions.nonBlank(times, "timesSign");
    Preconditions.nonBlank(name, "name");

    // padLeft does not truncate, so a longer quantity would push the name past its column.
    if (quantity.length() > quantityColumnWidth) {
      throw new IllegalArgumentException(
          String.format(Locale.US,
              "Quantity string cannot be longer than quantityWidth: len(%s) > %d",
              quantity, quantityColumnWidth));
    }

    // Width of the quantity column, including the times sign and a margin.
    int maxQuantityColumnWidth = quantityColumnWidth + TICKET_ITEM_MARGIN + times.length();
    // Example: width 32, column width 3 and times "x" give maxQuantityColumnWidth 5, a name width
    // of 25 and a 6-space indent; below 1 the name width makes wrapping throw.
    int maxNameLength = maxLineLength - maxQuantityColumnWidth - TICKET_ITEM_MARGIN -
        TICKET_ITEM_COLUMN_PADDING;
    String pad = padding(maxQuantityColumnWidth + TICKET_ITEM_COLUMN_PADDING);

    appendBoldText(padLeft(quantity + times, maxQuantityColumnWidth));
    appendControlSequence(padding(TICKET_ITEM_COLUMN_PADDING));
    List<String> nameLines = wrapToLines(maxNameLength, name);
    // The first name line shares the row with the quantity; later lines are indented by pad so
    // they line up under it.
    appendBoldText(nameLines.get(0)); // Print first line
    appendNewline();
    for (String line : nameLines.subList(1, nameLines.size())) {
      appendControlSequence(pad);
      appendBoldText(line);
      appendNewline();
    }

    if (unitQuantity != null) {
      List<String> priceLines =
          wrapToLines(maxNameLength, Strings.replaceNBSPWithSimpleSpace(unitQuantity));
      for (String line : priceLines) {
        appendControlSequence(pad);
        appendBoldText(line);
        appendNewline();
      }
    }

    if (modifiersAndVariations != null) {
      List<String> modifiers = new ArrayList<>();
      for (String modifierText : modifiersAndVariations) {
        // Each modifier is wrapped on its own, so every modifier starts on a new row; all are
        // printed bold and red.
        modifiers.addAll(wrapToLines(maxNameLength, modifierText));
      }
      for (String line : modifiers) {
        appendControlSequence(pad);
        appendBoldRedText(line);
        appendNewline();
      }
    }

    if (!Strings.isBlank(itemNote)) {
      // The "- " prefix is added before wrapping, so it counts toward the width and appears only
      // on the note's first line.
      List<String> noteLines = wrapToLines(maxNameLength, "- " + itemNote);
      for (String line : noteLines) {
        appendControlSequence(pad);
        appendText(line);
        appendNewline();
      }
    }
  }

  public void centeredBlock(String nameAndFulfillmentBlock) {
    fullWidthWrappedText(nameAndFulfillmentBlock, Layout.Alignment.ALIGN_CENTER,
        EnumSet.of(Style.BOLD));
  }

  public void fullWidthLeftAlignedWrappedText(String fulfillmentNote) {
    fullWidthWrappedText(fulfillmentNote, Layout.Alignment.ALIGN_NORMAL,
        EnumSet.noneOf(Style.class));
  }

  public void fullWidthRightAlignedWrappedText(String addressLine) {
    fullWidthWrappedText(addressLine, Layout.Alignment.ALIGN_OPPOSITE,
        EnumSet.noneOf(Style.class));
  }

  public void diningOptionHeader(String diningOption) {
    divider();
    fullWidthWrappedText(diningOption, Layout.Alignment.ALIGN_CENTER, EnumSet.of(Style.BOLD));
    divider();
  }

  public void divider() {
    appendText(repeating(DIVIDER_CHAR, maxLineLength));
    appendNewline();
  }

  public void spacing() {
    appendNewline();
  }

  public RenderedRows render() {
    return renderedRowsBuilder.getRenderedRows();
  }

  private void fullWidthWrappedText(String nameAndFulfillmentBlock, Layout.Alignment alignment,
      Set<Style> styles) {
    // ALIGN_NORMAL adds no leading spaces; centring uses the floor of half the slack, e.g. width
    // 32 and a 7-char line give 25 spare and 12 leading spaces.
    for (String line : wrapToLines(maxLineLength, nameAndFulfillmentBlock)) {
      final int remainingChars = maxLineLength - line.length();
      if (remainingChars > 0) {
        if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
          appendControlSequence(padding(remainingChars));
        } else if (alignment == Layout.Alignment.ALIGN_CENTER) {
          appendControlSequence(padding(remainingChars / 2));
        }
      }
      appendText(line, styles);
      appendNewline();
    }
  }

  private void twoColumnsWithCenterPadding(String leftText, String rightText, int padding) {
    appendText(leftText);
    appendControlSequence(padding(padding));
    appendText(rightText);
    appendNewline();
  }

  // Left padded
  private String padLeft(String text, int length) {
    // Text already at or beyond the target length is returned as is, never truncated.
    return text.length() >= length ? text : padding(length - text.length()) + text;
  }

  private String padding(int length) {
    return repeating(SPACE_CHAR, length);
  }

  private String repeating(char c, int count) {
    char[] chars = new char[count];
    Arrays.fill(chars, c);
    return new String(chars);
  }

  private void appendBoldText(String text) {
    appendText(text, EnumSet.of(Style.BOLD));
  }

  private void appendBoldRedText(String text) {
    appendText(text, EnumSet.of(Style.BOLD, Style.RED));
  }

  private void appendText(String text) {
    appendText(text, EnumSet.noneOf(Style.class));
  }

  private void appendText(String text, Set<Style> styles) {
    // This mutates the caller's set, so the set must be modifiable; adding the same style again on
    // later lines is harmless.
    if (defaultStyle != null && !styles.contains(defaultStyle)) {
      styles.add(defaultStyle);
    }

    renderedRowsBuilder.addStyledText(text, styles);
  }

  private void appendControlSequence(String sequence) {
    // Raw characters skip the style handling, including defaultStyle.
    renderedRowsBuilder.addRawChars(sequence);
  }

  static List<String> wrapToLines(int maxCharacters, String text) {
    // An empty input line wraps to no rows, so blank lines in the text produce no output.
    String[] splitLines = text.split("\n");
    List<String> wrappedLines = new ArrayList<>();
    for (String originalLine : splitLines) {
      wrappedLines.addAll(wrapSingleLineToLines(maxCharacters, originalLine));
    }
    return wrappedLines;
  }

  // Wraps on word boundaries; words longer than a line are split into line-sized chunks.
  private static List<String> wrapSingleLineToLines(int maxCharacters, String text) {
    if (maxCharacters < 1) {
      throw new IllegalArgumentException("maxLineLength must be at least 1: " + maxCharacters);
    }
    List<String> words = new ArrayList<>(Arrays.asList(text.split(" ")));
    List<String> lines = new ArrayList<>();
    StringBuilder line = new StringBuilder();
    while (!words.isEmpty()) {
      String word = words.remove(0);
      if (word.length() > maxCharacters) {
        // The \G lookbehind cuts the word into pieces of maxCharacters, e.g. width 4 turns
        // "abcdefghij" into "abcd", "efgh", "ij"; these return to the front of the queue and are
        // packed like ordinary words.
        List<String> chunkedWords =
            Arrays.asList(word.split("(?<=\\G.{" + maxCharacters + "})"));
        // This list should parse out to at least two words
        if (!chunkedWords.isEmpty() && word.equals(chunkedWords.get(0))) {
          throw new IllegalStateException(
              "Infinite loop processing word '" + word + "' from input '" + text +
              "' with maxLineLength = " + maxCharacters);
        }
        words.addAll(0, chunkedWords);
        continue;
      }
      // A joining space is counted only when the line already holds a word.
      int requiredLineLength = word.length() + (line.length() == 0 ? 0 : 1) + line.length();
      if (requiredLineLength > maxCharacters) {
        if (line.length() != 0) {
          lines.add(line.toString());
        }
        // The word that did not fit begins the next line.
        line = new StringBuilder(word);
      } else {
        if (line.length() != 0) line.append(" ");
        line.append(word);
      }
    }
    if (line.length() > 0) {
      lines.add(line.toString());
    }
    return lines;
  }

  /**
   * Translates lines of text to inches, as a convenience to tell Android about
   * the dimensions of your print media, using the line height of Star printers.
   */
  public static float linesToInches(int lines) {
    // Example: 12 lines are 12/6 = 2.0 inches.
    return lines * STAR_SP_LINE_HEIGHT_INCHES_VERTICAL;
  }
}
