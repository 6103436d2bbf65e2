/*
 * Full-screen picture viewer that pages through image paths passed in the intent and starts on the
 * given index. initData reads the extras and builds the pager; it runs from setContentView after
 * the views are bound, so vp_photo and the indicator are ready. Each page loads its image on
 * demand, and a tap on any picture closes the screen.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.view.IndicatorView;

import java.util.List;

/**
 * 订单图片大图浏览，"pathList" 为图片地址，"position" 为打开时显示的一张
 */
public class PicShowActivity extends BaseActivity {
    /**
     * Starting page, read from "position" and defaulting to 0.
     */
    int pos = 0;
    @BindView(R.id.vp_photo)
    ViewPager vp_photo;

    @BindView(R.id.proshow_indicatView)
    IndicatorView proshow_indicatView;
    List<String> pathList;

    private ViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_show);
    }

    @Override
    protected void initData() {
        // The intent must carry "pathList", because the list's size is read right after.
        pos = getIntent().getIntExtra("position", 0);
        pathList = getIntent().getStringArrayListExtra("pathList");
        initViewPager();
    }

    /**
     * 初始化ViewPager
     **/
    private void initViewPager() {
        adapter = new ViewPagerAdapter(pathList, this);
        vp_photo.setAdapter(adapter);
        // The current item is set before the listener exists, so the starting dot is set directly
        // below rather than through onPageSelected.
        vp_photo.setCurrentItem(pos);
        // The dots are shown only for more than one picture.
        if (pathList.size() > 1) {
            // For example, 3 pictures opened at position 2 give three dots with dot 2 selected;
            // swiping to the first page selects dot 0.
            proshow_indicatView.setPointCount(this, pathList.size());
            proshow_indicatView.setSelectedPosition(pos);
            vp_photo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    proshow_indicatView.setSelectedPosition(position);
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
        List<String> data;

        public ViewPagerAdapter(List<String> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new zoomable view is built for each page as it is needed, and the view itself is
            // returned as the page key.
            PhotoView view = new PhotoView(PicShowActivity.this);
            view.enable();
            RequestOptions options = new RequestOptions();
            // The same grey color is shown while loading and when loading fails.
            options.placeholder(R.color.gj_999999);
            options.error(R.color.gj_999999);
            Glide.with(context).load(data.get(position)).apply(options).into(view);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping a picture closes the viewer.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
            // Matches by identity because instantiateItem returns the view itself as the key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view, which is the object instantiateItem returned.
            container.removeView((View) object);
        }
    }
}
