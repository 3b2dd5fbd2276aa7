/*
 * Lists the files the app has exported, gathered from three folders under the app's external
 * Documents directory. onCreate sets up the views and runs the permission check. onResume rebuilds
 * the list from disk each time the screen comes back to the front.
 */
package com.dorrito.batchimagetotext.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.imageedit.FileListAdapter;
import app.share.PermissionChecker;

import com.dorrito.batchimagetotext.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

public class FileManagerActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public FloatingActionButton backButton;
    /**
     * Set to this activity in onCreate and used to find the export folders.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        recyclerView = findViewById(R.id.recycler_view);
        backButton = findViewById(R.id.back_btn);

        context = this;
        PermissionChecker.checkPermissions(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The back button behaves the same as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from scratch on every resume, so files added or deleted since the
        // last visit show up.
        ArrayList<File> files = new ArrayList<>();

        try {

            // The folders are read in the order Docx, Pdf, Txt, so files are grouped by type in
            // that order. If a folder does not exist, listFiles returns null, the loop throws, and
            // the catch skips only that folder.
            File resultFile[] = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/DocxExported").listFiles();
            for (File file : resultFile) {
                files.add(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            File resultFile[] = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/PdfExported").listFiles();
            for (File file : resultFile) {
                files.add(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            File resultFile[] = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/TxtExported").listFiles();
            for (File file : resultFile) {
                files.add(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An adapter is set only when files exist. If all files are gone, any earlier adapter
        // is taken away, so the list shows none.
        if (files.size() > 0) {
            FileListAdapter recyclerViewAdapter = new FileListAdapter(context, files);
            recyclerView.setAdapter(recyclerViewAdapter);
        } else {
            recyclerView.setAdapter(null);
        }
    }
}
