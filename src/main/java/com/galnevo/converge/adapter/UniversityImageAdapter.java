/*
 * Supplies a ViewPager with one ImageFragment page per string in content. The pages are created on
 * demand by FragmentStatePagerAdapter. getItemPosition returns POSITION_NONE, so every page is
 * dropped and rebuilt when the data set changes. A null content list gives zero pages.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnevo.converge.fragment.ImageFragment;

import java.util.List;

public class UniversityImageAdapter extends FragmentStatePagerAdapter {
    private List<String> content;
    private Context context;

    public UniversityImageAdapter(FragmentManager fragmentManager, Context mContext, List<String> content) {
        super(fragmentManager);
        context = mContext;
        this.content = content;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * A page object matches a view when that view is the fragment's root view, and null objects
     * never match.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        if (object != null) {
            return ((Fragment) object).getView() == view;
        } else {
            return false;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The string at this position and the stored context are passed to
        // ImageFragment.newInstance for each page.
        return ImageFragment.newInstance(content.get(position), context);
    }

    @Override
    public int getCount() {
        return content == null ? 0 : content.size();
    }


    /**
     * Returning POSITION_NONE for every page trades rebuild work for pages that always match the
     * current content list.
     */
    @Override
    public int getItemPosition(Object object) {
        // forces to reload the views when change
        return POSITION_NONE;
    }

    /**
     * The title is the page's string followed by "/" and the page count, so position 0 of three
     * entries gives the first string plus "/3". This is only reached when getCount is positive, so
     * content is non-null there.
     */
    public CharSequence getPageTitle(int position) {
        return content.get(position)+"/"+content.size();
    }
}
