/*
 * Lets the user pick media and answers their paths as an ArrayList of strings under EXTRA_RESULT.
 * onCreate reads the extras and either opens the camera at once without building the grid, or
 * shows a four-column grid. That grid is filled from the first folder LocalMediaLoader reports,
 * after an optional camera cell stored as a null entry at position 0. In multiple mode taps toggle
 * paths in selected, which numbers the cells and drives the Done button; in single mode the first
 * tap answers. A capture goes to cameraFile, kept across recreation in the saved state, and is
 * answered alone.
 */
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yongchun.library.R;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.model.LocalMediaFolder;
import com.yongchun.library.utils.FileUtils;
import com.yongchun.library.utils.LocalMediaLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures or videos from the device, or takes a new one with the camera, and answers their paths under
 * "outputList". Mode 1 picks up to maxNum items and ends with "Done"; mode 2 ends with the first item tapped.
 * mediaType: 1 pictures, 2 pictures and short videos, 3 videos.
 */
public class ImageSelectorActivity extends FragmentActivity {
    public static final String EXTRA_RESULT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;
    private static final String EXTRA_MAX = "MaxSelectNum";
    private static final String EXTRA_MODE = "SelectMode";
    private static final String EXTRA_CAMERA = "ShowCamera";
    private static final String EXTRA_TYPE = "MediaType";
    private static final String EXTRA_CAMERA_NOW = "OpenCamera";
    private static final String EXTRA_FRONT = "FrontCamera";
    private static final int REQUEST_CAMERA = 67;

    private int maxNum;
    private int mode;
    private int mediaType;
    private boolean frontCamera;
    /**
     * Grid contents in display order; a null entry at 0 is the camera cell.
     */
    private final List<LocalMedia> medias = new ArrayList<>();
    /**
     * Picked paths in tap order, which is both the number shown on each cell and the order of the
     * answer.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView doneView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Where the camera app is told to write; set in startCamera and carried through
     * onSaveInstanceState.
     */
    private File cameraFile;

