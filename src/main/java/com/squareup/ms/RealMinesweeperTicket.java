/*
 * Keeps the current sealed ticket in memory, mirrors it in a file under the given files directory,
 * and lets callers block until a fresh one arrives. The constructor loads any saved ticket.
 * setTicket replaces the in-memory ticket, wakes threads waiting in getFreshTicketImpl, and then
 * rewrites the file. When the ticket is missing or past its expiration, getFreshTicketImpl asks
 * the Minesweeper for an update and waits until a valid ticket is set or a deadline passes. It
 * then returns whatever ticket is held, encoded, or null.
 */
package com.squareup.ms;

import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.flipper.SealedTicket;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

public class RealMinesweeperTicket implements MinesweeperTicket {

  /**
   * Seconds that getFreshTicket waits for a new ticket.
   */
  private static final int BLOCKING_PERIOD = 10;
  private static final String TICKET_FILE_NAME = "register_ms_ticket";
  private final File filesDir;
  private final Provider<Minesweeper> minesweeper;
  /**
   * Paired with newTicketReceived: setTicket signals under this lock and getFreshTicketImpl waits
   * under it, separately from the monitor on this.
   */
  private final Lock newTicketReceivedLock = new ReentrantLock();
  private final Condition newTicketReceived = newTicketReceivedLock.newCondition();
  /** Thread-protected by {@code synchronized(this)} */
  private SealedTicket ticket;

  public RealMinesweeperTicket(File filesDir, Provider<Minesweeper> minesweeper) {
    this.filesDir = filesDir;
    this.minesweeper = minesweeper;

    File file = getTicketFile();
    if (file.exists() && file.canRead()) {
      // The whole file is read into one buffer sized from its length.
      byte[] startBody = new byte[(int) file.length()];
      try {
        FileInputStream fis = new FileInputStream(file);
        try {
          fis.read(startBody);
        } finally {
          fis.close();
        }
      } catch (IOException ioe) {
        // Record the exception being thrown and return. Leave ticket field null
        // as it wasn't initialized.
        RemoteLog.w(ioe, "Failed to read ms ticket");
        // Returning here skips decoding and leaves ticket null, so the first getFreshTicket call
        // requests a new one.
        return;
      }
      try {
        // On a decode failure the file is deleted so the same bytes are not read again, and ticket
        // stays null.
        ticket = SealedTicket.ADAPTER.decode(startBody);
      } catch (IOException ioe) {
        // The ticket file is corrupted, delete it.
        file.delete();
      }
    }
  }

  @Override public void setTicket(SealedTicket newTicket) {
    synchronized (this) {
      // The waiter holds this lock between its validity check and its await, so taking it before
      // assigning means the signal below cannot fall into that gap.
      newTicketReceivedLock.lock();
      ticket = newTicket;
      try {
        newTicketReceived.signalAll();
      } finally {
        newTicketReceivedLock.unlock();
      }
    }

    // Save the ticket to a file so it can be loaded next time.
    try {
      // The file is written after the lock is released, so waiters are not held up by disk I/O; a
      // write failure is only logged and the in-memory ticket stays set.
      File file = getTicketFile();
      FileOutputStream stream = new FileOutputStream(file, false);
      try {
        stream.write(SealedTicket.ADAPTER.encode(newTicket));
      } finally {
        stream.close();
      }
    } catch (IOException ioe) {
      RemoteLog.w(ioe, "Failed to write ms ticket");
    }
  }

  @Override public SealedTicket getTicket() {
    synchronized (this) {
      return ticket;
    }
  }

  @Override public byte[] getFreshTicket() throws InterruptedException {
    return getFreshTicketImpl(BLOCKING_PERIOD);
  }

  protected byte[] getFreshTicketImpl(int blockingPeriodSeconds) throws InterruptedException {
    boolean needsTicket;
    synchronized (this) {
      // Example: with expiration 560000, a call at time 560001 needs a new ticket, but a call at
      // 560000 does not.
      needsTicket = ticket == null || System.currentTimeMillis() > ticket.expiration;
    }
    if (needsTicket) {
      // The deadline is fixed once, so repeated wakeups in the loop below never stretch the total
      // wait beyond blockingPeriodSeconds.
      Calendar deadlineCal = Calendar.getInstance();
      deadlineCal.add(Calendar.SECOND, blockingPeriodSeconds);
      Date deadline = deadlineCal.getTime();
      // The lock is taken before the update is requested, so a setTicket caused by that request
      // cannot signal before this thread is waiting.
      newTicketReceivedLock.lock();

      // start update
      minesweeper.get().updateTicketAsync();

      try {
        // wait until a valid ticket is set by setTicket or the deadline passes
        boolean userDoesNotTimeout = true;
        while (userDoesNotTimeout && (ticket == null || System.currentTimeMillis() > ticket.expiration)) {
          // awaitUntil returns false once the deadline has passed, which ends the loop even if no
          // valid ticket arrived.
          userDoesNotTimeout = newTicketReceived.awaitUntil(deadline);
        }
      } finally {
        newTicketReceivedLock.unlock();
      }
    }
    // After a timeout the held ticket may still be null, which gives null, or expired, in which
    // case it is still returned encoded.
    synchronized (this) {
      if (ticket == null) {
        return null;
      }
      return SealedTicket.ADAPTER.encode(ticket);
    }
  }

  private File getTicketFile() {
    return new File(filesDir, TICKET_FILE_NAME);
  }
}
