package com.raldadex.commonui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 图片选择器 跳转的封装类
 */

public class PictureSelectorHelper {

    /**
     * One cap for every entry point below, including the camera-only ones and single-select mode.
     */
    private static int pictureSelectorMaxCount = 3;//设置图片最大限制


    /**
     * 跳转到 自定义相机 和 PictureSelector 界面
     *
     * @param activity
     * @param standardMediaList
     * @param requestCode
     * @param isCanMultiSelect
     */
    public static void toPictureAndCameraSelector(Activity activity, List<LocalMedia> standardMediaList, int requestCode, boolean isCanMultiSelect) {


        // Single select unless isCanMultiSelect is true. The mode passed to selectionMode is the
        // only difference from the three-argument overload.
        int mode = PictureConfig.SINGLE;
        if (isCanMultiSelect) {
            mode = PictureConfig.MULTIPLE;
        }

        // Crop and compress are both off, so withAspectRatio, circleDimmedLayer, showCropFrame,
        // showCropGrid, freeStyleCropEnabled, synOrAsy and minimumCompressSize only matter if
        // those are switched on. Unlike every other entry point, this one passes
        // circleDimmedLayer(false).
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(pictureSelectorMaxCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(mode)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(standardMediaList)// 是否传入已选图片
                .forResult(requestCode);//结果回调onActivityResult code
    }


    /**
     * 跳转到 自定义相机 和 PictureSelector 界面（多选）
     *
     * @param activity
     * @param standardMediaList
     * @param requestCode
     */
    public static void toPictureAndCameraSelector(Activity activity, List<LocalMedia> standardMediaList, int requestCode) {
        // Same as the four-argument overload with multi-select on.
        toPictureAndCameraSelector(activity, standardMediaList, requestCode, true);
    }


    /**
     * 进入仅选择图片界面
     *
     * @param activity
     * @param standardMediaList
     * @param requestCode
     */
    public static void toPictureOnlySelector(Activity activity, List<LocalMedia> standardMediaList, int requestCode) {
        // No camera button and always multi-select. Otherwise it matches the picture-and-camera
        // chain.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(pictureSelectorMaxCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(standardMediaList)// 是否传入已选图片
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 进入仅拍照界面
     *
     * @param activity
     * @param requestCode
     */
    public static void toCameraOnlySelector(Activity activity, int requestCode) {
        // Opens the camera directly instead of the gallery and passes no previously selected
        // media, unlike the gallery entry points.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(pictureSelectorMaxCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 跳转到 自定义相机 和 PictureSelector 界面
     *
     * @param fragment
     * @param standardMediaList
     * @param requestCode
     * @param isCanMultiSelect
     */
    public static void toPictureAndCameraSelector(Fragment fragment, List<LocalMedia> standardMediaList, int requestCode, boolean isCanMultiSelect) {

        int mode = PictureConfig.SINGLE;
        if (isCanMultiSelect) {
            mode = PictureConfig.MULTIPLE;
        }

        // Same settings as the Activity version, but the result is delivered to the fragment's
        // onActivityResult with this requestCode.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(pictureSelectorMaxCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(mode)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(standardMediaList)// 是否传入已选图片
                .forResult(requestCode);//结果回调onActivityResult code
    }


    /**
     * 跳转到 自定义相机 和 PictureSelector 界面
     *
     * @param fragment
     * @param standardMediaList
     * @param requestCode
     */
    public static void toPictureAndCameraSelector(Fragment fragment, List<LocalMedia> standardMediaList, int requestCode) {
        // This duplicates the four-argument Fragment chain with the mode fixed to MULTIPLE instead
        // of delegating to it, so any setting changed there must be changed here too. The Activity
        // two-argument overload does delegate.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(pictureSelectorMaxCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(standardMediaList)// 是否传入已选图片
                .forResult(requestCode);//结果回调onActivityResult code
    }


    /**
     * 进入仅选择图片界面
     *
     * @param fragment
     * @param standardMediaList
     * @param requestCode
     */
    public static void toPictureOnlySelector(Fragment fragment, List<LocalMedia> standardMediaList, int requestCode) {
        // Fragment counterpart of the Activity toPictureOnlySelector. The two chains are kept in
        // step by hand.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(pictureSelectorMaxCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(standardMediaList)// 是否传入已选图片
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 进入仅拍照界面
     *
     * @param fragment
     * @param requestCode
     */
    public static void toCameraOnlySelector(Fragment fragment, int requestCode) {
        // Fragment counterpart of the Activity toCameraOnlySelector, with the result delivered to
        // the fragment.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(pictureSelectorMaxCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 预览图片
     *
     * @param mContext
     * @param mSelectList
     * @param mSelectPosition
     */
    public static void lookPicture(Context mContext, List<LocalMedia> mSelectList, int mSelectPosition) {
        // The extra keys "previewSelectList" and "position" must match what
        // PictureExternalPreviewActivity reads. The list is cast to Serializable, so a list
        // implementation that is not Serializable throws ClassCastException here. The position
        // should be a valid index into that list.
        Intent intent = new Intent(mContext, PictureExternalPreviewActivity.class);
        intent.putExtra("previewSelectList", (Serializable) mSelectList);
        intent.putExtra("position", mSelectPosition);
        // Started from a plain Context, so callers normally pass an Activity; from a non-Activity
        // context Android requires FLAG_ACTIVITY_NEW_TASK, which is not set here.
        mContext.startActivity(intent);
    }


    /**
     * 字符串转换成 媒体数据
     *
     * @param path
     * @return
     */
    public static LocalMedia toLocalMedia(String path) {
        // Only the path is set. Every other LocalMedia field keeps its default.
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }

    /**
     * 字符串转换成 媒体数据，压缩文件存在时优先使用压缩路径
     *
     * @param path
     * @param compressPath
     * @return
     */
    public static LocalMedia toLocalMedia(String path, String compressPath) {
        LocalMedia media = new LocalMedia();
        // Falls back to path when compressPath is null, empty or the file is not on disk at call
        // time. Whichever is chosen is stored as the media path; compressPath itself is not set on
        // the result.
        if (!StringUtils.isEmpty(compressPath) && new File(compressPath).exists()) {
            media.setPath(compressPath);
        } else {
            media.setPath(path);
        }
        return media;
    }

}
