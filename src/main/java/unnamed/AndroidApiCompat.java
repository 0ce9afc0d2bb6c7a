/*
 * Static pass-through helpers that each forward one call to a platform or JDK API. They cover
 * audio-track routing, `MediaCodec` crypto patterns, spliterators, multi-window checks, executor
 * shutdown, `Optional`, locale lists, toolbar margins, priority queues and comparators. The
 * methods share no state and need no call order. Only `shutdownAndAwait` does more than delegate:
 * it shuts an executor down, blocks until it ends and keeps the caller's interrupt status.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.widget.Toolbar;

import com.google.android.gms.internal.ads.zzgub;
import com.google.android.gms.internal.ads.zzgyk;
import com.google.android.gms.internal.ads.zzhbs;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public abstract class AndroidApiCompat {

    public static void doNothing() {
    }

    public static int getUnderrunCount(AudioTrack audioTrack) {
        return audioTrack.getUnderrunCount();
    }

    public static void addRoutingListener(
            AudioTrack audioTrack,
            AudioRouting.OnRoutingChangedListener listener,
            Handler handler) {
        audioTrack.addOnRoutingChangedListener(listener, handler);
    }

    public static void removeRoutingListener(
            AudioTrack audioTrack,
            AudioRouting.OnRoutingChangedListener listener) {
        audioTrack.removeOnRoutingChangedListener(listener);
    }

    public static AudioDeviceInfo getRoutedDevice(AudioRouting routing) {
        return routing.getRoutedDevice();
    }

    public static AudioRouting.OnRoutingChangedListener toRoutingListener(Object listener) {
        return (AudioRouting.OnRoutingChangedListener) listener;
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static MediaCodec.CryptoInfo.Pattern defaultCryptoPattern() {
        // A pattern of zero blocks to encrypt and zero to skip, built through `newCryptoPattern`.
        return newCryptoPattern(0, 0);
    }

    public static void setCryptoPattern(
            MediaCodec.CryptoInfo.Pattern pattern, int blocksToEncrypt, int blocksToSkip) {
        pattern.set(blocksToEncrypt, blocksToSkip);
    }

    public static void applyCryptoPattern(
            MediaCodec.CryptoInfo cryptoInfo, MediaCodec.CryptoInfo.Pattern pattern) {
        cryptoInfo.setPattern(pattern);
    }

    public static Spliterator.OfInt intSpliterator(int[] array, int from, int to) {
        // Characteristics are 0, so the spliterator reports only what `Spliterators` adds for
        // arrays on its own.
        return Spliterators.spliterator(array, from, to, 0);
    }

    public static Spliterator spliteratorOf(zzgub collection) {
        // The flags tell stream consumers that the elements keep their order, are never null and
        // do not change while traversed.
        return Spliterators.spliterator(
                collection,
                Spliterator.ORDERED
                        | Spliterator.NONNULL
                        | Spliterator.IMMUTABLE);
    }

    public static boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static boolean isInPictureInPicture(Activity activity) {
        return activity.isInPictureInPictureMode();
    }

    public static void shutdownAndAwait(zzgyk executor) {
        // The common pool is left running on newer API levels
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        // An executor that has already terminated needs neither a shutdown nor a wait.
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        // `shutdown` lets queued tasks finish but accepts no new ones, so the wait below can end.
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                // The wait runs in rounds of one day and loops until `awaitTermination` reports
                // true, so in effect the caller blocks for as long as termination takes.
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // On the first interrupt, `shutdownNow` asks running tasks to stop. Later
                // interrupts are swallowed and the loop keeps waiting.
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            // Restores the interrupt status swallowed by the loop, so callers up the stack can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }

    public static void checkPresent(Optional optional) {
        optional.isPresent();
    }

    public static Optional optionalOfMap(Map map) {
        // `Optional.of` throws `NullPointerException` for a null map, unlike
        // `Optional.ofNullable`.
        return Optional.of(map);
    }

    public static Optional optionalOf(zzhbs object) {
        return Optional.of(object);
    }

    public static LocaleList getDefaultLocaleList() {
        return LocaleList.getDefault();
    }

    public static Object applyFunction(Object arg, Function func) {
        return func.apply(arg);
    }

    public static Locale firstLocale(LocaleList locales) {
        return locales.get(0);
    }

    public static void clearTitleMargin(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static Comparator comparing(SortKeyFunction keyExtractor, Sorter keyComparator) {
        // Orders objects by the key that `keyExtractor` pulls out, and compares those keys with
        // `keyComparator`.
        return Comparator.comparing(keyExtractor, keyComparator);
    }
}
