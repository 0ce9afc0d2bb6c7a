/*
 * Save flow hooks on the screen side: showSaving when a save starts, then onSaved or onSaveFailed
 * once it has ended.
 */
package unnamed;

/**
 * The screen behind a SaveDialogController: told when the save starts (the sheet's save button),
 * and how it ended (SaveBitmapTask): onSaved with the written file as an ImageModel and its dpi,
 * onSaveFailed when writing failed.
 */
public interface SavePresenter {
    void showSaving();

    void onSaved(ImageModel imageModel, int dpi);

    void onSaveFailed();
}
