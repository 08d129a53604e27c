/* Stand-in for the DuoYou OAID SDK (not served by any registry): OAID answer callbacks. */
package com.duoyou.oaid.api;

public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
