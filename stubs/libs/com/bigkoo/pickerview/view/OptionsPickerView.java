// Stand-in for OptionsPickerView of Android-PickerView 4.x (com.bigkoo.pickerview), which no Maven
// registry serves. A dialog with three NumberPicker columns; a column's choices follow the columns
// before it, and confirming reports the three chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final NumberPicker picker1, picker2, picker3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        picker1 = newPicker();
        picker2 = newPicker();
        picker3 = newPicker();
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
    }

    private NumberPicker newPicker() {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // The content text size is applied only on API 29 and up, where NumberPicker.setTextSize
        // exists; below that it is ignored, unlike the library's wheels, which take it on any
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    builder.contentTextSize, builder.context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(picker1, options1);
        fillSecond();
    }

    private void fillSecond() {
        int i1 = picker1.getValue();
        fill(picker2, options2 == null || i1 >= options2.size() ? null : options2.get(i1));
        fillThird();
    }

    private void fillThird() {
        int i1 = picker1.getValue();
        int i2 = picker2.getValue();
        List<T> items = null;
        if (options3 != null && i1 < options3.size() && options3.get(i1) != null
                && i2 < options3.get(i1).size()) {
            items = options3.get(i1).get(i2);
        }
        fill(picker3, items);
    }

    /**
     * Shows the items' strings and selects the first; an empty column shows one blank entry.
     */
    private static void fill(NumberPicker picker, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // The old labels must go before the range shrinks, or NumberPicker indexes past them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Each call builds a new centred AlertDialog with a title and cancel and confirm buttons,
     * whereas the library by default slides its picker up from the bottom of the window.
     */
    public void show() {
        LinearLayout columns = new LinearLayout(builder.context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        for (NumberPicker picker : new NumberPicker[]{picker1, picker2, picker3}) {
            if (picker.getParent() != null) {
                ((LinearLayout) picker.getParent()).removeView(picker);
            }
            columns.addView(picker, lp);
        }

        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setTextColor(builder.titleColor);
        title.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                builder.context.getResources().getDisplayMetrics());
        title.setPadding(pad, pad, pad, pad);

        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setCustomTitle(title)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(picker1.getValue(), picker2.getValue(),
                                    picker3.getValue(), v);
                        }
                    }
                });
            }
        });
        dialog.show();
    }
}
