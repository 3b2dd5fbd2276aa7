package com.dorrito.batchimagetotext.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.Utils;

import com.lowagie.text.DocumentException;

import com.dorrito.batchimagetotext.R;

import java.io.FileNotFoundException;
import java.io.IOException;

public class TranslateActivity extends AppCompatActivity {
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
        setSupportActionBar(toolbar2);
        String text = getIntent().getStringExtra("text");
        String language=getIntent().getStringExtra("language");
        setTitle(getString(R.string.translate_to) + language);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        textInput.setText(text);
        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.exportPdf(context,text );

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }

            }
        });
        docxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.exportDocx(context, text);
            }
        });
        txtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.exportTxt(context, text);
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
