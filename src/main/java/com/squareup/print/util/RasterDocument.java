package com.squareup.print.util;

import java.nio.charset.StandardCharsets;

/**
 * The commands that open and close a raster (bitmap) document on a Star printer: enter raster
 * mode with the document's speed, margins and what happens at the end of each page and of the
 * document, then (after the image data) leave raster mode.
 */
public final class RasterDocument {
  public enum RasSpeed {
    FULL(0), MEDIUM(1), LOW(2);

    final int code;

    RasSpeed(int code) {
      this.code = code;
    }
  }

  /** What the printer does at the end of a page (or of the document). */
  public enum RasPageEndMode {
    DEFAULT(0), NONE(1), FEED_TO_CUTTER(2), FEED_TO_TEAR_BAR(3), FULL_CUT(8), FEED_AND_FULL_CUT(9),
    PARTIAL_CUT(12), FEED_AND_PARTIAL_CUT(13), EJECT(36), FEED_AND_EJECT(37);

    final int code;

    RasPageEndMode(int code) {
      this.code = code;
    }
  }

  public enum RasTopMargin {
    DEFAULT(0), SMALL(1), STANDARD(2);

    final int code;

    RasTopMargin(int code) {
      this.code = code;
    }
  }

  private static final String ESC = "\u001b";

  private final RasSpeed speed;
  private final RasPageEndMode endOfPage;
  private final RasPageEndMode endOfDocument;
  private final RasTopMargin topMargin;
  private final int pageLength;
  private final int leftMargin;
  private final int rightMargin;

  /** A page length of 0 is continuous paper; margins are in characters. */
  public RasterDocument(RasSpeed speed, RasPageEndMode endOfPage, RasPageEndMode endOfDocument,
      RasTopMargin topMargin, int pageLength, int leftMargin, int rightMargin) {
    this.speed = speed;
    this.endOfPage = endOfPage;
    this.endOfDocument = endOfDocument;
    this.topMargin = topMargin;
    this.pageLength = pageLength;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
  }

  /** Enters raster mode and sets the document's parameters. */
  public byte[] beginDocumentCommandData() {
    StringBuilder commands = new StringBuilder();
    commands.append(ESC).append("*rA");
    commands.append(ESC).append("*rQ").append(speed.code).append('\0');
    commands.append(ESC).append("*rT").append(topMargin.code).append('\0');
    commands.append(ESC).append("*rP").append(pageLength).append('\0');
    commands.append(ESC).append("*rml").append(leftMargin).append('\0');
    commands.append(ESC).append("*rmr").append(rightMargin).append('\0');
    commands.append(ESC).append("*rF").append(endOfPage.code).append('\0');
    commands.append(ESC).append("*rE").append(endOfDocument.code).append('\0');
    return bytes(commands);
  }

  /** Leaves raster mode, ending the document as set. */
  public byte[] endDocumentCommandData() {
    return bytes(new StringBuilder().append(ESC).append("*rB"));
  }

  private static byte[] bytes(CharSequence commands) {
    return commands.toString().getBytes(StandardCharsets.US_ASCII);
  }
}
