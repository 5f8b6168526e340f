/*
 * Sends receipts and cash-drawer commands to Star printers over a StarIO port. Each public action
 * builds byte arrays and passes them to sendCommandsToPrinter. That method first acquires a port
 * through getPort, which retries with growing delays. It then writes the bytes through
 * sendRawBytesToPort, always releases the port, and maps the recorded status or exception to a
 * PrintAttempt.Result in classifyResult. The only state shared between calls is the injected
 * context, port name, clock and thread enforcer; each send opens and releases its own port.
 */
package com.squareup.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.squareup.logging.RemoteLog;
import com.squareup.print.text.StarMicronicsRenderRowsUtil;
import com.squareup.print.util.RasterDocument;
import com.squareup.print.util.StarBitmap;
import com.squareup.printers.ConnectionType;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.PaperWidth;
import com.squareup.printers.PrintAttempt;
import com.squareup.printers.PrintTimingData;
import com.squareup.printers.RenderedRows;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A hardware thermal printer using a Star Micronics printing SDK.
 */
public class StarMicronicsPrinter extends HardwarePrinter {
  /**
   * Used whenever the SDK gives no usable message or a NullPointerException escapes the port
   * calls, so errorMessage is never left blank after a failure.
   */
  private static final String GENERIC_STAR_ERROR_MESSAGE = "Generic Star printing failure";
  public static final String MANUFACTURER = "Star";
  private static final int PAPER_HOLD_SENSOR_TIMEOUT_MS = 100;
  /**
   * Matched exactly against StarIOPortException messages to tell a timeout apart from other
   * failures; any change in wording on the SDK side stops the match.
   */
  private static final String STAR_TIMEOUT_EXCEPTION_MESSAGE = "There was no response of the printer within the timeout period." ;
  private static final String STAR_PRINTER_OFFLINE_EXCEPTION_MESSAGE = "Printer is off line";
  /**
   * Not referenced in the code shown here.
   */
  private static final long PRINTER_BLOCKED_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(60);
  /**
   * Passed as the command timeout to StarIOPort.getPort on every connection attempt.
   */
  private static final int DEFAULT_PRINTER_COMMAND_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
  /**
   * Applied with setEndCheckedBlockTimeoutMillis, so it bounds how long endCheckedBlock waits for
   * the final status.
   */
  private static final int PRINTER_STATUS_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
  private static final byte[] OPEN_CASH_DRAWERS_BYTES = {7, 26};
  private final Context context;
  /** For TCP printers, this is a MAC address */
  private final String starPortName;
  private final Clock clock;
  private final ThreadEnforcer threadEnforcer;

  public StarMicronicsPrinter(String manufacturer, String hardwareModelName, ConnectionType connectionType,
      String uniqueId, String starPortName, String ipAddress, Context context, Clock clock,
      ThreadEnforcer threadEnforcer) {
    // Support flags and rendering specs are computed from the full hardware name, while the stored
    // model is the cleaned first word. Text specs use the fixed 21-character line width for every
    // model.
    super(manufacturer, getCleanModelName(hardwareModelName), connectionType, StarMicronicsPrinters
        .modelSupportsRasterMode(hardwareModelName), StarMicronicsPrinters.modelSupportsTextMode(hardwareModelName),
        uniqueId, ipAddress, getBitmapRenderingSpecs(hardwareModelName),
        new TextRenderingSpecs(StarMicronicsPrinters.IMPACT_PRINTER_THREE_INCH_WIDE_CHARACTER_LINE_WIDTH));
    this.context = context;
    this.starPortName = starPortName;
    this.clock = clock;
    this.threadEnforcer = threadEnforcer;
  }

  /**
   * Holds the injected clock and thread enforcer so callers only supply the per-printer values to
   * create.
   */
  public static class Factory {
    Clock clock;
    ThreadEnforcer threadEnforcer;
    @Inject public Factory(Clock clock, @Main ThreadEnforcer threadEnforcer) {
      this.clock = clock;
      this.threadEnforcer = threadEnforcer;
    }

    public StarMicronicsPrinter create(String manufacturer, String hardwareModelName, ConnectionType connectionType,
        String uniqueId, String starPortName, String ipAddress, Context context) {
      return new StarMicronicsPrinter(manufacturer, hardwareModelName, connectionType, uniqueId, starPortName,
          ipAddress, context, clock, threadEnforcer);
    }
  }

