package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.adapter.CareerSalaryDetailAdapter;
import com.galnevo.converge.dataset.Salary;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one job's title, description, requirements and salary list, all handed in through
 * newInstance.
 */
public class CareerSalaryDetailFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    RecyclerView rv_salary;
    static SessionManagement session;

    //data
    String title_detail;
    String descrition_detail;
    String requirement_detail;
    List<Salary> salaryList_detail;

    //layout
    TextView txt_jobdescription_detail, txt_jobreqiurement_detail, txt_jobtitle;

    public CareerSalaryDetailFragment() {
    }

    public static CareerSalaryDetailFragment newInstance(int sectionNumber, SessionManagement sess,
                                                         String tlt, String des, String req, List<Salary> salaryList) {
        CareerSalaryDetailFragment fragment = new CareerSalaryDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        // Only the section number goes into the arguments Bundle. The session goes into a static
        // field; the detail data goes into this instance's own fields.
        session = sess;
        fragment.title_detail = tlt;
        fragment.descrition_detail = des;
        fragment.requirement_detail = req;
        fragment.salaryList_detail = salaryList;


        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_career_salarydetail, container, false);
        // Keeps this instance, and the detail data in its fields, across configuration changes.
        setRetainInstance(true);
        rv_salary = (RecyclerView) rootView.findViewById(R.id.rv_salary);

        txt_jobdescription_detail = (TextView) rootView.findViewById(R.id.txt_jobdescription_detail);
        txt_jobreqiurement_detail = (TextView) rootView.findViewById(R.id.txt_jobreqiurement_detail);
        txt_jobtitle = (TextView) rootView.findViewById(R.id.txt_jobtitle);

        txt_jobtitle.setText(title_detail);
        txt_jobdescription_detail.setText(descrition_detail);
        txt_jobreqiurement_detail.setText(requirement_detail);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_salary.setLayoutManager(linearLayoutManager);
        rv_salary.setHasFixedSize(true);

        // newInstance sets salaryList_detail; when it is absent an empty list is used. Passing its
        // size as the item count makes every salary in the list appear.
        if (salaryList_detail == null) {
            salaryList_detail = new ArrayList<>();
        }
        CareerSalaryDetailAdapter careerSalaryDetailAdapter = new CareerSalaryDetailAdapter(getActivity(), salaryList_detail, salaryList_detail.size(), true);
        rv_salary.setAdapter(careerSalaryDetailAdapter);

        return rootView;
    }
}
