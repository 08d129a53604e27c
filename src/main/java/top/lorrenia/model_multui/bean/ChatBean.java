/*
 * A plain mutable holder for one chat message's sender and content fields.
 */
package top.lorrenia.model_multui.bean;

public class ChatBean {
    public String nickName;
    public String avatar;


    public String txt;
    public String type;
    public String showNative;

}
