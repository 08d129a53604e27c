/*
 * Carries no fields; its type alone is the message.
 */
package top.lorrenia.model_ui.bean;

public class NeedLoginEvent {
}
