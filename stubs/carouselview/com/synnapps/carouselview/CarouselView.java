// A small stand-in for the carousel library, which this build cannot obtain: a ViewPager of ImageViews with the members the app calls.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages of images: the image listener fills each page's ImageView, a tap on a page calls the
 * click listener with that page's position.
 */
public class CarouselView extends FrameLayout {

    /**
     * Fills the ImageView of the page at a position.
     */
    public interface ImageListener {
        void setImageForPosition(int position, ImageView imageView);
    }

    /**
     * Told the position of the page that was tapped.
     */
    public interface ImageClickListener {
        void onClick(int position);
    }

    /**
     * Unlike the carousel library, which slides pages on a timer by default and draws a page
     * indicator, this stub never changes page by itself and draws no indicator.
     */
    private final ViewPager viewPager;
    private final ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
    private int pageCount = 0;
    private boolean animateOnBoundary = true;
    private ImageListener imageListener;
    private ImageClickListener imageClickListener;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        // XML attributes go only to FrameLayout; none of the library's carousel attributes are
        // read here.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ViewPager has no height of its own: in a list that leaves the height open, take a
        // 16:9 box from the width.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = Math.max(0, pageCount);
        pagerAdapter.notifyDataSetChanged();
        if (viewPager.getCurrentItem() >= this.pageCount) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Whether going past the last page back to the first (or the other way) scrolls smoothly.
     */
    public void setAnimateOnBoundary(boolean animateOnBoundary) {
        this.animateOnBoundary = animateOnBoundary;
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
        pagerAdapter.notifyDataSetChanged();
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Shows the page at a position; positions past either end wrap around.
     */
    public void setCurrentItem(int position) {
        if (pageCount == 0) {
            return;
        }
        int wrapped = ((position % pageCount) + pageCount) % pageCount;
        boolean crossesBoundary = wrapped != position;
        viewPager.setCurrentItem(wrapped, !crossesBoundary || animateOnBoundary);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageListener != null) {
                imageListener.setImageForPosition(position, imageView);
            }
            imageView.setOnClickListener(v -> {
                if (imageClickListener != null) {
                    imageClickListener.onClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt after a change, so they show the current images and count.
            return POSITION_NONE;
        }
    }
}
