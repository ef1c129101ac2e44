package e.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Small working replacement (stubs/) for a colour picker dialog under its shrunk name. The dialog
 * (field a) has a bar for each channel (alpha too where it is supported) over a swatch of the
 * colour; OK hands the colour to h.a, Cancel calls h.b.
 */
public class a_2 {

    public final AlertDialog a;
    public final SeekBar[] bars;
    public int color;

    public a_2(Context context, int initialColor, boolean supportsAlpha, final h listener) {
        color = supportsAlpha ? initialColor : initialColor | 0xFF000000;
        final View swatch = new View(context);
        swatch.setMinimumHeight(120);
        swatch.setBackgroundColor(color);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        int[] shifts = supportsAlpha ? new int[]{24, 16, 8, 0} : new int[]{16, 8, 0};
        bars = new SeekBar[shifts.length];
        for (int n = 0; n < shifts.length; n++) {
            final int shift = shifts[n];
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress((color >>> shift) & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    swatch.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bars[n] = bar;
            layout.addView(bar);
        }
        a = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.a(a_2.this, color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.b(a_2.this);
                    }
                })
                .create();
    }

    public interface h {
        void a(a_2 dialog, int color);

        void b(a_2 dialog);
    }
}
