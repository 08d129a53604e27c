/* Stand-in for the Kwai auth SDK (not served by any registry): an auth answer carrying the code. */
package com.kwai.auth.common;

public class InternalResponse {
    private final boolean success;
    private final String code;

    public InternalResponse(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
