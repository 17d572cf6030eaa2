/*
 * Shows the seat-booking step for one seminar. It reads the seminar's details from the fragment
 * arguments, lets the user pick student and general entry counts with plus and minus buttons,
 * keeps a running fee total, and on confirmation passes the counts to a SeminarBookPreviewFragment
 * through whichever host activity it is attached to. onCreateView does all the work: it resolves
 * the host, binds the views, applies the free or paid layout, seeds the counters from
 * SessionManagement and installs six click listeners. The listeners share the fragment's fields,
 * mainly price and total_seats, and reread balance_seats and rsvp_count from the arguments on
 * every click. The seat cap for one booking is the smaller of those two numbers.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

/**
 * The fields below are written in onCreateView and then read and changed by its click listeners,
 * so their values carry over from click to click for the life of this instance.
 */
public class SeminarBookFragment extends Fragment {


    TextView txtTitle, txt_price, txt_genfee, txt_studfee;
    Button btn_proceed;
    RelativeLayout rl_premium;
    LinearLayout ll_seats;
    CardView cv_summary;
    ImageView img_studentry_plus, img_genentry_plus;
    ImageView img_studentry_minus, img_genentry_minus;
    /**
     * The two counters hold the chosen entry counts as text. Every handler parses them back with
     * Integer.parseInt, so they must always contain a plain integer.
     */
    public TextView txt_studentry_count, txt_genentry_count;
    /**
     * Of these, seminar_date, seminar_time, id and category are filled from the arguments in
     * onCreateView.
     */
    String seminar_date, seminar_time, attachment, seats, description, id, presenter, available_seats, address,
            name, location, category, balance_seats, phoneno, remarks, webinar_link;
    /**
     * paidtype chooses the free or paid layout. student_entry and general_entry are per-seat fees,
     * parsed as integers on each plus or minus click. rsvp_count is the per-booking cap.
     * seminarday receives the second word of seminar_date, or stays empty when there is none.
     */
    String module_name, module_id, rsvp_count, student_entry, general_entry, paidtype,
            seminar_datetime, rsvp_last_datetime, schedule_id, seminar_type, type, seminar_day, seminarday = "";
    /**
     * balanceSeats and total_seats are recomputed on each click. max_seat keeps 1 when rsvp_count
     * is not a number. price is the running fee sum and starts at 0 for each new instance.
     */
    int balanceSeats = 0, max_seat = 1, total_seats = 0, price = 0;

    /**
     * Host references. The code here sets at most one of them, and each booking path checks
     * mActivity first and falls back to mactivity.
     */
    SeminarNewActivity mActivity;
    AppointmentActivity mactivity;
    SessionManagement mSession;

    /**
     * Leaves both host fields null until onCreateView takes them from the host activity; the
     * booking handlers pick mActivity when it is set and otherwise use mactivity.
     */
    public SeminarBookFragment() {
    }

    /**
     * Takes an AppointmentActivity host directly, so onCreateView skips its own host lookup.
     */
    public SeminarBookFragment(AppointmentActivity mactivity) {
        this.mactivity = mactivity;
    }

