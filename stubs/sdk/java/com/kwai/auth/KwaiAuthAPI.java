/* Stand-in for the Kwai auth SDK (not served by any registry): the user agrees at once; the answer, a fresh code "ks<32 hex>", arrives on the main looper. */
package com.kwai.auth;

import android.app.Activity;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

import java.util.UUID;

import standin.sdk.StandIn;

public class KwaiAuthAPI {
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    public void sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        String code = "ks" + UUID.randomUUID().toString().replace("-", "");
        StandIn.post(() -> listener.onSuccess(new InternalResponse(true, code)));
    }
}
