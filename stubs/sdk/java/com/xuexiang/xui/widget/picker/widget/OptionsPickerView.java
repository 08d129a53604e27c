/* Stand-in for the XUI library (not served here): shows the options as a single-choice android.app.AlertDialog;
   tapping one reports it to the listener and closes the list. */
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private int mSelected;
    private List<T> mOptions = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int selected) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mSelected = selected;
    }

    public void setPicker(List<T> options) {
        mOptions = options;
    }

    public void show() {
        CharSequence[] items = new CharSequence[mOptions.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(mOptions.get(i));
        // Reports the choice on the first tap; the library's wheel picker reports it only when its
        // confirm button is pressed.
        AlertDialog.Builder b = new AlertDialog.Builder(mContext).setSingleChoiceItems(items, mSelected, (d, which) -> {
            mSelected = which;
            d.dismiss();
            mListener.onOptionsSelect(((AlertDialog) d).getListView(), which, 0, 0);
        });
        if (!TextUtils.isEmpty(mTitle)) b.setTitle(mTitle);
        b.show();
    }
}
