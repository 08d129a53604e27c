/*
 * Marquee factory for the scrolling notice bar, creating one TextView per notice string.
 */
package top.lorrenia.model_multui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;

import top.lorrenia.model_multui.R;

public class NewSimpleNoticeMF extends MarqueeFactory<TextView, String> {
    public NewSimpleNoticeMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(String data) {
        // Inflated with no parent, so the layout's root must itself be a TextView or the cast
        // fails; mContext is the context from the constructor.
        TextView mView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.newmarqueen_layout_notice_item, null);
        mView.setText(data);
        return mView;
    }
}
