package com.galnevo.converge.groupchannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.util.Realm.RealmOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * My group chats: the groups the user has joined (as stored by Realm), each opening its Sendbird
 * channel in OpenChannelActivity.
 */
public class GroupChannelListFragment extends Fragment {

    private RealmOperation realmOperation;
    private RecyclerView rv_group;
    private LinearLayout ll_no_groups;

    public static GroupChannelListFragment newInstance() {
        return new GroupChannelListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group_my_group, container, false);
        rv_group = rootView.findViewById(R.id.rv_group);
        ll_no_groups = rootView.findViewById(R.id.ll_no_groups);
        rv_group.setLayoutManager(new LinearLayoutManager(getActivity()));
        realmOperation = new RealmOperation();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Groups> groups = new ArrayList<>(realmOperation.fetchGroupsData());
        rv_group.setAdapter(new ChannelAdapter(groups));
        ll_no_groups.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        realmOperation.close();
        super.onDestroyView();
    }

    private class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
        private final List<Groups> list;

        ChannelAdapter(List<Groups> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Groups group = list.get(position);
            holder.name.setText(group.getGrName());
            holder.last.setText(group.getLastMsg() != null ? group.getLastMsg() : "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), OpenChannelActivity.class);
                    intent.putExtra("groupChannelUrl", group.getSendbird_id());
                    intent.putExtra("from", "group");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name, last;

            Holder(View v) {
                super(v);
                name = v.findViewById(android.R.id.text1);
                last = v.findViewById(android.R.id.text2);
            }
        }
    }
}
