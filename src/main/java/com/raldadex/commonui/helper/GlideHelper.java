/*
 * Loads images into ImageView instances through GlideApp, choosing a rounded-corner, circular or
 * plain request for either a path string or a drawable resource id. The setDefaultImage,
 * setRoundImage, setImage and setImageByWH overloads only fill in -1 sentinels, a radius and a
 * circular flag, then funnel into one of two setImageByAll methods that differ only in the model
 * they load. String models pass through getUrl, which joins the static baseUrl onto relative
 * paths, so setBaseUrl must run before relative paths load. GlideRoundTransform draws rounded
 * corners and supplies the cache identity Glide uses to tell radii apart.
 */
package com.raldadex.commonui.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Util;
import com.raldadex.commonui.base.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * @description:
 * 图片加载的辅助类
 */
public class GlideHelper {
    /**
     * Prefix joined onto any string model that is neither an existing file nor starts with http;
     * set by setBaseUrl and read by every string load at request time.
     */
    private static String baseUrl;
    /**
     * Context used when a caller passes null; set by init or lazily by getContext, and held in
     * this static field until replaced.
     */
    private static Context sAppContext;
    //默认加载图片
    private static int sPlaceholderResId = com.raldadex.commonui.R.mipmap.ic_image_nodata;
    //默认加载失败的图片
    private static int sErrorResId = com.raldadex.commonui.R.mipmap.ic_image_nodata;

    /**
     * Whatever context is passed stays referenced by the static field, so an Activity given here
     * remains reachable until another call replaces it.
     */
    public static void init(Context context) {
        sAppContext = context;
    }

    /**
     * On the first call without init, pulls a context from BaseApplication's instance and caches
     * it, so later calls skip that lookup.
     */
    private static Context getContext() {
        if (sAppContext == null) {
            sAppContext = BaseApplication.getmInstance().getContext();
        }
        return sAppContext;
    }

    /**
     * Must be called before any relative path is loaded, because getUrl reads baseUrl each time a
     * request is built.
     */
    public static void setBaseUrl(String url) {
        //image base url
        baseUrl = url;
    }


    /**
     * Wraps the view in a WeakReference and reads it straight back; since the argument still holds
     * the view, get() returns that same instance.
     */
    private static ImageView getWeakImageView(ImageView imageView) {
        WeakReference<ImageView> weakImageView = new WeakReference<>(imageView);
        return weakImageView.get();
    }

    private static String getUrl(String url) {
        if (FileUtils.isFileExists(url)) {
            return url;
        }
        String getSubstring = url.substring(0, 4);
        if (getSubstring.toLowerCase().contains("http")) {
            return url;
        } else {
            return baseUrl + url;
        }

    }

    /**
     * 设置默认图
     */
    public static void setDefaultImage(int resId, ImageView imageView) {
        // Radius zero and no circle, so setImageByAll takes its plain branch for this resource.
        setDefaultImage(resId, imageView, 0);
    }

    /**
     * 设置圆角图
     */
    public static void setDefaultImage(int resId, ImageView imageView, int roundRadius) {
        setDefaultImage(resId, imageView, roundRadius, false);
    }

    /**
     * 设置圆形图
     */
    public static void setRoundImage(int resId, ImageView imageView) {
        // Passes radius zero so the circular flag decides; a non-zero radius would take the
        // rounded branch instead.
        setImageByAll(null, resId, imageView, -1, -1, -1, -1, 0, true);
    }

    public static void setDefaultImage(int resId, ImageView imageView, int roundRadius,
            boolean crossFade) {
        // Placeholder and error of -1 select the class defaults; width and height of -1 go
        // straight to override.
        setImageByAll(null, resId, imageView, -1, -1, -1, -1, roundRadius, false);
    }

    /**
     * 设置圆形图
     */
    public static void setDefaultImage(String imgUrl, ImageView imageView, int centerSize,
            boolean isRundImg) {
        // centerSize is handed to setImageByAll as both the placeholder and the error resource id,
        // not as a size; width and height stay -1.
        setImageByAll(null, imgUrl, imageView, centerSize, centerSize, -1, -1, 0, isRundImg);
    }

    /**
     * 设置默认图
     */
    public static void setDefaultImage(String imgUrl, ImageView imageView) {
        // Goes through the context overload with a null context and radius zero, so the static
        // context fallback and the plain branch apply.
        setDefaultImage(null, imgUrl, imageView, 0);
    }

    /**
     * 设置圆形图
     */
    public static void setRoundImage(String imgUrl, ImageView imageView) {
        setImageByAll(null, imgUrl, imageView, -1, -1, -1, -1, 0, true);
    }

    /**
     * 设置圆形图
     */
    public static void setRoundImage(String imgUrl, ImageView imageView, int centerSize) {
        // As in the two-size overload above, centerSize fills the placeholder and error slots
        // while isCircular is forced true.
        setImageByAll(null, imgUrl, imageView, centerSize, centerSize, -1, -1, 0, true);
    }


