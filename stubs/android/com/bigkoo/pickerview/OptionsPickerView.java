/*
 * Builds a one-level options picker. Builder gathers the listener, the start index and the dialog
 * look. show turns the items into NumberPicker labels and, on confirm, reports the picked index as
 * options1, always with 0 for options2 and options3.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for bigkoo Android-PickerView's OptionsPickerView (one level of options): a dialog with
 * a NumberPicker over the items (see PickerDialog) that hands the chosen index to the listener when
 * confirm is pressed.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<?> items;
    private int selected;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.selected = builder.selected;
    }

    /** The items to choose from, shown as their strings. */
    public void setPicker(List<?> items) {
        this.items = items;
    }

    /** The index the picker opens on. */
    public void setSelectOptions(int option1) {
        selected = option1;
    }

    /** Shows the picker. */
    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final NumberPicker picker = new NumberPicker(builder.context);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        picker.setValue(selected);
        builder.look.show(builder.context, picker,
                v -> builder.listener.onOptionsSelect(picker.getValue(), 0, 0, v));
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final PickerDialog look = new PickerDialog();
        private int selected;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Outer mask colour: the plain dialog keeps the window's own dim. */
        public Builder setBackgroundId(int color) {
            return this;
        }

        /** Title text colour. */
        public Builder setTitleColor(int color) {
            look.titleColor = color;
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

        /** Option text size: the NumberPicker keeps its own. */
        public Builder setContentTextSize(int size) {
            return this;
        }

        /** Divider colour: the NumberPicker keeps its own. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** The index the picker opens on. */
        public Builder setSelectOptions(int option1) {
            selected = option1;
            return this;
        }

        /** Centred dialog (true) or at the bottom of the screen (false). */
        public Builder isDialog(boolean isDialog) {
            look.isDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
