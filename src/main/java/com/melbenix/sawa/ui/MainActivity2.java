/*
 * Shows a screen whose navigation icon opens and closes a left-side drawer. onCreate looks up the
 * drawer and its menu view once, and the icon's click listener flips the drawer between open and
 * closed.
 */
package com.melbenix.sawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melbenix.sawa.R;

public class MainActivity2 extends AppCompatActivity {

    DrawerLayout drawer;
    View leftDrawerMenu ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        drawer = findViewById(R.id.drawer_layout);
        ImageView navMenu = findViewById(R.id.ivNavMenu);
        leftDrawerMenu = findViewById(R.id.leftDrawerMenu);
        navMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLeftDrawer();
            }
        });
    }
    /**
     * Decides the direction from the drawer's current state, so repeated taps alternate between
     * closing and opening the same menu view.
     */
    private void toggleLeftDrawer(){
        if(drawer.isDrawerOpen(leftDrawerMenu))
            drawer.closeDrawer(leftDrawerMenu);
        else
            drawer.openDrawer(leftDrawerMenu);
    }


}
