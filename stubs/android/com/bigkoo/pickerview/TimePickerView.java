/*
 * Shows a day picker. Builder stores the listener, an optional first and last day and the dialog
 * look. show limits a DatePicker to that range and opens it on the set date. On confirm, it passes
 * the listener a cleared Calendar set to the picked year, month and day.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for bigkoo Android-PickerView's TimePickerView: a dialog with a DatePicker (see
 * PickerDialog) that hands the chosen day, at 00:00 local time, to the listener when confirm is
 * pressed.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** The day the picker opens on. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    /** Shows the picker. */
    public void show() {
        final DatePicker picker = new DatePicker(builder.context);
        if (builder.startDate != null) {
            picker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            picker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        builder.look.show(builder.context, picker, v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            builder.listener.onTimeSelect(chosen.getTime(), v);
        });
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final PickerDialog look = new PickerDialog();
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Picker type; YEAR_MONTH_DAY, the only one, is the DatePicker shown. */
        public Builder setType(Type type) {
            return this;
        }

        /** Confirm button text. */
        public Builder setSubmitText(String text) {
            look.submitText = text;
            return this;
        }

        /** Cancel button text. */
        public Builder setCancelText(String text) {
            look.cancelText = text;
            return this;
        }

        /** Title text. */
        public Builder setTitleText(String text) {
            look.title = text;
            return this;
        }

        /** Button text size, sp. */
        public Builder setSubCalSize(int size) {
            look.buttonSize = size;
            return this;
        }

        /** Title text size, sp. */
        public Builder setTitleSize(int size) {
            look.titleSize = size;
            return this;
        }

        /** Picker text size: the DatePicker keeps its own. */
        public Builder setContentSize(int size) {
            return this;
        }

        /** Confirm button text colour. */
        public Builder setSubmitColor(int color) {
            look.submitColor = color;
            return this;
        }

        /** Cancel button text colour. */
        public Builder setCancelColor(int color) {
            look.cancelColor = color;
            return this;
        }

        /** Title text colour. */
        public Builder setTitleColor(int color) {
            look.titleColor = color;
            return this;
        }

        /** Colour of the selected item's text: the DatePicker keeps its own. */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        /** Centred dialog (true) or at the bottom of the screen (false). */
        public Builder isDialog(boolean isDialog) {
            look.isDialog = isDialog;
            return this;
        }

        /** Cyclic wheels: the DatePicker has none. */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        /** Whether a touch outside the dialog closes it. */
        public Builder setOutSideCancelable(boolean cancelable) {
            look.outsideCancelable = cancelable;
            return this;
        }

        /** Unit labels on the centre line only: the DatePicker shows none. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** First and last day that can be chosen. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** First and last year that can be chosen. */
        public Builder setRange(int startYear, int endYear) {
            startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(startYear, Calendar.JANUARY, 1);
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(endYear, Calendar.DECEMBER, 31);
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
