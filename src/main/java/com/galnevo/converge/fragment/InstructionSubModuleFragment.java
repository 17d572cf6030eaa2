/*
 * Shows the instruction list for one module and essay type, using the same store-first, then
 * network flow as the module-level instruction screen, but keyed by both values. onCreateView
 * reads the module id and essay type from the arguments, fetches stored records for the current
 * user with those keys, and decodes each record's JSON for the adapter. When nothing is stored,
 * loadInstruction calls the API with both keys and saves each returned detail as a JSON record
 * tagged with both values. It then re-reads the store and rebuilds the list from the result. The
 * session is a static field set by newInstance.
 */
package com.galnevo.converge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.adapter.LORSubModuleInstructionAdapter;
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

public class InstructionSubModuleFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_MODULE_ID = "module_id";
    private static final String ARG_ESSAY_TYPE = "essay_type";
    private final String TAG = InstructionSubModuleFragment.class.getSimpleName();
    /**
     * moduleId and essayType are read per instance from the arguments set by newInstance. The
     * session is static and shared by all instances.
     */
    String moduleId = "", essayType = "";
    RecyclerView rv_instruction;
    static SessionManagement session;
    LORSubModuleInstructionAdapter instructionAdapter;
    List<InstructionDataDetail> InstructionList = new ArrayList<>();
    List<InstructionsBackgroundSync> instructionsListBackground;

    /**
     * The session goes only into the static field, so a fragment the framework recreates has one
     * only if an earlier newInstance call set it; the module id and essay type travel in the
     * arguments and survive recreation.
     */
    public static InstructionSubModuleFragment newInstance(int sectionNumber, SessionManagement mSession, String moduleId, String essayType) {
        InstructionSubModuleFragment fragment = new InstructionSubModuleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_MODULE_ID, moduleId);
        args.putString(ARG_ESSAY_TYPE, essayType);
        fragment.setArguments(args);
        session = mSession;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without arguments both values stay empty strings, and the store and the API are then
        // queried with empty keys.
        if (getArguments() != null) {
            moduleId = getArguments().getString(ARG_MODULE_ID, "");
            essayType = getArguments().getString(ARG_ESSAY_TYPE, "");
        }
        View rootView = inflater.inflate(R.layout.fragment_instructions, container, false);
        rv_instruction = rootView.findViewById(R.id.rv_instruction);

        instructionsListBackground = new ArrayList<>();
        // The essay type is the third key here, where the module-level screen passes an empty
        // string.
        instructionsListBackground = BaseActivityNew.realmOperationBackground.fetchPageWiseInst(Constant.getUserIds(), moduleId, essayType);
        Constant.log("s", "First Tym Data: " + instructionsListBackground.size());
        // Any stored record skips the network, so fresh data is fetched only when nothing is
        // stored for this user, module and essay type.
        if (instructionsListBackground != null && instructionsListBackground.size() > 0) {
            InstructionList = new ArrayList<>();
            for (int i = 0; i < instructionsListBackground.size(); i++) {
                InstructionDataDetail instructionDataDetail = new Gson().fromJson(instructionsListBackground.get(i).getDictInfo(), InstructionDataDetail.class);
                InstructionList.add(instructionDataDetail);
            }
            // The adapter gets only the module id; the essay type is used just for the store and
            // API keys.
            instructionAdapter = new LORSubModuleInstructionAdapter(getActivity(), InstructionList, moduleId);
            rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_instruction.setAdapter(instructionAdapter);
            rv_instruction.invalidate();
        } else {
            loadInstruction();
        }
        return rootView;
    }

    private void loadInstruction() {
        try {
            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // This overload of loadInstruction takes the essay type as a fourth parameter.
            Call<InstructionData> call = apiService.loadInstruction(session.getTokenId(), session.getStudentId(), moduleId, essayType);
            call.enqueue(new Callback<InstructionData>() {
                @Override
                public void onResponse(Call<InstructionData> call, Response<InstructionData> response) {
                    int statusCode = response.code();
                    // On 401 the error body is handed with the session to Constant.getToken and
                    // the request is not repeated, so the list stays empty for now.
                    if (statusCode == 401) {
                        ErrorResponse err = ErrorUtils.parseError(response);
                        Constant.getToken(session, err.getError());
                    }
                    if (statusCode == 200) {
                        if (response.body().getInstructionDataDetail() != null) {
                            ArrayList<InstructionsBackgroundSync> list = new ArrayList<>();
                            for (int k = 0; k < response.body().getInstructionDataDetail().size(); k++) {
                                InstructionDataDetail s = response.body().getInstructionDataDetail().get(k);

                                InstructionsBackgroundSync sync = new InstructionsBackgroundSync();
                                // The essay type is stored as the sub-module id, and the same
                                // value is passed as the third key when the store is re-read
                                // below.
                                sync.setModule_id(moduleId);
                                sync.setSubmodule_id(essayType);
                                sync.setUser_id(Constant.getUserIds());
                                sync.setDictInfo(new Gson().toJson(response.body().getInstructionDataDetail().get(k)));
                                sync.setTimestamp("");
                                list.add(sync);
                            }
                            // Records are written before the re-read, so the rebuilt list shows
                            // what the store holds after this insert.
                            BaseActivityNew.realmOperationBackground.insertInstructionsData(list);

                            ArrayList<InstructionDataDetail> responseDataList = new ArrayList<>();
                            List<InstructionsBackgroundSync> list1 = BaseActivityNew.realmOperationBackground.fetchPageWiseInst(Constant.getUserIds(), moduleId, essayType);
                            for (int i = 0; i < list1.size(); i++) {
                                instructionsListBackground.add(list1.get(i));
                            }
                            Constant.log(TAG, "Data from Server: " + response.body().getInstructionDataDetail().size());
                            Constant.log(TAG, "Data from Array: HomeList: " + InstructionList.size());
                            Constant.log(TAG, "Data from Db: " + list1.size());

                            // Unlike the module-level screen, the recycler is never hidden here,
                            // and a new adapter is set even when the rebuilt list is empty.
                            InstructionList.clear();
                            for (int i = 0; i < instructionsListBackground.size(); i++) {
                                InstructionDataDetail s = new Gson().fromJson(instructionsListBackground.get(i).getDictInfo(), InstructionDataDetail.class);
                                InstructionList.add(s);
                            }
                            instructionAdapter = new LORSubModuleInstructionAdapter(getActivity(), InstructionList, moduleId);
                            rv_instruction.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rv_instruction.setAdapter(instructionAdapter);
                            rv_instruction.invalidate();
                        }

                    }
                }

                // Failures are only logged; on this path no adapter was ever set, so the recycler
                // shows nothing.
                @Override
                public void onFailure(Call<InstructionData> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
