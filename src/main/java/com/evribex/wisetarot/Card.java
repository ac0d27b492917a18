/*
 * Image view for one card whose state lives in public fields (x, y, number, numberinspread,
 * reversed and IsAdded), none of which the class reads itself; every constructor starts it showing
 * the rubashka02 drawable.
 */
package com.evribex.wisetarot;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class Card extends AppCompatImageView {
    public int x;
    public int y;
    public int number;
    public int numberinspread;
    public boolean reversed;
    public boolean IsAdded = false;

    public Card(@NonNull Context context) {
        super(context);
        // Each constructor, whether called from code or from XML inflation, sets the same image,
        // so a new card never starts empty.
        setImageResource(R.drawable.rubashka02);
    }

    public Card(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.rubashka02);
    }

    public Card(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.rubashka02);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only delegates, adding no drawing of its own.
        super.onDraw(canvas);
    }
}
