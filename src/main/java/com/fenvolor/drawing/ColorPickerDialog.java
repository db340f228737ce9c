/*
 * Builds a dialog of colour swatches from the fixed COLORS table. Each swatch is a plain View
 * whose GradientDrawable background fills with its colour and has a dark grey frame. A click
 * reports the colour to the listener and then dismisses the dialog. The frame width, the swatch
 * size and the margins all come from one density-scaled size, so the grid keeps its proportions on
 * every screen.
 */
package com.fenvolor.drawing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;

/**
 * A dialog of colour swatches. The initial colour's swatch has a thick frame; a tap on a swatch
 * hands its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0, 0xFF795548};

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 48 dp in pixels: at density 2.0 this is 96 px, so the thick frame and each margin are 96
        // / 8 = 12 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);

        GridLayout grid = new GridLayout(context);
        // Five columns over the ten colours give two rows.
        grid.setColumnCount(5);
        for (final int color : COLORS) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(color);
            // Only a colour equal to initialColor gets the thick frame. If initialColor is not in
            // the table, every swatch keeps the 1 px frame.
            swatch.setStroke(color == initialColor ? size / 8 : 1, Color.DKGRAY);

            View view = new View(context);
            view.setBackground(swatch);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it gets the colour while the dialog is
                    // still showing.
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(view, params);
        }
        setContentView(grid);
    }
}
