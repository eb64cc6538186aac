/*
 * Reuses AboutActivity's screen and request, changing only the title and the rich-text id sent.
 */
package com.briroza.qww.ui.mine;

/**
 * 帮助中心，与关于我们同一页面，富文本 id 4
 */
public class HelpActivity extends AboutActivity {

    @Override
    protected void initEventAndData() {
        titleBar.setTitle("帮助中心");
        getRichText(4);
    }
}
