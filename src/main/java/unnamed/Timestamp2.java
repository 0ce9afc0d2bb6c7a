/*
 * A timestamp built from seconds and nanoseconds, or from a Date whose milliseconds are split into
 * those two fields. It is ordered by seconds and then nanoseconds, and it is parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A point in time, held as seconds and nanoseconds since the Unix epoch.
 */
public final class Timestamp2 implements Comparable, Parcelable {
    public final long seconds;
    public final int nanoseconds;

    public Timestamp2(long seconds, int nanoseconds) {
        // Validation runs before the fields are assigned.
        TimestampChecks.validate(nanoseconds, seconds);
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    /**
     * Creates a new timestamp from the given date.
     *
     * @param date The date to initialize the Timestamp2 from.
     */
    public Timestamp2(Date date) {
        Checks.checkNotNull(date, "date");
        long secondsPart = date.getTime() / 1000;
        // The remainder is cast to int before the multiply; at most 999 × 1,000,000 = 999,000,000,
        // which fits in an int.
        int nanosPart = (int) (date.getTime() % 1000) * 1000000;
        // a negative remainder borrows one second so the nanoseconds stay non-negative
        TimestampNormalization normalized = (TimestampNormalization) (nanosPart < 0 ? new TimestampNormalization(secondsPart - (long) 1, nanosPart + 1000000000) : new TimestampNormalization(secondsPart, nanosPart));
        // Example: -1500 ms gives secondsPart -1 and nanosPart -500,000,000, which normalize to
        // seconds -2 and nanoseconds 500,000,000, that is -1.5 s.
        long seconds = ((Number) normalized.first).longValue();
        int nanoseconds = ((Number) normalized.second).intValue();
        TimestampChecks.validate(nanoseconds, seconds);
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes seconds as a long and then nanoseconds as an int; whatever reads the parcel must
        // use the same order.
        Checks.checkNotNull(parcel, "dest");
        parcel.writeLong(seconds);
        parcel.writeInt(nanoseconds);
    }

    public static final Parcelable.Creator<Timestamp2> CREATOR = new ParcelCreator(1);

    /** Compares by seconds first, then by nanoseconds. */
    public int compareFields(Timestamp2 other) {
        Checks.checkNotNull(other, "other");
        ObjectFunction[] keys = {SecondsExtractor.SECONDS, NanosecondsProperty.NANOSECONDS};
        for (ObjectFunction fn : keys) {
            // The first non-zero comparison is returned, so nanoseconds matter only when the
            // seconds are equal.
            int diff = (Checks.compareValues((Comparable) fn.invoke(this), (Comparable) fn.invoke(other)));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        return compareFields((Timestamp2) other);
    }

    @Override
    public boolean equals(Object other) {
        // Equality is defined through compareFields, so equals agrees with compareTo.
        return (other == this) || (other instanceof Timestamp2) && (compareFields((Timestamp2) other) == 0);
    }

    @Override
    public int hashCode() {
        // Mixes the low and high 32 bits of seconds, with 1369 being 37 × 37, then adds
        // nanoseconds; int overflow simply wraps around.
        return ((((int) seconds) * 1369) + ((int) (seconds >> 32))) * 37 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ')';
    }
}