    /**
     * 设置默认图
     */
    public static void setDefaultImage(String imgUrl, ImageView imageView, int roundRadius) {
        setDefaultImage(null, imgUrl, imageView, roundRadius);
    }

    public static void setDefaultImage(String imgUrl, ImageView imageView, int roundRadius,
            int defaultImageResId) {
        // defaultImageResId serves as both the placeholder and the error drawable; a non-zero
        // roundRadius picks the rounded branch.
        setImageByAll(null, imgUrl, imageView, defaultImageResId, defaultImageResId, -1, -1,
                roundRadius, false);
    }

    /**
     * 设置圆角图
     */
    public static void setDefaultImage(Context context, String imgUrl, ImageView imageView,
            int roundRadius) {
        // Placeholder, error, width and height all -1; radius zero gives a plain load, any other
        // value a rounded one.
        setImageByAll(context, imgUrl, imageView, -1, -1, -1, -1, roundRadius, false);
    }

    /**
     * @param placeholder 成功前,placeholder
     * @param error 失败时展示的图片
     */
    public static void setImage(String imgUrl, ImageView imageView,
            int placeholder, int error) {
        // Placeholder and error of -1 fall back to sPlaceholderResId and sErrorResId; any other
        // value is used as a drawable id.
        setImageByAll(null, imgUrl, imageView, placeholder, error, -1, -1);
    }

    public static void setImageByWH(String imgUrl, ImageView imageView, int w, int h) {
        // w and h reach override unchecked, while placeholder and error use the class defaults.
        setImageByAll(null, imgUrl, imageView, -1, -1, w, h);
    }

    /**
     * 加载所有类型的Image
     */
    public static void setImageByAll(Context context, String imgUrl, ImageView imageView,
            int placeholder, int error,
            int w, int h) {
        // Radius zero and circular false, so every call through this overload loads a plain image
        // with a crossfade.
        setImageByAll(context, imgUrl, imageView, placeholder, error, w, h, 0, false);
    }

    /**
     * @param context 上下文
     * @param imgUrl 图片地址
     * @param imageView 加载View
     * @param placeholder 成功前,placeholder
     * @param error 失败时展示的图片
     * @param w 宽度
     * @param h 高度
     * @param roundRadius 圆角度数
     * @param isCircular 是否设置为圆形图像
     */
    public static void setImageByAll(Context context, String imgUrl, ImageView imageView,
            int placeholder, int error,
            int w, int h, int roundRadius,
            boolean isCircular) {

        DrawableCrossFadeFactory.Builder factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(
                true);

        // A null or empty path returns before any request is made, leaving the view showing
        // whatever it had; the int overload has no such check.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (imageView == null) {
            return;
        }
        // Context fallback runs only after the early returns, so rejected calls never reach
        // getContext.
        if (context == null) {
            context = getContext();
        }

