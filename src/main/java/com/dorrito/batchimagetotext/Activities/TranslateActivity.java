/*
 * Shows the text from the "text" extra in an editable field, under a title built from the
 * translate_to string and the "language" extra. The user can save the current field contents,
 * edits included, as PDF, DOCX or plain text through the Utils exporters. Each export reads the
 * field at click time, and a caught export failure is reported with the file_not_saved toast.
 */
package com.dorrito.batchimagetotext.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.Utils;

import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;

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
        this.toolbar = findViewById(R.id.toolbar);
        textInput=findViewById(R.id. editText);

        pdfButton = findViewById(R.id.pdf);
        docxButton = findViewById(R.id.docx);
        txtButton=findViewById(R.id.txtFile);
        context = this;
        setSupportActionBar(this.toolbar);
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
                    // A FileNotFoundException and the PDF library's DocumentException both lead to
                    // the same toast. Other exceptions are not caught here.
                    Utils.exportPdf(context,textInput.getText().toString() );

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                } catch (DocumentException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                }

            }
        });
        docxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Around the DOCX export, only ExceptionConverter, the PDF library's unchecked
                    // wrapper exception, is caught; anything else thrown propagates.
                    Utils.exportDocx(context, textInput.getText().toString());
                } catch (ExceptionConverter e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                }
            }
        });
        txtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // I/O failures from the text export are printed and reported with the same
                    // toast.
                    Utils.exportTxt(context, textInput.getText().toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button. super is still called, and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
