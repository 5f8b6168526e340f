package com.squareup.hardware;

/** Posted on the event bus when a USB device is attached to or detached from the device. */
public final class UsbDevicesChangedEvent {
  /** True when a device was attached, false when one was detached. */
  public final boolean attached;

  public UsbDevicesChangedEvent(boolean attached) {
    this.attached = attached;
  }

  @Override public String toString() {
    return "UsbDevicesChangedEvent{attached=" + attached + "}";
  }
}