    /**
     * enablePreview, enableCrop, optionJson and allowsEditing are taken but this picker has no preview, crop or
     * editing screen.
     */
    public static Intent getInitIntent(Activity activity, int maxNum, int mode, boolean enableCamera, boolean enablePreview,
                                       boolean enableCrop, int mediaType, boolean openCameraDirectly, boolean frontCamera,
                                       String optionJson, boolean allowsEditing) {
        return new Intent(activity, ImageSelectorActivity.class)
                .putExtra(EXTRA_MAX, maxNum)
                .putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_CAMERA, enableCamera)
                .putExtra(EXTRA_TYPE, mediaType)
                .putExtra(EXTRA_CAMERA_NOW, openCameraDirectly)
                .putExtra(EXTRA_FRONT, frontCamera);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing gives 9; zero or a negative count becomes 1 so at least one item can be picked.
        maxNum = Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        mode = intent.getIntExtra(EXTRA_MODE, MODE_MULTIPLE);
        mediaType = intent.getIntExtra(EXTRA_TYPE, 1);
        frontCamera = intent.getBooleanExtra(EXTRA_FRONT, false);
        if (intent.getBooleanExtra(EXTRA_CAMERA_NOW, false)) {
            // On recreation the camera was already launched, so only a first creation starts it.
            // No layout is set in this path, leaving doneView null, which onActivityResult uses to
            // tell the two ways apart.
            if (savedInstanceState == null) startCamera();
            return;
        }
        setContentView(R.layout.activity_image_selector);
        doneView = findViewById(R.id.picker_done);
        doneView.setVisibility(mode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        doneView.setOnClickListener(v -> finishWith(selected));
        findViewById(R.id.picker_back).setOnClickListener(v -> finish());
        if (intent.getBooleanExtra(EXTRA_CAMERA, false)) {
            // The null entry stands for the camera cell; the adapter draws it as text and a tap
            // opens the camera.
            medias.add(null);
        }
        RecyclerView grid = findViewById(R.id.picker_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        updateDone();
        new LocalMediaLoader(this, mediaType).loadAllMedia(this::showFolders);
    }

    private void showFolders(List<LocalMediaFolder> folders) {
        // the fullest folder, the one of all media, comes first
        if (folders.isEmpty()) return;
        // Clears everything after the camera cell: start 1 when the first entry is null, else 0.
        // For example [null, a, b] clears subList(1, 3) and keeps [null], so a repeated load
        // doesn't duplicate items.
        medias.subList(medias.isEmpty() || medias.get(0) != null ? 0 : 1, medias.size()).clear();
        medias.addAll(folders.get(0).getImages());
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(int position) {
        LocalMedia media = medias.get(position);
        if (media == null) {
            startCamera();
            return;
        }
        if (mode == MODE_SINGLE) {
            ArrayList<String> one = new ArrayList<>();
            one.add(media.getPath());
            finishWith(one);
            return;
        }
        // A path already picked is removed and every cell is redrawn, since later picks move down
        // by one: with [a, b, c], dropping a shows b as 1 and c as 2.
        if (selected.remove(media.getPath())) {
            adapter.notifyDataSetChanged();
        } else if (selected.size() < maxNum) {
            selected.add(media.getPath());
            adapter.notifyItemChanged(position);
        } else {
            Toast.makeText(this, R.string.too_many_pic, Toast.LENGTH_SHORT).show();
        }
        updateDone();
    }

    private void updateDone() {
        doneView.setText(getString(R.string.picker_done, selected.size(), maxNum));
        doneView.setEnabled(!selected.isEmpty());
    }

    private void startCamera() {
        cameraFile = FileUtils.createCameraFile(this);
        // Without a file there is nothing to capture into; finishing without setResult answers
        // RESULT_CANCELED.
        if (cameraFile == null) {
            finish();
            return;
        }
        boolean video = mediaType == 3;
        if (video) {
            // For videos the same folder and time stamp are kept: IMG_x.jpg becomes VID_x.mp4.
            cameraFile = new File(cameraFile.getParent(), cameraFile.getName().replace("IMG_", "VID_").replace(".jpg", ".mp4"));
        }
        // FileProvider throws IllegalArgumentException unless this authority belongs to a provider
        // of this app whose paths cover the camera folder.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".opener.provider", cameraFile);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (frontCamera) {
            // the camera apps' common hint for the front camera
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        // An empty file means nothing was written even when the result says OK.
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            ArrayList<String> one = new ArrayList<>();
            one.add(cameraFile.getAbsolutePath());
            finishWith(one);
        } else if (doneView == null) {
            // opened for the camera alone
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The process may be killed while the camera app is in front; the path survives in the
        // saved state.
        if (cameraFile != null) outState.putString("cameraFile", cameraFile.getAbsolutePath());
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle state) {
        super.onRestoreInstanceState(state);
        String path = state.getString("cameraFile");
        if (path != null) cameraFile = new File(path);
    }

    private void finishWith(ArrayList<String> paths) {
        // The cast picks the putExtra(String, Serializable) overload, so the caller reads the list
        // with getSerializableExtra.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, (Serializable) paths));
        finish();
    }

    /**
     * Cells are built in code: a FrameLayout whose child 0 is the image and child 1 the label;
     * onBindViewHolder relies on that order.
     */
    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Four square cells per row at a quarter of the screen width, e.g. 1080 px gives 270.
            int side = parent.getResources().getDisplayMetrics().widthPixels / 4;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            cell.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.DKGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView label = new TextView(parent.getContext());
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            cell.addView(label, new FrameLayout.LayoutParams(-1, -1));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            LocalMedia media = medias.get(position);
            if (media == null) {
                image.setImageDrawable(null);
                label.setText(R.string.picker_camera);
                label.setBackgroundColor(Color.TRANSPARENT);
            } else {
                Glide.with(image).load(new File(media.getPath())).into(image);
                boolean chosen = selected.contains(media.getPath());
                // A picked cell shows its 1-based place in selected; otherwise a video shows its
                // length in whole seconds, 65400 ms as 65s, and a picture nothing.
                label.setText(chosen ? String.valueOf(selected.indexOf(media.getPath()) + 1)
                        : media.getDuration() > 0 ? (media.getDuration() / 1000) + "s" : "");
                label.setBackgroundColor(chosen ? 0x8800897B : Color.TRANSPARENT);
            }
            // The position is read at tap time so it stays right after the list changes.
            cell.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return medias.size();
        }
    }
}
