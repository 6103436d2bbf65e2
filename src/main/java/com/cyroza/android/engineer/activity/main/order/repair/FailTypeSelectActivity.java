/*
 * Loads the failure reasons for an order and lets the user pick one. initView sets the list's
 * layout manager, and initData starts the request with the orderId and orderType taken from the
 * intent. On rpco 200 the returned strings fill an adapter; selecting one finishes the screen with
 * result code 1 and the chosen text under "data".
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Fail_Type;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FailTypeSelectActivity extends BaseActivity{
	@BindView(R.id.rv_failType)
	RecyclerView rv_failType;

	/**
	 * Loading dialog shown while the request runs; both callbacks dismiss it.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fail_type_select);
	}

	@Override
	protected void initView() {
		super.initView();
		setBarTitle("选择失败原因");
		setBarLeftBtnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// The layout manager is set here, before data arrives; the adapter is attached only after
		// a successful response.
		rv_failType.setLayoutManager(new LinearLayoutManager(this));

	}

	@Override
	protected void initData() {
		super.initData();
        loadData();
	}

	private void loadData(){
		// The cancel listener is empty, so cancelling the dialog does not stop the request.
		dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) { }
		});
		Map<String,String> params = new HashMap<>();
		params.put("orderId",getIntent().getStringExtra("orderId"));
		// The int extra becomes a string query value, and 0 is used when it is absent; for example
		// orderType 3 is sent as "3".
		params.put("orderType",""+getIntent().getIntExtra("orderType",0));
		GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_FAIL_LIST,params,new GomeGJCallBack(){
			@Override
			public void onError(Call call, Exception e, int id) {
				// A failure only closes the dialog, with no message, and leaves the list empty.
				dialog.dismiss();
			}

			@Override
			public void onResponse(String response, int id) {
				// Dismissed before valLogin, so the dialog also closes when the response is
				// rejected.
				dialog.dismiss();
				if(!BaseUtil.valLogin(FailTypeSelectActivity.this, response)) return;
				BaseResultBean<List<String>> resultBean = JSON.parseObject(response,new TypeReference<BaseResultBean<List<String>>>(){});
				if(resultBean.getRpco() == 200){
					List<String> dataList = resultBean.getBody();
					RecyclerAdapter_Fail_Type adapter = new RecyclerAdapter_Fail_Type(FailTypeSelectActivity.this,dataList);
					adapter.setOnSelectListener(new RecyclerAdapter_Fail_Type.OnSelectListener() {
						@Override
						public void onSelect(String data) {
							Intent intent = new Intent();
							intent.putExtra("data",data);
							// Result code 1 with the chosen text is the only result this screen
							// sets; leaving by the back button sets none here.
							setResult(1,intent);
							finish();
						}
					});
					rv_failType.setAdapter(adapter);
				}else{
					// Any code other than 200 shows the server's message and adds no adapter.
					showShortToast(resultBean.getMsg());
				}
			}
		});
	}
}
