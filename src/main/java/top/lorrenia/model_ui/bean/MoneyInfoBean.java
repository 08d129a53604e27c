/*
 * Plain holder whose public fields callers read and write directly.
 */
package top.lorrenia.model_ui.bean;

/**
 * One withdrawal record of /api/pay/applyList (MoneyItemV2Adapter).
 */
public class MoneyInfoBean {
    public int applyStatus;
    public String payInfo;
    public String money;
    public String createTime;
}
