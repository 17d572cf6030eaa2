/*
 * Supplies one page per tab entry to a ViewPager2 by matching each entry's "value" field against a
 * fixed set of names and creating the matching fragment. The tab array, page count, module id and
 * module name arrive through the constructor from LoanMainFragment, which passes only entries
 * whose status is "true" and a count equal to their number. createFragment reads the entry at the
 * requested position and tests the names in a fixed sequence. It returns a plain empty Fragment
 * when nothing matches or reading fails. The instruction and chat pages take
 * MainActivity.moduleID_loan rather than the constructor's module id.
 */
package com.galnevo.converge.activity.LoanModule;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galnevo.converge.activity.LoanModule.ApplyLoan.ApplyLoanFragment;
import com.galnevo.converge.activity.LoanModule.CoBorrower_Details.CoBorrowerDetailsFragment;
import com.galnevo.converge.activity.LoanModule.LoanStatus.LoanStatusFragment;
import com.galnevo.converge.activity.LoanModule.MyApplication.MyApplication;
import com.galnevo.converge.activity.LoanModule.MyDocuments.MyDocumentsFragment;
import com.galnevo.converge.fragment.FAQFragment;
import com.galnevo.converge.fragment.InstructionFragment;
import com.galnevo.converge.fragment.ResourcesFragment;
import com.galnevo.converge.groupchannel.ChatFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import org.json.JSONArray;
import org.json.JSONException;

public class FragmentAdapter extends FragmentStateAdapter {

    /**
     * Tab entries indexed by page position; each is read for its "value" and "status" strings.
     */
    JSONArray jsonArraytabSection;
    Context context;
    TextView txtheader;

    /**
     * Module id as text; the FAQ page parses it to an int, while the resources page takes it
     * unchanged.
     */
    String module_id = "", module_name = "";
    int tabCount;
    SessionManagement session;

    /**
     * tabCount decides how many pages exist. It should equal jsonArraytabSection.length(). If it
     * is larger, the extra positions fail in createFragment and get an empty page.
     */
    public FragmentAdapter(@NonNull FragmentManager fm, Lifecycle lifecycle,Context context, JSONArray jsonArraytabSection, TextView txtheader, String module_id, String module_name, int tabCount) {
        super(fm, lifecycle);
        this.context = context;
        this.jsonArraytabSection = jsonArraytabSection;
        this.txtheader = txtheader;
        this.module_id = module_id;
        this.module_name = module_name;
        this.tabCount = tabCount;
        // One session is shared by every page this adapter creates. It supplies the student id in
        // the chat key and is handed to the instruction, FAQ and resources pages.
        session = new SessionManagement(context);
        Constant.log("nanana", String.valueOf(jsonArraytabSection.length()));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            // These log lines sit outside the per-tab try blocks. A position past the end of the
            // array throws here, and the outer catch leads to the final empty page.
            Constant.log("nana", jsonArraytabSection.getJSONObject(position).optString("value"));
            Constant.log("nana1", jsonArraytabSection.getJSONObject(position).optString("status"));
            try {
                // The checks run in this order and the first match wins. Status is checked again
                // here, so an entry whose status is not "true" falls through to an empty page, as
                // does an unknown value.
                if (jsonArraytabSection.getJSONObject(position).optString("value").equalsIgnoreCase("instructions") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    // optString returns an empty string for a missing key, so an entry without
                    // "value" or "status" matches neither this check nor any below.
                    return new InstructionFragment(session, MainActivity.moduleID_loan);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(position).optString("value").equalsIgnoreCase("apply_for_loans") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    return new ApplyLoanFragment(context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // Unlike the other checks, this one uses contains, so any value holding "chat" in
                // any case, such as "Live_Chat", opens the chat page.
                if (jsonArraytabSection.getJSONObject(position).optString("value").toLowerCase().contains("chat") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    // The channel key joins the loan module id and the student id; for example,
                    // module 7 and student 42 give "moduleid_7_userid_42".
                    return new ChatFragment("moduleid_" + MainActivity.moduleID_loan + "_userid_" + session.getStudentId(),
                            MainActivity.moduleID_loan, "loan",context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(position).optString("value").equalsIgnoreCase("loan_status") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    return new LoanStatusFragment(context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(position).optString("value").equalsIgnoreCase("my_application") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    return new MyApplication(context, txtheader);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(position).optString("value").equalsIgnoreCase("my_documents") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    // The documents page always gets the fixed arguments "-", "-" and "student".
                    return new MyDocumentsFragment(context, "-","-","student");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(position).optString("value").equalsIgnoreCase("co_borrower_details") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    return new CoBorrowerDetailsFragment(context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(position).optString("value").equalsIgnoreCase("faqs") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    // parseInt throws NumberFormatException when module_id is empty or not a
                    // number. That is not a JSONException, so it skips the remaining checks and
                    // the page is left empty.
                    return new FAQFragment(Integer.parseInt(module_id),session,module_name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonArraytabSection.getJSONObject(position).optString("value").equalsIgnoreCase("resources") &&
                        jsonArraytabSection.getJSONObject(position).optString("status").equalsIgnoreCase("true")) {
                    // The resources page gets the constant 1 as its first argument and the module
                    // id as text.
                    return new ResourcesFragment(1,session,module_id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an unknown value, a status other than "true", a read error or a position
        // past the array, so ViewPager2 always receives a non-null page.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // ViewPager2 asks createFragment only for positions from 0 up to this count minus one.
        return tabCount;
    }

}
