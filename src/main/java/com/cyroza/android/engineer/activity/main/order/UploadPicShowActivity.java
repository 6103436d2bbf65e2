/*
 * Full-screen pager for a list of order pictures, opened from the upload grid. initData reads the
 * tapped index and a JSON list of picture entries from the intent, then builds a pager adapter
 * over that list and jumps to the index. Each page is a zoomable PhotoView that Glide fills from a
 * local file for type 2 entries or from the path string for type 1, and tapping a page closes the
 * screen. A dot indicator follows the current page only when there is more than one picture.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.common.jsonbean.response.EngineerUploadImgResponse;
import com.cyroza.android.engineer.view.IndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片显示
 */

public class UploadPicShowActivity extends BaseActivity {
    /**
     * Index of the picture to show first; it defaults to 0 when the extra is missing.
     */
    int pos = 0;
    private Bitmap bitmap;
    @BindView(R.id.vp_photo)
    ViewPager vp_photo;

    @BindView(R.id.proshow_indicatView)
    IndicatorView proshow_indicatView;
    List<EngineerUploadImgResponse.ListBean> picList = new ArrayList<>();

    private ViewPagerAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_show);
        // initData runs before initView here, and initData already builds the pager.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        pos = getIntent().getIntExtra("position", 0);
        // picList holds the pictures parsed from the JSON the caller sent in
        // "pathList", in the same order as the caller's grid.
        picList = JSON.parseArray(getIntent().getStringExtra("pathList"), EngineerUploadImgResponse.ListBean.class);
        initViewPager();
    }

    /**
     * 初始化ViewPager
     **/
    private void initViewPager() {
        adapter = new ViewPagerAdapter(picList, this);
        vp_photo.setAdapter(adapter);
        // setCurrentItem comes after setAdapter so the requested index exists; for example,
        // position 2 in a list of five opens on the third picture.
        vp_photo.setCurrentItem(pos);
        if (picList.size() > 1) {
            // The indicator gets one point per picture and follows the pages as they scroll; with
            // zero or one picture it is hidden and no listener is set.
            proshow_indicatView.setPointCount(this, picList.size());
            vp_photo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                    // During a drag, position is the page at the left edge, so the indicator stays
                    // on the page being left until the next page settles.
                    proshow_indicatView.setSelectedPosition(position);
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            proshow_indicatView.setVisibility(View.GONE);
        }
    }

    /**
     * ViewPager的适配器
     **/
    class ViewPagerAdapter extends PagerAdapter {

        private Context context;
        List<EngineerUploadImgResponse.ListBean> data;

        public ViewPagerAdapter(List<EngineerUploadImgResponse.ListBean> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(UploadPicShowActivity.this);
            view.enable();
            // An empty path, or a type other than 1 or 2, leaves the page blank; both loads use
            // the same grey colour as placeholder and as error image.
            if (!TextUtils.isEmpty(data.get(position).getPath())) {
                if (data.get(position).getImgType() == 2) {
                    // Type 2 is a local picture, so it is loaded as a File; type 1 is loaded from
                    // the path string as given.
                    File file = new File(data.get(position).getPath());
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.color.gj_999999);
                    options.error(R.color.gj_999999);
                    Glide.with(context).load(file).apply(options).into(view);
                } else if (data.get(position).getImgType() == 1) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.color.gj_999999);
                    options.error(R.color.gj_999999);
                    Glide.with(context).load(data.get(position).getPath()).apply(options).into(view);
                }
            }
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping any page closes the whole viewer.
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page view itself is the key returned by instantiateItem, so an identity
            // comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages leaving the pager are removed from the container, and a fresh PhotoView is
            // built if they come back.
            container.removeView((View) object);
        }
    }
}