  /**
   * Raster printers pick 57 mm or 80 mm from the model's paper width, and every non-raster printer
   * reports 76 mm. For example, "MCP21L" is raster and two-inch, giving MM_57, while "SP742" is
   * not raster, giving MM_76.
   */
  @Override public PaperWidth getPaperWidth() {
    HardwareInfo hardwareInfo = getHardwareInfo();
    StarMicronicsPrinters.PaperWidth modelPaperWidth = StarMicronicsPrinters.modelPaperWidth(hardwareInfo.model);
    return hardwareInfo.supportsRasterMode
        ? modelPaperWidth == StarMicronicsPrinters.PaperWidth.TWO_INCH ? PaperWidth.MM_57 : PaperWidth.MM_80
        : PaperWidth.MM_76;
  }

  @Override
  public PrintAttempt performOpenCashDrawer() {
    // Skips the checked block and passes the shared empty timing instance because no print job is
    // being timed.
    return sendCommandsToPrinter(context, starPortName, false, PrintTimingData.Companion.getEMPTY_INSTANCE(), OPEN_CASH_DRAWERS_BYTES);
  }

  @Override
  public PrintAttempt performPrint(Bitmap bitmap, PrintTimingData printTimingData) {
    // The model here is the cleaned name, which still begins with the allowlisted prefix. For
    // example, "POP10 (Black/Peanut) 4GB" becomes "POP10", which selects the StarPRNT command
    // builder; other models use the raster document path.
    byte[][] bytesToPrint = StarMicronicsPrinters.useStarExtensionLib(getHardwareInfo().model)
        ? getPrintableBytesWithStarLib(bitmap)
        : getPrintableBytes(bitmap);

    return sendCommandsToPrinter(context, starPortName, true, printTimingData, bytesToPrint);
  }

  @Override
  public PrintAttempt performPrint(RenderedRows textReceipt, PrintTimingData printTimingData) {
    // Rows are flattened to a single string and sent as US-ASCII bytes in one write.
    String text = StarMicronicsRenderRowsUtil.INSTANCE.mapRenderedRowsToString(textReceipt);
    byte[] bytes = text.getBytes(Strings.US_ASCII);
    return sendCommandsToPrinter(context, starPortName, true, printTimingData, bytes);
  }

  private PrintAttempt sendCommandsToPrinter(
      Context context,
      String starPortName,
      boolean useCheckedBlock,
      PrintTimingData printTimingData,
      byte[]... commands
  ) {
    // Throws when called on the main thread, because the retries and sleeps below can block for
    // many seconds.
    threadEnforcer.forbid("Don't talk to printer from main thread, you naughty person.");
    StarGetPortResult portResult = getPort(starPortName, context, printTimingData, clock);
    // A null port means every connection attempt failed. The timing data is still finished, and
    // the attempt count and elapsed time are reported as PRINTER_BUSY_FAILURE.
    if (portResult.port == null) {
      Timber.tag("StarMicronicsPrinter").d("Port is null, returning early " + starPortName);
      printTimingData.finished(clock);
      return new PrintAttempt(PrintAttempt.Result.PRINTER_BUSY_FAILURE, getHardwareInfo(), portResult.attempts,
          portResult.totalTimeMs, null, null, printTimingData);
    }

    // Fixed 100 ms pause between acquiring the port and the first status read.
    SystemClock.sleep(PAPER_HOLD_SENSOR_TIMEOUT_MS);

    SendBytesResult sendBytesResult = sendRawBytesToPort(portResult.port, useCheckedBlock, printTimingData, clock, commands);

    // The port is released before classification, whatever sendRawBytesToPort recorded. A release
    // failure is only logged and does not change the result.
    try {
      StarIOPort.releasePort(portResult.port);
    } catch (StarIOPortException e) {
      Timber.tag("StarMicronicsPrinter").d("Failed to release port: " + portResult.port + " " + e.getMessage());
    }
    Timber.tag("StarMicronicsPrinter").d("Send commands to printer result: %s", sendBytesResult.toString());
    PrintAttempt.Result attemptResult = classifyResult(sendBytesResult);
    printTimingData.finished(clock);
    // The full SendBytesResult string is attached so the timings and status flags travel with the
    // attempt.
    return new PrintAttempt(attemptResult, getHardwareInfo(), portResult.attempts, portResult.totalTimeMs,
        sendBytesResult.errorMessage, sendBytesResult.toString(), printTimingData);
  }

