// Stand-in for PictureSelector's PictureSelectionModel (library not served in a fitting build): keeps the chained
// options and starts the platform's pick or capture intent in forResult.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;

    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean previewImage = true;
    private boolean isCamera = true;
    private boolean zoomAnim = true;
    private boolean enableCrop;
    private boolean compress;
    private boolean synOrAsy = true;
    private int overrideWidth;
    private int overrideHeight;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean hideBottomControls;
    private boolean isGif;
    private boolean freeStyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean openClickSound;
    private int minimumCompressSize;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /**
     * maxSelectNum only decides whether multiple picking is allowed; the platform picker sets no
     * upper limit, unlike the library's picker, which stops at the maximum.
     */
    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { minSelectNum = n; return this; }
    public PictureSelectionModel imageSpanCount(int n) { imageSpanCount = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel previewImage(boolean b) { previewImage = b; return this; }
    public PictureSelectionModel isCamera(boolean b) { isCamera = b; return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { zoomAnim = b; return this; }
    /**
     * Crop, compress, preview, grid and the other look options are only stored; forResult never
     * reads them, whereas the library applies them in its own picker screen.
     */
    public PictureSelectionModel enableCrop(boolean b) { enableCrop = b; return this; }
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }
    public PictureSelectionModel synOrAsy(boolean b) { synOrAsy = b; return this; }
    public PictureSelectionModel glideOverride(int width, int height) { overrideWidth = width; overrideHeight = height; return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { aspectRatioX = x; aspectRatioY = y; return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { hideBottomControls = b; return this; }
    public PictureSelectionModel isGif(boolean b) { isGif = b; return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { freeStyleCropEnabled = b; return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { circleDimmedLayer = b; return this; }
    public PictureSelectionModel showCropFrame(boolean b) { showCropFrame = b; return this; }
    public PictureSelectionModel showCropGrid(boolean b) { showCropGrid = b; return this; }
    public PictureSelectionModel openClickSound(boolean b) { openClickSound = b; return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { minimumCompressSize = kb; return this; }

    /**
     * The list is kept but never passed to the picker, so nothing starts out selected, unlike the
     * library, which shows these items already checked.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) {
        selectionMedia = list == null ? new ArrayList<>() : list;
        return this;
    }

    /**
     * Camera: MediaStore.ACTION_IMAGE_CAPTURE. Gallery: ACTION_GET_CONTENT for image/* (multiple when
     * selectionMode is MULTIPLE and more than one may be picked), wrapped in a chooser that also offers
     * the camera when isCamera is on. Results arrive in onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent;
        if (camera) {
            intent = capture;
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            intent = pick;
            if (isCamera) {
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
        }
        selector.startForResult(intent, requestCode);
    }
}
