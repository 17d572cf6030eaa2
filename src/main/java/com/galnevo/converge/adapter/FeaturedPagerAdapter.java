/*
 * Supplies ViewPager pages for featured webinars, each showing an image loaded by Glide, a title,
 * and an HTML description. The page view itself is the key object: instantiateItem adds and
 * returns it, isViewFromObject matches by identity, and destroyItem removes it.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.FeaturedWebinar;

import java.util.ArrayList;

public class FeaturedPagerAdapter extends PagerAdapter {
    Context mContext;
    FragmentManager fragmentManager;
    LayoutInflater inflater;
    ArrayList<FeaturedWebinar> features;

    public FeaturedPagerAdapter(FragmentManager fragmentManager, Context context, ArrayList<FeaturedWebinar> features) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.features = features;
        this.fragmentManager = fragmentManager;
    }


    @Override
    public int getCount() {
        // The list must not be null; its size is the page count.
        return features.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added to the container below.
        View swipeView = inflater.inflate(R.layout.featuredadapter, container, false);
        ImageView imageView = (ImageView) swipeView.findViewById(R.id.imageView);
        Glide.with(mContext).asBitmap().load(features.get(position).getSrc()).into(imageView);
        ((TextView) swipeView.findViewById(R.id.txtTitle)).setText(features.get(position).getTitle());
        ((TextView) swipeView.findViewById(R.id.txtDescription)).setText(Html.fromHtml(features.get(position).getDescription()));
        // The pager needs the view added to the container before it is returned as the page key.
        container.addView(swipeView);
        return swipeView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of R.layout.featuredadapter to be a LinearLayout, or it
        // throws ClassCastException.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the same view it adds.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return null;
    }
}
