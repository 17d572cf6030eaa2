/*
 * Shows a fixed set of four transcript cards for the visa interview fragment, each opening the
 * same detail dialog when tapped. No data list is bound, so every card looks and behaves alike and
 * its position is not used. The dialog uses the app theme with a primary-colour background and
 * closes from its cut icon, the back key or a tap outside it.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.VisaInterviewTranscriptFragment;

import java.util.List;

public class VisaTranscriptAdapter extends RecyclerView.Adapter<VisaTranscriptAdapter.ModuleViewHolder> {
private Context mContext;
private final String AdapterPosition = "AdapterPosition";
private LayoutInflater inflater;
private List<Integer> mIconList;
private List<String> mTitleList;
    VisaInterviewTranscriptFragment mfragment;

public VisaTranscriptAdapter(Context mContext, VisaInterviewTranscriptFragment mfragment) {
        this.mContext = mContext;
        this.mfragment=mfragment;
        }

@Override
public ModuleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (inflater == null)
        inflater = LayoutInflater.from(parent.getContext());
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
        }

@Override
public void onBindViewHolder(ModuleViewHolder ModuleViewHolder, int i) {
        ModuleViewHolder.update(i);
        }

@Override
public int getItemCount() {
        // Always four rows, whatever data exists.
        return 4;
        }

@Override
public int getItemViewType(int position) {
        return R.layout.adapter_visa_transcript;
        }

public class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView img_ViewIcon;
        RelativeLayout rl_row;
        TextView txt_title;
    CardView cv_transcript;

        public ModuleViewHolder(View view) {
            super(view);
            cv_transcript=(CardView)view.findViewById(R.id.cv_visa_transcript);
        }

        /**
         * position is ignored, so every card opens identical content.
         */
        public void update(final int position) {
            cv_transcript.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built with the full app theme instead of a dialog style, so it takes the
                    // theme's window look; being cancelable lets the back key or a tap outside
                    // dismiss it.
                    final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_visatranscript_detail);
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The background colour is set on the window after it is sized to full width
                    // and wrap-content height.
                    window.setBackgroundDrawableResource(R.color.colorPrimary);
                    dialog.show();
                    // The close icon is looked up inside the dialog's content and only dismisses
                    // the dialog.
                    ImageView img_cancel=(ImageView)dialog.findViewById(R.id.img_dialog_transcript_detail_cut);
                    img_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }
}