    /**
     * With this host, onCreateView hides the menu icon and each booking path sets the host's
     * intNumber before the preview loads.
     */
    public SeminarBookFragment(SeminarNewActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Arguments are required: every getArguments() result is used without a check, so a fragment
     * without arguments throws here. Views are bound before the argument-driven styling touches
     * btn_proceed and rl_premium, and the listeners are attached last so they see the parsed
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it to container, because the fragment manager
        // adds the returned view itself.
        View root_view = inflater.inflate(R.layout.dialog_book_seminar_new, container, false);

        // The lookup runs only when neither constructor supplied a host, as with the no-argument
        // constructor. A host activity of any other type leaves both fields null.
        if (mActivity == null && mactivity == null) {
            if (getActivity() instanceof SeminarNewActivity) {
                mActivity = (SeminarNewActivity) getActivity();
            } else if (getActivity() instanceof AppointmentActivity) {
                mactivity = (AppointmentActivity) getActivity();
            }
        }

        // Only a SeminarNewActivity host has its menu icon hidden; an AppointmentActivity host is
        // left unchanged.
        if (mActivity != null) {
            mActivity.img_menu.setVisibility(View.INVISIBLE);
        }

        txtTitle = (TextView) root_view.findViewById(R.id.txt_datetime);
        ll_seats = (LinearLayout) root_view.findViewById(R.id.ll_no_of_seats);


        btn_proceed = (Button) root_view.findViewById(R.id.btn_proceed);

        img_studentry_minus = (ImageView) root_view.findViewById(R.id.img_studentry_minus);
        img_studentry_plus = (ImageView) root_view.findViewById(R.id.img_studentry_plus);
        img_genentry_minus = (ImageView) root_view.findViewById(R.id.img_genentry_minus);
        img_genentry_plus = (ImageView) root_view.findViewById(R.id.img_genentry_plus);

        txt_studentry_count = (TextView) root_view.findViewById(R.id.txt_studentry_count);
        txt_genentry_count = (TextView) root_view.findViewById(R.id.txt_genentry_count);

        txt_studfee = (TextView) root_view.findViewById(R.id.txt_studfee);
        txt_genfee = (TextView) root_view.findViewById(R.id.txt_genfee);
        txt_price = (TextView) root_view.findViewById(R.id.txt_price);
        rl_premium = (RelativeLayout) root_view.findViewById(R.id.rl_premium);

        // Every value is read as a string. Numeric ones such as balance_seats and rsvp_count are
        // parsed later, and the click handlers parse them again on each click.
        seminar_date = getArguments().getString("seminar_date");
        seminar_time = getArguments().getString("seminar_time");
        id = getArguments().getString("id");
        paidtype = getArguments().getString("paidtype");
        rsvp_count = getArguments().getString("rsvp_count");
        student_entry = getArguments().getString("student_entry");
        general_entry = getArguments().getString("general_entry");
        seminar_datetime = getArguments().getString("seminar_datetime");
       
        try {
            category = getArguments().getString("category_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        // A balance_seats of 0 greys out both booking controls, and any other number gets the
        // accent colour. A missing or non-numeric value is caught, leaving balanceSeats at 0 and
        // the layout's own colours.
        try {
            balanceSeats = Integer.parseInt(getArguments().getString("balance_seats"));
            if (balanceSeats == 0) {
                btn_proceed.setBackgroundColor(getActivity().getColor(R.color.grey));
                rl_premium.setBackgroundColor(getActivity().getColor(R.color.grey));
            } else {
                btn_proceed.setBackgroundColor(getActivity().getColor(R.color.colorAccent));
                rl_premium.setBackgroundColor(getActivity().getColor(R.color.colorAccent));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A paidtype of "0" or the text "null" counts as free: both fees read Free and only
        // btn_proceed is shown. Any other value shows only the paid rl_premium control. A null
        // paidtype throws on the first comparison, and the catch applies the same free layout.
        try {
            if (paidtype.equals("0") || paidtype.equals(null) || paidtype.equals("null")) {
                txt_studfee.setText("Free");
                txt_genfee.setText("Free");
                btn_proceed.setVisibility(View.VISIBLE);
                rl_premium.setVisibility(View.GONE);
            } else {
                btn_proceed.setVisibility(View.GONE);
                rl_premium.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            txt_studfee.setText("Free");
            txt_genfee.setText("Free");
            btn_proceed.setVisibility(View.VISIBLE);
            rl_premium.setVisibility(View.GONE);
        }
        // A missing or non-numeric rsvp_count makes parseInt throw NumberFormatException, so
        // max_seat keeps its default of 1.
        try {
            max_seat = Integer.parseInt(rsvp_count);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        try {
            // Swaps the first two space-separated words of seminar_date: for "A B" and time "T"
            // the title reads "B A T". With fewer than two words, or a null date, the failure is
            // caught; the title keeps its layout text and seminarday stays empty.
            String[] str = seminar_date.split(" ");
            txtTitle.setText(str[1] + " " + str[0] + " " + seminar_time);
            seminarday = str[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        // The counters start from the counts held by SessionManagement rather than from zero.
        // price still starts at 0 and changes only through the plus and minus clicks below.
        mSession = new SessionManagement(getActivity());
        txt_studentry_count.setText(mSession.getstudentry_count());
        txt_genentry_count.setText(mSession.gettgenentry_count());

        // Handles confirmation from btn_proceed, the control shown for free seminars. All parsing
        // happens inside one try, so a non-numeric counter, balance_seats or rsvp_count ends the
        // click after printing the stack trace.
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               

                try {
                    balanceSeats = Integer.parseInt(getArguments().getString("balance_seats"));
                    if (balanceSeats > 0) {

                        // The seat total is the sum of both counters, for example 1 student plus 2
                        // general gives 3.
                        total_seats = Integer.parseInt(txt_studentry_count.getText().toString())
                                + Integer.parseInt(txt_genentry_count.getText().toString());

                        balanceSeats = Integer.parseInt(getArguments().getString("balance_seats"));
                        int maxseat = Integer.parseInt(rsvp_count);


                        if (total_seats < 1) {
                            // A total of 0 is refused before any cap is checked.
                            Constant.showAlert("Please book at least one seat", getActivity());
                        } else {

                            // Choosing the cap: when more seats remain than one booking may take,
                            // rsvp_count is the limit; otherwise the remaining seats are. With 10
                            // left and an rsvp of 4, a request of 5 gets the reserve-only message.
                            // With 3 left and an rsvp of 4, a request of 4 gets the availability
                            // message.
                            if (balanceSeats > maxseat) {
                                if (total_seats > maxseat) {
                                    Constant.showAlert("Can reserve only " + maxseat + " seat(s)", getActivity());
                                } else {

                                    // Sets the SeminarNewActivity host's intNumber to 2 before the
                                    // preview replaces this fragment; the AppointmentActivity path
                                    // has no such step.
                                    if (mActivity != null)
                                        mActivity.intNumber = 2;

                                    if (null != mActivity) {
                                        // The preview receives the counts twice: as constructor
                                        // arguments and in a bundle that starts from the host's
                                        // createBundle() result. In this branch the bundle's
                                        // total_amount is an empty string.
                                        Bundle bundle = mActivity.createBundle();
                                        bundle.putString("total_seats", String.valueOf(total_seats));
                                        bundle.putString("stud_entry", student_entry);
                                        bundle.putString("gen_entry", general_entry);
                                        bundle.putString("paidtype", paidtype);
                                        bundle.putString("total_amount", "");
                                        bundle.putString("seminar_datetime", seminar_datetime);


                                        SeminarBookPreviewFragment previewFragment = new SeminarBookPreviewFragment(mActivity,
                                                String.valueOf(total_seats),
                                                txt_studentry_count.getText().toString(),
                                                txt_genentry_count.getText().toString(),
                                                Integer.toString(price));
                                        previewFragment.setArguments(bundle);
                                        // Hands the preview to the host's loadFragment under a
                                        // fixed tag.
                                        mActivity.loadFragment(previewFragment, "SeminarBookPreviewFragment");

                                    } else {
                                        // Fallback when no SeminarNewActivity host is set.
                                        // mactivity is used directly, so one of the two hosts must
                                        // be present. Only this path forwards category_name.
                                        Bundle bundle = mactivity.createBundle();
                                        bundle.putString("total_seats", String.valueOf(total_seats));
                                        bundle.putString("stud_entry", student_entry);
                                        bundle.putString("gen_entry", general_entry);
                                        bundle.putString("category_name", category);
                                        bundle.putString("paidtype", paidtype);
                                        bundle.putString("total_amount", "");
                                        bundle.putString("seminar_datetime", seminar_datetime);

                                        SeminarBookPreviewFragment previewFragment = new SeminarBookPreviewFragment(mactivity,
                                                String.valueOf(total_seats),
                                                txt_studentry_count.getText().toString(),
                                                txt_genentry_count.getText().toString(),
                                                Integer.toString(price));
                                        previewFragment.setArguments(bundle);
                                        mactivity.loadFragment(previewFragment, "SeminarBookPreviewFragment");
                                    }
                                }
                            } else {
                                // Here the remaining seats are the cap. Unlike the branch above,
                                // the bundle's total_amount carries price as a string.
                                if (total_seats > balanceSeats) {
                                    Constant.showAlert("Only " + balanceSeats + " seat(s) available", getActivity());
                                } else {

                                    if (mActivity != null)
                                        mActivity.intNumber = 2;

                                    if (null != mActivity) {
                                        Bundle bundle = mActivity.createBundle();
                                        bundle.putString("total_seats", String.valueOf(total_seats));
                                        bundle.putString("stud_entry", student_entry);
                                        bundle.putString("gen_entry", general_entry);
                                        bundle.putString("paidtype", paidtype);
                                        bundle.putString("total_amount", Integer.toString(price));

                                        SeminarBookPreviewFragment previewFragment = new SeminarBookPreviewFragment(mActivity,
                                                String.valueOf(total_seats),
                                                txt_studentry_count.getText().toString(),
                                                txt_genentry_count.getText().toString(),
                                                Integer.toString(price));
                                        previewFragment.setArguments(bundle);
                                        mActivity.loadFragment(previewFragment, "SeminarBookPreviewFragment");

                                    } else {
                                        Bundle bundle = mactivity.createBundle();
                                        bundle.putString("total_seats", String.valueOf(total_seats));
                                        bundle.putString("stud_entry", student_entry);
                                        bundle.putString("gen_entry", general_entry);
                                        bundle.putString("paidtype", paidtype);
                                        bundle.putString("total_amount", Integer.toString(price));


                                        SeminarBookPreviewFragment previewFragment = new SeminarBookPreviewFragment(mactivity,
                                                String.valueOf(total_seats),
                                                txt_studentry_count.getText().toString(),
                                                txt_genentry_count.getText().toString(),
                                                Integer.toString(price));
                                        previewFragment.setArguments(bundle);
                                        mactivity.loadFragment(previewFragment, "SeminarBookPreviewFragment");
                                    }
                                }

                            }
                        }

                    } else {
                        // Reached when balance_seats is 0 or less.
                        Constant.showAlert("All seats are full", mactivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Handles confirmation through rl_premium, the control shown for paid seminars. It follows
        // the same cap rules as btn_proceed and forwards price as total_amount on every path.
        // There is no try block, so a non-numeric balance_seats, counter or rsvp_count throws out
        // of the click.
        rl_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceSeats = Integer.parseInt(getArguments().getString("balance_seats"));
                if (balanceSeats > 0) {


                    total_seats = Integer.parseInt(txt_studentry_count.getText().toString())
                            + Integer.parseInt(txt_genentry_count.getText().toString());

                    // balance is parsed from the same argument as balanceSeats above, so within
                    // one click the two always hold the same value.
                    int balance = Integer.parseInt(getArguments().getString("balance_seats"));
                    int maxseat = Integer.parseInt(rsvp_count);


                    if (total_seats < 1) {
                        Constant.showAlert("Please book at least one seat", getActivity());
                    } else {

                        // The effective cap is min(balance, maxseat): with balance 8 and maxseat
                        // 2, the rsvp limit of 2 applies.
                        if (balance > maxseat) {
                            if (total_seats > maxseat) {
                                Constant.showAlert("Can reserve only " + maxseat + " seat(s)", getActivity());
                            } else {

                                if (mActivity != null)
                                    mActivity.intNumber = 2;

                                if (null != mActivity) {
                                    Bundle bundle = mActivity.createBundle();
                                    bundle.putString("total_seats", String.valueOf(total_seats));
                                    bundle.putString("stud_entry", student_entry);
                                    bundle.putString("gen_entry", general_entry);
                                    bundle.putString("paidtype", paidtype);
                                    bundle.putString("total_amount", Integer.toString(price));

                                    SeminarBookPreviewFragment previewFragment = new SeminarBookPreviewFragment(mActivity,
                                            String.valueOf(total_seats),
                                            txt_studentry_count.getText().toString(),
                                            txt_genentry_count.getText().toString(),
                                            Integer.toString(price));
                                    previewFragment.setArguments(bundle);
                                    mActivity.loadFragment(previewFragment, "SeminarBookPreviewFragment");

                                } else {
                                    Bundle bundle = mactivity.createBundle();
                                    bundle.putString("total_seats", String.valueOf(total_seats));
                                    bundle.putString("stud_entry", student_entry);
                                    bundle.putString("gen_entry", general_entry);
                                    bundle.putString("paidtype", paidtype);
                                    bundle.putString("total_amount", Integer.toString(price));


                                    SeminarBookPreviewFragment previewFragment = new SeminarBookPreviewFragment(mactivity,
                                            String.valueOf(total_seats),
                                            txt_studentry_count.getText().toString(),
                                            txt_genentry_count.getText().toString(),
                                            Integer.toString(price));
                                    previewFragment.setArguments(bundle);
                                    mactivity.loadFragment(previewFragment, "SeminarBookPreviewFragment");
                                }
                            }
                        } else {
                            if (total_seats > balance) {
                                // Over the remaining-seat cap the message names balance; for
                                // example, a request of 4 with 3 seats left reports a limit of 3.
                                Constant.showAlert("Can reserve only " + balance + " seat(s)", getActivity());
                            } else {

                                if (mActivity != null)
                                    mActivity.intNumber = 2;

                                if (null != mActivity) {
                                    Bundle bundle = mActivity.createBundle();
                                    bundle.putString("total_seats", String.valueOf(total_seats));
                                    bundle.putString("stud_entry", student_entry);
                                    bundle.putString("gen_entry", general_entry);
                                    bundle.putString("paidtype", paidtype);
                                    bundle.putString("total_amount", Integer.toString(price));

                                    SeminarBookPreviewFragment previewFragment = new SeminarBookPreviewFragment(mActivity,
                                            String.valueOf(total_seats),
                                            txt_studentry_count.getText().toString(),
                                            txt_genentry_count.getText().toString(),
                                            Integer.toString(price));
                                    previewFragment.setArguments(bundle);
                                    mActivity.loadFragment(previewFragment, "SeminarBookPreviewFragment");

                                } else {
                                    Bundle bundle = mactivity.createBundle();
                                    bundle.putString("total_seats", String.valueOf(total_seats));
                                    bundle.putString("stud_entry", student_entry);
                                    bundle.putString("gen_entry", general_entry);
                                    bundle.putString("paidtype", paidtype);
                                    bundle.putString("total_amount", Integer.toString(price));


                                    SeminarBookPreviewFragment previewFragment = new SeminarBookPreviewFragment(mactivity,
                                            String.valueOf(total_seats),
                                            txt_studentry_count.getText().toString(),
                                            txt_genentry_count.getText().toString(),
                                            Integer.toString(price));
                                    previewFragment.setArguments(bundle);
                                    mactivity.loadFragment(previewFragment, "SeminarBookPreviewFragment");
                                }
                            }

                        }
                    }

                } else {
                    Constant.showAlert("All seats are full", mactivity);
                }

            }
        });

        // Adds one student entry when the combined total is still below the cap, then adds the
        // student fee to price. With an rsvp of 4 and 10 seats left, totals 0 to 3 allow the click
        // and a total of 4 shows the toast instead.
        img_studentry_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               


                int studc = Integer.parseInt(txt_studentry_count.getText().toString());
                int max = max_seat;
                int genc = Integer.parseInt(txt_genentry_count.getText().toString());

                // total_seats is taken before the increment, so the check asks whether one more
                // seat still fits under the cap.
                total_seats = Integer.parseInt(txt_studentry_count.getText().toString())
                        + Integer.parseInt(txt_genentry_count.getText().toString());

                int balance = Integer.parseInt(getArguments().getString("balance_seats"));
                int maxseat = Integer.parseInt(rsvp_count);

                if (balance > maxseat) {
                    if (total_seats >= maxseat) {
                        Toast.makeText(getActivity(), "Can reserve only " + maxseat + " seat(s)", Toast.LENGTH_SHORT).show();
                    } else {
                        txt_studentry_count.setText(String.valueOf(++studc));
                        try {
                            // A non-numeric student_entry is caught here after the counter has
                            // already gone up, so the count changes but price does not.
                            price = price + Integer.parseInt(student_entry);
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                } else {
                    if (total_seats >= balance) {
                        Toast.makeText(getActivity(), "Can reserve only " + balance + " seat(s)", Toast.LENGTH_SHORT).show();
                    } else {
                        txt_studentry_count.setText(String.valueOf(++studc));
                        try {
                            price = price + Integer.parseInt(student_entry);
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                }

                // The label shows price with a rupee sign and a fixed ".00"; for example, two
                // student clicks at a fee of 150 give "Total : ₹ 300.00". It is refreshed even
                // when the click was refused.
                txt_price.setText("Total : " + "\u20B9" + " " + price + ".00");
            }
        });

        // Removes one student entry only when the student counter is nonzero, and subtracts one
        // student fee from price. The total label is refreshed even when nothing changed.
        img_studentry_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               

                int studc = Integer.parseInt(txt_studentry_count.getText().toString());
                int genc = Integer.parseInt(txt_genentry_count.getText().toString());

                int seats = studc + genc;
                if (seats > 0) {
                    if (studc != 0) {
                        txt_studentry_count.setText(String.valueOf(--studc));

                        try {
                            price = price - Integer.parseInt(student_entry);
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                }
                txt_price.setText("Total : " + "\u20B9" + " " + price + ".00");
            }
        });

        // Mirrors the student plus handler for general entries, using general_entry as the fee.
        // The cap is checked against the combined total, so both counters share one limit.
        img_genentry_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               

                int genc = Integer.parseInt(txt_genentry_count.getText().toString());
                int max = max_seat;
                int studc = Integer.parseInt(txt_studentry_count.getText().toString());

                total_seats = Integer.parseInt(txt_studentry_count.getText().toString())
                        + Integer.parseInt(txt_genentry_count.getText().toString());

                int balance = Integer.parseInt(getArguments().getString("balance_seats"));
                int maxseat = Integer.parseInt(rsvp_count);

                if (balance > maxseat) {
                    if (total_seats >= maxseat) {
                        Toast.makeText(getActivity(), "Can reserve only " + maxseat + " seat(s)", Toast.LENGTH_SHORT).show();
                    } else {
                        txt_genentry_count.setText(String.valueOf(++genc));
                        try {
                            price = price + Integer.parseInt(general_entry);
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                } else {
                    if (total_seats >= balance) {
                        Toast.makeText(getActivity(), "Can reserve only " + balance + " seat(s)", Toast.LENGTH_SHORT).show();
                    } else {
                        // setText runs before the fee is parsed, so a non-numeric general_entry
                        // still leaves the counter incremented and price unchanged, as in the
                        // branch above.
                        try {
                            txt_genentry_count.setText(String.valueOf(++genc));
                            price = price + Integer.parseInt(general_entry);
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                }

                txt_price.setText("Total : " + "\u20B9" + " " + price + ".00");
            }
        });

        // Removes one general entry when the general counter is nonzero and takes one general fee
        // off price.
        img_genentry_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               

                int genc = Integer.parseInt(txt_genentry_count.getText().toString());
                int studc = Integer.parseInt(txt_studentry_count.getText().toString());

                int seats = genc + studc;
                if (seats >= 0) {
                    if (genc != 0) {
                        txt_genentry_count.setText(String.valueOf(--genc));
                        try {
                            price = price - Integer.parseInt(general_entry);
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                }
                txt_price.setText("Total : " + "\u20B9" + " " + price + ".00");
            }
        });

        return root_view;
    }

    /**
     * The mode is matched ignoring case, and the view's text must parse as an integer. A parse
     * failure or a null mode is printed and swallowed without changing the view.
     */
    private void updateCount(TextView txtview, String bMode) {
        try {
            if (bMode.equalsIgnoreCase("PLUS")) {
                int areaCount = Integer.parseInt(txtview.getText().toString());
                if (areaCount >= max_seat) {
                    txtview.setText(String.valueOf(++areaCount));
                }
            }
            if (bMode.equalsIgnoreCase("MINUS")) {
                int areaCount = Integer.parseInt(txtview.getText().toString());
                if (areaCount < 1) {
                    txtview.setText(String.valueOf(--areaCount));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
