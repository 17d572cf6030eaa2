/*
 * Lists the AttachmentFile objects passed in the "files" parcelable extra, one row per file
 * showing getFile(), and opens the tapped file in WebViewClassActivity. The list is read once in
 * onCreate, and the adapter reads the field directly. Replacing or changing the list after the
 * adapter is set needs a notify call for the rows to follow.
 */
package com.galnevo.converge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.AttachmentFile;

import java.util.ArrayList;

/**
 * All the files of one chat message (extra "files"); a tap opens the file in
 * WebViewClassActivity as the chat does for a single file.
 */
public class MultipleAttachmentsActivity extends AppCompatActivity {

    /**
     * Starts empty, so a missing extra shows an empty list instead of failing in getItemCount.
     */
    private ArrayList<AttachmentFile> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_attachments);
        ArrayList<AttachmentFile> extra = getIntent().getParcelableArrayListExtra("files");
        if (extra != null) {
            files = extra;
        }
        RecyclerView rv_attachments = findViewById(R.id.rv_attachments);
        rv_attachments.setLayoutManager(new LinearLayoutManager(this));
        rv_attachments.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attachment_file, parent, false);
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract; rows look up
                // their views by id at bind time.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final AttachmentFile file = files.get(position);
                TextView name = holder.itemView.findViewById(R.id.txt_attachment_name);
                name.setText(file.getFile());
                // The listener is set again at each bind, so a recycled row opens the file now at
                // its position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(file);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        });
    }

    private void open(AttachmentFile file) {
        Intent intent = new Intent(this, WebViewClassActivity.class);
        // getFile() goes in as both the title and the viewable URL, and getUrl() as both the file
        // and the downloadable URL, with type "Chat".
        intent.putExtra("title", file.getFile());
        intent.putExtra("file", file.getUrl());
        intent.putExtra("subDescription", "");
        intent.putExtra("subViewableUrl", file.getFile());
        intent.putExtra("subDownloadableUrl", file.getUrl());
        intent.putExtra("downloableFile", "");
        intent.putExtra("type", "Chat");
        startActivity(intent);
    }
}
