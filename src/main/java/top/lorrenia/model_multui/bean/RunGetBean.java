/*
 * Plain string fields filled from JSON and shown by RunGetAdapter.
 */
package top.lorrenia.model_multui.bean;

/**
 * One errand-coupon purchase from /api/run/userRunGetInfo "list" (status "0" = not paid yet).
 */
public class RunGetBean {
    public String num;
    public String payPrice;
    public String status;
    public String createTime;
}
