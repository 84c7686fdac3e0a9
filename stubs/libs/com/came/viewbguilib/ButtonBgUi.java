// Stand-in for ButtonBgUi of the ViewBgUI library (com.came.viewbguilib), which no Maven registry
// serves. A plain centred text button; the library's background attributes are not supported.
package com.came.viewbguilib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ButtonBgUi extends AppCompatTextView {

    public ButtonBgUi(Context context) {
        this(context, null);
    }

    public ButtonBgUi(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
