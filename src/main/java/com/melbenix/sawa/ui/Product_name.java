/*
 * Displays the product-name layout, with no behaviour beyond setting its content view.
 */
package com.melbenix.sawa.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melbenix.sawa.R;

public class Product_name extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_name);
    }
}
