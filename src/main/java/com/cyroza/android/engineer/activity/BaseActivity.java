/*
 * Base screen that wraps every subclass layout under a shared title bar and gives small helpers
 * for the bar, toasts and starting activities. Everything depends on setContentView(int). It
 * builds the bar, binds annotated fields and then runs the three hooks in order, so the bar
 * setters only work after it has run.
 */
package com.cyroza.android.engineer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.utils.BaseUtil;

import butterknife.ButterKnife;

/**
 * 页面基类：标题栏在上，页面内容在下；setContentView 之后绑定控件并依次调用
 * initView()、initData()、initListener()
 */
public class BaseActivity extends AppCompatActivity {

    private View rel_bar;
    private View v_barLine;
    private TextView btn_barLeft;
    private TextView tv_barTitle;
    private TextView tv_barRight;

    @Override
    public void setContentView(int layoutResID) {
        // The base layout is always set first, and the subclass layout is inflated into its
        // content frame, so both hierarchies exist before any lookups.
        super.setContentView(R.layout.activity_base);
        FrameLayout fl_content = (FrameLayout) findViewById(R.id.fl_content);
        getLayoutInflater().inflate(layoutResID, fl_content, true);
        rel_bar = findViewById(R.id.rel_bar);
        v_barLine = findViewById(R.id.v_barLine);
        btn_barLeft = (TextView) findViewById(R.id.btn_barLeft);
        tv_barTitle = (TextView) findViewById(R.id.tv_barTitle);
        tv_barRight = (TextView) findViewById(R.id.tv_barRight);
        // By default the left bar button closes the screen; setBarLeftBtnClick replaces this
        // behavior.
        btn_barLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Binding happens after both layouts are inflated so that annotated fields in the subclass
        // layout resolve. The hooks run inside setContentView, so state a subclass sets after that
        // call is not yet there when they run.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public void setBarTitle(String title) {
        tv_barTitle.setText(title);
    }

    public void setBarTitleColor(int color) {
        tv_barTitle.setTextColor(color);
    }

    public void setBarLeftBtnClick(View.OnClickListener listener) {
        btn_barLeft.setOnClickListener(listener);
    }

    /**
     * INVISIBLE keeps the button's space, so the title does not shift.
     */
    public void setBarLeftBtnInVisibile() {
        btn_barLeft.setVisibility(View.INVISIBLE);
    }

    /**
     * Setting the text also makes the button visible.
     */
    public void setBarRightBtnText(String text) {
        tv_barRight.setText(text);
        tv_barRight.setVisibility(View.VISIBLE);
    }

    public void setBarRightBtnClick(View.OnClickListener listener) {
        tv_barRight.setOnClickListener(listener);
    }

    public void setBarBackgroundResource(int resId) {
        rel_bar.setBackgroundResource(resId);
    }

    public void setBarLineBackgroundResource(int resId) {
        v_barLine.setBackgroundResource(resId);
    }

    public void showShortToast(String text) {
        BaseUtil.showToast(this, text);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back through onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }
}
