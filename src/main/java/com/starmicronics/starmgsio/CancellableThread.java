package com.starmicronics.starmgsio;

/**
 * A thread whose loop ends once it is cancelled.
 */
abstract class CancellableThread extends Thread {

    volatile boolean cancelled = false;

    void cancel() {
        cancelled = true;
        interrupt();
    }
}
