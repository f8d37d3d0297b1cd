package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.common.network.http.ability.component.exception.NetworkException;
import com.huawei.hms.videoeditor.common.network.http.ability.component.exception.ParameterException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLProtocolException;

/**
 * the callback of the request, which can be used to get the result of the request
 */
public interface RequestCallback {
    /**
     * when the request is success,it can be called
     *
     * @param requestHolder the request you built
     */
    void onSuccess(RequestHolder requestHolder);

    /**
     * an SSL protocol exception occurs, this function will be called
     *
     * @param requestHolder the request you built
     * @param e the exception
     */
    void onFailure(RequestHolder requestHolder, SSLProtocolException e);

    /**
     * when the params is badly formatted,it will be called
     *
     * @param requestHolder the request you built
     * @param e the exception
     */
    void onFailure(RequestHolder requestHolder, ParameterException e);

    /**
     * if a time out occurs,  this function will be called
     *
     * @param requestHolder the request you built
     * @param e the exception
     */
    void onFailure(RequestHolder requestHolder, SocketTimeoutException e);

    /**
     * a IO Exception occurs, this function will be called
     *
     * @param requestHolder the request you built
     * @param e the exception
     */
    void onFailure(RequestHolder requestHolder, IOException e);

    /**
     * an unexpected throwable occurs, this function will be called
     *
     * @param requestHolder the request you built
     * @param e the throwable
     */
    void onFailure(RequestHolder requestHolder, Throwable e);

    /**
     * an exception occurs, this function will be called
     *
     * @param requestHolder the request you built
     * @param e the exception
     */
    void onFailure(RequestHolder requestHolder, Exception e);

    /**
     * a network exception occurs, this function will be called
     *
     * @param requestHolder the request you built
     * @param e the exception
     */
    void onFailure(RequestHolder requestHolder, NetworkException e);


    /**
     * called when the request finishes
     *
     * @param requestHolder the request you built
     */
    void onFinish(RequestHolder requestHolder);
}
