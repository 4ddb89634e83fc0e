package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for bigkoo Android-PickerView's TimePickerView (also named b_2, its Builder a_2, its
 * listener b_3 and its Type c_2): a dialog with a DatePicker (see PickerDialog) that hands the
 * chosen day, at 00:00 local time, to the listener when confirm is pressed.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void a(Date date, View v);
    }

    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** The day the picker opens on. */
    public void a(Calendar date) {
        this.date = date;
    }

    /** Shows the picker. */
    public void f() {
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
            builder.listener.a(chosen.getTime(), v);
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
        public Builder a(Type type) {
            return this;
        }

        /** Confirm button text. */
        public Builder a(String text) {
            look.submitText = text;
            return this;
        }

        /** Cancel button text. */
        public Builder b(String text) {
            look.cancelText = text;
            return this;
        }

        /** Title text. */
        public Builder c(String text) {
            look.title = text;
            return this;
        }

        /** Button text size, sp. */
        public Builder d(int size) {
            look.buttonSize = size;
            return this;
        }

        /** Picker text size: the DatePicker keeps its own. */
        public Builder e(int size) {
            return this;
        }

        /** Title text size, sp. */
        public Builder f(int size) {
            look.titleSize = size;
            return this;
        }

        /** Cancel button text colour. */
        public Builder a(int color) {
            look.cancelColor = color;
            return this;
        }

        /** Title bar background colour: the plain dialog keeps its own. */
        public Builder b(int color) {
            return this;
        }

        /** Confirm button text colour. */
        public Builder c(int color) {
            look.submitColor = color;
            return this;
        }

        /** Title text colour. */
        public Builder g(int color) {
            look.titleColor = color;
            return this;
        }

        /** Centred dialog (true) or at the bottom of the screen (false). */
        public Builder a(boolean isDialog) {
            look.isDialog = isDialog;
            return this;
        }

        /** Cyclic wheels: the DatePicker has none. */
        public Builder b(boolean cyclic) {
            return this;
        }

        /** Whether a touch outside the dialog closes it. */
        public Builder c(boolean cancelable) {
            look.outsideCancelable = cancelable;
            return this;
        }

        /** Unit labels on the centre line only: the DatePicker shows none. */
        public Builder d(boolean centerLabel) {
            return this;
        }

        /** First and last day that can be chosen. */
        public Builder a(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** First and last year that can be chosen. */
        public Builder a(int startYear, int endYear) {
            startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(startYear, Calendar.JANUARY, 1);
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(endYear, Calendar.DECEMBER, 31);
            return this;
        }

        public TimePickerView a() {
            return new TimePickerView(this);
        }
    }
}
