/*
 * Base fragment that gets its root view from the subclass, binds annotated fields against it and
 * then calls initView. The root view is kept so the bar and helper methods can look up views
 * later. They only work after onCreateView, and only when the layout contains the bar ids.
 */
package com.cyroza.android.engineer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.utils.BaseUtil;

import butterknife.ButterKnife;

/**
 * Fragment基类：子类在 setLayoutView 中给出布局，绑定控件后调用 initView()；
 * 布局里带标题栏（layout_bar）时可用标题栏方法
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    protected abstract View setLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must return a non-null root, because binding and the bar lookups both
        // search inside it.
        rootView = setLayoutView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected void initView() {
    }

    /**
     * The view is looked up again on each call instead of being stored.
     */
    public void setBarTitle(String title) {
        ((TextView) rootView.findViewById(R.id.tv_barTitle)).setText(title);
    }

    public void setBarLeftBtnInVisibile() {
        rootView.findViewById(R.id.btn_barLeft).setVisibility(View.INVISIBLE);
    }

    public void showShortToast(String text) {
        // getActivity() is used as the context, so the fragment must be attached.
        BaseUtil.showToast(getActivity(), text);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
