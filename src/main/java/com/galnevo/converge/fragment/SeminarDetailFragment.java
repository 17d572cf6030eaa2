/*
 * Shows a seminar's details and starts the booking flow. The text is read from the host activity's
 * launch intent, not from the fragment's arguments. The Book button sets the host's counter to 1
 * and loads SeminarBookFragment with the bundle from the host's createBundle.
 */
package com.galnevo.converge.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.SeminarNewActivity;

@SuppressLint("RestrictedApi")
public class SeminarDetailFragment extends Fragment {
    TextView txt_name,txt_module_name,txt_date_time,txt_location,txt_presenter,txt_desc,txt_remark,txt_price;

    Button btn_book;
    ImageView img_map_pin;

    SeminarNewActivity mActivity;
    String paidtype = "";


    public SeminarDetailFragment() {
        // empty constructor
    }

    @SuppressLint("ValidFragment")
    public SeminarDetailFragment(SeminarNewActivity mActivity) {
        this.mActivity = mActivity;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seminar_detail, container, false);
        txt_name = rootView.findViewById(R.id.txt_name);
        txt_module_name = rootView.findViewById(R.id.txt_module_name);
        txt_date_time = rootView.findViewById(R.id.txt_date_time);
        txt_location = rootView.findViewById(R.id.txt_loc);
        txt_presenter = rootView.findViewById(R.id.txt_presentername);
        txt_desc = rootView.findViewById(R.id.txt_desc);
        txt_remark = rootView.findViewById(R.id.txt_remark);
        btn_book = rootView.findViewById(R.id.btn_book);
        img_map_pin = rootView.findViewById(R.id.img_map);

        // Every field comes from the intent extras, so the host must be started with these keys.
        txt_name.setText(getActivity().getIntent().getStringExtra("name"));
        txt_module_name.setText(getActivity().getIntent().getStringExtra("module_name"));
        // The date-and-time view shows only the seminar_time extra.
        txt_date_time.setText(getActivity().getIntent().getStringExtra("seminar_time"));
        txt_location.setText(getActivity().getIntent().getStringExtra("location"));
        txt_presenter.setText(getActivity().getIntent().getStringExtra("presenter"));
        txt_desc.setText(getActivity().getIntent().getStringExtra("description"));
        txt_remark.setText(getActivity().getIntent().getStringExtra("remarks"));
        // Read from the intent here, but it is not passed on to SeminarBookFragment.
        paidtype = getActivity().getIntent().getStringExtra("paidtype");

        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mActivity == null) {
                    // The cast throws ClassCastException if the host is not a SeminarNewActivity.
                    mActivity = (SeminarNewActivity) getActivity();
                }
                // SeminarBookPreviewFragment resets this counter to 0 after a successful booking.
                mActivity.intNumber = 1;
                // The no-argument constructor leaves mActivity null, so the host activity is
                // used in that case.
                Fragment fragment = new SeminarBookFragment(mActivity);
                // The booking screen gets its arguments from the host, not from this fragment.
                Bundle bundle = mActivity.createBundle();
                fragment.setArguments(bundle);
                mActivity.loadFragment(fragment,"SeminarBookFragment");
            }
        });
        return rootView;
    }

}
