package com.melbenix.sawa.baseactivity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;

import java.util.Locale;

/**
 * Base of the setup, account and home activities. It applies the stored language before the
 * subclass inflates its layout, the same way the fragments do in onCreateView.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The "Orders" entry of the side menu; HomeActivity finds and uses it.
     */
    protected TextView txtOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLanguage();
    }

    /**
     * A stored language id of "0", or none, selects English; any other value selects Arabic.
     */
    private void setLanguage() {
        String lang = CommonFunction.getPreference(this, Constants.languageid, "0");
        Locale locale = new Locale(lang.equalsIgnoreCase("0") ? "en" : "ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }
}
