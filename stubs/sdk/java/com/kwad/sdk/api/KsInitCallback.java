/* Stand-in for the Kuaishou content SDK (not served by any registry): start callback. */
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
