/*
 * Converts entries for a file-backed Tape queue. Reading accepts either Java-serialized objects,
 * detected by the two-byte stream header, or Gson data. Writing always uses Gson, so older
 * serialized entries can still be read but are never written again. An empty entry is reported to
 * the corrupt-queue recorder and replaced by a fixed fallback object.
 */
package com.squareup;

import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.QueueGsonConverter;
import com.squareup.tape.FileObjectQueue;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;

public class RegisterConverter<T extends Serializable> implements FileObjectQueue.Converter<T> {
  private final QueueGsonConverter<T> gsonConverter;
  private final T emptyBytesObject;
  private final CorruptQueueRecorder corruptQueueRecorder;

  public RegisterConverter(QueueGsonConverter<T> gsonConverter, T emptyBytesObject,
      CorruptQueueRecorder corruptQueueRecorder) {
    this.gsonConverter = gsonConverter;
    this.emptyBytesObject = emptyBytesObject;
    this.corruptQueueRecorder = corruptQueueRecorder;
  }

  @SuppressWarnings("unchecked")
  private T deserialize(InputStream bytes) throws IOException {
    ObjectInputStream ois = new MoneyFixingObjectInputStream(new BufferedInputStream(bytes, 1024));
    try {
      return (T) ois.readUnshared();
    } catch (ClassNotFoundException e) {
      // A missing class becomes an AssertionError, an Error, so it passes straight through callers
      // that only handle IOException.
      throw new AssertionError(e);
    }
  }

  private static class MoneyFixingObjectInputStream extends ObjectInputStream {
    MoneyFixingObjectInputStream(InputStream in) throws IOException {
      super(in);
    }

    @Override protected ObjectStreamClass readClassDescriptor()
        throws IOException, ClassNotFoundException {
      ObjectStreamClass osc = super.readClassDescriptor();
      // When the stream names com.squareup.Money with a nonzero serialVersionUID, the local Money
      // descriptor is returned instead. Stored entries then still load even if their recorded UID
      // differs from the current class's.
      if ("com.squareup.Money".equals(osc.getName()) && osc.getSerialVersionUID() != 0) {
        return ObjectStreamClass.lookup(Money.class);
      }
      return osc;
    }
  }

  @Override public T from(byte[] bytes) throws IOException {
    if (bytes.length == 0) {
      corruptQueueRecorder.recordCorruptQueue(
          new IllegalArgumentException("Should not happen: 0 byte entry in queue."));

      // Returns the shared fallback instead of throwing, so one empty entry does not stop reading;
      // the same instance is returned every time.
      return emptyBytesObject;
    }
    return isSerialized(bytes) ? deserialize(new ByteArrayInputStream(bytes))
        : gsonConverter.from(bytes);
  }

  /** Java Serialization streams start with these two bytes. */
  private static boolean isSerialized(byte[] bytes) {
    return bytes[0] == (byte) 0xAC && bytes[1] == (byte) 0xED;
  }

  @Override public void toStream(T o, OutputStream bytes) throws IOException {
    gsonConverter.toStream(o, bytes);
  }
}
