/*
 * Entry screen that starts the push service and sends a user without a stored login to the login
 * screen. Otherwise it hosts the order, message and personal fragments in one container and
 * switches them by hiding and showing, so hidden ones keep their views. The fragments field stays
 * null after the early exit, and the later callbacks check it before touching fragments or the
 * receiver.
 */
package com.cyroza.android.engineer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.cyroza.android.engineer.activity.main.message.MessageFragment;
import com.cyroza.android.engineer.activity.main.order.OrderFragment;
import com.cyroza.android.engineer.activity.main.pserson.PersonFragment;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;

/**
 * 启动页与首页：未登录时打开登录页；已登录时显示 订单 / 消息 / 我的 三个页签
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Any broadcast with this action reloads the message list while the receiver is registered,
     * which is from the end of onCreate until onDestroy.
     */
    public static final String ACTION_NEW_MESSAGE = "com.cyroza.android.engineer.MainActivity.newMessage";

    private TextView tv_messageCount;
    /**
     * Indexed like fragments: 0 orders, 1 messages, 2 personal. showTab walks both arrays with one
     * index, so they must stay the same length.
     */
    private TextView[] tabs;
    private OrderFragment orderFragment;
    private MessageFragment messageFragment;
    private PersonFragment personFragment;
    private Fragment[] fragments;

    /**
     * 订单页签选择的订单类型，null 表示全部
     */
    private Integer selectOrderType = null;

    // 收到推送的新消息时刷新消息列表
    private BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            messageFragment.setRefAndLoad();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 推送绑定得到的 channelId 在登录时提交
        PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, GomeGJConfig.PUSH_API_KEY);
        // This returns before any layout, fragment or receiver is set up for this instance.
        if (!SharedPreferencesUtil.getPrefBoolean("isLogin", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        tv_messageCount = (TextView) findViewById(R.id.tv_messageCount);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tabOrder), (TextView) findViewById(R.id.tv_tabMessage),
                (TextView) findViewById(R.id.tv_tabPerson)};
        orderFragment = new OrderFragment();
        messageFragment = new MessageFragment();
        personFragment = new PersonFragment();
        fragments = new Fragment[]{orderFragment, messageFragment, personFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_main, fragment);
        }
        // commitNow applies the adds at once, so showTab's transaction and the loads in
        // onPostCreate act on fragments that are already added.
        transaction.commitNow();
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
        registerReceiver(newMessageReceiver, new IntentFilter(ACTION_NEW_MESSAGE));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 页签的视图在 onStart 中创建，之后再加载消息和个人数据
        if (fragments != null) {
            messageFragment.setRefAndLoad();
            personFragment.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped after the early login exit, because the receiver was never registered and
        // unregisterReceiver throws for an unregistered receiver.
        if (fragments != null) {
            unregisterReceiver(newMessageReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
        // The personal tab reloads its data on every tap, even when it is already shown.
        if (v == tabs[2]) {
            personFragment.loadData();
        }
    }

    private void showTab(int index) {
        // One transaction shows the chosen fragment and hides the rest, and it marks only the
        // matching tab as selected. For example, index 1 shows messages and hides orders and
        // personal.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        transaction.commitNow();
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
        // A count of zero or less hides the badge: 5 shows "5", while -1 sets the text "-1" but
        // hides it.
        tv_messageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
