/*
 * JNI side of com.welvorix.bootleg.SimpleLame over the system's libmp3lame: one encoder for the
 * process, set up by init and freed by close.
 */
#include <jni.h>
#include <lame/lame.h>

static lame_global_flags *lame = NULL;

JNIEXPORT void JNICALL Java_com_welvorix_bootleg_SimpleLame_init(JNIEnv *env, jclass cls,
        jint inSamplerate, jint outChannel, jint outSamplerate, jint outBitrate, jint quality) {
    if (lame != NULL) {
        lame_close(lame);
    }
    lame = lame_init();
    lame_set_in_samplerate(lame, inSamplerate);
    lame_set_num_channels(lame, outChannel);
    lame_set_mode(lame, outChannel == 1 ? MONO : JOINT_STEREO);
    lame_set_out_samplerate(lame, outSamplerate);
    lame_set_brate(lame, outBitrate);
    lame_set_quality(lame, quality);
    lame_init_params(lame);
}

JNIEXPORT jint JNICALL Java_com_welvorix_bootleg_SimpleLame_encode(JNIEnv *env, jclass cls,
        jshortArray bufferL, jshortArray bufferR, jint samples, jbyteArray mp3buf) {
    jshort *left = (*env)->GetShortArrayElements(env, bufferL, NULL);
    jshort *right = (*env)->GetShortArrayElements(env, bufferR, NULL);
    jsize size = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int result = lame_encode_buffer(lame, left, right, samples, (unsigned char *) out, size);
    (*env)->ReleaseShortArrayElements(env, bufferL, left, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, bufferR, right, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return result;
}

JNIEXPORT jint JNICALL Java_com_welvorix_bootleg_SimpleLame_encodeBufferInterleaved(JNIEnv *env,
        jclass cls, jshortArray pcm, jint samples, jbyteArray mp3buf) {
    jshort *in = (*env)->GetShortArrayElements(env, pcm, NULL);
    jsize size = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int result = lame_encode_buffer_interleaved(lame, in, samples, (unsigned char *) out, size);
    (*env)->ReleaseShortArrayElements(env, pcm, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return result;
}

JNIEXPORT jint JNICALL Java_com_welvorix_bootleg_SimpleLame_flush(JNIEnv *env, jclass cls,
        jbyteArray mp3buf) {
    jsize size = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int result = lame_encode_flush(lame, (unsigned char *) out, size);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return result;
}

JNIEXPORT void JNICALL Java_com_welvorix_bootleg_SimpleLame_close(JNIEnv *env, jclass cls) {
    lame_close(lame);
    lame = NULL;
}
