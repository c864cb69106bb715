/*
 * Stand-in for the native audio engine "Treble" (see README): only the three natives that the
 * app calls, setLogCallback, sendLog and extractColorsFromImage.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jobject log_callback;

JNIEXPORT void JNICALL Java_com_obvotia_plex_treble_Treble_setLogCallback(JNIEnv *env, jclass cls, jobject instance) {
    if (log_callback != NULL) {
        (*env)->DeleteGlobalRef(env, log_callback);
    }
    log_callback = instance != NULL ? (*env)->NewGlobalRef(env, instance) : NULL;
}

/* The message is a printf-style format with no arguments: "%%" stands for "%". */
JNIEXPORT void JNICALL Java_com_obvotia_plex_treble_Treble_sendLog(JNIEnv *env, jclass cls, jint level, jstring message) {
    const char *format = (*env)->GetStringUTFChars(env, message, NULL);
    char *text = malloc(strlen(format) + 1);
    size_t n = 0;
    for (const char *p = format; *p; p++) {
        text[n++] = *p;
        if (p[0] == '%' && p[1] == '%') {
            p++;
        }
    }
    text[n] = '\0';
    (*env)->ReleaseStringUTFChars(env, message, format);

    /* Engine levels 0..3 are error, warn, info, debug: Android priorities 6..3. */
    int priority = level >= 0 && level <= 3 ? 6 - level : level;
    if (log_callback != NULL) {
        jclass callback_class = (*env)->GetObjectClass(env, log_callback);
        jmethodID on_log = (*env)->GetMethodID(env, callback_class, "onLog", "(ILjava/lang/String;)V");
        jstring line = (*env)->NewStringUTF(env, text);
        (*env)->CallVoidMethod(env, log_callback, on_log, priority, line);
        (*env)->DeleteLocalRef(env, line);
        (*env)->DeleteLocalRef(env, callback_class);
    } else {
        fprintf(stderr, "Treble [%d]: %s\n", priority, text);
    }
    free(text);
}

typedef struct {
    long count, red, green, blue;
} bucket;

/* The most common colours, at most five, counted in buckets of 4 bits a channel; each is its bucket's mean. */
JNIEXPORT jintArray JNICALL Java_com_obvotia_plex_treble_Treble_extractColorsFromImage(JNIEnv *env, jclass cls, jintArray pixels, jint width, jint height) {
    bucket all[4096] = {0};
    jint *argb = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (long i = 0; i < (long) width * height; i++) {
        int r = (argb[i] >> 16) & 0xff, g = (argb[i] >> 8) & 0xff, b = argb[i] & 0xff;
        bucket *k = &all[(r >> 4) << 8 | (g >> 4) << 4 | b >> 4];
        k->count++;
        k->red += r;
        k->green += g;
        k->blue += b;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, argb, JNI_ABORT);

    jint colors[5];
    int n = 0;
    for (; n < 5; n++) {
        bucket *most = &all[0];
        for (int i = 1; i < 4096; i++) {
            if (all[i].count > most->count) {
                most = &all[i];
            }
        }
        if (most->count == 0) {
            break;
        }
        colors[n] = (jint) (0xff000000u | (most->red / most->count) << 16 | (most->green / most->count) << 8 | (most->blue / most->count));
        most->count = 0;
    }
    jintArray result = (*env)->NewIntArray(env, n);
    (*env)->SetIntArrayRegion(env, result, 0, n, colors);
    return result;
}
