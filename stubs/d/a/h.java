package d.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Small working replacement (stubs/) for a rate dialog under its shrunk name: a title, a message,
 * a rating bar of the given number of stars in the given colour; the positive button shows the
 * success message, the negative one closes.
 */
public class h {

    public static AlertDialog a(final Activity activity, String title, String message, String positive,
                                String negative, final String success, int color, int stars) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(stars);
        ratingBar.setStepSize(1);
        ratingBar.setProgressTintList(ColorStateList.valueOf(color));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(ratingBar)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, success, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(negative, null)
                .create();
        dialog.show();
        return dialog;
    }
}
