/*
 * Glide rewinder factory whose data class and rewinder are both chosen by kind. Kind 0 handles
 * byte buffers and wraps them in a shared binder object. Kind 1 also builds a binder-based
 * rewinder for an object of any type. Any other value handles parcel file descriptors through
 * Glide's descriptor rewinder. buildRewinder casts its argument to the type of its kind, so a
 * mismatched object throws ClassCastException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.nio.ByteBuffer;

/**
 * Factory for producing rewinders for {@link ByteBuffer} and {@link ParcelFileDescriptor} data,
 * chosen by {@code kind}.
 */
@SuppressWarnings("rawtypes")
public final class RewinderFactory implements DataRewinderFactory {
    /**
     * Fixed at construction, so getDataClass and buildRewinder always answer for the same kind.
     */
    public final int kind;

    public RewinderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Rewinder buildRewinder(Object obj) {
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return new ContextBinder(byteBuffer, 5);
            case 1:
                return new ContextBinder(obj, 7);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                return new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }
    }
}
