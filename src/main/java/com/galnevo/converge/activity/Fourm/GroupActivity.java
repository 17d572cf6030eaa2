/*
 * Opens the groups screen and picks how its GroupActivityFragment starts from the intent extras.
 * With a "notification" extra, it either uses the first group from a parcelled "group" list when
 * "button_action" is set, or passes the "group_id" and "question_id" strings. Without that extra,
 * both ids are empty strings. The chosen fragment then replaces the contents of the
 * dashboardmainframe container.
 */
package com.galnevo.converge.activity.Fourm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.fragment.Group.GroupActivityFragment;
import com.galnevo.converge.util.Constant;

import java.util.ArrayList;

public class GroupActivity extends BaseActivityNew {

    TextView toolbar_title;
    ImageView img_back;
    String tab_select = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourm);

        Toolbar toolbar = findViewById(R.id.seminartoolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Groups");
        img_back = toolbar.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This default instance is what gets shown when building one from the group list throws.
        GroupActivityFragment groupActivityFragment = new GroupActivityFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only presence is tested, so any non-null value of "notification" or "button_action"
        // selects its branch.
        if (getIntent().getStringExtra("notification") != null) {
            if (getIntent().getStringExtra("button_action") != null) {
                try {
                    // A missing list makes size() throw, and an empty one makes get(0) throw. When
                    // the list holds several groups, only the first is used.
                    ArrayList<Groups> groups = getIntent().getParcelableArrayListExtra("group");
                    Constant.log("TAG", "ArrayList Size: " + groups.size());
                    Groups group = groups.get(0);
                    Constant.log("TAG", "Group Id: " + group.getId());
                    groupActivityFragment = GroupActivityFragment.newInstance(1, session, group);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String group_id = getIntent().getStringExtra("group_id");
                String question_id = getIntent().getStringExtra("question_id");
                groupActivityFragment = GroupActivityFragment.newInstance(1, session, group_id, question_id);
            }
            // Once the flag is removed, later reads of this same intent's extras take the plain
            // branch instead of the notification one.
            getIntent().removeExtra("notification");
        } else {
            // Without a notification, both ids are passed as empty strings rather than null.
            groupActivityFragment = GroupActivityFragment.newInstance(1, session, "", "");
        }
        fragmentTransaction.replace(R.id.dashboardmainframe, groupActivityFragment);
        fragmentTransaction.commit();
    }
}
