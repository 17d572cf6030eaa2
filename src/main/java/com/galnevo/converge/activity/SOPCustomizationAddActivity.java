/*
 * Hosts a single fragment chosen by the launching intent's "module" extra. It sets the toolbar
 * title to match and places the fragment in R.id.fragment with a replace transaction.
 * "customisation" and "sample" pass empty fields to SOPCustomizationAddFragment.newInstance, with
 * codes "17" and "51". "editcustom" and "editadditional" pass values from the extras and true.
 * "chat" and "chatcustom" use CareerChatWithCounsellorFragment. The toolbar's own back image and
 * the up action both lead to onBackPressed.
 */
package com.galnevo.converge.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.CareerChatWithCounsellorFragment;
import com.galnevo.converge.fragment.SOPCustomizationAddFragment;
import com.galnevo.converge.util.Constant;

public class SOPCustomizationAddActivity extends BaseActivityNew {
    ImageView img_back;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sop_customization_add);
        // Adjust-resize shrinks the window above the soft keyboard, so input in the hosted
        // fragment stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        Toolbar toolbar =  findViewById(R.id.grptoolbar);
        title = toolbar.findViewById(R.id.toolbar_title);
        img_back =  toolbar.findViewById(R.id.img_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The built-in up arrow is turned off; img_back in the toolbar handles back instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Runs for every module before the branch below, so a module value that matches none of
        // the cases still shows the Customised Essays fragment. A matching case replaces it.
        loadCustomizationAdd();

        // Module names are compared ignoring case, and the cases are tried in order until one
        // matches.
        if(getIntent().getExtras().getString("module").equalsIgnoreCase("customisation")){
            loadCustomizationAdd();
        }else if(getIntent().getExtras().getString("module").equalsIgnoreCase("editcustom")){
            editCustomizationAdd();
        }else if(getIntent().getExtras().getString("module").equalsIgnoreCase("editadditional")){
            editAdditional();
        }else if(getIntent().getExtras().getString("module").equalsIgnoreCase("sample")){
            loadSampleAdd();
        }else if(getIntent().getExtras().getString("module").equalsIgnoreCase("chat")){
            loadChatModule();
        }else if(getIntent().getExtras().getString("module").equalsIgnoreCase("chatcustom")){
            loadChatModuleCustom();
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    void loadChatModule(){
        title.setText("Chat");
        Fragment fragment = new CareerChatWithCounsellorFragment();
        // chat passes code "16" and the sop_id extra, while chatcustom passes "17" with the
        // sub_module_id, university and sop_doc_type extras; each of these extras defaults to "1"
        // when absent.
        CareerChatWithCounsellorFragment.newInstance(1, session,"16",getIntent().getExtras().getString("sop_id","1"),"","","","", Constant.taskgrid_id);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace removes whatever fragment R.id.fragment already holds, such as the one added by
        // the unconditional call in onCreate.
        ft.replace(R.id.fragment, fragment);
        ft.commit();
    }
    void loadChatModuleCustom(){
        title.setText("Chat");
        Fragment fragment = new CareerChatWithCounsellorFragment();
        CareerChatWithCounsellorFragment.newInstance(1, session,"17","",getIntent().getExtras().getString("sub_module_id","1"),getIntent().getExtras().getString("university","1"),getIntent().getExtras().getString("sop_doc_type","1"),"", Constant.taskgrid_id);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.fragment, fragment);
        ft.commit();
    }

    void loadCustomizationAdd(){
        title.setText("Customised Essays");
        Fragment fragment = new SOPCustomizationAddFragment();
        // New entries pass empty strings for every field and false for both flags. The edit
        // variants instead pass the intent's comment, doctype, course, university and id, then
        // true, then the isConfirm extra.
        SOPCustomizationAddFragment.newInstance(1, session,"17","","","","","",false,false);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.fragment, fragment);
        ft.commit();
    }

    void editCustomizationAdd(){
        title.setText("Customised Essays");
        Fragment fragment = new SOPCustomizationAddFragment();
        SOPCustomizationAddFragment.newInstance(1, session,"17",getIntent().getExtras().getString("comment"),getIntent().getExtras().getString("doctype"),getIntent().getExtras().getString("course"),getIntent().getExtras().getString("university"),getIntent().getExtras().getString("id"),true,getIntent().getExtras().getBoolean("isConfirm"));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.fragment, fragment);
        ft.commit();
    }
    void editAdditional(){
        title.setText("Additional Essays");
        Fragment fragment = new SOPCustomizationAddFragment();
        // Additional essays use code "51", where customised essays use "17"; both edit paths
        // otherwise pass the same extras.
        SOPCustomizationAddFragment.newInstance(1, session,"51",getIntent().getExtras().getString("comment"),getIntent().getExtras().getString("doctype"),getIntent().getExtras().getString("course"),getIntent().getExtras().getString("university"),getIntent().getExtras().getString("id"),true,getIntent().getExtras().getBoolean("isConfirm"));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.fragment, fragment);
        ft.commit();
    }

    void loadSampleAdd(){
        // Both additional-essay paths share this title; only the arguments differ from
        // editAdditional.
        title.setText("Additional Essays");
        Fragment fragment = new SOPCustomizationAddFragment();
        SOPCustomizationAddFragment.newInstance(1, session,"51","","","","","",false,false);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.fragment, fragment);
        ft.commit();
    }

}
