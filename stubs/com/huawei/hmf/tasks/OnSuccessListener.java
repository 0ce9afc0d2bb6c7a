package com.huawei.hmf.tasks;

/** Stand-in for Huawei HMF tasks' OnSuccessListener (HMS core is not served). */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