        // -1 means use the class default; any other value is treated as a drawable resource id.
        if (placeholder == -1) {
            placeholder = sPlaceholderResId;
        }
        if (error == -1) {
            error = sErrorResId;
        }
        // Rounded corners take precedence: with roundRadius 8 and isCircular true, this branch
        // runs and the image gets rounded corners, not a circle.
        if (roundRadius != 0) {
            // 圆角
            RequestOptions glideOptions = null;
            // The constructor declares UnsupportedEncodingException because its cache id is
            // encoded as UTF-8 in a field initializer; if thrown, glideOptions stays null when
            // applied below.
            try {
                glideOptions = new RequestOptions().centerCrop()
                        .transform(new GlideRoundTransform(context, roundRadius));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // dontTransform comes before apply in the chain, so the transform carried by the
            // applied options is the one left in force; reversing the two would clear it. The
            // circular branch relies on the same order.
            GlideApp.with(context).load(getUrl(imgUrl))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, which then shows
                            // the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource,
                                boolean isFirstResource) {
                            // Clears the background and sets the drawable directly; returning
                            // false still lets Glide deliver the resource to the target as usual.
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(context, placeholder))
                    .fallback(error)
                    .error(error)
                    .override(w, h)    //限定大小
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .apply(glideOptions)
                    .into(getWeakImageView(imageView));

        } else if (isCircular) {
            // 圆形
            GlideApp.with(context).load(getUrl(imgUrl))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource,
                                boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(context, placeholder))
                    .fallback(error)
                    .error(error)
                    .override(w, h)    //限定大小
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(getWeakImageView(imageView));
        } else {
            // 普通
            GlideApp.with(context).load(getUrl(imgUrl))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource,
                                boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(context, placeholder))
                    .fallback(error)
                    .error(error)
                    .override(w, h)    //限定大小
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(getWeakImageView(imageView));

        }
    }

    /**
     * 加载所有类型的Image
     */
    public static void setImageByAll(Context context, int resId, ImageView imageView,
            int placeholder, int error,
            int w, int h, int roundRadius,
            boolean isCircular) {

        DrawableCrossFadeFactory.Builder factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(
                true);

        // Unlike the string overload, a null imageView is not rejected here; it goes straight
        // through getWeakImageView to into.
        if (context == null) {
            context = getContext();
        }

        if (placeholder == -1) {
            placeholder = sPlaceholderResId;
        }
        if (error == -1) {
            error = sErrorResId;
        }
        // Same branch order as the string overload: radius first, then circle, then plain.
        if (roundRadius != 0) {
            // 圆角
            RequestOptions glideOptions = null;
            try {
                glideOptions = new RequestOptions().centerCrop()
                        .transform(new GlideRoundTransform(context, roundRadius));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The int is boxed and routed to load(Integer), so Glide resolves it as a resource id
            // rather than a path.
            GlideApp.with(context).load(resId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource,
                                boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(context, placeholder))
                    .fallback(error)
                    .error(error)
                    .override(w, h)    //限定大小
                    .dontTransform()
                    .apply(glideOptions)
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .into(getWeakImageView(imageView));

        } else if (isCircular) {
            // 圆形
            GlideApp.with(context).load(resId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource,
                                boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(context, placeholder))
                    .fallback(error)
                    .error(error)
                    .override(w, h)    //限定大小
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(getWeakImageView(imageView));
        } else {
            // 普通
            GlideApp.with(context).load(resId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource,
                                boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(context, placeholder))
                    .fallback(error)
                    .error(error)
                    .override(w, h)    //限定大小
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(getWeakImageView(imageView));
        }
    }


    /**
     * Decodes the resource as an animated GIF with no transformation and no listener, so
     * setImageDrawable is never called and the view background is left as it was.
     */
    public static void setImageAsGif(Context context, int resId, ImageView imageView,
            int placeholder, int error,
            int w, int h) {
        if (context == null) {
            context = getContext();
        }
        if (placeholder == -1) {
            placeholder = sPlaceholderResId;
        }
        if (error == -1) {
            error = sErrorResId;
        }

        GlideApp.with(context).asGif().load(resId)
                .placeholder(getPlaceHolder(context, placeholder))
                .fallback(error)
                .error(error)
                .override(w, h)    //限定大小
                .dontTransform()
                .dontAnimate()
                .skipMemoryCache(false)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(getWeakImageView(imageView));
    }


    /**
     * Runs from onResourceReady, which Glide calls on the main thread, so touching the view here
     * is allowed.
     */
    private static void setImageDrawable(ImageView imageView, Drawable resource) {
        imageView.setBackground(null);
        imageView.setImageDrawable(resource);
    }


    /**
     * Returns null for -1, meaning no placeholder; every caller in this class has already swapped
     * -1 for sPlaceholderResId before calling.
     */
    private static Drawable getPlaceHolder(Context context, int resId) {
        if (resId == -1) {
            return null;
        }
        return context.getDrawable(resId);
    }

    /**
     * 圆角裁剪的变换
     */
    public static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, fixed at construction; it drives drawing, equals, hashCode and
         * the disk cache key.
         */
        private final float radius;
        /**
         * Constant prefix for the disk cache key, shared by every instance, so only radius
         * distinguishes keys.
         */
        private final String ID = "com.glide.transform";
        /**
         * Encoded in a field initializer, so the checked UnsupportedEncodingException from
         * getBytes must be declared by every constructor.
         */
        private final byte[] ID_BYTES = ID.getBytes("UTF-8");

        /**
         * Converts dp to pixels with the system display density, not the given context. Example:
         * dp 8 at density 2.75 gives a radius of 22.0.
         */
        public GlideRoundTransform(Context context, int dp) throws UnsupportedEncodingException {
            Resources r = Resources.getSystem();
            radius = r.getDisplayMetrics().density * dp;
        }


        /**
         * Defaults to 4 dp.
         */
        public GlideRoundTransform(Context context) throws UnsupportedEncodingException {
            this(context, 4);

        }

        /**
         * outWidth and outHeight are not used; the result keeps the source bitmap's own size.
         */
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                int outWidth,
                int outHeight) {
            return roundCrop(pool, toTransform);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }

            // Takes an ARGB_8888 bitmap of the source size from Glide's pool, allocating a new one
            // only when the pool returns null.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                        Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // With CLAMP tiling and a rect equal to the bitmap bounds, the shader maps source
            // pixels one to one; only the areas outside the rounded corners are left undrawn.
            paint.setShader(
                    new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        /**
         * Class name plus the rounded radius, e.g. a radius of 22.4 yields the class name followed
         * by 22.
         */
        public String getId() {
            return getClass().getName() + Math.round(radius);
        }

        /**
         * Feeds the ID bytes, then the radius as a 4-byte big-endian float, so each distinct
         * radius gets its own disk cache key, matching equals.
         */
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
            messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        }

        /**
         * Equality by radius alone, kept consistent with hashCode and updateDiskCacheKey so cached
         * results for the same radius are reused.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof GlideRoundTransform
                    && ((GlideRoundTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            // Mixes a fixed seed with the radius hash, so transforms with equal radii always hash
            // equally.
            return Util.hashCode(-858483210, Util.hashCode(radius));
        }
    }
}
