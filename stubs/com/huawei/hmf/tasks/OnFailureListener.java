package com.huawei.hmf.tasks;

/** Stand-in for Huawei HMF tasks' OnFailureListener (HMS core is not served). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
