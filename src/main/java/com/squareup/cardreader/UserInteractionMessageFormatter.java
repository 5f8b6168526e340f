package com.squareup.cardreader;

/** Formats a {@link CardReaderDispatch.UserInteractionMessage} with a fixed width */
public class UserInteractionMessageFormatter {

  private static final String EMPTY_STRING = "";
  private final int width;
  private final int height;

  public UserInteractionMessageFormatter(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Formats a user message on the card reader display.
   * <p/>
   * Any lines of the message that are too long will be truncated and long messages will be
   * cropped.
   * <p/>
   * All lines will be centered within the display width.
   */
  public String format(CardReaderDispatch.UserInteractionMessage message) {
    if (message == null) {
      return EMPTY_STRING;
    }

    // Lines are joined without separators, each exactly width characters long.
    StringBuilder sb = new StringBuilder(width * height);
    int maxRemainingLines = height;
    String title = message.title;
    if (title != null) {
      centerContent(sb, title, width);
      maxRemainingLines--;
    }

    final int totalLines = message.lines.size();
    // The blank separator is added only when it still fits, that is when totalLines + 1 <=
    // maxRemainingLines.
    if (totalLines < maxRemainingLines) {
      // message doesn't fill all of the interaction message area
      // use one of the empty lines as a separator
      pad(sb, width);
    }
    // Lines beyond the remaining height are cropped.
    final int lastLine = Math.min(maxRemainingLines, totalLines);
    for (int i = 0; i < lastLine; i++) {
      centerContent(sb, message.lines.get(i), width);
    }
    return sb.toString();
  }

  private static void centerContent(StringBuilder sb, String content, int lineWidth) {
    int contentLen = content.length();

    // chop off anything that doesn't fit
    if (contentLen > lineWidth) {
      sb.append(content.substring(0, lineWidth));
      return;
    }

    // center everything
    int remainder = lineWidth - contentLen;
    // An odd remainder puts the extra space after the text: width 10 and "abc" give 3 spaces
    // before and 4 after.
    int beforeCount = remainder / 2;
    pad(sb, beforeCount);
    sb.append(content);
    int afterCount = remainder - beforeCount;
    pad(sb, afterCount);
  }

  private static void pad(StringBuilder sb, int paddingLen) {
    for (int i = 0; i < paddingLen; i++) {
      sb.append(' ');
    }
  }
}
