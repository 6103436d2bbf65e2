/*
 * Robolectric tests of OrderDetailActivity against the stub server. For four order types, the
 * page's visible texts and photo cells must match what each status allows. Tapping phone and
 * navigation must record the contact and open a map route. Rebinding the photo grids must leave no
 * leftover listeners or images. open() and shown() are shared with other order tests.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.main.pserson.MyHistoryListsTest;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderDetail_Upload_Pic;
import com.cyroza.android.engineer.common.jsonbean.response.EngineerUploadImgResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends ServerTestBase {

    /** Opens the order with the extras an order list row gives, and waits for it and its service photos. */
    static OrderDetailActivity open(String orderId, String orderIdSub, int orderType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderIdSub", orderIdSub);
        intent.putExtra("orderType", orderType);
        final OrderDetailActivity activity = start(OrderDetailActivity.class, intent);
        // The service photo grid gets its adapter last, so a non-null adapter means the whole page
        // has loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) activity.findViewById(R.id.rv_uploadPic)).getAdapter() != null;
            }
        });
        return activity;
    }

    /** The visible texts under the view, in order. */
    static String shown(View view) {
        // Invisible or gone views and everything under them add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView adds its text and a " | " separator. Child views follow in layout order.
        String out = view instanceof TextView ? ((TextView) view).getText() + " | " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += shown(((ViewGroup) view).getChildAt(i));
        }
        // An empty label adds a lone separator, which the replace collapses, e.g. "a |  | "
        // becomes "a | "; it is applied at every level of the recursion.
        return out.replace(" |  | ", " | ");
    }

    @Test
    public void showsEachOrderTypeWithWhatItsStatusAllows() {
        login();
        // Each row gives order id, sub order id, order type, expected photo grid item count and
        // expected visible texts.
        Object[][] orders = {
                {"GJ2026120001", null, 1, 1, "维修 | GJ2026120001 | 待上门 | 格力 KFR-35GW 挂机空调 | 上门时间：2026-12-18 14:00-17:00 | 修改上门时间 | 李秀英    139****2345 | 拨打 | 北京市朝阳区望京西园三区311号楼2单元1202 | 导航 | 备注：工作日下午在家 | 服务方案 | 编辑方案 | 故障：不制冷 | 方案：检漏并补充冷媒 | 金额：150.00 | 费用：¥150.00【未支付】 | 金额：¥150.00 | 修改价格 | 订单图片 | 服务图片 | 无法完成 | 服务完成 | "},
                {"GJ2026120007", null, 2, 1, "清洗 | GJ2026120007 | 订单完成 | 方太 EMD20 油烟机 | 上门时间：2026-12-01 09:00-12:00 | 赵敏    135****4455 | 拨打 | 北京市朝阳区安立路60号润枫德尚6号楼302 | 导航 | 备注： | 服务方案 | 服务：油烟机深度清洗 | 数量：1 | 金额：120.00 | 费用：¥120.00【已支付】 | 金额：¥120.00 | 订单图片 | 服务图片 | 邀请评价 | "},
                {"GJ2026120011", null, 4, 1, "回收 | GJ2026120011 | 待上门 | 格力 1.5匹挂机空调（2018年购） | 上门时间：2026-12-19 14:00-17:00 | 修改上门时间 | 郑爽    139****8899 | 拨打 | 北京市石景山区鲁谷路74号院5号楼701 | 导航 | 备注： | 服务方案 | 重新评估 | 估价描述 | 挂机，5-8年，外观良好 | 费用：¥900.00【未支付】 | 金额：¥900.00 | 订单图片 | 服务图片 | 无法完成 | 服务完成 | "},
                {"GJ2026120017", "GJ2026120017-01", 19, 1, "移机加氟 | GJ2026120017 | 订单完成 | 空调拆机加氟 | 上门时间：2026-12-11 09:00-12:00 | 何静    135****6688 | 拨打 | 北京市海淀区西三旗建材城西路16号 | 导航 | 备注： | 服务方案 | 服务：空调拆机 | 规格：挂机 | 数量：1 | 金额：¥80.00 | 服务：空调加氟 | 规格：挂机 | 制冷剂：R410A补氟 | 数量：1 | 金额：¥180.00 | 配件：加氟管接头 | 规格：通用 | 数量：1 | 金额：¥15.00 | 总额：￥275.00 | 预付：￥80.00 | 线下支付：￥195.00 | 订单图片 | 服务图片 | 邀请评价 | "},
        };
        for (Object[] o : orders) {
            OrderDetailActivity activity = open((String) o[0], (String) o[1], (Integer) o[2]);
            // The parent of the loading view holds the whole detail page, so its texts cover every
            // section.
            assertEquals(o[4], shown((View) activity.findViewById(R.id.linear_loading_dialog).getParent()));
            // the status-1 orders offer an "add photo" cell after their photos
            assertEquals(o[3], ((RecyclerView) activity.findViewById(R.id.rv_uploadPic)).getAdapter().getItemCount());
        }
    }

    @Test
    public void callingRecordsTheContactAndNavigatingOpensTheWebMap() {
        login();
        OrderDetailActivity activity = open("GJ2026120001", null, 1);
        activity.findViewById(R.id.linear_phone).performClick();
        // Tapping the phone row dials the customer's full number and reports the call, so the
        // server's contactRecords now holds that number.
        Intent dial = waitForStarted(activity);
        assertEquals(Intent.ACTION_DIAL + " tel:13901012345", dial.getAction() + " " + dial.getData());
        assertEquals("13901012345", Data.orders().getJSONArray("contactRecords").getJSONObject(0).getString("mob"));

        // Granted location permissions let the activity read the last known location set next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A fixed network fix at 39.99,116.48, which must reappear as the route's start point.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.99);
        here.setLongitude(116.48);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        activity.findViewById(R.id.linear_navi).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent map = waitForStarted(activity);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The route starts at the faked location. Its destination is the order's address without
        // its leading city part, e.g. 北京市朝阳区… becomes 朝阳区…, with some numeric coordinates.
        assertTrue(map.getDataString(), map.getDataString().matches("https://apis\\.map\\.qq\\.com/uri/v1/routeplan\\?.*"
                + "fromcoord=39\\.99,116\\.48&to=朝阳区望京西园三区311号楼2单元1202&tocoord=\\d+\\.\\d+,\\d+\\.\\d+&.*"));
    }

    /** Rebinding the photo grids leaves no pre-draw listener behind, and a reused cell shows only its own content. */
    @Test
    public void photoCellsRebindCleanly() {
        login();
        OrderDetailActivity activity = open("GJ2026120001", null, 1);
        RecyclerView pics = (RecyclerView) activity.findViewById(R.id.rv_orderPic);
        RecyclerView uploads = (RecyclerView) activity.findViewById(R.id.rv_uploadPic);
        MyHistoryListsTest.rebind(pics);
        // The count is taken after one rebind, so a second rebind of both grids must not raise it.
        int listeners = MyHistoryListsTest.preDrawListeners(pics);
        MyHistoryListsTest.rebind(pics);
        MyHistoryListsTest.rebind(uploads);
        assertEquals(listeners, MyHistoryListsTest.preDrawListeners(pics));

        EngineerUploadImgResponse.ListBean photo = new EngineerUploadImgResponse.ListBean();
        photo.setPath("/none.png");
        // One photo with status 1 puts the photo at 0 and the add cell at 1, and the same cell is
        // bound to both in turn.
        RecyclerAdapter_OrderDetail_Upload_Pic adapter = new RecyclerAdapter_OrderDetail_Upload_Pic(activity,
                Collections.singletonList(photo), 1);
        RecyclerView.ViewHolder cell = adapter.createViewHolder(uploads, 0);
        ImageView image = (ImageView) cell.itemView.findViewById(R.id.iv_evaluatePic);
        adapter.bindViewHolder(cell, 1); // the add cell
        adapter.bindViewHolder(cell, 0); // reused for the photo
        // After showing the add cell, a cell reused for a photo keeps no add background, and back
        // as the add cell it keeps no photo.
        assertNull(image.getBackground());
        adapter.bindViewHolder(cell, 1); // and back
        assertNull(image.getDrawable());
    }
}
