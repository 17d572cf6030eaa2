/*
 * Supplies LaunchFragment pages to a ViewPager from a list of DashboardModuleDetail, building each
 * page from the item at its position. Returning POSITION_NONE makes every data-set change drop and
 * rebuild all pages. A null list gives zero pages.
 */
package com.galnevo.converge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnevo.converge.dataset.DashboardModuleDetail;

import java.util.List;

public class LaunchFragmentAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<DashboardModuleDetail> content;

    public LaunchFragmentAdapter(FragmentManager fm, Context context, List<DashboardModuleDetail> content) {
        super(fm);
        this.context = context;
        this.content = content;

    }

    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public boolean isViewFromObject(View view, Object object) {
        // Matches a page to its view by comparing the fragment's root view, and treats a null
        // object as no match.
        return object != null && ((Fragment) object).getView() == view;
    }

    @Override
    public Fragment getItem(int position) {
        // The same context given to the adapter is handed to every page for starting activities.
        return LaunchFragment.newInstance(content.get(position).getName(), content.get(position).getIconurl(), content.get(position).getIcon(), content.get(position).getSider_link_id(),
                content.get(position).getSlider_type(), content.get(position).getSlider_url(), context);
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
        return POSITION_NONE;
    }
}
