// Stand-in for StepStone's RatingDialogListener: what the rating dialog reports to its activity.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
