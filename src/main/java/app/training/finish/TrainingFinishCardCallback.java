package app.training.finish;

/**
 * Receives the user's actions from the finish card view holder.
 */
public interface TrainingFinishCardCallback {
    /**
     * Function called when user rated lesson.
     *
     * @param grade User's grade
     */
    void onRated(int grade);

    /**
     * Function called when user clicked Next action.
     */
    void onNextClicked();
}
