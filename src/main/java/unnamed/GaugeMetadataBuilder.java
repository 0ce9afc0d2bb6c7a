/*
 * Builds a GaugeMetadata message. Each setter calls copyOnWrite and then writes one memory figure,
 * in kilobytes, onto the builder's instance. The constructor takes the default instance the
 * builder starts from.
 */
package unnamed;

import com.google.firebase.perf.v1.GaugeMetadata;
import com.google.protobuf.GeneratedMessageLite;

public final class GaugeMetadataBuilder extends GeneratedMessageLite.Builder implements ProtoMessage {
    public final void setDeviceRamSizeKb(int deviceRamSizeKb) {
        // copyOnWrite runs before the write so the change lands on the builder's own copy rather
        // than on a shared message.
        copyOnWrite();
        ((GaugeMetadata) this.instance).setDeviceRamSizeKb(deviceRamSizeKb);
    }

    public final void setMaxAppJavaHeapMemoryKb(int maxAppJavaHeapMemoryKb) {
        copyOnWrite();
        ((GaugeMetadata) this.instance).setMaxAppJavaHeapMemoryKb(maxAppJavaHeapMemoryKb);
    }

    public final void setMaxEncouragedAppJavaHeapMemoryKb(int maxEncouragedAppJavaHeapMemoryKb) {
        copyOnWrite();
        ((GaugeMetadata) this.instance).setMaxEncouragedAppJavaHeapMemoryKb(maxEncouragedAppJavaHeapMemoryKb);
    }

    public GaugeMetadataBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
