/*
 * Shows the instruction list for one module, reading stored records first and using the network
 * only when none are stored. onCreateView resolves the module id, preferring the arguments over
 * the shared static field. It then asks the background store for records keyed by the current user
 * id and that module id, and decodes each record's JSON into a detail object for the adapter. When
 * the store returns nothing, loadInstruction calls the API and writes each returned detail into
 * the store as a JSON record. It then reads the store back and rebuilds the list from those
 * records, so both paths fill the list from stored records.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.LORInstructionAdapter;
import com.galnevo.converge.dataset.BackgroundSync.InstructionsBackgroundSync;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.InstructionData;
import com.galnevo.converge.dataset.InstructionDataDetail;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstructionFragment extends Fragment {
    private final String TAG = InstructionFragment.class.getSimpleName();
    /**
     * moduleId and session are static, so every instance shares them. Instances made by
     * newInstance read their module from their arguments; others use the most recent value here.
     */
    static String moduleId = "";
    RecyclerView rv_instruction;
    static SessionManagement session;
    LORInstructionAdapter instructionAdapter;
    Dialog mProgressDialog;
    /**
     * Backing list handed to the adapter; it is filled from decoded records on the stored path and
     * refilled in place after a network load.
     */
    List<InstructionDataDetail> InstructionList = new ArrayList<>();
    boolean showloader = false;
    ArrayList<InstructionDataDetail> list = new ArrayList<>();
    /**
     * Records read from the background store; after a network load the re-read records are
     * appended here and the list is decoded from this collection.
     */
    List<InstructionsBackgroundSync> instructionsListBackground;

    /**
     * Used by the framework when it recreates the fragment; it sets nothing, so state then comes
     * from the arguments and the static fields.
     */
    public InstructionFragment() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so after recreation
     * session comes only from the static field (made again in onCreateView when empty), and
     * moduleId from the arguments when set.
     */
    public InstructionFragment(SessionManagement session, String moduleId) {
        this.moduleId = this.moduleId;
        this.session = session;
        this.moduleId = moduleId;
    }

    /**
     * Puts the module id both in the arguments, which survive recreation, and in the shared static
     * field; the session is kept only in the static field.
     */
    public static InstructionFragment newInstance(int sectionNumber, SessionManagement mSession, String moduleId) {
        InstructionFragment fragment = new InstructionFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("module_id", moduleId);
        fragment.setArguments(args);
        session = mSession;
        InstructionFragment.moduleId = moduleId;
        return fragment;
    }

    /**
     * Prefers the per-instance argument. For example, a fragment made by newInstance(9, s, "13")
     * returns "13" even after a later newInstance call has changed the static field to another
     * module.
     */
    private String getModuleId() {
        Bundle args = getArguments();
        return args != null && args.containsKey("module_id") ? args.getString("module_id") : InstructionFragment.moduleId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_instructions_new, container, false);
        rv_instruction = rootView.findViewById(R.id.rv_instruction);
        // Covers a fragment the system recreated without newInstance, where the static session
        // was never set.
        if (session == null) {
            session = new SessionManagement(getActivity());
        }
        String moduleId = getModuleId();
        Constant.log("nnnn", moduleId);
        instructionsListBackground = new ArrayList<>();
        // The empty string passed as the third key is also passed when the store is re-read after
        // a network load, so both reads select with the same keys.
        instructionsListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseInst(Constant.getUserIds(), moduleId, "");
        Constant.log(TAG, "First Tym Data: " + instructionsListBackground.size());

        // Stored records win: any non-empty result skips the network, so the server is asked only
        // when the store holds nothing for this user and module.
        if (instructionsListBackground != null && instructionsListBackground.size() > 0) {
            InstructionList = new ArrayList<>();
            for (int i = 0; i < instructionsListBackground.size(); i++) {
                // Each record holds one detail that loadInstruction serialized to JSON; it is
                // decoded back into the same type here.
                InstructionDataDetail instructionDataDetail = new Gson().fromJson(instructionsListBackground.get(i).getDictInfo(), InstructionDataDetail.class);
                InstructionList.add(instructionDataDetail);
            }
            // The adapter gets the module id resolved above, not the static field, so it matches
            // this instance's arguments.
            instructionAdapter = new LORInstructionAdapter(getActivity(), InstructionList, moduleId);
            rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_instruction.setItemAnimator(new DefaultItemAnimator());
            rv_instruction.setAdapter(instructionAdapter);
            rv_instruction.invalidate();

        } else {
            loadInstruction();
        }
        return rootView;
    }

    private void loadInstruction() {
        // Held as a final local so the asynchronous callback stores and reads records under the
        // module id resolved when the request was made.
        final String moduleId = getModuleId();
        try {
            // Hidden while loading, and made visible again only when the rebuilt list is
            // non-empty, so an empty result leaves it hidden.
            rv_instruction.setVisibility(View.GONE);
            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Token and student id come from the session, which onCreateView has set before this
            // method runs.
            Call<InstructionData> call = apiService.loadInstruction(session.getTokenId(), session.getStudentId(), moduleId);
            // Retrofit on Android delivers onResponse and onFailure on the main thread, which is
            // why the callback can touch the recycler directly.
            call.enqueue(new Callback<InstructionData>() {
                @Override
                public void onResponse(Call<InstructionData> call, Response<InstructionData> response) {
                    Constant.hideProgressBar(mProgressDialog);
                    Constant.log("response", new Gson().toJson(response.body()));
                    int statusCode = response.code();
                    // On 401 the error body is parsed and passed with the session to
                    // Constant.getToken; the request is not repeated here, so nothing is shown
                    // until the fragment loads again.
                    if (statusCode == 401) {
                        ErrorResponse err = ErrorUtils.parseError(response);
                        Constant.getToken(session, err.getError());
                    }
                    if (statusCode == 200) {
                        // A 200 response with a null detail list does nothing more, and the
                        // recycler stays hidden.
                        if (response.body().getInstructionDataDetail() != null) {
                            ArrayList<InstructionsBackgroundSync> list = new ArrayList<>();
                            for (int k = 0; k < response.body().getInstructionDataDetail().size(); k++) {
                                InstructionDataDetail s = response.body().getInstructionDataDetail().get(k);

                                // Each record is keyed by module id and current user id, which are
                                // the keys fetchPageWiseInst is later called with; the timestamp
                                // is left empty.
                                InstructionsBackgroundSync sync = new InstructionsBackgroundSync();
                                sync.setModule_id(moduleId);
                                sync.setUser_id(Constant.getUserIds());
                                sync.setDictInfo(new Gson().toJson(response.body().getInstructionDataDetail().get(k)));
                                sync.setTimestamp("");
                                list.add(sync);
                            }
                            // Records are written before the store is re-read, so the list built
                            // below reflects what the store holds after the insert.
                            BaseActivityNew.realmOperationBackground.insertInstructionsData(list);

                            ArrayList<InstructionDataDetail> responseDataList = new ArrayList<>();
                            List<InstructionsBackgroundSync> list1 = BaseActivityNew.realmOperationBackground.fetchPageWiseInst(Constant.getUserIds(), moduleId, "");
                            for (int i = 0; i < list1.size(); i++) {
                                instructionsListBackground.add(list1.get(i));
                            }
                            Constant.log(TAG, "Data from Server: " + response.body().getInstructionDataDetail().size());
                            Constant.log(TAG, "Data from Array: HomeList: " + InstructionList.size());
                            Constant.log(TAG, "Data from Db: " + list1.size());

                            // Cleared and refilled in place; a new adapter is then built around
                            // this list.
                            InstructionList.clear();
                            for (int i = 0; i < instructionsListBackground.size(); i++) {
                                InstructionDataDetail s = new Gson().fromJson(instructionsListBackground.get(i).getDictInfo(), InstructionDataDetail.class);
                                InstructionList.add(s);
                            }
                            if (InstructionList.size() > 0) {
                                rv_instruction.setVisibility(View.VISIBLE);
                                instructionAdapter = new LORInstructionAdapter(getActivity(), InstructionList, moduleId);
                                rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_instruction.setItemAnimator(new DefaultItemAnimator());
                                rv_instruction.setAdapter(instructionAdapter);
                                rv_instruction.invalidate();
                            }
                            // Kept in a static field on Constant, so the value outlives this
                            // fragment.
                            Constant.Questionnaire_LastDate = response.body().getQuestionnaire_last_update();
                            Constant.log(TAG, "Question date" + Constant.Questionnaire_LastDate);


                        }

                    }
                }

                @Override
                public void onFailure(Call<InstructionData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });

        } catch (Exception e) {
            // Only exceptions raised while building or enqueuing the call land here; errors inside
            // the callbacks are not caught by this block.
            e.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    /**
     * Adds no behaviour beyond the base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
