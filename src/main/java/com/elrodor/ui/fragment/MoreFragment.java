/*
 * Handles the five rows of a "more" screen through one click method that switches on the clicked
 * view's id. The feedback row opens a mail composer with a prefilled subject and body, and if that
 * launch throws it shows an alert instead. The share row sends plain text through a chooser, the
 * praise row passes this app's package name to DirectionUtils.openMarket, and the policy and terms
 * rows start their activities.
 */
package com.elrodor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodor.ui.activity.PrivacyPolicyActivity;
import com.elrodor.ui.activity.TermsActivity;
import com.elrodor.R;

import base.BaseFragment;
import dialog.DialogActions;

import app.helper.DirectionUtils;
import app.helper.MiscUtils;

public class MoreFragment extends BaseFragment {


    public final static int DEFAULT_VALUE = 0;
    @BindView(2131230997)
    public RelativeLayout itemFeedback;

    @BindView(2131230998)
    public RelativeLayout itemPolicy;

    @BindView(2131231000)
    public RelativeLayout itemShareFriends;

    @BindView(2131230999)
    public RelativeLayout itemPraise;

    @BindView(2131231001)
    public RelativeLayout itemTerms;

    @Override
    public @androidx.annotation.Nullable android.view.View onCreateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup container, @androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(2131427393, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The ids in this annotation and the R.id constants in the body must refer to the same views.
     * A click whose id matches no branch does nothing.
     */
    @OnClick({2131230997, 2131230998, 2131231000, 2131230999, 2131231001})
    public void onViewClicked(View view) {
        int vid = view.getId();
        if (vid == R.id.item_feedback) {
            // startActivity throws ActivityNotFoundException when no app handles a mailto URI, and
            // the catch turns that into an alert dialog.
            try {
                Intent feedBackIntent = new Intent(Intent.ACTION_SENDTO);
                feedBackIntent.setData(Uri.parse("mailto:report@mail.example"));
                // The subject is the app name in 【】 brackets followed by a string resource. The
                // body starts with the same string followed by a colon.
                feedBackIntent.putExtra(Intent.EXTRA_SUBJECT, "【" + getString(R.string.app_name) + "】" + getString(2131755038));
                feedBackIntent.putExtra(Intent.EXTRA_TEXT, getString(2131755038) + ":");
                startActivity(feedBackIntent);
            } catch (Exception e) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
                dialog.setTitle("意见反馈");
                dialog.setMessage("客服邮箱(service@mail.example)反馈问题");
                dialog.setCancelable(true);
                dialog.setPositiveButton("确定", DialogActions.CANCEL);
                dialog.create().show();
            }
        } else if (vid == R.id.item_share_friends) {
            Context context = getActivity();
            String chooserTitle = getString(2131755161);
            String subject = getString(2131755160);
            String text = getString(2131755159);
            // Nothing is shared when the text is empty. The subject and the chooser title are each
            // added only when non-empty.
            if (!TextUtils.isEmpty(text)) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                if (!TextUtils.isEmpty(subject)) {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                // With a title the share goes through a system chooser. Without one the plain
                // intent is started directly.
                if (!TextUtils.isEmpty(chooserTitle)) {
                    context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                } else {
                    context.startActivity(shareIntent);
                }
            }
        } else if (vid == R.id.item_praise) {
            DirectionUtils.openMarket(getActivity(), MiscUtils.getPackageNameOf(getActivity()));
        } else if (vid == R.id.item_policy) {
            startActivity(
                    new Intent(getActivity(), PrivacyPolicyActivity.class));
        } else if (vid == R.id.item_terms) {
            startActivity(
                    new Intent(getActivity(), TermsActivity.class));
        }
    }
}
