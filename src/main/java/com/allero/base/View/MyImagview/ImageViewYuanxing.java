/*
 * Draws the image as a circle whose diameter is the smaller side of the view, anchored at the top
 * left. It uses a BitmapShader scaled to that square. The shader is cached and rebuilt only when
 * the bitmap is no longer equal to the last one. A ColorDrawable is rasterized into a new bitmap
 * on every draw. Any other drawable falls back to normal ImageView drawing.
 */
package com.allero.base.View.MyImagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ImageViewYuanxing extends ImageView {
    /** 画笔 */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BitmapShader mBitmapShader;
    /** 矩阵 */
    private final Matrix mMatrix = new Matrix();
    private Bitmap lastBitmap;
    public ImageViewYuanxing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = toBitmap(drawable);

        if (null != bitmap) {
            //核心就在于截取bitmap
            //首先就是要获取宽高中最小的值进行截取
            float size = Math.min(getWidth(), getHeight());
            // A ColorDrawable produces a new bitmap each draw, so for colors this condition
            // rebuilds the shader every time.
            if (null == mBitmapShader || !bitmap.equals(lastBitmap)) {
                lastBitmap = bitmap;
                mBitmapShader = new BitmapShader(lastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            if (null != mBitmapShader) {
                //设置Matrix
                mMatrix.setScale(size / bitmap.getWidth(), size / bitmap.getHeight());
                // Each axis is scaled on its own. A 200×100 bitmap in a 150 px square scales by
                // 0.75 and 1.5, so its aspect ratio is not kept.
                mBitmapShader.setLocalMatrix(mMatrix);
            }
            mPaint.setShader(mBitmapShader);
            //绘制
            float radius = size / 2f;
            // The center at (radius, radius) ignores padding and any extra width or height when
            // the view is not square.
            canvas.drawCircle(radius, radius, radius, mPaint);

        } else {
            super.onDraw(canvas);
        }

    }
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof ColorDrawable) {
            Rect rect = drawable.getBounds();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            int color = ((ColorDrawable) drawable).getColor();
            // Bitmap.createBitmap rejects a zero width or height, so empty drawable bounds throw
            // here.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int alpha = Color.alpha(color);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            canvas.drawARGB(alpha, red, green, blue);
            return bitmap;
        } else {
            // A null drawable or any other drawable type ends up in super.onDraw.
            return null;
        }
    }

}
