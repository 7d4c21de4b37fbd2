/*
 * Callback that receives a background task's result once the task finishes.
 */
package com.beldaro.alc.task;

public interface AsyncTaskCompleteListener<T> {
    public void onTaskComplete(T result);
}
