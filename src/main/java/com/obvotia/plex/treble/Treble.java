/*
 * Declares the static Java bindings to the native Treble library. They cover playback control,
 * seeking, queue and cache management, audio settings such as preamp, equalizer, limiter and
 * boost, network and transcoding thresholds, visualizer rendering, logging, state-change callbacks
 * and image color extraction. Every method is native, so the library must be loaded before any of
 * them can run.
 */
package com.obvotia.plex.treble;

public class Treble {
    static {
        // Runs once when the class is initialized, before any native method is called.
        // System.loadLibrary maps the name to the platform file, libTreble.so on Android.
        System.loadLibrary("Treble");
    }

    public static native void setLogCallback(Object instance);

    /**
     * Logs a message through the engine; the message is a printf-style format with no arguments.
     */
    public static native void sendLog(int level, String message);

    public static native void setStateChangeCallback(Object instance);

    public static native void setDataDirectory(String path);

    public static native void setCertPath(String path);

    public static native void setPlayerInfo(String devType, String devVersion, String platform, String plat, String build, String uuid, String configurationUuid);

    public static native void renderVisualizer(double t, int width, int height);

    public static native void pause(boolean reset);

    public static native void play();

    public static native void playPause();

    public static native void stop();

    public static native void setPreamp(float channel);

    public static native void seekTime(int timeInMs);

    public static native void seekRelative(int relativeTime);

    public static native void updateLoudness(float[] loudness);

    public static native void updatePalette(int[] palette);

    public static native void setEqualizerValues(int[] freqs, float[] dbs);

    public static native void enableNetworkLogging();

    public static native State state();

    /**
     * Expects row-major ARGB ints with one per pixel, as filled by Bitmap.getPixels in
     * ColorExtractorModule, and returns the extracted colors as ints whose alpha byte the caller
     * discards.
     */
    public static native int[] extractColorsFromImage(int[] pixels, int width, int height);

    public static native void setSilenceCompression(boolean compress);

    public static native void setDynamicBoost(boolean boost);

    public static native void setLimiter(boolean enabled);

    public static native boolean tickVisualizer();

    public static native float setVisualizer(int visualizer, float param1, String param2, String param3, int param4, boolean param5, boolean param6, boolean param7, float param8);

    public static native void setPreferredSampleRate(int sampleRate);

    public static native void setConversionBitrate(int bitrate);

    public static native void enableStateChanges();

    public static native void disableStateChanges();

    public static native String[] getQueue();

    public static native void remove(String uuid);

    public static native void resetCache();

    public static native void setTranscodeBitrateThresholdWiFi(int bitrate);

    public static native void setTranscodeBitrateThresholdCellular(int bitrate);

    public static native void setCachingLimitWiFi(int bitrate);

    public static native void setCachingLimitCellular(int bitrate);

    public static native void cleanupCache();

    public static native long getCacheSize();

    public static native void setCacheMaxSize(int size);

    public static native void onNetworkSwitch(int networkStatus);
}
