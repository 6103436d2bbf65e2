/*
 * Lets the user pick a visit date and a start and end hour for an order, then sends them to the
 * server and closes with a result. A date dialog fills `selectDoorDate`. Tapping the start or end
 * row builds a list of whole hours and shows it in a right-side drawer with one shared
 * RecyclerView. Each choice updates its label and calls `valCanSubmit()`, which enables the submit
 * button only when all three values are set. The row handlers make the user pick a date first,
 * then a start, then an end. Submitting converts date plus hour to epoch milliseconds, sends a GET
 * request, and on code 200 sets result 0 and finishes.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderDoorTime_Select;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.DateUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class OrderDoorTimeActivity extends BaseActivity {

    @BindView(R.id.tv_doorStartTime)
    TextView tv_doorStartTime;
    @BindView(R.id.tv_doorEndTime)
    TextView tv_doorEndTime;
    @BindView(R.id.tv_selectDoorDate)
    TextView tv_selectDoorDate;
    @BindView(R.id.rv_select)
    RecyclerView rv_select;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * The right-hand drawer holding `rv_select`; it opens for both the start and end lists, and
     * `tv_selectTitle` tells the user which one is shown.
     */
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.tv_selectTitle)
    TextView tv_selectTitle;

    /**
     * Current selections, null while unchosen: the date as "yyyy-MM-dd" from `onDateSet` and hours
     * as zero-padded "HH:00" strings from the lists built in `onClick`. Reset, the list callbacks
     * and `valCanSubmit` all read or write these.
     */
    String selectDoorStartTime = null;
    String selectDoorEndTime = null;
    String selectDoorDate = null;
    private String orderId;
    /**
     * Held in a field so the network callbacks in `submitOrderDoorTime` can dismiss the same
     * dialog they were started with.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_door_time);
    }

    @Override
    protected void initView() {
        super.initView();
        // One RecyclerView serves both hour lists; each tap on a row installs a fresh adapter
        // rather than updating the old one.
        rv_select.setLayoutManager(new LinearLayoutManager(this));

        setBarTitle("选择上门日期");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setBarRightBtnText("重置");
        setBarRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset returns all three selections to null and their labels to the grey "请选择"
                // placeholder, then `valCanSubmit` disables submit again.
                selectDoorStartTime = null;
                selectDoorEndTime = null;
                selectDoorDate = null;
                tv_selectDoorDate.setTextColor(getResources().getColor(R.color.gj_999999));
                tv_selectDoorDate.setText("请选择");
                tv_doorStartTime.setTextColor(getResources().getColor(R.color.gj_999999));
                tv_doorStartTime.setText("请选择");
                tv_doorEndTime.setTextColor(getResources().getColor(R.color.gj_999999));
                tv_doorEndTime.setText("请选择");
                valCanSubmit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The order id comes only from the launching intent; if the extra is absent, `orderId`
        // stays null and is sent as such.
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick({R.id.btnSubmit, R.id.linear_doorStartTime, R.id.linear_doorEndTime, R.id.linear_doorDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                //提交
                submitOrderDoorTime();
                break;
            case R.id.linear_doorStartTime:
                // The start list depends on whether the date is today, so without a date the user
                // is prompted and the date dialog opens instead of the drawer.
                if (selectDoorDate == null) {
                    showShortToast("请先选择上门日期");
                    showDoorDateDialog();
                    break;
                }

                // `IsToday` can throw ParseException; when it does, the trace is printed and no
                // drawer opens for this tap.
                Date date = DateUtil.fomatDate(selectDoorDate);
                try {
                    if (DateUtil.IsToday(date)) {
                        List<String> doorStarTime = new ArrayList<>();
                        Calendar c = Calendar.getInstance();
                        // For today the list starts at the next whole hour but never before 9. At
                        // 14:35 the hour is 14, so it starts at 15 and offers 15:00 through 19:00.
                        // At 07:10 the next hour, 8, is below 9, so it starts at 09:00. From 19:00
                        // on the start is 20, so the loop adds nothing and the drawer shows an
                        // empty list.
                        int start = 9;
                        if (c.get(Calendar.HOUR_OF_DAY) + 1 >= 9) {
                            start = c.get(Calendar.HOUR_OF_DAY) + 1;
                        }
                        for (int i = start; i <= 19; i++) {
                            // Single-digit hours get a leading zero, so 9 becomes "09:00". All
                            // entries then have the same width and compare as strings in hour
                            // order, which the `compareTo` check in `onSelect` depends on.
                            if (String.valueOf(i).length() == 1) {
                                doorStarTime.add("0" + i + ":00");
                            } else {
                                doorStarTime.add(i + ":00");
                            }
                        }

                        // The current start is passed so the adapter can show the existing choice
                        // among the rebuilt items.
                        RecyclerAdapter_OrderDoorTime_Select adapter = new RecyclerAdapter_OrderDoorTime_Select(this, doorStarTime, selectDoorStartTime);
                        adapter.setOnSelectClickListener(new RecyclerAdapter_OrderDoorTime_Select.OnSelectListener() {
                            @Override
                            public void onSelect(String doorTime) {
                                selectDoorStartTime = doorTime;
                                // An end hour not after the new start is cleared, to be chosen again.
                                if (selectDoorEndTime != null && selectDoorEndTime.compareTo(doorTime) <= 0) {
                                    selectDoorEndTime = null;
                                    tv_doorEndTime.setTextColor(getResources().getColor(R.color.gj_999999));
                                    tv_doorEndTime.setText("请选择");
                                }
                                tv_doorStartTime.setTextColor(getResources().getColor(R.color.gj_333333));
                                tv_doorStartTime.setText(selectDoorStartTime);
                                // Picking an item closes the drawer at once; `valCanSubmit` then
                                // re-checks the button, since the end may have been cleared just
                                // above.
                                drawerlayout.closeDrawer(Gravity.RIGHT);
                                valCanSubmit();
                            }
                        });
                        rv_select.setAdapter(adapter);

                        tv_selectTitle.setText("请选择开始时间");
                        // Opening only when closed lets a second tap swap the list in place while
                        // the drawer is already showing.
                        if (!drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                            drawerlayout.openDrawer(Gravity.RIGHT);
                        }

                    } else {
                        // For any other day, every hour from 09:00 to 19:00 is offered, eleven
                        // entries in all.
                        List<String> doorStarTime = new ArrayList<>();
                        for (int i = 9; i <= 19; i++) {
                            if (String.valueOf(i).length() == 1) {
                                doorStarTime.add("0" + i + ":00");
                            } else {
                                doorStarTime.add(i + ":00");
                            }
                        }

                        RecyclerAdapter_OrderDoorTime_Select adapter = new RecyclerAdapter_OrderDoorTime_Select(this, doorStarTime, selectDoorStartTime);
                        adapter.setOnSelectClickListener(new RecyclerAdapter_OrderDoorTime_Select.OnSelectListener() {
                            @Override
                            public void onSelect(String doorTime) {
                                selectDoorStartTime = doorTime;
                                // An end hour not after the new start is cleared, to be chosen again.
                                if (selectDoorEndTime != null && selectDoorEndTime.compareTo(doorTime) <= 0) {
                                    selectDoorEndTime = null;
                                    tv_doorEndTime.setTextColor(getResources().getColor(R.color.gj_999999));
                                    tv_doorEndTime.setText("请选择");
                                }
                                tv_doorStartTime.setTextColor(getResources().getColor(R.color.gj_333333));
                                tv_doorStartTime.setText(selectDoorStartTime);
                                drawerlayout.closeDrawer(Gravity.RIGHT);
                                valCanSubmit();
                            }
                        });
                        rv_select.setAdapter(adapter);

                        tv_selectTitle.setText("请选择开始时间");
                        if (!drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                            drawerlayout.openDrawer(Gravity.RIGHT);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.linear_doorEndTime:
                if (selectDoorDate == null) {
                    showShortToast("请先选择上门日期");
                    showDoorDateDialog();
                    break;
                }

                // The end list is built relative to the start hour, so it cannot be shown before a
                // start is chosen.
                if (selectDoorStartTime == null) {
                    showShortToast("请先选择开始时间");
                    break;
                }

                List<String> doorEndTime = new ArrayList<>();

                // Takes the hour part of "HH:00"; "09" parses to 9. The list begins one hour after
                // the start, so a 17:00 start offers 18:00 and 19:00, and a 19:00 start gives an
                // empty list.
                Integer startHour = Integer.parseInt(selectDoorStartTime.split(":")[0]);
                for (int i = startHour + 1; i <= 19; i++) {
                    if (String.valueOf(i).length() == 1) {
                        doorEndTime.add("0" + i + ":00");
                    } else {
                        doorEndTime.add(i + ":00");
                    }
                }

                RecyclerAdapter_OrderDoorTime_Select adapter = new RecyclerAdapter_OrderDoorTime_Select(this, doorEndTime, selectDoorEndTime);
                adapter.setOnSelectClickListener(new RecyclerAdapter_OrderDoorTime_Select.OnSelectListener() {
                    @Override
                    public void onSelect(String doorTime) {
                        // Unlike the start callback, choosing an end never touches the start,
                        // because this list only holds hours after it.
                        selectDoorEndTime = doorTime;
                        tv_doorEndTime.setTextColor(getResources().getColor(R.color.gj_333333));
                        tv_doorEndTime.setText(selectDoorEndTime);
                        drawerlayout.closeDrawer(Gravity.RIGHT);
                        valCanSubmit();
                    }
                });
                rv_select.setAdapter(adapter);

                tv_selectTitle.setText("请选择结束时间");
                if (!drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }

                break;
            case R.id.linear_doorDate:
                //选择上门日期
                showDoorDateDialog();
                break;
        }
    }

    /**
     * 提交订单上门日期
     */
    private void submitOrderDoorTime() {
        // Cancelling the dialog does nothing extra; each network callback dismisses it.
        loadingDialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        Map<String, String> params = new HashMap<>();

        params.put("orderId", orderId);
        // The order type defaults to 0 when the intent lacks it and is sent as its decimal string.
        params.put("orderType", getIntent().getIntExtra("orderType", 0) + "");
        String orderIdSub = getIntent().getStringExtra("orderIdSub");
        // The sub-order id is sent only when the launching intent supplied one.
        if (orderIdSub != null) {
            params.put("orderIdSub", orderIdSub);
        }

        // Joins the date and hour as "yyyy-MM-dd HH:00", parses it, and sends `getTime()`, epoch
        // milliseconds, as a decimal string. Submit is enabled only when all three selections are
        // non-null, so both values exist here.
        params.put("stime", DateUtil.fomatDateTimeNoSec(selectDoorDate + " " + selectDoorStartTime).getTime() + "");
        params.put("etime", DateUtil.fomatDateTimeNoSec(selectDoorDate + " " + selectDoorEndTime).getTime() + "");

        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_UPDATE_DOOR_TIME, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                loadingDialog.dismiss();
                // The body is parsed only when `BaseUtil.valLogin` accepts the response; otherwise
                // nothing more happens here.
                if (BaseUtil.valLogin(OrderDoorTimeActivity.this, response)) {
                    BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                    });
                    // Code 200 ends the screen with result code 0 for the caller; any other code
                    // shows the server's message and leaves the selections in place.
                    if (resultBean.getRpco() == 200) {
                        OrderDoorTimeActivity.this.setResult(0);
                        OrderDoorTimeActivity.this.finish();
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 选择上门日期
     */
    public void showDoorDateDialog() {
        // Today's date becomes the dialog's initial selection.
        Calendar d = Calendar.getInstance(Locale.CHINA);
        d.setTime(new Date());
        int year = d.get(Calendar.YEAR);
        int month = d.get(Calendar.MONTH);
        int day = d.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.ThemeDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month, day;
                // The picker's month is zero-based, so one is added before padding; monthOfYear 3
                // gives "04", and day 5 gives "05".
                if ((monthOfYear + 1) < 10) {
                    month = "0" + (monthOfYear + 1);
                } else {
                    month = "" + (monthOfYear + 1);
                }

                if ((dayOfMonth) < 10) {
                    day = "0" + (dayOfMonth);
                } else {
                    day = "" + (dayOfMonth);
                }

                tv_selectDoorDate.setTextColor(getResources().getColor(R.color.gj_333333));
                // Picking a new date leaves any start or end hour already chosen unchanged.
                selectDoorDate = year + "-" + month + "-" + day;
                tv_selectDoorDate.setText(selectDoorDate);
                valCanSubmit();
            }
        }, year, month, day);

        // The minimum is one second before now, so today stays selectable. The maximum is now plus
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, seven days ahead, which still fits in an int.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
        datePickerDialog.show();
    }

    /**
     * 验证是否可提交按钮
     */
    private void valCanSubmit() {
        // Called after every change to a selection, so the button stays enabled exactly when date,
        // start and end are all set.
        if (selectDoorStartTime == null || selectDoorEndTime == null || selectDoorDate == null) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

}
