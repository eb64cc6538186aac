/*
 * Grid adapter for the keypad: each cell is a TextView showing the key label from the shared list,
 * and recycled views are reused. Positions 9 and 11 get the function-key background, and 11 shows
 * a fixed delete label instead of its stored one. The keyboard view owns the list, so the adapter
 * and the keypad click handler read the same entries.
 */
package com.briroza.qclibrary.view.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briroza.qww.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 数字键盘的按键：位置 0-8 为 1-9，9 空白，10 为 0，11 为删除
 */
public class KeyBoardAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Map<String, String>> valueList;

    public KeyBoardAdapter(Context context, ArrayList<Map<String, String>> valueList) {
        this.context = context;
        this.valueList = valueList;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView key = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_virtual_keyboard, parent, false));
        // Recycled cells are restyled every time, so a reused cell never keeps the wrong
        // background.
        boolean function = position == 9 || position == 11;
        key.setText(position == 11 ? "删除" : valueList.get(position).get("name"));
        key.setBackgroundResource(function ? R.drawable.keyboard_key_fn : R.drawable.keyboard_key);
        return key;
    }
}
