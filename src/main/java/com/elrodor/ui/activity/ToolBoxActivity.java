/*
 * Opens one of six tool screens from a grid of tiles. ButterKnife fills the annotated fields and
 * wires one click handler for the back button and all six tiles. That handler maps the tapped
 * view's id to a tool screen class and starts it, or finishes on back.
 */
package com.elrodor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodor.R;

import base.BaseActivity;

/**
 * The six tool tiles as a screen of their own. Each tile opens its tool; back closes the screen.
 */
public class ToolBoxActivity extends BaseActivity {
    @BindView(R.id.title_back)
    public ImageButton titleBack;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.screen_check_parent)
    public FrameLayout screenCheckParent;
    @BindView(R.id.police_light_parent)
    public FrameLayout policeLightParent;
    @BindView(R.id.moss_secret_parent)
    public FrameLayout mossSecretParent;
    @BindView(R.id.level_parent)
    public FrameLayout levelParent;
    @BindView(R.id.sos_parent)
    public FrameLayout sosParent;
    @BindView(R.id.compass_parent)
    public FrameLayout compassParent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_box);
        // Must follow setContentView, since the views are looked up in the layout just set;
        // titleText stays null until this runs.
        ButterKnife.bind(this);
        titleText.setText(getResources().getString(R.string.menu_tool));
    }

    @OnClick({R.id.title_back, R.id.screen_check_parent, R.id.police_light_parent, R.id.moss_secret_parent, R.id.level_parent, R.id.sos_parent, R.id.compass_parent})
    public void onViewClicked(View view) {
        // Stays null on back, so nothing is started after finish(); a tap on sos_parent, for
        // example, sets SosActivity and the check below starts it.
        Class<?> screen = null;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.screen_check_parent:
                screen = ScreenCheckActivity.class;
                break;
            case R.id.police_light_parent:
                screen = PoliceLightActivity.class;
                break;
            case R.id.moss_secret_parent:
                screen = MorseKeyActivity.class;
                break;
            case R.id.level_parent:
                screen = LevelActivity.class;
                break;
            case R.id.sos_parent:
                screen = SosActivity.class;
                break;
            case R.id.compass_parent:
                screen = CompassActivity.class;
                break;
        }
        // Only the six tile cases set a class, so back only closes the screen.
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
    }
}
