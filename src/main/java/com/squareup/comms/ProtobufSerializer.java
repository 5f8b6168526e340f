/*
 * Frames messages for a byte stream and parses them back out of arbitrary chunks. serialize wraps
 * the message in an Envelope, encodes it, and prefixes an 8-byte header: the MAGIC_INT marker,
 * then the payload length, both as big-endian ints. consume appends each incoming chunk to
 * inputBuffer, where the unread bytes lie between readPos and writePos. It decodes every complete
 * frame and leaves any partial frame buffered for the next call. reset discards all buffered bytes
 * at once by zeroing both positions.
 */
package com.squareup.comms;

import com.squareup.comms.protos.wrapper.Envelope;
import com.squareup.util.Streams;
import com.squareup.wire.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProtobufSerializer implements Serializer {
  public static final int MAGIC_INT = 187;
  private static final int SIZE_HEADER = 8;  //magic int and message size int

  /**
   * Reassigned when appendToInputBuffer grows the buffer, so a reference held from earlier may no
   * longer be the live buffer.
   */
  public byte[] inputBuffer;
  private int writePos;
  private int readPos;


  /**
   * bufLength is only the starting capacity, since appendToInputBuffer enlarges the array whenever
   * a chunk does not fit.
   */
  public ProtobufSerializer(int bufLength) {
    inputBuffer = new byte[bufLength];
  }

  @Override public byte[] serialize(Message message) {
    final Envelope messageWrapper = MessageWrapper.wrap(message);
    byte[] messageBytes = Envelope.ADAPTER.encode(messageWrapper);

    final ByteArrayOutputStream boas = new ByteArrayOutputStream();
    final DataOutputStream das = new DataOutputStream(boas);
    try {
      // The magic int and the length make up the SIZE_HEADER bytes that consume checks before it
      // reads a frame.
      das.writeInt(MAGIC_INT);
      das.writeInt((int) messageBytes.length);
      das.write(messageBytes, 0, messageBytes.length);
      // Closing the data stream flushes everything into boas before the array is taken.
      das.close();
      return boas.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      Streams.closeQuietly(boas);
      Streams.closeQuietly(das);
    }
  }

  @Override public List<Message> consume(byte[] buf, int off, int len) {
    appendToInputBuffer(buf, off, len);

    // The stream covers only the unread region, so frames parsed by earlier calls are skipped.
    final ByteArrayInputStream bais = new ByteArrayInputStream(inputBuffer, readPos, writePos - readPos);
    final DataInputStream in = new DataInputStream(bais);

    List<Message> messageWrapperList = new ArrayList<>();
    try {
      // ByteArrayInputStream reports its exact remaining count, so this loop stops as soon as not
      // even a header is left.
      while (in.available() >= SIZE_HEADER) {
        int magicInt = in.readInt();
        if (magicInt != MAGIC_INT) {
          throw new RuntimeException("Invalid header.");
        }
        int messageLength = in.readInt();
        if (messageLength < 0) {
          throw new RuntimeException("Invalid message length.");
        }
        // The method returns without advancing readPos, so the same header is parsed again once
        // more bytes arrive.
        if (in.available() < messageLength) {
          return messageWrapperList;
        }
        byte[] buffer = new byte[messageLength];
        int bytesRead = in.read(buffer, 0, buffer.length);
        if (bytesRead != buffer.length) {
          throw new IllegalStateException("Unexpected result");
        }
        // readPos moves only after a whole frame has been read, which keeps a partial frame's
        // header in the buffer.
        readPos += SIZE_HEADER + messageLength;
        messageWrapperList.add(MessageWrapper.unwrap(Envelope.ADAPTER.decode(buffer)));
      }

      return messageWrapperList;
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      Streams.closeQuietly(bais);
      Streams.closeQuietly(in);
    }
  }

  @Override public void reset() {
    writePos = 0;
    readPos = 0;
  }

  private void appendToInputBuffer(byte[] buf, int off, int len) {
    byte[] targetBuffer = inputBuffer;

    // Runs only when the chunk would run past the end of the array. Example: length 16, readPos
    // 10, writePos 14, len 6 gives 16-14-6 = -4, so the 4 unread bytes are moved to the front and
    // writePos ends at 10.
    if (targetBuffer.length - writePos - len < 0) {
      final int requiredSize = writePos - readPos;
      if (targetBuffer.length < requiredSize + len) {
        // grow
        final int newSize = Math.max(targetBuffer.length * 2, requiredSize + len);
        targetBuffer = new byte[newSize];
      }
      // When no growth happened this copies within the same array. System.arraycopy handles the
      // overlapping ranges correctly.
      System.arraycopy(inputBuffer, readPos, targetBuffer, 0, requiredSize);
      writePos = requiredSize;
      readPos = 0;
      inputBuffer = targetBuffer;

    }

    System.arraycopy(buf, off, inputBuffer, writePos, len);
    writePos += len;
  }
}
