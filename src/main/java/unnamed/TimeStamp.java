/*
 * Records a moment twice, in microseconds: once on the wall clock and once on the monotonic
 * elapsed-realtime clock. Durations use only the elapsed value, so changes to the system clock do
 * not skew them. The pair can be refreshed in place and written to a `Parcel`.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class TimeStamp implements Parcelable {

    public long wallMicros;
    public long elapsedMicros;

    public TimeStamp() {
        // Captures both clocks at construction time.
        this(wallClockMicros(), elapsedRealtimeMicros());
    }

    public TimeStamp(long wallClockMicros, long elapsedRealtimeMicros) {
        wallMicros = wallClockMicros;
        elapsedMicros = elapsedRealtimeMicros;
    }

    public static long elapsedRealtimeMicros() {
        long ns = SystemClock.elapsedRealtimeNanos();
        // Converts nanoseconds to microseconds, dropping the remainder. For example, 1,500,900 ns
        // becomes 1,500 µs.
        return TimeUnit.NANOSECONDS.toMicros(ns);
    }

    public static long wallClockMicros() {
        long ms = System.currentTimeMillis();
        // Converts milliseconds to microseconds. For example, 2,000 ms becomes 2,000,000 µs, so
        // the last three digits are always zero.
        return TimeUnit.MILLISECONDS.toMicros(ms);
    }

    public final long elapsedSince() {
        TimeStamp now = new TimeStamp();
        // Microseconds from this stamp until now, measured on the monotonic clock.
        return now.elapsedMicros - this.elapsedMicros;
    }

    public final long elapsedBetween(TimeStamp then) {
        // Positive when `then` was captured after this stamp, negative when before.
        return then.elapsedMicros - this.elapsedMicros;
    }

    public final void updateNow() {
        wallMicros = wallClockMicros();
        elapsedMicros = elapsedRealtimeMicros();
    }


    public static final Parcelable.Creator<TimeStamp> CREATOR =
            new ParcelCreator2(0);
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the wall-clock value first and the elapsed value second; anything reading the
        // parcel must read in the same order.
        parcel.writeLong(wallMicros);
        parcel.writeLong(elapsedMicros);
    }
}
