package com.huawei.hmf.tasks;

/** Stands in for the maker's task library (not served): told a task's result. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
