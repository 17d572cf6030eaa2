/*
 * Shows FAQ entries as collapsible question-and-answer rows and lets the hosting FAQFragment
 * delete or save them. Each bind strips HTML comments from the answer, wraps it in a justified
 * paragraph when needed, and sets up three listeners. Tapping the question toggles the answer and
 * the edit row, then sends a "Resource opened" analytics event with the title and module name. The
 * delete icon opens a confirm dialog that calls deleteFaq(position). The edit icon opens a
 * full-screen form whose submit writes the new title and answer into the shared list before
 * calling saveFaq(position).
 */
package com.galnevo.converge.adapter;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.FAQDataDetail;
import com.galnevo.converge.fragment.FAQFragment;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FAQViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Shared with the caller and edited in place by the edit dialog's submit before saveFaq runs.
     */
    List<FAQDataDetail> mPackageList;
    FAQFragment mfragment;
    /**
     * Starts true and is cleared the first time position 0 is bound, so only that first bind opens
     * row 0; later binds of row 0 show it collapsed.
     */
    boolean clicked = true;
    /**
     * When usergroup equals "6", ignoring case, the edit and delete row stays hidden; moduleName
     * appears in the edit header and the analytics event.
     */
    String usergroup = "", moduleName = "";

    public FAQAdapter(Context mContext, List<FAQDataDetail> packageList, String usergroup, FAQFragment mfragment, String moduleData) {
        this.mContext = mContext;
        this.mPackageList = packageList;
        this.usergroup = usergroup;
        this.moduleName = moduleData;
        this.mfragment = mfragment;

    }

    @NonNull
    @Override
    public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // The layout is fixed here, so the view type from getItemViewType only separates holder
        // pools.
        return new FAQViewHolder(inflater.inflate(R.layout.faq_child, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final FAQViewHolder baseViewHolder, final int i) {
        baseViewHolder.update(i);
    }

    @Override
    public int getItemCount() {
        if (mPackageList == null) {
            return 0;
        } else {
            return mPackageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder made for position 3 is only reused for
        // position 3.
        return position;

    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {
        TextView txt_question, txt_answer;
        ImageView iv_edit, iv_delete;
        RelativeLayout rl_edit;
        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_question = itemView.findViewById(R.id.txt_question);
            txt_answer = itemView.findViewById(R.id.txt_answer);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            rl_edit = itemView.findViewById(R.id.rl_edit);
        }
        public void update(int position) {

            txt_question.setText((mPackageList.get(position).getSubTitle()));

            // First bind of row 0 opens the answer with an up arrow; every other bind shows the
            // row collapsed with a down arrow.
            if (position == 0 && clicked) {
                txt_answer.setVisibility(View.VISIBLE);
                txt_question.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                clicked = false;
                // For any group other than "6" the edit row is shown in both branches, even on a
                // collapsed row.
                if(usergroup.equalsIgnoreCase("6")){
                    rl_edit.setVisibility(View.GONE);
                }else {
                    rl_edit.setVisibility(View.VISIBLE);
                }
            } else {
                txt_answer.setVisibility(View.GONE);
                txt_question.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                txt_question.setVisibility(View.VISIBLE);
                if(usergroup.equalsIgnoreCase("6")){
                    rl_edit.setVisibility(View.GONE);
                }else {
                    rl_edit.setVisibility(View.VISIBLE);
                }
            }
            // Strip HTML comments before rendering
            String value = mPackageList.get(position).getSubDescription();
            // Non-greedy match removes each comment on its own, so "a<!--x-->b<!--y-->c" becomes
            // "abc" instead of losing "b".
            Pattern pattern = Pattern.compile("<!--(.*?)-->");
            Matcher matcher = pattern.matcher(value);
            while (matcher.find()) {
                value = value.replace(matcher.group(), "");
            }

            // The check runs on the unstripped description; text that already asks for justify is
            // rendered as is, any other text is wrapped in a justified paragraph.
            if(mPackageList.get(position).getSubDescription().contains("text-align: justify")){
                txt_answer.setText(Html.fromHtml(value));
            }else {
                txt_answer.setText(Html.fromHtml("<p style=\"text-align: justify\">"+ value +"</p>"));
            }

            txt_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing always hides the edit row; expanding shows it again unless
                    // usergroup is "6".
                    if (txt_answer.getVisibility() == View.VISIBLE) {
                        txt_answer.setVisibility(View.GONE);
                        txt_question.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                        txt_question.setVisibility(View.VISIBLE);
                        rl_edit.setVisibility(View.GONE);
                    } else {
                        txt_answer.setVisibility(View.VISIBLE);
                        txt_question.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                        txt_question.setVisibility(View.VISIBLE);
                        if (usergroup.equalsIgnoreCase("6")) {
                            rl_edit.setVisibility(View.GONE);
                        } else {
                            rl_edit.setVisibility(View.VISIBLE);
                        }
                    }
                    // The event fires on every tap, open or close, and any exception from building
                    // or sending it is swallowed so the toggle is unaffected.
                    try {
                        String manufacturer = Build.MANUFACTURER;
                        HashMap<String, Object> map = new HashMap<>();
                        Date dt = new Date();

                        map.put("TimeStamp", dt);
                        map.put("Device", manufacturer);
                        map.put("OS", "Android");
                        // Reads the title through the position captured when update ran.
                        map.put("FAQTitle", mPackageList.get(position).getSubTitle());
                        map.put("ModuleName", moduleName);
                        BaseActivityNew.cleverTapAPI.pushEvent("Resource opened", map);
                    }catch (Exception e){}
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not cancelable, so only Delete or Cancel closes it.
                    final Dialog dialog1 = new Dialog(mContext);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.setCancelable(false);
                    dialog1.setContentView(R.layout.dialog_twobutton_layout);
                    TextView txt_header = dialog1.findViewById(R.id.txt_header);
                    ImageView img_delete = dialog1.findViewById(R.id.img_delete);
                    txt_header.setVisibility(View.GONE);
                    img_delete.setVisibility(View.VISIBLE);

                    TextView tv_message = dialog1.findViewById(R.id.txt_message);
                    tv_message.setText("Are you sure you want to delete this entry?");
                    tv_message.setVisibility(View.VISIBLE);

                    Button b_positive = dialog1.findViewById(R.id.btn_positive);
                    b_positive.setText("Delete");
                    b_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the fragment is asked to delete the item at
                            // this position.
                            dialog1.dismiss();
                            mfragment.deleteFaq(position);
                        }
                    });

                    Button b_negative = dialog1.findViewById(R.id.btn_negative);
                    b_negative.setText("Cancel");
                    b_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                }
            });

            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the app theme and MATCH_PARENT layout for a full-screen form; the
                    // resize input mode keeps fields above the keyboard.
                    final Dialog dialog1 = new Dialog(mContext, R.style.AppTheme);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.setCancelable(true);
                    dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog1.setContentView(R.layout.dialog_edit_faq);
                    Window window = dialog1.getWindow();
                    window.setLayout(MATCH_PARENT, MATCH_PARENT);
                    window.setBackgroundDrawableResource(R.color.colorPrimary);

                    EditText txt_ques = dialog1.findViewById(R.id.txt_ques);
                    // The title is parsed as HTML for display but is saved back below as plain
                    // text.
                    txt_ques.setText( Html.fromHtml(mPackageList.get(position).getSubTitle()));

                    TextView txt_header = dialog1.findViewById(R.id.txt_header);
                    txt_header.setText("FAQ's "+moduleName);

                    // This local EditText shadows the holder's txt_answer field inside this
                    // dialog.
                    EditText txt_answer = dialog1.findViewById(R.id.txt_answer);
                    txt_answer.setText(Html.fromHtml(mPackageList.get(position).getSubDescription()));

                    ImageView img_close = dialog1.findViewById(R.id.img_close);
                    Button btn_submit = dialog1.findViewById(R.id.btn_submit);
                    btn_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            // The answer is saved as HTML from Html.toHtml, so styling typed in
                            // the field is kept, while the title is stored as plain text.
                            mPackageList.get(position).setSubDescription(Html.toHtml(txt_answer.getText()));
                            mPackageList.get(position).setSubTitle(txt_ques.getText().toString());
                            // Runs after both fields are written, so the fragment sees the edited
                            // item at this position.
                            mfragment.saveFaq(position);
                        }
                    });
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });

                    dialog1.show();

                }
            });


        }
    }
}
