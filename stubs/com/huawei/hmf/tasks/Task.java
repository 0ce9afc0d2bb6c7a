package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei HMF's Task (HMS core is not served). Holds one outcome, a result or an
 * exception; listeners run on the main thread, also when they are added after completion.
 */
public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (complete) {
            if (exception == null) {
                final TResult r = result;
                mainHandler.post(() -> listener.onSuccess(r));
            }
        } else {
            successListeners.add(listener);
        }
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (complete) {
            if (exception != null) {
                final Exception e = exception;
                mainHandler.post(() -> listener.onFailure(e));
            }
        } else {
            failureListeners.add(listener);
        }
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Completes the task with a result (used by the stand-in analyzers). */
    public synchronized void setResult(TResult r) {
        if (complete) return;
        complete = true;
        result = r;
        for (OnSuccessListener<TResult> l : successListeners) {
            mainHandler.post(() -> l.onSuccess(r));
        }
        successListeners.clear();
        failureListeners.clear();
    }

    /** Completes the task with a failure (used by the stand-in analyzers). */
    public synchronized void setException(Exception e) {
        if (complete) return;
        complete = true;
        exception = e;
        for (OnFailureListener l : failureListeners) {
            mainHandler.post(() -> l.onFailure(e));
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
