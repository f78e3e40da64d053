/*
 * Stand-in for PickerView's TimePickerView (not served by any registry): show() opens a dialog
 * with one wheel (NumberPicker) for each enabled field of year, month, day, hour, minute and second,
 * starting at the builder's date kept within its range, months shown as 1..12; the submit button
 * hands the chosen date, kept within the range, to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] MONTHS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    private final TimePickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar chosen = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            chosen.setTimeInMillis(builder.date.getTimeInMillis());
        }
        clampToRange();
    }

    public void show() {
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(builder.bgColor);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setMinValue(field == Calendar.YEAR ? minYear() : chosen.getActualMinimum(field));
            wheel.setMaxValue(field == Calendar.YEAR ? maxYear() : chosen.getActualMaximum(field));
            if (field == Calendar.MONTH) {
                wheel.setDisplayedValues(MONTHS);
            }
            wheel.setValue(chosen.get(field));
            wheel.setWrapSelectorWheel(builder.cyclic);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    chosen.set(field, newVal);
                    NumberPicker day = wheels[2];
                    if (day != null) {
                        day.setMaxValue(chosen.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                }
            });
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(builder.context);
            label.setText(builder.labels[i]);
            row.addView(label);
        }
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setBackgroundColor(builder.titleBgColor);
        title.setGravity(Gravity.CENTER);
        // This stub builds a stock AlertDialog of platform NumberPicker wheels, whereas PickerView
        // draws its own wheel views and by default lays the picker over the activity's content
        // instead of opening a dialog.
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setCustomTitle(title)
                .setView(row)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clampToRange();
                        builder.listener.onTimeSelect(chosen.getTime(), null);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
    }

    private int minYear() {
        return builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
    }

    private int maxYear() {
        return builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
    }

    private void clampToRange() {
        if (builder.startDate != null && chosen.before(builder.startDate)) {
            chosen.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && chosen.after(builder.endDate)) {
            chosen.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
    }
}
