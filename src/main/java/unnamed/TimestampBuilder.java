/*
 * Mutates a protobuf Timestamp held as the builder's instance, setting nanos or seconds; each
 * setter calls copyOnWrite before casting and writing the instance.
 */
package unnamed;

import com.google.protobuf.Timestamp;

public final class TimestampBuilder extends com.google.protobuf.p implements ProtoMessage {
    public TimestampBuilder(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }

    public final void setNanos2(int value) {
        this.copyOnWrite();
        ((Timestamp) this.instance).setNanos(value);
    }

    public final void setSeconds2(long value) {
        this.copyOnWrite();
        ((Timestamp) this.instance).setSeconds(value);
    }
}
