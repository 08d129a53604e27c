/* Stand-in for the Moku reward-wall SDK (not served by any registry): a start failure. */
package com.fendasz.moku.planet.exception;

public class MokuException extends Exception {
    public MokuException(String message) {
        super(message);
    }
}
