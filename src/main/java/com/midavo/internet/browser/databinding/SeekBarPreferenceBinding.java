/*
 * Wraps the seek_bar_preference layout's root LinearLayout and its descendant views so callers
 * reach them through typed fields instead of separate lookups. Both inflate overloads end in bind,
 * which looks up each child by resource ID in a fixed order and either builds the binding or
 * throws, naming the first view it could not find. Once built, the binding does not change, and
 * getRoot returns the same root view that bind received.
 */
package com.midavo.internet.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midavo.internet.browser.R;

/**
 * Inflated binding for the `seek_bar_preference.xml` layout.
 */
public final class SeekBarPreferenceBinding implements ViewBinding {
    /**
     * This is the same object as activityMain; it is kept in its own field so getRoot can return
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is not looked up by ID: bind passes the root itself here, so it is the root
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout activityMain;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final SeekBar seekBarSettingFontSize;

    @NonNull
    public final TextView textSize30;

    @NonNull
    public final TextView txtSize1;

    @NonNull
    public final TextView txtSize18;

    @NonNull
    public final TextView txtSize24;

    @NonNull
    public final TextView txtSize36;

    private SeekBarPreferenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
                                     @NonNull LinearLayout ll, @NonNull SeekBar seekBarSettingFontSize,
                                     @NonNull TextView textSize30, @NonNull TextView txtSize1,
                                     @NonNull TextView txtSize18, @NonNull TextView txtSize24,
                                     @NonNull TextView txtSize36) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.ll = ll;
        this.seekBarSettingFontSize = seekBarSettingFontSize;
        this.textSize30 = textSize30;
        this.txtSize1 = txtSize1;
        this.txtSize18 = txtSize18;
        this.txtSize24 = txtSize24;
        this.txtSize36 = txtSize36;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left detached.
     */
    @NonNull
    public static SeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater never attaches here; parent only lets it build fitting layout params, and
        // the addView below does the attaching, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.seek_bar_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarPreferenceBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup and throws ClassCastException if the layout's root is
        // not a LinearLayout.
        LinearLayout root = (LinearLayout) rootView;

        // id always holds the ID of the lookup in progress, so a failed check falls through to the
        // throw with the first missing view's ID. For example, if ll and the seek bar exist but
        // textSize_30 does not, the message names textSize_30.
        int id = R.id.ll;
        LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
        if (ll != null) {
            id = R.id.seekBarSetting_font_size;
            SeekBar seekBarSettingFontSize = ViewBindings.findChildViewById(rootView, R.id.seekBarSetting_font_size);
            if (seekBarSettingFontSize != null) {
                id = R.id.textSize_30;
                TextView textSize30 = ViewBindings.findChildViewById(rootView, R.id.textSize_30);
                if (textSize30 != null) {
                    id = R.id.txtSize1;
                    TextView txtSize1 = ViewBindings.findChildViewById(rootView, R.id.txtSize1);
                    if (txtSize1 != null) {
                        id = R.id.txtSize_18;
                        TextView txtSize18 = ViewBindings.findChildViewById(rootView, R.id.txtSize_18);
                        if (txtSize18 != null) {
                            id = R.id.txtSize_24;
                            TextView txtSize24 = ViewBindings.findChildViewById(rootView, R.id.txtSize_24);
                            if (txtSize24 != null) {
                                id = R.id.txtSize_36;
                                TextView txtSize36 = ViewBindings.findChildViewById(rootView, R.id.txtSize_36);
                                if (txtSize36 != null) {
                                    // root fills both the rootView and activityMain slots.
                                    return new SeekBarPreferenceBinding(root, root, ll, seekBarSettingFontSize,
                                            textSize30, txtSize1, txtSize18, txtSize24, txtSize36);
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when some lookup returned null; getResourceName turns the numeric
        // ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
