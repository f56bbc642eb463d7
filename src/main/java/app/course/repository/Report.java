/*
 * Holds one stored report row: its guid, the card, training, post and task guids it refers to, its
 * key, timestamp, sent flag, specialCSV text and version, read back through getters.
 */
package app.course.repository;

public class Report {
    /**
     * Primitive and not final: a null guid passed to the constructor leaves it at 0, which the
     * insert statement later writes as NULL.
     */
    private long guid;
    private final String cardGuid;
    private final String trainingGuid;
    private final String  postGuid;
    private final String taskGuid;
    private final String reportKey;
    private final Long timestamp;
    private final Boolean sent;
    private final String specialCSV;
    private final int version;

    /**
     * postGuid comes before taskGuid here; all five are plain strings, so swapped arguments still
     * compile.
     */
    public Report(Long guid, String cardGuid, String trainingGuid, String postGuid, String taskGuid, String reportKey, Long timestamp, Boolean sent, String specialCSV, int version) {
        if(guid!=null)
            this.guid = guid;
        this.cardGuid = cardGuid;
        this.trainingGuid = trainingGuid;
        this.postGuid = postGuid;
        this.taskGuid = taskGuid;
        this.reportKey = reportKey;
        this.timestamp = timestamp;
        this.sent = sent;
        this.specialCSV = specialCSV;
        this.version = version;
    }

    public String getCardGuid() {
        return cardGuid;
    }

    public long getGuid() {
        return guid;
    }

    public String getPostGuid() {
        return postGuid;
    }

    public String getReportKey() {
        return reportKey;
    }

    public String getSpecialCSV() {
        return specialCSV;
    }

    public String getTaskGuid() {
        return taskGuid;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTrainingGuid() {
        return trainingGuid;
    }

    public int getVersion() {
        return version;
    }

    public Boolean getSent() {
        return sent;
    }
}