  /**
   * Member fields for {@link #sendRawBytesToPort} result, also useful for logging.
   */
  private static class SendBytesResult {
    /**
     * Timing fields hold milliseconds since the start of sendRawBytesToPort. A value of -1 means
     * that step was never reached, so the log shows where a failure happened.
     */
    String errorMessage;
    boolean offline;
    long beginCheckedBlockTime = -1L;
    long writeToPortTime = -1L;
    long endCheckedBlockTime = -1L;
    long finishTime = -1L;
    long exceptionTime = -1L;
    boolean timedOut;
    boolean usedCheckedBlock;
    StarPrinterStatus status;

    @Override public String toString() {
      return "SendBytesResult{"
          + "errorMessage='" + errorMessage + '\''
          + ", offline=" + offline
          + ", beginCheckedBlockTime=" + beginCheckedBlockTime
          + ", writeToPortTime=" + writeToPortTime
          + ", endCheckedBlockTime=" + endCheckedBlockTime
          + ", finishTime=" + finishTime
          + ", exceptionTime=" + exceptionTime
          + ", timedOut=" + timedOut
          + ", usedCheckedBlock=" + usedCheckedBlock
          + ", status=" + statusToString(status)
          + '}';
    }

    /**
     * Null-safe because status stays null whenever an exception is thrown before the final status
     * read.
     */
    private static String statusToString(StarPrinterStatus status) {
      if (status == null) {
        return "null";
      }
      return "StarPrinterStatus{"
        + "coverOpen=" + status.coverOpen
        + ", offline=" + status.offline
        + ", compulsionSwitch=" + status.compulsionSwitch
        + ", overTemp=" + status.overTemp
        + ", unrecoverableError=" + status.unrecoverableError
        + ", cutterError=" + status.cutterError
        + ", mechError=" + status.mechError
        + ", headThermistorError=" + status.headThermistorError
        + ", receiveBufferOverflow=" + status.receiveBufferOverflow
        + ", pageModeCmdError=" + status.pageModeCmdError
        + ", blackMarkError=" + status.blackMarkError
        + ", presenterPaperJamError=" + status.presenterPaperJamError
        + ", headUpError=" + status.headUpError
        + ", voltageError=" + status.voltageError
        + ", receiptBlackMarkDetection=" + status.receiptBlackMarkDetection
        + ", receiptPaperEmpty=" + status.receiptPaperEmpty
        + ", receiptPaperNearEmptyInner=" + status.receiptPaperNearEmptyInner
        + ", receiptPaperNearEmptyOuter=" + status.receiptPaperNearEmptyOuter
        + ", presenterPaperPresent=" + status.presenterPaperPresent
        + ", peelerPaperPresent=" + status.peelerPaperPresent
        + ", stackerFull=" + status.stackerFull
        + ", slipTOF=" + status.slipTOF
        + ", slipCOF=" + status.slipCOF
        + ", slipBOF=" + status.slipBOF
        + ", validationPaperPresent=" + status.validationPaperPresent
        + ", slipPaperPresent=" + status.slipPaperPresent
        + ", etbAvailable=" + status.etbAvailable
        + ", paperPresent=" + status.paperPresent
        + '}';
    }
  }

