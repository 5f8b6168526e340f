/*
 * Writes 16-bit mono PCM audio as a WAV file: a 44-byte RIFF header followed by little-endian
 * samples. saveAsWav writes the header and the samples in one pass when all samples are already
 * known. writeWavHeader also works on a stream whose final length is settled later, and
 * fillInWavLength then patches the RIFF size in place. writeShort and writeInt emit the low byte
 * first, as the format requires.
 */
package com.squareup.squarewave.wav;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class WavHelper {
  public static void saveAsWav(File destination, int sampleRate, short[] shorts) throws IOException {
    OutputStream wavOutput = new BufferedOutputStream(new FileOutputStream(destination));
    try {
      // Two bytes per sample, so 1000 samples give a 2000-byte data chunk.
      final int byteLength = shorts.length << 1;
      writeWavHeader(wavOutput, byteLength, sampleRate);
      writeShorts(wavOutput, shorts);
      wavOutput.flush();
    } finally {
      // A failure on close is swallowed so it cannot hide an exception thrown by the writes; on
      // success, the earlier flush already surfaces any write error.
      try {
        wavOutput.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static void writeWavHeader(OutputStream outputStream, int byteLength, int sampleRate)
      throws IOException {
    // Use  little endian

    // WAVE RIFF header
    outputStream.write("RIFF".getBytes("UTF-8")); // 04 bytes
    // The RIFF size counts everything after the first eight bytes: 36 header bytes plus the sample
    // data.
    writeInt(outputStream, 36 + byteLength); // 04 bytes [block size]
    outputStream.write("WAVE".getBytes("UTF-8")); // 04 bytes

    // WAVE fmt  chunk
    outputStream.write("fmt ".getBytes("UTF-8")); // 04 bytes

    writeInt(outputStream, 16); // 04 bytes [chunk data size]
    writeShort(outputStream, 1); // 02 bytes [compression code]
    writeShort(outputStream, 1); // 02 bytes [number of channels]
    writeInt(outputStream, sampleRate); // 04 bytes [samples per second]
    // One channel of two-byte samples, so the byte rate is twice the sample rate and each frame is
    // two bytes.
    writeInt(outputStream, 2 * sampleRate); // 04 bytes [bytes per second]
    writeShort(outputStream, 2); // 02 bytes [block align]
    writeShort(outputStream, 16); // 02 bytes [bits per sample]

    // WAVE data chunk
    outputStream.write("data".getBytes("UTF-8")); // 04 bytes
    writeInt(outputStream, byteLength); // 04 bytes [chunk data size]
  }


  public static void fillInWavLength(File file, int wavDataLength) throws IOException {
    RandomAccessFile raf = new RandomAccessFile(file, "rw");
    // Offset 4 is the RIFF size field, and only those four bytes are rewritten, low byte first.
    raf.seek(4);
    long fLen = wavDataLength + 36;
    raf.write((int) (fLen & 0xff));
    raf.write((int) ((fLen >>> 8) & 0xff));
    raf.write((int) ((fLen >>> 16) & 0xff));
    raf.write((int) ((fLen >>> 24) & 0xff));
    raf.close();
  }

  public static void writeShorts(OutputStream wavOutput, short[] shorts) throws IOException {
    for (short aShort : shorts) {
      writeShort(wavOutput, aShort);
    }
  }

  public static void writeShort(OutputStream outputStream, int value) throws IOException {
    outputStream.write(value & 0xFF);
    // Only the low 16 bits of value are written; any higher bits are dropped.
    outputStream.write((value >>> 8) & 0xFF);
  }

  public static void writeInt(OutputStream outputStream, int value) throws IOException {
    outputStream.write(value & 0xFF);
    outputStream.write((value >>> 8) & 0xFF);
    outputStream.write((value >>> 16) & 0xFF);
    outputStream.write((value >>> 24) & 0xFF);
  }
}
