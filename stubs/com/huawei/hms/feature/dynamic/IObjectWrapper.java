package com.huawei.hms.feature.dynamic;

/** Stands in for the maker's dynamic-module kit (not served): an object handed across a module boundary. */
public interface IObjectWrapper {
}
