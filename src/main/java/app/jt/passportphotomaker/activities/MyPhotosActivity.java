/*
 * Lists saved passport photos and, when the remote flag enable_combine_image is on, lets the user
 * select several of them to share, combine or hand back to a calling screen. Selected file paths
 * are kept in selectedImages, alongside the adapter's selectedItems and selectionMode. loadPhotos,
 * handleBack and updateCombineUi keep the title and the dimmed or fully opaque combine controls in
 * step with that selection. pickMode, read from the newSelect extra, makes the screen return its
 * selection as a result instead of opening SelectPaperSizeActivity. loadPhotos and onResume start
 * an AnimationEndCallback on a new background thread.
 */
package app.jt.passportphotomaker.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import np.NPFog;

import unnamed.ActivityMyPhotosBinding;
import unnamed.AdHelper2;
import unnamed.Analytics;
import unnamed.AnimationEndCallback;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.DataBindingUtil;
import unnamed.PhotoSelection;
import unnamed.PrefsWriter;
import unnamed.SelectionListener;
import unnamed.WindowUtils;

public class MyPhotosActivity extends BaseActivity implements View.OnClickListener, SelectionListener {

    public PhotoSelection adapter;
    public ActivityMyPhotosBinding binding;
    /**
     * Absolute paths of the chosen photos. They are sent as the selectedImages extra, either back
     * to the caller in pick mode or on to SelectPaperSizeActivity.
     */
    public final ArrayList selectedImages = new ArrayList<>();
    public RecyclerView photoRecyclerView;
    /**
     * True when the screen was started with newSelect. In that case the intent's preselected paths
     * seed the selection, and loadPhotos does not clear them.
     */
    public boolean pickMode = false;

    /**
     * Builds the path Pictures/Passport Photo under external storage, falling back to Passport
     * Photo at the storage root if building that path throws. Absolute paths are collected only
     * when the path is a directory, then sorted in reverse string order, e.g. ".../b.jpg" before
     * ".../a.jpg". A missing folder gives an empty list.
     */
    public static ArrayList listSavedPhotos() {
        String str;
        ArrayList arrayList = new ArrayList();
        try {
            str = ((Object) Environment.getExternalStorageDirectory()) + File.separator + "Pictures" + File.separator + "Passport Photo";
        } catch (Exception e) {
            str = Environment.getExternalStorageDirectory() + File.separator + "Passport Photo";
        }
        File file = new File(str);
        if (file.isDirectory()) {
            for (File photoFile : file.listFiles()) {
                arrayList.add(photoFile.getAbsolutePath());
            }
            Collections.sort(arrayList, Collections.reverseOrder());
        }
        return arrayList;
    }