  /**
   * Sequence: read status, stop if offline, optionally begin a checked block, write each command
   * in order, then read the final status. The final read comes from endCheckedBlock in checked
   * mode or from a second retreiveStatus otherwise. Exceptions are caught and recorded in the
   * result, so callers always get a result and never an exception.
   */
  private static SendBytesResult sendRawBytesToPort(StarIOPort port, boolean useCheckedBlock,
      PrintTimingData printTimingData, Clock clock, byte[]... commands) {

    Preconditions.nonNull(port, "port must not be null!");
    long startTime = SystemClock.elapsedRealtime();
    SendBytesResult sendBytesResult = new SendBytesResult();
    sendBytesResult.usedCheckedBlock = useCheckedBlock;
    try {
      StarPrinterStatus status = port.retreiveStatus();
      // Returns before writing anything. The offline field feeds the log string, while
      // classifyResult reads status.offline from the stored status.
      if (status.offline) {
        sendBytesResult.offline = true;
        sendBytesResult.status = status;
        return sendBytesResult;
      }

      if (useCheckedBlock) {
        try {
          port.beginCheckedBlock();
        } catch (StarIOPortException e) {
          // Only error code -3 is tolerated here. Any other code is rethrown and handled by the
          // outer StarIOPortException catch.
          if (e.getErrorCode() != -3) throw e;
        }
        sendBytesResult.beginCheckedBlockTime = SystemClock.elapsedRealtime() - startTime;
      }

      printTimingData.sendingDataToPrinter(clock);
      for (byte[] command : commands) {
        port.writePort(command, 0, command.length);
      }
      sendBytesResult.writeToPortTime = SystemClock.elapsedRealtime() - startTime;

      if (useCheckedBlock) {
        // Waits up to PRINTER_STATUS_TIMEOUT_MS for the printer to report the finished job; the
        // returned status is what classifyResult inspects.
        status = port.endCheckedBlock();
        sendBytesResult.endCheckedBlockTime = SystemClock.elapsedRealtime() - startTime;
      } else {
        status = port.retreiveStatus();
      }

      sendBytesResult.status = status;
    } catch (NullPointerException e) {
      RemoteLog.w(e);
      Timber.tag("StarMicronicsPrinter").d(e);
      sendBytesResult.errorMessage = GENERIC_STAR_ERROR_MESSAGE;
      sendBytesResult.exceptionTime = SystemClock.elapsedRealtime() - startTime;
    } catch (StarIOPortException e) {
      // The error messages below are the ones hardcoded in the Star Micronics SDK.
      Timber.tag("StarMicronicsPrinter").d(e);
      sendBytesResult.errorMessage = e.getMessage();
      sendBytesResult.exceptionTime = SystemClock.elapsedRealtime() - startTime;

      // Blank messages get the generic text, the two known SDK messages set timedOut or offline,
      // and any other message is kept as is. In every exception case status stays null.
      if (Strings.isBlank(sendBytesResult.errorMessage)) {
        sendBytesResult.errorMessage = GENERIC_STAR_ERROR_MESSAGE;
      } else if (STAR_TIMEOUT_EXCEPTION_MESSAGE.equals(sendBytesResult.errorMessage)) {
        sendBytesResult.timedOut = true;
      } else if (STAR_PRINTER_OFFLINE_EXCEPTION_MESSAGE.equals(sendBytesResult.errorMessage)) {
        sendBytesResult.offline = true;
      }
    }
    sendBytesResult.finishTime = SystemClock.elapsedRealtime() - startTime;
    return sendBytesResult;
  }

  private byte[][] getPrintableBytesWithStarLib(final Bitmap bitmap) {
    // Everything is appended into one builder, so the document, image and full cut with feed reach
    // the port as a single array and a single writePort call.
    ICommandBuilder builder = StarIoExt.createCommandBuilder(StarIoExt.Emulation.StarPRNT);
    builder.beginDocument();
    builder.appendBitmap(bitmap, false);
    builder.appendCutPaper(ICommandBuilder.CutPaperAction.FullCutWithFeed);
    builder.endDocument();

    return new byte[][] { builder.getCommands() };
  }

  @Deprecated private byte[][] getPrintableBytes(Bitmap bitmap) {
    RasterDocument rasterDoc = new RasterDocument(
        RasterDocument.RasSpeed.MEDIUM,
        RasterDocument.RasPageEndMode.FEED_AND_FULL_CUT,
        RasterDocument.RasPageEndMode.FEED_AND_FULL_CUT,
        RasterDocument.RasTopMargin.STANDARD,
        0,
        0,
        0
    );
    // The image is fitted to this printer's dotsPerLine, which is 384 for two-inch models and 576
    // for three-inch models.
    StarBitmap starBitmap = new StarBitmap(bitmap, getBitmapRenderingSpecs().dotsPerLine);

    // The four arrays are written in this order by sendRawBytesToPort, each through its own
    // writePort call.
    return new byte[][] {
        rasterDoc.beginDocumentCommandData(),
        starBitmap.getImageRasterDataForPrinting(),
        "\u001B*rY10\0".getBytes(Strings.US_ASCII),
        rasterDoc.endDocumentCommandData(),
    };
  }

  private static class StarGetPortResult {
    final StarIOPort port;
    final int attempts;
    final long totalTimeMs;

    StarGetPortResult(StarIOPort port, int attempts, long totalTimeMs) {
      this.port = port;
      this.attempts = attempts;
      this.totalTimeMs = totalTimeMs;
    }
  }

