/*
 * Searches the stored chat messages of one group as the user types. The group id comes from the
 * launching intent. Each keystroke stores the lowercased query in the static searchedText, re-runs
 * a Realm query with it, and rebuilds the list adapter. The list is shown only when the query is
 * non-empty and has matches; otherwise a no-data text is shown. sendData returns a chosen key to
 * the caller through the activity result.
 */
package com.galnevo.converge.activity.Group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.Group.GroupChatSearchListAdapter;
import com.galnevo.converge.dataset.Group.GroupChatData;

import io.realm.RealmResults;

public class GroupChatBoxSearchActivity extends AppCompatActivity {

    private final String TAG = GroupChatBoxSearchActivity.class.getSimpleName();

    RecyclerView rv_chat_search;
    ImageView img_bck,close;
    TextView txt_no_data;
    RealmResults<GroupChatData> searchChatList;
    /**
     * Public and static, so the current query can be read from outside this activity; it keeps its
     * value across instances until onDestroy clears it.
     */
    public static String searchedText = "";
    GroupChatSearchListAdapter groupChatSearchListAdapter;
    EditText edt_search;

    String groupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_box_search);

        // The launching intent must carry extras, or getExtras returns null and this line throws;
        // extras without a "groupId" key just give null.
        groupId = getIntent().getExtras().getString("groupId");

        txt_no_data = findViewById(R.id.txt_no_data);
        rv_chat_search = findViewById(R.id.rv_chat_search);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        img_bck = toolbar.findViewById(R.id.img_bck);
        img_bck.setOnClickListener(v -> finish());

        edt_search = toolbar.findViewById(R.id.edt_search);
        edt_search.requestFocus();
        close = toolbar.findViewById(R.id.close);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // Stored lowercased whatever the user types; for example, typing "Hello" stores
                // "hello".
                GroupChatBoxSearchActivity.searchedText = search.toLowerCase();
                if (search.length() > 0) {
                    close.setVisibility(View.VISIBLE);
                } else {
                    close.setVisibility(View.GONE);
                }
                getData(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing the text fires onTextChanged, which hides this button and re-runs the search
        // with an empty query.
        close.setOnClickListener(view -> edt_search.setText(""));

        getData(true);
    }

    private void getData(boolean flag) {

        // Each call runs a fresh query and replaces both the layout manager and the adapter,
        // rather than updating the old adapter.
        searchChatList = BaseActivityNew.realmOperation.fetchGroupChatSearchData(groupId, searchedText);

        rv_chat_search.setLayoutManager(new LinearLayoutManager(this));
        groupChatSearchListAdapter = new GroupChatSearchListAdapter(GroupChatBoxSearchActivity.this, searchChatList);
        rv_chat_search.setAdapter(groupChatSearchListAdapter);

        // An empty query always shows the no-data text, even when the query returned rows. For
        // example, "" hides the list, "hi" with no match shows the text, and "hi" with matches
        // shows the list.
        if (searchedText.length() > 0){
            if (searchChatList.size() > 0) {
                rv_chat_search.setVisibility(View.VISIBLE);
                txt_no_data.setVisibility(View.GONE);
            }else {
                rv_chat_search.setVisibility(View.GONE);
                txt_no_data.setVisibility(View.VISIBLE);
            }
        }else {
            txt_no_data.setVisibility(View.VISIBLE);
            rv_chat_search.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared query so the next search screen does not start filtered by this one's
        // text.
        searchedText = "";
    }

    public void sendData(String key) {
        // Reuses the launching intent as the result, so its original extras, such as groupId,
        // travel back together with "key".
        Intent intent = getIntent();
        intent.putExtra("key", key);
        setResult(RESULT_OK, intent);
        finish();
    }

}