    public final void loadPhotos() {
        boolean granted = false;
        // The check depends on API level: 34 and above count as granted, 33 needs
        // READ_MEDIA_IMAGES, 29 and below need WRITE_EXTERNAL_STORAGE, and 30 to 32 need
        // READ_EXTERNAL_STORAGE. A result of 0 is PackageManager.PERMISSION_GRANTED. Without
        // permission nothing below runs.
        if (Build.VERSION.SDK_INT >= 34) {
            granted = true;
        } else if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0) {
                granted = true;
            }
        } else if (Build.VERSION.SDK_INT <= 29) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                granted = true;
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            granted = true;
        }
        if (granted) {
            new Thread(new AnimationEndCallback(this, 2)).start();
            if (AdHelper2.remoteConfig.isEnabled("enable_combine_image")) {
                // Outside pick mode, a leftover selection is dropped and the title and combine
                // controls go back to their dimmed 0.6 alpha state. In pick mode the caller's
                // preselection is kept.
                if (!selectedImages.isEmpty() && !pickMode) {
                    selectedImages.clear();
                    binding.tvTitle.setText(getResources().getText(R.string.my_photos));
                    binding.llCombinePhoto.setAlpha(0.6f);
                    binding.ivCombineShare.setAlpha(0.6f);
                    binding.ivCombineShare.setEnabled(false);
                    binding.llCombineNext.setAlpha(0.6f);
                    binding.ivCombineArrow.setAlpha(0.6f);
                }
                // The adapter leaves selection mode and is told to redraw, so no row keeps a
                // selected look.
                PhotoSelection photoSelection = adapter;
                if (photoSelection != null) {
                    photoSelection.selectionMode = false;
                    photoSelection.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * With combining enabled and not in pick mode, back is used up in two cases. With a selection,
     * it clears selectedImages and the adapter's selectedItems and resets the UI. With no
     * selection but the adapter in selectionMode, it only leaves that mode. Every other case falls
     * through to the default back handling.
     */
    public final void handleBack() {
        if (!pickMode && !selectedImages.isEmpty() && AdHelper2.remoteConfig.isEnabled("enable_combine_image")) {
            selectedImages.clear();
            binding.tvTitle.setText(getResources().getText(R.string.my_photos));
            float f = 0.6f;
            // selectedImages was just cleared, so each of these ternaries yields 0.6f and the
            // share icon ends up disabled.
            binding.llCombinePhoto.setAlpha(selectedImages.isEmpty() ? 0.6f : 1.0f);
            binding.ivCombineShare.setAlpha(selectedImages.isEmpty() ? 0.6f : 1.0f);
            binding.ivCombineShare.setEnabled(false);
            binding.llCombineNext.setAlpha(selectedImages.isEmpty() ? 0.6f : 1.0f);
            if (!selectedImages.isEmpty()) {
                f = 1.0f;
            }
            binding.ivCombineArrow.setAlpha(f);
            PhotoSelection photoSelection = adapter;
            if (photoSelection != null) {
                photoSelection.selectionMode = false;
                photoSelection.notifyDataSetChanged();
                ArrayList arrayList = adapter.selectedItems;
                if (arrayList != null && !arrayList.isEmpty()) {
                    adapter.selectedItems.clear();
                }
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (AdHelper2.remoteConfig.isEnabled("enable_combine_image") && !pickMode) {
            PhotoSelection photoSelection = adapter;
            if (photoSelection != null && photoSelection.selectionMode) {
                photoSelection.selectionMode = false;
                photoSelection.notifyDataSetChanged();
                ArrayList arrayList = adapter.selectedItems;
                if (arrayList != null && !arrayList.isEmpty()) {
                    arrayList.clear();
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Checks run in order. No saved photos on disk shows one toast, and an empty selection shows
     * another. Pick mode returns the selection with RESULT_OK and finishes. Otherwise at least two
     * photos are required: one selected shows the toast built around " 2 ". With two or more,
     * SelectPaperSizeActivity opens with singleImage false.
     */
    public final void proceedWithSelection() {
        if (!listSavedPhotos().isEmpty()) {
            if (selectedImages.isEmpty()) {
                Toast.makeText(this, getResources().getString(NPFog.d(2137554240)), Toast.LENGTH_SHORT).show();
                return;
            }
            if (pickMode) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selectedImages", selectedImages);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            if (selectedImages.size() < 2) {
                Toast.makeText(this, (getResources().getString(NPFog.d(2137554241)) + " 2 ") + getResources().getString(NPFog.d(2137554239)), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent2 = new Intent(this, SelectPaperSizeActivity.class);
            intent2.putStringArrayListExtra("selectedImages", selectedImages);
            intent2.putExtra("singleImage", false);
            startActivity(intent2);
            // With adapter null, onResume calls loadPhotos when the user returns, and loadPhotos
            // can clear the leftover selection.
            adapter = null;
            return;
        }
        Toast.makeText(this, getResources().getString(NPFog.d(2137554167)), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns early until both the recycler view and the adapter exist. The list shows only when
     * the adapter has photos; otherwise the empty view shows. The title shows the count, e.g. "3 "
     * plus a string, or the default title when nothing is selected. Combine and next reach full
     * opacity only from two selections, while share is enabled from one.
     */
    public final void updateCombineUi() {
        if (photoRecyclerView == null || adapter == null) {
            return;
        }
        boolean canCombine = false;
        boolean hasPhotos = !adapter.photos.isEmpty();
        boolean hasSelection = !selectedImages.isEmpty();
        if (selectedImages.size() >= 2) {
            canCombine = true;
        }
        photoRecyclerView.setVisibility(hasPhotos ? View.VISIBLE : View.GONE);
        binding.llEmpty.setVisibility(hasPhotos ? View.GONE : View.VISIBLE);
        if (!selectedImages.isEmpty()) {
            binding.tvTitle.setText(selectedImages.size() + " " + getString(NPFog.d(2137554247)));
        } else {
            binding.tvTitle.setText(getResources().getText(R.string.my_photos));
        }
        binding.llCombinePhoto.setAlpha(canCombine ? 1.0f : 0.6f);
        binding.ivCombineShare.setAlpha(hasSelection ? 1.0f : 0.6f);
        binding.ivCombineShare.setEnabled(hasSelection);
        binding.llCombineNext.setAlpha(canCombine ? 1.0f : 0.6f);
        binding.ivCombineArrow.setAlpha(canCombine ? 1.0f : 0.6f);
    }

    @Override
    public final void onBackPressed() {
        // The logged mode is selection_mode when there is a selection with combining enabled, or
        // when the adapter is in selectionMode; otherwise it is normal.
        String str = !selectedImages.isEmpty() && AdHelper2.remoteConfig.isEnabled("enable_combine_image") ? "selection_mode" : (adapter == null || !adapter.selectionMode) ? "normal" : "selection_mode";
        Analytics.logEventFull("back_pressed", "back", "MyPhotosScreen", "system_click", str);
        handleBack();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            String str = !selectedImages.isEmpty() && AdHelper2.remoteConfig.isEnabled("enable_combine_image") ? "selection_mode" : (adapter == null || !adapter.selectionMode) ? "normal" : "selection_mode";
            Analytics.logEventFull("back_pressed", "back", "MyPhotosScreen", "button_click", str);
            handleBack();
            return;
        }
        if (view.getId() == R.id.llCombinePhoto) {
            Analytics.logMyPhotosValue("combine_photos_button", "combine_photos", selectedImages.size());
            proceedWithSelection();
        } else if (view.getId() == R.id.llCombineNext) {
            Analytics.logMyPhotosValue("next_button", "next", selectedImages.size());
            proceedWithSelection();
        } else if (view.getId() == R.id.ivCombineShare) {
            Analytics.logMyPhotosValue("share_button", "share", selectedImages.size());
            // Each path becomes a content URI through the FileProvider authority packageName +
            // ".provider", and read permission is granted to the receiving app. Any failure, such
            // as a path outside the provider's configured roots, is only logged.
            if (!selectedImages.isEmpty()) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    ArrayList arrayList = new ArrayList();
                    Iterator it = selectedImages.iterator();
                    while (it.hasNext()) {
                        String path = (String) it.next();
                        arrayList.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)));
                    }
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(NPFog.d(2137554696)) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Image using"));
                } catch (Exception e) {
                    Log.e("ImageSharing", "Error sharing images: " + e.getMessage());
                }
            } else {
                Toast.makeText(this, getResources().getString(NPFog.d(2137554240)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        binding = (ActivityMyPhotosBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_my_photos);

        WindowUtils.applyInsets(this);

        photoRecyclerView = (RecyclerView) findViewById(NPFog.d(2138143289));

        PrefsWriter.applyLocale();

        binding.progressBar.setVisibility(View.GONE);

        // The combine controls show only when enable_combine_image is on. pickMode and the
        // preselected paths are read only in that case, so with the flag off the screen never
        // enters pick mode.
        if (AdHelper2.remoteConfig.isEnabled("enable_combine_image")) {
            binding.llCombine.setVisibility(View.VISIBLE);
            binding.ivCombineShare.setVisibility(View.VISIBLE);
            binding.llCombineNext.setVisibility(View.VISIBLE);

            pickMode = getIntent().getBooleanExtra("newSelect", false);
            if (pickMode) {
                ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("selectedImages");
                if (stringArrayListExtra != null) {
                    selectedImages.addAll(stringArrayListExtra);
                }
            }
        } else {
            binding.llCombine.setVisibility(View.GONE);
            binding.ivCombineShare.setVisibility(View.GONE);
            binding.llCombineNext.setVisibility(View.GONE);
        }

        binding.back.setOnClickListener(this);
        binding.ivCombineShare.setOnClickListener(this);
        binding.llCombinePhoto.setOnClickListener(this);
        binding.llCombineNext.setOnClickListener(this);
        // Runs after all click listeners are attached.
        loadPhotos();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null adapter makes loadPhotos run again, with its permission check and selection
        // reset. Otherwise only a new background AnimationEndCallback thread starts.
        if (adapter == null) {
            loadPhotos();
        } else {
            new Thread(new AnimationEndCallback(this, 2)).start();
        }
    }
}
