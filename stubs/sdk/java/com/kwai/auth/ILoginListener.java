/* Stand-in for the Kwai auth SDK (not served by any registry): auth result callbacks. */
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

public interface ILoginListener {
    void onSuccess(InternalResponse response);

    void onFailed(String message, int code, String method);

    void onCancel();
}
