/*
 * Shows three tabs and swaps in a new fragment whenever one is chosen: brand, sub-group or
 * salesman report. Each fragment gets the "date" and "data" extras from this activity's own
 * intent, so every tab reports on the same day and shops. A fresh fragment is built on every
 * selection, so a tab does not keep its earlier state.
 */
package com.lormenia.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lormenia.R;
import com.lormenia.view.fragment.BrandFragment;
import com.lormenia.view.fragment.SalesManFragment;
import com.lormenia.view.fragment.SubGroupFragment;

/**
 * The sales breakdown of the dashboard's day: brand, group - sub-group and salesman reports, a tab
 * each. The extras "date" and "data" (the shop list) go on to each tab's fragment.
 */
public class TabActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("Brand"));
        tabs.addTab(tabs.newTab().setText("Group"));
        tabs.addTab(tabs.newTab().setText("Salesman"));
        tabs.addOnTabSelectedListener(this);
        // Adding the first tab selects it without calling this listener, which was attached
        // afterwards, so the first tab is loaded by hand. After recreation, the fragment manager
        // restores the fragment that was showing.
        if (savedInstanceState == null) {
            onTabSelected(tabs.getTabAt(0));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is Brand, 1 is Group and anything else is Salesman, matching the order the
        // tabs were added in.
        Fragment fragment = tab.getPosition() == 0 ? new BrandFragment()
                : tab.getPosition() == 1 ? new SubGroupFragment() : new SalesManFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", getIntent().getStringExtra("date"));
        bundle.putParcelableArrayList("data", getIntent().getParcelableArrayListExtra("data"));
        fragment.setArguments(bundle);
        // Not added to the back stack, so back leaves the activity instead of stepping through
        // earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting a tab keeps its current fragment.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
