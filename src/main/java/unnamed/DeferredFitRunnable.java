/*
 * Keeps a view and an image size so the view's image bounds can be recomputed later; run passes
 * the stored width and height unchanged to updateImageBounds each time it runs.
 */
package unnamed;

import com.mivefen.maskeditor.views.AiScanMeshView;

/**
 * Retries AiScanMeshView.updateImageBounds once the view has been laid out.
 */
public final class DeferredFitRunnable implements Runnable {
    public final AiScanMeshView view;
    public final int imageWidth;
    public final int imageHeight;

    public DeferredFitRunnable(AiScanMeshView view, int imageWidth, int imageHeight) {
        this.view = view;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public void run() {
        view.updateImageBounds(imageWidth, imageHeight);
    }
}
