/*
 * Shows a vertical list of admit entries and a button that asks the host activity to open the
 * admits fragment. onCreateView refills msg, wraps it in an adapter that also receives this
 * fragment, and wires the button; the host must be a UniversitySelectionActivity or the click's
 * cast throws.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.UniversitySelectionActivity;
import com.galnevo.converge.adapter.UnivesityAdmitsAdapter;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;

public class UniversityAdmitsFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView rv_admits;
    Button btn_admit;
    ArrayList<String> msg = new ArrayList<>();


    /**
     * Only the section number is stored in the arguments; the session parameter is not kept.
     */
    public static UniversityAdmitsFragment newInstance(int sectionNumber, SessionManagement management) {
        UniversityAdmitsFragment fragment = new UniversityAdmitsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_universityadmitfragment, container, false);
        btn_admit = (Button) view.findViewById(R.id.btn_admit);
        rv_admits = (RecyclerView) view.findViewById(R.id.rv_admits);
        // Clearing first keeps a recreated view from appending the two entries again to the list
        // this instance already holds.
        msg.clear();
        msg.add("s");
        msg.add("d");
        UnivesityAdmitsAdapter adapter = new UnivesityAdmitsAdapter(getActivity(), msg, UniversityAdmitsFragment.this);
        rv_admits.setAdapter(adapter);
        rv_admits.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_admits.invalidate();

        btn_admit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((UniversitySelectionActivity) getActivity()).addAdmitsFragment();
            }
        });

        return view;
    }


}
