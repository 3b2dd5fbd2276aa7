package com.dorrito.batchimagetotext.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import b.b.c.h_2;
import b.i.b.d_2;

import c.j.b.k;

import com.dorrito.batchimagetotext.R;

import java.io.FileNotFoundException;
import java.io.IOException;

public class TranslateActivity extends h_2 {
    public Toolbar toolbar;
    public Button docxButton, pdfButton,txtButton;
    public EditText textInput;
    public Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        textInput=findViewById(R.id. editText);

        pdfButton = findViewById(R.id.pdf);
        docxButton = findViewById(R.id.docx);
        txtButton=findViewById(R.id.txtFile);
        context = this;
        Toolbar toolbar2 = this.toolbar;
        x().x(toolbar2);
        String text = getIntent().getStringExtra("text");
        String language=getIntent().getStringExtra("language");
        setTitle(getString(R.string.translate_to) + language);
        y().n(true);
        y().o(true);
        textInput.setText(text);
        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    d_2.x(context,text );

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (k e) {
                    e.printStackTrace();
                }

            }
        });
        docxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.u(context, text);
            }
        });
        txtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    d_2.y(context, text);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
