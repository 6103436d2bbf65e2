/*
 * Lets an engineer re-assess a used device for recovery: it fetches the attribute groups for the
 * order and device, lists them, tracks which attributes are ticked and asks the server for a
 * price. loadData fills recoverMethodList and builds the adapter. The adapter's click handler
 * edits the select flags in that list and then expands the group after the clicked one. The submit
 * button runs submitRecoverMethod, which collects the selected ids and values from the same list,
 * requests the price and opens RecoverPriceActivity with them. When that screen ends with
 * RESULT_OK, this one finishes too.
 */
package com.cyroza.android.engineer.activity.main.order.recover;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.clean.RecyclerAdapter_Recover_Method;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_Recover_Reset;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.RecoverMethodResponse;
import com.cyroza.android.engineer.common.jsonbean.response.RecoverPriceResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 二手回收重新评估 类
 */

public class ResetRecoverActivity extends BaseActivity {

   @BindView(R.id.rv_data)
   RecyclerView                     rv_data;

   private String                    orderId;    //工单id

   /**
    * Set only after a 200 load; the click handler changes the select flags on its items and
    * submitRecoverMethod reads them.
    */
   private List<RecoverMethodResponse> recoverMethodList;

   private String                    orderPro;    //型号

   private RecyclerAdapter_Recover_Method adapter;

   /**
    * Holds the latest loading dialog; each request replaces it, and its callbacks dismiss whatever
    * is stored here when they run.
    */
   private Dialog dialog;

