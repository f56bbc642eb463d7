/*
 * Immutable value pair of a passed count and a total, compared and hashed by both fields.
 */
package app.engagement;

public final class ExamBestAttemptResult {
    private final int passed;

    private final int total;

    public ExamBestAttemptResult(int passed, int total) {
        this.passed = passed;
        this.total = total;
    }

    public final int passed() {
        return passed;
    }

    public final int total() {
        return total;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ExamBestAttemptResult))
            return false;

        ExamBestAttemptResult that = (ExamBestAttemptResult) other;

        if (this.passed != that.passed)
            return false;
        if (this.total != that.total)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, so passed 3 and total 5 give 31*3+5 = 98.
        // Equal pairs always hash alike, which keeps hashCode consistent with equals.
        int result = passed;
        result = 31 * result + total;
        return result;
    }

    @Override
    public String toString() {
        return "ExamBestAttemptResult(passed=" + passed + ", total=" + total + ")";
    }
}
