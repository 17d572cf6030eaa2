/*
 * Shows one student's profile card and course list. onCreateView binds the views and then calls
 * getEducationalInfo, which shows a progress dialog, requests the student detail through Retrofit
 * with the session token, and fills the views in the asynchronous callback. The session and id
 * live in static fields shared by all instances, while each fragment's arguments also keep its own
 * id, and that id takes priority. A 401 response passes the parsed error to Constant.getToken. A
 * 200 response fills in the name, contact details and education, plus a wrapped list of courses or
 * interest areas.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.adapter.CoursesStudentAdapter;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.StudentDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskStudentInfoFragment extends Fragment {
    static SessionManagement session;
    static String studentid = "";
    RecyclerView rv_modules, rv_interestimage;
    LinearLayout ll_profile, ll_coursedetail;
    TextView txt_modulename, txt_stud_name, txt_stud_degree, txt_stud_session, txt_stud_email, txt_stud_mobile, txt_stud_location, tvTitle;
    /**
     * Reused across calls and created only when none is showing, so repeated loads do not stack
     * dialogs.
     */
    Dialog mProgressDialog;
    CoursesStudentAdapter interestImageAdapter;
    CircleImageView img_dialog_per_info_profile;

    /**
     * The id is held in the static field and in the fragment arguments.
     */
    public static TaskStudentInfoFragment newInstance(SessionManagement management, String id) {
        TaskStudentInfoFragment fragment = new TaskStudentInfoFragment();
        session = management;
        studentid = id;
        Bundle args = new Bundle();
        args.putString("studentid", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taskgrid_student_info, container, false);
        rv_modules = view.findViewById(R.id.rv_modules);
        ll_profile = view.findViewById(R.id.ll_profile);
        txt_stud_name = view.findViewById(R.id.txt_stud_name);
        txt_stud_email = view.findViewById(R.id.txt_stud_email);
        txt_stud_mobile = view.findViewById(R.id.txt_stud_mobile);
        txt_stud_location = view.findViewById(R.id.txt_stud_location);
        txt_stud_degree = view.findViewById(R.id.txt_stud_degree);
        txt_stud_session = view.findViewById(R.id.txt_stud_session);
        tvTitle = view.findViewById(R.id.tvTitle);
        img_dialog_per_info_profile = view.findViewById(R.id.img_dialog_per_info_profile);
        rv_interestimage = view.findViewById(R.id.rv_interestimage);
        ll_coursedetail = view.findViewById(R.id.ll_coursedetail);
        // Called each time the view is created, so each time the view is rebuilt a fresh request
        // is sent.
        getEducationalInfo();
        return view;
    }

    void getEducationalInfo() {
        try {
            Constant.log("search info", "info");
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The arguments win over the static field because each newInstance call overwrites the
            // static id. For example, after pages are made for students A and then B, A's fragment
            // still holds A in its arguments while studentid holds B; the static value is only the
            // default when the key is missing.
            String id = getArguments() != null ? getArguments().getString("studentid", studentid) : studentid;
            Call<StudentDetail> call = apiInterface.getStudentDetail(session.getTokenId(), id);
            call.enqueue(new Callback<StudentDetail>() {
                @Override
                public void onResponse(Call<StudentDetail> call, Response<StudentDetail> response) {
                    // The dialog is hidden for every response code, before any branching.
                    Constant.hideProgressBar(mProgressDialog);
                    int statusCode = response.code();
                    // A 401 does not return early; the 200 test below simply fails, so no view is
                    // filled.
                    if (statusCode == 401) {
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session, error.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // Any exception while filling the views is caught and printed, leaving
                            // the remaining views unfilled. Examples are a null body (via
                            // requireNonNull), null data, or the fragment no longer being attached
                            // when getResources runs.
                            ll_profile.setVisibility(View.VISIBLE);
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            String name = Objects.requireNonNull(response.body()).getData().getFirstName() + " " + response.body().getData().getLastName();
                            SpannableString redSpannable = new SpannableString(name);
                            redSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, name.length(), 0);
                            builder.append(redSpannable);
                            SpannableString mentor = new SpannableString(" (Mentor)");
                            // The span range 0..9 covers the whole nine-character " (Mentor)"
                            // label, which is drawn smaller and in red after the accent-coloured
                            // name.
                            mentor.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.zm_ui_kit_text_size_12sp)), 0, 9, 0);
                            mentor.setSpan(new ForegroundColorSpan(Color.RED), 0, 9, 0);
                            builder.append(mentor);
                            // Only the value "1", in any case, shows the mentor label; any other
                            // value shows the plain name in the accent colour, and a null value
                            // throws into the catch below.
                            if (response.body().getData().getIs_mentor().equalsIgnoreCase("1")) {
                                txt_stud_name.setText(builder, TextView.BufferType.SPANNABLE);
                            } else {
                                txt_stud_name.setText(name);
                                txt_stud_name.setTextColor(getResources().getColor(R.color.colorAccent));
                            }
                            txt_stud_email.setText(response.body().getData().getEmail());
                            txt_stud_mobile.setText(response.body().getData().getMobileNo());
                            // The result reads "city, country"; a null part is printed as the word
                            // null by string concatenation.
                            txt_stud_location.setText(response.body().getData().getCity() + ", " + response.body().getData().getCountry());
                            txt_stud_degree.setText(response.body().getData().getEduLevelName());
                            txt_stud_session.setText(response.body().getData().getApplicationYear());
                            // Glide shows the avatar mipmap while the picture loads.
                            Glide.with(getActivity()).asBitmap().load(response.body().getData().getProfilePicture()).placeholder(R.mipmap.avatar).into(img_dialog_per_info_profile);

                            ArrayList<String> course = new ArrayList<>();
                            // Confirmed courses are copied first, and the list falls back to
                            // interestAreaSelected only when there are none; that fallback list is
                            // read without a null check.
                            if (response.body().getData().confirmedCourses != null)
                                for (int i = 0; i < response.body().getData().confirmedCourses.size(); i++)
                                    course.add(response.body().getData().confirmedCourses.get(i));
                            if (course.size() > 0) {
                                tvTitle.setText("Interest area/ Courses");
                            } else {
                                course.clear();
                                for (int i = 0; i < response.body().getData().interestAreaSelected.size(); i++)
                                    course.add(response.body().getData().interestAreaSelected.get(i));
                                tvTitle.setText("Interest area/ Courses");
                            }

                            ll_coursedetail.setVisibility(View.VISIBLE);
                            interestImageAdapter = new CoursesStudentAdapter(getActivity(), course);
                            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
                            // ROW direction lays the course chips out left to right, and the
                            // flexbox manager wraps them onto new lines.
                            layoutManager.setFlexDirection(FlexDirection.ROW);
                            rv_interestimage.setLayoutManager(layoutManager);
                            rv_interestimage.setAdapter(interestImageAdapter);
                            rv_interestimage.invalidate();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<StudentDetail> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception e) {
            // Catches synchronous failures before enqueue, such as a null session, and hides a
            // dialog that may already be showing.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

}
