/* Stand-in for the device-security SDK (not served by any registry): init result callback. */
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
