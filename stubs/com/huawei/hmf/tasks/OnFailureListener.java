package com.huawei.hmf.tasks;

/** Stands in for the maker's task library (not served): told the exception a task failed with. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
