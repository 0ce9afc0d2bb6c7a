/*
 * Static one-line wrappers around Android media APIs: audio profiles and offload support,
 * SparseArray content comparison, and the android.media.metrics classes that build and report
 * playback metrics, network events, errors, state and track changes. Callers create a builder with
 * a new... method and fill it with the set and apply methods. They then build it, or hand the
 * result to a PlaybackSession report method. None of the methods checks its arguments, so a null
 * receiver object throws NullPointerException inside the wrapper.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.metrics.LogSessionId;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.util.SparseArray;

import java.util.List;

public abstract class MediaMetricsHelper {
    public static int getProfileFormat(AudioProfile profile) {
        return profile.getFormat();
    }

    /**
     * Asks AudioManager whether this format can be played offloaded with these attributes; the int
     * returned is the platform's offload-support code.
     */
    public static int getOffloadSupport(AudioFormat format, AudioAttributes attributes) {
        return AudioManager.getPlaybackOffloadSupport(format, attributes);
    }

    public static int getProfileEncapsulationType(AudioProfile profile) {
        return profile.getEncapsulationType();
    }

    /**
     * Hashes the array's keys and values, matching sparseArraysEqual, so equal contents give equal
     * hashes.
     */
    public static int getContentHash(SparseArray array) {
        return array.contentHashCode();
    }

    public static int[] getChannelMasks(AudioProfile profile) {
        return profile.getChannelMasks();
    }

    /**
     * Unchecked cast: anything that is not an AudioProfile throws ClassCastException.
     */
    public static AudioProfile castToAudioProfile(Object object) {
        return (AudioProfile) object;
    }

    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static boolean sparseArraysEqual(SparseArray array, SparseArray other) {
        return array.contentEquals(other);
    }

    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        // Every metrics builder passed here is tagged with this fixed player version string.
        return builder.setPlayerVersion("1.9.0-beta01");
    }

    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void applyPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void setTrackStateSelected(TrackChangeEvent.Builder builder) {
        // 1 is TrackChangeEvent's on state, and the 0 below is its off state.
        builder.setTrackState(1);
    }

    public static void setTrackStateDeselected(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The int is passed to the TrackChangeEvent.Builder constructor as its track type.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    public static TrackChangeEvent buildTrackChangeEvent(TrackChangeEvent.Builder builder) {
        return builder.build();
    }

    public static LogSessionId getSessionLogId(PlaybackSession playbackSession) {
        return playbackSession.getSessionId();
    }

    public static void reportNetworkEvent(PlaybackSession playbackSession, NetworkEvent networkEvent) {
        playbackSession.reportNetworkEvent(networkEvent);
    }

    public static void reportPlaybackMetrics(PlaybackSession playbackSession, PlaybackMetrics playbackMetrics) {
        playbackSession.reportPlaybackMetrics(playbackMetrics);
    }

    /**
     * Links the AudioTrack to the given session id, for example one read by getSessionLogId.
     */
    public static void setAudioTrackLogSessionId(AudioTrack audioTrack, LogSessionId logSessionId) {
        audioTrack.setLogSessionId(logSessionId);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    /**
     * Passes the list of vendor parameter names to the codec's subscription call.
     */
    public static void subscribeToVendorParameters(MediaCodec mediaCodec, List list) {
        mediaCodec.subscribeToVendorParameters(list);
    }

    /**
     * Compares with equals, not identity, against the platform's no-session constant, which
     * noLogSessionId also returns.
     */
    public static boolean isNoLogSessionId(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