   @Override
   protected void onCreate(Bundle savedInstanceState){
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_reset_recover);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data){
      super.onActivityResult(requestCode, resultCode, data);
      // RESULT_OK is the result RecoverPriceActivity sets after a successful submit; a back press
      // there gives 0 and keeps this screen open. Finishing here returns 0, on which the order
      // detail reloads.
      if (resultCode == RESULT_OK){
         setResult(0);
         finish();
      }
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
      // The layout manager is set here; the adapter is attached only once loading succeeds.
      rv_data.setLayoutManager(new LinearLayoutManager(this));
   }

   @Override
   protected void initData(){
      super.initData();
      orderId = getIntent().getStringExtra("orderId");
      orderPro = getIntent().getStringExtra("orderPro");
      setBarTitle(orderPro);
      loadData();
   }

   private void loadData(){
      dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener(){
         public void onCancel(DialogInterface dialog){
         }
      });
      Map<String, String> params = new HashMap<>();
      params.put("orderId", orderId);
      // deviceId is read straight from the intent and not kept in a field, as only this request
      // uses it.
      params.put("deviceId", getIntent().getStringExtra("deviceId"));
      GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_RECOVER_RESET, params, new GomeGJCallBack(){
         @Override
         public void onError(Call call, Exception e, int id){
            // On failure no adapter is attached, so the list stays empty.
            showShortToast("服务器连接失败，请稍后再试");
            dialog.dismiss();
         }

         @Override
         public void onResponse(String response, int id){
            dialog.dismiss();
            if (BaseUtil.valLogin(ResetRecoverActivity.this, response)) {
               BaseResultBean<List<RecoverMethodResponse>> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<List<RecoverMethodResponse>>>() {
               });
               if (resultBean.getRpco() == 200) {
                  recoverMethodList = resultBean.getBody();
                  adapter = new RecyclerAdapter_Recover_Method(ResetRecoverActivity.this, recoverMethodList);
                  adapter.setItemClickListener_recover_reset(new ItemClickListener_Recover_Reset(){
                     @Override
                     public void onClick(RecoverMethodResponse.DeviceRecycleAttributeBeanBean attributeBeanBean, boolean isChecked){

                        // Finds the group holding the clicked item by comparing ids. The break
                        // only leaves the item loop, so the outer loop keeps scanning; if an id
                        // repeats in a later group, that group is updated too and clickPosition
                        // ends at it.
                        int clickPosition = -1;
                        for (int i = 0; i < recoverMethodList.size(); i++) {
                           for (int j = 0; j < recoverMethodList.get(i).getDeviceRecycleAttributeBean().size(); j++) {
                              if (recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(j).getId() == attributeBeanBean.getId()) {
                                 clickPosition = i;
                                 // Groups of type 2 allow several choices: the item is set to the
                                 // opposite of isChecked, so isChecked false makes it selected
                                 // while other items keep their state.
                                 if (recoverMethodList.get(i).getType() == 2){
                                    recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(j).setSelect(!isChecked);
                                 }else {
                                    // Every other type is single choice: clicking an item passed
                                    // in as checked just clears it.
                                    if (isChecked){
                                       recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(j).setSelect(!isChecked);
                                    }else {
                                       // Clicking an unchecked item selects it and clears the rest
                                       // of its group; with A, B, C and B selected, a click on A
                                       // leaves A true and B, C false.
                                       for (int k = 0; k < recoverMethodList.get(i).getDeviceRecycleAttributeBean().size(); k++) {
                                          if (recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(k).getId() == attributeBeanBean.getId()){
                                             recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(k).setSelect(true);
                                          }else {
                                             recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(k).setSelect(false);
                                          }
                                       }
                                    }
                                 }
                                 break;
                              }
                           }
                        }
                        // Refreshes every row, so cleared siblings redraw as well as the clicked
                        // item.
                        adapter.notifyDataSetChanged();
                        //加载出下一级评估
                        if (clickPosition != -1 && clickPosition != recoverMethodList.size() - 1){
                           adapter.getItemClickListener().onExpandChildren(recoverMethodList.get(clickPosition + 1));
                        }
                     }
                  });
                  // The adapter is attached only on code 200; other codes show the server message
                  // and leave the list empty.
                  rv_data.setAdapter(adapter);
               } else {
                  showShortToast(resultBean.getMsg());
               }
            }
         }
      });
   }

   /**
    * The loading dialog opens before the selection is read; an empty selection still sends the
    * request, with attrIds empty.
    */
   private void submitRecoverMethod(){
      dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener(){
         public void onCancel(DialogInterface dialog){
         }
      });
      //id集合
      final List<Integer> attrIdsList = new ArrayList<>();
      //attrValue集合
      final List<String> attrValuesList = new ArrayList<>();
      // Only selected items in groups whose showType equals ITEM_TYPE_PARENT are sent. A null
      // list, before loading finishes, leaves both lists empty.
      if (recoverMethodList != null){
         for (int i = 0; i < recoverMethodList.size(); i++){
            for (int j = 0; j < recoverMethodList.get(i).getDeviceRecycleAttributeBean().size(); j++){
               if (recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(j).isSelect() &&
                       recoverMethodList.get(i).getShowType() == RecyclerAdapter_Recover_Method.ITEM_TYPE_PARENT){
                  attrIdsList.add(recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(j).getId());
                  attrValuesList.add(recoverMethodList.get(i).getDeviceRecycleAttributeBean().get(j).getAttributeValue());
               }
            }
         }
      }
      //把id 用逗号分割
      String attrIds = "";
      // Joins ids in list order with commas and no trailing comma: [12, 5] becomes "12,5", and no
      // selection gives an empty string.
      for (int i = 0; i<attrIdsList.size(); i++){
         if (i == 0){
            attrIds = attrIds + String.valueOf(attrIdsList.get(i));
         }else {
            attrIds = attrIds + ","+ String.valueOf(attrIdsList.get(i));
         }
      }
      Map<String, String> params = new HashMap<>();
      params.put("orderId", orderId);
      params.put("attrIds", attrIds);
      // attrIds is reassigned in the loop, so the anonymous callback needs this final copy.
      final String finalAttrIds = attrIds;
      GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_RECOVER_PRICE, params, new GomeGJCallBack(){
         @Override
         public void onError(Call call, Exception e, int id){
            dialog.dismiss();
         }

         @Override
         public void onResponse(String response, int id){
            dialog.dismiss();
            if (BaseUtil.valLogin(ResetRecoverActivity.this, response)) {
               BaseResultBean<RecoverPriceResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<RecoverPriceResponse>>() {
               });
               if (resultBean.getRpco() == 200) {
                  Bundle bundle = new Bundle();
                  bundle.putString("attrIds", finalAttrIds);
                  // Values are joined with "|" only after a 200 reply, in the same order as the
                  // ids: ["Good", "Cracked"] becomes "Good|Cracked".
                  String attrValues = "";
                  //把attrValue 用竖线分割
                  for (int i = 0; i<attrValuesList.size(); i++){
                     if (i == 0){
                        attrValues = attrValuesList.get(i);
                     }else {
                        attrValues = attrValues + "|"+ attrValuesList.get(i);
                     }
                  }
                  bundle.putString("attrValues", attrValues);
                  bundle.putString("orderId", orderId);
                  bundle.putString("orderPro", orderPro);
                  // The server price becomes the suggested value prefilled on the next screen.
                  bundle.putString("price", resultBean.getBody().getPrice());
                  // onActivityResult does not check request code 0; it reacts only to the result
                  // code.
                  openActivityForResult(RecoverPriceActivity.class, bundle ,0);
               } else {
                  showShortToast(resultBean.getMsg());
               }
            }
         }
      });

   }

   @OnClick(R.id.btnSubmit)
   public void onClick(View view){
      // Only btnSubmit is bound here, so the switch has one case.
      switch (view.getId()) {
         case R.id.btnSubmit:
            submitRecoverMethod();
            break;
      }
   }
}
