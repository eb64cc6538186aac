/*
 * Keypad panel that inflates its layout into itself, fills twelve key entries, each a map holding
 * a "name" label, and attaches them to the grid. It exposes the grid, the back bar and the entry
 * list so a host can add click handling. The host and the adapter share that one list.
 */
package com.briroza.qclibrary.view.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briroza.qww.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 数字键盘面板：顶部收起栏 + 3x4 按键
 */
public class VirtualKeyboardView extends LinearLayout {

    private final GridView gridView;
    private final RelativeLayout layoutBack;
    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_virtual_keyboard, this);
        gridView = findViewById(R.id.keyboard_grid);
        layoutBack = findViewById(R.id.keyboard_back_rl);
        // The order fixes each key's position: indexes 9 and 11 hold empty labels, and index 10
        // holds "0".
        String[] names = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};
        for (String name : names) {
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            valueList.add(map);
        }
        gridView.setAdapter(new KeyBoardAdapter(context, valueList));
    }

    public GridView getGridView() {
        return gridView;
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }
}
