/*
 * Callback for the success, failure and progress of a task, keyed by task type.
 */
package com.raldadex.common.listener;

public interface GoBackListener {

    void SuccessBack(int taskType, Object result);

    void FailBack(int taskType, Object result);

    void ProgressBack(int taskType, Object result);

}
