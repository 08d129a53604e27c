/*
 * Only carries LoginEvent, which WXEntryActivity posts after a successful login.
 */
package top.lorrenia.model_multui.activity;

/**
 * Holds the login event (no phone-login endpoint exists, so no screen of its own).
 */
public class LoginByCode {

    public static class LoginEvent {
    }
}
