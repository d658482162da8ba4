// Stand-in for StepStone's rating dialog: a plain dialog with a star bar, the note of the stars chosen
// and a comment field; its buttons report to the activity, a RatingDialogListener.
package com.stepstone.apprating;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppRatingDialog {
    private final Builder builder;
    private final FragmentActivity activity;

    private AppRatingDialog(Builder builder, FragmentActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    public void show() {
        RatingDialogListener listener = (RatingDialogListener) activity;
        TextView description = new TextView(activity);
        description.setText(builder.description);
        TextView note = new TextView(activity);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(builder.noteDescriptions.size());
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                note.setText(rating < 1 ? "" : builder.noteDescriptions.get((int) rating - 1)));
        stars.setRating(builder.defaultRating);
        EditText comment = new EditText(activity);
        comment.setHint(builder.hint);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(description);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        layout.addView(comment);
        // This stub builds a plain AlertDialog and shows it straight away. The StepStone library
        // instead shows its dialog as a DialogFragment through the activity's fragment manager.
        new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setView(layout)
                .setPositiveButton(builder.positiveButtonText, (dialog, which) ->
                        listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString()))
                .setNegativeButton(builder.negativeButtonText, (dialog, which) -> listener.onNegativeButtonClicked())
                .show();
    }

    public static class Builder {
        private String positiveButtonText;
        private String negativeButtonText;
        private List<String> noteDescriptions;
        private int defaultRating;
        private String title;
        private String description;
        private String hint;

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNoteDescriptions(List<String> noteDescriptions) {
            this.noteDescriptions = noteDescriptions;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(this, activity);
        }
    }
}
