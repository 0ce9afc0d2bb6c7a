/*
 * Serves a single bitmap to the Android print framework as a one-page photo document. onLayout
 * records the chosen print attributes, and onWrite passes them, with the bitmap and page number,
 * to the owning PhotoPrinter to write the PDF. It relies on the framework calling onLayout before
 * onWrite.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

public final class PhotoPrintAdapter extends PrintDocumentAdapter {
    /**
     * Set in onLayout and read in onWrite; it stays null until the first layout pass.
     */
    public PrintAttributes attributes;
	public final Bitmap bitmap;
    public final int pageNumber;
    public final String jobName;
	public final PhotoPrinter owner;

	public PhotoPrintAdapter(PhotoPrinter owner, String jobName, int pageNumber, Bitmap bitmap) {
		super();
		this.owner = owner;
		this.jobName = jobName;
		this.pageNumber = pageNumber;
		this.bitmap = bitmap;
	}

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        attributes = newAttributes;
	    // Reports a changed layout only when the new attributes differ from the old ones, so the
	    // framework can skip rewriting an unchanged document.
	    callback.onLayoutFinished(new PrintDocumentInfo.Builder(this.jobName).setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO).setPageCount(1).build(), !newAttributes.equals(oldAttributes));
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        PrintAttributes attributes = this.attributes;
        int pageNumber = this.pageNumber;
        Bitmap bitmap = this.bitmap;

	    owner.writePdf(attributes, pageNumber, bitmap, destination, cancellationSignal, callback);
    }
}
