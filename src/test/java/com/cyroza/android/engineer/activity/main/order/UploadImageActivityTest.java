/*
 * Robolectric tests for the photo screen reached from an order detail: picking gallery pictures,
 * deleting photos, submitting to the stub server, failing requests and opening photos full screen.
 * Server effects are checked by reading an order's photos array in Data.orders() through the order
 * helper. pick answers the gallery request with a ClipData of small PNG files written to the cache
 * directory. Robolectric does not deliver activity results, so each finished upload screen's
 * result is handed to the detail with receiveResult before the detail's list is counted again.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoView;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.Data;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadImageActivityTest extends ServerTestBase {

    /** The detail of a 待上门 order, opened as the order list opens it. */
    public static OrderDetailActivity openDetail(String orderId, int orderType) {
        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("orderIdSub", (String) null).putExtra("orderType", orderType);
        final OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        // The detail counts as ready once its upload picture list has an adapter.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.rv_uploadPic.getAdapter() != null;
            }
        });
        return detail;
    }

    /** Lays the list out and returns the view of one cell. */
    public static View cell(RecyclerView list, int position) {
        // Idling lets the list lay out; findViewHolderForAdapterPosition returns null for a
        // position not laid out, so the call would throw for a cell off screen.
        shadowOf(list.getContext().getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static JSONObject order(String orderId) {
        // Linear search through the stub server's orders; null when no order has that id.
        for (Object o : Data.orders().getJSONArray("orders")) {
            if (orderId.equals(((JSONObject) o).getString("orderId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A small picture file, as the gallery hands it back. */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An existing file of the same name is overwritten with a new 8 by 8 PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void count(final RecyclerView list, final int n) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        });
    }

    private UploadImageActivity openUpload(OrderDetailActivity detail) {
        // The last cell of the detail's picture list is the one tapped to open the upload screen
        // for a result.
        cell(detail.rv_uploadPic, detail.rv_uploadPic.getAdapter().getItemCount() - 1).findViewById(R.id.iv_evaluatePic).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        UploadImageActivity upload = start(UploadImageActivity.class, intent);
        // 200 ms of virtual time let the upload screen load its list before it is used.
        shadowOf(upload.getMainLooper()).idleFor(Duration.ofMillis(200));
        return upload;
    }

    private void submit(UploadImageActivity upload) {
        upload.findViewById(R.id.tv_barRight).performClick();
    }

    /** Taps the add cell; the gallery answers with the picture files. */
    private static void pick(UploadImageActivity upload, String... names) throws Exception {
        // The last cell of the upload list is the add cell.
        cell(upload.rv_uploadPic, upload.rv_uploadPic.getAdapter().getItemCount() - 1).findViewById(R.id.iv_uploadImg).performClick();
        IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The first file creates the ClipData and the rest are added to it, so names must hold at
        // least one name.
        ClipData clip = ClipData.newRawUri("", picture(names[0]));
        for (int i = 1; i < names.length; i++) {
            clip.addItem(new ClipData.Item(picture(names[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void photosAreAddedDeletedAndShown() throws Exception {
        login();
        OrderDetailActivity detail = openDetail("GJ2026120001", 1);
        UploadImageActivity upload = openUpload(detail);
        // One cell: only the add cell, the order has no photos yet.
        count(upload.rv_uploadPic, 1);
        submit(upload);
        // Submitting with no change is refused with a toast and the screen stays.
        waitForToast("您还没有修改图片哦～");

        // The add cell opens the gallery; it answers with two picture files.
        pick(upload, "a.png", "b.png");
        // Three cells: the two picked pictures plus the add cell.
        count(upload.rv_uploadPic, 3);

        submit(upload);
        waitForToast("提交成功");
        assertTrue(upload.isFinishing());
        // The submit leaves a file named with an SL_ prefix under external storage for the first
        // picture.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "FixEngineer/Cache/SL_a.png").exists());
        // The stub server now holds both photos for the order.
        assertEquals(2, order("GJ2026120001").getJSONArray("photos").size());
        // Once the result reaches the detail it reloads and shows the two photos plus the add
        // cell.
        shadowOf(detail).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), null);
        count(detail.rv_uploadPic, 3);

        // Deleting one and submitting removes it on the server.
        upload = openUpload(detail);
        count(upload.rv_uploadPic, 3);
        // Deleting the first photo leaves one photo and the add cell.
        cell(upload.rv_uploadPic, 0).findViewById(R.id.iv_del).performClick();
        count(upload.rv_uploadPic, 2);
        submit(upload);
        // The delete reaches the server asynchronously, so the server's photo count is polled.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order("GJ2026120001").getJSONArray("photos").size() == 1;
            }
        });
        shadowOf(detail).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), null);
        count(detail.rv_uploadPic, 2);

        // A photo, and a picture of the customer's, open full screen.
        cell(detail.rv_uploadPic, 0).findViewById(R.id.iv_evaluatePic).performClick();
        Intent show = waitForStarted(detail);
        ViewPager pager = start(UploadPicShowActivity.class, show).findViewById(R.id.vp_photo);
        // A detail photo opens in a pager holding only that one photo.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof PhotoView);
        // Tapping the second customer picture opens a pager of both pictures at index 1.
        cell(detail.rv_orderPic, 1).findViewById(R.id.iv_evaluatePic).performClick();
        PicShowActivity pics = start(PicShowActivity.class, waitForStarted(detail));
        assertEquals(2, pics.vp_photo.getAdapter().getCount());
        assertEquals(1, pics.vp_photo.getCurrentItem());
    }

    @Test
    public void failedRequestsEndTheSubmit() throws Exception {
        login();
        JSONObject photo = new JSONObject();
        photo.put("id", 1);
        photo.put("imgType", 1);
        photo.put("path", "engineer_GJ2026120001_1.png");
        // Replaces the order's photos with one seeded photo before the screen loads.
        order("GJ2026120001").put("photos", new JSONArray().fluentAdd(photo));
        // Started directly, without a detail, so no result is handed back in this test.
        UploadImageActivity upload = start(UploadImageActivity.class,
                new Intent().putExtra("orderId", "GJ2026120001").putExtra("orderType", 1));
        // Submit before the list has loaded.
        submit(upload);
        waitForToast("您还没有修改图片哦～");
        // Two cells: the seeded photo plus the add cell.
        count(upload.rv_uploadPic, 2);

        // A delete and an upload whose requests fail still end the submit.
        cell(upload.rv_uploadPic, 0).findViewById(R.id.iv_del).performClick();
        pick(upload, "c.png");
        // With the server stopped both the delete and the upload fail, and the submit must still
        // end with the failure toast.
        StubServer.stop();
        try {
            submit(upload);
            waitForToast("上传过程中有图片未上传成功，请稍后再试");
        } finally {
            // Restarting in finally brings the server back even if the toast never shows.
            StubServer.start(8089);
        }
        // The next submit, all of it done, finishes the screen.
        upload.ptrClassicFrameLayout.autoRefresh();
        count(upload.rv_uploadPic, 2);
        pick(upload, "d.png");
        submit(upload);
        waitForToast("提交成功");
        assertTrue(upload.isFinishing());
    }
}
