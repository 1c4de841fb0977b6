/*
 * Exposes static native methods that take PCM samples, either as separate left and right arrays or
 * interleaved, and write into an mp3buf byte array; initEncoder forwards its four settings to init
 * with quality fixed at 7.
 */
package com.welvorix.bootleg;

public class SimpleLame {

  public static void initEncoder(int inSampleRate, int outChannel,
                                 int outSampleRate, int outBitrate) {
    init(inSampleRate, outChannel, outSampleRate, outBitrate, 7);
  }

  public static native void init(int inSamplerate, int outChannel,
                                 int outSamplerate, int outBitrate, int quality);

  public static native int encode(short[] buffer_l, short[] buffer_r,
                                  int samples, byte[] mp3buf);

  public static native int encodeBufferInterleaved(short[] pcm,
                                                   int samples, byte[] mp3buf);

  public static native int flush(byte[] mp3buf);

  public static native void close();
}
