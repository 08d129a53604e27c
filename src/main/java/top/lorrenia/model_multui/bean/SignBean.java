/*
 * Plain string fields read by RewardSignAdapter, which compares sign with "1".
 */
package top.lorrenia.model_multui.bean;

/**
 * One day of the sign-in strip: sign "1" when that day is signed, coin the day's points.
 */
public class SignBean {
    public String sign;
    public String coin;
}
