/*
 * Lays out a one-page photo print job in the background. onPreExecute links the print framework's
 * cancellation signal to this task, doInBackground loads the image named in the shared
 * PrintLayoutState, and onPostExecute turns the image to match the page's orientation, stores the
 * bitmap in the state and reports success or failure to the layout callback. onPostExecute and
 * onCancelled both end by clearing state.layoutTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileNotFoundException;

public final class PrintLayoutTask extends AsyncTask<Uri, Void, Bitmap>
{

    public final PrintLayoutState state;
    public final CancellationSignal cancellationSignal;
    public final PrintAttributes oldAttributes;
    public final PrintAttributes newAttributes;
    public final PrintDocumentAdapter.LayoutResultCallback callback;

    public PrintLayoutTask(PrintLayoutState state, CancellationSignal cancellationSignal, PrintAttributes oldAttributes, PrintAttributes newAttributes, PrintDocumentAdapter.LayoutResultCallback callback)
    {
        this.state = state;
        this.cancellationSignal = cancellationSignal;
        this.oldAttributes = oldAttributes;
        this.newAttributes = newAttributes;
        this.callback = callback;
    }

    @Override
    public final void onPreExecute()
    {
        // cancel this task when the print framework cancels the layout
        LayoutCancelListener listener = new LayoutCancelListener(this);

        cancellationSignal.setOnCancelListener(listener);
    }

    // load the bitmap
    @Override
    public final Bitmap doInBackground(Uri... params)
    {
        try
        {
            // The varargs parameter is ignored; the source uri comes from the state.
            return state.bitmapLoader.loadBitmap(state.imageUri);
        }
        catch (FileNotFoundException e)
        {
            // A missing file yields null, which onPostExecute reports as a failed layout.
            return null;
        }
    }

    // bitmap loading complete
    @Override
    public final void onPostExecute(Bitmap bitmap)
    {
        super.onPostExecute(bitmap);

        // rotation
        if (bitmap != null && !PhotoPrinter.respectsOrientation)
        {
            PrintAttributes.MediaSize size;
            synchronized (this)
            {
                size = state.printAttributes.getMediaSize();
            }

            // Rotates only when page and image orientations differ; a square image counts as
            // portrait, and a 1200 by 800 image on a portrait page is turned 90 degrees.
            if (size != null && (size.isPortrait() != (bitmap.getWidth() <= bitmap.getHeight())))
            {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }

        state.bitmap = bitmap;

        if (state.bitmap != null)
        {
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(state.jobName).setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO).setPageCount(1).build();
            // True when the print attributes changed between layouts, telling the framework the
            // layout differs.
            boolean b = true ^ oldAttributes.equals(newAttributes);

            callback.onLayoutFinished(info, b);
        }
        else
        {
            // Failure is reported without an error message.
            callback.onLayoutFailed(null);
        }

        // clear task
        state.layoutTask = null;
    }

    // cancelled task
    @Override
    public final void onCancelled(Bitmap result)
    {
        callback.onLayoutCancelled();

        // clear task
        state.layoutTask = null;
    }

}
