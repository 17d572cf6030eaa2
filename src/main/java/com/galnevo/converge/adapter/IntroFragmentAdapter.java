/*
 * Pages through intro slides, building one IntroFragment for each DashboardModuleDetail in content
 * and using the module's name as the page title. Because getItemPosition reports every page as
 * gone, a data change makes the pager rebuild all pages from the current list.
 */
package com.galnevo.converge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.fragment.IntroFragment;

import java.util.List;

/**
 * This pager adapter provides the slide views for displaying Intro fragment
 */
public class IntroFragmentAdapter extends FragmentStatePagerAdapter  {

    /*
    * This context for Settinging content in view
    * */
    private Context context;
    /**
     * May be null; getCount then reports 0 pages.
     */
    private List<DashboardModuleDetail> content;
    public IntroFragmentAdapter(final FragmentManager fragmentManager, final Context context, List<DashboardModuleDetail> content){
        super(fragmentManager);
        this.context = context;
        this.content = content;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // A page matches only when the fragment's root view is the given view; a null object never
        // matches.
        return object != null && ((Fragment) object).getView() == view;
    }


    @Override
    public Fragment getItem(int position) {
        return IntroFragment.newInstance(content.get(position), context);
    }

    @Override
    public int getCount() {
        return content == null ? 0 : content.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return content.get(position).getName();
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager to drop and recreate each page after notifyDataSetChanged,
        // so edits to content show up.
        return POSITION_NONE;
    }
}
