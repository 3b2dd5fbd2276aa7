/*
 * Shows the terms screen. Accepting records the "term" flag that SplashActivity checks and moves
 * on to MainActivity. Declining only closes the screen without saving, so the terms come back on
 * the next launch.
 */
package com.dorrito.batchimagetotext.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Utils;

import com.dorrito.batchimagetotext.R;

public class TermsActivity extends AppCompatActivity {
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
                // The flag goes into the same "batchocr" file that SplashActivity reads. commit
                // writes synchronously, so the flag is stored before MainActivity starts.
                Utils.prefs = getSharedPreferences("batchocr",MODE_PRIVATE);
               Utils. editor = Utils.prefs.edit();
                Utils.editor.putBoolean("term", true);
                Utils.editor.commit();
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
