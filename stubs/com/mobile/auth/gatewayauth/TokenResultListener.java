// Stand-in for Aliyun one-key login's token listener (not served). Java, so Kotlin callers may override with String or String?.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
