/*
 * Hosts the group channel list fragment and lets a fragment intercept the back button. onCreate
 * adds GroupChannelListFragment only on a fresh start, because after recreation the fragment
 * manager restores it. A listener registered through setOnBackPressedListener gets first say on
 * back presses and on the toolbar home item, and returning true consumes the event.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.galnevo.converge.R;
import com.galnevo.converge.groupchannel.GroupChannelListFragment;

public class GroupChannelActivity extends BaseActivityNew {

    private onBackPressedListener mOnBackPressedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_channel);
        if (savedInstanceState == null) {
            GroupChannelListFragment fragment = GroupChannelListFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Pops any back-stack entry before the list fragment replaces the container's content.
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction().replace(R.id.container_group_channel, fragment).commit();
        }
    }

    public void setOnBackPressedListener(onBackPressedListener listener) {
        mOnBackPressedListener = listener;
    }

    interface onBackPressedListener {
        boolean onBack();
    }

    @Override
    public void onBackPressed() {
        if (mOnBackPressedListener != null && mOnBackPressedListener.onBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }


}
