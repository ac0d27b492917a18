/*
 * Image view that paints its own picture: Draw builds a new wd by ht RGB_565 bitmap, fills a black
 * rectangle inset 1 pixel, covers it with a green one inset 4 pixels to leave a 3-pixel black
 * border, writes dt in black and shows the result. sprTag is a public int starting at 0 that the
 * class never reads.
 */
package com.evribex.wisetarot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CrdBmp extends AppCompatImageView {
    public int sprTag = 0;


    public CrdBmp(@NonNull Context context) {
        super(context);
    }

    public CrdBmp(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrdBmp(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void Draw(int wd, int ht, String dt) {
        // wd and ht must be positive or createBitmap throws, and every call allocates a fresh
        // bitmap that replaces the previous one.
        Bitmap btmp = Bitmap.createBitmap(wd,ht, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(btmp);
        Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        myPaint.setColor(Color.BLACK);
        // For wd 200 and ht 100 this fills (1,1) to (199,99), and the green rectangle below covers
        // (4,4) to (196,96).
        canvas.drawRect(1,1,wd-1,ht-1,myPaint);

        myPaint.setColor(Color.rgb (17, 85, 17));
        canvas.drawRect(4,4,wd-4,ht-4,myPaint);
        myPaint.setColor(Color.BLACK);
        float txt = 36;
        myPaint.setTextSize(txt);
        // drawText takes the baseline, so y = 36 + 9 = 45 leaves about 9 pixels above the 36-pixel
        // text, which starts 12 pixels from the left; text wider than the bitmap is cut off at its
        // edge.
        canvas.drawText(dt, 12, (txt+9), myPaint);
        this.setImageBitmap(btmp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }
}
