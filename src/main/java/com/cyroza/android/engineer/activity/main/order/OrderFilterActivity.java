/*
 * Runs a filter screen where the user picks an order type, an order status and a start and end
 * date, then returns the chosen values to the calling activity. The four selection fields are
 * shared state: the type and status lists in the right-hand drawer set them through adapter
 * callbacks, the two date dialogs set them and bound each other, and the reset button clears them.
 * The submit click validates them and packs them into the result Intent before finishing.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.DatePickerDialog;
import android.content.Intent;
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

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderStatus_Select;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderType_Select;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.OrderStatusBean;
import com.cyroza.android.engineer.common.jsonbean.OrderTypeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderFilterActivity extends BaseActivity {

    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.tv_selectOrderType)
    TextView tv_selectOrderType;
    @BindView(R.id.tv_selectOrderStatus)
    TextView tv_selectOrderStatus;
    @BindView(R.id.tv_orderStartTime)
    TextView tv_orderStartTime;
    @BindView(R.id.tv_orderEndTime)
    TextView tv_orderEndTime;
    @BindView(R.id.tv_selectTitle)
    TextView tv_selectTitle;
    @BindView(R.id.rv_select)
    RecyclerView rv_select;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * The four selection fields use null to mean "not chosen"; reset, submit validation and the
     * date bounds all test for null.
     */
    OrderTypeBean selectOrderType = null;
    OrderStatusBean selectOrderStatus = null;
    /**
     * The date fields hold "yyyy-MM-dd" text built by the date dialogs, and the dialogs parse this
     * format back when setting bounds.
     */
    String selectStartTime = null;
    String selectEndTime = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_filter);
    }

    @Override
    protected void initView() {
        super.initView();

        // The drawer's list is reused for both the type and status choices, so only its adapter
        // changes between them; the layout manager is set once here.
        rv_select.setLayoutManager(new LinearLayoutManager(this));

        setBarTitle("筛选");

        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setBarRightBtnText("重置");
        setBarRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Clearing the fields alone would leave old labels on screen, so each label is
                // also reset to its grey placeholder text to match the null state.
                selectOrderType = null;
                selectOrderStatus = null;
                selectStartTime = null;
                selectEndTime = null;

                tv_selectOrderType.setTextColor(getResources().getColor(R.color.gj_999999));
                tv_selectOrderType.setText("请选择");

                tv_selectOrderStatus.setTextColor(getResources().getColor(R.color.gj_999999));
                tv_selectOrderStatus.setText("请选择");

                tv_orderStartTime.setTextColor(getResources().getColor(R.color.gj_999999));
                tv_orderStartTime.setText("请选择");

                tv_orderEndTime.setTextColor(getResources().getColor(R.color.gj_999999));
                tv_orderEndTime.setText("请选择");
            }
        });
    }

    @OnClick({R.id.btnSubmit, R.id.linear_orderType, R.id.linear_orderStatus, R.id.linear_orderStartTime, R.id.linear_orderEndTime})
    public void onClick(View view) {
        switch (view.getId()) {
            // Submit is rejected when nothing is chosen, or when an end date is set without a
            // start date; a start date alone is accepted.
            case R.id.btnSubmit:

                if (selectOrderStatus == null && selectOrderType == null && selectStartTime == null && selectEndTime == null) {
                    showShortToast("请先选择一项");
                    break;
                } else if (selectEndTime != null && selectStartTime == null) {
                    showShortToast("请选择开始时间");
                    break;
                } else {
                    Intent intent = new Intent();

                    // The type and status ids are added only when chosen, so the caller must treat
                    // a missing extra as "no filter".
                    if (selectOrderType != null) {
                        intent.putExtra("selectOrderTypeId", selectOrderType.getOrderTypeId());
                    }

                    if (selectOrderStatus != null) {
                        intent.putExtra("selectOrderStatusId", selectOrderStatus.getOrderStatusId());
                    }

                    // Both time extras are always written, even when null, so the caller receives
                    // a null String for an unset date.
                    intent.putExtra("selectStartTime", selectStartTime);
                    intent.putExtra("selectEndTime", selectEndTime);

                    // The result uses RESULT_FIRST_USER rather than RESULT_OK, so the caller must
                    // check for this code to read the filter.
                    setResult(RESULT_FIRST_USER, intent);
                    finish();
                }

                break;

            case R.id.linear_orderType:

                // The type list is rebuilt on every click and given the current selection so the
                // adapter can show which item is already picked.
                List<OrderTypeBean> orderTypeBeanList = new ArrayList<>();
                OrderTypeBean orderTypeBean1 = new OrderTypeBean(Constants.OrderKey.OrderType_Repair, "维修订单");
                OrderTypeBean orderTypeBean2 = new OrderTypeBean(Constants.OrderKey.OrderType_Recover, "回收订单");
                OrderTypeBean orderTypeBean3 = new OrderTypeBean(Constants.OrderKey.OrderType_Clean, "清洗订单");
                OrderTypeBean orderTypeBean4 = new OrderTypeBean(Constants.OrderKey.OrderType_Install, "安装订单");
                OrderTypeBean orderTypeBean5 = new OrderTypeBean(Constants.OrderKey.OrderType_MOVE, "移机加氟");
                orderTypeBeanList.add(orderTypeBean1);
                orderTypeBeanList.add(orderTypeBean2);
                orderTypeBeanList.add(orderTypeBean3);
                orderTypeBeanList.add(orderTypeBean4);
                orderTypeBeanList.add(orderTypeBean5);

                RecyclerAdapter_OrderType_Select adapter = new RecyclerAdapter_OrderType_Select(OrderFilterActivity.this, orderTypeBeanList, selectOrderType);
                adapter.setOnSelectClickListener(new RecyclerAdapter_OrderType_Select.OnSelectListener() {
                    @Override
                    public void onSelect(OrderTypeBean orderTypeBean) {
                        // The chosen item is stored, the drawer closes, and the label switches
                        // from the grey placeholder colour to the darker selected colour.
                        selectOrderType = orderTypeBean;
                        drawerlayout.closeDrawer(Gravity.RIGHT);

                        tv_selectOrderType.setTextColor(getResources().getColor(R.color.gj_333333));
                        tv_selectOrderType.setText(orderTypeBean.getOrdertypeName());
                    }
                });

                rv_select.setAdapter(adapter);

                tv_selectTitle.setText("请选择订单类型");

                // The check keeps a click from reopening a drawer that is already open; the
                // adapter and title were swapped just before.
                if (!drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;

            case R.id.linear_orderStatus:

                // The status list is rebuilt the same way as the type list, and the current status
                // is passed in so the adapter can mark it.
                List<OrderStatusBean> orderStatusBeanList = new ArrayList<>();
                OrderStatusBean orderStatusBean1 = new OrderStatusBean(Constants.OrderKey.OrderStatus_NeedDoor, "待上门");
                OrderStatusBean orderStatusBean2 = new OrderStatusBean(Constants.OrderKey.OrderStatus_NeedPay, "待收款");
                OrderStatusBean orderStatusBean3 = new OrderStatusBean(3, "已完成");
                OrderStatusBean orderStatusBean4 = new OrderStatusBean(4, "已取消");
                orderStatusBeanList.add(orderStatusBean1);
                orderStatusBeanList.add(orderStatusBean2);
                orderStatusBeanList.add(orderStatusBean3);
                orderStatusBeanList.add(orderStatusBean4);

                RecyclerAdapter_OrderStatus_Select orderStatusAdapter = new RecyclerAdapter_OrderStatus_Select(OrderFilterActivity.this, orderStatusBeanList, selectOrderStatus);
                orderStatusAdapter.setOnSelectClickListener(new RecyclerAdapter_OrderStatus_Select.OnSelectListener() {
                    @Override
                    public void onSelect(OrderStatusBean orderStatusBean) {
                        selectOrderStatus = orderStatusBean;
                        drawerlayout.closeDrawer(Gravity.RIGHT);

                        tv_selectOrderStatus.setTextColor(getResources().getColor(R.color.gj_333333));
                        tv_selectOrderStatus.setText(orderStatusBean.getOrderStatusName());
                    }
                });

                rv_select.setAdapter(orderStatusAdapter);

                tv_selectTitle.setText("请选择订单状态");
                if (!drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;

            case R.id.linear_orderStartTime:
                showStartDateDialog();
                break;
            case R.id.linear_orderEndTime:
                showEndDateDialog();
                break;
        }
    }

    public void showStartDateDialog() {
        // Both dialogs open on today's date; Calendar.MONTH is zero-based, which is the form
        // DatePickerDialog expects.
        Calendar d = Calendar.getInstance(Locale.CHINA);
        d.setTime(new Date());
        int year = d.get(Calendar.YEAR);
        int month = d.get(Calendar.MONTH);
        int day = d.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.ThemeDialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The picker reports months from zero, so one is added and single digits
                        // are zero-padded: monthOfYear 0 and dayOfMonth 7 give "01" and "07",
                        // producing the "yyyy-MM-dd" text that the other dialog parses later.
                        String month;
                        if (monthOfYear + 1 < 10) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = "" + (monthOfYear + 1);
                        }

                        String day;
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }

                        tv_orderStartTime.setTextColor(getResources().getColor(R.color.gj_333333));
                        selectStartTime = year + "-"
                                + (month) + "-" + day;
                        tv_orderStartTime.setText(selectStartTime);

                    }
                }, year, month, day);

        // When an end date exists, the start picker is capped so the start cannot fall after it.
        if (selectEndTime != null) {
            // The stored text has no time, so midnight is appended to fit the parse pattern; the
            // result is midnight of the end day in the device's default time zone.
            String date = selectEndTime + " 00:00:00";
            SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = null;
            try {
                mDate = dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long time = mDate.getTime();
            // Latest selectable moment is the last second of the chosen end day
            datePickerDialog.getDatePicker().setMaxDate(time + 24 * 60 * 60 * 1000 - 1000);
        }

        datePickerDialog.show();
    }

    public void showEndDateDialog() {
        // Apart from its target field and label, this dialog mirrors the start dialog; only the
        // bound it applies differs.
        Calendar d = Calendar.getInstance(Locale.CHINA);
        d.setTime(new Date());
        int year = d.get(Calendar.YEAR);
        int month = d.get(Calendar.MONTH);
        int day = d.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.ThemeDialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The zero-padding matches the start dialog exactly; a month of 11 from
                        // the picker becomes "12", and a day of 9 becomes "09".
                        String month;
                        if (monthOfYear + 1 < 10) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = "" + (monthOfYear + 1);
                        }

                        String day;
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }

                        tv_orderEndTime.setTextColor(getResources().getColor(R.color.gj_333333));
                        selectEndTime = year + "-"
                                + (month) + "-" + day;
                        tv_orderEndTime.setText(selectEndTime);

                    }
                }, year, month, day);

        // When a start date exists, the end picker's minimum is set to midnight of that day, so
        // the end may equal the start day but not precede it.
        if (selectStartTime != null) {
            String date = selectStartTime + " 00:00:00";
            SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = null;
            try {
                mDate = dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long time = mDate.getTime();
            // No maximum is set here, so an end date after today can still be chosen.
            datePickerDialog.getDatePicker().setMinDate(time);
        }

        datePickerDialog.show();
    }
}
