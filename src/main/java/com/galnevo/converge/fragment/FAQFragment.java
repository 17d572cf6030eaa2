/*
 * Shows the FAQ list for one module and lets users outside user group "6" add entries through a
 * full-screen dialog. onCreateView first reads the module's records from the local database
 * through BaseActivityNew.realmOperationBackground, decoding each record's JSON into
 * FAQDataDetail. Only when nothing is stored does it call loadFaq, which fetches from the server,
 * replaces the stored records and rebuilds the adapter. addFaq, saveFaq and deleteFaq each send
 * the whole list back through saveFAQ, with entry 0 as the main title and description and later
 * entries as indexed sub_sections, then reload on HTTP 200. They share fAQDataDetail, the static
 * session and content_id, which stays "" until a server load succeeds.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.FAQAdapter;
import com.galnevo.converge.dataset.BackgroundSync.FAQBackgroundSync;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.FAQData;
import com.galnevo.converge.dataset.FAQDataDetail;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQFragment extends Fragment {

  RecyclerView rv_faq;
  TextView empty_text;
  /**
   * Static, so every instance uses the value from the latest newInstanse or constructor call;
   * onCreateView creates one from the activity only when it is still null.
   */
  static SessionManagement session;
  FloatingActionButton fab_add;
  FAQAdapter mCounselorAdapter;
  /**
   * Sent with every save request; remains "" when the list was filled from the database, because
   * only a successful loadFaq assigns it.
   */
  String content_id = "";
  /**
   * Index 0 holds the main title and description; indices 1 and up become sub_sections in every
   * save request.
   */
  List<FAQDataDetail> fAQDataDetail = new ArrayList<>();

  private final String TAG = FAQFragment.class.getSimpleName();
  /**
   * Must be non-null before loadFaq runs, because loadFaq clears and refills it; onCreateView
   * assigns it before calling loadFaq.
   */
  List<FAQBackgroundSync> instructionsListBackground;
  private static final String ARG_SECTION_NUMBER = "section_number";

  public FAQFragment() {
  }

  private ShimmerFrameLayout shimmer_view_container;
  private LinearLayout shimmer_layout;
  /**
   * Held per instance and read back from the arguments in onCreateView; session and moduleName
   * stay static and take the values from the most recent newInstanse or constructor call.
   */
  int moduleid;
  TextView txt_heading;
  static String moduleName = "";

  /**
   * Only the module id goes into the arguments bundle, so only it survives when the system
   * recreates the fragment through the no-argument constructor. For example, newInstanse(12, s,
   * "Maths") followed by recreation gives moduleid 12 again from the bundle, while the heading
   * uses whatever moduleName the static field holds at that time.
   */
  public static FAQFragment newInstanse(int moduld, SessionManagement sessManager, String Name) {
    FAQFragment fragment = new FAQFragment();

    Bundle args = new Bundle();
    args.putInt(ARG_SECTION_NUMBER, moduld);
    fragment.setArguments(args);
    session = sessManager;
    fragment.moduleid = moduld;
    moduleName = Name;
    return fragment;
  }

  /**
   * Sets no arguments, so moduleid here lasts only as long as this instance, and onCreateView
   * keeps the field value.
   */
  public FAQFragment(int moduld, SessionManagement sessManager, String Name) {
    session = sessManager;
    moduleid = moduld;
    moduleName = Name;
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_faqs, container, false);
    if (getArguments() != null) {
      // The field value is the default, so a bundle without the key leaves moduleid unchanged.
      moduleid = getArguments().getInt(ARG_SECTION_NUMBER, moduleid);
    }

    rv_faq = (RecyclerView) rootView.findViewById(R.id.rv_faq);
    fab_add = (FloatingActionButton) rootView.findViewById(R.id.fab_addFaq);
    empty_text = (TextView) rootView.findViewById(R.id.empty_text);

    shimmer_view_container = rootView.findViewById(R.id.shimmer_view_containerfaq);
    shimmer_layout      = rootView.findViewById(R.id.shimmer_layoutfaq);

    if (session == null) {
      session = new SessionManagement(getActivity());
    }
    // The comparison ignores case, and only group "6" hides the add button.
    if (session.getUserGroup().equalsIgnoreCase("6")) {
      fab_add.hide();
    } else {
      fab_add.show();
    }
    rv_faq.setNestedScrollingEnabled(false);
    txt_heading = rootView.findViewById(R.id.txt_heading);
    txt_heading.setText("FAQ's : " + moduleName);
    fab_add.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {


        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // With ADJUST_RESIZE, the dialog shrinks when the keyboard opens instead of being covered,
        // which keeps both text fields reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(R.layout.dialog_edit_faq);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        final EditText txt_ques = dialog.findViewById(R.id.txt_ques);
        TextView txt_header = dialog.findViewById(R.id.txt_header);
        txt_header.setText("FAQ's " + moduleName);
        final EditText txt_answer = dialog.findViewById(R.id.txt_answer);
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // An empty question or answer shows an alert and leaves the dialog open. Text made
            // only of spaces passes, because isEmpty does not trim. The dialog closes right after
            // addFaq queues the request, before any reply arrives.
            if (txt_ques.getText().toString().isEmpty()) {
              Constant.showAlert("Please add question", getActivity());
            } else if (txt_answer.getText().toString().isEmpty()) {
              Constant.showAlert("Please add answer", getActivity());
            } else {
              addFaq(txt_ques.getText().toString(), txt_answer.getText().toString());
              dialog.dismiss();
            }
          }
        });
        dialog.show();
      }
    });
    instructionsListBackground = new ArrayList<>();
    // This runs on every view creation, so the stored copy always wins and the server is contacted
    // only when the module has no stored records.
    instructionsListBackground = BaseActivityNew.realmOperationBackground
            .fetchPageWiseFAQ(Constant.getUserIds(), String.valueOf(moduleid), "");
    Constant.log(TAG, "First Tym Data: " + instructionsListBackground.size());
    // This branch makes no network call, so content_id stays "" for any later save made from this
    // screen.
    if (instructionsListBackground != null && instructionsListBackground.size() > 0) {
      fAQDataDetail = new ArrayList<>();
      for (int n = 0; n < instructionsListBackground.size(); n++) {
        // Each stored record keeps one entry as JSON in dictInfo, which Gson turns back into
        // FAQDataDetail.
        FAQDataDetail details = new Gson().fromJson(instructionsListBackground.get(n).getDictInfo(),
                FAQDataDetail.class);
        fAQDataDetail.add(details);
      }
      if (fAQDataDetail.isEmpty()) {
        empty_text.setVisibility(View.VISIBLE);
      } else {
        empty_text.setVisibility(View.GONE);
      }
      // Called even though this branch never started the shimmer, so the placeholder layout is
      // collapsed in both branches.
      hideShimmer();
      mCounselorAdapter = new FAQAdapter(getActivity(), fAQDataDetail,
              session.getUserGroup(), FAQFragment.this,moduleName);
      rv_faq.setLayoutManager(new LinearLayoutManager(getActivity()));
      rv_faq.setAdapter(mCounselorAdapter);
      rv_faq.invalidate();
    } else {
      loadFaq();
    }

    return rootView;
  }

  private void bindView() {


  }


  /**
   * Hides the list and shows the shimmer until the reply arrives. Retrofit on Android delivers the
   * callbacks on the main thread, which lets them touch the views directly.
   */
  private void loadFaq() {
    try {
      rv_faq.setVisibility(View.GONE);
      showShimmer();
      ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
      Call<FAQData> call = apiService.loadFAQ(session.getTokenId(), session.getStudentId(),
              Integer.toString(moduleid));
      call.enqueue(new Callback<FAQData>() {
        @Override
        public void onResponse(Call<FAQData> call, Response<FAQData> response) {
          hideShimmer();
          int statusCode = response.code();
          // A 401 only passes the parsed error to Constant.getToken; the request is not repeated
          // here, and nothing else runs because the code is not 200.
          if (statusCode == 401) {
            ErrorResponse error = ErrorUtils.parseError(response);
            Constant.getToken(session, error.getError());
          }
          if (statusCode == 200) {
            // When the body has no detail list, the shown list and content_id stay as they were
            // and the list view stays hidden.
            if (response.body().getFAQDataDetail() != null) {
              // Replace the module's cached entries with the server entries, then rebuild the list
              // from the database
              ArrayList<FAQBackgroundSync> homeModuleBack = new ArrayList<>();
              // Each server entry is serialized back to JSON and tagged with this module and user;
              // the timestamp is left empty.
              for (int n = 0; n < response.body().getFAQDataDetail().size(); n++) {
                FAQDataDetail details = response.body().getFAQDataDetail().get(n);
                FAQBackgroundSync faqBackground = new FAQBackgroundSync();
                faqBackground.setModule_id(String.valueOf(moduleid));
                faqBackground.setUser_id(Constant.getUserIds());
                faqBackground.setDictInfo(new Gson().toJson(response.body().getFAQDataDetail().get(n)));
                faqBackground.setTimestamp("");
                homeModuleBack.add(faqBackground);
              }

              // Deleting before inserting makes the stored records match this response only. For
              // example, 3 stored entries and 2 returned leave exactly 2 stored.
              BaseActivityNew.realmOperationBackground.deleteFAQData(Constant.getUserIds(), String.valueOf(moduleid));
              BaseActivityNew.realmOperationBackground.insertFAQData(homeModuleBack);
              List<FAQBackgroundSync> newEntries = new ArrayList<>();
              newEntries = BaseActivityNew.realmOperationBackground
                      .fetchPageWiseFAQ(Constant.getUserIds(), String.valueOf(moduleid), "");
              // The shown list is rebuilt from what the database returns, not straight from the
              // response, so it follows the order fetchPageWiseFAQ gives.
              instructionsListBackground.clear();
              for (int k = 0; k < newEntries.size(); k++) {
                instructionsListBackground.add(newEntries.get(k));
              }

              Constant.log(TAG, "Data from Server: " + response.body().getFAQDataDetail().size());
              Constant.log(TAG, "Data from Array: HomeList: " + fAQDataDetail.size());
              Constant.log(TAG, "Data from Db: " + newEntries.size());

              // The same list object is cleared and refilled, so saveFaq, addFaq and deleteFaq see
              // the reloaded entries.
              fAQDataDetail.clear();
              for (int l = 0; l < instructionsListBackground.size(); l++) {
                FAQDataDetail fqa = new Gson().fromJson(instructionsListBackground.get(l)
                        .getDictInfo(), FAQDataDetail.class);
                fAQDataDetail.add(fqa);
              }

              if (fAQDataDetail.isEmpty()) {
                empty_text.setVisibility(View.VISIBLE);
                rv_faq.setVisibility(View.GONE);
              } else {
                rv_faq.setVisibility(View.VISIBLE);
                empty_text.setVisibility(View.GONE);
              }
              // A new adapter is built on every load rather than the old one being notified.
              mCounselorAdapter = new FAQAdapter(getActivity(), fAQDataDetail, session.getUserGroup(), FAQFragment.this, moduleName);
              rv_faq.setLayoutManager(new LinearLayoutManager(getActivity()));
              rv_faq.setAdapter(mCounselorAdapter);
              rv_faq.invalidate();
              // Kept for the next saveFAQ call, so edits after a successful load refer to this
              // content.
              content_id = response.body().getContent_id();
            }
          }
        }

        @Override
        public void onFailure(Call<FAQData> call, Throwable t) {
          Constant.log("API Error", t.toString());
          hideShimmer();
        }
      });

    } catch (Exception ex) {
      // Failures while building the call are only printed; the shimmer keeps running because
      // nothing hides it.
      ex.printStackTrace();
    }
  }

  /**
   * Rebuilds the whole list as sub_sections with sub_ordering equal to the index. For example, 3
   * entries give sub_sections[1] and [2] with orderings "1" and "2", and entry 0 goes as the title
   * and description. An empty list makes get(0) throw, which the catch prints, and no request is
   * sent.
   */
  public void saveFaq(int position) {
    try {
      Map<String, String> params = new HashMap<>();
      for (int i = 1; i < fAQDataDetail.size(); i++) {
        params.put("sub_sections[" + i + "][sub_title]", fAQDataDetail.get(i).getSubTitle());
        params.put("sub_sections[" + i + "][sub_description]", fAQDataDetail.get(i).getSubDescription());
        params.put("sub_sections[" + i + "][sub_ordering]", Integer.toString(i));
      }

      ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
      Call<MSGStatuData> call = apiService.saveFAQ(session.getTokenId(), session.getStudentId(),
              Integer.toString(moduleid), content_id, fAQDataDetail.get(0).getSubTitle(),
              fAQDataDetail.get(0).getSubDescription(), "0", params);
      call.enqueue(new Callback<MSGStatuData>() {
        @Override
        public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
          int statusCode = response.code();
          if (statusCode == 401) {
            ErrorResponse error = ErrorUtils.parseError(response);
            Constant.getToken(session, error.getError());
          }
          if (statusCode == 200) {
            Constant.showAlert(response.body().getMessage(), getActivity());
            loadFaq();
          }
        }

        @Override
        public void onFailure(Call<MSGStatuData> call, Throwable t) {
          Constant.log("API Error", t.toString());

        }
      });


    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Rebuilds the existing list and appends the new pair. If the list is empty, the new pair is sent
   * as the main title and description.
   */
  public void addFaq(String ques, String answer) {
    try {
      Map<String, String> params = new HashMap<>();
      // Existing entries are keyed by their own index without an ordering. The new pair goes at
      // index size with ordering size + 1. For example, with 3 entries, [1] and [2] are resent and
      // the new pair becomes [3] with ordering "4".
      for (int i = 1; i < fAQDataDetail.size(); i++) {
        params.put("sub_sections[" + i + "][sub_title]", fAQDataDetail.get(i).getSubTitle());
        params.put("sub_sections[" + i + "][sub_description]", fAQDataDetail.get(i).getSubDescription());
      }
      if (!fAQDataDetail.isEmpty()) {
        params.put("sub_sections[" + fAQDataDetail.size() + "][sub_title]", ques);
        params.put("sub_sections[" + fAQDataDetail.size() + "][sub_description]", answer);
        params.put("sub_sections[" + fAQDataDetail.size() + "][sub_ordering]", (fAQDataDetail.size() + 1) + "");
      }

      ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
      // With an empty list, params stays empty and the new pair is sent as the main title and
      // description instead.
      Call<MSGStatuData> call = apiService.saveFAQ(session.getTokenId(), session.getStudentId(),
              Integer.toString(moduleid), content_id,
              fAQDataDetail.isEmpty() ? ques : fAQDataDetail.get(0).getSubTitle(),
              fAQDataDetail.isEmpty() ? answer : fAQDataDetail.get(0).getSubDescription(), params);
      call.enqueue(new Callback<MSGStatuData>() {
        @Override
        public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
          int statusCode = response.code();
          if (statusCode == 401) {
            ErrorResponse error = ErrorUtils.parseError(response);
            Constant.getToken(session, error.getError());
          }
          if (statusCode == 200) {
            Constant.showAlert(response.body().getMessage(), getActivity());
            loadFaq();
          }
        }

        @Override
        public void onFailure(Call<MSGStatuData> call, Throwable t) {
          Constant.log("API Error", t.toString());

        }
      });

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  public void deleteFaq(final int pos) {
    try {
      // The entry is removed locally before the request, so the list stays shortened even if the
      // request fails. Later entries move down one index: removing position 1 of 4 sends the old
      // entries 2 and 3 as sub_sections[1] and [2], and removing position 0 makes the old entry 1
      // the main title.
      fAQDataDetail.remove(pos);
      Map<String, String> params = new HashMap<>();
      for (int i = 1; i < fAQDataDetail.size(); i++) {
        params.put("sub_sections[" + i + "][sub_title]", fAQDataDetail.get(i).getSubTitle());
        params.put("sub_sections[" + i + "][sub_description]", fAQDataDetail.get(i).getSubDescription());
      }
      ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
      // If the removal left the list empty, get(0) throws IndexOutOfBoundsException; the catch
      // prints it, and no request is sent.
      Call<MSGStatuData> call = apiService.saveFAQ(session.getTokenId(), session.getStudentId(),
              Integer.toString(moduleid), content_id, fAQDataDetail.get(0).getSubTitle(),
              fAQDataDetail.get(0).getSubDescription(), params);
      call.enqueue(new Callback<MSGStatuData>() {
        @Override
        public void onResponse(Call<MSGStatuData> call, Response<MSGStatuData> response) {
          int statusCode = response.code();
          if (statusCode == 401) {
            ErrorResponse error = ErrorUtils.parseError(response);
            Constant.getToken(session, error.getError());
          }
          if (statusCode == 200) {
            Constant.showAlert(response.body().getMessage(), getActivity());
            loadFaq();
          }
        }

        @Override
        public void onFailure(Call<MSGStatuData> call, Throwable t) {
          Constant.log("API Error", t.toString());

        }
      });

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Stops the animation, hides the shimmer and collapses the placeholder, so the list or empty
   * text can take its place.
   */
  private void hideShimmer() {
    shimmer_view_container.stopShimmer();
    shimmer_view_container.hideShimmer();
    shimmer_layout.setVisibility(View.GONE);
  }

  /**
   * Starts the animation and shows the placeholder layout while a load is in progress.
   */
  private void showShimmer() {
    shimmer_view_container.startShimmer();
    shimmer_view_container.showShimmer(true);
    shimmer_layout.setVisibility(View.VISIBLE);
  }
}
