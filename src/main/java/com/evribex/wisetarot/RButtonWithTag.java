/*
 * Radio button that carries one extra public string, which callers assign after construction.
 */
package com.evribex.wisetarot;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;

public class RButtonWithTag extends AppCompatRadioButton {

    /**
     * Stays null until assigned.
     */
    public String realName;

    public RButtonWithTag(Context context) {
        super(context);
    }
}
