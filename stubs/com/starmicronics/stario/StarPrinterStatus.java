// Stand-in for the printer vendor's port library (not served): the status flags a printer reports.
package com.starmicronics.stario;

/**
 * Holds only status flags, each false until set; in this stub only StarIOPort sets any, namely
 * paperPresent and etbAvailable.
 */
public class StarPrinterStatus {
  public boolean coverOpen;
  public boolean offline;
  public boolean compulsionSwitch;
  public boolean overTemp;
  public boolean unrecoverableError;
  public boolean cutterError;
  public boolean mechError;
  public boolean headThermistorError;
  public boolean receiveBufferOverflow;
  public boolean pageModeCmdError;
  public boolean blackMarkError;
  public boolean presenterPaperJamError;
  public boolean headUpError;
  public boolean voltageError;
  public boolean receiptBlackMarkDetection;
  public boolean receiptPaperEmpty;
  public boolean receiptPaperNearEmptyInner;
  public boolean receiptPaperNearEmptyOuter;
  public boolean presenterPaperPresent;
  public boolean peelerPaperPresent;
  public boolean stackerFull;
  public boolean slipTOF;
  public boolean slipCOF;
  public boolean slipBOF;
  public boolean validationPaperPresent;
  public boolean slipPaperPresent;
  public boolean etbAvailable;
  public boolean paperPresent;
}
