/*
 * Paints the bg drawable onto a surface at (0, 0) with an antialiased, dithered paint, then locks
 * an empty dirty rectangle and posts the canvas twice more. The paint and surface holder are set
 * once in the constructor, and the bitmap is decoded again on each run.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.obvivex.tv.R;

class SurfaceBackgroundTask implements Runnable {

    final MySurfaceView surface;
    SurfaceHolder holder;
    Paint paint;
    Bitmap bitmap;

    public SurfaceBackgroundTask(MySurfaceView surface, SurfaceHolder holder, Context context) {
        this.surface = surface;

        this.paint = new Paint();
        this.holder = holder;
        paint.setAntiAlias(true);
        paint.setDither(true); // 设置抖动
    }

    public void run() {
        // The resource is decoded into a local on every run, not kept in the bitmap field.
        Bitmap bitmap = BitmapFactory.decodeResource(surface.getResources(), R.drawable.bg);
        // lockCanvas returns null while the surface is not yet created, so this task must run
        // after the surface exists.
        Canvas mcanvas = holder.lockCanvas();
        mcanvas.drawBitmap(bitmap, 0, 0, paint);
        // Posting hands the drawn frame to the surface for display and releases the lock.
        holder.unlockCanvasAndPost(mcanvas);

        // lock an empty dirty rect and post the canvas again, twice
        holder.lockCanvas(new Rect(0, 0, 0, 0));
        holder.unlockCanvasAndPost(mcanvas);

        holder.lockCanvas(new Rect(0, 0, 0, 0));
        holder.unlockCanvasAndPost(mcanvas);
    }

}
