/*
 * Opens a named asset from an AssetManager in one of two forms chosen by switching_field: 0 gives
 * an AssetFileDescriptor through openFd, and any other value gives an InputStream through open.
 * getDataClass, open and close all branch on the same field, so the object close receives is
 * always the type open returned.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamFetcher extends AssetDataFetcher {
    /**
     * Fixed at construction; every value other than 0 selects the InputStream form.
     */
    public final int switching_field;

    public AssetStreamFetcher(AssetManager assetManager, String str, int i10) {
        super(0, str, assetManager);
        this.switching_field = i10;
    }

    @Override
    public final Class getDataClass() {
        switch (this.switching_field) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final Object open(AssetManager assetManager, String str) throws IOException {
        switch (this.switching_field) {
            case 0:
                return assetManager.openFd(str);
            default:
                return assetManager.open(str);
        }
    }

    @Override
    public final void close(Object obj) throws IOException {
        switch (this.switching_field) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }
}
