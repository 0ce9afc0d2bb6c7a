/*
 * Routes one click to one of five actions chosen by kind. 0 applies a premium border or background
 * color in the editor, 1 removes a feedback attachment, 2 starts a rewarded-ad unlock for a size,
 * 3 opens a passport or social size, and any other value adds a photo to the combine sheet. target
 * and payload are cast to whatever that branch expects, and index is the clicked item's position.
 * Callers must pair each kind with matching objects or the casts throw ClassCastException. Most
 * branches write straight into fields of the owning activity or adapter and then ask it to
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.CombinePhotosActivity;
import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;
import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import np.NPFog;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Branch selector read in onClick: 0 to 3 pick their own cases, and every other value falls
     * into the combine-photo default.
     */
    public final int kind;
    /**
     * Object whose fields the branch changes, cast according to kind to EditActivity,
     * MultiTypeListAdapter, PassportSizesActivity, PassportSizesAdapter or CombineAdapter.
     */
    public final Object target;
    /**
     * Per-item data, depending on kind: an int array whose first element is the color, an
     * ImageHolder, a PassportVisaModel or a photo file path.
     */
    public final Object payload;
    /**
     * Position of the clicked item; branch 1 subtracts 2 from it, and the other branches log it or
     * pass it on unchanged.
     */
    public final int index;

    /**
     * Takes the target as a RecyclerView adapter and puts kind last, an argument order that
     * differs from the other constructor.
     */
    public ItemClickListener(androidx.recyclerview.widget.RecyclerView.Adapter target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    public ItemClickListener(Object target, int index, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
	    int kind = this.kind;
	    int index = this.index;
	    Object payload = this.payload;
	    Object target = this.target;
	    switch (kind) {
		    case 0: {
			    EditActivity editActivity = (EditActivity) target;
			    int[] selectedColor = (int[]) payload;
			    // One palette serves both border and background, and isBorderSelected decides
			    // which premium flag and index are set. The matching non-premium index is reset to
			    // -1 so only the premium choice is remembered.
			    if (editActivity.isBorderSelected) {
				    editActivity.isBorderPremium = Boolean.TRUE;
				    editActivity.previousPremiumBorderIndex = index;
				    editActivity.previousBorderIndex = -1;
				    Analytics.logItemEvent("border_premium_color_selected", index, "EditScreen", "item_select", String.valueOf(selectedColor[0]), "border_premium_color");
			    } else {
				    editActivity.isBackgroundPremium = Boolean.TRUE;
				    editActivity.previousPremiumBackgroundIndex = index;
				    editActivity.previousBackgroundIndex = -1;
				    Analytics.logItemEvent("background_premium_color_selected", index, "EditScreen", "item_select", String.valueOf(selectedColor[0]), "background_background_color");
			    }

			    // Subscribers and purchasers never see the prompt. For everyone else it is shown
			    // at most once, because premiumPromptShown is set here and blocks it on later
			    // premium picks.
			    if (PrefsManager.getInstance().isSubscribed() || PrefsManager.getInstance().isPurchased()) {
				    Log.e("TAG", "purchased");
			    } else if ((editActivity.isBackgroundPremium || editActivity.isBorderPremium) && !editActivity.premiumPromptShown) {
				    editActivity.premiumPrompt.show();
				    editActivity.premiumPromptShown = true;
			    }

			    // The color is applied as a preview whatever the purchase state, and then the
			    // picker closes.
			    if (editActivity.isBorderSelected) {
				    editActivity.binding.linearLayout37.setBackgroundColor(selectedColor[0]);
			    } else {
				    editActivity.binding.linearLayout12.setBackgroundColor(selectedColor[0]);
			    }
			    editActivity.colorPickerDialog.dismiss();
			    break;
		    }
		    case 1: {
			    MultiTypeListAdapter adapter = (MultiTypeListAdapter) target;
			    ImageHolder holder = (ImageHolder) payload;
			    FeedbackActivity feedbackActivity = (FeedbackActivity) adapter.extra;
			    // Positions are offset by two from selectedImages, so position 2 maps to element
			    // 0. Positions 0 and 1, or any past the end of the list, fail the range check
			    // below and remove nothing.
			    int realPos = index - 2;

			    holder.removeButton.getId();
			    feedbackActivity.getClass();

			    Analytics.logButtonClick("feedback_image_remove_button", "feedback_image_remove", "FeedbackScreen", "button_click");

			    if (realPos >= 0 && realPos < feedbackActivity.selectedImages.size()) {
				    feedbackActivity.selectedImages.remove(realPos);

				    // Update adapter bind-data
				    adapter = feedbackActivity.imageAdapter;
				    // The adapter is re-pointed at the activity's list and fully refreshed,
				    // because removing an element shifts every later position.
				    adapter.items = feedbackActivity.selectedImages;
				    adapter.notifyDataSetChanged();

				    // Lets the activity re-evaluate its submit state after the attachment count
				    // changes.
				    feedbackActivity.updateSubmitState();
			    }

			    break;
		    }
		    case 2: {
			    PassportSizesActivity activity = (PassportSizesActivity) target;
			    PassportVisaModel passportVisaModel = (PassportVisaModel) payload;
			    // pendingReload blocks repeat taps while an ad request is in flight. It is set
			    // before the request is sent, so a second tap during loading does nothing.
			    if (!activity.pendingReload) {
				    activity.sizeFilterCategory = "unlock_button";
				    ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
				    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				    // Counts a connecting network as online. With no active network only a toast
				    // appears and no state changes.
				    boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
				    if (isConnected) {
					    if (activity.rewardDialogBinding != null) {
						    // Both dialog buttons are disabled while loading; the watch-ad button
						    // keeps full opacity and the premium button is dimmed.
						    activity.rewardDialogBinding.watchAdButton.setEnabled(false);
						    activity.rewardDialogBinding.watchAdButton.setAlpha(1f);
						    activity.rewardDialogBinding.premiumButton.setEnabled(false);
						    activity.rewardDialogBinding.premiumButton.setAlpha(0.3f);
					    }
					    activity.pendingReload = true;
					    Analytics.logIntValueButton(
							    activity.rewardTracker.attemptCount,
							    "unlock_button",
							    "unlock",
							    "SelectionSizeScreen",
							    "reward_dialog"
					    );

					    activity.rewardDialogBinding.adLabel.setText(activity.getResources().getText(R.string.loading));
					    activity.rewardDialogBinding.adIcon.setVisibility(View.GONE);
					    activity.rewardDialogBinding.progressView.setVisibility(View.VISIBLE);
					    // A one-element array, so whatever handles the request can flip the earned
					    // flag and every holder of the same array sees the change.
					    boolean[] isEarned = {false};
					    RewardAdApplication adManager = RewardAdApplication.getInstance();
					    // Carries the activity, the clicked position and the model to the ad
					    // manager along with the earned flag.
					    RewardRequest request = new RewardRequest();
					    request.activity = activity;
					    request.isEarned = isEarned;
					    request.position = index;
					    request.model = passportVisaModel;
					    adManager.requestShowRewardAd(activity, request);
				    } else {
					    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554522)), Toast.LENGTH_SHORT).show();
				    }
			    }
			    break;
		    }
		    case 3: {
			    PassportSizesAdapter adapter = (PassportSizesAdapter) target;
			    PassportVisaModel displayImageModel = (PassportVisaModel) payload;
			    // History models go to the size listener together with their position. Catalogue
			    // models instead fill the activity's selection, persist it and open photo
			    // selection.
			    if (displayImageModel.isFromHistory()) {
				    if (adapter.sizeClickListener != null) {
					    adapter.sizeClickListener.openSizeForPhoto(index, displayImageModel);
				    }
			    } else {
				    if (adapter.visaClickListener != null) {
					    if (SystemClock.elapsedRealtime() >= 1000) {
						    PassportSizesActivity activity = adapter.visaClickListener;
						    activity.countryName = displayImageModel.getCountryName();
						    activity.ratioX = displayImageModel.getRatioX();
						    activity.ratioY = displayImageModel.getRatioY();
						    activity.sizeTypes = "px";
						    activity.selectedCountry = displayImageModel.getCountryName();

						    // Both stores, CommonUtils and PrefsManager, are written before the
						    // next activity starts.
						    CommonUtils.saveSizeType(activity, "Social_Network");
						    CommonUtils.saveTitle(activity, activity.countryName);
						    CommonUtils.saveDescription1(activity, null);
						    CommonUtils.saveRatioX(activity, String.valueOf(activity.ratioX));
						    CommonUtils.saveRatioY(activity, String.valueOf(activity.ratioY));
						    CommonUtils.saveUnit(activity, activity.sizeTypes);
						    PrefsManager.getInstance().setSizeCategory(displayImageModel.getTypesSizeCategory());
						    PrefsManager.getInstance().setCountryName(displayImageModel.getCountryName());
						    PrefsManager.getInstance().setSizeName(displayImageModel.getSizeName());
						    PrefsManager.getInstance().setImagePath(displayImageModel.getImagePath());
						    PrefsManager.getInstance().setSizeTypes(displayImageModel.getSizeTypes());
						    PrefsManager.getInstance().setRatioX(displayImageModel.getRatioX());
						    PrefsManager.getInstance().setRatioY(displayImageModel.getRatioY());
						    PrefsManager.getInstance().setSizeCircle(displayImageModel.getSizeCircle());
						    PrefsManager.getInstance().setCountryCode(displayImageModel.getCountryCode());

						    // Search context is logged as no_search for an empty query, and
						    // otherwise as search_ followed by the query text.
						    Analytics.logSearchItemSelect(index, "social_size_selected", "SelectionSizeScreen", activity.selectedCountry, "social", activity.ratioX + "x" + activity.ratioY + activity.sizeTypes, activity.searchQuery.isEmpty() ? "no_search" : "search_" + activity.searchQuery);

						    // A failed launch is only printed, and the preferences written above
						    // stay saved.
						    try {
							    Intent intent = new Intent(activity, SelectPhotoActivity.class);
							    intent.putExtra("ratioX", activity.ratioX);
							    intent.putExtra("ratioY", activity.ratioY);
							    intent.putExtra("setUnit", activity.sizeTypes);
							    intent.putExtra("CountryName", activity.selectedCountry);
							    intent.putExtra("isHeadChin", false);
							    intent.putExtra("isCropGrid", true);
							    intent.putExtra("sizeCircle", displayImageModel.getSizeCircle());
							    activity.startActivity(intent);
						    } catch (Exception e) {
							    e.printStackTrace();
						    }
					    }
				    }
			    }
			    break;
		    }
		    default: {
			    CombineAdapter adapter = (CombineAdapter) target;
			    String photoPath = (String) payload;
			    CombineHolder holder = (CombineHolder) adapter.data;
			    // When adapter.data is null the click does nothing.
			    if (holder != null) {
				    CombinePhotosActivity activity = (CombinePhotosActivity) holder.target;
				    ArrayList<Bitmap> photoBitmaps = activity.photoBitmaps;

				    // Log the attach event only once per screen
				    if (!activity.unusedFlag) {
					    // The flag is set before the readiness check, so the event is tried at
					    // most once, even when analytics is not ready and nothing gets logged.
					    activity.unusedFlag = true;
					    boolean was = Analytics.isAnalyticsReady("attach_photos_button");

					    if (was) {
						    EventBuilder b = AnalyticsFactory.newEvent();
						    Bundle params = b.params;
						    b.setFeature("attach_photos");
						    b.setScreen("CombinePhotosScreen");
						    b.setAction("button_click");
						    params.putInt("index", index);
						    AnalyticsLogger.logEvent(Analytics.analytics, "attach_photos_button", params, "attach_photos_button", params);
					    }
				    }

				    // There are two loading paths. Photos that pass hasValidDpi are rescaled from
				    // their own dpi to 300 dpi; all others are decoded at native size, with a
				    // one-entry cache of the last decoded path.
				    if (AppUtils.hasValidDpi(photoPath)) {
					    String name = new File(photoPath).getName();
					    // Takes the first run of digits after an underscore in the file name as
					    // the dpi: passport_600.jpg yields 600, while a_12_600.jpg yields 12.
					    Matcher m = Pattern.compile("_(\\d+)").matcher(name);

					    // 300 is the fallback whenever no number is found or it fails the checks;
					    // more than four digits, zero, or a value above 2400 all keep 300.
					    activity.unusedInt = 300;
					    if (m.find()) {
						    String num = m.group(1);

						    if (num != null && num.length() <= 4) {
							    if (num.matches("^[0-9]{1,4}$")) {
								    int n = Integer.parseInt(num);
								    if (n > 0 && n <= 2400) {
									    activity.unusedInt = n;
								    }
							    }
						    }
					    }
					    Bitmap opaqueBitmap = BitmapFactory.decodeFile(new File(photoPath).getAbsolutePath());
					    if (opaqueBitmap != null) {
						    // Integer math multiplies before dividing. A 1200 by 1800 image tagged
						    // 600 becomes 600 by 900, and the same image tagged 150 becomes 2400
						    // by 3600.
						    int finalWidth = opaqueBitmap.getWidth() * 300 / activity.unusedInt;
						    int finalHeight = opaqueBitmap.getHeight() * 300 / activity.unusedInt;

						    // A tiny image at a high dpi rounds to zero; for example, width 1 at
						    // 600 gives 1*300/600 = 0. createScaledBitmap rejects a zero size, so
						    // the screen shows an error and closes instead.
						    if (finalWidth != 0 && finalHeight != 0) {
							    Bitmap finalBitmap = Bitmap.createScaledBitmap(opaqueBitmap, finalWidth, finalHeight, false);

							    // Images larger than the paper are dropped and recycled. Images
							    // that fit the paper but not the remaining free space take the
							    // no-space path.
							    if (finalBitmap.getWidth() <= activity.paperWidth && finalBitmap.getHeight() <= activity.paperHeight) {
								    if (activity.canFit(finalBitmap.getWidth(), finalBitmap.getHeight())) {
									    photoBitmaps.add(finalBitmap);
									    activity.redrawCanvas();
								    } else {
									    // The no-space tooltip appears only on the first failed
									    // add. unusedCounter keeps counting later failures, and
									    // fadeInView runs each time.
									    if (activity.unusedCounter == 0) {
										    activity.addSpaceTooltip.showAtCenter(activity.binding.photoContainer);
									    }
									    activity.unusedCounter++;
									    activity.fadeInView();
								    }
							    } else {
								    activity.fadeInView();
								    if (!finalBitmap.isRecycled()) {
									    finalBitmap.recycle();
								    }
							    }
						    } else {
							    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554237)), Toast.LENGTH_SHORT).show();
							    activity.finish();
						    }
					    } else {
						    Toast.makeText(activity, activity.getResources().getString(R.string.unable_to_open_photo), Toast.LENGTH_SHORT).show();
						    activity.finish();
					    }
				    } else {
					    String normalizedPhotoPath = new File(photoPath).getAbsolutePath();
					    // Adding the last decoded path again reuses the cached bitmap instead of
					    // decoding it, so the same Bitmap object can sit in photoBitmaps more than
					    // once.
					    if (normalizedPhotoPath.equals(activity.lastImagePath)) {
						    if (activity.unusedBitmap != null && !activity.unusedBitmap.isRecycled()) {
							    if (activity.canFit(activity.unusedBitmap.getWidth(), activity.unusedBitmap.getHeight())) {
								    photoBitmaps.add(activity.unusedBitmap);
								    activity.redrawCanvas();
								    return;
							    }
							    if (activity.unusedCounter == 0) {
								    activity.addSpaceTooltip.showAtCenter(activity.binding.photoContainer);
							    }
							    activity.unusedCounter++;
							    activity.fadeInView();
							    return;
						    }
					    }
					    // A bounds-only decode reads the dimensions without allocating pixels. A
					    // zero or negative size means the file could not be read, and the screen
					    // closes.
					    BitmapFactory.Options opts = new BitmapFactory.Options();
					    opts.inJustDecodeBounds = true;
					    BitmapFactory.decodeFile(normalizedPhotoPath, opts);

					    if (opts.outWidth <= 0 || opts.outHeight <= 0) {
						    Toast.makeText(activity,
								    activity.getResources().getString(R.string.unable_to_open_photo),
								    Toast.LENGTH_SHORT).show();
						    activity.finish();
						    return;
					    }

					    // Only images no larger than the paper are fully decoded, reusing the same
					    // options with inJustDecodeBounds turned off.
					    if (opts.outWidth <= activity.paperWidth && opts.outHeight <= activity.paperHeight) {
						    opts.inJustDecodeBounds = false;
						    Bitmap finalBitmap = BitmapFactory.decodeFile(normalizedPhotoPath, opts);
						    if (finalBitmap != null) {
							    if (activity.canFit(finalBitmap.getWidth(), finalBitmap.getHeight())) {
								    photoBitmaps.add(finalBitmap);
								    // The cache is updated only for bitmaps that were actually
								    // added; rejected ones are recycled and never cached.
								    activity.lastImagePath = normalizedPhotoPath;
								    activity.unusedBitmap = finalBitmap;
								    activity.redrawCanvas();
							    } else {
								    if (!finalBitmap.isRecycled()) {
									    finalBitmap.recycle();
								    }
								    if (activity.unusedCounter == 0) {
									    activity.addSpaceTooltip.showAtCenter(activity.binding.photoContainer);
								    }
								    activity.unusedCounter++;
								    activity.fadeInView();
							    }
						    } else {
							    Toast.makeText(activity, activity.getResources().getString(R.string.unable_to_open_photo), Toast.LENGTH_SHORT).show();
							    activity.finish();
						    }
					    } else {
						    // Images larger than the paper are skipped without their pixels ever
						    // being decoded.
						    activity.fadeInView();
					    }
				    }
			    }
			    break;
		    }
	    }
    }
}
