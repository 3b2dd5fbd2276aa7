package com.dorrito.batchimagetotext.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import b.b.c.h_2;
import b.i.b.d_2;

import com.dorrito.batchimagetotext.R;

public class TermsActivity extends h_2 {
    public Button acceptButton;
    public Button declineButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        acceptButton=findViewById(R.id.bt_accept);
        declineButton=findViewById(R.id.bt_decline);
        setTitle("Privacy Policy");
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d_2.k = getSharedPreferences("batchocr",MODE_PRIVATE);
               d_2. l = d_2.k.edit();
                d_2.l.putBoolean("term", true);
                d_2.l.commit();
                // Commit user session changes
                Log.d("SessionManager", "User login session modified!");
                Intent mainIntent = new Intent(TermsActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
