/*
 * Shows the suggested price for the recovery attributes chosen on the previous screen and posts
 * the engineer's final price and remark for the order. initData reads several intent extras: the
 * order id, model text, attribute ids, attribute values and suggested price. It fills the title,
 * the assessment text and the price field, and keeps the ids and values in fields. The submit
 * button calls submitRecover, which sends those fields with the edited price and remark. On a 200
 * response the screen sets RESULT_OK and closes; otherwise the server message is shown.
 */
package com.cyroza.android.engineer.activity.main.order.recover;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 二手回收方法确认 类
 */

public class RecoverPriceActivity extends BaseActivity {

   /**
    * Filled by RecoverPriceActivity_ViewBinding; these three view fields hold null until binding
    * runs and again after unbind.
    */
   @BindView(R.id.tv_recoveryValue)
   TextView       tv_recoveryValue;
   @BindView(R.id.et_remark)
   EditText       et_remark;
   @BindView(R.id.et_price)
   EditText       et_price;

   private String  orderId;                  //工单id

   private String  orderPro;                 //型号，用于前台显示

   /**
    * Comma-joined ids built by ResetRecoverActivity, so ids 12 and 5 arrive as "12,5"; sent
    * unchanged as attrIds.
    */
   private String  attrIds;                  //选中的回收方法属性id

   /**
    * Values joined with "|" in the same order as the ids; shown in the assessment text and sent
    * under the attrNames key.
    */
   private String  attrValues;               //选中的回收方法属性值

   /**
    * Only prefills et_price; submit sends the field's current text, so a price the engineer types
    * replaces this one.
    */
   private String  price;                    //建议收货金额

   private Dialog dialog;

   @Override
   protected void onCreate(Bundle savedInstanceState){
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_recover_price);
   }

   @Override
   protected void initView(){
      super.initView();
      setBarLeftBtnClick(new View.OnClickListener(){
         @Override
         public void onClick(View view){
            onBackPressed();
         }
      });
   }

   @Override
   protected void initData(){
      super.initData();
      // Each extra is null when the launching bundle lacks that key.
      orderId = getIntent().getStringExtra("orderId");
      orderPro = getIntent().getStringExtra("orderPro");
      attrIds = getIntent().getStringExtra("attrIds");
      attrValues = getIntent().getStringExtra("attrValues");
      price = getIntent().getStringExtra("price");

      setBarTitle(orderPro);
      tv_recoveryValue.setText("评估：" + attrValues);
      et_price.setText(price);
   }

   private void submitRecover(){
      // Both callbacks dismiss this dialog; the cancel listener is empty, so cancelling adds no
      // step of its own.
      dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener(){
         public void onCancel(DialogInterface dialog){
         }
      });
      Map<String, String> params = new HashMap<>();
      params.put("orderId", orderId);
      params.put("attrIds", attrIds);
      params.put("attrNames", attrValues);
      params.put("price", et_price.getText().toString().trim());
      params.put("remark", et_remark.getText().toString().trim());
      GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_SUBMIT_RECOVER_METHOD, params, new GomeGJCallBack(){

         @Override
         public void onError(Call call, Exception e, int id){
            // A failed request only closes the dialog, leaving the screen open for another try.
            dialog.dismiss();
         }

         @Override
         public void onResponse(String response, int id){
            dialog.dismiss();
            // The body is parsed only when BaseUtil.valLogin returns true; otherwise nothing more
            // happens here.
            if (BaseUtil.valLogin(RecoverPriceActivity.this, response)) {
               BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
               });
               if (resultBean.getRpco() == 200) {
                  // RESULT_OK is what ResetRecoverActivity checks before finishing itself, so
                  // both screens close together after a successful submit, and not after a back
                  // press.
                  setResult(RESULT_OK);
                  finish();
               } else {
                  // A non-200 code keeps the screen open and shows the server's message.
                  showShortToast(resultBean.getMsg());
               }
            }
         }
      });
   }

   @OnClick(R.id.btn_submit)
   public void onClick(View view){
      // Only btn_submit is bound to this handler, so the switch has one case.
      switch (view.getId()) {
         case R.id.btn_submit:
            submitRecover();
            break;
      }
   }

}
