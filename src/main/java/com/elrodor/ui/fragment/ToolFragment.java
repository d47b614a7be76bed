/*
 * Shows six tool tiles and opens the matching activity when one is tapped. Views are bound in
 * onCreateView, and clicks reach onViewClicked through the binding. onViewClicked maps the tapped
 * view's id to an activity class and starts it. On the "google" analytics channel the level and
 * compass tiles are hidden.
 */
package com.elrodor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodor.R;
import com.elrodor.ui.activity.CompassActivity;
import com.elrodor.ui.activity.LevelActivity;
import com.elrodor.ui.activity.MorseKeyActivity;
import com.elrodor.ui.activity.PoliceLightActivity;
import com.elrodor.ui.activity.ScreenCheckActivity;
import com.elrodor.ui.activity.SosActivity;
import com.umeng.analytics.AnalyticsConfig;

import base.BaseFragment;

public class ToolFragment extends BaseFragment {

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
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tool, container, false);
        ButterKnife.bind(this, rootView);
        String channel = AnalyticsConfig.getChannel(getActivity());
        // The constant is compared first, so a null channel simply fails the test. INVISIBLE
        // rather than GONE keeps the two tiles' space, so the layout does not shift.
        if ("google".equals(channel)) {
            levelParent.setVisibility(View.INVISIBLE);
            compassParent.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    /**
     * All six ids route to this one handler, so the switch below needs a case for each; a tap on
     * an id with no case does nothing.
     */
    @OnClick({R.id.screen_check_parent, R.id.police_light_parent, R.id.moss_secret_parent, R.id.level_parent, R.id.sos_parent, R.id.compass_parent})
    public void onViewClicked(View view) {
        // Stays null for an id outside the six cases, and then nothing is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.screen_check_parent:
                // Each intent names its activity class directly and carries no extras.
                intent = new Intent(getActivity(), ScreenCheckActivity.class);
                break;
            case R.id.police_light_parent:
                intent = new Intent(getActivity(), PoliceLightActivity.class);
                break;
            case R.id.moss_secret_parent:
                intent = new Intent(getActivity(), MorseKeyActivity.class);
                break;
            case R.id.level_parent:
                intent = new Intent(getActivity(), LevelActivity.class);
                break;
            case R.id.sos_parent:
                intent = new Intent(getActivity(), SosActivity.class);
                break;
            case R.id.compass_parent:
                intent = new Intent(getActivity(), CompassActivity.class);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

}
