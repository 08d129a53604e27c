/* Stand-in for the device-security SDK (not served by any registry): a device token and its result code (10000 = OK). */
package net.security.device.api;

public class SecurityToken {
    public int code;
    public String token;

    public SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
