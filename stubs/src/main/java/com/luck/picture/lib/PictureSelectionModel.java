// Stand-in for PictureSelector's PictureSelectionModel: only the selection count and single/
// multiple mode matter; the other options belong to the library's own picker and are ignored.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel imageFormat(String s) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel sizeMultiplier(float f) { return this; }
    public PictureSelectionModel setOutputCameraPath(String s) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel compress(boolean b) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { return this; }
    public PictureSelectionModel previewEggs(boolean b) { return this; }
    public PictureSelectionModel minimumCompressSize(int n) { return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }

    /**
     * Unlike the library, which opens its own picker screen and enforces the count there, this
     * hands the choice to the system and only stores the limit in PictureSelector.maxSelectNum for
     * obtainMultipleResult to apply: maxSelectNum(3) with MULTIPLE keeps the first 3 picked.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PictureSelector.maxSelectNum = 1;
        } else {
            boolean multiple = selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            PictureSelector.maxSelectNum = multiple ? maxSelectNum : 1;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
