/*
 * Binds chat rows: it picks a bundled avatar picture from the item's avatar name, shows the text,
 * name, red-packet or ad views according to the item type, and loads a native ad when showNative
 * is "1".
 */
package top.lorrenia.model_multui.adapter;

import cn.hutool.core.util.StrUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.bean.ChatBean;
import top.lorrenia.model_ui.base.ADUtils;

public class ChatListAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {
    public ChatListAdapter(int layoutResId, List<ChatBean> data) {
        super(layoutResId, data);
        // The field initializer of mIntegers runs before this constructor body, so the list
        // already exists here.
        mIntegers.add(R.drawable.ava2);
        mIntegers.add(R.drawable.ava6);
        mIntegers.add(R.drawable.ava1);
        mIntegers.add(R.drawable.ava4);
        mIntegers.add(R.drawable.ava11);
        mIntegers.add(R.drawable.ava9);
        mIntegers.add(R.drawable.ava3);
        mIntegers.add(R.drawable.ava10);
        mIntegers.add(R.drawable.ava5);
        mIntegers.add(R.drawable.ava7);
        mIntegers.add(R.drawable.ava8);
    }

    /**
     * The positions in this list follow the avatar number, not the file names: entry 0 is ava2 and
     * entry 4 is ava11.
     */
    private final ArrayList<Integer> mIntegers = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatBean dataBean) {
        String avatar = dataBean.avatar;
        String txt = dataBean.txt;
        String nickName = dataBean.nickName;
        String type = dataBean.type;
        String avatarNumber = avatar.replace("avatar", "");
        // The number after "avatar" counts from 1, so "avatar3" selects index 2, which is ava1,
        // and "avatar12" or "avatar0" is out of range.
        baseViewHolder.setImageResource(R.id.ivAvatar, mIntegers.get(Integer.parseInt(avatarNumber) - 1));
        baseViewHolder.setText(R.id.tvCode, txt);
        baseViewHolder.setText(R.id.tvName, nickName);
        // Each flag is true only for its own type, so type "1" shows the text, "2" the red-packet
        // block and "3" the ad slot, while the other two are hidden.
        baseViewHolder.setGone(R.id.tvCode, type.equals("1"));
        baseViewHolder.setGone(R.id.clRed, type.equals("2"));
        //AD
        baseViewHolder.setGone(R.id.adView, type.equals("3"));
        // The blank check keeps a null or empty showNative from reaching equals.
        if (StrUtil.isNotBlank(dataBean.showNative) && dataBean.showNative.equals("1")) {
            new ADUtils().showXinXiWidth(baseViewHolder.getView(R.id.adViewNative),250);
        }
    }
}
