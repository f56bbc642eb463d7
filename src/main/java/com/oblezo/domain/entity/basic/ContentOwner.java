/*
 * Getter and setter pairs for the post, task and training ids an implementer links to.
 */
package com.oblezo.domain.entity.basic;

public interface ContentOwner {
    String getPostId();

    String getTaskId();

    String getTrainingId();

    void setPostId(String postId);

    void setTaskId(String taskId);

    void setTrainingId(String trainingId);
}
