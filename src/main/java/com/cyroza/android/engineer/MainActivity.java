package com.cyroza.android.engineer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;

/**
 * 启动页与首页：未登录时打开登录页；已登录时显示 订单 / 消息 / 我的 三个页签
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_tabOrder;
    private TextView tv_tabMessage;
    private TextView tv_tabPerson;
    private TextView tv_messageCount;
    private Fragment[] fragments;
    private TextView[] tabs;
    private int currentTab = -1;

    /**
     * 订单页签选择的订单类型，null 表示全部
     */
    private Integer selectOrderType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SharedPreferencesUtil.getPrefBoolean("isLogin", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        tv_tabOrder = (TextView) findViewById(R.id.tv_tabOrder);
        tv_tabMessage = (TextView) findViewById(R.id.tv_tabMessage);
        tv_tabPerson = (TextView) findViewById(R.id.tv_tabPerson);
        tv_messageCount = (TextView) findViewById(R.id.tv_messageCount);
        tabs = new TextView[]{tv_tabOrder, tv_tabMessage, tv_tabPerson};
        fragments = new Fragment[]{new Fragment(), new Fragment(), new Fragment()};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.fl_main, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        transaction.commitNow();
        currentTab = index;
    }

    public Integer getSelectOrderType() {
        return selectOrderType;
    }

    public void setSelectOrderType(Integer selectOrderType) {
        this.selectOrderType = selectOrderType;
    }

    /**
     * 消息页签上的未读数，0 时隐藏
     */
    public void setMessageCount(int count) {
        tv_messageCount.setText(String.valueOf(count));
        tv_messageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
