/*
 * Loads 16-bit little-endian PCM audio from a canonical WAV file or stream into a short array,
 * taking the sample rate from header offset 24 and treating every byte after the 44-byte header as
 * sample data. Instances keep the samples, rate and path; only the File constructor records a
 * File, so getFile returns null for stream-loaded and empty instances.
 */
package com.squareup.squarewave;

import com.squareup.squarewave.gum.Buffers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class Wav {
  public static final int WAV_HEADER_LENGTH = 44;
  private final File file;
  private final String path;
  private final short[] samples;
  private final int sampleRate;

  public Wav(File file, short[] samples, int sampleRate) {
    this.file = file;
    this.path = file.getAbsolutePath();
    this.samples = samples;
    this.sampleRate = sampleRate;
  }

  private Wav(String path, short[] samples, int sampleRate) {
    this.path = path;
    this.file = null;
    this.samples = samples;
    this.sampleRate = sampleRate;
  }

  public static Wav emptyWav() {
    return new Wav("empty.wav", new short[0], 44100);
  }

  public static Wav fromFile(File file) throws IOException {
    int length = (int) file.length();
    if (length < WAV_HEADER_LENGTH) throw new IOException("WAV file is too short.");
    byte[] header = new byte[WAV_HEADER_LENGTH];
    int numBytes = length - WAV_HEADER_LENGTH;
    byte[] bytes = new byte[numBytes];
    // An odd trailing byte is dropped: a 1045-byte file leaves 1001 data bytes, giving 500 samples
    // from 1000 converted bytes.
    short[] samples = new short[numBytes >> 1];
    int samplingRate;
    RandomAccessFile in = new RandomAccessFile(file, "r");
    try {
      in.readFully(header);
      in.readFully(bytes);
      samplingRate = LittleEndian.readInt(header, 24);
      LittleEndian.bytesToShorts(bytes, numBytes & ~1, samples);
    } finally {
      // Closed in finally so the file is released even when readFully throws on a short read.
      in.close();
    }
    return new Wav(file, samples, samplingRate);
  }

  public static Wav fromInputStream(InputStream is, String path)
      throws IOException {
    // The whole stream is buffered in memory before parsing, with the same header and odd-byte
    // handling as fromFile.
    byte[] entireWav = inputStreamToByteArray(is);
    int length = entireWav.length;
    if (length < WAV_HEADER_LENGTH)
      throw new IOException("WAV file is too short.");
    byte[] header = new byte[WAV_HEADER_LENGTH];
    int numBytes = length - WAV_HEADER_LENGTH;
    byte[] bytes = new byte[numBytes];
    short[] samples = new short[numBytes >> 1];
    System.arraycopy(entireWav, 0, header, 0, WAV_HEADER_LENGTH);
    System.arraycopy(entireWav, WAV_HEADER_LENGTH, bytes, 0, numBytes);
    int samplingRate = LittleEndian.readInt(header, 24);
    LittleEndian.bytesToShorts(bytes, numBytes & ~1, samples);
    return new Wav(path, samples, samplingRate);
  }

  private static byte[] inputStreamToByteArray(InputStream is) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int nRead = 0;
    byte[] buffer = new byte[16384];
    while((nRead = is.read(buffer, 0, buffer.length)) != -1) baos.write(buffer, 0, nRead);
    baos.flush();
    // Closes the caller's stream once it reaches end of input.
    is.close();
    byte[] byteArray = baos.toByteArray();
    baos.close();
    return byteArray;
  }


  public ByteBuffer samplesAsBuffer() {
    return Buffers.asBuffer(samples());
  }

  public short[] samples() {
    return samples;
  }

  public int sampleRate() {
    return sampleRate;
  }

  public File getFile() {
    return file;
  }
}