  /**
   * Each failed connection sleeps for the delay at its position before the next try. Six entries
   * allow six tries, with at most 27 seconds of sleeping in total.
   */
  private static final int[] GET_PORT_RETRY_DELAYS_MS = new int[] {
      (int) TimeUnit.SECONDS.toMillis(1),
      (int) TimeUnit.SECONDS.toMillis(3),
      (int) TimeUnit.SECONDS.toMillis(5),
      (int) TimeUnit.SECONDS.toMillis(8),
      (int) TimeUnit.SECONDS.toMillis(10),
      0, // Extra 0 represents the last attempt that we should give up on.
  };

  private static StarGetPortResult getPort(String portName, Context context, PrintTimingData printTimingData,
      Clock clock) {
    long startTime = SystemClock.elapsedRealtime();
    // Starts at 1 and increases after each failure, so success on the third try reports 3 after
    // sleeping 1 s and 3 s. If all six tries fail, port stays null and attempts ends at 7.
    int attempts = 1;
    StarIOPort port = null;
    int[] retryDelays = GET_PORT_RETRY_DELAYS_MS;
    for (int retryDelayMs : retryDelays) {
      printTimingData.connecting(clock);
      try {
        port = StarIOPort.getPort(portName, "", DEFAULT_PRINTER_COMMAND_TIMEOUT_MS, context);
        // Both timeouts are set right after a successful open and before the loop breaks, so every
        // port returned carries them.
        port.setEndCheckedBlockTimeoutMillis(PRINTER_STATUS_TIMEOUT_MS);
        port.setHoldPrintTimeoutMillis(100);
        break;
      } catch (StarIOPortException e) {
        Timber.tag("StarMicronicsPrinter").d(e);
        SystemClock.sleep(retryDelayMs);
        attempts++;
      }
    }
    long totalTimeMs = SystemClock.elapsedRealtime() - startTime;
    return new StarGetPortResult(port, attempts, totalTimeMs);
  }

  /**
   * Checks run in priority order and the first match wins. For example, a status with both
   * coverOpen and receiptPaperEmpty yields PRINTER_COVER_OPEN. A timeout outranks everything, and
   * a null status means an exception stopped the send before a status was stored.
   */
  private static PrintAttempt.Result classifyResult(SendBytesResult sendBytesResult) {
    if (sendBytesResult.timedOut) return PrintAttempt.Result.UNRELIABLE_FAILURE; // Can't classify a timeout, we don't know what our state is.
    StarPrinterStatus status = sendBytesResult.status;
    if (status == null) return PrintAttempt.Result.UNRELIABLE_FAILURE;

    if (status.cutterError) return PrintAttempt.Result.PRINTER_CUTTER_ERROR;
    if (status.presenterPaperJamError) return PrintAttempt.Result.PRINTER_PAPER_JAM_ERROR;
    if (status.receiveBufferOverflow) return PrintAttempt.Result.PRINTER_RECEIVE_BUFFER_OVERFLOW_ERROR;
    if (status.coverOpen) return PrintAttempt.Result.PRINTER_COVER_OPEN;
    if (status.receiptPaperEmpty) return PrintAttempt.Result.PRINTER_PAPER_EMPTY;
    if (status.offline) return PrintAttempt.Result.PRINTER_OFFLINE_ERROR;
    if (status.mechError || status.headThermistorError || status.headUpError) return PrintAttempt.Result.PRINTER_MECH_ERROR;
    if (status.unrecoverableError) return PrintAttempt.Result.PRINTER_UNRECOVERABLE_ERROR;
    if (sendBytesResult.errorMessage == null) return PrintAttempt.Result.SUCCESS;
    return PrintAttempt.Result.UNRELIABLE_FAILURE;
  }

  private static BitmapRenderingSpecs getBitmapRenderingSpecs(String hardwareModelName) {
    StarMicronicsPrinters.PaperWidth paperWidth = StarMicronicsPrinters.modelPaperWidth(hardwareModelName);
    // Two-inch models give 384 dots at 203 dpi; all others give 576 dots at 203 dpi.
    return new BitmapRenderingSpecs(paperWidth.getDotsPerLine(), paperWidth.getDotsPerInch());
  }

  static String getCleanModelName(String hardwareModelName) {
    // Strip parentheticals and storage size information off the end of hardware model names, e.g. stripping
    // `(Black/Peanut)` from `MCP21L (Black/Peanut)` and `4GB` from `POP10 (Black/Peanut) 4GB`.
    return hardwareModelName.split(" ")[0];
  }
}
