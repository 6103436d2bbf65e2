/*
 * Builds one custom repair method from three typed fields and returns it to
 * AddRepairMethodActivity as JSON under "customMethod" with result code 0. The submit click checks
 * that price, fault and method text are each non-blank before createCustomMethod serializes them
 * and finishes.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;

public class CustomRepairMethodActivity extends BaseActivity{

    @BindView(R.id.et_fault)
    EditText et_fault;

    @BindView(R.id.et_method)
    EditText et_method;

    @BindView(R.id.et_price)
    EditText et_price;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_repair_method);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("自定义维修方案");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Every field is read as trimmed text; the price stays a string and is not parsed as a number.
     */
    private void createCustomMethod(){
        OrderMethodResponse orderMethodResponse = new OrderMethodResponse();
        orderMethodResponse.setPrice(et_price.getText().toString().trim());
        // The id is the current time in milliseconds as a decimal string, so two methods made in
        // the same millisecond would share an id.
        orderMethodResponse.setId(""+System.currentTimeMillis());
        orderMethodResponse.setType(2);
        // refId and groupId are fixed at 0 and type at 2, unlike server methods, whose refId comes
        // from their numeric id.
        orderMethodResponse.setRefId(0);
        orderMethodResponse.setGroupId(0);
        orderMethodResponse.setName(et_fault.getText().toString().trim());
        orderMethodResponse.setSolution(et_method.getText().toString().trim());

        Intent intent = new Intent();
        intent.putExtra("customMethod", JSON.toJSONString(orderMethodResponse));
        setResult(0,intent);
        finish();
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view){
        switch (view.getId()){
            //提交
            case R.id.btn_submit:
                // Fields are checked in order price, fault, method; the first blank one shows its
                // toast and nothing is returned, so all three must be non-blank after trimming.
                if(et_price.getText().toString().trim().equals("")){
                    showShortToast("请输入金额后提交");
                }else if( et_fault.getText().toString().trim().equals("")){
                    showShortToast("请输入故障内容");
                }else if(et_method.getText().toString().trim().equals("")){
                    showShortToast("请输入维修方案");
                }else{
                    createCustomMethod();
                }
                break;
        }
    }
}
